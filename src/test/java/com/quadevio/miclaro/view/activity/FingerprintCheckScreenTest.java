package com.quadevio.miclaro.view.activity;

import static app.testing.BackendSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.testing.BackendSession;
import app.testing.BackendTest;
import app.testing.Launcher;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Password recovery of a user whose identity the back end checks by fingerprint: after the SMS code
 * the user picks one of the best fingers on file, and the capture, refused by the SDK's licence,
 * ends on the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintCheckScreenTest extends BackendTest {

    @Test
    public void recoveryOffersTheBestFingersAndEndsOnTheLicenceError() {
        LoginActivity login = Launcher.openLogin();
        login.findViewById(com.quadevio.miclaro.R.id.forgotPasswordButton).performClick();
        RecuperarClaveActivity recover = (RecuperarClaveActivity) Launcher.next(login, RecuperarClaveActivity.class);
        waitFor(() -> recover.documentsLoaded);
        shadowOf(Looper.getMainLooper()).idle();
        recover.binding.inputEdit.setText("41236587");
        // The user's one phone is offered as the code's destination.
        waitFor(() -> recover.binding.button.isEnabled());
        recover.binding.button.performClick();
        Intent codeStep = shadowOf(recover).getNextStartedActivity();

        ByteArrayOutputStream printed = Launcher.captureBackend();
        VerificarSMSActivity verify;
        String code;
        try {
            shadowOf(BackendSession.app()).grantPermissions(Manifest.permission.RECEIVE_SMS);
            verify = Robolectric.buildActivity(VerificarSMSActivity.class, codeStep).setup().get();
            code = Launcher.sent(printed, "for 002-41236587: code ", 1);
        } finally {
            Launcher.releaseBackend();
        }
        // The countdown runs on a real-time Timer: "00:59" stands for one second only, which a busy machine can miss.
        waitFor(() -> verify.binding.timerText.getText().toString().matches("00:[1-5]\\d"));
        verify.binding.codeInput.setText(code);
        verify.binding.submitButton.performClick();
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent fingers = shadowOf(verify).getNextStartedActivity();
        assertEquals(EscaneoHuellaActivity.class.getName(), fingers.getComponent().getClassName());

        EscaneoHuellaActivity choose = Robolectric.buildActivity(EscaneoHuellaActivity.class, fingers).setup().get();
        assertEquals("Dedo pulgar derecho", choose.binding.optionOne.getText().toString());
        assertEquals("Dedo medio izquierdo", choose.binding.optionTwo.getText().toString());
        choose.binding.rightLayout.performClick();
        choose.binding.submitButton.performClick();
        Intent capture = shadowOf(choose).getNextStartedActivity();
        assertEquals("0203", capture.getStringExtra("dedo"));

        EscaneoHuellaRecomendacionActivity scan =
                Robolectric.buildActivity(EscaneoHuellaRecomendacionActivity.class, capture).setup().get();
        scan.binding.secondButton.performClick();
        // The licence refusal opens the error screen; the click then still asks for the camera.
        assertEquals(1, scan.errorFlag);
        Intent started;
        do {
            started = shadowOf(scan).getNextStartedActivity();
        } while (!BiometriaErrorGenericoActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        BiometriaErrorGenericoActivity error =
                Robolectric.buildActivity(BiometriaErrorGenericoActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, error.binding.rightPanel.getVisibility());
        assertEquals(View.GONE, error.binding.leftPanel.getVisibility());
        assertEquals("El servicio no está disponible en este momento.", error.binding.labelTwo.getText().toString());
        error.binding.primaryButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }
}
