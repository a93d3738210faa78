package attestation;

import com.valdafen.ss2_android_sdk.R;

/**
 * Holds the captcha background and solution input border drawable ids, and the block screen layout.
 */
public abstract class ResourceIds {
    public static final int primaryId;
    public static final int secondaryId;
    public static final int activityBlock;

    static {
        primaryId = R.drawable.ss_captcha_background;
        secondaryId = R.drawable.ss_shape_solution_input_border;
        activityBlock = R.layout.activity_block;
    }
}
