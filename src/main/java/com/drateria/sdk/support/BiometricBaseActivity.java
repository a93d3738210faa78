package com.drateria.sdk.support;

import com.quadevio.miclaro.R;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.support.base.VeridiumBaseActivity;

/**
 * Base of a biometric component's screen: the SDK instance that launched it (INSTANCEUID extra)
 * and the requested operation (the intent's action).
 */
public abstract class BiometricBaseActivity extends VeridiumBaseActivity {

    protected IVeridiumSDK mVeridiumSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mVeridiumSDK = VeridiumSDK.getMultiton(getIntent().getStringExtra("com.drateria.sdk.INSTANCEUID"));
        } catch (LicenseException e) {
            mVeridiumSDK = null;
        }
    }

    protected boolean isEnrollment() {
        return "com.drateria.sdk.ENROLL".equals(getIntent().getAction());
    }

    protected boolean isEnrollExport() {
        return "com.drateria.sdk.ENROLL_EXPORT".equals(getIntent().getAction());
    }

    protected boolean isExport() {
        return "com.drateria.sdk.EXPORT".equals(getIntent().getAction());
    }

    protected boolean isAuthentication() {
        return "com.drateria.sdk.AUTHENTICATE".equals(getIntent().getAction());
    }

    /**
     * Shows the fragment in the screen's fragment_container.
     */
    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
