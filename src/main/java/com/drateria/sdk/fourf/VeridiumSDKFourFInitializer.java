/*
 * Initializes the module identified as "4F": initializeModule loads the native library through
 * FourFLoader with the stored licence, logs how long that took, then reports the id to
 * MetaBiometricsOrderHelper.next. The licence comes from the constructor or setLicense and must be
 * non-empty when initializeModule runs, and every failure reaches the caller as
 * SDKInitializationException.
 */
package com.drateria.sdk.fourf;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.drateria.sdk.IVeridiumSDKModuleInitializer;
import com.drateria.sdk.model.exception.SDKInitializationException;
import com.drateria.sdk.model.help.MetaBiometricsOrderHelper;

public class VeridiumSDKFourFInitializer implements IVeridiumSDKModuleInitializer {
    private static final String LOG_TAG = VeridiumSDKFourFInitializer.class.getSimpleName();
    private String licence;

    public VeridiumSDKFourFInitializer() {
        this.licence = "";
    }

    public VeridiumSDKFourFInitializer(String licence) {
        this.licence = licence;
    }

    @Override
    public String getId() {
        return "4F";
    }

    @Override
    public String getVersion() {
        return FourFInterface.PUBLIC_VERSION;
    }

    @Override
    public void initializeModule(Context context) throws SDKInitializationException {
        try {
            if (!TextUtils.isEmpty(VeridiumSDKFourFInitializer.this.licence)) {
                long initTimeStart = System.nanoTime();
                FourFLoader.safeStaticLoading(context, licence);
                // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, so 12,500,000
                // ns logs as 12ms.
                Log.d(LOG_TAG, "Native lib load time: " + (System.nanoTime() - initTimeStart) / 1000000L + "ms");
                MetaBiometricsOrderHelper.next("4F");
            } else {
                throw new SDKInitializationException("4F Licence is null or empty");
            }
        } catch (Throwable e) {
            // Errors are rewrapped with their message only; the empty-licence exception thrown
            // above passes through unchanged, and any other throwable becomes the cause of a new
            // exception.
            if (e instanceof Error) {
                throw new SDKInitializationException(e.getMessage());
            } else if (e instanceof SDKInitializationException) {
                throw e;
            } else {
                throw new SDKInitializationException(e);
            }
        }
    }

    @Override
    public void setLicense(String licence) {
        this.licence = licence;
    }

    public FourFIntegrationWrapper.InitResult getFourFLicenseStatus() {
        return FourFLoader.getInstance().getFourFLicenseStatus();
    }
}
