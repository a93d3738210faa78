package attestation;

import com.valdafen.ss2_android_sdk.R;

/**
 * Holds the captcha background and solution input border drawable ids.
 */
public abstract class ResourceIds {
    public static final int primaryId;
    public static final int secondaryId;

    static {
        primaryId = R.drawable.ss_captcha_background;
        secondaryId = R.drawable.ss_shape_solution_input_border;
    }
}
