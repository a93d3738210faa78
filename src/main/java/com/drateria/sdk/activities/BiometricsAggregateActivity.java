/*
 * Runs one requested biometric action across a provisioned list of components by launching each
 * component's activity in turn and collecting what each returns. onCreate finds the SDK instance
 * named by the intent's tag and asks it for the provision list, then kickOff and
 * launchNextBiometric start the first enabled component. Each result arrives in onActivityResult,
 * which ends the flow on failure or records the component's extras, merges raw results and
 * launches the next one. done packs the per-component extras under one bundle key and finishes,
 * while onSaveInstanceState keeps position, request code and collected data across recreation.
 */
package com.drateria.sdk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.VeridiumSDKImpl;
import com.drateria.sdk.licensing.LicensingManager;
import com.drateria.sdk.licensing.LicensingService;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.model.domain.MetaBiometricComponent;
import com.drateria.sdk.model.exception.SDKInitializationException;
import com.drateria.sdk.model.help.ArrayHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that runs the requested action through each provisioned biometric component in turn
 */
public class BiometricsAggregateActivity extends Activity {

    private static final String KEY_SAVED_STATE_LAST_REQUEST_CODE =
            "com.drateria.sdk.LAST_REQUEST_CODE";
    private static final String KEY_SAVED_STATE_CURRENT_COMPONENT =
            "com.drateria.sdk.CURRENT_COMPONENT";
    private static final String KEY_SAVED_STATE_CURRENT_RESULTS =
            "com.drateria.sdk.CURRENT_RESULTS";
    private static final String KEY_SAVED_STATE_RESULTS = "com.drateria.sdk.RESULT_DATA";
    private static final String LOG_TAG = BiometricsAggregateActivity.class.getName();
    /**
     * Static, so shared by every instance of this activity in the process; its entries are merged
     * into results after each successful component and then cleared.
     */
    private static final HashMap<String, byte[][]> currentResults = new HashMap<>();
    /**
     * Last code passed to startActivityForResult; onActivityResult rejects any other code.
     * Restored as -1 when missing from saved state.
     */
    private int lastRequestCode = 0;
    private MetaBiometricComponent[] components;
    /**
     * Index of the component being run; advanced only after its result arrives or when it is
     * skipped.
     */
    private int currentComponent = 0;
    private String mRequestedAction = null;
    private HashMap<String, byte[][]> results = new HashMap<>();
    /**
     * Per-component result extras keyed by UID, returned to the caller under RESULT_DATA by done.
     */
    private Bundle mResultData;

    /**
     * Disables the dependents of parent and, in turn, their dependents.
     * launchNextBiometric skips disabled entries.
     */
    private void disableDependentComponents(MetaBiometricComponent parent, MetaBiometricComponent[] componentArray) {
        // The enabled check ends the recursion: each entry is disabled before its own dependents
        // are visited, so none is visited twice even with cyclic dependencies. With A, B depending
        // on A and C depending on B, disabling for A turns off B, then C.
        for (int index = 0; index < componentArray.length; index++) {
            if (parent.getUID().equals(componentArray[index].getDependency()) && componentArray[index].isEnabled()) {
                componentArray[index].setEnabled(false);
                disableDependentComponents(componentArray[index], componentArray);
            }
        }
    }

    private void done(int resultCode, Intent data) {
        Log.d(LOG_TAG, "done called with result: " + resultCode);

        // clone incoming intent extras
        Bundle finalResult = null;
        if(data != null) {
            // Extras are copied into a new Bundle before RESULT_DATA is added.
            finalResult = data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
        } else {
            finalResult = new Bundle();
            Log.d(LOG_TAG, "Resulting intent data is null!!!");
        }
        finalResult.putBundle(KEY_SAVED_STATE_RESULTS, mResultData);

        setResult(resultCode, new Intent().putExtras(finalResult));
        finish();
    }

    private boolean isEnrollment() {
        // Only plain ENROLL counts; under ENROLL_EXPORT a cancelled optional component ends the
        // flow like any other failure.
        return "com.drateria.sdk.ENROLL".equals(mRequestedAction);
    }

