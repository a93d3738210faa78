/*
 * Supplies a new UserPreferencesDataSource on every get(), built from the Context that the wrapped
 * Provider yields. Each instance reruns store setup and migration, and the cast fails if the
 * provider yields something other than a Context.
 */
package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;


public final class UserPreferencesDataSourceFactory implements Provider {
    private final Provider contextProvider;

    public UserPreferencesDataSourceFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static UserPreferencesDataSourceFactory create(Provider provider) {
        return new UserPreferencesDataSourceFactory(provider);
    }

    public static UserPreferencesDataSource createStore(Context context) {
        return new UserPreferencesDataSource(context);
    }

    @Override
    public UserPreferencesDataSource get() {
        return createStore((Context) this.contextProvider.get());
    }
}
