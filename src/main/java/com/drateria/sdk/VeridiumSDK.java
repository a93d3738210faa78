package com.drateria.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's entry point: creates the licensed instances (one per tag, the singleton under no tag)
 * and holds the module initialisers their licences are handed to.
 */
public final class VeridiumSDK {

    /**
     * Meta-data of an activity that is a biometric component, e.g. "uid=4F, optional=false".
     */
    private static final String META_COMPONENT = "com.drateria.sdk.BIOMETRIC_COMPONENT";

    private static final Map<String, IVeridiumSDK> sInstances = new HashMap<>();
    private static final Map<String, IVeridiumSDKModuleInitializer> sModules = new HashMap<>();

    private VeridiumSDK() {
    }

    /**
     * Creates the singleton with the SDK licence; the modules get their own licences through
     * {@link IVeridiumSDK#init(List)}.
     *
     * @throws LicenseException if the licence is not accepted
     */
    public static synchronized IVeridiumSDK init(Context context, String licence,
                                                 IVeridiumSDKModuleInitializer... modules) throws LicenseException {
        IVeridiumSDK sdk = new VeridiumSDKImpl(new Model(context.getApplicationContext(), null, licence));
        for (IVeridiumSDKModuleInitializer module : modules) {
            sModules.put(module.getId(), module);
        }
        sInstances.put(null, sdk);
        return sdk;
    }

    public static IVeridiumSDK getSingleton() throws LicenseException {
        return getMultiton(null);
    }

    /**
     * @throws LicenseException if no licensed instance was created under this tag
     */
    public static synchronized IVeridiumSDK getMultiton(String tag) throws LicenseException {
        IVeridiumSDK sdk = sInstances.get(tag);
        if (sdk == null) {
            throw new LicenseException("VeridiumSDK is not initialized with a valid licence");
        }
        return sdk;
    }

    static synchronized Map<String, IVeridiumSDKModuleInitializer> getModules() {
        return new HashMap<>(sModules);
    }

    /**
     * Whether the SDK's screens are kept out of screenshots; no setting of the app asks for it.
     */
    public static boolean isSecureEnabled() {
        return false;
    }

    private static final class Model implements IVeridiumSDKModel, IVeridiumSDKModel.Configuration {
        private final Context mContext;
        private final String mTag;
        private final String mLicense;

        Model(Context context, String tag, String license) {
            mContext = context;
            mTag = tag;
            mLicense = license;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public String getTag() {
            return mTag;
        }

        @Override
        public String getLicense() {
            return mLicense;
        }

        @Override
        public Configuration getConfiguration() {
            return this;
        }

        /**
         * The package's activities that carry the component meta-data.
         */
        @Override
        public MetaBiometricComponent[] detectComponents() {
            List<MetaBiometricComponent> components = new ArrayList<>();
            try {
                ActivityInfo[] activities = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                        PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
                if (activities != null) {
                    for (ActivityInfo activity : activities) {
                        if (activity.metaData != null && activity.metaData.getString(META_COMPONENT) != null) {
                            Intent intent = new Intent().setComponent(new ComponentName(mContext, activity.name));
                            components.add(new MetaBiometricComponent(activity.metaData.getString(META_COMPONENT), intent));
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return components.toArray(new MetaBiometricComponent[0]);
        }
    }
}
