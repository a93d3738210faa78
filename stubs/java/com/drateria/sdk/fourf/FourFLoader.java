// Stand-in for the loader of the 4F native capture library, which is not here. Loading "works",
// but the library's licence check cannot pass: the licence can't be verified without the vendor's
// library, so every load reports InvalidLicence.
package com.drateria.sdk.fourf;

import android.content.Context;

public final class FourFLoader {

    private static FourFLoader sInstance;

    private final FourFIntegrationWrapper.InitResult mLicenseStatus;

    private FourFLoader(FourFIntegrationWrapper.InitResult licenseStatus) {
        mLicenseStatus = licenseStatus;
    }

    public static synchronized void safeStaticLoading(Context context, String licence) {
        sInstance = new FourFLoader(FourFIntegrationWrapper.InitResult.InvalidLicence);
    }

    /**
     * Null until the library was loaded.
     */
    public static synchronized FourFLoader getInstance() {
        return sInstance;
    }

    public FourFIntegrationWrapper.InitResult getFourFLicenseStatus() {
        return mLicenseStatus;
    }
}
