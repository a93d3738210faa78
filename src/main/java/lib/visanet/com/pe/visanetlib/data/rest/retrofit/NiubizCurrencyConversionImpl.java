/*
 * Requests a currency conversion from the payment REST service and passes the parsed
 * CurrencyConversionResponse, or a VisaNetError, to the caller's handler. One Retrofit client is
 * built in the constructor against the stored endpoint, or a default when that is empty, with Gson
 * conversion and the shared custom HTTP client. conversion sends one asynchronous request
 * authenticated with the stored token and merchant id. Every HTTP status outside 2xx and every
 * transport failure is turned into a single onError call.
 */
package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import retrofit2.converter.gson.GsonConverterFactory;


import android.content.Context;

import java.io.IOException;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetHttpConfiguration;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;

public class NiubizCurrencyConversionImpl implements VisaNetCurrencyConversion {


    private NiubizAPI mNiubizAPI;
    private Retrofit mRetrofit;
    private final static String TAG = "NiubizCurrencyConversio";


    @Override
    public void cancel() {

    }

    public NiubizCurrencyConversionImpl(Context context) {
        String urlEndpointDefault = "https://apitestenv.vnforapps.com/";
        // When the stored endpoint is an empty string the default base URL is used; otherwise the
        // stored value is fetched again and becomes the base URL.
        String urlEndpoint = (!ZenroRenParameters.getEndpoint(context).equals("")) ? ZenroRenParameters.getEndpoint(context) : urlEndpointDefault;

        mRetrofit = new Retrofit.Builder()
                .baseUrl(urlEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(VisaNetHttpConfiguration.getInstance(context).buildCustomHttpClient())
                .build();
        mNiubizAPI = mRetrofit.create(NiubizAPI.class);
    }
    @Override
    public void conversion(final Context context, final CurrencyConversionRequest currencyConversionRequest, final NiubizObjectResponseHandler handler) {
        // The token and merchant id are read from storage on each call, so values updated between
        // conversions take effect on the next request.
        final Call<CurrencyConversionResponse> responseApi = mNiubizAPI.callCurrencyConversion(ZenroRenStorage.getToken(context),ZenroRenParameters.getMerchantId(context), currencyConversionRequest);
        responseApi.enqueue(new Callback<CurrencyConversionResponse>() {
                                @Override
                                public void onResponse(Call<CurrencyConversionResponse> call, Response<CurrencyConversionResponse> response) {
                                    // For example, a 200 reply passes its parsed body to
                                    // onSuccess, while a 400 reply becomes VisaNetError(400, error
                                    // body text).
                                    if (response.isSuccessful()) {
                                        handler.onSuccess(response.body());
                                    } else {
                                        VisaNetError error;
                                        try {
                                            // string() reads the whole error body into memory, and
                                            // may throw IOException, which is caught just below.
                                            error = new VisaNetError(response.code(), response.errorBody().string());
                                        } catch (IOException e) {
                                            error = new VisaNetError(response.code(), e.getMessage());
                                        }
                                        handler.onError(error);
                                    }
                                }
                                @Override
                                public void onFailure(Call<CurrencyConversionResponse> call, Throwable throwable) {
                                    throwable.printStackTrace();
                                    // Code 0 stands for no HTTP response at all, and the
                                    // throwable's message carries the cause to the handler.
                                    VisaNetError error = new VisaNetError(0, throwable.getMessage());
                                    handler.onError(error);
                                }
        }
        );
    }
}
