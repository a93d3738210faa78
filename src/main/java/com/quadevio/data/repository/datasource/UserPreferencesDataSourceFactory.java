package com.quadevio.data.repository.datasource;

import android.content.Context;

import inject.InstanceProvider;

/**
 * Builds a fresh data source on every get(), with no caching.
 */
public final class UserPreferencesDataSourceFactory implements InstanceProvider {
    private final InstanceProvider contextProvider;

    public UserPreferencesDataSourceFactory(InstanceProvider provider) {
        this.contextProvider = provider;
    }

    public static UserPreferencesDataSourceFactory create(InstanceProvider provider) {
        return new UserPreferencesDataSourceFactory(provider);
    }

    public static UserPreferencesDataSource createStore(Context context) {
        return new UserPreferencesDataSource(context);
    }

    @Override
    public UserPreferencesDataSource get() {
        // The provider's value is cast to Context. Each call repeats key setup and migration.
        return createStore((Context) this.contextProvider.get());
    }
}
