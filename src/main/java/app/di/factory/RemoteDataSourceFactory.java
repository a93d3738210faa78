package app.di.factory;

import javax.inject.Provider;

import app.datasource.CacheSource;

import di.internal.Preconditions2;


/**
 * Supplies a CacheSource by passing a CacheDataSource to AppModule.bindCacheSource, anew on each
 * get().
 */
public final class RemoteDataSourceFactory implements Provider {

    private final AppModule module;
    private final Provider apiProvider;

    public RemoteDataSourceFactory(AppModule module, Provider apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CacheSource get() {
        // The CacheDataSource type is fully qualified; the cast throws if the provider yields
        // anything else.
        return provideRemoteDataSource(module, (com.quadevio.data.repository.datasource.CacheDataSource) apiProvider.get());
    }

    public static RemoteDataSourceFactory create(AppModule module, Provider apiProvider) {
        return new RemoteDataSourceFactory( module, apiProvider);
    }

    public static CacheSource provideRemoteDataSource(AppModule module, com.quadevio.data.repository.datasource.CacheDataSource apiHandler) {
        return (CacheSource) Preconditions2.checkProvidesResult(module.bindCacheSource(apiHandler));
    }
}
