package library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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
    public void withNoCueAssetTheHostReportsSonicNotLoaded() {
        FragmentActivity paymentScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        SonicBrandingFragment fragment = new SonicBrandingFragment();
        fragment.setOnCompleteListener(codes::add);

        paymentScreen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        // Prepare fails (901) for want of a cue asset, so the play finds nothing loaded: 908, once.
        assertEquals(List.of(908), codes);
    }
}
