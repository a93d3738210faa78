package com.quadevio.data.repository.datasource;

import javax.inject.Provider;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.config.ConfigProvider;
import app.session.SessionManager;

/**
 * Provider that builds a new AuditDataSourceStub on every get(); instances are not cached. Each
 * wrapped provider must supply the type it is cast to, or get() throws ClassCastException.
 */
public final class AuditDataSourceStubFactory implements Provider {
  private final Provider apiServiceProvider;

  private final Provider contextProvider;

  private final Provider sessionManagerProvider;

  private final Provider auditUtilProvider;

  public AuditDataSourceStubFactory(Provider apiServiceProvider,
                                    Provider contextProvider,
                                    Provider sessionManagerProvider,
                                    Provider auditUtilProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.auditUtilProvider = auditUtilProvider;
  }

  public static AuditDataSourceStubFactory create(Provider apiServiceProvider,
                                                  Provider contextProvider,
                                                  Provider sessionManagerProvider,
                                                  Provider auditUtilProvider) {
    return new AuditDataSourceStubFactory(apiServiceProvider,
        contextProvider,
        sessionManagerProvider,
        auditUtilProvider);
  }

  public static AuditDataSourceStub newInstance(MiClaroApiService apiService,
                                                Context context,
                                                SessionManager sessionManager,
                                                ConfigProvider configProvider) {
    return new AuditDataSourceStub(apiService, context, sessionManager, configProvider);
  }

  @Override
  public AuditDataSourceStub get() {
    // auditUtilProvider must yield a ConfigProvider. Argument order matches the
    // AuditDataSourceStub constructor.
    return newInstance((MiClaroApiService) apiServiceProvider.get(),
        (Context) contextProvider.get(),
        (SessionManager) sessionManagerProvider.get(),
        (ConfigProvider) auditUtilProvider.get());
  }
}
