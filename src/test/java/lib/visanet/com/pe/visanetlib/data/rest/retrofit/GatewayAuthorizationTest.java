package lib.visanet.com.pe.visanetlib.data.rest.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.errorvisanet.ErrorVisa;

import java.nio.file.Paths;
import java.time.Year;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import gateway.SecurityService;
import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.Card;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.SessionTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import zenroren.gateway.MpiCheckService;
import zenroren.gateway.SessionTokenService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment SDK's REST layer against the gateway stand-in, with the token the app's back end issued. */
@RunWith(RobolectricTestRunner.class)
public class GatewayAuthorizationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/backend/seed.json"));
        System.setProperty("miclaro.backend", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopBackend() {
        System.clearProperty("miclaro.backend");
        server.stop();
    }

    @Test
    public void declinesAndApprovesTheSeededCards() throws Exception {
        JsonObject order = registerPayment();
        ZenroRenParameters.setMerchantId(context, order.get("codigoComercio").getAsString());
        ZenroRenParameters.setPurchaseNumber(context, order.get("numeroOrdenMotor").getAsString());
        ZenroRenParameters.setSecurityToken(context, order.get("tokenNiubiz").getAsString());
        ZenroRenParameters.setEndpoint(context, "https://apiprod-nlb.vnforapps.com/");

        CompletableFuture<String> jwt = new CompletableFuture<>();
        new SecurityService().fetchJwt(context, new VisaNetStringResponseHandler() {
            @Override public void onSuccess(String response) { jwt.complete(response); }
            @Override public void onError(VisaNetError error) { jwt.complete(null); }
        });
        ZenroRenStorage.saveToken(context, jwt.get());
        SessionTokenRequest sessionRequest = new SessionTokenRequest();
        sessionRequest.setChannel("mobile");
        sessionRequest.setAmount(69.9);
        SessionTokenResponse session = (SessionTokenResponse) await(h -> new SessionTokenService(context).createSessionToken(context, sessionRequest, h));
        ZenroRenStorage.saveSessionToken(context, session.getSessionKey());

        VisaNetError declined = (VisaNetError) pay("4000000000000002");
        assertEquals(400, declined.getCode());
        ErrorVisa error = new Gson().fromJson(declined.getMessage(), ErrorVisa.class);
        assertEquals("190", error.getData().getACTIONCODE());

        AuthorizationResponse approved = (AuthorizationResponse) pay("4111111111111111");
        // The app reads the screen's keySuccess, the reply as JSON, as ResponseZenroRen.
        ResponseZenroRen result = new Gson().fromJson(new Gson().toJson(approved), ResponseZenroRen.class);
        assertEquals("000", result.getDataMap().getACTION_CODE());
        assertEquals("visa", result.getDataMap().getBRAND());
        assertEquals("411111******1111", result.getDataMap().getCARD());
        assertNotNull(result.getHeader().getEcoreTransactionDate());
        assertTrue(!result.getDataMap().getVAULT_BLOCK().isEmpty());
    }

    /** A card payment as the payment screen makes it: transaction, MPI check, authorization. */
    private Object pay(String cardNumber) throws Exception {
        TransactionRequest request = new TransactionRequest();
        request.setChannel("mobile");
        request.setMerchantId(ZenroRenParameters.getMerchantId(context));
        OrderTransaction order = new OrderTransaction();
        order.setPurchaseNumber(ZenroRenParameters.getPurchaseNumber(context));
        order.setAmount(69.9);
        order.setCurrency("PEN");
        request.setOrder(order);
        Card card = new Card();
        card.setCardNumber(cardNumber);
        card.setExpirationMonth(12);
        card.setExpirationYear(Year.now().getValue() % 100 + 2);
        card.setCvv2("123");
        request.setCard(card);
        TransactionResponse transaction = (TransactionResponse) await(h -> new NiubizCreateTransactionRestImpl(context).createTransaction(context, request, h));
        assertTrue(transaction.isMpi());

        CheckRequest check = new CheckRequest();
        check.setCardNumber(cardNumber);
        check.setExternalReferenceCode(transaction.getTokenId());
        assertEquals(100, ((CheckResponse) await(h -> new MpiCheckService(context).mpiCheck(context, check, h))).getReasonCode());

        AuthorizationRequest authorization = new AuthorizationRequest();
        authorization.setChannel("mobile");
        authorization.setTokenId(transaction.getTokenId());
        authorization.setPurchaseNumber(order.getPurchaseNumber());
        authorization.setAmount(69.9);
        authorization.setCurrency("PEN");
        return await(h -> new NiubizAuthorizationRestImpl(context).authorization(context, authorization, h));
    }

    /** The reply, or the VisaNetError, of one gateway call. */
    private static Object await(Consumer<NiubizObjectResponseHandler<Object>> call) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        call.accept(new NiubizObjectResponseHandler<Object>() {
            @Override public void onSuccess(Object response) { result.complete(response); }
            @Override public void onError(VisaNetError error) { result.complete(error); }
        });
        // As on a device, the reply arrives on the main thread.
        long end = System.currentTimeMillis() + 20_000;
        while (!result.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get(0, TimeUnit.SECONDS);
    }

    /** The app's back end registers the payment of a pending bill and issues the gateway token. */
    private JsonObject registerPayment() throws Exception {
        String body = "{\"pagosRecibos\":{\"montoTotal\":69.90,\"listaDetalleDocumentos\":"
                + "[{\"listaDocumentos\":[{\"numero\":\"S001-00012345\"}]}]}}";
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/app/v5/pagos/registrar")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
