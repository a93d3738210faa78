package com.quadevio.miclaro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fingerprint capture screen: without a valid SDK licence the capture ends on the error screen. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintCheckScreenTest {

    @Test
    public void captureWithoutALicenceOpensTheErrorScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EscaneoHuellaRecomendacionActivity.class)
                .putExtra("tipoDocumento", "002")
                .putExtra("nroDocumento", "45678912")
                .putExtra("dedo", "0102");
        EscaneoHuellaRecomendacionActivity screen =
                Robolectric.buildActivity(EscaneoHuellaRecomendacionActivity.class, intent).setup().get();

        screen.binding.secondButton.performClick();

        // The licence failure opens the error screen; the click then still asks for the camera
        // permission, whose request is the last activity started.
        assertEquals(1, screen.errorFlag);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(screen).getNextStartedActivity().getAction());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BiometriaErrorGenericoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
