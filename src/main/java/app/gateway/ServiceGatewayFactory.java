package app.gateway;

import javax.inject.Provider;

import app.port.ChipConsultaApi;
import core.ServiceProvider;

/**
 * ServiceGatewayFactory
 *
 * Crea el ServiceProvider de BillingGateway a partir de ChipConsultaApi.
 */
public final class ServiceGatewayFactory implements Provider {
    private final Provider apiProvider;

    public ServiceGatewayFactory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ServiceGatewayFactory create(Provider apiProvider) {
        return new ServiceGatewayFactory(apiProvider);
    }

    @Override
    public ServiceProvider get() {
        return new ServiceProvider((ChipConsultaApi) apiProvider.get());
    }
}
