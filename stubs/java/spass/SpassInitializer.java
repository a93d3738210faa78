// Stand-in for the Samsung Pass SDK's initializer, which is not served here. This host has no
// Samsung fingerprint service: initialization works, and no feature is reported as enabled.
package spass;

import android.content.Context;

public class SpassInitializer {
    private boolean initialized;

    public void initialize(Context context) {
        initialized = context != null;
    }

    public boolean isFeatureEnabled(int feature) {
        if (!initialized) {
            throw new IllegalStateException("initialize() first");
        }
        return false;
    }
}
