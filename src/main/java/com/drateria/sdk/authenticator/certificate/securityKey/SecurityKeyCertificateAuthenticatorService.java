package com.drateria.sdk.authenticator.certificate.securityKey;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;

import com.drateria.sdk.authenticator.certificate.CertificateAuthenticatorRequestOptions;
import com.yubico.yubikit.android.YubiKitManager;
import com.yubico.yubikit.android.transport.nfc.NfcConfiguration;
import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;
import com.yubico.yubikit.android.transport.usb.UsbConfiguration;
import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.application.BadResponseException;
import com.yubico.yubikit.core.smartcard.ApduException;
import com.yubico.yubikit.piv.KeyType;
import com.yubico.yubikit.piv.PivSession;
import com.yubico.yubikit.piv.Slot;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Finds a security key over USB or NFC and signs the request's data with a PIV certificate's key,
 * step by step through ServiceConnectionCallback; the PIN and the certificate chosen by the user
 * are kept in mCallbackHandler between connections.
 */
public class SecurityKeyCertificateAuthenticatorService {

    private static final Slot[] CERTIFICATE_SLOTS = {Slot.AUTHENTICATION, Slot.SIGNATURE, Slot.KEY_MANAGEMENT, Slot.CARD_AUTH};

    final Context mContext;
    final CallbackHandler mCallbackHandler = new CallbackHandler();
    private final YubiKitManager mYubiKitManager;

    public SecurityKeyCertificateAuthenticatorService(Context context) {
        mContext = context;
        mYubiKitManager = new YubiKitManager(context);
    }

    public interface OnSecurityKeyConnectionCallback {
        void execute(PivSession session, YubiKeyDevice device)
                throws IOException, ApduException, BadResponseException, InterruptedException;

        void handleException(Exception e);
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        }

        public void onAuthenticationFailed() {
        }

        public void onAuthenticationSucceeded(byte[] signedData, String algorithm, byte[] certificate) {
        }

