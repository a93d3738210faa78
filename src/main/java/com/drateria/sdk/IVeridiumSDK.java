package com.drateria.sdk;

import android.content.Intent;

import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.model.biometrics.engine.processing.matching.IBiometricMatcher;
import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.util.List;

public interface IVeridiumSDK {

    Intent abort(String instanceTag);

    Intent authenticate(String... authIds);

    Intent authenticateExport(String... authIds);

    Intent enroll(String... authIds);

    Intent enrollExport(String... authIds);

    Intent export(String... authIds);

    String[] getAvailableAuthenticatorIds(boolean requireEnrollmentSupport);

    IBiometricMatcher getBiometricMatcher();

    String getVersionName();

    void init(List<String> licences) throws LicenseException;

    MetaBiometricComponent resolveComponent(String uid);

    void setBiometricMatcher(IBiometricMatcher matcher);
}
