/*
 * Forces AppCompat's default night mode into a Context's resource configuration on devices older
 * than Android 12. It rewrites the night bits of uiMode and pushes the changed configuration back
 * into the resources.
 */
package com.pririmex.digital.theming;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public class AppNightMode {
    private void applyNightMode(Configuration newConfig) {
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        // Clears the night bits first, so any mode other than yes or no leaves them at zero
        // (undefined).
        newConfig.uiMode = (newConfig.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | 0;
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            newConfig.uiMode |= Configuration.UI_MODE_NIGHT_YES;
        } else if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            newConfig.uiMode |= Configuration.UI_MODE_NIGHT_NO;
        }
    }

    private boolean isNightModeOverridden() {
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        return nightMode == AppCompatDelegate.MODE_NIGHT_YES || nightMode == AppCompatDelegate.MODE_NIGHT_NO;
    }

    public void makeNightAware(Context context) {
        // Only an explicit yes or no setting is applied; follow-system and any other mode leave
        // the configuration untouched.
        if (isNightModeOverridden() && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Configuration configuration = context.getResources().getConfiguration();
            applyNightMode(configuration);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }
}
