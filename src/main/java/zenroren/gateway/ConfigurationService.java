/*
 * Fetches the merchant's configuration from the gateway and delivers it to a
 * NiubizObjectResponseHandler. Unlike the calls that use the plain token, configurationMerchant
 * sends the session token from ZenroRenStorage along with the merchant id. The value sent is
 * whatever session token is stored at the moment of the call, and the reply arrives asynchronously
 * as one handler call.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ConfigurationService implements VisaNetConfigurationAPI {
    // Built once per instance from the Retrofit object below and reused for each configuration
    // request.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public ConfigurationService(Context context) {
        String endPoint = !ZenroRenParameters.getEndpoint(context).equals("") ?
                ZenroRenParameters.getEndpoint(context) : "https://api-test.gateway.example/";

        // Gson converts response bodies into objects. The client from VisaNetHttpConfiguration
        // supplies the HTTP client for every call made through this Retrofit instance.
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
     * @param handler NiubizObjectResponseHandler
     */
    @Override
    public void configurationMerchant(final Context context, final NiubizObjectResponseHandler handler) {

        // Uses getSessionToken rather than getToken, and passes no request object, only the token
        // and the merchant id.
        Call call = api.callConfiguration(ZenroRenStorage.getSessionToken(context),
                ZenroRenParameters.getMerchantId(context));

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Any status from 200 to 299 counts as success. Retrofit gives a null body for 204
                // and 205, and that null goes to onSuccess.
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        VisaNetError error = new VisaNetError(response.code(), response.errorBody().string());
                        handler.onError(error);
                    } catch (IOException e) {
                        // Reading the error body failed, so the status code is reported with the
                        // IOException message instead.
                        VisaNetError error = new VisaNetError(response.code(), e.getMessage());
                        handler.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // Reached when the request never produced an HTTP response. The stack trace is
                // printed and the handler gets code 0.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {

    }
}
