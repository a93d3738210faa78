// Stand-in for the survey SDK's intercept result (see Pririmex).
package com.pririmex.digital;

public final class TargetingResult {
    private final String interceptId;
    private final boolean passed;
    private final String surveyUrl;
    private long lastDisplayedTime;

    public TargetingResult(String interceptId, boolean passed, String surveyUrl) {
        this.interceptId = interceptId;
        this.passed = passed;
        this.surveyUrl = surveyUrl;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setLastDisplayedTime() {
        lastDisplayedTime = System.currentTimeMillis();
    }
}
