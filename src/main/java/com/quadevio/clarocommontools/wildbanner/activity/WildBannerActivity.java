/*
 * Banner screen that reads a BannerCustom from its launching intent, inflates the template layout
 * it names and wires the views of that layout. The image and the optional button send a
 * BROADCAST_WILD_BANNER broadcast and then close the screen, while the close icon and the two
 * spacer views only close it. The back key is ignored, so dismissBanner is the only path in this
 * class that calls finish. The HTML message goes through WildBanner.setTextInHtml and the image is
 * loaded with Glide.
 */
package com.quadevio.clarocommontools.wildbanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadevio.clarocommontools.wildbanner.R;
import com.quadevio.clarocommontools.wildbanner.banner.WildBanner;
import com.quadevio.clarocommontools.wildbanner.model.Template;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;

public class WildBannerActivity extends Activity {

    /**
     * Views are looked up once in initViews from whichever template layout was inflated, and
     * mCustom holds the banner settings read from the intent.
     */
    ImageView imgBanner, btnClose;
    View spaceTop, spaceBottom;
    TextView tvMessage;
    Button btnButton;
    BannerCustom mCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "custom" key matches the one WildBanner.buildIntent writes; if the extra is missing,
        // mCustom is null and the null checks in initViews skip the banner content.
        mCustom = ((BannerCustom) getIntent().getSerializableExtra("custom"));

        // The template number is one-based, so 2 selects values()[1], which is TWO. A value of 0
        // or 4 throws ArrayIndexOutOfBoundsException and a null mCustom throws
        // NullPointerException, and both cases fall back to template ONE.
        try {
            setContentView(Template.values()[mCustom.getTemplate() - 1].getLayout());
        } catch (Exception e) {
            setContentView(Template.values()[Template.ONE.ordinal()].getLayout());
        }
        initViews();
    }

    /**
     * The empty body skips super, so the back key has no effect and the banner stays until one of
     * the taps wired in initViews calls dismissBanner.
     */
    @Override
    public void onBackPressed() {
        //Not close
    }

    /**
     * Must run after setContentView because it finds its views in the inflated template; the
     * spacers and the close icon only dismiss, while the image and the button first broadcast a
     * click.
     */
    private void initViews() {
        imgBanner = findViewById(R.id.imgBanner);
        spaceTop = findViewById(R.id.spaceTop);
        spaceBottom = findViewById(R.id.spaceBottom);
        tvMessage = findViewById(R.id.tvMessage);
        btnButton = findViewById(R.id.btnButton);
        btnClose = findViewById(R.id.btnClose);

        spaceTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBanner();
            }
        });

        spaceBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBanner();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBanner();
            }
        });

        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBroadcast();
                dismissBanner();
            }
        });

        // findViewById returns null when the inflated template has no view with that id, so the
        // button is wired and labelled only when the layout contains it.
        if (btnButton != null) {
            btnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendBroadcast();
                    dismissBanner();
                }
            });
            if (mCustom != null) {
                btnButton.setText(mCustom.getBannerButton());
            }
        }

        // A null message leaves the layout's own text in place, because setTextInHtml returns
        // early on null.
        if (tvMessage != null && mCustom != null) {
            WildBanner.setTextInHtml(tvMessage, mCustom.getBannerMessage());
        }


        // Glide loads the image asynchronously into imgBanner; with a null or empty URL the view
        // keeps whatever image the layout defines.
        if (mCustom != null && mCustom.getBannerImageURL() != null && !mCustom.getBannerImageURL().isEmpty()) {
            Glide.with(this)
                    .load(mCustom.getBannerImageURL())
                    .into(imgBanner);
        }
    }

    /**
     * Sends an implicit broadcast with the action BROADCAST_WILD_BANNER; the BUTTON_CLICK extra
     * holds an empty string, so receivers can only test for the key or the action.
     */
    private void sendBroadcast() {
        Intent i = new Intent("BROADCAST_WILD_BANNER");
        i.putExtra("BUTTON_CLICK", "");
        sendBroadcast(i);
    }

    /**
     * overridePendingTransition is called right after finish so the two slide animations replace
     * the default exit transition.
     */
    private void dismissBanner() {
        finish();
        overridePendingTransition(R.anim.slide_start, R.anim.slide_end);
    }
}
