/*
 * Receives a key found by discovery and, unless the shared CancellationSignal is cancelled, hands
 * it to a new DeviceConnectionCallback to open a smart-card connection. The service, activity and
 * connection callback are only passed along; the callback's execute or handleException later gets
 * the outcome.
 */
package com.drateria.sdk.authenticator.certificate.securityKey;

import android.app.Activity;
import android.os.CancellationSignal;

import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.util.Callback;

public final class CancellableConnectionCallback implements Callback<YubiKeyDevice> {
    public final SecurityKeyCertificateAuthenticatorService service;
    public final CancellationSignal cancellationSignal;
    public final Activity activity;
    public final SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback callback;

    public CancellableConnectionCallback(
            SecurityKeyCertificateAuthenticatorService service,
            CancellationSignal cancellationSignal,
            Activity activity,
            SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback callback) {
        this.service = service;
        this.cancellationSignal = cancellationSignal;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A key tapped over NFC: connect to it, unless the authentication was cancelled.
     */
    @Override
    public void invoke(YubiKeyDevice device) {
        // A device arriving after cancellation is dropped, and no callback hears of it.
        if (!cancellationSignal.isCanceled()) {
            new DeviceConnectionCallback(service, callback, device, activity).connect();
        }
    }
}
