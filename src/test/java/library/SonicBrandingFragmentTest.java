package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

import app.calendar.CalendarPart;
import com.sylatix.sonic.analytics.mixpanel.MixPanelFileManager;
import com.sylatix.sonic.controller.Environment2;
import com.sylatix.sonic.controller.FeedbackMode;
import com.sylatix.sonic.controller.SonicController;
import com.sylatix.sonic.model.SonicMerchant;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment screen's Mastercard branding runs the Sonic cue and hands back its completion code. */
@RunWith(RobolectricTestRunner.class)
public class SonicBrandingFragmentTest {

    @Test
    public void theShippedCueShowsItsFrameThenHandsBack() {
        FragmentActivity paymentScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        SonicBrandingFragment fragment = new SonicBrandingFragment();
        fragment.setOnCompleteListener(codes::add);

        paymentScreen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // The placeholder cue's frame shows for its wait before anything is handed back.
        assertEquals(List.of(), codes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The frame played; this host has no system click sound file, so the sound reports its error: 906, once.
        assertEquals(List.of(906), codes);
    }

    @Test
    public void aCueWhoseSoundFailsReportsItsPrepareOnce() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(Vibrator.class)).setHasAmplitudeControl(true);
        List<Integer> codes = new ArrayList<>();
        SonicMerchant merchant = new SonicMerchant.Builder().setMerchantName("shop").setCountryCode("PE")
                .setMerchantCategoryCodes(new String[]{"4814"}).build();
        // No sound file on this host, so the sound fails at once, before the haptics are prepared.
        new SonicController().prepare(FeedbackMode.SOUND_ONLY, "mastercard", Environment2.PRODUCTION, merchant, true,
                context, codes::add);
        assertEquals(List.of(901), codes);
    }

    @Test
    public void anEventStoredThisMonthIsNotDueForAMonthlySync() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Files.writeString(new File(context.getFilesDir(), "mix_panel.json").toPath(), "[{\"properties\":{\"startTime\":\""
                + utc.format(new Date()) + "\",\"sdkVersion\":\"1.5.0\",\"merchantId\":\"shop\",\"country\":\"PE\","
                + "\"cueName\":\"mastercard\",\"cueVersion\":\"1\"}}]");
        SonicMerchant merchant = new SonicMerchant.Builder().setMerchantName("shop").setCountryCode("PE")
                .setMerchantCategoryCodes(new String[]{"4814"}).build();
        assertFalse(MixPanelFileManager.Companion.getInstance(context)
                .shouldSync(CalendarPart.MONTH, merchant, "mastercard", "1"));
    }
}
