package com.drateria.sdk.fourf;

import android.os.Bundle;

/**
 * Liveness settings a caller passes with the capture request; they win over ExportConfig.
 */
public class FourFRequestOptions {

    public static final String KEY_ENABLE_LIVENESS = "com.drateria.sdk.fourf.ENABLE_LIVENESS";
    public static final String KEY_LIVENESS_FACTOR = "com.drateria.sdk.fourf.LIVENESS_FACTOR";

    private final boolean mEnableLiveness;
    private final Integer mLivenessFactor;

    private FourFRequestOptions(boolean enableLiveness, Integer livenessFactor) {
        mEnableLiveness = enableLiveness;
        mLivenessFactor = livenessFactor;
    }

    /**
     * Null when the extras carry no liveness setting.
     */
    public static FourFRequestOptions fromBundle(Bundle extras) {
        if (extras == null || !extras.containsKey(KEY_ENABLE_LIVENESS)) {
            return null;
        }
        Integer factor = extras.containsKey(KEY_LIVENESS_FACTOR) ? extras.getInt(KEY_LIVENESS_FACTOR) : null;
        return new FourFRequestOptions(extras.getBoolean(KEY_ENABLE_LIVENESS), factor);
    }

    public boolean isEnableLiveness() {
        return mEnableLiveness;
    }

    public Integer getLivenessFactor() {
        return mLivenessFactor;
    }
}
