/*
 * URLSpan with a null URL that keeps the parent's link styling but turns off the underline each
 * time it draws.
 */
package com.quadevio.miclaro.view.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public class URLSpanNoUnderline extends URLSpan {
    protected URLSpanNoUnderline() {
        super((String) null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
