package com.quadevio.clarocommontools.wildbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.clarocommontools.wildbanner.activity.WildBannerActivity;
import com.quadevio.clarocommontools.wildbanner.banner.WildBanner;
import com.quadevio.clarocommontools.wildbanner.model.Template;
import com.quadevio.clarocommontools.wildbanner.presentation.BannerCustom;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WildBannerTest extends BackendTest {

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
     * After a log-in the home offers Full Claro, at the next home load Netflix; each closed by its own button, the
     * home after them shows the back end's banner, whose button routes to its section, "Cupones", on the "Más" tab.
     */
    @Test
    public void bannerAfterTheOffersRoutesItsTapToItsSection() throws Exception {
        logInWithOffersPending();
        BackendSession.reopen();
        close(com.quadevio.miclaro.R.id.headerLayout);
        MainActivity again = BackendSession.reopen();
        Intent[] banner = new Intent[1];
        BackendSession.waitFor(() -> {
            Intent started = shadowOf(again).getNextStartedActivity();
            if (started != null && WildBannerActivity.class.getName().equals(started.getComponent().getClassName())) {
                banner[0] = started;
            }
            return banner[0] != null;
        });
        // The manifest registers the banner screen.
        assertNotNull(again.getPackageManager().resolveActivity(banner[0], 0));
        WildBannerActivity activity = Robolectric.buildActivity(WildBannerActivity.class, banner[0]).setup().get();
        Button button = activity.findViewById(R.id.btnButton);
        assertEquals("Ver cupones", button.getText().toString());

        button.performClick();

        BackendSession.waitFor(() -> again.getBottomNavigation().getSelectedItemId() == com.quadevio.miclaro.R.id.navigation_more);
    }

    /**
     * The prepaid chip, whose plan has no Netflix, gets the banner and not the Netflix offer; the banner shows once, the
     * offer on the line whose plan includes Netflix.
     */
    @Test
    public void theBannerShowsOnceAndTheNetflixOfferOnlyForItsPlan() throws Exception {
        MainActivity main = logInWithOffersPending();
        ViewPager cards = BackendSession.cardPager(main.getWindow().getDecorView());
        int[] banners = {0};
        cards.setCurrentItem(1);
        BackendSession.waitFor(() -> (banners[0] += banners(main)) == 1);
        cards.setCurrentItem(0);
        close(com.quadevio.miclaro.R.id.headerLayout);
        ByteArrayOutputStream printed = Launcher.captureBackend();
        try {
            cards.setCurrentItem(2);
            BackendSession.waitFor(() -> printed.toString().contains("/app/v5/promociones/obtener/modal"));
        } finally {
            Launcher.releaseBackend();
        }
        // The next line's page asks for the banner again; its answer, once in, starts none.
        BackendSession.awaitWork();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banners[0] + banners(main));
    }

    /** The Netflix offer's "Activar Netflix" opens the Netflix section. */
    @Test
    public void activarNetflixOpensTheNetflixSection() throws Exception {
        logInWithOffersPending();
        MainActivity again = BackendSession.reopen();
        close(com.quadevio.miclaro.R.id.actionButton_cc);
        assertEquals("netflix", BackendSession.startedBy(again, WebviewActivity.class).getIntent().getStringExtra("webiewSection"));
    }

    /** A new app run's log-in, its Full Claro offer closed: the Netflix offer, the survey and the banner, shown once a run, are pending again (other tests' runs showed them). */
    private static MainActivity logInWithOffersPending() {
        flags.AppFlags.netflixPending = true;
        flags.AppFlags.npsPending = true;
        flags.AppFlags.promotionalPending = true;
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        close(com.quadevio.miclaro.R.id.closeButton);
        return main;
    }

    /** How many promo banners the activity started since last asked. */
    private static int banners(Activity activity) {
        int count = 0;
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (WildBannerActivity.class.getName().equals(started.getComponent().getClassName())) count++;
        }
        return count;
    }

    /** Taps the given close control of the offer dialog on screen, once it shows. */
    private static void close(int id) {
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }
}
