// Stand-in for FlycoTabLayout (not served here): a row of page titles tied to a ViewPager, with
// the members the screens call. The current page's title takes the theme's accent colour and an
// underline of it, the others the theme's secondary text colour, following page changes and clicks.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private final int selectColor;
    private final int unselectColor;
    private final Paint indicator = new Paint();
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markSelected(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Sorted by attribute id, as obtainStyledAttributes expects.
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        unselectColor = theme.getColor(0, 0xFF757575);
        selectColor = theme.getColor(1, 0xFF000000);
        theme.recycle();
        indicator.setColor(selectColor);
    }

    /** One title per page of the pager's adapter; a title click selects its page. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            CharSequence text = pager.getAdapter().getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, padding, 0, padding);
            title.setOnClickListener(v -> {
                if (listener != null) {
                    if (viewPager.getCurrentItem() == position) listener.onTabReselect(position);
                    else listener.onTabSelect(position);
                }
                viewPager.setCurrentItem(position);
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? selectColor : unselectColor);
        }
        invalidate();
    }

    /** The current page's underline, 2dp along the bottom of its title. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View title = viewPager == null ? null : getChildAt(viewPager.getCurrentItem());
        if (title != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(title.getLeft(), getHeight() - height, title.getRight(), getHeight(), indicator);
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
