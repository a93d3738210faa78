package app.login;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity;
import com.quadevio.miclaro.view.activity.MainActivity;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log-in from the launcher, by document and password and by phone and SMS code, against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends BackendTest {

    @After
    public void release() {
        Launcher.releaseBackend();
    }

    @Test
    public void documentLogInShowsEachErrorAndTheRightPasswordOpensMain() {
        LoginActivity login = Launcher.openLogin();
        // The "Activa tu chip" icon, a remote config URL, loads from the back end.
        waitFor(() -> ((ImageView) login.findViewById(R.id.actionButton)).getDrawable() != null);
        TextView passwordError = login.findViewById(R.id.passwordErrorText);
        TextView documentError = login.findViewById(R.id.documentErrorText);

        Launcher.logIn(login, "45678912", "Clave2023");
        waitFor(() -> passwordError.getVisibility() == View.VISIBLE);
        assertEquals("La contraseña no es válida", passwordError.getText().toString());
        // A new password typed key by key clears the message once it is six characters long.
        EditText password = login.findViewById(R.id.passwordInput);
        password.setText("");
        for (char key : "Clave2024".toCharArray()) password.append(String.valueOf(key));
        assertEquals(View.GONE, passwordError.getVisibility());

        // A document with no account: the message goes under the document field, which takes the focus.
        Launcher.logIn(login, "70112233", "Clave2023");
        waitFor(() -> documentError.getVisibility() == View.VISIBLE);
        assertEquals("El usuario no se encuentra registrado", documentError.getText().toString());
        assertTrue(login.findViewById(R.id.documentNumberInput).hasFocus());

        Launcher.logIn(login, "45678912", "Clave2024");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneNumberThenSmsCodeOpensMainAndAnUnknownNumberOrAWrongCodeShowsItsMessage() {
        ByteArrayOutputStream printed = Launcher.captureBackend();
        LoginActivity login = Launcher.openLogin();
        login.findViewById(R.id.footerArea).performClick();
        waitFor(() -> login.findViewById(R.id.inputField_22e) != null);
        // A number that is no customer's line is told so (the back end answers 2), and no code is sent.
        ((EditText) login.findViewById(R.id.inputField_22e)).setText("900000001");
        float label = BackendSession.labelSize(login.findViewById(R.id.inputLayout));
        login.findViewById(R.id.submitButton).performClick();
        TextView refusal = login.findViewById(R.id.footerText_841);
        waitFor(() -> refusal.isShown() && "No encontramos una línea con ese número".contentEquals(refusal.getText()));
        // The field's label keeps its size above the number.
        assertEquals(label, BackendSession.labelSize(login.findViewById(R.id.inputLayout)), 0);
        ((EditText) login.findViewById(R.id.inputField_22e)).setText("912345678");
        login.findViewById(R.id.submitButton).performClick();
        // Granted before, so the code step asks for no permission.
        shadowOf(BackendSession.app()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Activity step = Launcher.next(login, LoginNumeroSegundoPasoActivity.class);
        String code = Launcher.sent(printed, "for sms:912345678: code ", 1);
        EditText input = step.findViewById(R.id.inputField);
        View submit = step.findViewById(R.id.submitButton);

        input.setText(code.equals("0000") ? "1111" : "0000");
        // The back end's codes have the four digits that enable the button.
        assertTrue(submit.isEnabled());
        submit.performClick();
        TextView helper = step.findViewById(R.id.helperText);
        waitFor(() -> helper.getVisibility() == View.VISIBLE);
        assertEquals("El código ingresado no es válido o ha vencido", helper.getText().toString());

        input.setText(code.substring(0, 3));
        assertFalse(submit.isEnabled());
        input.setText(code);
        submit.performClick();
        waitFor(() -> shadowOf(step).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
    }
}
