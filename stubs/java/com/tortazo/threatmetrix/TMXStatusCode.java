// Stand-in for the ThreatMetrix profiling core, which is not served here: called members only.
// It collects nothing from the device; a profile completes at once under the given session id.
package com.tortazo.threatmetrix;

public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NotYet("Not yet initialised");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
