/*
 * Holds the options for one PIN request: the prompt texts, an optional fixed PIN length, whether
 * the PIN must be entered twice, whether a signing key is registered, whether enrollment is
 * mandatory, and an optional signature request made of key alias, algorithm and data. Instances
 * come from the Builder, which checks the signature request, or from fromBundle. toBundle writes
 * every field under the KEY_ constants, so fromBundle rebuilds the same values. No value changes
 * after construction.
 */
package com.drateria.sdk.authenticator.pin;

import android.os.Bundle;

import com.drateria.sdk.core.util.Preconditions;
import com.drateria.sdk.util.Strings;

public class PinAuthenticatorRequestOptions {

    /**
     * Signing and prompt-text keys use the com.drateria.sdk.authenticator prefix, while PIN-only
     * keys add .pin. KEY_SIGNING_KEY_ALIAS is the same string that PinAuthenticatorResponse uses.
     */
    public static final String KEY_SIGNING_KEY_ALIAS = "com.drateria.sdk.authenticator.SIGNING_KEY_ALIAS";
    public static final String KEY_SIGNING_DATA = "com.drateria.sdk.authenticator.SIGNATURE_DATA";
    public static final String KEY_SIGNING_ALGORITHM = "com.drateria.sdk.authenticator.SIGNING_ALGORITHM";

    public static final String KEY_TITLE = "com.drateria.sdk.authenticator.TITLE";
    public static final String KEY_SUBTITLE = "com.drateria.sdk.authenticator.SUBTITLE";
    public static final String KEY_DESCRIPTION = "com.drateria.sdk.authenticator.DESCRIPTION";
    public static final String KEY_ERROR_MESSAGE = "com.drateria.sdk.authenticator.ERROR_MESSAGE";

    public static final String KEY_PIN_LENGTH = "com.drateria.sdk.authenticator.pin.LENGTH";
    public static final String KEY_REQUIRE_CONFIRMATION = "com.drateria.sdk.authenticator.pin.REQUIRE_CONFIRMATION";
    public static final String KEY_REGISTER_STRONG_AUTHENTICATOR = "com.drateria.sdk.authenticator.pin.REGISTER_SIGNING_KEY";
    public static final String KEY_CONFIRMATION_SUBTITLE = "com.drateria.sdk.authenticator.pin.CONFIRMATION_SUBTITLE";
    public static final String KEY_IS_MANDATORY_ENROLLMENT = "com.drateria.sdk.authenticator.pin.MANDATORY_ENROLLMENT";
    /**
     * Blank value for {@link Builder#setPinLength(int)} method, which means that PIN length is undefined.
     */
    public static final int PIN_LENGTH_INDEFINITE = -1;

    /**
     * Either PIN_LENGTH_INDEFINITE or a fixed digit count. PinCodeView compares against the same
     * sentinel to choose between fixed indicators and a confirm key.
     */
    private final int mPinLength;
    private final String mTitle;
    private final String mSubtitle;
    private final String mDescription;
    private final String mErrorMessage;

    /**
     * Written under KEY_REGISTER_STRONG_AUTHENTICATOR, whose string ends in REGISTER_SIGNING_KEY,
     * so readers must use the constant rather than guess the key from the field name.
     */
    private final boolean mRegisterStrongAuthenticator;

    /**
     * When true, the PIN has to be entered a second time, and mConfirmationSubtitle labels that
     * second entry.
     */
    private final boolean mRequireConfirmation;
    private final String mConfirmationSubtitle;

    /**
     * The three signature fields are set together through Builder.setSignatureRequest. When data
     * is present, build requires a non-empty alias and an algorithm.
     */
    private final String mKeyAlias;
    private final byte[] mSigningData;
    private final String mSigningAlgorithm;

    private final boolean mIsMandatoryEnrollment;

