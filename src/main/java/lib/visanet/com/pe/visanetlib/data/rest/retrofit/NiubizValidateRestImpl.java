/*
 * Validates a request through the payment REST API after encrypting it, and reports a
 * ValidateResponse or a VisaNetError to a NiubizObjectResponseHandler. The constructor resolves
 * the endpoint, with a built-in test host as the fallback, and builds a Retrofit client with Gson
 * and the library's OkHttp configuration. validate serializes the request to JSON and parses the
 * stored token string as a SecurityKeysResponse. It encrypts the JSON with the first key's base
 * key and IV, and wraps the ciphertext in a PayloadEncrypted tagged with that key's token. That
 * wrapper is sent with the stored token and merchant id.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.PayloadEncrypted;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidationRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.SecurityKeysResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetValidateAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.util.VisaNetEncryp;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NiubizValidateRestImpl implements VisaNetValidateAPI {

    private final static String TAG = "ZenroRenValidateRestImpl";

    /**
     * A single Gson instance serializes outgoing requests and parses the stored key material.
     */
    private Gson              GSON = new Gson();
    private NiubizAPI         mNiubizAPI;
    private Retrofit          mRetrofit;

    public NiubizValidateRestImpl(Context context) {
        String endpoint;

        // An empty endpoint means unset; the chosen base URL must end with a slash for Retrofit.
        if (!ZenroRenParameters.getEndpoint(context).equals("")) {
            endpoint = ZenroRenParameters.getEndpoint(context);
        } else {
            endpoint = "https://apitestenv.vnforapps.com/";
        }

        // Settings are read once here, so later endpoint changes need a new instance.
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

    /**
     * Returns the argument cast to ValidationRequest, or null when it is another type or null,
     * because instanceof is false for null.
     */
    public static ValidationRequest instanceOfValidationRequest(Object object) {
        return object instanceof ValidationRequest ? (ValidationRequest) object : null;
    }

    @Override
    public void validate(Context context, ValidationRequest validationRequest, final NiubizObjectResponseHandler handler) {

        // The JSON form of the request is the plaintext that gets encrypted; it is never sent as
        // is.
        String jsonRequest = GSON.toJson(validationRequest);
        String storedToken = ZenroRenStorage.getToken(context);


        // The stored token must be the JSON of a SecurityKeysResponse with at least one key,
        // because only element 0 of the key list supplies the base key, the IV and the token.
        SecurityKeysResponse securityKeysResponse = GSON.fromJson(storedToken, SecurityKeysResponse.class);
        securityKeysResponse.getAccessToken();
        String payload = VisaNetEncryp.encrypt(securityKeysResponse.getKeys().get(0).getBaseKey(), securityKeysResponse.getKeys().get(0).getIv(), jsonRequest);
        PayloadEncrypted payloadEncrypted = new PayloadEncrypted();
        // The key token tells the receiver which key encrypted the payload, so it must come from
        // the same key entry as the base key and IV.
        payloadEncrypted.setKey(securityKeysResponse.getKeys().get(0).getToken());
        payloadEncrypted.setPayload(payload);

        // The same stored string that was parsed for keys is also sent whole as the first
        // argument, alongside the merchant id read at call time.
        mNiubizAPI.callValidate(ZenroRenStorage.getToken(context),ZenroRenParameters.getMerchantId(context),payloadEncrypted).enqueue(new Callback<ValidateResponse>() {
            @Override
            public void onFailure(Call<ValidateResponse> call, Throwable t) {
                t.printStackTrace();
                // Status 0 marks a failure with no HTTP status, such as a network or conversion
                // error.
                VisaNetError error = new VisaNetError(0, t.getMessage());
                handler.onError(error);
            }

            @Override
            public void onResponse(Call<ValidateResponse> call, Response<ValidateResponse> response) {
                if (response.isSuccessful()) {
                    handler.onSuccess(response.body());
                } else {
                    try {
                        // Non-2xx replies keep their status code and use the error body text, or
                        // the read exception's message, as the message.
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



    @Override
    public void cancel() {
        // Nothing
    }

}
