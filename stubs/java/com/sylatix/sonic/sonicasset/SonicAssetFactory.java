// Stand-in for the Sonic SDK's asset factory (the SDK is not served): builds a SonicAsset from the
// cue config JSON.
package com.sylatix.sonic.sonicasset;

import android.content.Context;

public final class SonicAssetFactory {
    private SonicAssetFactory() {
    }

    public static SonicAsset create(String json, Context context) {
        return new SonicAsset(json, context);
    }
}
