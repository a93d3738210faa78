package com.drateria.sdk;

import android.content.Context;

import com.drateria.sdk.model.domain.MetaBiometricComponent;

/**
 * What an SDK instance is built from.
 */
public interface IVeridiumSDKModel {

    Context getContext();

    /**
     * The instance's key among the SDK instances; null for the singleton.
     */
    String getTag();

    String getLicense();

    Configuration getConfiguration();

    interface Configuration {
        MetaBiometricComponent[] detectComponents();
    }
}
