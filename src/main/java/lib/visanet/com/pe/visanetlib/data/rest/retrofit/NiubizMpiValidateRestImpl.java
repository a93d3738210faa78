/*
 * Sends an MPI validate request to the payment REST service and passes the parsed
 * ValidateResponse, or a VisaNetError, to the caller's handler. A Retrofit client is built once in
 * the constructor from the stored endpoint, falling back to a default when that is empty.
 * mpiValidate enqueues the request body alone, reading no token or merchant id from storage. Each
 * request ends in exactly one handler call, from either the response callback or the failure
 * callback.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiValidateAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizMpiValidateRestImpl implements VisaNetMpiValidateAPI {


    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private final static String TAG = "ZenroRenMpiInitRestImpl";


    @Override
    public void cancel() {

    }

    public NiubizMpiValidateRestImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // The stored endpoint wins when it is non-empty; an empty string selects the default base
        // URL.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void mpiValidate(final Context context, final ValidateRequest validateRequest, final NiubizObjectResponseHandler handler) {
        // Only the ValidateRequest is sent; the context parameter is not used to read any stored
        // credentials for this call.
        final Call<ValidateResponse> responseApi = mNiubizAPI.callMpiValidate(validateRequest);
        responseApi.enqueue(new Callback<ValidateResponse>() {
            @Override
            public void onResponse(Call<ValidateResponse> call, Response<ValidateResponse> response) {
                // A 2xx status goes to onSuccess with the parsed body; for example a 422 instead
                // yields VisaNetError(422, error body text).
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    VisaNetError error;
                    try {
                        error = new VisaNetError(response.code(), response.errorBody().string());
                    } catch (IOException e) {
                        // If the error body cannot be read, the status code is kept and the IO
                        // exception message replaces the body.
                        error = new VisaNetError(response.code(), e.getMessage());
                    }
                    handler.onError(error);
                }
            }
            @Override
            public void onFailure(Call<ValidateResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                // Code 0 marks a call that got no HTTP response, such as a timeout, so it never
                // collides with a real status.
                VisaNetError error = new VisaNetError(0, throwable.getMessage());
                handler.onError(error);
            }
        }
        );

    }
}
