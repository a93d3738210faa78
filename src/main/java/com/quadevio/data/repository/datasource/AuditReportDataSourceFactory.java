/*
 * Supplies AuditReportDataSource instances from four raw javax.inject providers. The constructor
 * and create only store the providers. Every get pulls one value from each provider, casts it to
 * the type the constructor expects and passes the four values on through newInstance, so each call
 * returns a new data source and none is cached. With untyped providers, a wrong value type
 * surfaces only as a ClassCastException when get runs.
 */
package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.config.ConfigProvider;
import app.session.SessionManager;

public final class AuditReportDataSourceFactory implements Provider {
  private final Provider apiServiceProvider;

  private final Provider contextProvider;

  private final Provider sessionManagerProvider;

  private final Provider configProvider;

  public AuditReportDataSourceFactory(Provider apiServiceProvider,
                                      Provider contextProvider,
                                      Provider sessionManagerProvider,
                                      Provider configProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Same as the constructor; no provider is queried until get.
   */
  public static AuditReportDataSourceFactory create(Provider apiServiceProvider,
                                                    Provider contextProvider,
                                                    Provider sessionManagerProvider,
                                                    Provider configProvider) {
    return new AuditReportDataSourceFactory(apiServiceProvider,
        contextProvider,
        sessionManagerProvider,
        configProvider);
  }

  /**
   * Creates a data source from values already at hand, without touching the providers; get
   * delegates here after casting.
   */
  public static AuditReportDataSource newInstance(MiClaroApiService apiService,
                                                  Context context,
                                                  SessionManager sessionManager,
                                                  ConfigProvider configProvider) {
    return new AuditReportDataSource(apiService, context, sessionManager, configProvider);
  }

  @Override
  public AuditReportDataSource get() {
    // configProvider must yield a ConfigProvider. Argument order matches the
    // AuditReportDataSource constructor.
    return newInstance((MiClaroApiService) apiServiceProvider.get(), (Context) contextProvider.get(), (SessionManager) sessionManagerProvider.get(), (ConfigProvider) configProvider.get());
  }
}
