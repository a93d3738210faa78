package com.quadevio.miclaro.view.util;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WindowInsetsUtils {
    public static void applyWindowInsetsPadding(@NonNull View view) {
        // Top padding grows by the status bar inset and bottom by the navigation bar inset; start
        // and end stay as they are.
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            int statusBarHeight = insets.getSystemWindowInsetTop();
            int navBarHeight = insets.getSystemWindowInsetBottom();

            v.setPadding(
                    v.getPaddingStart(),
                    v.getPaddingTop() + statusBarHeight,
                    v.getPaddingEnd(),
                    v.getPaddingBottom() + navBarHeight
            );
            // Returned unconsumed, so child views also receive the insets.
            return insets;
        });
    }
}
