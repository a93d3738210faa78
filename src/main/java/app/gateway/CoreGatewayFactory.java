package app.gateway;

import javax.inject.Provider;

import com.quadevio.data.repository.datasource.RemoteDataSource;

import core.ApiProvider;
import core.LocalStore;

/**
 * CoreGatewayFactory
 *
 * Crea el ApiProvider de RemoteApiGateway a partir del origen de datos remoto y del LocalStore.
 */
public final class CoreGatewayFactory implements Provider {
    private final Provider dataSourceProvider;
    private final Provider localStoreProvider;

    public CoreGatewayFactory(Provider dataSourceProvider, Provider localStoreProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.localStoreProvider = localStoreProvider;
    }

    public static CoreGatewayFactory create(Provider dataSourceProvider, Provider localStoreProvider) {
        return new CoreGatewayFactory(dataSourceProvider, localStoreProvider);
    }

    @Override
    public ApiProvider get() {
        return new ApiProvider((RemoteDataSource) dataSourceProvider.get(), (LocalStore) localStoreProvider.get());
    }
}
