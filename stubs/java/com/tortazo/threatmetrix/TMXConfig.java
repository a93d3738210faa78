// Stand-in for the ThreatMetrix profiling core, which is not served here: called members only.
// It collects nothing from the device; a profile completes at once under the given session id.
package com.tortazo.threatmetrix;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class TMXConfig {
    String orgId;

    public TMXConfig disableOption(long option) {
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        return this;
    }

    public TMXConfig setContext(Context context) {
        return this;
    }

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String server) {
        return this;
    }
}
