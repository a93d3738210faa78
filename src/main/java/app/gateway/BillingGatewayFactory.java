/*
 * Supplies BillingGateway instances for injection: each get() pulls a ServiceProvider and an
 * AnalyticsTracker from the two wrapped providers and builds a new gateway, with create and
 * newInstance as static shortcuts for the same steps.
 */
package app.gateway;

import javax.inject.Provider;

import core.ServiceProvider;
import core.AnalyticsTracker;

/**
 * BillingGatewayFactory
 *
 * Crea BillingGateway a partir de los proveedores de ServiceProvider
 * y AnalyticsTracker.
 */
public final class BillingGatewayFactory implements Provider {

    private final Provider serviceProvider;
    private final Provider configProvider;

    public BillingGatewayFactory(Provider serviceProvider, Provider configProvider) {
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    public static BillingGatewayFactory create(Provider serviceProvider, Provider configProvider) {
        return new BillingGatewayFactory(serviceProvider, configProvider);
    }

    public static BillingGateway newInstance(ServiceProvider serviceProvider, AnalyticsTracker configProvider) {
        return new BillingGateway(serviceProvider, configProvider);
    }

    @Override
    public BillingGateway get() {
        // The raw providers are cast here, so a provider yielding the wrong type throws
        // ClassCastException at get() time; configProvider has to yield an AnalyticsTracker.
        return newInstance((ServiceProvider) serviceProvider.get(), (AnalyticsTracker) configProvider.get());
    }
}
