/*
 * Gives the capture library a logging back end by routing its calls into Analytics, with every
 * entry tagged "4FF". @Keep stops code shrinking from removing or renaming the class and its
 * methods. logString also mirrors each message to Timber, and uploadData discards its input.
 */
package com.drateria.sdk.fourf;

import androidx.annotation.Keep;

import com.drateria.sdk.analytics.Analytics;
import timber.log.Timber;

@Keep
public class PlatformLoggerConnector {
    @Keep
    public void provideLogCredentials(String accessToken, String server) {
        Analytics.provideCredentials(accessToken, server);
    }

    @Keep
    public void sendEvent(String type, String data) {
        Analytics.send("4FF", type, data);
    }

    @Keep
    public void logData(int verbosity, byte[] data, String type, String desc) {
        Analytics.logData(Analytics.Verbosity.resolve(verbosity), data, "4FF", type, desc);
    }

    @Keep
    public void logString(int verbosityInt, String type, String data) {
        // A level outside the four switch cases still reaches Analytics but is not echoed to
        // Timber.
        Analytics.Verbosity verbosity = Analytics.Verbosity.resolve(verbosityInt);
        // log to analytics
        Analytics.logString(verbosity, "4FF", type, data);
        // also log to timber
        switch (verbosity) {
            case VERBOSE:
                Timber.tag("4FF").v(data);
                break;
            case ERROR:
                Timber.tag("4FF").e(data);
                break;
            case INFO:
                Timber.tag("4FF").i(data);
                break;
            case DEBUG:
                Timber.tag("4FF").d(data);
                break;
        }
    }

    @Keep
    public void uploadData(int verbosity, byte[] data, String type, String desc) {
        // uploading data is not supported; ignored.
    }
}
