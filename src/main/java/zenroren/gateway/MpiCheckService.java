/*
 * Posts a CheckRequest to the gateway's MPI check call and reports the reply through a
 * NiubizObjectResponseHandler. Unlike most of the other gateway services, it sends neither a token
 * nor a merchant id; only the request object goes out. The reply comes back asynchronously as a
 * single onSuccess or onError call.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiCheckAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class MpiCheckService implements VisaNetMpiCheckAPI {
    // Proxy for the gateway API, made once in the constructor.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public MpiCheckService(Context context) {
        // Follows the same endpoint rule as the other services: an empty stored endpoint means the
        // test host.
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
    public void mpiCheck(Context context, CheckRequest checkRequest,
                         final NiubizObjectResponseHandler handler) {
        // Nothing is added from storage; the call is built from checkRequest alone.
        Call call = api.callMpiCheck(checkRequest);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A 2xx status hands the parsed body to onSuccess; every other status goes to
                // onError.
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // The error body is read in full as a string. If that read throws, the
                        // catch below reports the IOException message instead.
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
                // With no HTTP response there is no status, so 0 is reported along with the
                // throwable's message, which may be null.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
