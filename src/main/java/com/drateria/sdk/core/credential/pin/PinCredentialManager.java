package com.drateria.sdk.core.credential.pin;

import androidx.annotation.Nullable;

/**
 * Manage the registration and verification of PIN
 */
public interface PinCredentialManager {

    /**
     * @return - True if credential is registered, false otherwise
     */
    boolean isRegistered();

    /**
     * @param oldPin - Provide the current PIN in order to modify the credential
     *               - Null can be provide in order to register/override the credential.
     * @param pin    - The PIN to be assign to PIN Credential
     * @return {@link #STATUS_SUCCESS} if the PIN is assign to credential.
     * {@link #STATUS_LOCKOUT_PERMANENTLY} if it's permanently locked out.
     * {@link #STATUS_LOCKOUT}  if it's locked out after too many failed attempts.
     * {@link #STATUS_OPERATION_DENIED} if the oldPin doesn't match against the current one.
     * {@link #STATUS_GENERIC_FAILURE} if an unknown failure appears
     */
    int enroll(final String alias, final String pin, @Nullable String oldPin);


    /**
     * Checks one alias, unlike isRegistered(), which takes none.
     */
    boolean isRegistered(final String alias);

    /**
     * @param pin to verify it against the register PIN.
     * @return {@link #STATUS_SUCCESS} if the PIN is correct. - {@link #STATUS_LOCKOUT} -  if it's locked out
     * after too many failed attempts - {@link #STATUS_LOCKOUT_PERMANENTLY} -
     * if it's permanently locked out - {@link #STATUS_GENERIC_FAILURE} if an unknown failure appears
     */
    int verify(final String alias,final String pin);

    /**
     * Unregister the current PIN credential.
     */
    void deleteAll();

    /**
     * Removes the credential for one alias, whereas deleteAll takes no alias.
     */
    void delete(final String alias);

    /**
     * Each status after STATUS_GENERIC_FAILURE is the previous one plus 1, giving 0 to 5
     * (STATUS_LOCKOUT_PERMANENTLY is 5). Inserting or reordering a constant shifts every later
     * value.
     */
    int STATUS_SUCCESS = 0;

    int STATUS_GENERIC_FAILURE = 1;

    int STATUS_ILLEGAL_ARGUMENT = STATUS_GENERIC_FAILURE + 1;

    int STATUS_OPERATION_DENIED = STATUS_ILLEGAL_ARGUMENT + 1;

    int STATUS_LOCKOUT = STATUS_OPERATION_DENIED + 1;

    int STATUS_LOCKOUT_PERMANENTLY = STATUS_LOCKOUT + 1;

}
