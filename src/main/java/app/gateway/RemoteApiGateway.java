package app.gateway;

import io.reactivex.Completable;
import io.reactivex.Observable;

import core.ApiProvider;

import callback.AccountCallback;
import callback.AlertsCallback;
import callback.BranchCallback;
import callback.CatalogCallback;
import callback.ConfigCallback;
import callback.DebtsCallback;
import callback.ListCallback;
import callback.LoginCallback;
import callback.LogoutCallback;
import callback.NotificationListener;
import callback.NotificationsCallback;
import callback.ProfileCallback;
import callback.ReceiptsCallback;
import callback.StatusCallback;
import callback.TransactionCallback;

import app.cambioplan.BannerCallback;

import com.quadevio.data.repository.datasource.RemoteDataSource;

import app.presenter.contract.PaymentService;

import com.quadevio.data.bean.HomeSucursalesDto;
import com.quadevio.data.bean.mapper.HomeSucursalesToDtoMapper;
import com.quadevio.data.bean.mapper.SucursalToDtoMapper;
import com.quadevio.data.exception.RouteException;
import com.quadevio.data.exception.WrappedErrorInfo;
import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.DataUsuario;
import com.quadevio.domain.bean.ListaCupones;
import com.quadevio.domain.bean.Login;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ReporteFalla;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.SMS;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Sugerencia;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.domain.bean.cambioplan.BannerContador;

import core.LocalStore;

import java.util.HashMap;
import java.util.List;


/**
 * RemoteApiGateway - Capa Data (Gateway)
 *
 * Implementa PaymentService delegando cada operación en RemoteDataSource;
 * algunas operaciones además actualizan las sucursales guardadas en LocalStore.
 */
public class RemoteApiGateway implements PaymentService {

    /**
     * The data source and local store are requested from apiProvider at call time rather than held
     * as fields.
     */
    private final ApiProvider apiProvider;
    private final HomeSucursalesToDtoMapper mapper;

    public RemoteApiGateway(ApiProvider provider, HomeSucursalesToDtoMapper mapper) {
        this.apiProvider = provider;
        this.mapper = mapper;
    }

    @Override
    public Observable fetchPaymentStatus(String holder, String deviceId, String token) {
        // holder and deviceId swap places here, because the data source takes deviceId first. Keep
        // this mapping if either signature changes.
        return apiProvider.getDataSource().getIdentificadores(deviceId, holder, token);
    }

    @Override
    public Observable submitPayment(HashMap merchantId) {
        return apiProvider.getDataSource().getBannerPromocional(merchantId);
    }

    @Override
    public Observable registerCard(String holder, String deviceId, String cardId, String expiry, String status,
                            String amount, String maskedPan, String scheduledDate, String currency,
                            String paymentType, String issuerId, String rate, String terminalId,
                            String balance, boolean locked, String authCode, String context, String tokenId) {
        return apiProvider.getDataSource().trackEvent(holder, deviceId, cardId, expiry, status, amount, maskedPan,
                scheduledDate, currency, paymentType, issuerId, rate, terminalId, balance, locked, authCode, context,
                tokenId);
    }

    @Override
    public Observable fetchAccounts() {
        return apiProvider.getDataSource().registerUserData();
    }

    @Override
    public Observable confirmVisaPayment(List merchantId, ResponseZenroRen id, String amount, String accountNumber,
                                  String message, String userId, String index) {
        return apiProvider.getDataSource().microservicioPagos(merchantId, id, amount, accountNumber, message, userId,
                index);
    }

    @Override
    public Observable fetchDebtDetail(String paymentId, String holder, String userId, boolean appVersion, String status) {
        return apiProvider.getDataSource().confirmarUsuario(paymentId, holder, userId, appVersion, status);
    }

    @Override
    public Observable fetchBranchQuota(String slotId, String branchId, String type, String code, Sucursal availability) {
        return apiProvider.getDataSource().getDetalleServicio(slotId, branchId, type, code, availability);
    }

