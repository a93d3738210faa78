package com.drateria.sdk.authenticator.pin;

/**
 * An interface to PIN authenticator.
 */
public interface PinAuthenticator extends com.drateria.sdk.core.authenticator.pin.PinAuthenticator {

    /**
     * Unique identifier for PIN authenticator.
     */
    String UID = "PIN";

}
