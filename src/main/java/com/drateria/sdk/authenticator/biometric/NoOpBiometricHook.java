/*
 * Offers an empty static warmUp method; calling it has no effect.
 */
package com.drateria.sdk.authenticator.biometric;

public abstract class NoOpBiometricHook {

  public static void warmUp(){
  }
}
