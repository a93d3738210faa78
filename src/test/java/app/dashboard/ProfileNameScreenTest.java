package app.dashboard;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.presentation.AppSession;
import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The name edited on the profile is kept by the back end and shown again after the next log-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNameScreenTest extends BackendTest {

    @Test
    public void editedNameIsShownAfterTheNextLogIn() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        ProfileFragment profile = openProfile(main, "Lucía");
        // The name dialog draws on its own background and its Cancelar closes it.
        profile.binding.titleText.performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertNotNull(((ViewGroup) cancelled.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        assertNotNull(BackendSession.shownText(cancelled.getWindow().getDecorView(), "Cancelar"));
        cancelled.findViewById(R.id.cancelBtn).performClick();
        assertFalse(cancelled.isShowing());
        profile.binding.titleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A name of more than 16 characters keeps its first 16.
        ((EditText) dialog.findViewById(R.id.etNombre)).setText("Maximilianoandres");
        assertEquals("Maximilianoandre", ((EditText) dialog.findViewById(R.id.etNombre)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etNombre)).setText("Lucha");
        dialog.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> "Lucha".equals(profile.binding.statusText.getText().toString()));
        // The back arrow, labelled as such, returns to the menu.
        assertEquals("Volver", profile.binding.iconView.getContentDescription());
        profile.binding.iconView.performClick();
        waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ProfileFragment));

        ProfileFragment again = openProfile(BackendSession.logIn(BackendSession.logOut(main), "45678912", "Clave2024"), "Lucha");
        assertEquals("Lucha", again.binding.statusText.getText().toString());
    }

    /** Opens the profile by the Más tab's Perfil row once the home screen has loaded the customer's name and plan from the back end. */
    private static ProfileFragment openProfile(MainActivity main, String name) {
        AppSession session = new AppSession(BackendSession.app().getAppComponent().sessionStorage());
        // The name is sent with the document of the line's plan, which the home loads after the name.
        waitFor(() -> name.equals(session.getEmail()) && session.getPostPago() != null);
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.rvMenu) != null && ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildAt(0).findViewById(R.id.item_root).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ProfileFragment
                && ((ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).binding != null);
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The Full offer that the profile opens, recreated by the system (a rotation), asks for its validation again. */
    @Test
    public void theFullOfferRecreatedAsksForItsValidationAgain() {
        LoginActivity login = Launcher.openLogin();
        Launcher.logIn(login, "45678912", "Clave2024");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, BackendSession.startedIntent(login, MainActivity.class)).setup();
        // The name is the one the back end keeps, which another case here may have changed.
        android.widget.TextView hello = main.get().findViewById(R.id.titleLabel);
        waitFor(() -> hello.getText().toString().startsWith("Hola, "));
        // As the profile's Full card opens it, with the card's promotion code.
        openProfile(main.get(), hello.getText().toString().substring(6)).openFragment(FullClaroFragment.newInstance("PROMO-FULL"), "FullClaroFragment", false);
        waitFor(() -> BackendSession.shows(main.get(), "Eres cliente Full"));
        main.recreate();
        FullClaroFragment offer = (FullClaroFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FullClaroFragment).findFirst().get();
        waitFor(() -> offer.binding != null && "Eres cliente Full".contentEquals(offer.binding.detailSix.getText()));
    }
}
