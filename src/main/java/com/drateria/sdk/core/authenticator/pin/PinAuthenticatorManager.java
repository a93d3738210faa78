/*
 * Wraps a PinCredentialManager as an AuthenticatorManager. Enrollment and verification run on
 * Task.BACKGROUND_EXECUTOR, and their integer status codes become either a successful Task<Void>
 * or a PinCredentialException. Registration checks pass straight through to the credential manager
 * on the caller's thread, and isAvailable reports true unconditionally. Instances come only from
 * the static from factory.
 */
package com.drateria.sdk.core.authenticator.pin;

import android.content.Context;

import com.drateria.sdk.core.authenticator.AuthenticatorManager;
import com.drateria.sdk.core.credential.pin.PinCredentialException;
import com.drateria.sdk.core.credential.pin.PinCredentialManager;
import com.drateria.sdk.task.Task;

public final class PinAuthenticatorManager implements AuthenticatorManager {

    private final Context mContext;
    private final PinCredentialManager mCredentialManager;

    private PinAuthenticatorManager(Context context, PinCredentialManager credentialManager) {
        mContext = context;
        mCredentialManager = credentialManager;
    }

    public static PinAuthenticatorManager from(
            Context context, PinCredentialManager credentialManager) {
        return new PinAuthenticatorManager(context, credentialManager);
    }

    /**
     * Passing null as oldPin means the credential manager registers or overrides the PIN for this
     * alias without checking a current one. The status mapping is as follows. SUCCESS completes
     * the task with null. DENIED and LOCKOUT map to their matching error codes. Every other value
     * falls to default, for example STATUS_ILLEGAL_ARGUMENT (2) or STATUS_LOCKOUT_PERMANENTLY (5),
     * and fails the task with ERROR_GENERIC_FAILURE.
     */
    public Task<Void> enroll(final String alias,final String pin) {
        return Task.call(
                () -> {
                    final int result = mCredentialManager.enroll(alias,pin, null);

                    switch (result) {
                        case PinCredentialManager.STATUS_SUCCESS:
                            return null;
                        case PinCredentialManager.STATUS_OPERATION_DENIED:
                            throw new PinCredentialException(PinCredentialException.ERROR_OPERATION_DENIED);
                        case PinCredentialManager.STATUS_LOCKOUT:
                            throw new PinCredentialException(PinCredentialException.ERROR_LOCKOUT);
                        case PinCredentialManager.STATUS_GENERIC_FAILURE:
                        default:
                            throw new PinCredentialException(PinCredentialException.ERROR_GENERIC_FAILURE);
                    }
                }, Task.BACKGROUND_EXECUTOR);
    }

    @Override
    public boolean isRegistered() {
        return mCredentialManager.isRegistered();
    }

    /**
     * Uses the same status-to-exception mapping as enroll, so a permanent lockout here also
     * surfaces as ERROR_GENERIC_FAILURE, not ERROR_LOCKOUT.
     */
    public Task<Void> verify(final String alias,final String pin) {
        return Task.call(
                () -> {
                    final int result = mCredentialManager.verify(alias, pin);

                    switch (result) {
                        case PinCredentialManager.STATUS_SUCCESS:
                            return null;
                        case PinCredentialManager.STATUS_OPERATION_DENIED:
                            throw new PinCredentialException(PinCredentialException.ERROR_OPERATION_DENIED);
                        case PinCredentialManager.STATUS_LOCKOUT:
                            throw new PinCredentialException(PinCredentialException.ERROR_LOCKOUT);
                        case PinCredentialManager.STATUS_GENERIC_FAILURE:
                        default:
                            throw new PinCredentialException(PinCredentialException.ERROR_GENERIC_FAILURE);
                    }
                }, Task.BACKGROUND_EXECUTOR
        );
    }

    /**
     * Unlike the no-argument override, this asks about one alias only.
     */
    public boolean isRegistered(String alias){
        return mCredentialManager.isRegistered(alias);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
