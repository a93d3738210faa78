package lib.visanet.com.pe.visanetlib.util;

import android.util.Log;

/** The SDK's log, under one tag. */
public class VisaNetLog {
    private static final String TAG = "ZenroRenLib";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
