package com.pririmex.digital.theming;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public class AppNightMode {
    private void applyNightMode(Configuration newConfig) {
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        newConfig.uiMode = (newConfig.uiMode & (-49)) | 0;
        if (nightMode == 2) {
            newConfig.uiMode |= 32;
        } else if (nightMode == 1) {
            newConfig.uiMode |= 16;
        }
    }

    private boolean isNightModeOverridden() {
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        return nightMode == 2 || nightMode == 1;
    }

    public void makeNightAware(Context context) {
        if (isNightModeOverridden() && Build.VERSION.SDK_INT < 31) {
            Configuration configuration = context.getResources().getConfiguration();
            applyNightMode(configuration);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }
}
