package com.quadevio.clarocommontools.wildbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quadevio.clarocommontools.wildbanner.activity.WildBannerActivity;
import com.quadevio.clarocommontools.wildbanner.banner.WildBanner;
import com.quadevio.clarocommontools.wildbanner.model.Template;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WildBannerTest {

    @Test
    public void showStartsTheBannerAndItsButtonBroadcastsTheClick() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerCustom banner = new BannerCustom();
        banner.setBannerButton("Ver");
        banner.setBannerMessage("<b>Oferta</b>");
        banner.setTemplate(Template.TWO.ordinal() + 1);

        WildBanner.show(host, banner);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WildBannerActivity.class.getName(), started.getComponent().getClassName());
        WildBannerActivity activity = Robolectric.buildActivity(WildBannerActivity.class, started).setup().get();
        Button button = activity.findViewById(R.id.btnButton);
        assertEquals("Ver", button.getText().toString());
        assertEquals("Oferta", ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString());

        button.performClick();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("BROADCAST_WILD_BANNER", sent.get(0).getAction());
        assertTrue(sent.get(0).hasExtra("BUTTON_CLICK"));
        assertTrue(activity.isFinishing());
    }
}
