/*
 * Supplies PreferencesGateway instances: get() casts what the wrapped provider yields to
 * SessionManager and builds a new gateway from it each time.
 */
package app.gateway;

import javax.inject.Provider;

import app.session.SessionManager;

/**
 * PreferencesGatewayFactory
 *
 * Crea PreferencesGateway a partir del proveedor de SessionManager.
 */
public final class PreferencesGatewayFactory implements Provider {

    private final Provider provider;

    public PreferencesGatewayFactory(Provider provider) {
        this.provider = provider;
    }

    public static PreferencesGatewayFactory create(Provider provider) {
        return new PreferencesGatewayFactory(provider);
    }

    public static PreferencesGateway newInstance(SessionManager sessionManager) {
        return new PreferencesGateway(sessionManager);
    }

    @Override
    public PreferencesGateway get() {
        // A provider that yields anything other than a SessionManager fails here with
        // ClassCastException.
        return newInstance((SessionManager) provider.get());
    }
}
