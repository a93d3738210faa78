package repository;

import io.reactivex.Observable;

import java.util.List;

import com.quadevio.data.exception.RouteException;
import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.DataUsuario;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.SMS;
import com.quadevio.domain.bean.Usuario;

/**
 * The calls of RemoteDataSource: client type, segment, SMS, alias, inbox update, document types and the
 * RSA-encrypted payment confirmation.
 */
public interface DataRepository {
    void fetchClientType(String msisdn, ClientTypeCallback callback);
    void fetchSegment(String tipoDocumento, String numeroDocumento, SegmentCallback callback);
    void sendSms(String msisdn, SmsCallback callback);
    void updateAlias(String nickName, AliasCallback callback);
    void updateNotifications(List notificaciones, ActualizaBandejaListener listener);
    Observable fetchDocumentTypes();
    Observable sendPayment(ResponseZenroRen responseApi, List tarjetaRequest, String tipoDocumento, String numeroDocumento, String msisdn, String preAuth, String deleteReason);

    interface ActualizaBandejaListener {
        void onSuccess(ActualizaBandeja result);

        void onError(RouteException error);
    }

    interface AliasCallback {
        void onSuccess(DataUsuario result);

        void onError(RouteException error);
    }

    interface ClientTypeCallback {
        void onSuccess(Usuario result, String extra);

        void onError(RouteException error);
    }

    interface SegmentCallback {
        void onSuccess(Usuario result);

        void onError(RouteException error);
    }

    interface SmsCallback {
        void onSuccess(SMS result);

        void onError(RouteException error);
    }
}
