package app.gateway;

import core.ServiceProvider;
import core.AnalyticsTracker;

/**
 * BillingGatewayFactory
 *
 * Crea BillingGateway a partir de los proveedores de ServiceProvider
 * y AnalyticsTracker.
 */
public final class BillingGatewayFactory implements C6.a_2 {

    /**
     * configProvider is what supplies the AnalyticsTracker, despite its name.
     */
    private final C6.a_2 serviceProvider;
    private final C6.a_2 configProvider;

    public BillingGatewayFactory(C6.a_2 serviceProvider, C6.a_2 configProvider) {
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    public static BillingGatewayFactory create(C6.a_2 serviceProvider, C6.a_2 configProvider) {
        return new BillingGatewayFactory(serviceProvider, configProvider);
    }

    public static BillingGateway newInstance(ServiceProvider serviceProvider, AnalyticsTracker configProvider) {
        return new BillingGateway(serviceProvider, configProvider);
    }

    @Override
    public BillingGateway get() {
        // Both provider results are cast on each get call. A provider yielding another type throws
        // ClassCastException here.
        return newInstance((ServiceProvider) serviceProvider.get(), (AnalyticsTracker) configProvider.get());
    }
}