    @Override
    public void loadPaymentDetail(String value, NotificationsCallback callback) {
        // Every listener adapter in this class wraps RouteException in WrappedErrorInfo and hands
        // success values over unchanged.
        this.apiProvider.getDataSource().sendSugerencia(value, new RemoteDataSource.SugerenciaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Sugerencia result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchServices() {
        return apiProvider.getDataSource().getAnularCancelacionFija();
    }

    @Override
    public void loadPaymentList(List items, ListCallback callback) {
        this.apiProvider.getDataSource().updateNotifications(items, new RemoteDataSource.ActualizaBandejaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ActualizaBandeja result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadTransfer(String first, String second, StatusCallback callback) {
        this.apiProvider.getDataSource().fetchSegment(first, second, new RemoteDataSource.SegmentCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Usuario result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadAccount(String first, String second, AccountCallback callback) {
        this.apiProvider.getDataSource().sendReporteFalla(first, second, new RemoteDataSource.ReporteFallaListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ReporteFalla result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchOffers() {
        return apiProvider.getDataSource().getNotificationCounter();
    }

    @Override
    public Completable observeStatements(String deviceId, String tokenId) {
        // The store is fetched when the operation is built. The lambda keeps that instance even if
        // apiProvider later returns another.
        LocalStore localStore = this.apiProvider.getLocalStore();
        return Completable.fromAction(() -> {
            // deviceId fills saveUser's userId slot and tokenId its detalle slot, so
            // LocalStoreGateway writes them through updateDetalle.
            localStore.saveUser(deviceId, tokenId);
        });
    }

    @Override
    public Completable observeBills(List sucursales) {
        LocalStore localStore = this.apiProvider.getLocalStore();
        return Completable.fromAction(() -> {
            // Clearing must come first; the reverse order would wipe the list just saved.
            localStore.clearStore();
            // The domain list is converted to entities before storing. The raw list is never
            // written.
            localStore.saveSucursales(SucursalToDtoMapper.transformListSucursalToEntity(sucursales));
        });
    }

    @Override
    public void loadBranchInfo(Sucursal sucursal, String first, String second, String third, String fourth,
                               BannerCallback callback) {
        this.apiProvider.getDataSource().updateBannerCounter(sucursal, first, second, third, fourth,
                new RemoteDataSource.BannerCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(BannerContador result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadConfig(ConfigCallback callback) {
        this.apiProvider.getDataSource().fetchNotificationTray(new RemoteDataSource.NotificationCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ValidaBandeja result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable confirmVisaResponse(ResponseZenroRen id, List merchantId, String amount, String accountNumber,
                                 String message, String userId, String index) {
        return apiProvider.getDataSource().sendPayment(id, merchantId, amount, accountNumber, message, userId,
                index);
    }

    @Override
    public void loadDebts(String value, DebtsCallback callback) {
        this.apiProvider.getDataSource().fetchClientType(value, new RemoteDataSource.ClientTypeCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Usuario result, String extra) {
                // extra is dropped. DebtsCallback only receives the Usuario.
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadReceipts(String first, String second, ReceiptsCallback callback) {
        this.apiProvider.getDataSource().validateSMS(first, second, new RemoteDataSource.SmsListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(SMS result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadProfile(ProfileCallback callback) {
        this.apiProvider.getDataSource().getReceiptHistory(new RemoteDataSource.ReceiptsCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(RecibosHistoria result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchLimits() {
        return apiProvider.getDataSource().fetchDocumentTypes();
    }

    @Override
    public void loadReceiptHistory(NotificationListener callback) {
        this.apiProvider.getDataSource().loadNotificationInbox(new RemoteDataSource.BandejaNotificacionListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(BandejaNotificacion result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadScheduled(String first, String second, String third, LoginCallback callback) {
        this.apiProvider.getDataSource().login(first, second, third, new RemoteDataSource.LoginCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Login result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Completable observeUpdates() {
        LocalStore localStore = this.apiProvider.getLocalStore();
        // This only clears the local store. No remote call is made.
        return Completable.fromAction(() -> { localStore.clearStore(); });
    }

    @Override
    public void loadBranches(BranchCallback callback) {
        this.apiProvider.getDataSource().getCoupons(new RemoteDataSource.CouponsCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(ListaCupones result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchSummary() {
        LocalStore localStore = this.apiProvider.getLocalStore();
        // The loaded value is cast to List. A non-list value throws ClassCastException inside the
        // mapping lambda.
        return localStore.loadSession().map((result) ->
            SucursalToDtoMapper.transformListSucursal((List) result));
    }

    @Override
    public void loadAlerts(String value, AlertsCallback callback) {
        this.apiProvider.getDataSource().updateAlias(value, new RemoteDataSource.AliasCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(DataUsuario result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadNotifications(LogoutCallback callback) {
        this.apiProvider.getDataSource().enviarNuevaMigraPortaToken(new RemoteDataSource.LogoutListener() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess() {
                // LogoutListener carries no payload, so none is passed on.
                callback.onSuccess();
            }
        });
    }

    @Override
    public void loadCatalog(String value, CatalogCallback callback) {
        this.apiProvider.getDataSource().sendSms(value, new RemoteDataSource.SmsCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(SMS result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public Observable fetchReceipt(String deviceId, String holderId, String index, String currency, String type) {
        RemoteDataSource dataSource = this.apiProvider.getDataSource();
        LocalStore localStore = this.apiProvider.getLocalStore();
        // currency is not sent to the remote call. The lambda given to d stores it through
        // savePreference under holderId, which LocalStoreGateway writes with updateAlias.
        return dataSource.editaAlias(deviceId, holderId, index, type).doOnNext((result) ->
            localStore.savePreference(holderId, currency));
    }

    @Override
    public Observable fetchStatement(String paymentId, String userId, String deviceId, boolean useMock) {
        // useMock passes through untouched. No choice between sources is made here.
        return this.apiProvider.getDataSource().sendVerificationSms(paymentId, userId, deviceId, useMock);
    }

    @Override
    public Observable fetchBalance(String phoneNumber, String userId) {
        RemoteDataSource dataSource = this.apiProvider.getDataSource();
        LocalStore localStore = this.apiProvider.getLocalStore();
        // The lambda given to d casts the result to HomeSucursalesDto, then clears the store
        // before saving. It saves the DTO's sucursales as they come, with no entity conversion,
        // unlike observeBills and fetchDetails.
        Observable request = dataSource.getSucursales(phoneNumber, userId).doOnNext((result) -> {
            HomeSucursalesDto dto = (HomeSucursalesDto) result;
            localStore.clearStore();
            localStore.saveSucursales(dto.getSucursales());
        });
        // Copied to a local so the lambda captures the mapper rather than this.
        HomeSucursalesToDtoMapper mapper = this.mapper;
        // Callers get the mapper's business object, not the DTO, while the store holds the DTO's
        // list.
        return request.map((result) -> mapper.toBusinessObject((HomeSucursalesDto) result));
    }

    @Override
    public Observable fetchMovements(String deviceId, String branchId, String slotId, String amount) {
        return this.apiProvider.getDataSource().validateSmsCode(deviceId, branchId, slotId, amount);
    }

    @Override
    public void loadTransaction(String first, String second, String third, String fourth, String fifth,
                                TransactionCallback callback) {
        this.apiProvider.getDataSource().getUserTokenInfo(first, second, third, fourth, fifth,
                new RemoteDataSource.TokenInfoCallback() {
            @Override
            public void onError(RouteException error) {
                callback.onError(new WrappedErrorInfo(error));
            }

            @Override
            public void onSuccess(Usuario result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Ejecuta la llamada de inmediato y devuelve una operación vacía.
     */
    public Completable storeChipSetup(String first, String second, String third, String fourth, String fifth) {
        // Any exception from storeChipSetup is thrown from this method itself, since the call runs
        // before the returned operation is created.
        this.apiProvider.getDataSource().logout(first, second, third, fourth, fifth);
        // The lambda is empty, so running the returned operation has no further effect.
        return Completable.fromAction(() -> {
        });
    }

    @Override
    public Observable submitTransfer(String accountId, String number, String paymentType, String message,
                              String imageUrl, String compress) {
        return this.apiProvider.getDataSource().downloadReceipt(accountId, number, paymentType, message, imageUrl,
                compress);
    }

    @Override
    public Observable submitBatchPayment(String amount, String deviceId, String cardId, String paymentType,
                                  String[] scheduledDate, String b64img, String message) {
        // The scheduledDate array itself is passed on, so later changes to it are seen by both
        // sides.
        return this.apiProvider.getDataSource().validateFingerprint(amount, deviceId, cardId, paymentType,
                scheduledDate, b64img, message);
    }

    @Override
    public Observable fetchPayments(String reference, String paymentId, String deviceId) {
        return this.apiProvider.getDataSource().deleteAccount(reference, paymentId, deviceId);
    }

    @Override
    public Observable fetchInstallments(String deviceId, String paymentId, String senderId, String cardId, String idx) {
        return this.apiProvider.getDataSource().changePassword(deviceId, paymentId, senderId, cardId, idx);
    }

    @Override
    public Observable fetchRates(String deviceId, String branchId, String slotId) {
        return this.apiProvider.getDataSource().validateFullClaro(deviceId, branchId, slotId);
    }

    @Override
    public Observable fetchTerms() {
        return this.apiProvider.getDataSource().registerUserData2();
    }

    @Override
    public Observable fetchBranchOffices(Sucursal availability) {
        return this.apiProvider.getDataSource().getDataUsage(availability);
    }

    @Override
    public Observable validatePayment(String amount, String code, String sequence, String currentStatus,
                               String fingerprint, String userId, String status, String message) {
        return this.apiProvider.getDataSource().getPurchaseHistory(amount, code, sequence, currentStatus, fingerprint,
                userId, status, message);
    }

    @Override
    public Observable fetchBatchStatus(String first, String second, List items) {
        return this.apiProvider.getDataSource().getJwtToken(first, second, items);
    }

    @Override
    public Observable fetchReport(HashMap params) {
        return this.apiProvider.getDataSource().cancelarSolicitud(params);
    }

    @Override
    public Observable fetchDetails(List sucursales) {
        RemoteDataSource dataSource = this.apiProvider.getDataSource();
        LocalStore localStore = this.apiProvider.getLocalStore();
        // The lambda ignores the remote result. It clears the store, then saves the sucursales
        // argument converted to entities.
        return dataSource.registrarServicio(sucursales).doOnNext((result) -> {
            localStore.clearStore();
            localStore.saveSucursales(SucursalToDtoMapper.transformListSucursalToEntity(sucursales));
        });
    }

    @Override
    public Observable fetchPaymentHistory(String sessionId, String deviceId, boolean flag) {
        return this.apiProvider.getDataSource().actualizarConsumoMegas(sessionId, deviceId, flag);
    }

    @Override
    public Observable fetchReceiptStatus(String first, String second, String third) {
        return this.apiProvider.getDataSource().consultarRecibosVencidos(first, second, third);
    }

    @Override
    public Observable fetchTaxes(String first, String second, String third, String fourth) {
        return this.apiProvider.getDataSource().obtenerTokenClientes(first, second, third, fourth);
    }

    @Override
    public Observable confirmVisaRequest(String to, List id, ResponseZenroRen amount) {
        return this.apiProvider.getDataSource().iniciarPago(to, id, amount);
    }

    @Override
    public Observable fetchVoucher(String index, String deviceId, String tokenId) {
        return this.apiProvider.getDataSource().obtenerDatoUsuario(index, deviceId, tokenId);
    }

    @Override
    public Observable fetchByCode(String to) {
        return this.apiProvider.getDataSource().obtenerConsumoMegas(to);
    }

    @Override
    public Observable fetchSimulation(String deviceId, String accountId, String currency, String company, String phoneNumber) {
        return this.apiProvider.getDataSource().obtenerMejorHuella(deviceId, accountId, currency, company, phoneNumber);
    }
}
