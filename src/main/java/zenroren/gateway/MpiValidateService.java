/*
 * Sends a ValidateRequest to the gateway's MPI validate call and passes the reply to a
 * NiubizObjectResponseHandler. Like the MPI check service, it attaches no token or merchant id, so
 * the request object alone defines what is sent.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiValidateAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class MpiValidateService implements VisaNetMpiValidateAPI {
    // Created in the constructor and reused for each validate call.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public MpiValidateService(Context context) {
        String endPoint = !ZenroRenParameters.getEndpoint(context).equals("") ?
                ZenroRenParameters.getEndpoint(context) : "https://api-test.gateway.example/";

        // The Retrofit instance combines the chosen base URL, Gson conversion and the client from
        // VisaNetHttpConfiguration.
        retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();

        api = retrofit.create(NiubizAPI.class);
    }

    @Override
    public void mpiValidate(Context context, ValidateRequest validateRequest,
                            final NiubizObjectResponseHandler handler) {

        // Only validateRequest is passed, and the context is not read for this call.
        Call call = api.callMpiValidate(validateRequest);

        // enqueue returns at once; exactly one of onResponse or onFailure runs later for this
        // call.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // Replies outside 2xx carry the server's error text to onError, together
                        // with the HTTP status.
                        VisaNetError error = new VisaNetError(response.code(), response.errorBody().string());
                        handler.onError(error);
                    } catch (IOException e) {
                        VisaNetError error = new VisaNetError(response.code(), e.getMessage());
                        handler.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // Status 0 separates transport failures from server errors, which always carry a
                // real HTTP code.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
