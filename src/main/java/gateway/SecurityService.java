package gateway;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;

/**
 * The access token (JWT) of the gateway calls: the security token the caller obtained from its
 * own back end and passed in the parameter map.
 */
public class SecurityService {

    public void fetchJwt(Context context, VisaNetStringResponseHandler handler) {
        String token = ZenroRenParameters.getSecurityToken(context);
        if (token.isEmpty()) {
            handler.onError(new VisaNetError(401, "{\"errorCode\":401,\"errorMessage\":\"Sin token de seguridad\"}"));
        } else {
            handler.onSuccess(token);
        }
    }

    public void cancel() {
    }
}
