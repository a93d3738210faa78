// Stand-in for the survey SDK's entry point, which is not served here: called members only. An intercept is
// evaluated by the replacement back end that miclaro.backend names (stubs/java/backend/SurveyRoutes), sent the
// brand, project and intercept ids with the custom properties; with no back end set none passes.
package com.pririmex.digital;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.ConfigProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class Pririmex {
    private static final Pririmex INSTANCE = new Pririmex();
    private static final OkHttpClient CLIENT = new OkHttpClient();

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

    /** Asks the back end off the main thread and answers on it; with no back end, at once as not passed. */
    public void evaluateIntercept(String interceptId, InterceptCallback callback) {
        HttpUrl backend = ConfigProvider.backendUrl();
        if (backend == null) {
            callback.run(new TargetingResult(interceptId, false, null));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("brandId", brandId);
        body.addProperty("projectId", projectId);
        body.addProperty("interceptId", interceptId);
        body.add("properties", new Gson().toJsonTree(properties.values));
        Request request = new Request.Builder().url(backend.resolve("/survey/intercept"))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.run(new TargetingResult(interceptId, false, null)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                boolean passed = reply.get("passed").getAsBoolean();
                String surveyUrl = passed ? reply.get("surveyUrl").getAsString() : null;
                main.post(() -> callback.run(new TargetingResult(interceptId, passed, surveyUrl)));
            }
        });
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
