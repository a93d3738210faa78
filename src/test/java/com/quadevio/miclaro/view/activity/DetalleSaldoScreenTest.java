package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.presentation.AppSession;
import app.testing.BackendSession;
import app.testing.BackendTest;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.fragments.ConsumoSuccessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data balance detail of a postpaid line, as the dashboard leaves the line's balances in the session. */
@RunWith(RobolectricTestRunner.class)
public class DetalleSaldoScreenTest extends BackendTest {

    @Test
    public void dataDetailShowsTheSeededBalance() {
        DetalleSaldoActivity screen = openDataDetail();

        // The line's 30 GB plan and 5 GB package, with 12.4 and 1.5 GB used, shown on the screen.
        assertEquals("Te quedan", ((TextView) screen.findViewById(R.id.state_txt)).getText().toString());
        assertEquals("21.10 GB", ((TextView) screen.findViewById(R.id.remainingBag)).getText().toString());
        assertEquals("35.00 GB", ((TextView) screen.findViewById(R.id.usageMegasTxt)).getText().toString());
        assertTrue(screen.findViewById(R.id.remainingBag).isShown());
        assertTrue(screen.findViewById(R.id.remainingBag).getHeight() > 0);
        // The bar fills as far as the balance left, 60 %, over its grey track.
        ProgressBar bar = screen.findViewById(R.id.megaProgress);
        waitFor(() -> bar.getProgress() == 60);
        assertEquals(6000, ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getLevel());
    }

    @Test
    public void unlimitedCallsDetailShowsTheMinutesUsed() {
        DetalleSaldoActivity screen = openDetail(R.id.voiceCard);

        assertEquals("Has consumido", ((TextView) screen.findViewById(R.id.state_txt)).getText().toString());
        TextView used = screen.findViewById(R.id.remainingUnlimitedTxt);
        assertEquals("0.00 min de ilimitados", used.getText().toString());
        assertTrue(used.isShown());
    }

    @Test
    public void modeChangeFromTheDataCardReachesTheSuccessScreenAndSticks() {
        DetalleSaldoActivity detail = openDataDetail();

        // The postpaid line is in controlled mode; the detail's mode button opens the mode screen.
        detail.findViewById(R.id.modoConsumoButton).performClick();
        ModoConsumoActivity mode = BackendSession.startedBy(detail, ModoConsumoActivity.class);
        waitFor(() -> mode.findViewById(R.id.actionButton_a9).isEnabled() || mode.findViewById(R.id.textView4).isShown());
        assertTrue(mode.findViewById(R.id.textView4).isShown());

        mode.findViewById(R.id.firstCard).performClick();
        mode.findViewById(R.id.actionButton_a9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment question = (DialogFragment) mode.getSupportFragmentManager().findFragmentByTag("MANUAL");
        question.getDialog().findViewById(R.id.firstButton).performClick();
        waitFor(() -> shadowOf(mode).peekNextStartedActivity() != null);
        Intent toSuccess = shadowOf(mode).getNextStartedActivity();
        assertEquals(ConsumoSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        // The confirmation opens on its line's tabs; Compras hands the main screen its purchase code.
        ConsumoSuccessActivity success = Robolectric.buildActivity(ConsumoSuccessActivity.class, toSuccess).setup().get();
        success.findViewById(R.id.navigation_purchase).performClick();
        assertEquals(3, shadowOf(success).getResultCode());

        // Opened again, the screen reads the automatic mode back from the back end; a second change in the trimester is refused.
        ModoConsumoActivity again = Robolectric.buildActivity(ModoConsumoActivity.class, mode.getIntent()).setup().get();
        waitFor(() -> again.findViewById(R.id.descriptionText).isShown());
        again.findViewById(R.id.secondCard).performClick();
        assertFalse(again.findViewById(R.id.actionButton_a9).isEnabled());
        assertTrue(again.findViewById(R.id.actionText).isShown());
        assertEquals("Atención: Tu línea sigue en modo automático hasta el próximo trimestre", ((TextView) again.findViewById(R.id.actionText)).getText().toString());
    }

    static DetalleSaldoActivity openDataDetail() {
        return openDetail(R.id.dataCard);
    }

    /** Logs in; once the dashboard has loaded the first line, the postpaid 987654321, the given card opens its detail. */
    static DetalleSaldoActivity openDetail(int card) {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        AppSession session = new AppSession(BackendSession.app().getAppComponent().sessionStorage());
        waitFor(() -> session.getPostPago() != null && session.getPostPago().getConsumosPostpago() != null
                && main.findViewById(card) != null && main.findViewById(card).isShown());
        // The card ignores taps within half a second of the last one; a user's taps are further apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(card).performClick();
        return BackendSession.startedBy(main, DetalleSaldoActivity.class);
    }
}
