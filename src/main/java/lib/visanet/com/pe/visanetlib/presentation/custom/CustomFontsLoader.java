package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads the caller's custom fonts (font resource ids), falling back to the default typeface. */
public class CustomFontsLoader {

    public static Typeface getTypeface(Context context, int fontRes) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }
}
