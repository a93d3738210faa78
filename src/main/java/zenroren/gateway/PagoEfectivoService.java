/*
 * Sends a PagoEfectivoRequest to the gateway's PagoEfectivo CIP call and returns the result
 * through a NiubizObjectResponseHandler. The constructor builds the Retrofit client once.
 * createPagoEfectivo reads the stored token when it runs, queues the request, and maps each
 * outcome to one handler call.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetPagoEfectivoCipAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class PagoEfectivoService implements VisaNetPagoEfectivoCipAPI {
    // Retrofit proxy shared by every createPagoEfectivo call on this instance.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public PagoEfectivoService(Context context) {
        // Falls back to the test host only when the stored endpoint equals the empty string.
        String endPoint = !ZenroRenParameters.getEndpoint(context).equals("") ?
                ZenroRenParameters.getEndpoint(context) : "https://api-test.gateway.example/";

        retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();

        api = retrofit.create(NiubizAPI.class);
    }

    @Override
    public void createPagoEfectivo(final Context context, PagoEfectivoRequest request,
                                      final NiubizObjectResponseHandler handler) {
        // Sends the stored token with the request but no merchant id.
        Call call = api.callPagoEfectivoCip(
                ZenroRenStorage.getToken(context), request);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers statuses 200 through 299. The body is whatever Gson produced
                // for the declared return type.
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // A rejected request is reported with its status and the raw error body
                        // text, for example status 400 with the body exactly as the server sent
                        // it.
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
                // No HTTP reply was received, so the error code is 0 and the message comes from
                // the throwable.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
