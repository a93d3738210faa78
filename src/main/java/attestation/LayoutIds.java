package attestation;

import com.valdafen.ss2_android_sdk.R;

/**
 * Holds the captcha solver layout resource id as a constant.
 */
public abstract class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = R.layout.activity_captcha_solver;
    }
}
