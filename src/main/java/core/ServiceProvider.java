package core;

import app.port.ChipConsultaApi;

/**
 * Hands BillingGateway the account-lookup data source.
 */
public class ServiceProvider {

    private final ChipConsultaApi chipConsultaApi;

    public ServiceProvider(ChipConsultaApi chipConsultaApi) {
        this.chipConsultaApi = chipConsultaApi;
    }

    public ChipConsultaApi getChipConsultaApi() {
        return chipConsultaApi;
    }
}
