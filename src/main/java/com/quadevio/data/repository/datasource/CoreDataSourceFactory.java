package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.config.ConfigProvider;
import app.session.SessionManager;
import core.AnalyticsTracker;

/**
 * Holds five providers and builds a MiClaroDataSource from their current values each time get() is
 * called.
 */
public final class CoreDataSourceFactory implements Provider {
  private final Provider serviceProvider;

  private final Provider preferencesProvider;

  private final Provider databaseProvider;

  private final Provider connectivityProvider;

  private final Provider contextProvider;

  public CoreDataSourceFactory(Provider serviceProvider, Provider preferencesProvider, Provider databaseProvider, Provider connectivityProvider, Provider contextProvider) {
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.connectivityProvider = connectivityProvider;
    this.contextProvider = contextProvider;
  }

  public static CoreDataSourceFactory create(Provider serviceProvider,
      Provider preferencesProvider, Provider databaseProvider,
      Provider connectivityProvider, Provider contextProvider) {
    return new CoreDataSourceFactory(serviceProvider, preferencesProvider, databaseProvider, connectivityProvider, contextProvider);
  }

  /**
   * Arguments are passed in this order, unchanged, to the MiClaroDataSource constructor.
   */
  public static RemoteDataSource provideDataSource(MiClaroApiService service,
      AnalyticsTracker preferences, SessionManager database, ConfigProvider connectivity,
      Context context) {
    return new RemoteDataSource(service, preferences, database, connectivity, context);
  }

  @Override
  public RemoteDataSource get() {
    // Every call queries each provider again and builds a new instance. A provider yielding
    // another type fails here with ClassCastException.
    return provideDataSource((MiClaroApiService) serviceProvider.get(), (AnalyticsTracker) preferencesProvider.get(), (SessionManager) databaseProvider.get(), (ConfigProvider) connectivityProvider.get(), (Context) contextProvider.get());
  }
}
