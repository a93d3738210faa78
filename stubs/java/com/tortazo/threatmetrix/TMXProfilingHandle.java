// Stand-in for the ThreatMetrix profiling core, which is not served here: called members only.
// It collects nothing from the device; a profile completes at once under the given session id.
package com.tortazo.threatmetrix;

public class TMXProfilingHandle {
    private final String sessionId;

    TMXProfilingHandle(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionID() {
        return sessionId;
    }

    public static class Result {
        private final String sessionId;
        private final TMXStatusCode status;

        Result(String sessionId, TMXStatusCode status) {
            this.sessionId = sessionId;
            this.status = status;
        }

        public String getSessionID() {
            return sessionId;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
