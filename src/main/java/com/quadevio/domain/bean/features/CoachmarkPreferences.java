/*
 * Keeps a flag for whether to show a coachmark and a version string, with no JSON key annotations.
 */
package com.quadevio.domain.bean.features;

import java.io.Serializable;

public class CoachmarkPreferences implements Serializable {

    private boolean showCoachmark;
    private String version;

    /**
     * Starts with showCoachmark true and version as an empty string rather than null. getVersion()
     * therefore returns non-null unless setVersion(null) is called.
     */
    public CoachmarkPreferences() {
        showCoachmark = true;
        version = "";
    }

    public boolean isShowCoachmark() {
        return showCoachmark;
    }

    public String getVersion() {
        return version;
    }

    public void setShowCoachmark(boolean showCoachmark) {
        this.showCoachmark = showCoachmark;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
