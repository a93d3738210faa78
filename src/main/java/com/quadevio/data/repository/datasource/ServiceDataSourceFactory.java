package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.session.SessionManager;
import core.AnalyticsTracker;

/**
 * Builds a MiClaroRemoteDataSource from four providers. Unlike CoreDataSourceFactory, it takes no
 * ConfigProvider.
 */
public final class ServiceDataSourceFactory implements Provider {
  private final Provider serviceProvider;

  private final Provider databaseProvider;

  private final Provider preferencesProvider;

  private final Provider contextProvider;

  public ServiceDataSourceFactory(Provider serviceProvider,
      Provider databaseProvider, Provider preferencesProvider,
      Provider contextProvider) {
    this.serviceProvider = serviceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static ServiceDataSourceFactory create(Provider serviceProvider,
      Provider databaseProvider, Provider preferencesProvider,
      Provider contextProvider) {
    return new ServiceDataSourceFactory(serviceProvider, databaseProvider, preferencesProvider, contextProvider);
  }

  public static MiClaroRemoteDataSource provideDataSource(MiClaroApiService service,
      SessionManager database, AnalyticsTracker preferences, Context context) {
    return new MiClaroRemoteDataSource(service, database, preferences, context);
  }

  @Override
  public MiClaroRemoteDataSource get() {
    // Nothing is cached: every call re-reads all four providers. A mismatched type throws
    // ClassCastException at the cast.
    return provideDataSource((MiClaroApiService) serviceProvider.get(), (SessionManager) databaseProvider.get(), (AnalyticsTracker) preferencesProvider.get(), (Context) contextProvider.get());
  }
}
