package com.drateria.sdk.internal.licensing.ws.model;

public class DeviceEnrollmentRequest {
    public final String deviceFingerprint;
    public final String csr;
    public final String deviceId;
    public final String packageName;
    public final String parentLicenseId;

    public DeviceEnrollmentRequest(String deviceFingerprint, String csr, String deviceId, String packageName,
                                   String parentLicenseId) {
        this.deviceFingerprint = deviceFingerprint;
        this.csr = csr;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.parentLicenseId = parentLicenseId;
    }
}
