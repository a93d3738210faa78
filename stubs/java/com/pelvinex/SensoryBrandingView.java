// Stand-in for the Visa sensory branding SDK, which is not served here: called members only.
// It shows a plain check mark with its caption, with no animation, sound or haptics.
package com.pelvinex;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.res.CheckIndicator;
import checkmark.CheckmarkLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SensoryBrandingView extends AppCompatTextView {
    private String languageCode = "es";
    private CheckIndicator mode = CheckIndicator.CHECKMARK;
    private CheckmarkLabel label = CheckmarkLabel.APPROVE;

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(28);
    }

    public void setLanguageCode(String code) {
        languageCode = code;
    }

    public void setHapticEnabled(boolean enabled) {
    }

    public void setSoundEnabled(boolean enabled) {
    }

    public void setCheckmarkMode(CheckIndicator mode) {
        this.mode = mode;
    }

    public void setCheckmarkText(CheckmarkLabel label) {
        this.label = label;
    }

    /** Shows the mark and reports the end (a null error) to the callback. */
    public Function1<Throwable, Unit> e(Function1<Throwable, Unit> callback) {
        String text = mode == CheckIndicator.NONE ? "" : "\u2713";
        if (mode == CheckIndicator.CHECKMARK_WITH_TEXT) text += "\n" + label.text(languageCode);
        setText(text);
        post(() -> callback.invoke(null));
        return callback;
    }
}
