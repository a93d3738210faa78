/*
 * RecyclerView that swallows every ACTION_MOVE before dispatch, so a drag never scrolls it or
 * reaches its children, while down, up and other actions pass through normally.
 */
package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DisableScrollRecyclerView extends RecyclerView {

    public DisableScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true reports the move as consumed without handing it to the list.
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }
}
