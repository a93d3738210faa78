/*
 * Drives one security-key authentication over an open PIV session: it registers the device with
 * the service's callback handler, checks remaining PIN tries, obtains and verifies a PIN, picks a
 * certificate matching the issuers, warns about touch on USB and then calls the service's
 * authenticateInternal. Messages to the app go through authenticationCallback on the given
 * executor. The handler holds state shared across calls, the PIN, the chosen alias and whether
 * user input is pending, so execute can return early to wait for the user and a later call reuses
 * what is stored. Failures already reported are rethrown as InterruptedException; other exceptions
 * reach handleException.
 */
package com.drateria.sdk.authenticator.certificate.securityKey;

import com.quadevio.miclaro.R;

import android.app.Activity;
import android.nfc.NfcAdapter;

import com.drateria.sdk.authenticator.certificate.CertificateAuthenticatorRequestOptions;
import timber.log.Timber;
import com.yubico.yubikit.core.Transport;
import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.application.BadResponseException;
import com.yubico.yubikit.core.application.InvalidPinException;
import com.yubico.yubikit.core.smartcard.ApduException;
import com.yubico.yubikit.piv.PivSession;
import com.yubico.yubikit.piv.Slot;
import com.yubico.yubikit.piv.TouchPolicy;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

class ServiceConnectionCallback implements SecurityKeyCertificateAuthenticatorService.OnSecurityKeyConnectionCallback {
    final SecurityKeyCertificateAuthenticatorService service;
    final Executor executor;
    final SecurityKeyCertificateAuthenticatorService.AuthenticationCallback authenticationCallback;
    /**
     * Raw list of issuer names, passed unchanged to filterCertificatesByIssuers and shown in logs
     * and messages.
     */
    final List issuers;
    final CertificateAuthenticatorRequestOptions requestOptions;

    final Activity activity;

    ServiceConnectionCallback(
            SecurityKeyCertificateAuthenticatorService service,
            Executor executor,
            SecurityKeyCertificateAuthenticatorService.AuthenticationCallback authenticationCallback,
            List issuers,
            CertificateAuthenticatorRequestOptions requestOptions,
            Activity activity) {
        this.service = service;
        this.executor = executor;
        this.authenticationCallback = authenticationCallback;
        this.issuers = issuers;
        this.requestOptions = requestOptions;
        this.activity = activity;
    }


    /**
     * A missing default NFC adapter is reported as help code 10; otherwise the adapter exists and
     * the user is asked, through SecurityKeyEnableNfcCallbackHandler, to turn NFC on. Both
     * callbacks run on the calling thread, not on an executor.
     */
    public static void checkNfcAvailability(ServiceConnectionCallback serviceConnectionCallback, SecurityKeyCertificateAuthenticatorService.AuthenticationCallback callback) {
        if (NfcAdapter.getDefaultAdapter(serviceConnectionCallback.service.mContext) == null) {
            Timber.e("NFC is not available on the device");
            callback.onAuthenticationHelp(
                    10,
                    serviceConnectionCallback.service.mContext.getString(
                            R.string.drateria_certificate_error_nfc_not_available));
        } else {
            Timber.e("NFC is not enabled");
            callback.onUserInputRequired(
                    new SecurityKeyCertificateAuthenticatorService.SecurityKeyEnableNfcCallbackHandler(
                            serviceConnectionCallback.service.mContext.getString(
                                    R.string.drateria_certificate_error_hw_unavailable)),
                    serviceConnectionCallback.service.mCallbackHandler);
        }
    }