        /**
         * The flow waits for the user; answer through the handler.
         */
        public void onUserInputRequired(UserInputRequest request, CallbackHandler handler) {
        }
    }

    /**
     * What the user is asked for, with the text to show.
     */
    public abstract static class UserInputRequest {
        private final String mMessage;

        UserInputRequest(String message) {
            mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    public static final class SecurityTokenPinCallback extends UserInputRequest {
        public SecurityTokenPinCallback(String instruction) {
            super(instruction);
        }
    }

    public static final class SecurityTokenCertificateChoiceCallback extends UserInputRequest {
        private final List<SecurityKeyCertificate> mCertificates;

        public SecurityTokenCertificateChoiceCallback(String description, List<SecurityKeyCertificate> certificates) {
            super(description);
            mCertificates = certificates;
        }

        public List<SecurityKeyCertificate> getCertificates() {
            return mCertificates;
        }
    }

    public static final class SecurityKeyEnableNfcCallbackHandler extends UserInputRequest {
        public SecurityKeyEnableNfcCallbackHandler(String message) {
            super(message);
        }
    }

    public static final class SecurityKeyUsbPermissionCallbackHandler extends UserInputRequest {
        public SecurityKeyUsbPermissionCallbackHandler() {
            super(null);
        }
    }

    public static final class UsbPermissionNotGrantedException extends Exception {
        private final transient YubiKeyDevice mDevice;

        public UsbPermissionNotGrantedException(YubiKeyDevice device) {
            super("USB permission not granted");
            mDevice = device;
        }

        public YubiKeyDevice getDevice() {
            return mDevice;
        }
    }

    /**
     * The state kept between connections: the key last connected, whether the user is being asked,
     * the PIN and the chosen certificate's alias. Answering resumes the flow on the connected key.
     */
    public static final class CallbackHandler {
        private YubiKeyDevice mDevice;
        private ServiceConnectionCallback mConnectionCallback;
        private boolean mUserInputRequested;
        private char[] mSecurityKeyPin;
        private String mCertificateAlias;

        synchronized void setConnectedDevice(YubiKeyDevice device, ServiceConnectionCallback callback) {
            mDevice = device;
            mConnectionCallback = callback;
        }

        synchronized boolean isUserInputRequested() {
            return mUserInputRequested;
        }

        /**
         * @return false if the user is already being asked
         */
        synchronized boolean requestUserInput() {
            if (mUserInputRequested) {
                return false;
            }
            mUserInputRequested = true;
            return true;
        }

        synchronized char[] getSecurityKeyPin() {
            return mSecurityKeyPin;
        }

        synchronized void setSecurityKeyPin(char[] pin) {
            mSecurityKeyPin = pin;
        }

        synchronized String getCertificateAlias() {
            return mCertificateAlias;
        }

        synchronized void setCertificateAlias(String alias) {
            mCertificateAlias = alias;
        }

        public void providePin(char[] pin) {
            setSecurityKeyPin(pin);
            resume();
        }

        public void chooseCertificate(String alias) {
            setCertificateAlias(alias);
            resume();
        }

        private void resume() {
            YubiKeyDevice device;
            ServiceConnectionCallback callback;
            synchronized (this) {
                mUserInputRequested = false;
                device = mDevice;
                callback = mConnectionCallback;
            }
            if (device != null && callback != null) {
                new DeviceConnectionCallback(callback.service, callback, device, callback.activity).connect();
            }
        }
    }

    /**
     * Listens for a key over USB and NFC until the signal is cancelled.
     */
    public void authenticate(Activity activity, CertificateAuthenticatorRequestOptions requestOptions,
                             CancellationSignal cancellationSignal, Executor executor, AuthenticationCallback callback) {
        ServiceConnectionCallback connectionCallback = new ServiceConnectionCallback(
                this, executor, callback, requestOptions.getIssuers(), requestOptions, activity);
        mYubiKitManager.startUsbDiscovery(new UsbConfiguration(), new ServiceStartCallback(this, activity, connectionCallback));
        try {
            mYubiKitManager.startNfcDiscovery(new NfcConfiguration(), activity,
                    new CancellableConnectionCallback(this, cancellationSignal, activity, connectionCallback));
        } catch (NfcNotAvailable e) {
            ServiceConnectionCallback.checkNfcAvailability(connectionCallback, callback);
        }
        cancellationSignal.setOnCancelListener(() -> {
            mYubiKitManager.stopUsbDiscovery();
            mYubiKitManager.stopNfcDiscovery(activity);
        });
    }

    /**
     * The key's certificates whose issuer is one of the given ones (any, with none given).
     */
    List<SecurityKeyCertificate> filterCertificatesByIssuers(PivSession session, List issuers)
            throws IOException, BadResponseException {
        List<SecurityKeyCertificate> result = new ArrayList<>();
        for (Slot slot : CERTIFICATE_SLOTS) {
            X509Certificate certificate;
            try {
                certificate = session.getCertificate(slot);
            } catch (ApduException e) {
                continue;
            }
            String issuer = certificate.getIssuerX500Principal().getName();
            if (issuers == null || issuers.isEmpty() || issuers.contains(issuer)) {
                result.add(SecurityKeyCertificate.from(mContext.getResources(), slot, certificate));
            }
        }
        return result;
    }

    /**
     * Signs the data with the key of the certificate under the alias (a slot alias such as "9a").
     */
    void authenticateInternal(PivSession session, String alias, char[] pin, byte[] data, Executor executor,
                              AuthenticationCallback callback)
            throws IOException, ApduException, BadResponseException {
        Slot slot = Slot.fromStringAlias(alias);
        X509Certificate certificate = session.getCertificate(slot);
        KeyType keyType = KeyType.fromKey(certificate.getPublicKey());
        String algorithm = keyType.params.algorithm == KeyType.Algorithm.RSA ? "SHA256withRSA" : "SHA256withECDSA";
        try {
            byte[] signature = session.sign(slot, keyType, data, Signature.getInstance(algorithm));
            byte[] encoded = certificate.getEncoded();
            executor.execute(() -> callback.onAuthenticationSucceeded(signature, algorithm, encoded));
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            throw new BadResponseException(e.getMessage());
        }
    }
}
