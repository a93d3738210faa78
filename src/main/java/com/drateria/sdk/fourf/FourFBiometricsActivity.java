/*
 * Runs one capture session of the four-finger biometric engine inside an activity, for one of four
 * modes: enrollment, export, authentication, or enroll-plus-export. onCreate reads request options
 * and storage, then kickOffFourF shows the capture fragment (after an optional hand-selection
 * dialog). Once the fragment reports ready, the session checks the device, camera and licence,
 * registers them with the engine, and starts it with a JSON parameter string and a pair of success
 * and failure commands. The engine answers through those commands. They store templates, set the
 * activity result and close the UI via finish(reason), mostly by posting to the main-thread
 * handler. Subclasses supply the fragment and may override storage, instruction-screen and
 * matching behaviour.
 */
package com.drateria.sdk.fourf;

import com.quadevio.miclaro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.crypto.TransactionSigningHelper;
import com.drateria.sdk.fourf.camera.FourFCameraException;
import com.drateria.sdk.fourf.camera.IFourFCamera;
import timber.log.Timber;
import com.drateria.sdk.model.biometrics.persistence.ITemplatesStorage;
import com.drateria.sdk.model.biometrics.persistence.impl.BytesTemplatesStorage;
import com.drateria.sdk.model.data.DataHolder;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.data.persistence.impl.InMemoryKVStore;
import com.drateria.sdk.model.domain.BiometricsResult;
import com.drateria.sdk.support.BiometricBaseActivity;
import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public abstract class FourFBiometricsActivity extends BiometricBaseActivity {

    /**
     * Appended to "4F" to form the persistence key "4F_useFourFLiveness" that isUsingFourFLiveness
     * falls back to.
     */
    private static final String SUFFIX_USE_FOURF_LIVENESS = "_useFourFLiveness";

    /**
     * Bound to the main looper in onCreate; the command classes post their result and finish work
     * through it, so it must exist before the engine can call back.
     */
    private Handler mMainHandler;
    /**
     * Set in kickOffFourF before the fragment is shown; finish(reason) and finishActivityWithError
     * dereference it, so they are only usable after that point.
     */
    private FourFUIWrapper mFourFUI;
    /**
     * Reassigned to a fresh template store by each success command and by matchAuthentication,
     * always backed by mPersistence.
     */
    private ITemplatesStorage mStorage;
    private IFourFCamera mCamera;

    /**
     * Opened once in onCreate and shared by every template store and by the liveness-flag lookup.
     */
    private IKVStore mPersistence;
    /**
     * Holds the callback pair handed to the engine for the current mode.
     */
    private ResponseCallbacks mCallbacks;
    /**
     * Parsed from the launching intent's extras; when present it overrides the config for both
     * liveness settings.
     */
    private FourFRequestOptions mRequestOptions;

    /**
     * @return true, if the capture fragment should show its instruction screen
     */
    protected boolean showInstructionScreen() {
        // Authentication is the one mode that skips the instruction screen.
        return isEnrollment() || isEnrollExport() || isExport();
    }

    /**
     * Success handler for enroll-plus-export. It matches EnrollmentSuccessCommand step for step
     * and differs only in the analytics label.
     */
    public class EnrollmentExportSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object res, int code) {
            // Storage, result and UI work run on the main thread, whatever thread the engine calls
            // back on.
            FourFBiometricsActivity.this.mMainHandler.post(() -> {
                outerActivity().mStorage = openTemplateStore();
                try {
                    // res is expected to be a byte[][]; only its first entry is persisted as the
                    // template, while DataHolder below receives the whole array.
                    outerActivity().mStorage.store(new byte[][]{((byte[][]) res)[0]});
                    DataHolder.getInstance().setDataForBiometricUID("4F", (byte[][]) res);
                    outerActivity().setResult(Activity.RESULT_OK);
                    Analytics.send("4FF", "enrolexport", "SUCCESS");
                    // Success is signalled both by RESULT_OK and by the finish reason passed to
                    // the fragment's dismiss.
                    outerActivity().finish(FourFUIInterface.FourFFinishReason.SUCCESS_ENROLL);
                } catch (IOException e) {
                    Analytics.send("4FF", "exception", e.getLocalizedMessage());
                    e.printStackTrace();
                    // A storage failure turns the session into an error result with code
                    // Integer.MIN_VALUE instead of success.
                    outerActivity().finishActivityWithError(e.getLocalizedMessage(), FourFUIInterface.FourFFinishReason.ERROR);
                }
            });
        }

        private FourFBiometricsActivity outerActivity() {
            return FourFBiometricsActivity.this;
        }
    }

    /**
     * Success handler for plain enrollment: persists the first template under "4F", publishes all
     * outputs to DataHolder and closes with SUCCESS_ENROLL.
     */
    public class EnrollmentSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object res, int code) {
            FourFBiometricsActivity.this.mMainHandler.post(() -> {
                outerActivity().mStorage = openTemplateStore();
                try {
                    outerActivity().mStorage.store(new byte[][]{((byte[][]) res)[0]});
                    DataHolder.getInstance().setDataForBiometricUID("4F", (byte[][]) res);
                    outerActivity().setResult(Activity.RESULT_OK);
                    Analytics.send("4FF", "enrol", "SUCCESS");
                    outerActivity().finish(FourFUIInterface.FourFFinishReason.SUCCESS_ENROLL);
                } catch (IOException e) {
                    Analytics.send("4FF", "exception", e.getLocalizedMessage());
                    e.printStackTrace();
                    outerActivity().finishActivityWithError(e.getLocalizedMessage(), FourFUIInterface.FourFFinishReason.ERROR);
                }
            });
        }

        private FourFBiometricsActivity outerActivity() {
            return FourFBiometricsActivity.this;
        }
    }

    /**
     * Success handler for authentication. Unlike the other commands, it runs the action check,
     * matching and signing on the callback's own thread, and posts only the final finish to the
     * main thread.
     */
    public class AuthenticationSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object res, int code) {
            try {
                final Intent intent = getIntent();
                // Authentication results are only accepted when the activity was launched with the
                // authenticate action; any other launch ends with an error result and no matching.
                if (!"com.drateria.sdk.AUTHENTICATE".equals(intent.getAction())) {
                    Timber.tag("4FF").i("Invalid action for auth");
                    Intent response = new Intent();
                    response.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", "Invalid action for auth");
                    setResult(Integer.MIN_VALUE, response);
                    FourFBiometricsActivity.this.mMainHandler.post(() ->
                            outerActivity().finish(FourFUIInterface.FourFFinishReason.ERROR));
                    return;
                }

                // The first output of the capture is the probe template; it is wrapped in a "4F"
                // result with a null key so matchAuthentication can read it back from
                // getOutputs()[0].
                final byte[] fourfN = ((byte[][]) res)[0];
                BiometricsResult<byte[]> result = new BiometricsResult<>("4F");
                result.addResult(null, fourfN);

                boolean hasAuthenticated = matchAuthentication(result);
                if (hasAuthenticated) {
                    Intent i = new Intent();
                    // When the caller supplied data to sign, a successful match also signs it with
                    // the named keystore alias and algorithm and returns the signature as
                    // SIGNED_DATA.
                    if (intent.hasExtra("com.drateria.sdk.authenticator.SIGNATURE_DATA")) {
                        String keyAlias = intent.getStringExtra("com.drateria.sdk.authenticator.SIGNING_KEY_ALIAS");
                        byte[] transactionData = intent.getByteArrayExtra("com.drateria.sdk.authenticator.SIGNATURE_DATA");
                        String keyAlgorithm = intent.getStringExtra("com.drateria.sdk.authenticator.SIGNING_ALGORITHM");
                        try {
                            byte[] signature = TransactionSigningHelper.signData(keyAlias, transactionData, keyAlgorithm);

                            i.putExtra("com.drateria.sdk.authenticator.SIGNED_DATA", signature);
                            FourFBiometricsActivity.this.setResult(Activity.RESULT_OK, new Intent().putExtras(i));
                            Analytics.send("4FF", "auth", "SUCCESS");
                        } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException | InvalidKeyException | SignatureException | IOException | CertificateException e) {
                            FourFBiometricsActivity.this.setResult(Integer.MIN_VALUE, i);
                            Timber.tag("4FF").i(e, "Key Exception");
                            Analytics.send("4FF", "exception", e.getLocalizedMessage());
                            FourFBiometricsActivity.this.finish();
                            return;
                        }
                    } else {
                        FourFBiometricsActivity.this.setResult(Activity.RESULT_OK);
                        Analytics.send("4FF", "auth", "SUCCESS");
                    }
                } else {
                    Timber.tag("4FF").i("Failed auth, code: " + code);
                    // A non-match reports MISMATCH with result code 4 and passes the engine's code
                    // through as ERROR_CODE.
                    ResponseCallbacks.FailureCallbackReason reason = ResponseCallbacks.FailureCallbackReason.MISMATCH;
                    Analytics.send("4FF", "auth", reason.toString());
                    Intent i = new Intent();
                    i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toString());
                    i.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", code);
                    setResult(4, i);

                }
                final boolean authResult = hasAuthenticated;
                FourFBiometricsActivity.this.mMainHandler.post(() ->
                        outerActivity().finish(authResult ? FourFUIInterface.FourFFinishReason.SUCCESS_AUTHENTICATE : FourFUIInterface.FourFFinishReason.FAIL_AUTHENTICATE));
            } catch (IOException e) {
                Analytics.send("4FF", "exception", e.getLocalizedMessage());
                Intent i = new Intent();
                i.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", ResponseCallbacks.FailureCallbackReason.EXCEPTION.getCode());
                i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", e.getLocalizedMessage());
                setResult(Integer.MIN_VALUE, i);
                finish();
            }

        }

        private FourFBiometricsActivity outerActivity() {
            return FourFBiometricsActivity.this;
        }
    }

    /**
     * Success handler for export only: nothing is persisted, the outputs go to DataHolder for the
     * caller, and the session closes with SUCCESS_EXPORT.
     */
    public class ExportSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object res, int code) {
            FourFBiometricsActivity.this.mMainHandler.post(() ->
            {
                byte[][] outputs = (byte[][]) res;
                DataHolder.getInstance().setDataForBiometricUID("4F", outputs);
                outerActivity().setResult(Activity.RESULT_OK);
                Analytics.send("4FF", "export", "SUCCESS");
                outerActivity().finish(FourFUIInterface.FourFFinishReason.SUCCESS_EXPORT);
            });
        }

        private FourFBiometricsActivity outerActivity() {
            return FourFBiometricsActivity.this;
        }
    }

    /**
     * Failure handler shared by every mode; res must be a FailureCallbackReason, and code is the
     * engine's numeric failure code.
     */
    public class FailedCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object res, final int code) {
            FourFBiometricsActivity.this.mMainHandler.post(() -> {
                ResponseCallbacks.FailureCallbackReason reason = (ResponseCallbacks.FailureCallbackReason) res;
                Timber.tag("4FF").i("fail_code: " + code);
                Analytics.send("4FF", "sequence", reason.toString());
                Analytics.send("4FF", "sequence", "fail_code:" + code);
                Intent i = new Intent();
                i.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", code);
                i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());

                // Maps each reason to a result code and finish reason. CANCEL gives
                // RESULT_CANCELED; EXCEPTION, BAD_CONFIG and LIVENESS give Integer.MIN_VALUE;
                // MISMATCH and TIMEOUT give 4. Reasons outside these five cases fall through
                // without setting a result or finishing.
                switch (reason) {
                    case CANCEL:
                        outerActivity().setResult(Activity.RESULT_CANCELED, i);
                        outerActivity().finish(FourFUIInterface.FourFFinishReason.CANCEL);
                        break;
                    case EXCEPTION:
                    case BAD_CONFIG:
                        i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                        outerActivity().setResult(Integer.MIN_VALUE, i);
                        outerActivity().finish(FourFUIInterface.FourFFinishReason.ERROR);
                        break;
                    case LIVENESS:
                        i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                        outerActivity().setResult(Integer.MIN_VALUE, i);
                        outerActivity().finish(FourFUIInterface.FourFFinishReason.FAIL_LIVENESS);
                        break;
                    case MISMATCH:
                        i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                        outerActivity().setResult(4, i);
                        outerActivity().finish(FourFUIInterface.FourFFinishReason.FAIL_ENROLL);
                        break;
                    case TIMEOUT:
                        outerActivity().setResult(4, i);
                        outerActivity().finish(FourFUIInterface.FourFFinishReason.TIMEOUT);
                        break;
                }
            });
        }

        private FourFBiometricsActivity outerActivity() {
            return FourFBiometricsActivity.this;
        }
    }

    /**
     * A factor in the request options wins, rendered with String.valueOf; for example a request
     * factor of 50 yields "50". Otherwise the config value is used. The string is inserted
     * unquoted into the engine JSON, so it must already be a valid JSON value.
     */
    protected String getLivenessFactor() {
        if (mRequestOptions != null) {
            if (mRequestOptions.getLivenessFactor() != null) {
                return String.valueOf(mRequestOptions.getLivenessFactor());
            }
            return ExportConfig.getLivenessFactor();
        }
        return ExportConfig.getLivenessFactor();
    }

    /**
     * Determine if this 4F integration uses the built-in 4F liveness
     *
     * @return true, if 4F mobile should run liveness check
     */
    protected boolean isUsingFourFLiveness() {
        // Request options, when present, decide alone, even if the config or persisted flag say
        // otherwise.
        if (mRequestOptions != null) {
            return mRequestOptions.isEnableLiveness();
        }
        // no request options, but config defines
        if (ExportConfig.getUseLiveness()) {
            // Otherwise liveness is on when the config enables it. Failing that, the persisted
            // flag is used, parsed with Boolean.parseBoolean, so only the bytes of "true" in any
            // letter case enable it; missing, empty or other data means false.
            return true;
        } else if (mPersistence != null && mPersistence.contains("4F" + SUFFIX_USE_FOURF_LIVENESS)) {
            byte[] data = mPersistence.read("4F" + SUFFIX_USE_FOURF_LIVENESS);
            if (data != null && data.length > 0) {
                return Boolean.parseBoolean(new String(data));
            }
        }
        return false;
    }

    /**
     * @return the fragment that hosts the 4F UI
     */
    protected abstract <FourFFragmentInterfaceUnion extends Fragment & FourFUIInterface> FourFFragmentInterfaceUnion fragmentToShow();

    /**
     * Wraps the subclass fragment, configures it, registers the readiness listener that starts the
     * engine, and only then shows the fragment, so the listener is in place before the fragment is
     * displayed.
     */
    private <FourFFragmentInterfaceUnion extends Fragment & FourFUIInterface> void kickOffFourF() {
        Fragment fragmentToShow = fragmentToShow();
        FourFFragmentInterfaceUnion view = (FourFFragmentInterfaceUnion) fragmentToShow;
        mFourFUI = new FourFUIWrapper(view);
        view.setShowInstructionScreen(showInstructionScreen());

        // Force capture is offered only when the static config allows it.
        if (ExportConfig.allowForceCapture) {
            view.indicateForceCaptureAllowed();
        }

        mFourFUI.onReady(new onFourFFragmentReadyListener() {
            @Override
            public void onFourFFragmentReady() {
                Context context = getApplicationContext();
                AspectRatioSafeFrameLayout preview = mFourFUI.getPreviewHolder();

                // Start-up checks run in order (device support, camera, loader, licence), and the
                // first failure ends the session with an error before anything is registered with
                // the engine.
                if (!SupportDefinition.queryDeviceSupported()) {
                    finishActivityWithError("FourF is not supported on this device", FourFUIInterface.FourFFinishReason.ERROR);
                    return;
                }

                try {
                    mCamera = SupportDefinition.selectCamera(context);
                } catch (FourFCameraException e) {
                    e.printStackTrace();
                    Analytics.send("4FF", "exception", e.getLocalizedMessage());
                    finishActivityWithError(e.getMessage(), FourFUIInterface.FourFFinishReason.ERROR);
                    return;
                }
                // The camera draws into the fragment's preview holder, so the camera must be
                // selected before it is registered below.
                mCamera.setPreviewHolder(preview);

                FourFLoader loader = FourFLoader.getInstance();
                if (loader == null) {
                    finishActivityWithError("FourF library not initialized", FourFUIInterface.FourFFinishReason.ERROR);
                    return;
                }
                FourFIntegrationWrapper.InitResult licStatus = loader.getFourFLicenseStatus();
                // Only the three success licence states let the session continue; every other
                // state ends it as an invalid licence.
                switch (licStatus) {
                    case Success:
                    case SuccessWithGrace:
                    case SuccessAlreadyInitted:
                        break;
                    default:
                        finishActivityWithError("Invalid Licence", FourFUIInterface.FourFFinishReason.ERROR);
                        return;
                }


                // Logger, camera and GUI are registered before any enroll, export or authenticate
                // call, which run against them.
                FourFIntegrationWrapper.registerPlatformLogger();
                FourFIntegrationWrapper.registerCamera(mCamera);
                FourFIntegrationWrapper.registerGui(mFourFUI);

                // Modes are tested in this order, so if several flags were true enrollment would
                // win, then export, authentication and enroll-export; with none set the UI closes
                // with ERROR.
                if (isEnrollment()) {
                    mCallbacks = new FourFCallbacks(new EnrollmentSuccessCommand(), new FailedCommand());
                    // Parameters are built by string concatenation; the finger, feature, timeout
                    // and export values are inserted as raw JSON fragments, so each config getter
                    // must return valid JSON text.
                    String params = "{\"liveness\" : "
                            + (isUsingFourFLiveness() ? "true" : "false")
                            + ", \"liveness_factor\" : "
                            + getLivenessFactor()
                            + ", \"fingerSelection\" : "
                            + ExportConfig.getFingersConfig()
                            + ", \"isEnroll\" : true , \"isAuth\" : false , \"isExport\" : false, \"features\": "
                            + ExportConfig.getFeatureConfig()
                            + ", \"timeoutConfig\": "
                            + ExportConfig.getTimeoutConfig()
                            + " }";
                    Analytics.logString(Analytics.Verbosity.INFO, "4FF", "enrol", params);
                    FourFIntegrationWrapper.enroll(params, mCallbacks);

                } else if (isExport()) {
                    mCallbacks = new FourFCallbacks(new ExportSuccessCommand(), new FailedCommand());
                    String params = "{\"liveness\" : "
                            + (isUsingFourFLiveness() ? "true" : "false")
                            + ", \"liveness_factor\" : "
                            + getLivenessFactor()
                            + ", \"fingerSelection\" : "
                            + ExportConfig.getFingersConfig()
                            + ", \"isEnroll\" : false , \"isAuth\" : false , \"isExport\" : true, \"features\": "
                            + ExportConfig.getFeatureConfig()
                            + ", \"timeoutConfig\": "
                            + ExportConfig.getTimeoutConfig()
                            + ", \"exportFormat\" : "
                            + ExportConfig.getFormat().getCode()
                            + ", \"exportConfig\": "
                            + ExportConfig.getConfig()
                            + " }";
                    Analytics.logString(Analytics.Verbosity.INFO, "4FF", "export", params);
                    FourFIntegrationWrapper.doExport(params, mCallbacks);
                } else if (isAuthentication()) {
                    mCallbacks = new FourFCallbacks(new AuthenticationSuccessCommand(), new FailedCommand());

                    String params = "{\"liveness\" : "
                            + (isUsingFourFLiveness() ? "true" : "false")
                            + ", \"liveness_factor\" : "
                            + getLivenessFactor()
                            + ", \"fingerSelection\" : "
                            + ExportConfig.getFingersConfig()
                            + ", \"isEnroll\" : false , \"isAuth\" : true , \"isExport\" : false, \"features\": "
                            + ExportConfig.getFeatureConfig()
                            + ", \"timeoutConfig\": "
                            + ExportConfig.getTimeoutConfig()
                            + " }";
                    Analytics.logString(Analytics.Verbosity.INFO, "4FF", "auth", params);
                    FourFIntegrationWrapper.authenticate(params, mCallbacks);

                } else if (isEnrollExport()) {
                    mCallbacks = new FourFCallbacks(new EnrollmentExportSuccessCommand(), new FailedCommand());
                    // Enroll-export sets both isEnroll and isExport and adds the export format and
                    // config, but is started through enroll rather than doExport.
                    String params = "{\"liveness\" : "
                            + (isUsingFourFLiveness() ? "true" : "false")
                            + ", \"liveness_factor\" : "
                            + getLivenessFactor()
                            + ", \"fingerSelection\" : "
                            + ExportConfig.getFingersConfig()
                            + ", \"isEnroll\" : true , \"isAuth\" : false , \"isExport\" : true, \"features\": "
                            + ExportConfig.getFeatureConfig()
                            + ", \"timeoutConfig\": "
                            + ExportConfig.getTimeoutConfig()
                            + ", \"exportFormat\" : "
                            + ExportConfig.getFormat().getCode()
                            + ", \"exportConfig\": "
                            + ExportConfig.getConfig()
                            + " }";
                    Analytics.logString(Analytics.Verbosity.INFO, "4FF", "enrolexport", params);
                    FourFIntegrationWrapper.enroll(params, mCallbacks);
                } else {
                    FourFBiometricsActivity.this.finish(FourFUIInterface.FourFFinishReason.ERROR);
                }
            }

            @Override
            public void onFourFFragmentFail() {
                finishActivityWithError("Failed to setup the 4F fragment", FourFUIInterface.FourFFinishReason.ERROR);
            }
        });
        // A RuntimeException while showing the fragment ends the session with ERROR; mFourFUI is
        // already set here, so finish(reason) can dismiss it.
        try {
            showFragment(fragmentToShow);
        } catch (RuntimeException e) {
            e.printStackTrace();
            finish(FourFUIInterface.FourFFinishReason.ERROR);
            return;
        }
    }

    /**
     * The error result carries the finish reason's own code as ERROR_CODE and always uses
     * Integer.MIN_VALUE as the activity result code.
     */
    private void finishActivityWithError(String error, FourFUIInterface.FourFFinishReason finishReason) {
        Intent i = new Intent();
        i.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", finishReason.getCode());
        i.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", error);
        setResult(Integer.MIN_VALUE, i);
        Analytics.send("4FF", "error", error);
        finish(finishReason);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Analytics is set up before super.onCreate, so device info is sent even if later setup
        // fails.
        Analytics.init(this);
        Analytics.splitLog();
        Analytics.sendDeviceInfo("4FF");

        // Keeps the screen on for the whole capture session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_main);

        // The handler, persistence and request options are all prepared before kickOffFourF,
        // because the readiness callback and the commands read them.
        mMainHandler = new Handler(Looper.getMainLooper());
        mPersistence = openStorage();
        mRequestOptions = FourFRequestOptions.fromBundle(getIntent().getExtras());

        // For enrollment modes with hand selection enabled, start-up waits for the user's choice
        // in the dialog; otherwise the session starts at once.
        if ((isEnrollment() || isEnrollExport()) && ExportConfig.isEnrollmentHandSelectionEnabled()) {
            showEnrollmentHandSection(this::kickOffFourF);
        } else {
            kickOffFourF();
        }
    }

    /**
     * Shows a non-cancelable hand-selection dialog, so the only ways out are its cancel button or
     * a hand choice.
     */
    protected void showEnrollmentHandSection(Runnable startFourfTask) {
        final AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setView(R.layout.drateria_fourf_dialog_content_hand_selector)
                .setNegativeButton(R.string.drateria_fourf_cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    // Cancelling the dialog returns RESULT_CANCELED through the plain Activity
                    // finish, since the capture UI has not been created yet.
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }).setCancelable(false).show();

        dialog.findViewById(R.id.rl_leftHandOnly).setOnClickListener(v -> {
            // The finger choice is written to the static config before the task runs, so the
            // parameters built after the fragment is ready pick up the selected hand.
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.FOUR_F_LEFT_ENFORCED);
            startFourfTask.run();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.rl_rightHandOnly).setOnClickListener(v -> {
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.FOUR_F_RIGHT_ENFORCED);
            startFourfTask.run();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.rl_bothHands).setOnClickListener(v -> {
            ExportConfig.setFingersToCapture(ExportConfig.ExportMode.EIGHT_F);
            startFourfTask.run();
            dialog.dismiss();
        });
    }

    /**
     * Overridable store factory; the default returns a new InMemoryKVStore, and onCreate calls it
     * once.
     */
    protected IKVStore openStorage() {
        return new InMemoryKVStore();
    }

    /**
     * Each call builds a new template store over the shared mPersistence under the "4F" key, so
     * stores created at different times see the same data.
     */
    private ITemplatesStorage openTemplateStore() {
        return new BytesTemplatesStorage("4F", mPersistence);
    }

    /**
     * When the inherited SDK exposes a biometric matcher, matching is delegated to it. Otherwise
     * the probe is matched on-device against the first stored template.
     */
    protected boolean matchAuthentication(BiometricsResult<?> result) throws IOException {
        if (mVeridiumSDK.getBiometricMatcher() != null) {
            return mVeridiumSDK.getBiometricMatcher().matchBiometrics(result);
        } else {
            byte[] stored;
            byte[] vsp = (byte[]) result.getOutputs()[0];
            mStorage = openTemplateStore();
            // tmplList[0] is taken as the stored reference, so local matching expects at least one
            // template to have been enrolled first.
            byte[][] tmplList = mStorage.restore();
            stored = tmplList[0];
            FourFIntegrationWrapper.BioMatchRes res = FourFIntegrationWrapper.bioMatch(vsp, stored);
            if (res.authorized) {
                // On a match, a non-empty updated gallery replaces the stored template, and
                // DataHolder gets {newVsp, empty, empty}. For example, a 1200-byte gallery is
                // stored and published as a three-entry array. An empty gallery leaves storage
                // unchanged and publishes the restored list.
                byte[] newVsp = res.updatedGallery;
                if (newVsp.length > 0) {
                    tmplList = new byte[][]{newVsp, new byte[0], new byte[0]};
                    mStorage.store(new byte[][]{tmplList[0]});
                    DataHolder.getInstance().setDataForBiometricUID("4F", tmplList);
                } else {
                    DataHolder.getInstance().setDataForBiometricUID("4F", tmplList);
                }
            }
            return res.authorized;
        }
    }

    @Override
    public void onPause() {
        // Leaving the foreground asks the engine to cancel the running capture.
        FourFUIIntegrationWrapper.requestCancel();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so pressing it only requests cancellation instead of closing
        // the activity directly.
        FourFUIIntegrationWrapper.requestCancel();
    }

    /**
     * Closes the session through the capture UI's dismiss with the given reason, rather than the
     * Activity finish overload; it needs kickOffFourF to have set mFourFUI.
     */
    public void finish(FourFUIInterface.FourFFinishReason code) {
        mFourFUI.dismiss(code);
    }
}
