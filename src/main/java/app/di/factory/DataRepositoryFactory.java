/*
 * Supplies a SessionWriter by passing the UserPreferencesDataSource from dataSourceProvider to
 * AppModule.bindLocalSource and returning the result through Preconditions2.checkProvidesResult.
 * get() keeps nothing and casts the provider's value on each call, so a provider of another type
 * throws ClassCastException from get().
 */
package app.di.factory;


import com.quadevio.data.repository.datasource.UserPreferencesDataSource;

import app.port.SessionWriter;

import di.internal.Preconditions2;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Provider {

    private final AppModule module;
    private final Provider dataSourceProvider;

    public DataRepositoryFactory(AppModule module, Provider dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public SessionWriter get() {
        return provideDataRepository(module, (UserPreferencesDataSource) dataSourceProvider.get());
    }

    public static DataRepositoryFactory create(AppModule module, Provider dataSourceProvider) {
        return new DataRepositoryFactory( module, dataSourceProvider);
    }

    /**
     * Usable without a factory instance when the data source is already resolved.
     */
    public static SessionWriter provideDataRepository(AppModule module, UserPreferencesDataSource dataSource) {
        return Preconditions2.checkProvidesResult(module.bindLocalSource(dataSource));
    }
}
