/*
 * Requests a session token from the payment REST service and reports the result to a
 * NiubizObjectResponseHandler. createSessionToken picks one of three request shapes from stored
 * parameters. When recurrence is off, evaluate sends the plain request. When recurrence is on,
 * evaluateRecurrence sends either the full request, if the stored recurrence max amount is zero or
 * more, or a variant without the max amount, if it is negative. Every path authenticates with the
 * stored token and merchant id and ends in one onSuccess or onError call. Transport failures are
 * reported with code 0.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateSessionTokenAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizCreateSessionTokenRestImpl implements VisaNetCreateSessionTokenAPI {


    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private final static String TAG = "ZenroRenCreateSessionTok";


    @Override
    public void cancel() {

    }

    public NiubizCreateSessionTokenRestImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // An empty stored endpoint selects the default base URL; the chosen URL fixes the host for
        // every request this instance sends.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }

    /**
     * Sends the session-token request without considering recurrence, handling the response inline
     * the same way handleResponse does.
     */
    private void evaluate(final Context context, final NiubizObjectResponseHandler handler, Object sessionTokenRequest){

        // sessionTokenRequest is typed Object, so callers may pass any request shape;
        // VisaNetUtil.instanceOfSessionTokenRequest yields the value that callCreateSessionToken
        // accepts.
        final Call<SessionTokenResponse> responseApi = mNiubizAPI.callCreateSessionToken(ZenroRenStorage.getToken(context), ZenroRenParameters.getMerchantId(context), VisaNetUtil.instanceOfSessionTokenRequest(sessionTokenRequest));
        responseApi.enqueue(new Callback<SessionTokenResponse>() {
                                @Override
                                public void onResponse(Call<SessionTokenResponse> call, Response<SessionTokenResponse> response) {
                                    if (response.isSuccessful()) {
                                        handler.onSuccess(response.body());
                                    } else {
                                        VisaNetError error;
                                        try {
                                            error = new VisaNetError(response.code(), response.errorBody().string());
                                        } catch (IOException e) {
                                            error = new VisaNetError(response.code(), e.getMessage());
                                        }
                                        handler.onError(error);
                                    }
                                }
                                @Override
                                public void onFailure(Call<SessionTokenResponse> call, Throwable throwable) {
                                    throwable.printStackTrace();
                                    // Code 0 marks a call that never received an HTTP response, as
                                    // opposed to a server error code.
                                    VisaNetError error = new VisaNetError(0, throwable.getMessage());
                                    handler.onError(error);
                                }
        }
        );

    }

    /**
     * Reached only when recurrence is enabled; it reads the max amount once to choose between two
     * endpoint methods and two request conversions.
     */
    private void evaluateRecurrence(final Context context, final NiubizObjectResponseHandler handler, Object sessionTokenRequest){

        // A negative max amount sends the request without it
        if (ZenroRenParameters.getRecurrenceMaxAmount(context) >= 0){

            // For a max amount of 0 or more, for example 0 or 150, the full request goes through
            // callCreateSessionToken, the same method used when recurrence is off.
            final Call<SessionTokenResponse> responseApi = mNiubizAPI.callCreateSessionToken(ZenroRenStorage.getToken(context), ZenroRenParameters.getMerchantId(context), VisaNetUtil.instanceOfSessionTokenRequest(sessionTokenRequest));
            responseApi.enqueue(new Callback<SessionTokenResponse>() {
                                    @Override
                                    public void onResponse(Call<SessionTokenResponse> call, final Response<SessionTokenResponse> response) {
                                        // handleResponse and handleResponseWithoutMaxAmount handle
                                        // responses identically. A change to one must be mirrored
                                        // in the other, or the two branches will report
                                        // differently.
                                        handleResponse(handler,response);
                                   }
                                    @Override
                                    public void onFailure(Call<SessionTokenResponse> call, Throwable throwable) {
                                        throwable.printStackTrace();
                                        VisaNetError error = new VisaNetError(0, throwable.getMessage());
                                        handler.onError(error);
                                    }
            }
            );
        }
        else
        {
            // For a negative max amount, for example -1, both the API method and the request
            // conversion switch to their without-max-amount forms, so the request is sent without
            // that value.
            final Call<SessionTokenResponse> responseApi = mNiubizAPI.callCreateSessionTokenWithoutMaxAmount(ZenroRenStorage.getToken(context),ZenroRenParameters.getMerchantId(context), VisaNetUtil.instanceOfSessionTokenWithoutMaxAmountRequest(sessionTokenRequest));
            responseApi.enqueue(new Callback<SessionTokenResponse>() {

                                    @Override
                                    public void onResponse(Call<SessionTokenResponse> call, final Response<SessionTokenResponse> response) {
                                        handleResponseWithoutMaxAmount(handler,response);
                                    }
                                    @Override
                                    public void onFailure(Call<SessionTokenResponse> call, Throwable throwable) {
                                        throwable.printStackTrace();
                                        VisaNetError error = new VisaNetError(0, throwable.getMessage());
                                        handler.onError(error);
                                    }
            }
            );
        }
    }


    /**
     * Shared by the recurrence path with a max amount: a 2xx status passes the body to onSuccess,
     * any other status becomes a VisaNetError with that code and the error body text.
     */
    private void handleResponse(final NiubizObjectResponseHandler handler,final Response<SessionTokenResponse> response){

        if (response.isSuccessful()) {
            handler.onSuccess(response.body());
        } else {
            VisaNetError error;
            try {
                // If reading the error body throws IOException, the status code is kept and the
                // exception message replaces the body.
                error = new VisaNetError(response.code(), response.errorBody().string());
            } catch (IOException e) {
                error = new VisaNetError(response.code(), e.getMessage());
            }
            handler.onError(error);
        }
    }

    /**
     * Same handling as handleResponse, for responses to the request sent without a max
     * amount.
     */
    private void handleResponseWithoutMaxAmount(final NiubizObjectResponseHandler handler,final Response<SessionTokenResponse> response){

        if (response.isSuccessful()) {
            handler.onSuccess(response.body());
        } else {
            VisaNetError error;
            try {
                error = new VisaNetError(response.code(), response.errorBody().string());
            } catch (IOException e) {
                error = new VisaNetError(response.code(), e.getMessage());
            }
            handler.onError(error);
        }
    }

    /**
     * Entry point for session token creation; the handler is called asynchronously, after this
     * method has returned.
     */
    @Override
    public void createSessionToken(final Context context, final Object sessionTokenRequest, final NiubizObjectResponseHandler handler) {

        // Recurrence off goes to evaluate, so the stored max amount is then never read; recurrence
        // on defers the max-amount check to evaluateRecurrence.
        if (ZenroRenParameters.getRecurrence(context)){

            evaluateRecurrence(context,handler,sessionTokenRequest);

        }else
        {
            evaluate(context,handler, sessionTokenRequest);
        }

    }
}
