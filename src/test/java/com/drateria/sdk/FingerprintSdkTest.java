package com.drateria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.drateria.sdk.authenticator.pin.LocalPinCredentialManager;
import com.drateria.sdk.core.credential.pin.PinCredentialManager;
import com.drateria.sdk.fourf.VeridiumSDKFourFInitializer;
import com.drateria.sdk.licensing.exception.LicenseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintSdkTest {

    /** The licence check stays in force: no licence string initialises the SDK. */
    @Test
    public void initWithLicenceFailsWithLicenseException() {
        Context context = RuntimeEnvironment.getApplication();
        assertThrows(LicenseException.class,
                () -> VeridiumSDK.init(context, "SDK-LICENCE", new VeridiumSDKFourFInitializer()));
        assertThrows(LicenseException.class, VeridiumSDK::getSingleton);
    }

    /** A correct PIN verifies; each wrong one counts a try, and after five the PIN is locked. */
    @Test
    public void pinVerifyCountsDownWrongTries() {
        PinCredentialManager manager = new LocalPinCredentialManager(RuntimeEnvironment.getApplication());
        assertEquals(0, manager.enroll("PIN", "4821", null));
        assertEquals(PinCredentialManager.STATUS_SUCCESS, manager.verify("PIN", "4821"));
        for (int i = 0; i < 5; i++) {
            assertEquals(PinCredentialManager.STATUS_OPERATION_DENIED, manager.verify("PIN", "0000"));
        }
        assertEquals(PinCredentialManager.STATUS_LOCKOUT, manager.verify("PIN", "4821"));
    }
}
