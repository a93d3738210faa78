package app.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.analytics.FirebaseManager.RemoteConfigKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadevio.domain.bean.ReciboDigital;
import com.quadevio.domain.bean.features.ActivaChip;
import com.quadevio.domain.bean.features.CardRechargePrepagoPortal;
import com.quadevio.domain.bean.features.CardsRegistroRecupero;
import com.quadevio.domain.bean.features.ChatbotCard;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.features.Coachmarks;
import com.quadevio.domain.bean.features.DataeSIM;
import com.quadevio.domain.bean.features.ErrorScreen;
import com.quadevio.domain.bean.features.IconoAlertaOperaciones;
import com.quadevio.domain.bean.features.MaratonPrepagoPreferences;
import com.quadevio.domain.bean.features.NPSQualtrixPreferences;
import com.quadevio.domain.bean.features.PromotionalBannerPreferences;
import com.quadevio.domain.bean.features.RemotePopup;
import com.quadevio.domain.bean.features.TiposDocumentosActivos;
import com.quadevio.domain.bean.features.UserDataGooglePreferences;
import com.quadevio.domain.bean.features.VarsCancellationPreferences;
import com.quadevio.domain.bean.niubiz.PaymentCodes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's remote config defaults parse as their readers parse them, with the parts the readers dereference. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDefaultsTest {

    @Test
    public void jsonAndNumberDefaultsParseAsTheirReadersParseThem() {
        FirebaseManager config = new FirebaseManager(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        Map<RemoteConfigKey, Class<?>> readers = new LinkedHashMap<>();
        readers.put(RemoteConfigKey.CODIGOSERRORPAGO, PaymentCodes.class);
        readers.put(RemoteConfigKey.VARIABLEEXITOCANCELACION, VarsCancellationPreferences.class);
        readers.put(RemoteConfigKey.MICLAROLINKACTIVATECHIP, ActivaChip.class);
        readers.put(RemoteConfigKey.MICLAROLINKWHATSAPPADVISOR, ChatbotCard.class);
        readers.put(RemoteConfigKey.MICLAROMARATONPREPAGOBANNER, MaratonPrepagoPreferences.class);
        readers.put(RemoteConfigKey.MICLARONPSQUALTRIXPREFERENCES, NPSQualtrixPreferences.class);
        readers.put(RemoteConfigKey.MICLAROPROMOTIONALBANNERCONFIG, PromotionalBannerPreferences.class);
        readers.put(RemoteConfigKey.MICLARORECIBODIGITAL, ReciboDigital.class);
        readers.put(RemoteConfigKey.MICLAROCARDRECHARGEPREPAGOPORTAL, CardRechargePrepagoPortal.class);
        readers.put(RemoteConfigKey.VAR_CODIGOS_DOCUMENTOS_ACTIVOS, TiposDocumentosActivos.class);
        readers.put(RemoteConfigKey.VAR_CARDS_REGISTRO_RECUPERO, CardsRegistroRecupero.class);
        readers.put(RemoteConfigKey.MICLARO_URL_ICONO_ALERTA, IconoAlertaOperaciones.class);
        readers.put(RemoteConfigKey.MICLARO_VAR_ERROR_SCREEN, ErrorScreen.class);
        for (Map.Entry<RemoteConfigKey, Class<?>> reader : readers.entrySet()) {
            assertNotNull(reader.getKey().name(), gson.fromJson(config.getString(reader.getKey()), reader.getValue()));
        }
        Integer.parseInt(config.getString(RemoteConfigKey.MICLARONOTIFICATIONPERMISSION));

        // Readers that dereference without a check: the eSIM screen, the log-in popups (codes 7, 13
        // and 22), the coachmarks and the Google user-data modal.
        DataeSIM esim = (DataeSIM) config.getObject(RemoteConfigKey.MICLARO_VAR_ESIM_CARD, DataeSIM.class);
        assertNotNull(esim.getInfo().getButton().getBtnRedirect());
        assertNotNull(esim.getInfo().getWhatsapp());
        assertTrue(String.format(esim.getInfo().getData(), "date", "phone").contains("phone"));
        RemotePopup popups = gson.fromJson(config.getString(RemoteConfigKey.MICLARO_VAR_LOGIN_POPUP), RemotePopup.class);
        for (String code : new String[] {"7", "13", "22"}) {
            assertNotNull(popups.getPopupMap().get(code).getSecondAction());
        }
        List<Coachmarks> coachmarks = gson.fromJson(config.getString(RemoteConfigKey.MICLARO_COACHMARKS),
                new TypeToken<List<Coachmarks>>() { }.getType());
        assertFalse(coachmarks.isEmpty());
        assertNotNull(gson.fromJson(config.getString(RemoteConfigKey.MICLAROUSERDATAGOOGLEMODAL),
                UserDataGooglePreferences.class).getItems());
        // Each segment's web options, whose plan blocks the balance details, plan pages and cards read unchecked.
        for (RemoteConfigKey key : new RemoteConfigKey[] {RemoteConfigKey.MICLAROOPSITELWEBOPTIONS, RemoteConfigKey.MICLAROOPSITELWEBOPTIONS_NEGOCIOS,
                RemoteConfigKey.MICLAROOPSITELWEBOPTIONS_MAYORES, RemoteConfigKey.MICLAROOPSITELWEBOPTIONS_EMPRESAS}) {
            ClaroWebOsiptel web = (ClaroWebOsiptel) config.getObject(key, ClaroWebOsiptel.class);
            assertNotNull(web.getPostpago().getConsumptionHistory().getPurchasesCard().getCard_title());
            assertNotNull(web.getPostpago().getChangePlan());
            assertNotNull(web.getPrepago().getCallRegister());
            assertNotNull(web.getFija().getAditionalServices());
            assertNotNull(web.getOtherManagement().getTransferIFI());
        }
    }
}
