package app.ui.res;

import com.quadevio.miclaro.R;

/**
 * View ids of the brand animation's layouts (see LayoutRes).
 */
public abstract class ResourceId {
    public static final int brand_logo = R.id.brand_logo;
    public static final int brand_checkmark = R.id.brand_checkmark;
    public static final int checkmark_tick = R.id.checkmark_tick;
    public static final int checkmark_space = R.id.checkmark_space;
    public static final int checkmark_text = R.id.checkmark_text;
    public static final int checkmark_top_spacer = R.id.checkmark_top_spacer;
    public static final int checkmark_bottom_spacer = R.id.checkmark_bottom_spacer;
    public static final int v_left_mask = R.id.v_left_mask;
    public static final int v_left = R.id.v_left;
    public static final int v_right_mask = R.id.v_right_mask;
    public static final int v_right = R.id.v_right;
    public static final int i = R.id.i;
    public static final int s = R.id.s;
    public static final int a = R.id.a;
}
