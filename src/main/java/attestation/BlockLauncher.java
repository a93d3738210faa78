package attestation;

import android.app.Activity;
import android.content.Intent;

import app.shield.ShieldSdk;
import app.shield.request.RequestModelBuilder;

import com.valdafen.ss2_android_sdk.activity.BlockActivity;
import com.valdafen.ss2_android_sdk.activity.view.CaptchaSolverActivity;
import com.valdafen.ss2_android_sdk.service.SSModel;

import diagnostics.DiagnosticUtils;

import okhttp3.Request;

/**
 * Opens the block or captcha screen for server codes. Enabled is set before the activity starts,
 * so a second response cannot launch another screen.
 */
public class BlockLauncher {

    private SSModel buildRequest(Request originalRequest, String responseBody) {
        return new RequestModelBuilder().buildModel(2, originalRequest, responseBody);
    }

    private void launchBlockActivity(boolean fromAnalytics) {
        if (ShieldSdk.getInstance().isEnabled()) return;

        ShieldSdk.getInstance().setEnabled(true);

        Activity currentAct = ShieldSdk.getInstance().getCurrentActivity();
        Intent launchIntent = null;

        // The application context needs FLAG_ACTIVITY_NEW_TASK to start an activity. CLEAR_TASK
        // also clears that task.
        if (currentAct == null) {
            launchIntent = new Intent(ShieldSdk.getInstance().getApplication(), BlockActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            launchIntent = new Intent(currentAct, BlockActivity.class);
        }

        launchIntent.putExtra("IS_FROM_ANALYTICS", fromAnalytics);

        if (currentAct == null) {
            ShieldSdk.getInstance().getApplication().startActivity(launchIntent);
        } else {
            currentAct.startActivity(launchIntent);
        }
    }

    private void launchCaptchaActivity(Request originalRequest, String responseBody) {
        if (ShieldSdk.getInstance().isEnabled()) return;

        ShieldSdk.getInstance().setEnabled(true);

        Activity currentAct = ShieldSdk.getInstance().getCurrentActivity();
        Intent launchIntent = null;

        if (currentAct == null) {
            launchIntent = new Intent(ShieldSdk.getInstance().getApplication(), CaptchaSolverActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            launchIntent = new Intent(currentAct, CaptchaSolverActivity.class);
        }

        // The model travels as an intent extra, so SSModel must be parcelable or serializable.
        launchIntent.putExtra("REQUEST_DATA", buildRequest(originalRequest, responseBody));

        if (currentAct == null) {
            ShieldSdk.getInstance().getApplication().startActivity(launchIntent);
        } else {
            currentAct.startActivity(launchIntent);
        }
    }

    private synchronized void flushLog() {
        DiagnosticUtils.Tracker.getInstance().flush();
    }

    /**
     * 2 launches the captcha and 3 the block. 13 starts an attestation fetch when an account
     * exists and secure mode is on. Any other code does nothing.
     */
    public void handleCallType(int callType, Request originalRequest, String responseBody) {
        // Skip if already active
        if (ShieldSdk.getInstance().isEnabled()) return;

        if (callType == 2) { // Challenge
            launchCaptchaActivity(originalRequest, responseBody);
            flushLog();
        } else if (callType == 3) { // Block
            launchBlockActivity(false);
            flushLog();
        } else if (callType == 13) { // Attestation
            if (ShieldSdk.getInstance().getAccount() != null && ShieldSdk.getInstance().isSecureMode()) {
                // The fetch runs on its own thread, not the caller's.
                new Thread(() -> {
                    AttestationState.getInstance().startFetch(true);
                }).start();
            }
        }
    }

    /**
     * Same dispatch as handleCallType, but without flushing the log. It also returns early when
     * the tracking percentage is 79.
     */
    public void handleResponseType(int callType, Request originalRequest, String responseBody) {
        if (ShieldSdk.getInstance().getTrackingPercentage() == 79 || ShieldSdk.getInstance().isEnabled())
            return;

        if (callType == 2) { // Challenge
            launchCaptchaActivity(originalRequest, responseBody);
        } else if (callType == 3) { // Block
            launchBlockActivity(false);
        } else if (callType == 13) { // Attestation
            if (ShieldSdk.getInstance().getAccount() != null && ShieldSdk.getInstance().isSecureMode()) {
                new Thread(() -> {
                    AttestationState.getInstance().startFetch(true);
                }).start();
            }
        }
    }
}
