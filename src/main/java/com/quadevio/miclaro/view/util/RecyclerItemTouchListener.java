/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. onInterceptTouchEvent
 * feeds a GestureDetector, and a recognized single tap is reported for the child under the touch
 * and consumed. A long press is reported from the detector's own callback, using the RecyclerView
 * captured at construction to find the child under the press.
 */
package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        // The detector is fed only when a child lies under the point and a listener exists,
        // because of short-circuit evaluation. Its true result comes from onSingleTapUp on the up
        // event of a tap.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }
    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) { }
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Not implemented

    }
}
