/*
 * Sends a card authorization request to the payment gateway through Retrofit and reports the
 * result to a NiubizObjectResponseHandler. The constructor builds the HTTP client and the API
 * proxy once. Each authorization call reads the token and merchant id from storage when it runs,
 * queues the request, and later turns the reply into exactly one onSuccess or onError call.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetAuthorizationAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class AuthorizationService implements VisaNetAuthorizationAPI {
    // Retrofit-generated proxy for the gateway endpoints, set once in the constructor and shared
    // by every call on this instance.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public AuthorizationService(Context context) {
        // An empty stored endpoint falls back to the test host. Retrofit rejects a base URL whose
        // path does not end in '/', so a configured endpoint must keep its trailing slash.
        String endPoint = !ZenroRenParameters.getEndpoint(context).equals("") ?
                ZenroRenParameters.getEndpoint(context) : "https://api-test.gateway.example/";

        retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();

        api = retrofit.create(NiubizAPI.class);
    }

    /**
     *
     * @param context Context
     * @param authorizationRequest AuthorizationRequest
     * @param handler NiubizObjectResponseHandler
     */
    @Override
    public void authorization(final Context context, AuthorizationRequest authorizationRequest,
                          final NiubizObjectResponseHandler handler) {
        // The token and merchant id are read on each call, so changes made in storage after
        // construction still take effect.
        Call call = api.callAuthorization(ZenroRenStorage.getToken(context),
                ZenroRenParameters.getMerchantId(context), authorizationRequest);

        // enqueue runs the request asynchronously, so this method returns before the handler is
        // called.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only HTTP 2xx counts as success, and the body is passed on as Gson has already
                // converted it.
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        VisaNetError error = new VisaNetError(response.code(), response.errorBody().string());
                        handler.onError(error);
                    } catch (IOException e) {
                        // If the error body cannot be read, the HTTP status is kept and the
                        // exception message takes the place of the body text.
                        VisaNetError error = new VisaNetError(response.code(), e.getMessage());
                        handler.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a failure in which no HTTP response was handled, such as a network
                // error, so handlers can tell it apart from a server status.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
