package com.drateria.sdk.authenticator.certificate.securityKey;

import android.app.Activity;

import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.util.Callback;

/**
 * Binds the connection callback to one specific YubiKeyDevice, together with the service and
 * activity. Every field is public, final, and set only in the constructor.
 */
public final class DeviceConnectionCallback implements Callback {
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
}
