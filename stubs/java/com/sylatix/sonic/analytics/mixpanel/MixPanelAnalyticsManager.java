// Stand-in for the Sonic SDK's Mixpanel analytics manager (the SDK is not served, and there is no
// Mixpanel project or token): tracked cue events go to the log, nothing is sent.
package com.sylatix.sonic.analytics.mixpanel;

import android.content.Context;
import android.util.Log;

import com.sylatix.sonic.controller.Environment2;
import com.sylatix.sonic.model.SonicMerchant;

import haptics.analytics.TrackEvent;

public class MixPanelAnalyticsManager {
    private SonicMerchant merchant;

    public MixPanelAnalyticsManager(Context context, SonicMerchant merchant, String cueName, String cueVersion,
                                    Environment2 environment) {
        this.merchant = merchant;
    }

    public void setMerchant(SonicMerchant merchant) {
        this.merchant = merchant;
    }

    public void track(TrackEvent event) {
        Log.i("MixPanelAnalytics", merchant.getMerchantId() + " " + event);
    }
}
