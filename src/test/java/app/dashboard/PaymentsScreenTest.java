package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.testing.BackendTest;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;

import dashboard.PdfPreviewDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lib.visanet.com.pe.visanetlib.ZenroRen;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.presentation.ui.ZenroRenAuthorizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The payments tab against the replacement back end, up to the card payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsScreenTest extends BackendTest {

    @Test
    public void pendingBillsArePaidThroughThePaymentScreen() {
        MainActivity main = app.testing.BackendSession.logIn("45678912", "Clave2024");
        PendingPaymentsFragment pending = openPendingBills(main);

        // The seeded user's three unpaid bills, oldest due date first.
        List<String> ids = new ArrayList<>();
        for (Object card : pending.receiptsAdapter.getItems()) {
            ids.add(((RecibosHistoria.TarjetaPendiente) card).getIdRecibo());
        }
        assertEquals(List.of("RC-0998", "RC-1001", "RH-2001"), ids);

        // Scrolled to its end, the list shows the pay button whole above the tabs (it ignores taps
        // within half a second of the last one).
        pending.binding.secondScrollView.fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect shown = new Rect();
        assertTrue(pending.binding.actionButton.getGlobalVisibleRect(shown) && shown.height() == pending.binding.actionButton.getHeight());
        pending.binding.selectCheckBox.performClick();
        pending.binding.actionButton.performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(main).peekNextStartedActivityForResult()) != null
                && ZenroRenAuthorizationActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));

        assertEquals(ZenroRen.ZENROREN_AUTHORIZATION, started[0].requestCode);
        assertEquals(243.8d, started[0].intent.getDoubleExtra("amount", 0), 0.001);
        assertEquals("522591303", ZenroRenParameters.getMerchantId(main));
        assertEquals("700001", ZenroRenParameters.getPurchaseNumber(main));
        assertTrue(ZenroRenParameters.getSecurityToken(main).matches("[0-9a-f]{32}"));
    }

    @Test
    public void aBillsReceiptIsPreviewedAndDownloaded() {
        MainActivity main = app.testing.BackendSession.logIn("45678912", "Clave2024");
        PendingPaymentsFragment pending = openPendingBills(main);

        // The first bill's download icon, then the dialog's Descargar.
        pending.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_download_receipt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_download_receipt_button).performClick();
        PdfPreviewDialog[] preview = new PdfPreviewDialog[1];
        waitFor(() -> (preview[0] = (PdfPreviewDialog) main.getSupportFragmentManager().findFragmentByTag("pdf_preview")) != null
                && preview[0].getView() != null
                && ((ImageView) preview[0].getView().findViewById(R.id.zoomImage)).getDrawable() != null);
        assertEquals(View.VISIBLE, preview[0].getView().getVisibility());

        // Its download writes the PDF to the device's Downloads and opens it in a viewer.
        preview[0].getView().findViewById(R.id.header_layout).performClick();
        try (Cursor downloads = main.getContentResolver().query(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), null, null, null, null)) {
            assertEquals(1, downloads.getCount());
        }
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void theUnissuedBillsIconTellsItsReceiptIsNotYetAvailable() {
        MainActivity main = app.testing.BackendSession.logIn("45678912", "Clave2024");
        PendingPaymentsFragment pending = openPendingBills(main);

        // RH-2001, the home bill not issued yet: its icon shows a note instead of the download.
        pending.binding.recyclerView.getChildAt(2).findViewById(R.id.iv_download_receipt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow note = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(note.isShowing());
        assertEquals("Tu recibo aún no está disponible", ((TextView) note.getContentView()).getText().toString());
    }

    /** Opens the Pagos tab and returns its pending-bills page once it lists the seeded user's three bills. */
    private static PendingPaymentsFragment openPendingBills(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
        PendingPaymentsFragment[] pending = new PendingPaymentsFragment[1];
        waitFor(() -> (pending[0] = CardPaymentScreenTest.pendingFragment(main)) != null && pending[0].binding.recyclerView.getChildCount() == 3);
        return pending[0];
    }

    /** Runs the main looper, letting the clock and the back end's replies move on, until done. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
