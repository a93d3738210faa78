/*
 * Registers the PIN authenticator module with the SDK under the PinAuthenticator UID; it reports
 * no version, and its initialization and license hooks do nothing.
 */
package com.drateria.sdk.authenticator.pin;

import android.content.Context;

import com.drateria.sdk.IVeridiumSDKModuleInitializer;
import com.drateria.sdk.model.exception.SDKInitializationException;

public class PinAuthenticatorModuleInitializer implements IVeridiumSDKModuleInitializer {
    
    @Override
    public String getId() {
        return PinAuthenticator.UID;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void initializeModule(Context context) throws SDKInitializationException {
    
    }

    @Override
    public void setLicense(String license) {
        
    }
}
