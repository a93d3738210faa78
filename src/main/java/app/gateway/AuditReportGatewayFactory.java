package app.gateway;

import javax.inject.Provider;

import app.port.AuditReporter;
import core.AnalyticsTracker;

/**
 * AuditReportGatewayFactory
 *
 * Crea el AnalyticsTracker que reciben los orígenes de datos a partir del AuditReporter.
 */
public final class AuditReportGatewayFactory implements Provider {
    private final Provider reporterProvider;

    public AuditReportGatewayFactory(Provider reporterProvider) {
        this.reporterProvider = reporterProvider;
    }

    public static AuditReportGatewayFactory create(Provider reporterProvider) {
        return new AuditReportGatewayFactory(reporterProvider);
    }

    @Override
    public AnalyticsTracker get() {
        return new AnalyticsTracker((AuditReporter) reporterProvider.get());
    }
}
