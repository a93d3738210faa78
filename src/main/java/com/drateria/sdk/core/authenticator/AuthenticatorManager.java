package com.drateria.sdk.core.authenticator;

public interface AuthenticatorManager {

    boolean isAvailable();

    boolean isRegistered();
}
