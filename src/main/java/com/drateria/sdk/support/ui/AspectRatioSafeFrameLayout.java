package com.drateria.sdk.support.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that keeps a width-to-height ratio (the camera preview's), its height following
 * its width or, with a fixed height, its width following its height.
 */
public class AspectRatioSafeFrameLayout extends FrameLayout {

    private float mAspectRatio;
    private boolean mFixedHeight;

    public AspectRatioSafeFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioSafeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param aspectRatio width divided by height; 0 or less lets the layout size itself
     */
    public void setAspectRatio(float aspectRatio) {
        if (mAspectRatio != aspectRatio) {
            mAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    /**
     * @param fixedHeight true to keep the given height and let the width follow the ratio
     */
    public void setFixedHeight(boolean fixedHeight) {
        mFixedHeight = fixedHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mFixedHeight) {
            width = Math.round(height * mAspectRatio);
        } else {
            height = Math.round(width / mAspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
