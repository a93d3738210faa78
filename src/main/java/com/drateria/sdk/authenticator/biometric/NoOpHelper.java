/*
 * Offers one static method with an empty body, so calling it changes nothing.
 */
package com.drateria.sdk.authenticator.biometric;

public abstract class NoOpHelper {

    public static void doNothing() {
    }

}
