/*
 * Static helpers that launch WildBannerActivity with a BannerCustom carried as the "custom" extra,
 * and that render HTML text into a TextView. show builds the intent and starts the activity for a
 * result under REQUEST_CODE; the activity calls setTextInHtml for the banner message.
 */
package com.quadevio.clarocommontools.wildbanner.banner;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.quadevio.clarocommontools.wildbanner.activity.WildBannerActivity;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;

/**
 * Builds and shows WildBanner widgets.
 */
public class WildBanner {

    /**
     * The request code under which any result from the banner activity comes back to the launching
     * activity's onActivityResult.
     */
    public static final int REQUEST_CODE = 777;
    public static final int INDEX = 1;

    /**
     * BannerCustom travels as a Serializable, so every field it holds has to stay serializable,
     * and the key must match the one WildBannerActivity reads.
     */
    private static Intent buildIntent(Activity activity, BannerCustom banner) {
        Intent intent = new Intent(activity, WildBannerActivity.class);
        intent.putExtra("custom", banner);
        return intent;
    }

    public static void show(Activity activity, BannerCustom banner) {
        Intent intent = buildIntent(activity, banner);
        startActivityForResultWithAnimation(activity, intent, REQUEST_CODE);
    }

    protected static void startActivityForResultWithAnimation(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);

    }

    public static void setTextInHtml(TextView textView, String text) {
        if (textView == null || text == null) {
            return;
        }
        // A null view or null text leaves the view untouched and an empty string clears it; any
        // other text is parsed in legacy HTML mode, so tags such as font, br and b become styled
        // text.
        textView.setText(TextUtils.isEmpty(text) ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
