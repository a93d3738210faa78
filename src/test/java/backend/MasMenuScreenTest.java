package backend;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.HelpCenterFragment;
import app.dashboard.HelpFragment;
import app.dashboard.ProfileFragment;
import app.dashboard.SettingsFragment;
import app.testing.BackendSession;
import app.testing.BackendTest;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "Más" tab after a log-in: each menu item opens its screen, the help center's suggestion and fault report reach the back end, and log-out leaves for a new task. */
@RunWith(RobolectricTestRunner.class)
public class MasMenuScreenTest extends BackendTest {

    @Test
    public void menuItemsOpenTheirScreensAndASuggestionIsSent() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.rvMenu) != null
                && ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() == 6);
        RecyclerView rows = main.findViewById(R.id.rvMenu);
        Class<?>[] screens = {ProfileFragment.class, SettingsFragment.class, HelpFragment.class, HelpCenterFragment.class};
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).findViewById(R.id.item_root).performClick();
            Class<?> screen = screens[i];
            waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment)));
        }

        main.findViewById(R.id.suggestionButton).performClick();
        waitFor(() -> main.findViewById(R.id.sendSuggestionButton) != null);
        main.findViewById(R.id.sendSuggestionButton).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("El campo de texto comentario no puede estar vacio",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertTrue(backend.store.feedback.isEmpty());

        refused.dismiss();
        ((EditText) main.findViewById(R.id.suggestionInput)).setText("Quisiera ver mis consumos por día");
        main.findViewById(R.id.sendSuggestionButton).performClick();
        waitFor(() -> backend.store.feedback.size() == 1);
        assertEquals("sugerencia", backend.store.feedback.get(0).get("tipo").getAsString());

        // The form returns to the help center, whose fault report is sent with the chosen fault's code.
        waitFor(() -> main.findViewById(R.id.sendSuggestionButton) == null && main.findViewById(R.id.reportButton) != null);
        main.findViewById(R.id.reportButton).performClick();
        waitFor(() -> main.findViewById(R.id.reportInput) != null && main.findViewById(R.id.reportInput).isShown());
        ((EditText) main.findViewById(R.id.reportInput)).setText("No tengo señal en casa");
        main.findViewById(R.id.sendReportButton).performClick();
        waitFor(() -> backend.store.feedback.size() == 2);
        assertEquals("falla", backend.store.feedback.get(1).get("tipo").getAsString());
        assertTrue(backend.store.feedback.get(1).get("message").getAsString().endsWith("*No tengo señal en casa"));

        // Log-out from the menu, confirmed in its dialog, starts a new task at the splash (full session) or the log-in.
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_mis_consultas_pagos).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ConsultasPagosFragment") != null);
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.btnLogout) != null && main.findViewById(R.id.btnLogout).isShown());
        // What the main screen started before (a new device's Google user data screen) is left behind.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogoutAccept).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(Set.of(SplashScreenActivity.class.getName(), LoginActivity.class.getName()).contains(next.getComponent().getClassName()));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
