package com.drateria.sdk.internal.licensing.ws;

import com.drateria.sdk.core.http.HttpCall;
import com.drateria.sdk.core.http.HttpCallback;
import com.drateria.sdk.core.http.HttpException;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentRequest;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentResponse;
import com.drateria.sdk.internal.licensing.ws.model.LicenseReportRequest;

import java.security.KeyStore;
import java.util.List;

/**
 * Stand-in for the SDK's licence server API. That server can't be had, so it always refuses:
 * every call fails with HTTP 403, and no licence or client certificate is ever handed out.
 */
public class LicensingServiceApi {

    public HttpCall<List<String>> getLicenses(String parentLicenseId) {
        return refused();
    }

    public HttpCall<DeviceEnrollmentResponse> createLicense(DeviceEnrollmentRequest request) {
        return refused();
    }

    public HttpCall<List<String>> submitLicenseReport(String parentLicenseId, LicenseReportRequest request) {
        return refused();
    }

    public void setCertificate(KeyStore keyStore, char[] password) {
    }

    private static <T> HttpCall<T> refused() {
        return new HttpCall<T>() {
            @Override
            public void enqueue(HttpCallback<T> callback) {
                callback.onFailure(new HttpException(403, "Forbidden", null));
            }

            @Override
            public T execute() throws HttpException {
                throw new HttpException(403, "Forbidden", null);
            }
        };
    }
}
