/*
 * Looks up card BIN data for a pin token through the payment REST API and hands a QueryBinResponse
 * or a VisaNetError to a NiubizObjectResponseHandler. Construction resolves the base URL from
 * stored parameters, with a built-in test host as the fallback, and builds a Retrofit client with
 * Gson and the library's custom OkHttp client. queryBin sends the stored session token together
 * with the caller's pin token and enqueues the request, so it returns before any result arrives.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetQueryBinAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizQueryBinRestImpl implements VisaNetQueryBinAPI {

    private static final String TAG = "NiubizQueryBinRestImpl";

    private NiubizAPI        mNiubizAPI;
    private Retrofit         mRetrofit;

    public NiubizQueryBinRestImpl(Context context) {
        String endpoint;

        // An empty stored endpoint falls back to the built-in host; Retrofit requires the final
        // base URL to end with a slash.
        if (!ZenroRenParameters.getEndpoint(context).equals("")) {
            endpoint = ZenroRenParameters.getEndpoint(context);
        } else {
            endpoint = "https://apitestenv.vnforapps.com/";
        }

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
    public void queryBin(Context context, String pinToken, final NiubizObjectResponseHandler handler) {
        // The session token comes from storage at call time, not from the caller, so it must be
        // saved before this is invoked.
        mNiubizAPI.callQueryBin(ZenroRenStorage.getToken(context), pinToken).enqueue(new Callback<QueryBinResponse>() {
            @Override
            public void onFailure(Call<QueryBinResponse> call, Throwable t) {
                t.printStackTrace();
                // Code 0 stands for a failure without an HTTP status, such as a dropped connection
                // or a body that Gson could not convert.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<QueryBinResponse> call, Response<QueryBinResponse> response) {
                if (response.isSuccessful()) {
                    // A successful status can still carry a null body, for example with a 204
                    // reply, and it is passed on unchanged.
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // Non-2xx replies keep their status code, with the error body text as the
                        // message, or the read exception's message if the body cannot be read.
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
        // Nothing
    }

}
