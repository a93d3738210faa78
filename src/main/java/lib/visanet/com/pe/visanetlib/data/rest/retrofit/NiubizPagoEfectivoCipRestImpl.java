/*
 * Creates a PagoEfectivo CIP through the payment REST API over Retrofit and reports the outcome to
 * a NiubizObjectResponseHandler. The constructor picks the stored endpoint, or a built-in test
 * host when none is set. It then builds a Retrofit client with Gson conversion and the library's
 * custom OkHttp client. createPagoEfectivo attaches the stored session token and enqueues the call
 * asynchronously. Each outcome is routed to onSuccess with the parsed body or to onError with a
 * VisaNetError.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetPagoEfectivoCipAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizPagoEfectivoCipRestImpl implements VisaNetPagoEfectivoCipAPI {
    private final static String TAG = "PagoEfectivoCipAPI";

    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;


    public NiubizPagoEfectivoCipRestImpl(Context context) {
        String endpoint;

        // An empty stored endpoint means none was configured; whichever URL is chosen must end
        // with a slash, or Retrofit's build() throws.
        if (!ZenroRenParameters.getEndpoint(context).equals("")) {
            endpoint = ZenroRenParameters.getEndpoint(context);
        } else {
            endpoint = "https://apitestenv.vnforapps.com/";
        }

        // The endpoint and HTTP client settings are read only here, so a change made after
        // construction needs a new instance to take effect.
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
    public void createPagoEfectivo(Context context, PagoEfectivoRequest pagoEfectivoRequest, final NiubizObjectResponseHandler handler) {
        // The token is read from storage at call time, and enqueue returns at once; Retrofit on
        // Android delivers the callbacks on the main thread by default.
        mNiubizAPI.callPagoEfectivoCip(ZenroRenStorage.getToken(context), pagoEfectivoRequest).enqueue(new Callback<PagoEfectivoResponse>() {
            @Override
            public void onFailure(Call<PagoEfectivoResponse> call, Throwable t) {
                t.printStackTrace();
                // Status 0 marks a transport or conversion failure, where no HTTP status exists.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<PagoEfectivoResponse> call, Response<PagoEfectivoResponse> response) {
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // For a non-2xx status, the raw error body text becomes the message; if
                        // reading it fails, the status code is kept and the IOException message is
                        // used instead.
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
     * No Call reference is kept, so a request already enqueued still completes and reaches the
     * handler.
     */
    @Override
    public void cancel() {

    }
}
