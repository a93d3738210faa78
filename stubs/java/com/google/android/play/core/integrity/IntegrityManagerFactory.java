// Stand-in for Play Integrity (not served here, and this host has no Play Store).
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
