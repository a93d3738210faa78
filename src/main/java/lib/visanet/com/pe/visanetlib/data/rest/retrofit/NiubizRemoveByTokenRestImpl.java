/*
 * Removes a stored card token through the payment REST API and reports the result to a
 * NiubizObjectResponseHandler. The constructor chooses the configured endpoint, or a built-in test
 * host when it is empty. It builds a Retrofit client with Gson conversion and the library's OkHttp
 * configuration. removeByToken combines the stored session token and merchant id with the caller's
 * request and enqueues the call. The reply or a VisaNetError is then delivered through the
 * handler.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRemoveByTokenAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizRemoveByTokenRestImpl implements VisaNetRemoveByTokenAPI {
    private final static String TAG = "NiubizRemoveByTokenRest";

    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;


    public NiubizRemoveByTokenRestImpl(Context context) {
        String endpoint;

        // An empty stored endpoint means unset; the chosen base URL must end with a slash for
        // Retrofit to accept it.
        if (!ZenroRenParameters.getEndpoint(context).equals("")) {
            endpoint = ZenroRenParameters.getEndpoint(context);
        } else {
            endpoint = "https://apitestenv.vnforapps.com/";
        }

        // Settings are read once, so a later endpoint change needs a new instance.
        mRetrofit = new Retrofit.Builder()
                // Base Url
                .baseUrl(endpoint)
                // Add Gson Converter
                .addConverterFactory(GsonConverterFactory.create())
                //add configuration OKHttpClient
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void removeByToken(Context context, RemoveByTokenRequest removebyTokenRequest, final NiubizObjectResponseHandler handler) {
        // The merchant id is read from stored parameters at call time, and the response type is
        // String, so onSuccess receives a String rather than a model object.
        mNiubizAPI.callRemoveByToken(ZenroRenStorage.getToken(context),ZenroRenParameters.getMerchantId(context),removebyTokenRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                // Status 0 signals that no HTTP response was obtained at all.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // For a non-2xx status, the raw error body text becomes the message; an
                        // IOException while reading it is reported with the same status code and
                        // the exception message.
                        VisaNetError error = new VisaNetError(response.code(), response.errorBody().string());
                        handler.onError(error);
                    } catch (IOException e) {
                        VisaNetError error = new VisaNetError(response.code(), e.getMessage());
                        handler.onError(error);
                    }
                }
            }
        });
    }

    /**
     * The enqueued call is not tracked, so this cannot stop a request in flight.
     */
    @Override
    public void cancel() {

    }
}
