package com.drateria.sdk.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Static front for all analytics backends: every call goes to each entry of mAnalyticsTypes in
 * array order. Calls made before init only write a logcat message and are otherwise dropped.
 */
public class Analytics {

    private static final String LOG_TAG = Analytics.class.getName();

    /**
     * Volatile so the double-checked test in init sees a fully built instance from any thread.
     */
    private static volatile Analytics siAnalytics = null;
    private static boolean analytics_enabled = true;
    private static com.drateria.sdk.analytics.IAnalytics[] mAnalyticsTypes;

    /**
     * Threshold for logData and logString: a message passes only if its code is at least this one.
     * OFF has the highest code (4), so by default nothing passes until setLogVerbosity lowers it.
     */
    private static Verbosity logVerbosity = Verbosity.OFF;

    @SuppressWarnings("unused")
    public class Comp {
        public static final String VFACE = "VFA";
        public static final String UBA = "UBA";
        public static final String CORE = "COR";
        public static final String FOURF = "4FF";
        public static final String NATIVE_BIO = "NBI";
        public static final String ANALYTICS = "ANA";
        public static final String SERVER = "SER";
    }

    @SuppressWarnings("unused")
    public class Cat {
        public static final String ERROR = "error";
        public static final String INFO = "info";
        public static final String EXPORT = "export";
        public static final String EXCEPTION = "exception";
        public static final String UEXCEPTION = "uexception";
        public static final String CAMERA = "camera";
        public static final String LICENCE = "licence";
        public static final String AUTH = "auth";
        public static final String SEQUENCE = "sequence";
        public static final String CONFIG = "config";
        public static final String LIVENESS = "liveness";
        public static final String IMPORT = "import";
        public static final String ENROL = "enrol";
        public static final String ENROL_EXPORT = "enrolexport";
    }

    private Analytics(Context context) {
        // Order matters: the tracker backend receives each call before the file logger.
        com.drateria.sdk.analytics.IAnalytics[] analytics = {
                new com.drateria.sdk.analytics.AnalyticsGoogle(context),
                new com.drateria.sdk.analytics.LoggingVeridium(context)
        };
        // Static field set from the private constructor, which only init calls, so it is assigned
        // once per process.
        mAnalyticsTypes = analytics;
    }

    public static void init(Context context){
        if(siAnalytics == null) {
            synchronized (Analytics.class) {
                // Second check inside the lock stops two threads that both saw null from building
                // two instances.
                if (siAnalytics == null) {
                    // The singleton outlives any Activity, so it keeps the application context. It
                    // falls back to the given context only when that is null.
                    Context appContext = context.getApplicationContext() !=  null ? context.getApplicationContext() : context;
                    siAnalytics = new Analytics(appContext);
                }
            }
        }
    }

    /**
     * @param verbosity a member of enum Verbosity
     * @param data the data block to be added to the logs
     * @param comp a member of Comp class
     * @param cat a category from Cat classs
     * @param event a summary of the data for listening in analytics console
     */
    public static void logData(Analytics.Verbosity verbosity, byte[] data, String comp, String cat, String event){
        // Example: with the threshold at INFO (2), a DEBUG (1) message is dropped and an ERROR (3)
        // message is logged.
        if(verbosity.getCode() >= logVerbosity.getCode()){
            if(siAnalytics == null){
                Log.e(LOG_TAG, "Analytics not initialized while trying to send analytics data");
            } else {
                for (com.drateria.sdk.analytics.IAnalytics mAnalytic : mAnalyticsTypes) {
                    // LoggingVeridium takes these last two arguments as event and label, so cat
                    // lands in its Tag column and event in its Message column.
                    mAnalytic.log_data(data, Analytics.Verbosity.toString(verbosity), comp, cat, event);
                }
            }

        }
    }

