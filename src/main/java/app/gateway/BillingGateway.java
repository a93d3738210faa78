/*
 * Adapts the BranchService contract onto the ChipConsultaApi held by a ServiceProvider, asking the
 * provider for that API again on every call instead of keeping it. Methods that return an
 * Observable hand back the API's stream as it is, so subscription, threading and errors are
 * whatever that stream does. Methods that take a callback register an anonymous listener with the
 * API and relay its two outcomes: a success value goes to the callback unchanged, and a
 * RouteException is first wrapped in WrappedErrorInfo. The provider is the only state kept.
 */
package app.gateway;

import io.reactivex.Observable;

import core.ServiceProvider;

import callback.ChipConsultaCallback;
import callback.ErrorCallback;
import callback.HistoryCallback;
import callback.PaymentsCallback;

import app.port.ChipConsultaApi;

import app.presenter.contract.BranchService;

import core.AnalyticsTracker;

import com.quadevio.data.exception.RouteException;
import com.quadevio.data.exception.WrappedErrorInfo;

import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;


/**
 * BillingGateway - Capa Data (Gateway)
 *
 * Implementa BranchService delegando cada operación en ChipConsultaApi,
 * obtenida de ServiceProvider.
 *
 * El AnalyticsTracker recibido en el constructor no se usa.
 */
public class BillingGateway implements BranchService {

    /**
     * Set once by the constructor and never reassigned; every method dereferences it, so a null
     * provider makes each call throw NullPointerException.
     */
    private ServiceProvider service;

    public BillingGateway(ServiceProvider provider, AnalyticsTracker tracker) {
        this.service = provider;
    }

    @Override
    public Observable fetchBalance(String accion, String msisdn, String tipoCliente) {
        // The Observable from the API is returned without mapping. Every fetch method below does the
        // same, keeping the caller's argument order.
        return service.getChipConsultaApi().fetchPrepago(accion, msisdn, tipoCliente);
    }

    @Override
    public Observable fetchAlertaRecibo(String tipoDocumento, String nroDocumento, String msisdn) {
        return service.getChipConsultaApi().fetchAlertaRecibo(tipoDocumento, nroDocumento, msisdn);
    }

    /**
     * The seven arguments go to fetchBannerCambioPlan in the same order, with isLineaAsociada as
     * the only boolean. Five are Strings, so a swap among them would still compile; keep the order
     * in step with the API's signature.
     */
    @Override
    public Observable fetchPlanChangeBanner(Sucursal sucursal, String tipoLinea, String accion,
                              String estadoServicio, String tipoCliente, boolean isLineaAsociada, String tipoUsuario) {
        return service.getChipConsultaApi().fetchBannerCambioPlan(sucursal, tipoLinea, accion, estadoServicio, tipoCliente, isLineaAsociada, tipoUsuario);
    }

    @Override
    public Observable fetchDatosEsim(Sucursal sucursalSelected, String msisdnSelected) {
        // fetchDatosEsim and fetchQrEsim take a Sucursal where the other fetch methods take a
        // raw string. Their argument positions must match the API's.
        return service.getChipConsultaApi().fetchDatosEsim(sucursalSelected, msisdnSelected);
    }

    @Override
    public Observable fetchLineasContratadas(String tipoDocumento, String nroDocumento, String numero) {
        return service.getChipConsultaApi().fetchLineasContratadas(tipoDocumento, nroDocumento, numero);
    }

    @Override
    public Observable fetchPostpago(String accion, String msisdn, String tipoCliente) {
        return service.getChipConsultaApi().fetchPostpago(accion, msisdn, tipoCliente);
    }

    /**
     * fetchChipConsulta and loadBalance take the same three arguments, but this one returns the
     * API's Observable, while loadBalance goes through fetchLiteChip and a listener.
     */
    @Override
    public Observable fetchChipConsulta(String msisdn, String tipoCliente, String codigoBloqueo) {
        return service.getChipConsultaApi().fetchChipConsulta(msisdn, tipoCliente, codigoBloqueo);
    }

    @Override
    public Observable fetchQrEsim(Sucursal sucursalSelected, String msisdnSelected, String iccid) {
        return service.getChipConsultaApi().fetchQrEsim(sucursalSelected, msisdnSelected, iccid);
    }

    /**
     * Nothing is returned here; the callback hears the result only through the listener built
     * below, and fetchLiteChip decides which of its two methods runs. The callback is captured
     * without a check, so a null callback fails only when the listener fires.
     */
    @Override
    public void loadBalance(String msisdn, String tipoCliente, String codigoBloqueo,
                            ChipConsultaCallback callback) {
        service.getChipConsultaApi().fetchLiteChip(msisdn, tipoCliente, codigoBloqueo, new ChipConsultaApi.ChipConsultaListener() {
            @Override
            public void onError(RouteException error) {
                // Wrapping the RouteException gives callers one error type; the other three
                // callback methods here wrap it the same way.
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ChipConsulta value) {
                callback.onSuccess(value);
            }
        });
    }

    @Override
    public void fetchPostpagoAsync(String accion, String msisdn, HistoryCallback callback) {
        // Only accion and msisdn are sent. No tipoCliente exists for this call.
        service.getChipConsultaApi().fetchPostpagoAsync(accion, msisdn, new ChipConsultaApi.PostPagoListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(PostPago value) {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * Like fetchPostpagoAsync, this sends only accion and msisdn, but it registers a
     * PrepagoListener and reports to a PaymentsCallback.
     */
    @Override
    public void fetchPrepagoAsync(String accion, String msisdn, PaymentsCallback callback) {
        service.getChipConsultaApi().fetchPrepagoAsync(accion, msisdn, new ChipConsultaApi.PrepagoListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Prepago value) {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * Only msisdnSelected is sent. Unlike fetchAlertaRecibo, no document type or number goes with
     * it, and the result comes back through a listener instead of an Observable.
     */
    @Override
    public void fetchLiteAlertaRecibo(String msisdnSelected, ErrorCallback callback) {
        service.getChipConsultaApi().fetchLiteAlertaRecibo(msisdnSelected, new ChipConsultaApi.ResumenAlertaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ResumenAlertaRecibo value) {
                callback.onSuccess(value);
            }
        });
    }
}
