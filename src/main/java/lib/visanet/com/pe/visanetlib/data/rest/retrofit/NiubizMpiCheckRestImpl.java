/*
 * Sends an MPI check request to the payment REST service and reports the parsed CheckResponse, or
 * a VisaNetError, to the caller's handler. The constructor builds a Retrofit client from the
 * stored endpoint, with a default used when that is empty. mpiCheck enqueues the request with no
 * token or merchant id read from storage here. The handler is called once per request, on success,
 * on an HTTP error status, or on a transport failure.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiCheckAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizMpiCheckRestImpl implements VisaNetMpiCheckAPI {


    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private final static String TAG = "ZenroRenMpiInitRestImpl";


    @Override
    public void cancel() {

    }

    public NiubizMpiCheckRestImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // An empty stored endpoint selects the default base URL; a stored one must end with a
        // slash, as Retrofit requires.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }
    @Override
    public void mpiCheck(final Context context, final CheckRequest checkRequest, final NiubizObjectResponseHandler handler) {
        // Only the CheckRequest body is passed; the context parameter is not used to read any
        // stored credentials for this call.
        final Call<CheckResponse> responseApi = mNiubizAPI.callMpiCheck(checkRequest);
        responseApi.enqueue(new Callback<CheckResponse>() {
            @Override
            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                // A status from 200 to 299 passes the body to onSuccess; any other status becomes
                // an error carrying that status and the error body text.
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
            public void onFailure(Call<CheckResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                // Failures without an HTTP response are reported with code 0 and the throwable's
                // message.
                VisaNetError error = new VisaNetError(0, throwable.getMessage());
                handler.onError(error);
            }
        }
        );
    }
}
