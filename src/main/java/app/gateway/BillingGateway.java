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
     * The API is requested from the provider on every call and never cached in this class.
     */
    private ServiceProvider service;

    public BillingGateway(ServiceProvider provider, AnalyticsTracker tracker) {
        this.service = provider;
    }

    @Override
    public Observable fetchBalance(String rawInput, String accountId, String mode) {
        // The Observable from the API is returned without mapping. Every fetch method below does the
        // same, keeping the caller's argument order.
        return service.getChipConsultaApi().fetchPrepago(rawInput, accountId, mode);
    }

    @Override
    public Observable fetchHistory(String rawInput, String accountId, String mode) {
        return service.getChipConsultaApi().fetchAlertaRecibo(rawInput, accountId, mode);
    }

    @Override
    public Observable submitTransfer(Sucursal action, String branchId, String label,
                              String message, String imageUrl, boolean compress, String mode) {
        return service.getChipConsultaApi().fetchBannerCambioPlan(action, branchId, label, message, imageUrl, compress, mode);
    }

    @Override
    public Observable fetchBranchStatus(Sucursal rawInput, String accountId) {
        // fetchBranchStatus and fetchSchedule take a Sucursal where the other fetch methods take a
        // raw string. Their argument positions must match the API's.
        return service.getChipConsultaApi().fetchDatosEsim(rawInput, accountId);
    }

    @Override
    public Observable fetchStatements(String rawInput, String accountId, String mode) {
        return service.getChipConsultaApi().fetchLineasContratadas(rawInput, accountId, mode);
    }

    @Override
    public Observable fetchDebts(String rawInput, String accountId, String userId) {
        return service.getChipConsultaApi().fetchPostpago(rawInput, accountId, userId);
    }

    @Override
    public Observable fetchNotifications(String detailId, String itemId, String mode) {
        return service.getChipConsultaApi().fetchChipConsulta(detailId, itemId, mode);
    }

    @Override
    public Observable fetchSchedule(Sucursal rawInput, String accountId, String mode) {
        return service.getChipConsultaApi().fetchQrEsim(rawInput, accountId, mode);
    }

    @Override
    public void loadBalance(String rawInput, String accountId, String mode,
                            ChipConsultaCallback callback) {
        // Each listener adapter wraps RouteException in WrappedErrorInfo, so callers never receive
        // a RouteException. Success values pass on unchanged.
        service.getChipConsultaApi().fetchLiteChip(rawInput, accountId, mode, new ChipConsultaApi.ChipConsultaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ChipConsulta value) {
                callback.onSuccess(value);
            }
        });
    }

    @Override
    public void loadHistory(String rawInput, String lineType, HistoryCallback callback) {
        // Only rawInput and lineType are sent. No accountId or mode exists for this call.
        service.getChipConsultaApi().fetchPostpagoAsync(rawInput, lineType, new ChipConsultaApi.PostPagoListener() {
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

    @Override
    public void loadPayments(String rawInput, String lineType, PaymentsCallback callback) {
        service.getChipConsultaApi().fetchPrepagoAsync(rawInput, lineType, new ChipConsultaApi.PrepagoListener() {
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

    @Override
    public void loadStatus(String lineType, ErrorCallback callback) {
        // Both outcomes reach an ErrorCallback. onSuccess receives the ResumenAlertaRecibo as is.
        service.getChipConsultaApi().fetchLiteAlertaRecibo(lineType, new ChipConsultaApi.ResumenAlertaListener() {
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
