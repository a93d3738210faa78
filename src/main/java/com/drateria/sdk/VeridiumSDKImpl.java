/*
 * Holds one SDK instance's licence status and its configured biometric components, and builds the
 * intents that start BiometricsAggregateActivity for each action. The constructor validates the
 * model's licence and throws unless the status is a success variant. It then indexes the
 * configuration's components by UID in mComponents, which every later lookup reads. The action
 * methods only package the action, the requested IDs and the instance tag. The aggregate activity
 * then calls getProvisionList, which filters components by platform support, resolves dependencies
 * through validateBiometricDependencies and getParsedProvisionList, and sorts the default set.
 */
package com.drateria.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.drateria.sdk.activities.BiometricsAggregateActivity;
import com.drateria.sdk.internal.licensing.domain.model.License;
import com.drateria.sdk.licensing.ILicensingListener;
import com.drateria.sdk.licensing.LicensingManager;
import com.drateria.sdk.licensing.LicensingService;
import com.drateria.sdk.licensing.LicensingWrapper;
import com.drateria.sdk.licensing.exception.LicenseException;
import timber.log.Timber;
import com.drateria.sdk.model.biometrics.engine.processing.matching.IBiometricMatcher;
import com.drateria.sdk.model.domain.LicenseStatus;
import com.drateria.sdk.model.domain.MetaBiometricComponent;
import com.drateria.sdk.model.exception.SDKInitializationException;
import com.drateria.sdk.model.help.MetaBiometricsOrderHelper;
import com.drateria.sdk.model.help.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Internal SDK implementation file.
 * Licensing interface is internally invoked.
 */
public final class VeridiumSDKImpl implements IVeridiumSDK {

    /**
     * Log output is tagged with the interface's class name, not this class's.
     */
    private static final String LOG_TAG = IVeridiumSDK.class.getName();

    private static final String VERSION_CODE = "5.19.0";
    private static final String VERSION_NAME = "VeridiumSDK v5.19.0";

    /**
     * Copied into every aggregate intent when not null, so the activity can find this instance
     * again through VeridiumSDK.getMultiton.
     */
    private final String instanceTag;
    private final Context mContext;
    private IVeridiumSDKModel mModel;

    /**
     * Stays null until setBiometricMatcher is called; nothing else in this class assigns it.
     */
    private IBiometricMatcher mBiometricMatcher;

    /**
     * Filled once by init(), keyed by UID; a later component with the same UID replaces an earlier
     * one, and Hashtable rejects a null UID with NullPointerException.
     */
    private Hashtable<String, MetaBiometricComponent> mComponents;
    /**
     * Set by validateLicence and checked once during construction; init(List) does not update it.
     */
    private LicenseStatus licenseResult;

    /**
     * The model must be non-null with a non-null context, and a failing licence propagates as
     * LicenseException, so no instance is built without a passing licence status.
     */
    VeridiumSDKImpl(IVeridiumSDKModel model) throws LicenseException {

        if (model == null) {
            throw new IllegalArgumentException("Model is null");
        }
        mContext = model.getContext();
        if (mContext == null) {
            throw new IllegalArgumentException("Context is null");
        }

        instanceTag = model.getTag();

        mModel = model;

        // Runs last because init reads mModel and mContext, which must already be assigned.
        init();
    }

    /**
     * Validates the model's licence and loads the configured biometric components.
     */
    private void init() throws LicenseException {

        validateLicence(mModel.getLicense());

        // Must follow validateLicence, which is what sets licenseResult.
        checkLicenceBeforeMethodCall();

        MetaBiometricComponent[] components = mModel.getConfiguration().detectComponents();
        mComponents = new Hashtable<>(components.length);
        for (MetaBiometricComponent component : components) {
            mComponents.put(component.getUID(), component);
        }
    }

    /**
     * Only SUCCESS, ALREADY_INITIALIZED and SUCCESS_WITH_GRACE pass, the grace case being logged
     * at info level; every other status throws with its code.
     */
    private void checkLicenceBeforeMethodCall() throws LicenseException {
        if (licenseResult == LicenseStatus.SUCCESS_WITH_GRACE) {
            Log.i(LOG_TAG, "VeridiumSDK Init with grace period");
        } else if (licenseResult == LicenseStatus.SUCCESS || licenseResult == LicenseStatus.ALREADY_INITIALIZED) {
            Log.d(LOG_TAG, "VeridiumSDK Successful init");
        } else {
            throw new LicenseException("VeridiumSDK failed to init. Code:" + licenseResult.getCode());
        }
    }

