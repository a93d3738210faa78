package com.drateria.sdk.licensing;

import android.content.Context;

import com.drateria.sdk.internal.licensing.LicensingRepository;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.model.domain.LicenseStatus;

/**
 * The SDK's licence checks and usage metering: validation through LicensingWrapper, the held
 * licences and their operation counts through LicensingRepository.
 */
public class LicensingService {

    private final Context mContext;
    private final LicensingRepository mRepository;

    LicensingService(Context context, LicensingRepository repository) {
        mContext = context;
        mRepository = repository;
    }

    public String extractLicenceFeatures(String licence) {
        return LicensingWrapper.extractLicenceFeatures(licence);
    }

    /**
     * Passes only SUCCESS, SUCCESS_WITH_GRACE and ALREADY_INITIALIZED.
     */
    public void validateLicence(String licence) throws LicenseException {
        LicenseStatus status = LicenseStatus.resolve(LicensingWrapper.validateLicence(mContext, licence, null));
        if (status != LicenseStatus.SUCCESS && status != LicenseStatus.SUCCESS_WITH_GRACE
                && status != LicenseStatus.ALREADY_INITIALIZED) {
            throw new LicenseException("Licence validation failed. Code:" + status.getCode());
        }
    }

    public boolean reportOperation(String action, String licenseName) {
        return mRepository.reportOperation(action, licenseName);
    }
}
