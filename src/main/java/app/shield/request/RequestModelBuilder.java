/*
 * Turns one OkHttp request, its response text and a call-mode number into an SSModel. buildModel
 * takes device values from the DeviceSession singleton, the carrier name from ShieldSdk,
 * diagnostic strings, five named cookies for the request URL, and many client-address and proxy
 * headers. headersToJson serializes all headers into one JSON string. Failures while filling are
 * logged, not thrown.
 */
package app.shield.request;

import android.util.Log;

import com.valdafen.ss2_android_sdk.service.SSModel;

import app.shield.ShieldSdk;

import diagnostics.DiagnosticUtils;

import java.util.Map;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONObject;

public class RequestModelBuilder {

    /**
     * toMultimap keeps every value of a repeated header under one key; if a put throws, the loop
     * stops, the error is logged and the JSON built so far is returned.
     */
    private static String headersToJson(Request request) {
        Map headers = request.headers().toMultimap();
        JSONObject headersJObject = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                headersJObject.put((String) entry.getKey(), entry.getValue());

            }
        } catch (Exception e) {
            DiagnosticUtils.Logger.log(e.getMessage(), Log.DEBUG);
        }
        return headersJObject.toString();
    }

    public SSModel buildModel(int callMode, Request request, String response) {
        // Called before the try, so an uninitialized SDK makes this method throw instead of
        // returning a model.
        DeviceSession session = DeviceSession.getInstance();
        SSModel ssModel = new SSModel();
        try {
            ssModel.a = response;
            ssModel.b = true;
            ssModel.c = session.getAppKey();
            ssModel.e = session.generateUuid();
            // request.header returns null when the header is absent, so every header-derived field
            // below may be null.
            ssModel.k = request.header("Referer");
            ssModel.t = request.url().toString();
            ssModel.u = session.getAndroidId();
            ssModel.v = DiagnosticUtils.getInfo(true) + "," + DiagnosticUtils.getInfo(false);
            ssModel.w = request.header("User-Agent");
            ssModel.x = callMode;
            ssModel.y = ShieldSdk.getInstance().getCarrierName();
            ssModel.z = String.valueOf(System.currentTimeMillis());
            // Each of the five cookie lookups returns an empty string, not null, when the cookie
            // is missing.
            ssModel.A = session.getCookieValue(ssModel.t, "__uzma");
            ssModel.B = session.getCookieValue(ssModel.t, "__uzmb");
            ssModel.C = session.getCookieValue(ssModel.t, "__uzmc");
            ssModel.D = session.getCookieValue(ssModel.t, "__uzmd");
            ssModel.E = session.getCookieValue(ssModel.t, "__uzme");
            // Copies the UUID generated above, so both fields share one value per model.
            ssModel.s = ssModel.e;
            ssModel.G = 7810;
            ssModel.H = headersToJson(request);
            ssModel.I = request.header("Proxy-Authorization");
            ssModel.J = request.method();
            ssModel.K = request.header("X-Requested-With");
            ssModel.M = request.header("REMOTE_ADDR");
            ssModel.N = request.header("X-Forwarded-For");
            ssModel.P = request.header("HTTP_X_FORWARDED_FOR");
            ssModel.O = request.header("HTTP_CLIENT_IP");
            ssModel.Q = request.header("x-real-ip");
            ssModel.R = request.header("HTTP_X_FORWARDED");
            ssModel.S = request.header("Proxy-Client-IP");
            ssModel.T = request.header("WL-Proxy-Client-IP");
            ssModel.U = request.header("True-Client-IP");
            ssModel.V = request.header("HTTP_X_CLUSTER_CLIENT_IP");
            ssModel.W = request.header("HTTP_FORWARDED_FOR");
            ssModel.X = request.header("HTTP_FORWARDED");
            ssModel.Y = request.header("HTTP_VIA");
            ssModel.Z = request.header("X-True-Client-IP");


            // Call modes 4, 5 and 14 turn this flag back to false; any other mode, for example 3,
            // keeps the true set at the start.
            if (ssModel.x == 4 || ssModel.x == 14 || ssModel.x == 5)
                ssModel.b = false;
        } catch (Exception exception) {
            // On failure the model keeps whatever fields were set before the exception.
            DiagnosticUtils.Logger.log("failed to convert request data to model " + exception.getMessage(), Log.VERBOSE);
        }
        return ssModel;
    }
}
