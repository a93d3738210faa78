package backend;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.HelpCenterFragment;
import app.dashboard.HelpFragment;
import app.dashboard.ProfileFragment;
import app.dashboard.SettingsFragment;
import app.testing.BackendSession;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.MainActivity;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "Más" tab after a log-in: each menu item opens its screen, and the help center's suggestion reaches the back end. */
@RunWith(RobolectricTestRunner.class)
public class MasMenuScreenTest {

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
    }
}
