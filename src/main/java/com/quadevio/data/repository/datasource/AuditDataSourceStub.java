/*
 * Holds the API service, Android context and session manager passed to its constructor, as a
 * DataSource that declares no methods; the constructor takes the same four arguments as
 * AuditReportDataSource but keeps only three.
 */
package com.quadevio.data.repository.datasource;

import android.content.Context;

import com.quadevio.data.net.dto.MiClaroApiService;

import app.config.ConfigProvider;
import app.session.SessionManager;

public class AuditDataSourceStub implements DataSource {

    private SessionManager sessionManager;
    private Context context;
    private MiClaroApiService apiService;
    public AuditDataSourceStub(MiClaroApiService apiService,
                               Context context,
                               SessionManager sessionManager,
                               ConfigProvider configProvider) {
        this.apiService = apiService;
        this.sessionManager = sessionManager;
        this.context = context;
    }

}
