/*
 * Receives the result of an enqueued audit Retrofit call: a failure only prints the throwable's
 * stack trace and a response is ignored, so nothing reaches the reporter.
 */
package com.quadevio.data.repository.datasource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AuditReportCallback implements Callback {
  final AuditReportDataSource dataSource;

  AuditReportCallback (AuditReportDataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    t.printStackTrace();
  }

  @Override
  public void onResponse(Call call, Response response) {
    // the audit response is not used
  }

}
