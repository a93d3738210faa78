/*
 * Creates a session token on the gateway, picking the request form from stored parameters. The
 * public createSessionToken checks getRecurrence. The plain path, and the recurrence path when the
 * max amount is zero or more, both send callCreateSessionToken with instanceOfSessionTokenRequest.
 * A negative max amount switches to callCreateSessionTokenWithoutMaxAmount, which uses its own
 * request conversion. Each path queues one Retrofit call and reports to the handler exactly once,
 * either directly or through the static helpers that forward to the private response handlers.
 */
package zenroren.gateway;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateSessionTokenAPI;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class SessionTokenService implements VisaNetCreateSessionTokenAPI {
    // Retrofit proxy built in the constructor and used by both session token calls.
    private NiubizAPI api;
    private Retrofit retrofit;

    /**
     * Constructor
     * @param context Context
     */
    public SessionTokenService(Context context) {

        // An empty stored endpoint selects the test host; otherwise the stored value is used as
        // given.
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
     * @param handler NiubizObjectResponseHandler
     * @param sessionTokenRequest Object
     */
    private void createSessionToken(final Context context, final NiubizObjectResponseHandler handler, Object sessionTokenRequest) {

        // Converts the caller's Object with instanceOfSessionTokenRequest, then sends it with the
        // stored token and merchant id. This private overload differs from the public one only in
        // the order of its parameters, so the order of the arguments decides which one runs.
        Call call = api.callCreateSessionToken(ZenroRenStorage.getToken(context),
                ZenroRenParameters.getMerchantId(context), VisaNetUtil.instanceOfSessionTokenRequest(sessionTokenRequest));

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A 2xx status passes the converted body on; other statuses fall through to the
                // error branch below.
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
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
                // Transport failure: no HTTP code exists, so 0 is reported.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }
        });
    }

    /**
     *
     * @param context Context
     * @param handler NiubizObjectResponseHandler
     * @param sessionTokenRequest Object
     */
    private void createRecurrenceSessionToken(final Context context, final NiubizObjectResponseHandler handler, Object sessionTokenRequest) {

        // Zero counts as a set limit. A max amount of 0 or more takes this branch, while -1 takes
        // the without-max-amount call. A NaN value also fails this comparison and goes to the
        // second branch.
        if (ZenroRenParameters.getRecurrenceMaxAmount(context) >= 0f) {
            Call call = api.callCreateSessionToken(ZenroRenStorage.getToken(context),
                    ZenroRenParameters.getMerchantId(context), VisaNetUtil.instanceOfSessionTokenRequest(sessionTokenRequest));

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The anonymous callback hands the outer instance to the static helper
                    // explicitly, through SessionTokenService.this.
                    handleSessionTokenResponse(SessionTokenService.this, handler, response);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    t.printStackTrace();
                    VisaNetError error = new VisaNetError(0, t.getMessage());
                    handler.onError(error);
                }
            });
        } else {
            // Uses a different endpoint method and a different request conversion, while the
            // stored token and merchant id are sent the same way.
            Call call = api.callCreateSessionTokenWithoutMaxAmount(ZenroRenStorage.getToken(context),
                    ZenroRenParameters.getMerchantId(context),
                    VisaNetUtil.instanceOfSessionTokenWithoutMaxAmountRequest(sessionTokenRequest));

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The without-max-amount helper gives the same outcomes as the other branch:
                    // the body on 2xx, otherwise the status plus the error text.
                    handleSessionTokenWithoutMaxAmountResponse(SessionTokenService.this, handler, response);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    t.printStackTrace();
                    VisaNetError error = new VisaNetError(0, t.getMessage());
                    handler.onError(error);
                }
            });
        }
    }

    // Static entry point that forwards to the instance's handleResponse. The given instance must
    // not be null.
    static void handleSessionTokenResponse(SessionTokenService sessionTokenService, NiubizObjectResponseHandler handler,
                                           Response response) {
        sessionTokenService.handleResponse(handler, response);
    }

    static void handleSessionTokenWithoutMaxAmountResponse(SessionTokenService sessionTokenService, NiubizObjectResponseHandler handler,
                                                           Response response) {
        sessionTokenService.handleResponseWithoutMaxAmount(handler, response);
    }

    // Calls exactly one handler method. For 2xx it calls onSuccess with the body. Otherwise it
    // calls onError with the status and the error body text, or with the IOException message if
    // reading that body fails.
    private void handleResponse(NiubizObjectResponseHandler handler, Response response) {
        if (response.isSuccessful()) {
            handler.onSuccess(response.body());
        } else {
            try {
                handler.onError(new VisaNetError(response.code(), response.errorBody().string()));
            } catch (IOException e) {
                handler.onError(new VisaNetError(response.code(), e.getMessage()));
            }
        }
    }

    // Applies the same outcome rules as handleResponse to replies from the without-max-amount
    // call.
    private void handleResponseWithoutMaxAmount(NiubizObjectResponseHandler handler, Response response) {
        if (response.isSuccessful()) {
            handler.onSuccess(response.body());
        } else {
            try {
                handler.onError(new VisaNetError(response.code(), response.errorBody().string()));
            } catch (IOException e) {
                handler.onError(new VisaNetError(response.code(), e.getMessage()));
            }
        }
    }

    @Override
    public void createSessionToken(Context context, Object sessionTokenRequest,
                                    final NiubizObjectResponseHandler handler) {
        // getRecurrence is read on every call, so changing the stored flag changes which request
        // form the next call sends.
        if (ZenroRenParameters.getRecurrence(context)) {
            createRecurrenceSessionToken(context, handler, sessionTokenRequest);
        } else {
            createSessionToken(context, handler, sessionTokenRequest);
        }
    }

    @Override
    public void cancel() {

    }
}
