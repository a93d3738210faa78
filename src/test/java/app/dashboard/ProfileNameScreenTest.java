package app.dashboard;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import app.presentation.AppSession;
import app.testing.BackendSession;
import backend.BackendServer;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The name edited on the profile is kept by the back end and shown again after the next log-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNameScreenTest {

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
    public void editedNameIsShownAfterTheNextLogIn() {
        ProfileFragment profile = openProfile(BackendSession.logIn("45678912", "Clave2024"), "Lucía");
        profile.binding.titleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNombre)).setText("Lucha");
        dialog.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> "Lucha".equals(profile.binding.statusText.getText().toString()));

        ProfileFragment again = openProfile(BackendSession.logIn("45678912", "Clave2024"), "Lucha");
        assertEquals("Lucha", again.binding.statusText.getText().toString());
    }

    /** Opens the profile once the home screen has loaded the customer's name and plan from the back end. */
    private static ProfileFragment openProfile(MainActivity main, String name) {
        AppSession session = new AppSession(BackendSession.app().getAppComponent().sessionStorage());
        // The name is sent with the document of the line's plan, which the home loads after the name.
        waitFor(() -> name.equals(session.getEmail()) && session.getPostPago() != null);
        ProfileFragment profile = ProfileFragment.newInstance();
        main.showFragment(profile);
        waitFor(() -> profile.binding != null);
        return profile;
    }
}
