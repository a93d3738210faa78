package com.quadevio.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;

import app.config.ConfigProvider;
import app.network.SessionInterceptor;
import app.session.SessionManager;
import app.testing.BackendSession;
import core.AnalyticsTracker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The data sources against a local server that the miclaro.backend setting points every call at. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

    private final MockWebServer server = new MockWebServer();
    private final AtomicReference<String> tokenInfoCode = new AtomicReference<>("0");
    private final AtomicReference<String> paymentBody = new AtomicReference<>();
    private UserPreferencesDataSource store;
    private RemoteDataSource dataSource;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/app/servicios/obtenerdatosplan")) {
                    return json("{\"auditResponse\":{\"codigoRespuesta\":\"0\",\"descripcionRespuesta\":\"ok\"},"
                            + "\"aliasCliente\":\"Casa\",\"clasificacionTipoServicio\":\"MOVIL\",\"puntosYsegmentos\":{\"segmento\":\"ORO\"},"
                            + "\"sucursales\":[{\"coId\":\"C1\",\"numero\":\"987654321\",\"tecnologia\":\"4G\",\"tipo\":\"movil\"}]}");
                }
                if (path.endsWith("/app/v3/authenticate")) {
                    return json("{\"auditResponse\":{\"codigoRespuesta\":" + tokenInfoCode.get()
                            + ",\"fecha\":\"2026-01-02\",\"mesajeRespuesta\":\"rechazado\"},\"body\":{\"tokenId\":\"T-9\"},"
                            + "\"datosAdicionales\":{\"cantidadIntentos\":3},\"maintanceMode\":{\"flagMaintance\":false}}");
                }
                if (path.endsWith("/app/v5/pagos/recibos")) {
                    paymentBody.set(request.getBody().readUtf8());
                    return json("{\"auditResponse\":{\"codigoRespuesta\":\"1\",\"descripcionRespuesta\":\"no\"}}");
                }
                return json("{}");
            }
        });
        server.start();
        System.setProperty(ConfigProvider.BACKEND_PROPERTY, server.url("/").toString());

        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);

        store = new UserPreferencesDataSource(context);
        store.generateTransactionId();
        Usuario usuario = new Usuario();
        usuario.setTokenId("token");
        store.setUsuario(usuario);
        ConfigProvider config = new ConfigProvider();
        MiClaroApiService api = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(config.buildDefaultClient(new HttpLoggingInterceptor(), new SessionInterceptor(config, store)))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MiClaroApiService.class);
        SessionManager session = new SessionManager(store);
        AnalyticsTracker tracker = new AnalyticsTracker(new AuditReportDataSource(api, context, session, config));
        dataSource = new RemoteDataSource(api, tracker, session, config, context);
    }

    @After
    public void tearDown() throws Exception {
        // The audit reports are sent on their own; the server answers them before it stops.
        BackendSession.awaitWork();
        System.clearProperty(ConfigProvider.BACKEND_PROPERTY);
        server.shutdown();
    }

    @Test
    public void sucursalesReplyLandsInTheSessionStore() {
        dataSource.getSucursales("12345678", "DNI").blockingFirst();

        List<Sucursal> sucursales = store.getSucursales();
        assertEquals(1, sucursales.size());
        assertEquals("C1", sucursales.get(0).getCoId());
        assertEquals("Casa", store.getAliasCliente());
        assertEquals("ORO", store.getSegmentoFull());
    }

    @Test
    public void tokenInfoReplyReachesTheCallbackAndTheStore() throws Exception {
        AtomicReference<Object> result = callTokenInfo();
        assertEquals("T-9", ((Usuario) result.get()).getTokenId());
        assertEquals("2026-01-02", store.getUsuario().getServiceDate());

        tokenInfoCode.set("1");
        result = callTokenInfo();
        assertTrue(result.get() instanceof RouteException);
        assertEquals("rechazado", ((RouteException) result.get()).getMessage());
    }

    @Test
    public void paymentBodyIsEncryptedWithTheStoredPublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        Credentials credentials = new Credentials();
        credentials.setPublicReq("-----BEGIN PUBLIC KEY-----\n"
                + Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP) + "-----END PUBLIC KEY-----");
        store.setCredentials(credentials);
        ResponseZenroRen order = new ResponseZenroRen();
        order.setCodigoComercio("COMERCIO");
        order.setLinea("987654321");
        order.setNroOrdenPortal("P-77");
        order.setNroOrdenMotor("1234");
        order.setEstado("1");
        RecibosHistoria.TarjetaPendiente recibo = new Gson().fromJson("{\"customerId\":\"C1\",\"monto\":\"12.5\","
                + "\"numeroDocumento\":\"D1\",\"servicios\":[{\"tipo\":\"POSTPAGO\",\"productos\":[\"51987654321\"]}]}",
                RecibosHistoria.TarjetaPendiente.class);

        dataSource.sendPayment(order, Collections.singletonList(recibo), "DNI", "12345678", "987654321", "", "").test()
                .await(5, TimeUnit.SECONDS);

        String sealed = JsonParser.parseString(paymentBody.get()).getAsJsonObject().get("verificaPago").getAsString();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < sealed.length(); i += 172) {
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            plain.append(new String(cipher.doFinal(Base64.decode(sealed.substring(i, i + 172), Base64.DEFAULT)), "UTF-8"));
        }
        JsonObject request = JsonParser.parseString(plain.toString()).getAsJsonObject();
        assertEquals("COMERCIO", request.get("codigoComercio").getAsString());
        assertEquals("P-77", request.get("numeroOrdenPortal").getAsString());
        assertEquals(1234, request.get("numeroOrdenMotor").getAsInt());
        assertEquals(1, request.get("estadoOrden").getAsInt());
    }

    private AtomicReference<Object> callTokenInfo() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        dataSource.getUserTokenInfo("", "", "android", "", "movil", new app.port.MiClaroDataSource.TokenInfoCallback() {
            @Override
            public void onSuccess(Usuario usuario) {
                result.set(usuario);
            }

            @Override
            public void onError(RouteException error) {
                result.set(error);
            }
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(result.get());
        return result;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
