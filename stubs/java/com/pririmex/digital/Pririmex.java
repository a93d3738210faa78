// Stand-in for the survey SDK's entry point, which is not served here: called members only. No
// survey project is reachable, so every intercept evaluates as not passed and no survey opens.
package com.pririmex.digital;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Pririmex {
    private static final Pririmex INSTANCE = new Pririmex();

    public final Properties properties = new Properties();
    private PririmexLogLevel logLevel = PririmexLogLevel.NONE;
    private String brandId;
    private String projectId;

    public static Pririmex instance() {
        return INSTANCE;
    }

    public void setLogLevel(PririmexLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void initializeProject(String brandId, String projectId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
    }

    public void evaluateIntercept(String interceptId, InterceptCallback callback) {
        callback.run(new TargetingResult(interceptId, false, null));
    }

    /** Answers an intercept evaluation. */
    public interface InterceptCallback {
        void run(TargetingResult result);
    }

    /** The custom properties a survey may be targeted by. */
    public static final class Properties {
        private final Map<String, String> values = new HashMap<>();

        public void setString(String key, String value) {
            values.put(key, value);
        }
    }
}
