/*
 * get() casts apiProvider's value and passes it to the static provideRemoteDataSource, which
 * returns the module result through Preconditions2.checkProvidesResult; create() only calls the
 * constructor.
 */
package app.di.factory;


import app.port.MiClaroDataSource;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a MiClaroDataSource by passing a CacheDataSource to AppModule.bindCacheSource, anew on each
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
    public MiClaroDataSource get() {
        // The input type is com.quadevio.data.repository.datasource.MiClaroDataSource while the
        // return is app.port.MiClaroDataSource; the import binds the simple name to the latter, so
        // the input has to be fully qualified.
        return provideRemoteDataSource(module, (com.quadevio.data.repository.datasource.MiClaroDataSource) apiProvider.get());
    }

    public static RemoteDataSourceFactory create(AppModule module, Provider apiProvider) {
        return new RemoteDataSourceFactory( module, apiProvider);
    }

    public static MiClaroDataSource provideRemoteDataSource(AppModule module, com.quadevio.data.repository.datasource.MiClaroDataSource apiHandler) {
        return Preconditions2.checkProvidesResult(module.bindCacheSource(apiHandler));
    }
}
