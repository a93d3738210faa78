package backend;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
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
import com.quadevio.miclaro.view.activity.EncuestaActivity;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;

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
        // The survey screen, which the main screen and the home open for a passed intercept (the survey SDK's stand-in passes none), is declared.
        assertNotNull(main.getPackageManager().resolveActivity(new Intent(main, EncuestaActivity.class), 0));
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.rvMenu) != null
                && ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() == 6);
        RecyclerView rows = main.findViewById(R.id.rvMenu);
        // The rows' descriptions read on the white menu (a light grey, the inbox's read rows, would fade them out).
        assertTrue(Color.luminance(((TextView) rows.getChildAt(0).findViewById(R.id.description)).getCurrentTextColor()) < 0.5f);
        Class<?>[] screens = {ProfileFragment.class, SettingsFragment.class, HelpFragment.class, HelpCenterFragment.class};
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).findViewById(R.id.item_root).performClick();
            Class<?> screen = screens[i];
            waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fragment)));
        }
        // Atención de reclamos opens the back end's page for it.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.claimsButton).performClick();
        assertEquals("https://web.service.example/atencion-de-reclamos", shadowOf(main).getNextStartedActivity().getDataString());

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

        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_mis_consultas_pagos).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ConsultasPagosFragment") != null);
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.btnLogout) != null && main.findViewById(R.id.btnLogout).isShown());
        // Mis operaciones, from the menu shown anew, opens the back end's page for the section the app asks for.
        RecyclerView menu = main.findViewById(R.id.rvMenu);
        waitFor(() -> menu.getChildCount() == 6);
        menu.getChildAt(4).findViewById(R.id.item_root).performClick();
        assertTrue(BackendSession.startedBy(main, WebviewActivity.class).getIntent().getStringExtra("url").startsWith("https://web.service.example/mis-operaciones?"));

        // Leaving the notification settings with a change asks first: on the dialog's own background, its two choices only.
        menu.getChildAt(1).findViewById(R.id.item_root).performClick();
        waitFor(() -> main.findViewById(R.id.btnSecurityNotificationsSettings) != null);
        main.findViewById(R.id.btnSecurityNotificationsSettings).performClick();
        waitFor(() -> main.findViewById(R.id.group_checkbox) != null && main.findViewById(R.id.group_checkbox).isShown());
        main.findViewById(R.id.group_checkbox).performClick();
        main.findViewById(R.id.listIcon).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertNotNull(((ViewGroup) leave.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        assertNull(BackendSession.shownText(leave.getWindow().getDecorView(), "Aceptar"));
        leave.findViewById(R.id.options).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SettingsFragment);

        // Log-out from the menu, confirmed in its dialog, starts a new task at the splash (full session) or the log-in.
        // What the main screen started before (a new device's Google user data screen) is left behind.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btnLogout).performClick();
        assertNotNull(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogoutAccept).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(Set.of(SplashScreenActivity.class.getName(), LoginActivity.class.getName()).contains(next.getComponent().getClassName()));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
