/*
 * Creates a transaction on the gateway from a TransactionRequest and reports the reply through a
 * NiubizObjectResponseHandler. The request goes out with the session token from ZenroRenStorage,
 * not the plain token, so it carries whatever session token is stored when createTransaction runs.
 * The reply arrives asynchronously as one onSuccess or onError call.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateTransactionAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class TransactionService implements VisaNetCreateTransactionAPI {
    // Built once from the Retrofit instance; all transaction calls share it.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public TransactionService(Context context) {
        // Uses the stored endpoint unless it is empty, in which case the test host is used.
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
    public void createTransaction(final Context context, TransactionRequest transactionRequest,
                                  final NiubizObjectResponseHandler handler) {

        // No merchant id is sent here, only the session token and the request.
        Call call = api.callCreateTransaction(ZenroRenStorage.getSessionToken(context),
                transactionRequest);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Success means a 2xx status, and the Gson-converted body goes to onSuccess
                // unchanged.
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        VisaNetError error = new VisaNetError(response.code(), response.errorBody().string());
                        handler.onError(error);
                    } catch (IOException e) {
                        // If the error body cannot be read, the status is still reported, with the
                        // IOException message.
                        VisaNetError error = new VisaNetError(response.code(), e.getMessage());
                        handler.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                // 0 signals that no HTTP status was received, as opposed to a server error code.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    @Override
    public void cancel() {
    }
}
