/*
 * OkHttp interceptor that copies the stored cookies onto each outgoing request as headers and adds
 * a set of signed identification headers. After the call, it reads a challenge code and a post URL
 * from the response headers and hands them to BlockLauncher. It refuses every request while the
 * SDK's enabled flag is set. Before the call proceeds, it saves the request's scheme and host as
 * the client service URL.
 */
package app.shield;

import attestation.BlockLauncher;
import attestation.ServiceConfig;

import app.shield.request.ServerResponseParser;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import device.identity.AddressManager;
import device.identity.SignatureParams;

import diagnostics.DiagnosticUtils.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ShieldInterceptor implements Interceptor {
    private ClearableCookieJar cookieJar;

    public ShieldInterceptor() {
        this.cookieJar = PageCookieJar.getInstance();
    }

    /**
     * One millisecond timestamp is shared by the auth token, the hashed secret and the uzla value.
     * The four stored cookies are copied into headers of the same name. Without an account the
     * method returns after zpset61, so uzl, uzla and uzlb are left off. Any exception is logged,
     * and the request goes on with whatever headers were already set.
     */
    private void addSecurityHeaders(Request.Builder builder, HttpUrl url, List<Cookie> cookies) {
        long timestamp = System.currentTimeMillis();
        String currentTimeSeal = String.valueOf(timestamp);
        try {
            SignatureParams signatureParams = new SignatureParams(url.toString(), cookies);

            String extraA = PageCookieJar.getStoredCookieValue("__uzmaj");
            String extraB = PageCookieJar.getStoredCookieValue("__uzmbj");
            String extraC = PageCookieJar.getStoredCookieValue("__uzmcj");
            String extraD = PageCookieJar.getStoredCookieValue("__uzmdj");

            signatureParams.setExtraA(extraA);
            signatureParams.setExtraB(extraB);
            signatureParams.setExtraC(extraC);
            signatureParams.setExtraD(extraD);
            signatureParams.setDeviceId(ShieldSdk.getInstance().buildAuthToken(currentTimeSeal));
            signatureParams.setSessionId(ShieldSdk.getInstance().hashSecret(currentTimeSeal));
            signatureParams.setUserId(ShieldSdk.getInstance().getDeviceId());
            signatureParams.setTimestamp(timestamp);

            builder.header("__uzmaj", signatureParams.getExtraA());
            builder.header("__uzmbj", signatureParams.getExtraB());
            builder.header("__uzmcj", signatureParams.getExtraC());
            builder.header("__uzmdj", signatureParams.getExtraD());
            builder.header("zpst", "And 5.1.5");
            builder.header("zpsh1", signatureParams.getDeviceId());
            builder.header("zpsh2", signatureParams.getSessionId());
            builder.header("zpset61", signatureParams.getUserId());
            AddressManager manager = ShieldSdk.getInstance().getAccount();
            if (manager == null) {
                return;
            }
            String address = manager.getAddressHash();
            builder.header("uzl", address);
            String signature = signatureParams.buildSignature(address);
            Logger.log("Signature for api: " + signature, 1);
            String signed = manager.signData(signature);
            // The parts are joined with no separators, so API version 1 and timestamp 1000 give
            // "3f011000" followed by the signed signature.
            String uzla = "3f0" + ShieldSdk.getInstance().getApiVersion() + timestamp + signed;
            builder.header("uzla", uzla);
            builder.header("uzlb", manager.getAddress());
        } catch (Exception e) {
            Logger.log("addSSHeaders: " + e, 3);
        }
    }

    private void reportResponse(int riskScore, Request request, String response) {
        new BlockLauncher().handleCallType(riskScore, request, response);
    }

    /**
     * Keeps only the scheme and host with a trailing slash, dropping port, path and query, and
     * rewrites the setting on every request.
     */
    private void updateClientServiceUrl(Request request) {
        String url = String.format(
                Locale.getDefault(),
                "%s://%s/",
                request.url().scheme(),
                request.url().host()
        );
        ServiceConfig config = new ServiceConfig();
        config.putString("CLIENT_SERVICE_URL", url);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (ShieldSdk.getInstance().isEnabled()) {
            throw new IOException("Request cannot be processed as app in captcha/block page");
        }

        HttpUrl url = chain.request().url();
        List<Cookie> cookies = cookieJar.loadForRequest(url);
        Request.Builder builder = chain.request().newBuilder();

        // Each cookie also becomes a header of the same name. Because header() replaces, a
        // repeated name keeps the last value.
        for (Cookie cookie : cookies) {
            builder = builder.header(cookie.name(), cookie.value());
        }

        // These headers are set after the cookie headers, so for the four shared names the stored
        // value set here replaces the cookie header.
        addSecurityHeaders(builder, url, cookies);
        Request request = builder.build();
        long t1 = System.nanoTime();
        Logger.log(String.format(Locale.getDefault(), "Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()), 1);

        updateClientServiceUrl(request);
        Response response = chain.proceed(request);
        // The challenge result and post URL come from the headers only. The body is left unread,
        // so the caller still receives it.
        int result = ServerResponseParser.parseChallengeCode(response.headers());
        String post_url = ServerResponseParser.extractPostUrl(response.headers());
        reportResponse(result, request, post_url);

        long t2 = System.nanoTime();
        Logger.log(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()), 1);

        return response;
    }
}
