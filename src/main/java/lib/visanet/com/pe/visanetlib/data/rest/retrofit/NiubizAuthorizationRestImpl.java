/*
 * Sends a card authorization request to the payment REST service and reports the outcome to a
 * NiubizObjectResponseHandler. The constructor builds one Retrofit client against the stored
 * endpoint, using Gson conversion and the HTTP client from VisaNetHttpConfiguration. authorization
 * then enqueues a single asynchronous call that carries the stored token and merchant id. Each
 * outcome ends in one handler call: onSuccess with the parsed body, or onError with a VisaNetError
 * holding a status code and a message.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetAuthorizationAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizAuthorizationRestImpl implements VisaNetAuthorizationAPI {


    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private final static String TAG = "ZenroRenAuthorizationRes";


    @Override
    public void cancel() {

    }

    public NiubizAuthorizationRestImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // An empty stored endpoint selects the built-in default base URL; otherwise the stored
        // value is read a second time and used. Retrofit requires a base URL whose path ends with
        // a slash, so a stored endpoint without one makes baseUrl throw IllegalArgumentException.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;


        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        // create returns a proxy that turns each NiubizAPI method into a Call, and this instance
        // reuses it for every authorization request.
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    @Override
    public void authorization(final Context context, AuthorizationRequest authorization, final NiubizObjectResponseHandler handler) {

        // The token and merchant id are read from storage when the request is made, not at
        // construction, so values saved after this object was built are still sent.
        Call<AuthorizationResponse> responseApi = mNiubizAPI.callAuthorization(ZenroRenStorage.getToken(context),ZenroRenParameters.getMerchantId(context), authorization);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers
        // onResponse or onFailure on the main thread by default.
        responseApi.enqueue(new Callback<AuthorizationResponse>() {
                                    @Override
                                    public void onResponse(Call<AuthorizationResponse> call, Response<AuthorizationResponse> response) {

                                        // isSuccessful covers status codes 200 to 299, so a 200
                                        // goes to onSuccess while a 401 becomes VisaNetError(401,
                                        // raw error body text).
                                        if (response.isSuccessful()) {
                                            handler.onSuccess(response.body());
                                        } else {
                                            VisaNetError error;
                                            try {
                                                error = new VisaNetError(response.code(), response.errorBody().string());
                                            } catch (IOException e) {
                                                // Reading the error body can fail partway through;
                                                // the HTTP status is kept and the IO message stands
                                                // in for the body.
                                                error = new VisaNetError(response.code(), e.getMessage());
                                            }
                                            handler.onError(error);
                                        }

                                    }
                                    @Override
                                    public void onFailure(Call<AuthorizationResponse> call, Throwable throwable) {
                                        throwable.printStackTrace();
                                        // Code 0 marks a failure with no HTTP response at all,
                                        // such as a timeout or an unreachable host, which keeps it
                                        // apart from real status codes.
                                        VisaNetError error = new VisaNetError(0, throwable.getMessage());
                                        handler.onError(error);
                                    }
                                }
        );


    }


}
