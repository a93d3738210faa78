package library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
