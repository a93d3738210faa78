/*
 * A GridView whose touch dispatch looks up which item lies under each touch point, then passes the
 * event on unchanged to the standard GridView handling.
 */
package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {

	public interface OnNoItemClickListener {

	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The listener argument is ignored and nothing is stored.
	 */
	public void setOnNoItemClickListener(OnNoItemClickListener listener) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		// INVALID_POSITION means the point falls between items or outside them.
		final int position = pointToPosition(x, y);
		if (position == INVALID_POSITION) {
			ev.getAction();
		}

		// Touches outside any item get no special handling

		return super.dispatchTouchEvent(ev);
	}
}
