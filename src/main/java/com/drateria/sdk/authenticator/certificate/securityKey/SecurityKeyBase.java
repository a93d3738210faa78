/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.drateria.sdk.authenticator.certificate.securityKey;

public abstract class SecurityKeyBase {
}
