/*
 * Keeps this device's signed licenses in step with a licensing web service and a local
 * LicensingStorage. loadLicenses picks one of three Call operations: enroll the device when no
 * client certificate is stored, submit usage counts when a biometric license is past its reporting
 * threshold, or simply refresh the license list. Each successful path ends in storeLicense, which
 * parses the signed licenses, carries or resets usage counters, persists them and returns a map
 * keyed by "SDK" or by biometric license name. reportOperation bumps those counters as operations
 * happen and starts a background report once a threshold is crossed. Enrollment installs the
 * issued client certificate into the service API through setupServiceClientCertificate.
 */
package com.drateria.sdk.internal.licensing;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Log;

import com.google.gson.Gson;
import com.drateria.sdk.core.Call;
import com.drateria.sdk.core.Callback;
import com.drateria.sdk.core.http.HttpCallback;
import com.drateria.sdk.core.http.HttpException;
import com.drateria.sdk.internal.licensing.domain.model.License;
import com.drateria.sdk.internal.licensing.domain.persistence.LicensingStorage;
import com.drateria.sdk.internal.licensing.domain.persistence.model.BiometricLicense;
import com.drateria.sdk.internal.licensing.ws.LicensingServiceApi;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentRequest;
import com.drateria.sdk.internal.licensing.ws.model.DeviceEnrollmentResponse;
import com.drateria.sdk.internal.licensing.ws.model.LicenseReportRequest;
import com.drateria.sdk.licensing.LicensingWrapper;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.licensing.exception.LicenseValidationException;
import com.drateria.sdk.model.domain.LicenseStatus;
import com.drateria.sdk.model.help.BytesHelper;
import com.drateria.sdk.util.VeridiumCSRUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicensingRepository {

    private final static String TAG = "LicensingRepository";

    private final Context mContext;
    private final Gson mGson;
    /**
     * Sent with every service request and mixed into the enrollment hash, so all licenses fetched
     * here hang off this one parent license.
     */
    private final String mParentLicenseId;
    private final LicensingServiceApi mLicensingServiceApi;
    private final LicensingStorage mLicensingStorage;

    public LicensingRepository(Context context, Gson gson, String parentLicenseId, LicensingServiceApi licensingServiceApi,
                               LicensingStorage licensingStorage) {
        mContext = context;
        mGson = gson;
        mParentLicenseId = parentLicenseId;
        mLicensingServiceApi = licensingServiceApi;
        mLicensingStorage = licensingStorage;
    }

    /**
     * Android's per-device identifier; the same value is used as the CSR subject, as the deviceId
     * in the enrollment request and inside the enrollment hash.
     */
    private String getDeviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Refresh path used once the device is registered; storeLicense is called with false so usage
     * counters and report timestamps of licenses already stored survive the refresh.
     */
    private Call<Map<String, String>> getLicenses() {
        return new Call<Map<String, String>>() {

            @Override
            public void enqueue(final Callback<Map<String, String>> callback) {
                mLicensingServiceApi.getLicenses(mParentLicenseId).enqueue(new HttpCallback<List<String>>() {

                    @Override
                    public void onFailure(Throwable t) {
                        // Only 401 and 403 HTTP errors end in failure; network errors and any
                        // other status fall through to the cached licenses, which are handed to
                        // the callback as a success.
                        if (t instanceof HttpException) {

                            HttpException httpException = (HttpException) t;
                            // A 401 wipes the whole store, so the next loadLicenses sees no
                            // certificate and enrolls the device again.
                            if (httpException.getCode() == 401) {
                                mLicensingStorage.clear();
                                callback.onFailure(t);
                                return;
                            } else if (httpException.getCode() == 403) {
                                mLicensingStorage.removeSdkLicense();
                                mLicensingStorage.removeBiometricLicenses();
                                callback.onFailure(t);
                                return;
                            }

                        }
                        callback.onSuccess(normalizeResponse(mLicensingStorage.getSdkLicense(), mLicensingStorage.getBiometricLicenses()));
                    }

                    @Override
                    public void onSuccess(List<String> result) {
                        callback.onSuccess(storeLicense(result, false));
                    }
                });
            }

            @Override
            public Map<String, String> execute() throws Exception {
                // Unlike enqueue, execute treats every HttpException and IOException the same way,
                // 401 and 403 included, and leaves storage untouched while returning the cached
                // licenses.
                try {
                    return storeLicense(mLicensingServiceApi.getLicenses(mParentLicenseId).execute(), false);
                } catch (Exception e) {
                    if (e instanceof HttpException || e instanceof IOException) {
                        Log.w(TAG, "Failed to retrieve remote licenses. Restoring licenses from cache", e);
                        return normalizeResponse(mLicensingStorage.getSdkLicense(), mLicensingStorage.getBiometricLicenses());
                    }
                    // Any other exception, such as a runtime error from storeLicense, reaches the
                    // caller unchanged.
                    throw e;
                }
            }
        };
    }

    /**
     * The order matters: the certificate is persisted before the keystore is loaded, so a failure
     * in setupServiceClientCertificate still leaves the device counted as registered. Licenses are
     * then stored with true, which starts every counter at zero.
     */
    private Map<String, String> handleDeviceRegistrationResponse(DeviceEnrollmentResponse deviceRegistrationResponse, String privKey)
            throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
            LicenseValidationException {

        // The response carries the certificate Base64-encoded; it is decoded to text before being
        // combined with the private key kept from the CSR.
        String clientCert = new String(Base64.decode(deviceRegistrationResponse.clientCertificate,
                Base64.NO_WRAP));

        // generate pkcs12
        String p12Cert = VeridiumCSRUtil.generateP12(privKey, clientCert, mContext.getPackageName());

        // persist certificate
        mLicensingStorage.putCertificate(p12Cert);

        // setup keystore
        setupServiceClientCertificate(p12Cert);

        // save licence
        return storeLicense(deviceRegistrationResponse.signedLicenses, true);
    }

    /**
     * Registration is judged only by whether a certificate string is stored; nothing checks
     * whether it is still valid.
     */
    private boolean isDeviceRegistered() {
        return mLicensingStorage.getCertificate() != null;
    }

    /**
     * True as soon as any one license is overdue; an empty map gives false. Example:
     * lastReportTimestamp 2000 and reportingThreshold 1000 make reporting due once the current
     * time in milliseconds exceeds 3000.
     */
    private boolean isReportingRequired(Map<String, BiometricLicense> licenses) {
        long now = new Date().getTime();
        for (String type : licenses.keySet()) {
            BiometricLicense lic = licenses.get(type);
            if (lic.lastReportTimestamp + lic.reportingThreshold < now) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null SDK license is left out rather than stored as a null value, and a null biometric map
     * adds nothing, so the result can be empty but is never null.
     */
    private Map<String, String> normalizeResponse(String sdkLicense, Map<String, BiometricLicense> biolibLicenses) {
        Map<String, String> result = new HashMap<>();
        if (sdkLicense != null) {
            result.put("SDK", sdkLicense);
        }
        if (biolibLicenses != null) {
            for (String type : biolibLicenses.keySet()) {
                result.put(type, biolibLicenses.get(type).signedLicense);
            }
        }
        return result;
    }

    /**
     * Everything but the network call is computed when the Call is built, not when it runs: the
     * hash, the CSR and its private key. The private key is held in the returned Call and is
     * needed later to build the PKCS12 bundle from the issued certificate.
     */
    private Call<Map<String, String>> registerDevice() {
        final String deviceId = getDeviceId();
        final String packageName = mContext.getApplicationContext().getPackageName();

        final String sha256;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The hash covers packageName + parentLicenseId + deviceId joined with no separator,
            // encoded with the platform default charset and then hex-encoded.
            byte[] encodedhash = md.digest((packageName + mParentLicenseId + deviceId).getBytes());
            sha256 = BytesHelper.toHex(encodedhash);
        } catch (final NoSuchAlgorithmException e) {
            // SHA-256 missing: a Call is still returned so callers handle the error through the
            // usual path, failing in enqueue and throwing in execute.
            return new Call<Map<String, String>>() {
                @Override
                public void enqueue(Callback<Map<String, String>> callback) {
                    callback.onFailure(new LicenseException(e));
                }

                @Override
                public Map<String, String> execute() throws Exception {
                    throw new LicenseException(e);
                }
            };
        }
        // generateCSR returns a pair; element 0 is the CSR text, Base64-encoded again for the
        // request, and element 1 is the private key.
        String[] certData = VeridiumCSRUtil.generateCSR(deviceId, "CLIENT-DEVICE", packageName);
        final String csr = Base64.encodeToString(certData[0].getBytes(), Base64.NO_WRAP);
        final String privKey = certData[1];
        final DeviceEnrollmentRequest request = new DeviceEnrollmentRequest(sha256, csr, deviceId, packageName, mParentLicenseId);
        return new Call<Map<String, String>>() {
            @Override
            public void enqueue(final Callback<Map<String, String>> callback) {
                mLicensingServiceApi.createLicense(request).enqueue(new HttpCallback<DeviceEnrollmentResponse>() {

                    @Override
                    public void onFailure(Throwable t) {
                        callback.onFailure(new LicenseException(t));
                    }

                    @Override
                    public void onSuccess(DeviceEnrollmentResponse result) {
                        try {
                            // Storage, keystore or validation errors while handling the response
                            // are reported through onFailure, wrapped in LicenseException unless
                            // they already are one.
                            callback.onSuccess(handleDeviceRegistrationResponse(result, privKey));
                        } catch (Exception e) {
                            if (e instanceof LicenseException) {
                                callback.onFailure(e);
                            } else {
                                callback.onFailure(new LicenseException(e));
                            }
                        }
                    }
                });
            }

            @Override
            public Map<String, String> execute() throws Exception {
                try {
                    return handleDeviceRegistrationResponse(mLicensingServiceApi.createLicense(request).execute(), privKey);
                } catch (Exception e) {
                    if (e instanceof LicenseException) {
                        throw e;
                    } else {
                        throw new LicenseException(e);
                    }
                }
            }
        };
    }

    /**
     * Counts are copied into the report when the Call is built, so operations recorded after this
     * point are not included in this report.
     */
    private Call<Map<String, String>> reportLicense(Map<String, BiometricLicense> biometricLicenses) {
        final List<LicenseReportRequest.LicenseProductReport> productsReport = new ArrayList<>(biometricLicenses.size());
        for (BiometricLicense lic : biometricLicenses.values()) {
            LicenseReportRequest.LicenseProductReport.OperationsReport operationReport = new LicenseReportRequest.LicenseProductReport.OperationsReport(lic.exportCount, lic.enrollCount, lic.matchCount);
            productsReport.add(new LicenseReportRequest.LicenseProductReport(lic.name, operationReport));
        }
        return new Call<Map<String, String>>() {
            @Override
            public void enqueue(final Callback<Map<String, String>> callback) {
                mLicensingServiceApi.submitLicenseReport(mParentLicenseId, new LicenseReportRequest(productsReport))
                        .enqueue(new HttpCallback<List<String>>() {
                            @Override
                            public void onFailure(Throwable t) {
                                // Failure handling mirrors getLicenses: 401 clears everything, 403
                                // drops the licenses, and any other error returns the cached
                                // licenses as a success, so counters stay and the report is
                                // retried on a later check.
                                Log.w(TAG, "Failed to submit license report", t);
                                if (t instanceof HttpException) {
                                    HttpException httpException = (HttpException) t;
                                    if (httpException.getCode() == 401) {
                                        mLicensingStorage.clear();
                                        callback.onFailure(t);
                                        return;
                                    } else if (httpException.getCode() == 403) {
                                        mLicensingStorage.removeSdkLicense();
                                        mLicensingStorage.removeBiometricLicenses();
                                        callback.onFailure(t);
                                        return;
                                    }
                                }
                                callback.onSuccess(normalizeResponse(mLicensingStorage.getSdkLicense(), mLicensingStorage.getBiometricLicenses()));
                            }

                            @Override
                            public void onSuccess(List<String> result) {
                                try {
                                    // Stored with true, so every returned license restarts with
                                    // zero counters and lastReportTimestamp set to its startDate.
                                    callback.onSuccess(storeLicense(result, true));
                                } catch (Exception e) {
                                    Log.w(TAG, "Failed to handle license reporting response", e);
                                    callback.onFailure(e);
                                }
                            }
                        });
            }

            @Override
            public Map<String, String> execute() throws Exception {
                // Unlike enqueue, execute has no cache fallback; any service error propagates to
                // the caller.
                List<String> result = mLicensingServiceApi.submitLicenseReport(mParentLicenseId, new LicenseReportRequest(productsReport)).execute();
                return storeLicense(result, true);
            }
        };
    }

    /**
     * Replaces the stored set entirely: stored biometric licenses absent from the list, or failing
     * validation, are dropped, and the SDK license is removed when none is returned. Licenses of
     * any type other than "SDK" or "BIOLIBS" are ignored, and for duplicate names the last one
     * wins.
     */
    private Map<String, String> storeLicense(List<String> license, boolean licenseChange) {
        Map<String, BiometricLicense> biometricLicenses = new HashMap<>();
        Map<String, BiometricLicense> currentLicenses = mLicensingStorage.getBiometricLicenses();
        String sdkLicense = null;
        for (String licenceWithoutCRLF : license) {
            try {
                License licence = extractLicense(licenceWithoutCRLF);
                if ("SDK".equals(licence.type)) {
                    sdkLicense = licenceWithoutCRLF;
                } else if ("BIOLIBS".equals(licence.type)) {
                    // With licenseChange false, a license already known by name keeps its
                    // threshold, counters and timestamp, so a plain refresh never resets
                    // unreported usage.
                    if (currentLicenses.containsKey(licence.name) && !licenseChange) {
                        BiometricLicense cl = currentLicenses.get(licence.name);
                        biometricLicenses.put(licence.name, new BiometricLicense(licence.name, licenceWithoutCRLF,
                                cl.reportingThreshold,
                                cl.enrollCount,
                                cl.matchCount,
                                cl.exportCount,
                                cl.lastReportTimestamp));
                    } else {
                        // The reporting interval is a quarter of the validity span, truncated by
                        // integer division. Example: startDate 1000 and expirationDate 5000 give a
                        // threshold of 1000, so the first report is due after 2000.
                        long reportDelta = (licence.expirationDate - licence.startDate) / 4;
                        biometricLicenses.put(licence.name, new BiometricLicense(licence.name, licenceWithoutCRLF,
                                reportDelta,
                                0L,
                                0L,
                                0L,
                                licence.startDate));
                    }
                }
            } catch (LicenseValidationException e) {
                Log.w(TAG, "Validation failed for license=" + licenceWithoutCRLF, e);
            }
        }
        if (sdkLicense == null) {
            mLicensingStorage.removeSdkLicense();
        } else {
            mLicensingStorage.putSdkLicense(sdkLicense);
        }
        mLicensingStorage.putBiometricLicenses(biometricLicenses);
        return normalizeResponse(sdkLicense, biometricLicenses);
    }

    /**
     * Package-private so it can be called without the other steps; Gson yields null when the
     * extracted payload is null or empty, which is turned into a cryptographic-failure validation
     * error.
     */
    License extractLicense(String license) throws LicenseValidationException {
        String payload = LicensingWrapper.extractLicenceFeatures(license);

        License licence = mGson.fromJson(payload, License.class);

        if (licence == null) {
            throw new LicenseValidationException("License was corrupted", LicenseStatus.CRYPTOGRAPHIC_FAILURE.getCode());
        }
        return licence;
    }

    /**
     * The operation is chosen when this method runs, not when the Call is executed, so storage
     * changes in between do not alter which request is sent.
     */
    public Call<Map<String, String>> loadLicenses() {
        Call<Map<String, String>> operation;
        if (!isDeviceRegistered()) {
            Log.d(TAG, "Device is not register. Attempting to register device...");
            operation = registerDevice();
        } else {
            // Copied so that isReportingRequired and reportLicense work on a fixed snapshot, not
            // on the storage-owned map.
            HashMap<String, BiometricLicense> licenses = new HashMap<>(mLicensingStorage.getBiometricLicenses());
            if (isReportingRequired(licenses)) {
                Log.d(TAG, "Reporting is required. Attempting to report license usage...");
                operation = reportLicense(licenses);
            } else {
                Log.d(TAG, "Attempting to refresh licenses...");
                operation = getLicenses();
            }
        }
        return operation;
    }

    /**
     * Returns false and stores nothing when the license name is unknown. Otherwise it returns true
     * even for an unrecognized action, in which case the entry is rewritten with unchanged counts.
     */
    public boolean reportOperation(String action, String licenseName) {
        Map<String, BiometricLicense> currentLicenses = new HashMap<>(mLicensingStorage.getBiometricLicenses());
        if (!currentLicenses.containsKey(licenseName)) {
            Log.w(TAG, "License not available for reporting");
            return false;
        }
        BiometricLicense lic = currentLicenses.get(licenseName);
        long exportCount = lic.exportCount;
        long enrollCount = lic.enrollCount;
        long matchCount = lic.matchCount;

        // All three export-related actions count only as exports, not also as enrollments or
        // matches.
        if ("com.drateria.sdk.EXPORT".equals(action)
                || "com.drateria.sdk.ENROLL_EXPORT".equals(action)
                || "com.drateria.sdk.AUTHENTICATE_EXPORT".equals(action)) {
            exportCount++;
        } else if ("com.drateria.sdk.ENROLL".equals(action)) {
            enrollCount++;
        } else if ("com.drateria.sdk.AUTHENTICATE".equals(action)) {
            matchCount++;
        }

        currentLicenses.put(lic.name, new BiometricLicense(lic.name, lic.signedLicense, lic.reportingThreshold,
                enrollCount, matchCount, exportCount, lic.lastReportTimestamp));
        // Counts are saved before any report is sent, so a failed report loses nothing; they are
        // reset only when a report succeeds.
        mLicensingStorage.putBiometricLicenses(currentLicenses);
        if (isReportingRequired(currentLicenses)) {
            // Fire-and-forget: the outcome is only logged and never changes the value returned to
            // the caller.
            reportLicense(currentLicenses).enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onFailure(Throwable throwable) {
                    Log.d(TAG, "License usage reporting failed", throwable);
                }

                @Override
                public void onSuccess(Map<String, String> result) {
                    Log.d(TAG, "License usage reporting was successful");
                }
            });
        }
        return true;
    }

    /**
     * The PKCS12 bundle is stored as Base64 text, decoded as it is read, and opened with the app's
     * package name as its password; that same password is handed to the service API with the
     * keystore.
     */
    public void setupServiceClientCertificate(String p12Certificate) throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new Base64InputStream(new ByteArrayInputStream(p12Certificate.getBytes()), Base64.NO_WRAP),
                mContext.getPackageName().toCharArray());
        mLicensingServiceApi.setCertificate(keyStore, mContext.getPackageName().toCharArray());
    }
}
