// Stand-in for the ThreatMetrix profiling core, which is not served here: called members only.
// It collects nothing from the device; a profile completes at once under the given session id.
package com.tortazo.threatmetrix;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
