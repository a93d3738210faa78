package lib.visanet.com.pe.visanetlib.util.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quadevio.miclaro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class SensoryBrandingAlertDialogTest {

    @Test
    public void visaSuccessPlaysTheBrandAnimationThenCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = {false};
        SensoryBrandingAlertDialog dialog =
                new SensoryBrandingAlertDialog(host, R.layout.dialog_sensory_branding, () -> closed[0] = true);
        dialog.show();
        View brand = dialog.findViewById(R.id.sensoryBrandingView);
        assertEquals(View.VISIBLE, brand.findViewById(R.id.brand_logo).getVisibility());

        // The logo slides in for 1.25 s, then the check mark shows with its caption.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        TextView caption = brand.findViewById(R.id.checkmark_text);
        assertEquals(View.GONE, brand.findViewById(R.id.brand_logo).getVisibility());
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("Aprobado", caption.getText().toString());
        assertFalse(closed[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("OK", ShadowLog.getLogsForTag("SensoryBrandingView").get(0).msg);
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