    /**
     * When nothing can be launched the activity finishes with RESULT_OK and no data, so no
     * RESULT_DATA bundle is returned.
     */
    private void kickOff() {
        if (!launchNextBiometric()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private boolean launchNextBiometric() {
        // Recursive: a disabled component, or any component when the starting intent has no
        // extras, advances the index and tries the next; false means the list is null or
        // exhausted.
        if (components != null && currentComponent < components.length) {
            MetaBiometricComponent component = components[currentComponent];
            if (component.isEnabled()) {

                Intent intent = null;
                if ("com.drateria.sdk.ENROLL".equals(mRequestedAction)) {
                    intent = component.createIntent("com.drateria.sdk.ENROLL");
                } else if ("com.drateria.sdk.AUTHENTICATE".equals(mRequestedAction)) {
                    intent = component.createIntent(mRequestedAction);
                } else if ("com.drateria.sdk.EXPORT".equals(mRequestedAction)) {
                    intent = component.createIntent(mRequestedAction);
                } else if ("com.drateria.sdk.ENROLL_EXPORT".equals(mRequestedAction)) {
                    intent = component.createIntent(mRequestedAction);
                } else if ("com.drateria.sdk.AUTHENTICATE_EXPORT".equals(mRequestedAction)) {
                    intent = component.createIntent(mRequestedAction);
                } else {
                    // Any other action, including null, throws here; ABORT never reaches this
                    // point because onCreate handles it first.
                    throw new IllegalStateException("Unsupported action: " + mRequestedAction);
                }

                Bundle userParams = getIntent().getExtras();
                // Without extras no child is launched and the component is skipped below.
                if (userParams != null) {
                    int requestCode = nextRequestCode();
                    Bundle parsedParams = new Bundle(userParams);
                    // The ID list is meant for this activity only, and the tag is set on the
                    // intent explicitly and removed from the copy; every other caller extra is
                    // forwarded.
                    parsedParams.remove("com.drateria.sdk.BIOMETRICIDS");
                    String instanceTag = userParams.getString("com.drateria.sdk.INSTANCEUID", null);
                    if (instanceTag != null){
                        intent.putExtra("com.drateria.sdk.INSTANCEUID", instanceTag);
                        parsedParams.remove("com.drateria.sdk.INSTANCEUID");
                    }
                    intent.putExtra("uid", component.getUID());
                    // Applied after uid, so a caller extra also named uid replaces it.
                    intent.putExtras(parsedParams);
                    // The index is not advanced here, because onActivityResult reads the component
                    // at currentComponent.
                    startActivityForResult(intent, requestCode);
                    return true;
                }
            } else {
                Log.w(LOG_TAG, "Skipping disabled component: " + component);
            }
            Log.v(LOG_TAG, "Really skipping component: " + component);
            currentComponent += 1;
            return launchNextBiometric();
        }

        return false;
    }

    private int nextRequestCode() {
        // Pre-increment, so the first request code is 1.
        return ++lastRequestCode;
    }

    private boolean wasOptionalBiometricEnrollmentSkipped(int resultCode, MetaBiometricComponent component) {
        // True only for a cancelled optional component during ENROLL; onActivityResult then treats
        // it as a skip rather than a failure.
        return isEnrollment() && resultCode == Activity.RESULT_CANCELED && component.isOptional();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(LOG_TAG, "onActivityResult called with result code: " + resultCode);
        // Stops a result for an earlier launch from being attributed to the current component.
        if (requestCode != lastRequestCode) {
            throw new IllegalStateException("Request code mismatch.");
        }
        MetaBiometricComponent component = components[currentComponent];
        boolean mandatoryBiometricSkipped = wasOptionalBiometricEnrollmentSkipped(resultCode, component);

        // Any other non-OK code ends the whole flow with that code, after storing the component's
        // extras, which are null when no data came back.
        if (Activity.RESULT_OK != resultCode && !mandatoryBiometricSkipped) {

            // errors and other stuff here
            Bundle extras = data != null ? data.getExtras() : null;
            mResultData.putBundle(component.getUID(), extras);
            done(resultCode, data);
        } else {

            if (mandatoryBiometricSkipped) {
                // The skipped component's dependents will not be launched.
                disableDependentComponents(component, components);
            } else {
                // report the operation for the used biometric
                LicensingService licensingService = LicensingManager.getInstance(this);
                // Reported only for components that returned RESULT_OK.
                licensingService.reportOperation(mRequestedAction, component.getUID());

                // merge the results of each biometric
                if (currentResults.size() > 0) {
                    for (Map.Entry<String, byte[][]> entry : currentResults.entrySet()) {
                        String key = entry.getKey();
                        byte[][] val = entry.getValue();
                        if (val != null) {
                            if (results.containsKey(key)) {
                                byte[][] existingResults = results.get(key);

                                // combined length of both arrays
                                int length = existingResults.length + val.length;

                                // join the arrays and save in the existing results
                                val = ArrayHelper.merge(existingResults, val, new byte[length][]);
                            }
                            results.put(key, val);
                        }
                    }
                    currentResults.clear();
                }
            }

            // move to the next biometric
            currentComponent += 1;
            // Skipped optional components also store their extras here.
            Bundle extras = data != null ? data.getExtras() : null;
            mResultData.putBundle(component.getUID(), extras);
            if (!launchNextBiometric()) {
                // The last component's data is what done copies into the returned intent.
                done(Activity.RESULT_OK, data);
            }
        }
        // Still runs after done has called finish.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate called");

        mRequestedAction = getIntent().getAction();
        Intent intent = getIntent();
        if (savedInstanceState != null) {
            // On recreation the index, request code and collected data come back, and a missing
            // int falls back to -1.
            lastRequestCode = savedInstanceState.getInt(KEY_SAVED_STATE_LAST_REQUEST_CODE, -1);
            currentComponent = savedInstanceState.getInt(KEY_SAVED_STATE_CURRENT_COMPONENT, -1);
            Serializable readResults = savedInstanceState.getSerializable(KEY_SAVED_STATE_CURRENT_RESULTS);
            if (readResults != null) {
                results = (HashMap<String, byte[][]>)readResults;
            }
            mResultData = savedInstanceState.getBundle(KEY_SAVED_STATE_RESULTS);
        } else {
            mResultData = new Bundle();
        }

        // ABORT is handled before the SDK lookup, so it needs no valid instance tag.
        if("com.drateria.sdk.ABORT".equals(intent.getAction())) {
            done(Activity.RESULT_CANCELED, intent);
            return;
        }

        try {
            VeridiumSDKImpl sdk = (VeridiumSDKImpl) VeridiumSDK.getMultiton(intent.getStringExtra("com.drateria.sdk.INSTANCEUID"));
            // Dependency parents are merged into their children only for AUTHENTICATE and
            // AUTHENTICATE_EXPORT.
            components = sdk.getProvisionList(intent.getStringArrayExtra("com.drateria.sdk.BIOMETRICIDS"), "com.drateria.sdk.AUTHENTICATE".equals(intent.getAction())
                    || "com.drateria.sdk.AUTHENTICATE_EXPORT".equals(intent.getAction()));
            // Only a fresh start launches; a recreated activity waits for the pending child result
            // to continue.
            if (savedInstanceState == null) {
                kickOff();
            }
        } catch (LicenseException le) {
            Log.e(LOG_TAG, "License error", le);
            // Integer.MIN_VALUE marks a setup failure; the returned intent then carries only the
            // RESULT_DATA bundle.
            done(Integer.MIN_VALUE, null);
        } catch(SDKInitializationException se) {
            Log.e(LOG_TAG, "Initialization error", se);
            done(Integer.MIN_VALUE, null);
        } catch(Exception e) {
            Log.e(LOG_TAG, "Unexpected exception", e);
            done(Integer.MIN_VALUE, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {

        outstate.putInt(KEY_SAVED_STATE_LAST_REQUEST_CODE, lastRequestCode);
        outstate.putInt(KEY_SAVED_STATE_CURRENT_COMPONENT, currentComponent);
        // Saved only when non-empty, so otherwise onCreate keeps its new empty map.
        if (results.size() > 0) {
            outstate.putSerializable(KEY_SAVED_STATE_CURRENT_RESULTS, results);
        }
        if(mResultData != null) {
            outstate.putBundle(KEY_SAVED_STATE_RESULTS, mResultData);
        }

        super.onSaveInstanceState(outstate);
    }

    @Override
    protected void onStop() {
        Log.d(LOG_TAG, "onStop called");
        super.onStop();
    }
}
