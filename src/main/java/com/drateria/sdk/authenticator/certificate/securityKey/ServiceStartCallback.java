/*
 * Receives a key reported by discovery and at once hands it to a new DeviceConnectionCallback to
 * open a smart-card connection, whose outcome reaches the given connection callback. Unlike
 * CancellableConnectionCallback it checks no cancellation signal; the activity is only passed
 * along.
 */
package com.drateria.sdk.authenticator.certificate.securityKey;

import android.app.Activity;

import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.util.Callback;

public final class ServiceStartCallback implements Callback<YubiKeyDevice> {
    public final SecurityKeyCertificateAuthenticatorService service;
    public final Activity activity;
    public final SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback callback;

    public ServiceStartCallback(
            SecurityKeyCertificateAuthenticatorService service,
            Activity activity,
            SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback callback) {
        this.service = service;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A key plugged in over USB: connect to it.
     */
    @Override
    public void invoke(YubiKeyDevice device) {
        new DeviceConnectionCallback(service, callback, device, activity).connect();
    }
}