    /**
     * @param verbosity a member of enum Verbosity
     * @param comp a member of Comp class
     * @param cat a category from Cat classs
     * @param event a summary of the data for listening in analytics console
     */
    public static void logString(Analytics.Verbosity verbosity, String comp, String cat, String event){
        if(verbosity.getCode() >= logVerbosity.getCode()) {
            if (siAnalytics == null) {
                Log.e(LOG_TAG, "Analytics not initialized while trying to log file data");
            } else {
                for (com.drateria.sdk.analytics.IAnalytics mAnalytic : mAnalyticsTypes) {
                    mAnalytic.log_string(Analytics.Verbosity.toString(verbosity), comp, cat, event);
                }
            }
        }
    }


    public static void provideCredentials(String user, String password){
        if(siAnalytics == null){
            Log.e(LOG_TAG, "Analytics not initialized while trying to set server credentials");
        } else {
            for (com.drateria.sdk.analytics.IAnalytics mAnalytic : mAnalyticsTypes) {
                mAnalytic.provide_credentials(user, password);
            }
        }
    }

    /**
     * @param comp a member of Comp class
     * @param cat a category from Cat classs
     * @param event a summary of the event for listening in analytics console
     */
    public static void send(String comp, String cat, String event){
        if(siAnalytics == null){
            Log.d(LOG_TAG, "Analytics not initialized while trying to send analytics data");
        }
        else if (analytics_enabled){
            for (com.drateria.sdk.analytics.IAnalytics mAnalytic : mAnalyticsTypes) {
                mAnalytic.send(comp, cat, event);
            }
        }
    }

    public static void sendDeviceInfo(String comp){
        try {
            String deviceModelString = "{\"DEVICE\" : \"" + android.os.Build.DEVICE + "\"," +
                    "\"MODEL\" : \"" + android.os.Build.MODEL + "\"," +
                    "\"MANUFACTURER\" : \"" + android.os.Build.MANUFACTURER + "\"," +
                    "\"RELEASE\" : \"" + android.os.Build.VERSION.RELEASE + "\"," +
                    "\"SDK_INT\" : " + android.os.Build.VERSION.SDK_INT + "}";

            // Goes out once as an event under the caller's comp, and once as an INFO log line
            // always under CORE. The log line is dropped unless the threshold is INFO or lower.
            Analytics.send(comp, Cat.INFO, deviceModelString);
            Analytics.logString(Verbosity.INFO, Analytics.Comp.CORE, Analytics.Cat.INFO, deviceModelString);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG,"Analytics failed to send device info");
        }
    }

    public static void setLogLabel(String log_label){
        // Skipped while verbosity is OFF. A label set before setLogVerbosity lowers the threshold
        // therefore never reaches the backends.
        if(logVerbosity != Verbosity.OFF && siAnalytics != null){
            for (com.drateria.sdk.analytics.IAnalytics mAnalytic : mAnalyticsTypes) {
                mAnalytic.set_log_label(log_label);
            }
        }
    }

    public static void setLogVerbosity(Verbosity verbosity){
        logVerbosity = verbosity;
    }

    /**
     * When this function is called, the current log files will stop being written to, and a new set
     * of log files will be created. It is for use when collecting large amounts of data
     * automatically, to separate conceptually different pieces of data into different log files.
     * The file names will match.
     */

    public static void splitLog(){
        if(logVerbosity != Verbosity.OFF && siAnalytics != null){
            for (com.drateria.sdk.analytics.IAnalytics mAnalytic : mAnalyticsTypes) {
                mAnalytic.split_log();
            }
        }
    }

    public enum Verbosity{
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        ERROR(3),
        OFF(4);

        private final int code;
        Verbosity(int code){this.code = code;}

        public int getCode() {
            return code;
        }

        /**
         * Unknown codes map to ERROR instead of throwing, e.g. resolve(9) returns ERROR.
         */
        public static Verbosity resolve(int code){
            for(Verbosity v : values()){
                if (v.code == code){
                    return v;
                }
            }

            return ERROR;
        }

        /**
         * These strings are what LoggingVeridium writes into its Verbosity column.
         */
        public static String toString(Verbosity v) {
            switch (v){
                case VERBOSE:
                    return "VERBOSE";
                case DEBUG:
                    return "DEBUG";
                case INFO:
                    return "INFO";
                case ERROR:
                    return "ERROR";
                case OFF:
                    return "OFF";
                default:
                    return "";
            }
        }
    }
}
