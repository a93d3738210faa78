/*
 * Declares an empty abstract class with no declared fields, methods or constructors.
 */
package com.drateria.sdk.authenticator.biometric;

public abstract class BiometricMarkerL
{
}
