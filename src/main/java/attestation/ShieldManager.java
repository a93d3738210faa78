package attestation;

import android.app.ActivityManager;
import android.content.Context;

import app.shield.PageCookieJar;
import app.shield.ShieldSdk;

import com.valdafen.ss2_android_sdk.service.ShieldService;

import diagnostics.DiagnosticUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds payloads through one PayloadBuilder and posts them. Each response stores the returned
 * cookies and may launch a block or captcha screen.
 */
public class ShieldManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ShieldManager instance;
    private PayloadBuilder payloadBuilder;

    private ShieldManager() {
        payloadBuilder = new PayloadBuilder();
    }

    public static ShieldManager getInstance() {
        if (instance == null) {
            instance = new ShieldManager();
        }
        return instance;
    }

    /**
     * True only when a process named after the package has foreground importance. A null process
     * list or any exception gives false.
     */
    private boolean isAppInForeground() {
        try {
            Context ctx = ShieldSdk.getInstance().getApplication();
            ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
            if (runningProcesses == null) return false;

            String packageName = ctx.getPackageName();
            for (ActivityManager.RunningAppProcessInfo proc : runningProcesses) {
                if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && proc.processName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void dispatchResponse(int statusCode, Request originalRequest, String responseBody) {
        BlockLauncher launcher = new BlockLauncher();
        launcher.handleResponseType(statusCode, originalRequest, responseBody);
    }

    private void sendRequest(RequestBody requestBody) {
        // Nothing is sent while in the background. Events that buildPayload already drained are
        // not put back into the buffer.
        if (!isAppInForeground()) return;
        ShieldService.getInstance().postEvents(requestBody).enqueue(new Callback<ShieldService.Response>() {
            @Override
            public void onResponse(Call<ShieldService.Response> call, Response<ShieldService.Response> response) {
                try {
                    if (response.body() != null) {
                        DiagnosticUtils.Logger.log("Response: ssrep =  " + response.body().getSsRep()
                                + "; dynamicJS = " + response.body().getDynamicJs()
                                + "; Jsrecvd = " + response.body().getJsRecvd()
                                + "; __uzmaj = " + response.body().getUzmaj()
                                + "; __uzmbj = " + response.body().getUzmbj()
                                + "; __uzmcj = " + response.body().getUzmcj()
                                + "; __uzmdj = " + response.body().getUzmdj()
                                + "\nHeaders: " + response.headers()
                                + "Response from: " + call.request().url(), 1);
                        storeCookies(call.request().url(), response.body());
                        // ssrep must be an integer string. Otherwise parseInt throws, the catch
                        // only logs, and no screen is launched, though the cookies are already
                        // stored.
                        int statusCode = Integer.parseInt(response.body().getSsRep());
                        dispatchResponse(statusCode, call.request(), call.request().url().toString());
                    }
                } catch (Exception e) {
                    DiagnosticUtils.Logger.log("failed to handle event call response: " + e.getMessage(), 3);
                }
            }

            @Override
            public void onFailure(Call<ShieldService.Response> call, Throwable t) {
                DiagnosticUtils.Logger.log("Error: " + t.getMessage(), 1);
            }

            /**
             * Store the JS cookies from the server response
             */
            private void storeCookies(HttpUrl url, ShieldService.Response resp) {
                try {
                    // Expiry is 180 days ahead: 180 × 24 × 60 × 60 × 1000 = 15,552,000,000 ms. The
                    // L keeps the product in long arithmetic, since it overflows an int.
                    long maxAgeMillis = System.currentTimeMillis() + 180L * 24 * 60 * 60 * 1000;
                    String host = url.host();

                    List<Cookie> cookieList = new ArrayList<>();
                    cookieList.add(new Cookie.Builder().domain(host).name("__uzmaj").value(resp.getUzmaj()).expiresAt(maxAgeMillis).build());
                    cookieList.add(new Cookie.Builder().domain(host).name("__uzmbj").value(resp.getUzmbj()).expiresAt(maxAgeMillis).build());
                    cookieList.add(new Cookie.Builder().domain(host).name("__uzmcj").value(resp.getUzmcj()).expiresAt(maxAgeMillis).build());
                    cookieList.add(new Cookie.Builder().domain(host).name("__uzmdj").value(resp.getUzmdj()).expiresAt(maxAgeMillis).build());

                    // All four cookies are saved against the request URL in one call.
                    PageCookieJar.getInstance().saveFromResponse(url, cookieList);
                } catch (Exception e) {
                    DiagnosticUtils.Logger.log("failed to store cookies: " + e.getMessage(), 2);
                }
            }
        });
    }

    /**
     * Send events with a specific call type
     */
    public void sendCallType(String eventsPayload, int callType) {
        // The default locale only affects how %d formats the call type.
        DiagnosticUtils.Logger.log(String.format(Locale.getDefault(), "Sending CallType %d: %s", callType, eventsPayload), 1);
        RequestBody body = RequestBody.create(JSON, eventsPayload);
        sendRequest(body);
    }

    /**
     * Send attestation data
     */
    public void sendAttestation() {
        // Each send builds a fresh payload, so the timestamp, cookies and token are read at call
        // time.
        JSONObject payload = payloadBuilder.buildPayload(PayloadBuilder.CollectionType.ATTESTATION);
        String json = payload.toString();
        RequestBody body = RequestBody.create(JSON, json);
        DiagnosticUtils.Logger.log("Sending Attestation and Device Info: " + json, 1);
        sendRequest(body);
    }

    /**
     * Send device info
     */
    public void sendDeviceInfo() {
        JSONObject payload = payloadBuilder.buildPayload(PayloadBuilder.CollectionType.DATA_COLLECTION);
        String json = payload.toString();
        RequestBody body = RequestBody.create(JSON, json);
        DiagnosticUtils.Logger.log("Sending Device Info: " + json, 1);
        sendRequest(body);
    }

    /**
     * Send events
     */
    public void sendEvents() {
        // Drains EventBuffer even if sendRequest later skips the send.
        JSONObject payload = payloadBuilder.buildPayload(PayloadBuilder.CollectionType.EVENT_COLLECTION);
        RequestBody body = RequestBody.create(JSON, payload.toString());
        DiagnosticUtils.Logger.log("Sending Events: " + payload, 1);
        sendRequest(body);
    }
}
