package com.drateria.sdk.internal.licensing.ws.model;

import java.util.List;

public class DeviceEnrollmentResponse {
    public String clientCertificate;
    public List<String> signedLicenses;
}
