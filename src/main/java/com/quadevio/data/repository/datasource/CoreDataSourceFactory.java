/*
 * Builds a RemoteDataSource on demand from five injected providers. Each get() call asks every
 * provider for its value once, casts it and passes service, analytics, session, config and
 * context, in that order, to the RemoteDataSource constructor. Nothing is stored, so each call
 * yields a new instance.
 */
package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.config.ConfigProvider;
import app.session.SessionManager;
import core.AnalyticsTracker;

/**
 * The providers are raw types, so get() must cast each result; a provider bound to the wrong type
 * fails with ClassCastException only when get() runs.
 */
public final class CoreDataSourceFactory implements Provider {
  private final Provider serviceProvider;

  private final Provider analyticsProvider;

  private final Provider sessionProvider;

  private final Provider configProvider;

  private final Provider contextProvider;

  public CoreDataSourceFactory(Provider serviceProvider, Provider analyticsProvider, Provider sessionProvider, Provider configProvider, Provider contextProvider) {
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  public static CoreDataSourceFactory create(Provider serviceProvider,
      Provider analyticsProvider, Provider sessionProvider,
      Provider configProvider, Provider contextProvider) {
    return new CoreDataSourceFactory(serviceProvider, analyticsProvider, sessionProvider, configProvider, contextProvider);
  }

  /**
   * Static, so code that already holds the five dependencies can build the data source without a
   * factory; get() delegates here.
   */
  public static RemoteDataSource provideDataSource(MiClaroApiService service,
      AnalyticsTracker analytics, SessionManager session, ConfigProvider config,
      Context context) {
    return new RemoteDataSource(service, analytics, session, config, context);
  }

  @Override
  public RemoteDataSource get() {
    return provideDataSource((MiClaroApiService) serviceProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (SessionManager) sessionProvider.get(), (ConfigProvider) configProvider.get(), (Context) contextProvider.get());
  }
}
