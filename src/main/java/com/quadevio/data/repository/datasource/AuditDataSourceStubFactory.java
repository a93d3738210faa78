/*
 * Supplies AuditDataSourceStub instances from four raw javax.inject providers. create and the
 * constructor only store the providers. Each get call pulls one value from every provider, casts
 * it and hands the four values to newInstance, which calls the stub constructor, so every get
 * returns a new stub and nothing is cached. The providers are untyped, so a provider yielding the
 * wrong type fails only when get runs, with a ClassCastException.
 */
package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.config.ConfigProvider;
import app.session.SessionManager;

public final class AuditDataSourceStubFactory implements Provider {
  private final Provider apiServiceProvider;

  private final Provider contextProvider;

  private final Provider sessionManagerProvider;

  private final Provider configProvider;

  public AuditDataSourceStubFactory(Provider apiServiceProvider,
                                    Provider contextProvider,
                                    Provider sessionManagerProvider,
                                    Provider configProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static entry point equivalent to the constructor; no provider is queried until get.
   */
  public static AuditDataSourceStubFactory create(Provider apiServiceProvider,
                                                  Provider contextProvider,
                                                  Provider sessionManagerProvider,
                                                  Provider configProvider) {
    return new AuditDataSourceStubFactory(apiServiceProvider,
        contextProvider,
        sessionManagerProvider,
        configProvider);
  }

  /**
   * Builds a stub directly from values already at hand, without the providers; get delegates here
   * after casting.
   */
  public static AuditDataSourceStub newInstance(MiClaroApiService apiService,
                                                Context context,
                                                SessionManager sessionManager,
                                                ConfigProvider configProvider) {
    return new AuditDataSourceStub(apiService, context, sessionManager, configProvider);
  }

  @Override
  public AuditDataSourceStub get() {
    // configProvider must yield a ConfigProvider. Argument order matches the
    // AuditDataSourceStub constructor.
    return newInstance((MiClaroApiService) apiServiceProvider.get(),
        (Context) contextProvider.get(),
        (SessionManager) sessionManagerProvider.get(),
        (ConfigProvider) configProvider.get());
  }
}
