/*
 * Fetches the merchant's configuration from the payment REST service and hands the parsed
 * MerchantResponse, or a VisaNetError, to the caller's handler. A Retrofit client is built once in
 * the constructor from the stored endpoint, or from a default when none is stored.
 * configurationMerchant then sends one asynchronous request authenticated with the stored session
 * token, not the plain token. The handler hears back once per request, from either the HTTP
 * response path or the transport failure path.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SecurityKeysResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizConfigurationRestImpl implements VisaNetConfigurationAPI {

    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private SecurityKeysResponse response;
    private final static String TAG = "ZenroRenConfigurationRes";


    @Override
    public void cancel() {

    }


    public NiubizConfigurationRestImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // An empty endpoint string falls back to the default base URL; a non-empty one must end in
        // a slash or Retrofit rejects it.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void configurationMerchant(final Context context, final NiubizObjectResponseHandler handler) {

        // Unlike the authorization request, this call sends the session token from storage
        // alongside the merchant id, so a session token must already be stored for the server to
        // accept it.
        final Call<MerchantResponse> mCall =  mNiubizAPI.callConfiguration(ZenroRenStorage.getSessionToken(context), ZenroRenParameters.getMerchantId(context));
        mCall.enqueue(new Callback<MerchantResponse>() {
            @Override
            public void onResponse(Call<MerchantResponse> call, Response<MerchantResponse> response) {

                // A 2xx status passes the body to onSuccess; Retrofit leaves body null for
                // responses without content, such as 204.
                if (response.isSuccessful()) {
                    MerchantResponse merchant = response.body();
                    handler.onSuccess(merchant);
                } else {
                    VisaNetError error;
                    try {
                        // For a non-2xx status such as 404, the error carries code 404 and the
                        // full error body read as a string.
                        error = new VisaNetError(response.code(), response.errorBody().string());
                    } catch (IOException e) {
                        error = new VisaNetError(response.code(), e.getMessage());
                    }
                    handler.onError(error);
                }
            }
            @Override
            public void onFailure(Call<MerchantResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                // With no HTTP response there is no status code, so 0 is used and the throwable's
                // message becomes the error text.
                VisaNetError error = new VisaNetError(0, throwable.getMessage());
                handler.onError(error);

            }
        });

    }

}
