package core;

import com.quadevio.data.repository.datasource.RemoteDataSource;

/**
 * Hands RemoteApiGateway the remote data source and the local store.
 */
public class ApiProvider {

    private final RemoteDataSource dataSource;
    private final LocalStore localStore;

    public ApiProvider(RemoteDataSource dataSource, LocalStore localStore) {
        this.dataSource = dataSource;
        this.localStore = localStore;
    }

    public RemoteDataSource getDataSource() {
        return dataSource;
    }

    public LocalStore getLocalStore() {
        return localStore;
    }
}
