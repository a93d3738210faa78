package com.quadevio.miclaro.view.util.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: a downward drag that starts while its content is scrolled to the
 * top, or that a scroll view inside passes up from its top, calls the listener once and shows the
 * refreshing state until setRefreshing(false).
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;
    private int pulled;
    private final int threshold;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 8;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            downY = child == null || !child.canScrollVertically(-1) ? ev.getY() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0 && ev.getY() - downY > threshold) {
            downY = -1;
            refresh();
        }
        return false;
    }

    /** A scroll view inside (a page's) takes the drag and hands up what it can't scroll. */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return isEnabled() && !refreshing && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        pulled = 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        pulled -= Math.min(dyUnconsumed, 0);
        if (pulled > threshold && !refreshing) {
            refresh();
        }
    }

    private void refresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
