/*
 * Creates a payment transaction through the REST service and hands the parsed TransactionResponse,
 * or a VisaNetError, to the caller's handler. The constructor builds a Retrofit client once from
 * the stored endpoint, with a default used when that is empty. createTransaction enqueues one
 * asynchronous request that carries only the stored session token and the transaction body. The
 * handler is called once: onSuccess for a 2xx response, or onError for any other status or a
 * transport failure.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateTransactionAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizCreateTransactionRestImpl implements VisaNetCreateTransactionAPI {


    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private final static String TAG = "ZenroRenCreateTransactio";


    @Override
    public void cancel() {

    }

    public NiubizCreateTransactionRestImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // An empty stored endpoint falls back to the default base URL, and a non-empty one is used
        // as it is, so it must end with a slash for Retrofit to accept it.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }
    @Override
    public void createTransaction(final Context context, final TransactionRequest transactionRequest,final NiubizObjectResponseHandler handler) {
        // No merchant id is sent with this request: authentication rests on the session token read
        // from storage at call time.
        final Call<TransactionResponse> responseApi = mNiubizAPI.callCreateTransaction(ZenroRenStorage.getSessionToken(context), transactionRequest);
        responseApi.enqueue(new Callback<TransactionResponse>() {
                                @Override
                                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                                    // Any status from 200 to 299 counts as success, and the body
                                    // may be null when the response has no content.
                                    if (response.isSuccessful()) {
                                        handler.onSuccess(response.body());
                                    } else {
                                        VisaNetError error;
                                        try {
                                            error = new VisaNetError(response.code(), response.errorBody().string());
                                        } catch (IOException e) {
                                            // When the error body cannot be read, the VisaNetError
                                            // keeps the HTTP status, such as 500, with the IO
                                            // exception message as its text.
                                            error = new VisaNetError(response.code(), e.getMessage());
                                        }
                                        handler.onError(error);
                                    }
                                }
                                @Override
                                public void onFailure(Call<TransactionResponse> call, Throwable throwable) {
                                    throwable.printStackTrace();
                                    // A failure before any HTTP response, such as a dropped
                                    // connection, is reported with code 0 so it cannot be confused
                                    // with a server status.
                                    VisaNetError error = new VisaNetError(0, throwable.getMessage());
                                    handler.onError(error);
                                }
        }
        );
    }
}
