// Stand-in for the ThreatMetrix profiling core, which is not served here: called members only.
// It collects nothing from the device; a profile completes at once under the given session id.
package com.tortazo.threatmetrix;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        TMXProfilingHandle handle = new TMXProfilingHandle(options.sessionId);
        notifier.complete(new TMXProfilingHandle.Result(options.sessionId,
                config == null ? TMXStatusCode.TMX_NotYet : TMXStatusCode.TMX_OK));
        return handle;
    }
}
