package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The Class MiClaroViewPager.
 */
@SuppressWarnings("UnusedDeclaration")
public class MiClaroViewPager extends ViewPager {

    /**
     * swipeEnabled.
     */
    private boolean swipeEnabled = true;

    /**
     * Instantiates a new MiClaro view pager.
     * 
     * @param context
     *            the context
     * @param attrs
     *            the attrs
     */
    public MiClaroViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On intercept touch event.
     * 
     * @param ev
     *            the event
     * @return true, if successful
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {

        // With swipe disabled, the pager never intercepts, so the children get every touch. An
        // IllegalArgumentException from the base class is logged and treated as no intercept
        // instead of ending the touch handling.
        try {
            if (!swipeEnabled) {
                return false;
            }

            return super.onInterceptTouchEvent(ev);
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On touch event.
     * 
     * @param ev
     *            the event
     * @return true, if the event was handled
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Sets the swipe enabled.
     * 
     * @param enabled
     *            the new swipe enabled
     */
    public void setSwipeEnabled(final boolean enabled) {
        swipeEnabled = enabled;
    }
}
