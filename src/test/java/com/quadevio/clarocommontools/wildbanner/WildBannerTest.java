package com.quadevio.clarocommontools.wildbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.testing.BackendSession;
import backend.BackendServer;
import flags.AppFlags;

import com.quadevio.clarocommontools.wildbanner.activity.WildBannerActivity;
import com.quadevio.clarocommontools.wildbanner.banner.WildBanner;
import com.quadevio.clarocommontools.wildbanner.model.Template;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;
import com.quadevio.miclaro.view.activity.MainActivity;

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

    /**
     * After a log-in with the promotional banner pending, the home shows the back end's banner;
     * its button routes to the banner's section, "Cupones", which selects the "Más" tab.
     */
    @Test
    public void bannerAfterLogInRoutesItsTapToItsSection() throws Exception {
        BackendServer backend = BackendSession.startBackend();
        boolean netflix = AppFlags.netflixPending, maraton = AppFlags.maratonPending, promotional = AppFlags.promotionalPending;
        try {
            // The Netflix and marathon offers, which come before the banner, were already seen.
            AppFlags.netflixPending = false;
            AppFlags.maratonPending = false;
            AppFlags.promotionalPending = true;
            MainActivity main = BackendSession.logIn("45678912", "Clave2024");
            Intent[] banner = new Intent[1];
            BackendSession.waitFor(() -> {
                Intent started = shadowOf(main).getNextStartedActivity();
                if (started != null && WildBannerActivity.class.getName().equals(started.getComponent().getClassName())) {
                    banner[0] = started;
                }
                return banner[0] != null;
            });
            // The manifest registers the banner screen.
            assertNotNull(main.getPackageManager().resolveActivity(banner[0], 0));
            WildBannerActivity activity = Robolectric.buildActivity(WildBannerActivity.class, banner[0]).setup().get();
            Button button = activity.findViewById(R.id.btnButton);
            assertEquals("Ver cupones", button.getText().toString());

            button.performClick();

            BackendSession.waitFor(() -> main.getBottomNavigation().getSelectedItemId() == com.quadevio.miclaro.R.id.navigation_more);
        } finally {
            AppFlags.netflixPending = netflix;
            AppFlags.maratonPending = maraton;
            AppFlags.promotionalPending = promotional;
            BackendSession.stopBackend(backend);
        }
    }
}
