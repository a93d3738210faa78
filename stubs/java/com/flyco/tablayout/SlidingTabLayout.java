// Stand-in for FlycoTabLayout (not served here): a row of page titles tied to a ViewPager, with
// the members the screens call.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One title per page of the pager's adapter; a title click selects its page. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            CharSequence text = pager.getAdapter().getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(v -> {
                if (listener != null) {
                    if (viewPager.getCurrentItem() == position) listener.onTabReselect(position);
                    else listener.onTabSelect(position);
                }
                viewPager.setCurrentItem(position);
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position);
    }

    public int getCurrentTab() {
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public TextView getTitleView(int position) {
        return (TextView) getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
