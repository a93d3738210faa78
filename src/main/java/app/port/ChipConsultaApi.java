package app.port;

import io.reactivex.Observable;

import com.quadevio.data.exception.RouteException;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;

/**
 * Account lookups of MiClaroRemoteDataSource: prepaid and postpaid accounts, bill alert, plan-change
 * banner, eSIM data and QR, contracted lines and the chip-block check.
 */
public interface ChipConsultaApi {
    Observable fetchPrepago(String accion, String msisdn, String tipoCliente);

    Observable fetchAlertaRecibo(String tipoDocumento, String nroDocumento, String msisdn);

    Observable fetchBannerCambioPlan(Sucursal sucursal, String tipoLinea, String accion, String estadoServicio, String tipoCliente, boolean isLineaAsociada, String tipoUsuario);

    Observable fetchDatosEsim(Sucursal sucursalSelected, String msisdnSelected);

    Observable fetchLineasContratadas(String tipoDocumento, String nroDocumento, String numero);

    Observable fetchPostpago(String accion, String msisdn, String tipoCliente);

    Observable fetchChipConsulta(String msisdn, String tipoCliente, String codigoBloqueo);

    Observable fetchQrEsim(Sucursal sucursalSelected, String msisdnSelected, String iccid);

    void fetchPostpagoAsync(String accion, String msisdn, PostPagoListener listener);

    void fetchPrepagoAsync(String accion, String msisdn, PrepagoListener listener);

    void fetchLiteChip(String msisdn, String tipoCliente, String codigoBloqueo, ChipConsultaListener listener);

    void fetchLiteAlertaRecibo(String msisdnSelected, ResumenAlertaListener listener);

    interface ChipConsultaListener {
        void onSuccess(ChipConsulta result);

        void onError(RouteException error);
    }

    interface PostPagoListener {
        void onSuccess(PostPago result);

        void onError(RouteException error);
    }

    interface PrepagoListener {
        void onSuccess(Prepago result);

        void onError(RouteException error);
    }

    interface ResumenAlertaListener {
        void onSuccess(ResumenAlertaRecibo result);

        void onError(RouteException error);
    }
}
