/*
 * Builds a left/right hand toggle entirely in code: two labels in a horizontal row over a selector
 * image. Selecting a side turns its label black and the other white, and sets the image's
 * horizontal scale to -1 for left or 1 for right so the highlight sits under the chosen label.
 * Every constructor runs init, so a new switch starts with left selected.
 */
package com.drateria.sdk.fourf.ui;

import com.quadevio.miclaro.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class LayoutSwitchHand extends RelativeLayout {
    ImageView iv_background;
    LinearLayout label_layout;
    TextView tv_left;
    TextView tv_right;

    public LayoutSwitchHand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LayoutSwitchHand(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LayoutSwitchHand(Context context) {
        super(context);
        init(context);
    }

    private void set_left_selected() {
        tv_left.setTextColor(Color.BLACK);
        tv_right.setTextColor(Color.WHITE);
        // mirror the selector background so it sits under the left label
        iv_background.setScaleX(-1);
    }

    private void set_right_selected() {
        tv_left.setTextColor(Color.WHITE);
        tv_right.setTextColor(Color.BLACK);
        iv_background.setScaleX(1);
    }

    protected void init(Context context) {
        tv_left = new TextView(context);
        tv_right = new TextView(context);
        iv_background = new ImageView(context);
        label_layout = new LinearLayout(context);
        label_layout.addView(tv_left);
        label_layout.addView(tv_right);
        // Adding the background first puts it beneath the labels; the row must be added before its
        // layout params are read below, because addView supplies those params.
        addView(iv_background);
        addView(label_layout);
        label_layout.setOrientation(LinearLayout.HORIZONTAL);
        label_layout.setWeightSum(2f);
        tv_left.setText(R.string.drateria_fourf_left);
        tv_right.setText(R.string.drateria_fourf_right);

        tv_left.setAllCaps(true);
        tv_right.setAllCaps(true);

        tv_left.setGravity(Gravity.CENTER);
        tv_right.setGravity(Gravity.CENTER);
        iv_background.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.drateria_fourf_hand_selector, null));

        // Sizes are in dp converted by screen density; at density 2.0 the row is 340 by 60 pixels
        // and each label 170 by 60.
        float scale = context.getResources().getDisplayMetrics().density;


        label_layout.getLayoutParams().height = (int)(30*scale);
        label_layout.getLayoutParams().width = (int)(170*scale);

        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams((int) (85 * scale), (int) (30 * scale));
        // With a weight sum of 2 and a weight of 1 each, the two labels split the row equally.
        layout_params.weight = 1;
        layout_params.gravity = Gravity.CENTER;

        tv_left.setLayoutParams(layout_params);
        tv_right.setLayoutParams(layout_params);

        LayoutSwitchHand.this.set_left_selected();
    }

    public void isLeftHand(boolean is_left) {
        if (is_left)
            LayoutSwitchHand.this.set_left_selected();
        else
            LayoutSwitchHand.this.set_right_selected();
    }

    /**
     * Hides both labels and swaps the selector drawable for a transparent colour, leaving the
     * empty view in place.
     */
    public void set_invisible() {
        tv_left.setVisibility(INVISIBLE);
        tv_right.setVisibility(INVISIBLE);
        iv_background.setImageResource(android.R.color.transparent);
    }

    /**
     * Restores the labels and reloads the selector drawable; the scale from the last selection is
     * kept.
     */
    public void set_visible() {
        tv_left.setVisibility(VISIBLE);
        tv_right.setVisibility(VISIBLE);
        iv_background.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.drateria_fourf_hand_selector, null));
    }
}
