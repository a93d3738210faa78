package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.BackendSession;
import app.testing.BackendTest;

import com.quadevio.miclaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing the password from the profile: the current one is checked, then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class CambiaContrasenaScreenTest extends BackendTest {

    @Test
    public void newPasswordReplacesTheOldOne() {
        MainActivity main = BackendSession.logIn("45678912", "Clave2024");
        // Más, its Perfil row, then the profile's "Cambiar contraseña".
        main.findViewById(R.id.bottomNavigation).findViewById(R.id.navigation_more).performClick();
        waitFor(() -> main.findViewById(R.id.rvMenu) != null && ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.rvMenu)).getChildAt(0).findViewById(R.id.item_root).performClick();
        waitFor(() -> main.findViewById(R.id.hintText) != null && main.findViewById(R.id.hintText).isShown());
        main.findViewById(R.id.hintText).performClick();
        CambiaContrasenaActivity screen = BackendSession.startedBy(main, CambiaContrasenaActivity.class);
        screen.binding.firstInput.setText("Clave2024");
        screen.binding.secondInput.setText("Nueva2025x");
        screen.binding.thirdInput.setText("Nueva2025");
        float label = BackendSession.labelSize(screen.binding.secondInputLayout);
        // A confirmation that differs only in letter case does not match either.
        screen.binding.thirdInput.setText("nueva2025x");
        assertEquals(View.VISIBLE, screen.binding.label5.getVisibility());
        screen.binding.thirdInput.setText("Nueva2025x");
        // Once the confirmation matches, its label keeps the size it had while it did not.
        assertEquals(label, BackendSession.labelSize(screen.binding.secondInputLayout), 0);
        screen.binding.button.performClick();
        // The success screen's close returns to the profile, from which the user logs out and in with the new password.
        BackendSession.startedBy(screen, SuccessfulCambioContrasenaActivity.class).findViewById(R.id.closeButton).performClick();
        MainActivity again = BackendSession.logIn(BackendSession.logOut(main), "45678912", "Nueva2025x");
        assertEquals(MainActivity.class, again.getClass());
    }
}
