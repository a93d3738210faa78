/*
 * Reads values from response headers: a numeric challenge code, a post URL saved into
 * ServiceConfig, and a track-event flag passed to ShieldSdk.setBlocked.
 */
package app.shield.request;

import app.shield.ShieldSdk;

import attestation.ServiceConfig;

import diagnostics.DiagnosticUtils;

import java.util.List;

import okhttp3.Headers;

public abstract class ServerResponseParser {

    public static int parseChallengeCode(Headers ssResponse) {
        List<String> uzmcrValues = ssResponse.values("uzmcr");
        List<String> uzmcrnValues = ssResponse.values("uzmcrn");
        int code = 0;
        // uzmcrn wins over uzmcr. A first uzmcrn value of 205 gives 205 % 99 = 7; with only uzmcr
        // set to 10 the code is 10 % 4 = 2; with neither it stays 0. A non-numeric value throws
        // before the track event is handled.
        if (uzmcrnValues.size() > 0) {
            code = ((Integer.parseInt(uzmcrnValues.get(0))) % 99);
        } else if (uzmcrValues.size() > 0) {
            code = ((Integer.parseInt(uzmcrValues.get(0))) % 4);
        }
        handleTrackEvent(ssResponse);
        return code;
    }

    public static String extractPostUrl(Headers ssResponse) {
        String postUrl = "";
        List<String> uzm = ssResponse.values("posturl");
        if (uzm.size() > 0) {
            postUrl = uzm.get(0);
        }
        // store the post URL in the service configuration
        new ServiceConfig().putString("SHIELD_SQUARE_SERVICE_URL", postUrl);
        return postUrl;
    }

    private static void handleTrackEvent(Headers ssResponse) {
        List<String> uzm = ssResponse.values("trkevent");
        DiagnosticUtils.Logger.log("Track Event Value :" + ssResponse.get("trkevent"), 1);
        ShieldSdk.getInstance().isNotBlocked();
        boolean isTrack = true;
        // Defaults to true when the header is absent; otherwise only a case-insensitive "true"
        // yields true.
        if (uzm.size() > 0)
            isTrack = Boolean.parseBoolean(uzm.get(0));
        ShieldSdk.getInstance().setBlocked(isTrack);


    }
}