    /**
     * Stores each argument as given with no checks, so the signature rule of Builder.build applies
     * only to instances made by the Builder.
     */
    public PinAuthenticatorRequestOptions(int pinLength, String title, String subtitle, String description, String errorMessage,
                                          boolean registerStrongAuthenticator,
                                          boolean requireConfirmation, String confirmationSubtitle,
                                          String keyAlias, byte[] signingData, String alg, boolean isMandatoryEnrollment) {
        mPinLength = pinLength;
        mTitle = title;
        mSubtitle = subtitle;
        mDescription = description;
        mErrorMessage = errorMessage;
        mRegisterStrongAuthenticator = registerStrongAuthenticator;
        mRequireConfirmation = requireConfirmation;
        mConfirmationSubtitle = confirmationSubtitle;
        mKeyAlias = keyAlias;
        mSigningData = signingData;
        mSigningAlgorithm = alg;
        mIsMandatoryEnrollment = isMandatoryEnrollment;
    }

    /**
     * Reads each field by its key. A missing string or array key yields null and a missing boolean
     * yields false, but a missing KEY_PIN_LENGTH yields 0 rather than PIN_LENGTH_INDEFINITE. A
     * null bundle fails the precondition check.
     */
    public static PinAuthenticatorRequestOptions fromBundle(Bundle data) {
        Preconditions.checkNotNull(data, "Bundle is null!");
        return new PinAuthenticatorRequestOptions(
                data.getInt(KEY_PIN_LENGTH),
                data.getString(KEY_TITLE),
                data.getString(KEY_SUBTITLE),
                data.getString(KEY_DESCRIPTION),
                data.getString(KEY_ERROR_MESSAGE),
                data.getBoolean(KEY_REGISTER_STRONG_AUTHENTICATOR),
                data.getBoolean(KEY_REQUIRE_CONFIRMATION),
                data.getString(KEY_CONFIRMATION_SUBTITLE),
                data.getString(KEY_SIGNING_KEY_ALIAS),
                data.getByteArray(KEY_SIGNING_DATA),
                data.getString(KEY_SIGNING_ALGORITHM),
                data.getBoolean(KEY_IS_MANDATORY_ENROLLMENT)
        );
    }

