package com.drateria.sdk.fourf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The 4F screens' icon colours: each icon is a background shape with a foreground glyph, tinted
 * with these.
 */
public final class UICustomization {

    private static final int BACKGROUND_COLOR = Color.rgb(0x15, 0x65, 0xC0);
    private static final int FOREGROUND_COLOR = Color.WHITE;

    private UICustomization() {
    }

    public static Drawable getImageWithBackgroundColor(Drawable drawable) {
        return tinted(drawable, BACKGROUND_COLOR);
    }

    public static Drawable getImageWithForegroundColor(Drawable drawable) {
        return tinted(drawable, FOREGROUND_COLOR);
    }

    private static Drawable tinted(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable copy = drawable.mutate();
        copy.setTint(color);
        return copy;
    }
}
