package com.drateria.sdk.fourf.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown from its left edge up to mPercent of its width, the processing animation's sweep.
 */
public class SlidingImageView extends AppCompatImageView {

    public float mPercent = 1f;

    public SlidingImageView(Context context) {
        super(context);
    }

    public SlidingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth() * mPercent, getHeight());
        super.onDraw(canvas);
        canvas.restore();
        invalidate();
    }
}
