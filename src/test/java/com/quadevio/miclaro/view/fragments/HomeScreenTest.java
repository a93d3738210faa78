package com.quadevio.miclaro.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.banner.NetflixBannerDialog;
import app.cards.CardFragment;
import app.cards.CardPagerAdapter;
import app.analytics.FirebaseManager;
import app.dashboard.BalanceFragment;
import app.presentation.AppSession;
import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;
import app.ui.adapter.BranchListAdapter;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.DetalleSaldoActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivity;
import com.quadevio.miclaro.view.activity.EncuestaActivity;
import com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivity;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.ModoConsumoActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen opens on the home dashboard against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends BackendTest {

    @Test
    public void fullSessionLogInShowsTheFirstLineOnTheHome() {
        MainActivity main = logInFromSplash();
        AppSession session = new AppSession(app().getAppComponent().sessionStorage());
        // The first seeded line, postpaid, is selected and its balance page comes up in the home's tabs.
        waitFor(() -> content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null);
        assertEquals("987654321", session.getSucursal().getNumero());
        assertEquals("Postpago", session.getSucursal().getNombre());

        // On the 320x470 dp screen the greeting, the line's card and its balance page (here its
        // overdue bills) are laid out and shown.
        View page = balancePage((HomeFragment) content(main)).getView();
        waitFor(() -> shown(page, "S/ 154.80"));
        TextView greeting = main.findViewById(R.id.titleLabel);
        assertTrue(greeting.isShown() && greeting.getText().toString().startsWith("Hola"));
        assertTrue(shown(main.findViewById(R.id.viewPagerContent), "Mi celular"));
        assertTrue(main.findViewById(R.id.pager).getHeight() > 0);
        // The cycle's end reads day/month (the month arrives as the abbreviation the page maps).
        assertTrue(((TextView) page.findViewById(R.id.cycleDateText)).getText().toString().matches("\\d{2}/\\d{2}"));
        // The Plan tab shows the plan's title and items on screen.
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        waitFor(() -> shown(main.findViewById(R.id.pager), "Detalle de tu plan") && shown(main.findViewById(R.id.pager), "Cargo mensual"));
    }

    /** Whether a view under root shows the text, laid out with a size. */
    private static boolean shown(View root, String text) {
        return BackendSession.find(root, v -> v instanceof TextView && v.isShown() && v.getHeight() > 0
                && ((TextView) v).getText().toString().trim().equals(text)) != null;
    }

    @Test
    public void thePurchasesTabOpensTheShopForTheLineWithItsNumberEncrypted() throws Exception {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        AppSession session = new AppSession(app().getAppComponent().sessionStorage());
        waitFor(() -> session.getPostPago() != null && session.getPostPago().getConsumosPostpago() != null);
        shadowOf(main).clearNextStartedActivities();

        main.getBottomNavigation().setSelectedItemId(R.id.navigation_purchase);
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");

        // The seeded shop URL takes the line's list parameter, DESede-encrypted under the remote config key.
        String prefix = "https://shop.service.example/paquetes?cn=3&listnum=";
        assertTrue(url, url.startsWith(prefix));
        byte[] key = app().getAppComponent().firebaseManager().getString(FirebaseManager.RemoteConfigKey.LLAVEENCRIPTARCOMPRAS).getBytes();
        Cipher cipher = Cipher.getInstance("DESede");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        byte[] listnum = Base64.getDecoder().decode(URLDecoder.decode(url.substring(prefix.length()), "UTF-8"));
        assertEquals("M|51987654321|1", new String(cipher.doFinal(listnum)));
    }

    /** The selected line card, grown by its pager, is whole on screen and clear of the next card. */
    @Test
    public void theSelectedLineCardFitsOnTheScreen() {
        MainActivity main = logInFromSplash();
        CardPagerAdapter cards = (CardPagerAdapter) BackendSession.cardPager(main.getWindow().getDecorView()).getAdapter();
        waitFor(() -> cards.getCardAt(0) != null && cards.getCardAt(0).getScaleX() > 1.2f && cards.getCardAt(1) != null);
        View card = cards.getCardAt(0);
        Rect seen = new Rect(), next = new Rect();
        card.getGlobalVisibleRect(seen);
        assertEquals(card.getWidth() * card.getScaleX(), seen.width(), 1);
        assertEquals(card.getHeight() * card.getScaleY(), seen.height(), 1);
        cards.getCardAt(1).getGlobalVisibleRect(next);
        assertTrue(next.left >= seen.right);
    }

    /** Each line's balance page shows the cards of what the line has, and nothing empty. */
    @Test
    public void theBalancePageShowsOnlyTheLinesCards() {
        MainActivity main = logInFromSplash();
        waitFor(() -> content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null);
        View page = balancePage((HomeFragment) content(main)).getView();
        BackendSession.waitFor(() -> page.findViewById(R.id.voiceCard).isShown());
        assertFalse(page.findViewById(R.id.degradedDataCard).isShown());
        // Its bars fill to their share: 21.10 of 35 GB left, unlimited calls.
        ProgressBar data = page.findViewById(R.id.dataProgressBar), voice = page.findViewById(R.id.voiceProgressBar);
        waitFor(() -> data.getProgress() == 60 && voice.getProgress() == 100);

        // The unlimited line on its reduced-speed plan: its speed and one card for calls and SMS.
        BackendSession.cardPager(main.getWindow().getDecorView()).setCurrentItem(2);
        BackendSession.waitFor(() -> BackendSession.shows(main, "Llamadas y SMS ilimitados"));
        View scroll = BackendSession.shownText(main.getWindow().getDecorView(), "Llamadas y SMS ilimitados");
        while (scroll.getId() != R.id.contentScroll) scroll = (View) scroll.getParent();
        assertTrue(BackendSession.shows(main, "60 GB"));
        assertFalse(scroll.findViewById(R.id.dataCard).isShown());
        assertFalse(scroll.findViewById(R.id.voiceCard).isShown());
        assertFalse(scroll.findViewById(R.id.smsCard).isShown());
    }

    /** The prepaid line with little data left is told it runs low, not that it ran out. */
    @Test
    public void aPrepaidLineWithBalanceLeftIsToldItRunsLow() {
        MainActivity main = logInFromSplash();
        waitFor(() -> content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null);
        BackendSession.cardPager(main.getWindow().getDecorView()).setCurrentItem(1);
        BackendSession.waitFor(() -> BackendSession.shows(main, "Te quedan pocos datos"));
        assertFalse(BackendSession.shows(main, "Se acabaron tus datos") || BackendSession.shows(main, "Se acabaron tus minutos"));
        // It has no SMS bundle: its card says so over the bar.
        View noSms = BackendSession.shownText(main.getWindow().getDecorView(), "No tienes SMS disponibles");
        View bar = ((View) noSms.getParent()).findViewById(R.id.smsProgress);
        int[] text = new int[2], under = new int[2];
        noSms.getLocationInWindow(text);
        bar.getLocationInWindow(under);
        assertTrue(under[1] >= text[1] && under[1] + bar.getHeight() <= text[1] + noSms.getHeight());
    }

    /** The RUC customer's line, blocked for theft, says so on its balance page, with a way to its bill. */
    @Test
    public void aBlockedLineShowsItsBlock() {
        LoginActivity login = Launcher.openLogin();
        ((Spinner) login.findViewById(R.id.documentTypeSpinner)).setSelection(3);
        MainActivity main = BackendSession.logIn(login, "20512345678", "Andina#2024");
        BackendSession.waitFor(() -> BackendSession.shows(main, "Línea bloqueada por robo\nAcércate a una tienda para reponer tu chip.")
                && BackendSession.shows(main, "Ir a pagos"));
    }

    /** The survey service targets the RUC customer: the home asks for a rating, and Calificar opens the back end's survey page. */
    @Test
    public void theTargetedCustomersHomeOpensTheSurvey() {
        LoginActivity login = Launcher.openLogin();
        ((Spinner) login.findViewById(R.id.documentTypeSpinner)).setSelection(3);
        MainActivity main = BackendSession.logIn(login, "20512345678", "Andina#2024");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.appraiseButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.appraiseButton).performClick();
        WebView page = BackendSession.startedBy(main, EncuestaActivity.class).findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:" + backend.port() + "/survey/SV_app_nps", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A new splash after log-in opens a main screen whose home takes the presenter; the eSIM reply that the old home
     * asked for (its pick of the prepaid line) reaches no one, though the back end answers it only once the new home is up.
     */
    @Test
    public void aNewSplashAfterLogInOpensTheMainScreen() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        CountDownLatch armed = new CountDownLatch(1), held = new CountDownLatch(1), release = new CountDownLatch(1);
        PrintStream console = System.out;
        // The back end prints each reply's line before it sends it: once armed, the first eSIM reply waits there.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                if (line.contains("obteneresim") && armed.getCount() == 0 && held.getCount() > 0) {
                    held.countDown();
                    awaitQuietly(release);
                }
                super.println(line);
            }
        });
        try {
            MainActivity old = logInFromSplash();
            waitFor(() -> content(old) instanceof HomeFragment && balancePage((HomeFragment) content(old)) != null);
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Intent[] started = new Intent[1];
            BackendSession.waitFor(() -> {
                Intent intent = shadowOf(splash).getNextStartedActivity();
                if (intent != null && intent.getComponent().getClassName().equals(MainActivity.class.getName())) started[0] = intent;
                return started[0] != null;
            });
            armed.countDown();
            BackendSession.cardPager(old.getWindow().getDecorView()).setCurrentItem(1);
            BackendSession.waitFor(() -> held.getCount() == 0);
            MainActivity next = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
            release.countDown();
            BackendSession.waitFor(() -> BackendSession.shows(next, "Hola, Lucía") && balancePage((HomeFragment) content(next)) != null);
            assertEquals(new ArrayList<>(), errors);
        } finally {
            release.countDown();
            System.setOut(console);
            RxJavaPlugins.reset();
        }
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A card pick cancels the pending loads and loads the picked line; the next pick loads again. */
    @Test
    public void pickingEachLineLoadsIt() {
        MainActivity main = logInFromSplash();
        waitFor(() -> content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null);
        ViewPager cards = BackendSession.cardPager(main.getWindow().getDecorView());
        cards.setCurrentItem(1);
        BackendSession.waitFor(() -> BackendSession.shows(main, "S/ 12.50"));
        // The prepaid line's Plan tab shows its plan's title within the screen.
        ViewPager tabs = main.findViewById(R.id.pager);
        tabs.setCurrentItem(1, false);
        android.graphics.Rect seen = new android.graphics.Rect();
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        waitFor(() -> { title.clear(); tabs.findViewsWithText(title, "Tu plan prepago", View.FIND_VIEWS_WITH_TEXT);
            return title.stream().anyMatch(t -> t.isShown() && t.getGlobalVisibleRect(seen) && seen.height() == t.getHeight()); });
        tabs.setCurrentItem(0);
        // The home line is the fourth card, after the postpaid line with unlimited bundles.
        cards.setCurrentItem(3);
        BackendSession.waitFor(() -> BackendSession.shows(main, "Tienes recibos por pagar de 014561234"));
        // The Netflix offer is shown once, not again on each pick.
        assertTrue(((HomeFragment) content(main)).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof NetflixBannerDialog).count() <= 1);
    }

    /** The home line in service lists its services; a tap on one opens its detail with the plan's items. */
    @Test
    public void aHomeLineInServiceOpensItsServiceDetail() {
        MainActivity main = logInFromSplash();
        waitFor(() -> content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null);
        BackendSession.cardPager(main.getWindow().getDecorView()).setCurrentItem(4);
        BackendSession.waitFor(() -> BackendSession.shows(main, "Internet 100 Mbps") && main.findViewById(R.id.cl_item_service_balance) != null);
        main.findViewById(R.id.cl_item_service_balance).performClick();
        DetalleSaldoHogarActivity detail = BackendSession.startedBy(main, DetalleSaldoHogarActivity.class);
        BackendSession.waitFor(() -> BackendSession.shows(detail, "Velocidad") && BackendSession.shows(detail, "100 Mbps")
                && BackendSession.shows(detail, "Router wifi 5"));
    }

    /** A pull on the balance page, whose scroll view takes the drag, loads the line again. */
    @Test
    public void aPullOnTheBalancePageReloadsTheLine() {
        MainActivity main = logInFromSplash();
        waitFor(() -> content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null);
        waitFor(() -> shown(main.findViewById(R.id.pager), "S/ 154.80"));
        ByteArrayOutputStream printed = Launcher.captureBackend();
        try {
            drag(main, main.findViewById(R.id.pager), 400);
            BackendSession.waitFor(() -> printed.toString().contains("/app/v5/cuenta/postpago"));
        } finally {
            Launcher.releaseBackend();
        }
    }

    /** "Volver al inicio" after a usage-mode change from the data card's detail leaves the home with its line. */
    @Test
    public void volverAlInicioAfterAModeChangeKeepsTheHome() {
        MainActivity main = logInFromSplash();
        waitFor(() -> main.findViewById(R.id.dataCard) != null && main.findViewById(R.id.dataCard).isShown());
        Fragment home = content(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.dataCard).performClick();
        Activity detail = BackendSession.startedBy(main, DetalleSaldoActivity.class);
        detail.findViewById(R.id.modoConsumoButton).performClick();
        ModoConsumoActivity mode = BackendSession.startedBy(detail, ModoConsumoActivity.class);
        waitFor(() -> mode.findViewById(R.id.textView4).isShown());
        mode.findViewById(R.id.firstCard).performClick();
        mode.findViewById(R.id.actionButton_a9).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) mode.getSupportFragmentManager().findFragmentByTag("MANUAL")).getDialog().findViewById(R.id.firstButton).performClick();
        Activity success = BackendSession.startedBy(mode, ConsumoSuccessActivity.class);
        success.findViewById(R.id.secondary_button).performClick();
        // The success screen answers the detail in the mode screen's place, and the detail answers the main screen.
        shadowOf(detail).receiveResult(mode.getIntent(), shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> content(main) != home && content(main) instanceof HomeFragment && balancePage((HomeFragment) content(main)) != null
                && shown(main.findViewById(R.id.pager), "S/ 154.80"));
    }

    /** Back from choosing the main service (Más, Ajustes), the home shows its prepaid line, its loading panel gone. */
    @Test
    public void backFromTheMainServiceChoiceTheHomeShowsItsLine() {
        MainActivity main = BackendSession.logIn("41236587", "Huella2024");
        waitFor(() -> content(main) instanceof HomeFragment && shown(main.findViewById(R.id.pager), "S/ 12.50"));
        Fragment home = content(main);
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.rvMenu) != null && ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() > 1);
        ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildAt(1).findViewById(R.id.item_root).performClick();
        waitFor(() -> main.findViewById(R.id.btnServiceMainSetting) != null);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btnServiceMainSetting).performClick();
        ActivityController<EligeServicioPrincipalActivity> choice =
                Robolectric.buildActivity(EligeServicioPrincipalActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView lines = choice.get().findViewById(R.id.recyclerView_5d1);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        // Leaving the screen registers the order of the lines, which the home reads back.
        choice.get().onBackPressed();
        choice.pause().stop().destroy();
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_home).performClick();
        waitFor(() -> content(main) != home && content(main) instanceof HomeFragment && ((HomeFragment) content(main)).binding != null
                && ((HomeFragment) content(main)).binding.loadingLayout.getVisibility() != View.VISIBLE
                && shown(main.findViewById(R.id.pager), "S/ 12.50"));
    }

    /**
     * The prepaid home's "Cambiar modo de consumo" opens the mode dialog; the other mode, confirmed, is the line's new mode, and
     * "continuar" leaves the home with no loading over it. A second change in the trimester is refused in the dialog.
     */
    @Test
    public void thePrepaidHomeChangesTheLinesMode() {
        MainActivity main = BackendSession.logIn("41236587", "Huella2024");
        BooleanSupplier modeButtonShown = () -> main.findViewById(R.id.consumptionModeButton) != null && main.findViewById(R.id.consumptionModeButton).isShown();
        BackendSession.waitFor(modeButtonShown);
        main.findViewById(R.id.consumptionModeButton).performClick();
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.megas_modal_btn) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The line is Controlado: the other card sends Automático.
        dialog.findViewById(R.id.plan_swatch_controlado).performClick();
        dialog.findViewById(R.id.megas_modal_btn).performClick();
        BackendSession.waitFor(() -> BackendSession.shownText(dialog.getWindow().getDecorView(), "¡Ahora eres Prepago\nAutomático!") != null);
        dialog.findViewById(R.id.btn_error).performClick();
        BackendSession.waitFor(modeButtonShown);
        BackendSession.awaitWork();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        main.findViewById(R.id.consumptionModeButton).performClick();
        BackendSession.waitFor(() -> BackendSession.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Tu línea sigue en modo automático, pero este trimestre ya no puedes cambiar el modo") != null);
    }

    /** Drags a finger down by dy pixels from near the top of view. */
    private static void drag(Activity activity, View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 30;
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static MainActivity logInFromSplash() {
        MainActivity main = BackendSession.logIn((LoginActivity) BackendSession.fromSplash(), "45678912", "Clave2024");
        BackendSession.waitFor(() -> BackendSession.shows(main, "Hola, Lucía"));
        return main;
    }

    private static Fragment balancePage(HomeFragment home) {
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof BalanceFragment && page.getView() != null) return page;
        }
        return null;
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static AndroidApplication app() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, letting the clock and the back end's replies move on, until done. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The main service choice shows a long plan name shortened, but the order it saves keeps the whole name. */
    @Test
    public void theMainServiceChoiceSavesTheWholePlanName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sucursal line = new Sucursal("Celular", "Postpago", "987650000", "Plan Ilimitado Max 199.90", "movil", "40012346", false, "");
        BranchListAdapter adapter = new BranchListAdapter(activity, null, new ArrayList<>(List.of(line)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Plan Ilimitado Max 19...", ((TextView) row.itemView.findViewById(R.id.detail_view_2)).getText().toString());
        assertEquals("Plan Ilimitado Max 199.90", adapter.updateOrder().get(0).getDetalle());
    }

    /** Line cards that the system recreates (a rotation, here from the Más tab) show their line, and the prepaid one's caption opens its modes. */
    @Test
    public void recreatedLineCardsShowTheirLines() {
        LoginActivity login = Launcher.openLogin();
        Launcher.logIn(login, "45678912", "Clave2024");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, BackendSession.startedIntent(login, MainActivity.class)).setup();
        BackendSession.waitFor(() -> BackendSession.shows(main.get(), "Chip de mamá"));
        main.get().findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.get().findViewById(R.id.rvMenu) != null);
        main.recreate();
        // The first card at position 1 in the fragment manager is the one restored from the saved state.
        Fragment prepaid = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardFragment && f.getArguments().getInt("position") == 1).findFirst().get();
        waitFor(() -> prepaid.getView() != null && BackendSession.find(prepaid.getView(),
                v -> v instanceof TextView && "Chip de mamá".contentEquals(((TextView) v).getText())) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        prepaid.getView().findViewById(R.id.textWarningCaption).performClick();
        assertEquals("912345678", BackendSession.startedIntent(main.get(), ModoConsumoActivity.class).getStringExtra("numero"));
    }
}
