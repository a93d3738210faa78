package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import app.presenter.contract.SessionStorage;
import app.testing.BackendSession;
import app.testing.BackendTest;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session a log-in from the launcher makes, against the replacement back end: the user's home after it. */
@RunWith(RobolectricTestRunner.class)
public class SessionAfterLogInTest extends BackendTest {

    @Test
    public void documentLogInOpensTheUsersHome() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        assertTrue(main.getIntent().getBooleanExtra("login", false));

        // The home greets the user and lists her lines; the session keeps the full log-in.
        BackendSession.waitFor(() -> BackendSession.shows(main, "Hola, Lucía") && BackendSession.shows(main, "Chip de mamá"));
        SessionStorage session = BackendSession.app().getAppComponent().sessionStorage();
        assertTrue(session.getUser().isSesionFull());
        assertEquals("45678912", session.getUser().getNumDocumento());
        assertEquals(ViewUtils.MODE_FULL, ViewUtils.getLoginMode(main));
        // The main screen's one-time migration stored the version it compares against.
        assertEquals("6.4.3", session.getKeyVersionSaved());
    }

    @Test
    public void prepaidPhoneNumberThenSmsCodeOpensItsHome() {
        MainActivity main = BackendSession.logInByNumber("956781234");
        // The prepaid line's home shows its balance, with no payments tab.
        BackendSession.waitFor(() -> BackendSession.shows(main, "S/ 3.20"));
        assertEquals(R.id.navigation_home, main.getBottomNavigation().getSelectedItemId());
        MenuItem payments = main.getBottomNavigation().getMenu().findItem(R.id.navigation_mis_consultas_pagos);
        assertTrue(payments == null || !payments.isVisible());
    }

    @Test
    public void postpaidLineBackAtHomeShowsItsUnreadCountOnTheHomeTab() {
        MainActivity main = BackendSession.logInByNumber("987654321");
        BackendSession.waitFor(() -> BackendSession.shows(main, "Tienes recibos vencidos de 987654321"));
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        BackendSession.waitFor(() -> main.findViewById(R.id.btnLogout) != null && main.findViewById(R.id.btnLogout).isShown());
        // Back at home the line is reloaded, and its tab shows the line's two unread notifications.
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_home).performClick();
        BackendSession.waitFor(() -> main.getBottomNavigation().getBadge(R.id.navigation_home) != null
                && main.getBottomNavigation().getBadge(R.id.navigation_home).getNumber() == 2);
    }
}
