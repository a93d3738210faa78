package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import lib.visanet.com.pe.visanetlib.data.model.PayloadEncrypted;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenWithoutMaxAmountRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The payment gateway's REST calls. "Authorization" carries the access token (JWT), or the session
 * token for the configuration and the transaction; merchant-scoped calls name the merchant in the
 * path.
 */
public interface NiubizAPI {

    @POST("gateway/v1/session/{merchantId}")
    Call<SessionTokenResponse> callCreateSessionToken(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Body SessionTokenRequest request);

    @POST("gateway/v1/session/{merchantId}")
    Call<SessionTokenResponse> callCreateSessionTokenWithoutMaxAmount(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Body SessionTokenWithoutMaxAmountRequest request);

    @GET("gateway/v1/configuration/{merchantId}")
    Call<MerchantResponse> callConfiguration(@Header("Authorization") String sessionToken,
            @Path("merchantId") String merchantId);

    @GET("gateway/v1/bin/{bin}")
    Call<QueryBinResponse> callQueryBin(@Header("Authorization") String token, @Path("bin") String bin);

    @POST("gateway/v1/currency-conversion/{merchantId}")
    Call<CurrencyConversionResponse> callCurrencyConversion(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Body CurrencyConversionRequest request);

    @POST("gateway/v1/transaction")
    Call<TransactionResponse> callCreateTransaction(@Header("Authorization") String sessionToken,
            @Body TransactionRequest request);

    @POST("gateway/v1/authorization/{merchantId}")
    Call<AuthorizationResponse> callAuthorization(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Body AuthorizationRequest request);

    @POST("gateway/v1/mpi/check")
    Call<CheckResponse> callMpiCheck(@Body CheckRequest request);

    @POST("gateway/v1/mpi/validate")
    Call<ValidateResponse> callMpiValidate(@Body ValidateRequest request);

    @POST("gateway/v1/cip")
    Call<PagoEfectivoResponse> callPagoEfectivoCip(@Header("Authorization") String token,
            @Body PagoEfectivoRequest request);

    @POST("gateway/v1/token/remove/{merchantId}")
    Call<String> callRemoveByToken(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Body RemoveByTokenRequest request);

    @GET("gateway/v1/token/list/{merchantId}/{userToken}")
    Call<RetrieveListResponse> callRetrieveTokenList(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Path("userToken") String userToken);

    @POST("gateway/v1/validate/{merchantId}")
    Call<ValidateResponse> callValidate(@Header("Authorization") String token,
            @Path("merchantId") String merchantId, @Body PayloadEncrypted request);
}
