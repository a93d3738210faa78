/*
 * Builds a MiClaroRemoteDataSource from four injected providers. get() asks each provider for its
 * value, casts it and hands service, session, analytics and context to the constructor in that
 * order. Nothing is stored, so every get() call yields a new instance.
 */
package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.session.SessionManager;
import core.AnalyticsTracker;

/**
 * Because the providers are raw, a wrong binding surfaces as a ClassCastException inside get().
 */
public final class ServiceDataSourceFactory implements Provider {
  private final Provider serviceProvider;

  private final Provider sessionProvider;

  private final Provider analyticsProvider;

  private final Provider contextProvider;

  /**
   * Session comes before analytics here, unlike in CoreDataSourceFactory, so positional arguments
   * must follow this signature.
   */
  public ServiceDataSourceFactory(Provider serviceProvider,
      Provider sessionProvider, Provider analyticsProvider,
      Provider contextProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  public static ServiceDataSourceFactory create(Provider serviceProvider,
      Provider sessionProvider, Provider analyticsProvider,
      Provider contextProvider) {
    return new ServiceDataSourceFactory(serviceProvider, sessionProvider, analyticsProvider, contextProvider);
  }

  public static MiClaroRemoteDataSource provideDataSource(MiClaroApiService service,
      SessionManager session, AnalyticsTracker analytics, Context context) {
    return new MiClaroRemoteDataSource(service, session, analytics, context);
  }

  @Override
  public MiClaroRemoteDataSource get() {
    return provideDataSource((MiClaroApiService) serviceProvider.get(), (SessionManager) sessionProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (Context) contextProvider.get());
  }
}