    public String getConfirmationSubtitle() {
        return mConfirmationSubtitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getKeyAlias() {
        return mKeyAlias;
    }

    public int getPinLength() {
        return mPinLength;
    }

    public String getSigningAlgorithm() {
        return mSigningAlgorithm;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show through this object.
     */
    public byte[] getSigningData() {
        return mSigningData;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isMandatoryEnrollment() {
        return mIsMandatoryEnrollment;
    }

    public boolean isRegisterStrongAuthenticator() {
        return mRegisterStrongAuthenticator;
    }

    public boolean isRequireConfirmation() {
        return mRequireConfirmation;
    }

    /**
     * Writes every field, nulls included, under the same keys fromBundle reads, so a round trip
     * restores each value.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PIN_LENGTH, mPinLength);
        bundle.putString(KEY_TITLE, mTitle);
        bundle.putString(KEY_SUBTITLE, mSubtitle);
        bundle.putString(KEY_DESCRIPTION, mDescription);
        bundle.putString(KEY_ERROR_MESSAGE, mErrorMessage);
        bundle.putBoolean(KEY_REGISTER_STRONG_AUTHENTICATOR, mRegisterStrongAuthenticator);
        bundle.putBoolean(KEY_REQUIRE_CONFIRMATION, mRequireConfirmation);
        bundle.putString(KEY_CONFIRMATION_SUBTITLE, mConfirmationSubtitle);
        bundle.putString(KEY_SIGNING_KEY_ALIAS, mKeyAlias);
        bundle.putString(KEY_SIGNING_ALGORITHM, mSigningAlgorithm);
        bundle.putByteArray(KEY_SIGNING_DATA, mSigningData);
        bundle.putBoolean(KEY_IS_MANDATORY_ENROLLMENT, mIsMandatoryEnrollment);
        return bundle;
    }

    /**
     * Each setter returns the builder for chaining. Unset strings stay null, booleans stay false,
     * and the PIN length starts at PIN_LENGTH_INDEFINITE.
     */
    public static final class Builder {

        private int mPinLength = PIN_LENGTH_INDEFINITE;
        private String mTitle;
        private String mSubtitle;
        private String mDescription;
        private boolean mRegisterStrongAuthenticator;
        private boolean mRequireConfirmation;
        private String mConfirmationSubtitle;
        private String mErrorMessage;
        private byte[] mSigningData;
        private String mKeyAlias;
        private String mSigningAlgorithm;
        private boolean mIsMandatoryEnrollment;

        public PinAuthenticatorRequestOptions build() {
            // Signing data without a key alias (empty as judged by Strings.isEmpty) or without an
            // algorithm is rejected. For example, setSignatureRequest("k", null, data) throws,
            // while leaving all three unset passes and gives a plain PIN request.
            if (mSigningData != null && (Strings.isEmpty(mKeyAlias) || mSigningAlgorithm == null)) {
                throw new IllegalArgumentException("KeyAlias and algorithm should be provided for signing data request");
            }
            return new PinAuthenticatorRequestOptions(
                    mPinLength,
                    mTitle,
                    mSubtitle,
                    mDescription,
                    mErrorMessage,
                    mRegisterStrongAuthenticator,
                    mRequireConfirmation,
                    mConfirmationSubtitle,
                    mKeyAlias,
                    mSigningData,
                    mSigningAlgorithm,
                    mIsMandatoryEnrollment
            );
        }

        /**
         * Set confirmation subtitle for input field used for PIN re-entry
         */
        public Builder setConfirmationSubtitle(String confirmationSubtitle) {
            this.mConfirmationSubtitle = confirmationSubtitle;
            return this;
        }

        /**
         * Set description text.
         */
        public Builder setDescription(String description) {
            this.mDescription = description;
            return this;
        }

        /**
         * Set error message.
         */
        public Builder setErrorMessage(String errorMessage) {
            this.mErrorMessage = errorMessage;
            return this;
        }

        /**
         * Sets pin length for perform additional validation on the PIN input.
         * {@link #PIN_LENGTH_INDEFINITE} indicated that PIN has no defined length.
         */
        public Builder setPinLength(int pinLength) {
            // No range check is made here; PinCodeView treats any value other than
            // PIN_LENGTH_INDEFINITE as a fixed length.
            this.mPinLength = pinLength;
            return this;
        }

        /**
         * Set boolean flag to register signing key for authorization.
         */
        public Builder setRegisterStrongAuthenticator(boolean registerKey) {
            this.mRegisterStrongAuthenticator = registerKey;
            return this;
        }

        /**
         * Set whether the PIN has to be entered again for confirmation.
         */
        public Builder setRequireConfirmation(boolean requireConfirmation) {
            this.mRequireConfirmation = requireConfirmation;
            return this;
        }

        /**
         * Sets data, key alias and algorithm for sign operation.
         */
        public Builder setSignatureRequest(String keyAlias, String keyAlgorithm, byte[] data) {
            // Setting all three at once keeps them consistent for the check in build; passing null
            // data turns the signature request off.
            mKeyAlias = keyAlias;
            mSigningAlgorithm = keyAlgorithm;
            mSigningData = data;
            return this;
        }

        /**
         * Set subtitle text.
         */
        public Builder setSubtitle(String subtitle) {
            this.mSubtitle = subtitle;
            return this;
        }

        /**
         * Set title.
         */
        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * Sets the flag written under KEY_IS_MANDATORY_ENROLLMENT; the builder attaches no other
         * behaviour to it.
         */
        public Builder setMandatoryEnrollment(boolean isMandatory) {
            this.mIsMandatoryEnrollment = isMandatory;
            return this;
        }
    }
}
