package app.gateway;

import core.SessionManager;

/**
 * PreferencesGatewayFactory
 *
 * Crea PreferencesGateway a partir del proveedor de SessionManager.
 */
public final class PreferencesGatewayFactory implements C6.a_2 {

    private final C6.a_2 provider;

    public PreferencesGatewayFactory(C6.a_2 provider) {
        this.provider = provider;
    }

    public static PreferencesGatewayFactory create(C6.a_2 provider) {
        return new PreferencesGatewayFactory(provider);
    }

    public static PreferencesGateway newInstance(SessionManager sessionManager) {
        return new PreferencesGateway(sessionManager);
    }

    @Override
    public PreferencesGateway get() {
        // The provider result is cast on each get. A value that is not a SessionManager throws
        // ClassCastException.
        return newInstance((SessionManager) provider.get());
    }
}
