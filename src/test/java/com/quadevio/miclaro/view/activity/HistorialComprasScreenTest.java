package com.quadevio.miclaro.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.testing.BackendSession;
import app.testing.BackendTest;

import com.quadevio.miclaro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The purchase history, opened from the prepaid page's Ver historial and the postpaid balance detail's history card, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class HistorialComprasScreenTest extends BackendTest {

    @Test
    public void showsTheLinesPurchasesAndRecharges() {
        MainActivity main = luciasPrepaidHome();
        List<String> texts = openHistory(main, historyButton(main), "Paquete 2 GB", "Recarga de S/ 10");
        assertTrue(texts.toString(), texts.contains("Paquete 2 GB"));
        assertTrue(texts.toString(), texts.contains("Recarga de S/ 10"));
        assertFalse(texts.contains("No tienes compras en este periodo"));
        // The purchases tab has its title, and the empty list's title stays hidden beside the rows.
        assertTrue(texts.toString(), texts.contains("Compras"));
        assertFalse(texts.toString(), texts.contains("Aún no tienes compras"));
    }

    @Test
    public void aLineWithoutOperationsShowsTheEmptyListTexts() {
        // Rosa's only line, prepaid, has neither purchases nor recharges.
        MainActivity main = BackendSession.logInByNumber("945612378");
        List<String> texts = openHistory(main, historyButton(main), "No tienes compras en este periodo", "No tienes recargas en este periodo");
        assertTrue(texts.toString(), texts.contains("No tienes compras en este periodo"));
        assertTrue(texts.toString(), texts.contains("No tienes recargas en este periodo"));
    }

    @Test
    public void opensFromThePostpaidBalanceDetailsHistoryCard() {
        DetalleSaldoActivity detail = DetalleSaldoScreenTest.openDataDetail();
        BackendSession.waitFor(() -> detail.findViewById(R.id.historialComprasCard).isShown());
        List<String> texts = openHistory(detail, detail.findViewById(R.id.historialComprasCard), "Bono 5 GB", "No tienes recargas en este periodo");
        assertFalse(texts.contains("No tienes compras en este periodo"));
    }

    @Test
    public void showsTheListsWhenTheAnswerComesBeforeTheFirstLayout() {
        MainActivity main = luciasPrepaidHome();
        View button = historyButton(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        // Only created, the screen is not laid out yet, so its tab pages are not made when the back end's answer comes in.
        ActivityController<HistorialComprasActivity> history = Robolectric.buildActivity(HistorialComprasActivity.class,
                BackendSession.startedIntent(main, HistorialComprasActivity.class)).create();
        // The loading bar hides once the answer is in.
        BackendSession.waitFor(() -> history.get().binding.progressBar.getVisibility() == View.GONE);
        List<String> texts = shownLists(history.start().postCreate(null).resume().visible().get(), "Paquete 2 GB", "Recarga de S/ 10");
        assertTrue(texts.toString(), texts.contains("Paquete 2 GB"));
        assertTrue(texts.toString(), texts.contains("Recarga de S/ 10"));
    }

    /** Logs in as Lucía and shows her prepaid line, the second card, on the home. */
    private static MainActivity luciasPrepaidHome() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        BackendSession.waitFor(() -> BackendSession.cardPager(main.getWindow().getDecorView()) != null);
        BackendSession.cardPager(main.getWindow().getDecorView()).setCurrentItem(1);
        BackendSession.waitFor(() -> BackendSession.shows(main, "S/ 12.50"));
        return main;
    }

    /** The prepaid page's Ver historial, once shown. */
    private static View historyButton(MainActivity main) {
        View[] button = new View[1];
        BackendSession.waitFor(() -> (button[0] = BackendSession.shownText(main.getWindow().getDecorView(), "Ver historial")) != null);
        return button[0];
    }

    /** Taps the button and returns the texts the history shows once both its lists show the given rows. */
    private static List<String> openHistory(Activity from, View button, String purchases, String recharges) {
        // The buttons ignore taps within half a second of the last one; a user's taps are further apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        return shownLists(BackendSession.startedBy(from, HistorialComprasActivity.class), purchases, recharges);
    }

    /** The texts the history shows once both its lists show the given rows. */
    private static List<String> shownLists(Activity activity, String purchases, String recharges) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        BackendSession.waitFor(() -> {
            // A layout pass lays out the rows of a list whose data came in after the last one.
            root.requestLayout();
            texts.clear();
            collect(root, texts);
            return texts.contains(purchases) && texts.contains(recharges);
        });
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
