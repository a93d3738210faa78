/*
 * Declares the line-level requests a presenter can make, keyed by msisdn, document and
 * customer-type strings or by a selected Sucursal. Each call either hands back an Observable or
 * returns nothing and reports through a callback.
 */
package app.presenter.contract;

import io.reactivex.Observable;

import callback.ChipConsultaCallback;
import callback.ErrorCallback;
import callback.HistoryCallback;
import callback.PaymentsCallback;

import com.quadevio.domain.bean.Sucursal;


/**
 * Fetch methods return an Observable; load methods return void, so their result reaches the
 * caller only through the callback argument.
 */
public interface BranchService {
    Observable fetchBalance(String accion, String msisdn, String tipoCliente);

    Observable fetchAlertaRecibo(String tipoDocumento, String nroDocumento, String msisdn);


    Observable fetchPlanChangeBanner(Sucursal sucursal, String tipoLinea, String accion, String estadoServicio, String tipoCliente, boolean isLineaAsociada, String tipoUsuario);




    Observable fetchDatosEsim(Sucursal sucursalSelected, String msisdnSelected);

    Observable fetchLineasContratadas(String tipoDocumento,String nroDocumento, String numero);












    Observable fetchPostpago(String accion,String msisdn, String tipoCliente);

    Observable fetchChipConsulta(String msisdn,String tipoCliente, String codigoBloqueo);

    Observable fetchQrEsim(Sucursal sucursalSelected, String msisdnSelected, String iccid);

    /**
     * Takes the same msisdn, tipoCliente and codigoBloqueo as fetchChipConsulta but returns
     * nothing, so its outcome reaches the caller only through the ChipConsultaCallback.
     */
    void loadBalance(String msisdn, String tipoCliente, String codigoBloqueo, ChipConsultaCallback callback);

    /**
     * Named fetch yet returns void, like the two methods below it, so results arrive only through
     * the callback.
     */
    void fetchPostpagoAsync(String accion, String msisdn, HistoryCallback callback);


    void fetchPrepagoAsync(String accion, String msisdn, PaymentsCallback callback);

    void fetchLiteAlertaRecibo(String msisdnSelected, ErrorCallback callback);
}
