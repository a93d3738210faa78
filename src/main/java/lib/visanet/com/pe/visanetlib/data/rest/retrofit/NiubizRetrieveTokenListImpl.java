/*
 * Fetches the list of saved card tokens for the current user from the payment REST API and
 * delivers a RetrieveListResponse or a VisaNetError to a NiubizObjectResponseHandler. The
 * constructor resolves the base URL, with a built-in test host as the fallback, and builds a
 * Retrofit client with Gson and the library's custom OkHttp client. retrieveTokenList takes no
 * request data from the caller. It reads the session token, merchant id and user token from
 * storage and parameters, then enqueues the call asynchronously.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRetrieveTokenListAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizRetrieveTokenListImpl implements VisaNetRetrieveTokenListAPI {
    private final static String TAG = "NiubizRetrieveTokenList";

    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;


    public NiubizRetrieveTokenListImpl(Context context) {
        String endpoint;

        // An empty stored endpoint selects the fallback host; Retrofit rejects a base URL that
        // lacks a trailing slash.
        if (!ZenroRenParameters.getEndpoint(context).equals("")) {
            endpoint = ZenroRenParameters.getEndpoint(context);
        } else {
            endpoint = "https://apitestenv.vnforapps.com/";
        }

        // The endpoint and client are fixed at construction, so a later change to stored
        // parameters needs a new instance.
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
    public void retrieveTokenList(Context context, final NiubizObjectResponseHandler handler) {
        // All three identifiers are read at call time, so they must be stored before this runs;
        // the Context is used only for these lookups.
        mNiubizAPI.callRetrieveTokenList(ZenroRenStorage.getToken(context),ZenroRenParameters.getMerchantId(context),ZenroRenParameters.getUserToken(context)).enqueue(new Callback<RetrieveListResponse>() {
            @Override
            public void onFailure(Call<RetrieveListResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 distinguishes network and conversion failures from real HTTP error
                // statuses.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<RetrieveListResponse> call, Response<RetrieveListResponse> response) {
                if (response.isSuccessful()) {
                    // The parsed body is passed through as is and may be null for a success status
                    // without content.
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // The error body text, or the IOException message if it cannot be read,
                        // becomes the message paired with the HTTP status code.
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

    @Override
    public void cancel() {

    }
}