    @Override
    public void execute(PivSession session, YubiKeyDevice device)
            throws IOException, ApduException, BadResponseException, InterruptedException {
        try {
            // Registers the device and this callback with the handler before any early return, so
            // a pending prompt stays tied to this device and flow.
            service.mCallbackHandler.setConnectedDevice(device, this);

            // A prompt is already open, so this connection does nothing more until the user
            // answers.
            if (service.mCallbackHandler.isUserInputRequested()) {
                Timber.w("Waiting for user input");
                return;
            }

            // scanned successfully
            executor.execute(() -> {
                String message = service.mContext.getString(
                        R.string.drateria_certificate_acquired_good);
                // Help code 0 tells the app the key was read.
                authenticationCallback.onAuthenticationHelp(
                        0,
                        message
                );
            });

            // check pin attempts
            if (session.getPinAttempts() <= 0) {
                // No PIN tries remain: report lockout as error 4, then throw InterruptedException,
                // which DeviceConnectionCallback swallows, so handleException adds no second
                // message.
                executor.execute(() -> {
                    String message = service.mContext.getString(
                            R.string.drateria_certificate_error_security_key_lockout);
                    authenticationCallback.onAuthenticationError(
                            4,
                            message
                    );
                });
                throw new InterruptedException("The security key is in lockout");
            }

            // pin needs to be set
            char[] securityKeyPin = service.mCallbackHandler.getSecurityKeyPin();

            // No PIN yet: mark input as requested, pick USB or NFC wording, ask the app for a PIN
            // and return; a later execute reads the PIN from the handler.
            if (securityKeyPin == null) {
                service.mCallbackHandler.requestUserInput();
                final String pinInstruction;
                if (device.getTransport() == Transport.USB) {
                    pinInstruction = service.mContext.getString(
                            R.string.drateria_certificate_authenticator_pin_instruction_usb);
                } else {
                    pinInstruction = service.mContext.getString(
                            R.string.drateria_certificate_authenticator_pin_instruction);
                }
                executor.execute(() ->
                        authenticationCallback.onUserInputRequired(
                                new SecurityKeyCertificateAuthenticatorService.SecurityTokenPinCallback(pinInstruction),
                                service.mCallbackHandler));
                return;
            }

            // pin needs to be valid
            session.verifyPin(service.mCallbackHandler.getSecurityKeyPin());

            // certificate needs to be selected
            if (service.mCallbackHandler.getCertificateAlias() == null) {
                // Runs only while no alias is stored, matching the key's certificates against the
                // requested issuers.
                List<SecurityKeyCertificate> certificates =
                        service.filterCertificatesByIssuers(session, issuers);
                // One match is used directly; zero reports error 8 and ends the flow; several ask
                // the user to choose, and execute returns whether or not the prompt was sent.
                if (certificates.size() != 1) {
                    if (certificates.isEmpty()) {
                        executor.execute(() -> {
                            String message = service.mContext.getString(
                                    R.string.drateria_certificate_error_no_certificates);
                            authenticationCallback.onAuthenticationError(
                                    8,
                                    message);
                        });
                        throw new InterruptedException(
                                "No valid certificate found for issuers=" + issuers);
                    } else {

                        // The choice prompt goes out only when requestUserInput returns true.
                        if (service.mCallbackHandler.requestUserInput()) {
                            Timber.d("Found %s certificates "
                                            + "for issuers=%s",
                                    certificates.size(),
                                    certificates);

                            executor.execute(() ->
                                    authenticationCallback.onUserInputRequired(
                                            new SecurityKeyCertificateAuthenticatorService.SecurityTokenCertificateChoiceCallback(
                                                    service.mContext.getString(
                                                            R.string.drateria_certificate_authenticator_select_certificate_description),
                                                    certificates),
                                            service.mCallbackHandler));
                        }
                        return;
                    }
                }
                Timber.d("Found security key certificate %s for issuers=%s",
                        certificates.get(0),
                        issuers);
                // Stores the single match's alias, read next for the touch check and the signing
                // call.
                service.mCallbackHandler.setCertificateAlias(certificates.get(0).getAlias());
            }

            // touch needs to be acquired for USB devices
            if (device.getTransport() == Transport.USB) {
                // If getSlotMetadata throws UnsupportedOperationException, the touch hint is
                // skipped with a warning and signing still goes ahead.
                try {
                    Slot key =
                            Slot.fromStringAlias(service.mCallbackHandler.getCertificateAlias());
                    TouchPolicy mode = session.getSlotMetadata(key).getTouchPolicy();

                    // ALWAYS or CACHED can make the key wait for a touch, so help code 4 tells the
                    // user before signing starts; NFC taps skip this check.
                    if (mode == TouchPolicy.ALWAYS || mode == TouchPolicy.CACHED) {
                        executor.execute(() -> {
                            String message = service.mContext.getString(
                                    R.string.drateria_certificate_acquire_touch);
                            authenticationCallback.onAuthenticationHelp(
                                    4, message
                            );
                        });
                    }
                } catch (UnsupportedOperationException e) {
                    Timber.w("Could not extract slot %s metadata: %s",
                            service.mCallbackHandler.getCertificateAlias(),
                            e.getMessage());
                }
            }

            // authenticate
            service.authenticateInternal(session,
                    service.mCallbackHandler.getCertificateAlias(),
                    securityKeyPin,
                    requestOptions.getSigningData(),
                    executor,
                    authenticationCallback);

        } catch (InvalidPinException e) {
            // abort after too many attempts
            if (e.getAttemptsRemaining() <= 0) {
                // A wrong PIN with no tries left reports lockout, error 4, and stops like the
                // check before the PIN prompt.
                executor.execute(() -> {
                    String message = service.mContext.getString(
                            R.string.drateria_certificate_error_security_key_lockout);
                    authenticationCallback.onAuthenticationError(
                            4,
                            message
                    );
                });
                throw new InterruptedException("The security key is in lockout");
            }

            // Otherwise, when requestUserInput allows, ask again with the NFC-wording PIN prompt
            // and report a failed attempt; either way the rethrown InterruptedException ends this
            // connection quietly.
            if (service.mCallbackHandler.requestUserInput()) {
                executor.execute(() -> {
                    authenticationCallback.onUserInputRequired(
                            new SecurityKeyCertificateAuthenticatorService.SecurityTokenPinCallback(
                                    service.mContext.getString(
                                            R.string.drateria_certificate_authenticator_pin_instruction)),
                            service.mCallbackHandler);
                    authenticationCallback.onAuthenticationFailed();
                });
            }
            throw new InterruptedException(e.getMessage());
        }
    }

