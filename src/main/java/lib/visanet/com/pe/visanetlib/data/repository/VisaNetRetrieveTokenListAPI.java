package lib.visanet.com.pe.visanetlib.data.repository;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;

public interface VisaNetRetrieveTokenListAPI {
    void retrieveTokenList(Context context, NiubizObjectResponseHandler handler);

    void cancel();
}
