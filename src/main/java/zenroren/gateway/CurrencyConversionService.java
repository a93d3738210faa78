/*
 * Posts a CurrencyConversionRequest to the gateway's currency conversion call and reports the
 * reply through a NiubizObjectResponseHandler. The constructor sets up Retrofit with Gson and the
 * shared HTTP client. conversion adds the stored token and merchant id, queues the call, and turns
 * each outcome into one handler call.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class CurrencyConversionService implements VisaNetCurrencyConversion {
    // Endpoint proxy shared by all conversion calls on this instance.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public CurrencyConversionService(Context context) {
        // getEndpoint is read twice, once to test whether it is empty and once to use it. An empty
        // value selects the test host.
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
    public void conversion(final Context context, CurrencyConversionRequest currencyConversionRequest,
                                final NiubizObjectResponseHandler handler) {

        // The request object goes out unchanged, together with the token and merchant id read from
        // storage at this moment.
        Call call = api.callCurrencyConversion(ZenroRenStorage.getToken(context),
                ZenroRenParameters.getMerchantId(context), currencyConversionRequest);

        // Callbacks arrive after this method has returned, so callers must wait for the handler
        // rather than for a return value.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call,
                                   Response response) {
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // The server's error text becomes the VisaNetError message, alongside the
                        // HTTP status.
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
                // Code 0 stands for the absence of an HTTP status, as after a timeout or a lost
                // connection.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
