package lib.visanet.com.pe.visanetlib.data.config;

/** Outcome of a gateway call that answers text. */
public interface VisaNetStringResponseHandler {
    void onSuccess(String response);

    void onError(VisaNetError error);
}