    /**
     * Returns true when some entry's UID equals componentToCheck's dependency and false when none
     * does, so the dependency must be non-null. Only the first matching entry is examined, and if
     * it is optional while componentToCheck is mandatory the method throws instead, so a required
     * biometric never hangs on an optional parent.
     */
    private boolean componentHasValidDependency(MetaBiometricComponent componentToCheck, List<MetaBiometricComponent> componentList) throws SDKInitializationException {
        for (MetaBiometricComponent compInList : componentList) {
            if (componentToCheck.getDependency().equals(compInList.getUID())) {
                if (compInList.isOptional() && !componentToCheck.isOptional()) {
                    throw new SDKInitializationException("Mandatory component '"
                            + componentToCheck.getUID()
                            + "' requires root component '"
                            + compInList.getUID()
                            + "' to be mandatory also.");
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Moves every entry of unvalidated into validated and returns validated, so both argument
     * lists are mutated. With mergeMandatoryDependencies the parent is dropped and only the child
     * remains. Without it the parent is kept and, if missing, added from mComponents. A parent UID
     * that is not configured at all, or without merge is not supported on the platform, throws.
     */
    private List<MetaBiometricComponent> getParsedProvisionList(List<MetaBiometricComponent> validated, List<MetaBiometricComponent> unvalidated, boolean mergeMandatoryDependencies) throws SDKInitializationException {

        // Each visited element is either moved to validated or causes a throw, so the loop ends.
        // After a removal the for index still advances, so the element shifted into that slot
        // waits for the next pass of the while loop.
        while (unvalidated.size() > 0) {
            for (int uvIndex = 0; uvIndex < unvalidated.size(); uvIndex++) {
                final MetaBiometricComponent component = unvalidated.get(uvIndex);

                if (componentHasValidDependency(component, validated)) {
                    validated.add(component);
                    unvalidated.remove(uvIndex);
                    // Example with merge: validated [A], unvalidated [B depending on A]; B is
                    // appended giving [A, B], then A is removed, leaving [B]. Without merge the
                    // result stays [A, B].
                    if (mergeMandatoryDependencies) {
                        for (int vIndex = 0; vIndex < validated.size(); vIndex++) {
                            MetaBiometricComponent compInList = validated.get(vIndex);
                            // the parent of the component is merged into it,
                            // so it is removed from the validated list
                            String uidInList = compInList.getUID();
                            String parent = component.getDependency();
                            if (parent.equals(uidInList)) {
                                // Stepping back keeps the index on the element that slid into the
                                // removed slot.
                                validated.remove(vIndex);
                                vIndex--;
                            }
                        }
                    }
                } else {
                    // the dependency is not validated yet, so take it from the configured components
                    String parentUid = component.getDependency();
                    // Reached when the parent is absent from validated, for example because it was
                    // not requested or lacked platform support. With merge it only has to be
                    // configured; without merge it must also pass validatePlatformSupport, because
                    // it will be added to the list.
                    if (mComponents.containsKey(parentUid)
                            && (mergeMandatoryDependencies || mComponents.get(parentUid).validatePlatformSupport())) {
                        // The return value is ignored; the call is made only so that an optional
                        // parent of a mandatory component throws.
                        componentHasValidDependency(component, Collections.singletonList(mComponents.get(parentUid)));
                        if (!mergeMandatoryDependencies) {
                            // The parent goes in just before its child in the result.
                            validated.add(mComponents.get(parentUid));
                        }
                        validated.add(component);
                        unvalidated.remove(uvIndex);
                    } else {
                        throw new SDKInitializationException("Required dependency '"
                                + component.getDependency()
                                + "' for '"
                                + component.getUID()
                                + "' biometric not found !");
                    }
                }
            }
        }

        return validated;
    }

    public static String getVersionCode() {
        return VERSION_CODE;
    }

    /**
     * A null or empty ID array leaves BIOMETRICIDS out, which makes the activity provision all
     * configured components. The explicit class routes every action to
     * BiometricsAggregateActivity.
     */
    private Intent newAggregateIntent(final String action, final String[] authIds) {
        Intent intent = new Intent(action);
        if (authIds != null && authIds.length > 0) {
            intent.putExtra("com.drateria.sdk.BIOMETRICIDS", authIds);
        }

        if (instanceTag != null) {
            intent.putExtra("com.drateria.sdk.INSTANCEUID", instanceTag);
        }
        intent.setClass(mContext, BiometricsAggregateActivity.class);
        return intent;
    }

    /**
     * Splits source by whether the dependency is null or whitespace; the dependency-free group, in
     * source order, becomes the initial validated list against which the rest are resolved.
     */
    private List<MetaBiometricComponent> validateBiometricDependencies(List<MetaBiometricComponent> source, boolean mergeMandatoryDependencies) throws SDKInitializationException {
        List<MetaBiometricComponent> noRequisite = new ArrayList<>();
        List<MetaBiometricComponent> requiresRequisite = new ArrayList<>();

        for (MetaBiometricComponent component : source) {
            if (StringHelper.isNullOrWhiteSpace(component.getDependency())) {
                // components with no dependency can be utmost valid
                noRequisite.add(component);
            } else {
                // components with dependency are parsed to check if the required components exist
                requiresRequisite.add(component);
            }
        }
        return getParsedProvisionList(noRequisite, requiresRequisite, mergeMandatoryDependencies);
    }

    /**
     * Rejects null or whitespace-only licences before calling the wrapper; the raw result is
     * mapped to a LicenseStatus and stored, and the listener only logs what it receives.
     */
    private void validateLicence(String license) throws LicenseException {
        if (license == null || "".equals(license.trim())) {
            throw new LicenseException("License is null or empty");
        }
        ILicensingListener licensingListener = new ILicensingListener() {
            @Override
            public void onSuccess(String licenceHash, String licenceData) {
                Log.d(LOG_TAG, "Received license validation data=" + licenceHash);
                Log.d(LOG_TAG, "Received outer license validation data=" + licenceData);
            }
        };
        licenseResult = LicenseStatus.resolve(LicensingWrapper.validateLicence(mContext, license, licensingListener));
    }

    /**
     * Intent for aborting the aggregate biometric flow
     *
     * @return the intent
     */
    @Override
    public Intent abort(final String instanceTag) {
        // The parameter is not passed on; newAggregateIntent uses this instance's own tag, and no
        // IDs are attached.
        Intent intent = newAggregateIntent("com.drateria.sdk.ABORT", null);
        // Clears activities above an existing aggregate activity in the task; the activity's
        // onCreate answers ABORT by finishing with RESULT_CANCELED.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Intent for authentication
     *
     * @param authIds if null or empty then loads the configured components by default
     * @return the intent
     */
    @Override
    public Intent authenticate(final String... authIds) {
        return newAggregateIntent("com.drateria.sdk.AUTHENTICATE", authIds);
    }

    /**
     * Intent for authentication with export
     *
     * @param authIds if null or empty then loads the configured components by default
     * @return the intent
     */
    @Override
    public Intent authenticateExport(final String... authIds) {
        return newAggregateIntent("com.drateria.sdk.AUTHENTICATE_EXPORT", authIds);
    }

    /**
     * Intent for enrollment
     *
     * @param authIds if null or empty then loads the configured components by default
     * @return the intent
     */
    @Override
    public Intent enroll(final String... authIds) {
        return newAggregateIntent("com.drateria.sdk.ENROLL", authIds);
    }

    @Override
    public Intent enrollExport(final String... authIds) {
        return newAggregateIntent("com.drateria.sdk.ENROLL_EXPORT", authIds);
    }

    /**
     * Intent for pure export
     *
     * @param authIds if null or empty then loads the configured components
     * @return the intent
     */
    @Override
    public Intent export(final String... authIds) {
        return newAggregateIntent("com.drateria.sdk.EXPORT", authIds);
    }

    /**
     * Get all of the supported authenticator IDs for a given device.
     *
     * @param requireEnrollmentSupport true if only the enrollment capable authenticators should be included,
     *                                 or false if all supported authenticators should be included
     */
    @Override
    public String[] getAvailableAuthenticatorIds(boolean requireEnrollmentSupport) {
        List<String> biometricList = new ArrayList<String>();
        for (MetaBiometricComponent component : Collections.list(mComponents.elements())) {
            try {
                // Components follow Hashtable enumeration order, which is unsorted. A component
                // whose support check throws SDKInitializationException is left out after its
                // stack trace is printed.
                if (component.validatePlatformSupport() && (!requireEnrollmentSupport || component.validateEnrollmentSupport())) {
                    biometricList.add(component.getUID());
                }
            } catch (SDKInitializationException exception) {
                exception.printStackTrace();
            }
        }
        String[] componentIds = new String[biometricList.size()];
        componentIds = biometricList.toArray(componentIds);
        return componentIds;
    }

    @Override
    public IBiometricMatcher getBiometricMatcher() {
        return mBiometricMatcher;
    }

    public IVeridiumSDKModel getModel() {
        return mModel;
    }

    /**
     * With IDs, unknown or unsupported IDs are dropped silently and a repeated ID is added twice
     * before validation; the caller's order survives only within the dependency-free and dependent
     * groups. Without IDs every supported component is taken. Entries are new
     * MetaBiometricComponent objects built from the stored ones, not the stored instances.
     */
    public MetaBiometricComponent[] getProvisionList(final String[] componentIds, boolean mergeMandatoryDependencies) throws SDKInitializationException {
        int provisionCount = mComponents.size();

        List<MetaBiometricComponent> componentList = new ArrayList<>(provisionCount);
        boolean sort = true;

        // if componentIDs array is not null nor empty then preserve the order of the user
        if (componentIds != null && componentIds.length > 0) {
            for (String id : componentIds) {
                MetaBiometricComponent component = mComponents.get(id);
                if (component != null) {
                    if (component.validatePlatformSupport()) {
                        componentList.add(new MetaBiometricComponent(component));
                    }
                }
            }

            sort = false;
        } else {
            // otherwise take all configured components, sorted below
            for (MetaBiometricComponent component : Collections.list(mComponents.elements())) {
                if (component.validatePlatformSupport()) {
                    componentList.add(new MetaBiometricComponent(component));
                }
            }
        }

        // May throw for a missing parent or for an optional parent of a mandatory component, and
        // may add or drop parents depending on the merge flag.
        componentList = validateBiometricDependencies(componentList, mergeMandatoryDependencies);

        MetaBiometricComponent[] ordered = new MetaBiometricComponent[componentList.size()];
        for (int i = 0; i < componentList.size(); i++) {
            ordered[i] = componentList.get(i);
        }
        // Only the default set is sorted, since its Hashtable order is arbitrary; a
        // caller-supplied order is kept.
        if (sort) {
            ordered = MetaBiometricsOrderHelper.sortComponents(ordered);
        }

        return ordered;
    }

    @Override
    public String getVersionName() {
        return VERSION_NAME;
    }

    @Override
    public synchronized void init(List<String> licences) throws LicenseException {
        String handledLicenseName = "SDK";
        LicensingService licensingService = LicensingManager.getInstance(mContext);
        Map<String, IVeridiumSDKModuleInitializer> modules = VeridiumSDK.getModules();
        for (String license : licences) {
            String licenseFeatures = licensingService.extractLicenceFeatures(license);
            License l = new Gson().fromJson(licenseFeatures, License.class);
            if (handledLicenseName.equals(l.name)) {
                licensingService.validateLicence(license);
            } else {
                IVeridiumSDKModuleInitializer initializer = modules.get(l.name);
                if (initializer != null) {
                    initializer.setLicense(license);
                    try {
                        initializer.initializeModule(mContext);
                    } catch (SDKInitializationException sdke) {
                        // a module that fails to initialize is logged and skipped
                        Timber.w(sdke,
                                 "Initialization failed for module %s",
                                 initializer.getId(),
                                 initializer.getVersion());
                    }
                }
            }
        }
    }

    @Override
    public MetaBiometricComponent resolveComponent(String uid) {
        // Returns a new object built from the configured component, or null for an unknown UID; a
        // null uid makes Hashtable throw NullPointerException.
        if (mComponents.containsKey(uid)) {
            return new MetaBiometricComponent(mComponents.get(uid));
        }

        return null;
    }

    @Override
    public void setBiometricMatcher(IBiometricMatcher matcher) {
        this.mBiometricMatcher = matcher;
    }
}
