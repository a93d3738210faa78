package app.dashboard;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.testing.BackendSession;
import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.PagoExitosoActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** An approved card payment goes through the receipt screen, which marks the bills paid at the back end. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmationScreenTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = BackendSession.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendSession.stopBackend(backend);
    }

    @Test
    public void approvedPaymentLeavesNoPendingBills() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        PendingPaymentsFragment pending = openPendingBills(main);
        waitFor(() -> pending.receiptsAdapter != null);
        // The pay button ignores taps within half a second of the last one; an earlier test's
        // looper, gone before the lock's release ran, may have left it locked.
        DebouncedClickListener.clickLocked = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pending.binding.selectCheckBox.performClick();
        pending.binding.actionButton.performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(main).peekNextStartedActivityForResult()) != null
                && started[0].intent.getDoubleExtra("amount", 0) > 0);
        shadowOf(main).getNextStartedActivityForResult();

        // The payment screen hands back the gateway's approval as JSON.
        String approval = "{\"header\":{\"ecoreTransactionDate\":" + System.currentTimeMillis() + "},"
                + "\"dataMap\":{\"ACTION_CODE\":\"000\",\"ACTION_DESCRIPTION\":\"Aprobado y completado con exito\","
                + "\"AMOUNT\":\"243.80\",\"BRAND\":\"visa\",\"CARD\":\"411111******1111\",\"VAULT_BLOCK\":\"\"}}";
        shadowOf(main).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent().putExtra("keySuccess", approval));
        Intent receipt = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PagoExitosoActivity.class.getName(), receipt.getComponent().getClassName());
        PagoExitosoActivity paid = Robolectric.buildActivity(PagoExitosoActivity.class, receipt).setup().get();
        // Once the back end registers the payment, the receipt shows its order number.
        TextView order = paid.findViewById(R.id.label_fourteen);
        waitFor(() -> receipt.getStringExtra("nroOrden").equals(order.getText().toString()));

        // The three bills were paid: the payments tab, opened again, shows its no-bills message.
        PendingPaymentsFragment reloaded = openPendingBills(BackendSession.reopen());
        waitFor(() -> reloaded.binding.secondScrollView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, reloaded.binding.scrollView.getVisibility());
    }

    private static PendingPaymentsFragment openPendingBills(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        navigation.setSelectedItemId(R.id.navigation_mis_consultas_pagos);
        waitFor(() -> pendingFragment(main) != null);
        return pendingFragment(main);
    }

    private static PendingPaymentsFragment pendingFragment(MainActivity main) {
        Fragment payments = main.getSupportFragmentManager().findFragmentByTag("ConsultasPagosFragment");
        if (payments == null) {
            return null;
        }
        for (Fragment page : payments.getChildFragmentManager().getFragments()) {
            if (page instanceof PendingPaymentsFragment) {
                return (PendingPaymentsFragment) page;
            }
        }
        return null;
    }
}
