/*
 * get() casts remoteProvider's value to MiClaroRemoteDataSource and hands it to the static
 * provideLocalDataSource, whose module result goes through Preconditions2.checkProvidesResult;
 * create() only calls the constructor.
 */
package app.di.factory;


import com.quadevio.data.repository.datasource.MiClaroRemoteDataSource;

import app.port.ChipConsultaApi;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a ChipConsultaApi by passing a MiClaroRemoteDataSource to AppModule.bindRemoteSource. No
 * instance is kept between get() calls.
 */
public final class LocalDataSourceFactory implements Provider {

    private final AppModule module;
    private final Provider remoteProvider;

    public LocalDataSourceFactory(AppModule module, Provider remoteProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public ChipConsultaApi get() {
        // A provider yielding any other type fails here with ClassCastException, not when the
        // factory is built.
        return provideLocalDataSource(module, (MiClaroRemoteDataSource) remoteProvider.get());
    }

    public static LocalDataSourceFactory create(AppModule module, Provider remoteProvider) {
        return new LocalDataSourceFactory( module, remoteProvider);
    }

    public static ChipConsultaApi provideLocalDataSource(AppModule module, MiClaroRemoteDataSource apiHandler) {
        return Preconditions2.checkProvidesResult(module.bindRemoteSource(apiHandler));
    }
}
