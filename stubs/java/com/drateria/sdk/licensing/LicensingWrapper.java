package com.drateria.sdk.licensing;

import android.content.Context;

import com.drateria.sdk.model.domain.LicenseStatus;

/**
 * Stand-in for the SDK's native licence verifier, which checks a licence's signature against the
 * vendor's key. That library and key are not here, so no licence verifies: validation always
 * answers INVALID_LICENSE and no features are read from a licence.
 */
public final class LicensingWrapper {

    private LicensingWrapper() {
    }

    public static int validateLicence(Context context, String licence, ILicensingListener listener) {
        return LicenseStatus.INVALID_LICENSE.getCode();
    }

    /**
     * The licence's feature payload (JSON), or null when the licence cannot be verified.
     */
    public static String extractLicenceFeatures(String licence) {
        return null;
    }
}
