/*
 * Turns an activity result code and its intent extras into at most one callback on a results
 * handler, posted to the main thread. The error message and code are read once from the extras.
 * The result code then selects success, failure, error or cancellation, and success passes along
 * the map held by the DataHolder singleton. A deprecated overload wraps an older handler type in
 * an adapter and routes through the same dispatch.
 */
package com.drateria.sdk.model.biometrics.results;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drateria.sdk.model.biometrics.results.handling.IBiometricResultsHandler;
import com.drateria.sdk.model.biometrics.results.handling.IVBiometricResultsHandler;
import com.drateria.sdk.model.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Take startActivityForResult outcome described by the provided params and
 * call the corresponding handling method for the implemented IVBiometricResultsHandler interface
 */
public class BiometricResultsParser {

    private static final String LOG_TAG = BiometricResultsParser.class.getSimpleName();
    /**
     * This is bound to the main looper, so every callback runs on the UI thread whichever thread
     * calls parse.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Only the static methods are used, and the private constructor blocks instances.
     */
    private BiometricResultsParser() {
        // not allowed
    }

    /**
     * Take startActivityForResult outcome described by the provided params and
     * call the corresponding handling method for the implemented IVBiometricResultsHandler interface
     */
    public static void parse(int resultCode, Intent data, IVBiometricResultsHandler handler) {
        // A missing intent or missing extras fall back to "Unknown" and 0. Both values are read
        // before the switch and captured by the posted lambdas.
        final String errorMessage = (data != null && data.getExtras() != null) ? data.getExtras().getString("com.drateria.sdk.authenticator.ERROR_MESSAGE", "Unknown") : "Unknown";
        final int errorCode = (data != null && data.getExtras() != null) ? data.getExtras().getInt("com.drateria.sdk.authenticator.ERROR_CODE", 0) : 0;

        switch (resultCode) {
            case Activity.RESULT_OK: // success
                // The map reference is taken at parse time, and the posted task hands that same
                // reference to the handler.
                final HashMap<String, byte[][]> dataList = DataHolder.getInstance().getDataList();
                mHandler.post(() -> {
                    // Any Throwable from the handler is logged and swallowed, so it does not
                    // propagate out of the main looper's message dispatch.
                    try {
                        handler.handleSuccess(dataList);
                    } catch (Throwable e) {
                        Log.e(LOG_TAG, "Exception dispatching handleSuccess", e);
                    }
                });
                break;

            case 4: // failure
                mHandler.post(() -> {
                    try {
                        handler.handleFailure(errorMessage, errorCode);
                    } catch (Throwable e) {
                        Log.e(LOG_TAG, "Exception dispatching handleFailure", e);
                    }
                });
                break;

            case Integer.MIN_VALUE: // error
                mHandler.post(() -> {
                    try {
                        handler.handleError(errorMessage, errorCode);
                    } catch (Throwable e) {
                        Log.e(LOG_TAG, "Exception dispatching handleError", e);
                    }
                });
                break;

            case Activity.RESULT_CANCELED: // canceled
                mHandler.post(() -> {
                    try {
                        handler.handleCancellation();
                    } catch (Throwable e) {
                        Log.e(LOG_TAG, "Exception dispatching handleCancellation", e);
                    }
                });
                break;

            // Any other result code posts nothing, so the handler is not called at all.
            default:
                break;
        }
    }

    /**
     * Deprecated method to keep compatibility with older apps using IBiometricResultsHandler. Use parse(int resultCode, Intent data, IVBiometricResultsHandler handler)
     *
     * @see IVBiometricResultsHandler
     * @see #parse(int, Intent, IVBiometricResultsHandler)
     */
    @Deprecated(since = "5.17.0")
    public static void parse(int resultCode, Intent data, IBiometricResultsHandler handler) {
        Log.w(LOG_TAG, "IBiometricResultsHandler is deprecated. Use IVBiometricResultsHandler.");
        // The adapter narrows the newer callbacks: handleError drops the error code, and
        // handleFailure drops both the message and the code.
        parse(resultCode, data, (new IVBiometricResultsHandler() {
            @Override
            public void handleCancellation() {
                handler.handleCancellation();
            }

            @Override
            public void handleError(String errorMessage, int errorCode) {
                handler.handleError(errorMessage);
            }

            @Override
            public void handleFailure(String errorMessage, int errorCode) {
                handler.handleFailure();
            }

            @Override
            public void handleSuccess(Map<String, byte[][]> resultsMap) {
                handler.handleSuccess(resultsMap);
            }
        }));
    }
}
