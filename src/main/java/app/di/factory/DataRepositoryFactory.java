package app.di.factory;

import javax.inject.Provider;

import com.quadevio.data.repository.datasource.UserPreferencesDataSource;

import app.datasource.SessionWriter;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies a SessionWriter by handing a UserPreferencesDataSource to AppModule.bindLocalSource on
 * every get(). No instance is kept.
 */
public final class DataRepositoryFactory implements a_2 {

    private final AppModule module;
    private final a_2 dataSourceProvider;

    public DataRepositoryFactory(AppModule module, a_2 dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public SessionWriter get() {
        // The cast throws ClassCastException if the provider yields another type.
        return provideDataRepository(module, (UserPreferencesDataSource) dataSourceProvider.get());
    }

    public static DataRepositoryFactory create(AppModule module, a_2 dataSourceProvider) {
        return new DataRepositoryFactory( module, dataSourceProvider);
    }

    public static SessionWriter provideDataRepository(AppModule module, UserPreferencesDataSource dataSource) {
        return (SessionWriter) Preconditions2.checkProvidesResult(module.bindLocalSource(dataSource));
    }
}
