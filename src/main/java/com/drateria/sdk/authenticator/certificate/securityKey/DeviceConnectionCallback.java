package com.drateria.sdk.authenticator.certificate.securityKey;

import android.app.Activity;

import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.smartcard.SmartCardConnection;
import com.yubico.yubikit.core.util.Callback;
import com.yubico.yubikit.core.util.Result;
import com.yubico.yubikit.piv.PivSession;

import java.io.IOException;

/**
 * Binds the connection callback to one specific YubiKeyDevice, together with the service and
 * activity. Every field is public, final, and set only in the constructor.
 */
public final class DeviceConnectionCallback implements Callback<Result<SmartCardConnection, IOException>> {
    public final SecurityKeyCertificateAuthenticatorService service;
    public final SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback callback;
    public final YubiKeyDevice device;
    public final Activity activity;


    public DeviceConnectionCallback(
            SecurityKeyCertificateAuthenticatorService service,
            SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback callback,
            YubiKeyDevice device,
            Activity activity) {
        this.service = service;
        this.callback = callback;
        this.device = device;
        this.activity = activity;
    }

    /**
     * Opens the key's smart-card connection; the result comes to invoke.
     */
    public void connect() {
        device.requestConnection(SmartCardConnection.class, this);
    }

    /**
     * Runs the connection callback on a PIV session. An InterruptedException from it ends the step,
     * its outcome already reported; any other failure goes to its handleException.
     */
    @Override
    public void invoke(Result<SmartCardConnection, IOException> result) {
        try (SmartCardConnection connection = result.getValue()) {
            callback.execute(new PivSession(connection), device);
        } catch (InterruptedException e) {
            // the step ended and reported why
        } catch (Exception e) {
            callback.handleException(e);
        }
    }
}
