package com.drateria.sdk;

import android.content.Context;

import com.drateria.sdk.model.exception.SDKInitializationException;

public interface IVeridiumSDKModuleInitializer {

    String getId();

    String getVersion();

    void initializeModule(Context context) throws SDKInitializationException;

    void setLicense(String license);
}
