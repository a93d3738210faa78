/*
 * Adds the status bar and navigation bar heights to a view's top and bottom padding each time
 * window insets arrive.
 */
package com.quadevio.miclaro.view.util;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WindowInsetsUtils {
    public static void applyWindowInsetsPadding(@NonNull View view) {
        // Padding is captured once, so repeated inset passes add to the original values instead of
        // stacking. For example, a top padding of 16 with a 24 status bar always gives 40.
        final int initialStart = view.getPaddingStart();
        final int initialTop = view.getPaddingTop();
        final int initialEnd = view.getPaddingEnd();
        final int initialBottom = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            int statusBarHeight = insets.getSystemWindowInsetTop();
            int navBarHeight = insets.getSystemWindowInsetBottom();

            v.setPadding(
                    initialStart,
                    initialTop + statusBarHeight,
                    initialEnd,
                    initialBottom + navBarHeight
            );
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }
}