    /**
     * Reached from DeviceConnectionCallback for any Exception other than InterruptedException,
     * including an error result from the connection request.
     */
    @Override
    public void handleException(Exception e) {
        // if user permission is required
        synchronized (this) {
            // Checks run under this object's lock. A missing USB permission stores the device
            // carried by the exception and asks for permission directly on the calling thread.
            if (e instanceof SecurityKeyCertificateAuthenticatorService.UsbPermissionNotGrantedException) {
                Timber.e("Usb permission is required");
                service.mCallbackHandler.setConnectedDevice(((SecurityKeyCertificateAuthenticatorService.UsbPermissionNotGrantedException) e).getDevice(), this);
                authenticationCallback.onUserInputRequired(
                        new SecurityKeyCertificateAuthenticatorService.SecurityKeyUsbPermissionCallbackHandler(),
                        service.mCallbackHandler);
                return;
            }
            // While a prompt is pending, the error is only logged and dropped.
            if (service.mCallbackHandler.isUserInputRequested()) {
                Timber.w("Waiting for user input");
                return;
            }
        }

        // Non-I/O errors, on the executor, restart input when requestUserInput allows, otherwise
        // report error 5; I/O errors give help code 2 and leave the stored PIN and alias in place.
        executor.execute(() -> {
            if (!(e instanceof IOException)) {
                Timber.e(e, "An unexpected error occurred");
                if (service.mCallbackHandler.requestUserInput()) {
                    // Clearing the alias and PIN makes the next execute ask for a PIN and choose a
                    // certificate again.
                    service.mCallbackHandler.setCertificateAlias(null);
                    service.mCallbackHandler.setSecurityKeyPin(null);
                    authenticationCallback.onUserInputRequired(
                            new SecurityKeyCertificateAuthenticatorService.SecurityTokenPinCallback(
                                    service.mContext.getString(
                                            R.string.drateria_certificate_authenticator_pin_instruction)),
                            service.mCallbackHandler);
                } else {
                    authenticationCallback.onAuthenticationError(
                            5,
                            service.mContext.getString(
                                    R.string.drateria_certificate_error_unable_to_process));
                }
                return;
            }

            Timber.w(e, "A communication error was encountered");

            authenticationCallback.onAuthenticationHelp(
                    2,
                    service.mContext.getString(
                            R.string.drateria_certificate_acquired_insufficient));
        });
    }
}
