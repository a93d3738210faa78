package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;

public interface VisaNetAuthorizationAPI {
    void authorization(Context context, AuthorizationRequest authorization, NiubizObjectResponseHandler handler);

    void cancel();
}
