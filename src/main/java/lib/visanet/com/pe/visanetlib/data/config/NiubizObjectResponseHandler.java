package lib.visanet.com.pe.visanetlib.data.config;

/** Outcome of a gateway call that answers an object. */
public interface NiubizObjectResponseHandler<T> {
    void onSuccess(T response);

    void onError(VisaNetError error);
}
