/*
 * Validates a phone line with an SMS code, then loads the line's prepaid or postpaid account,
 * checks the chip replacement status and, for postpaid lines, fetches an alert summary before
 * sending the user home. The steps chain through callbacks: validateLine, fetchAccountDetails,
 * dispatchResult, startActivation, fetchAlerts, and each stage starts the next only on specific
 * outcomes. The session store holds the user, the account data, the replacement block and the
 * alert detail. Static flags on ViewUtils record the chip check result. attachView must receive an
 * activity implementing both LoginView and BaseView before validateLine or sendSmsCode is called;
 * clear drops references, so later callbacks skip their null-guarded work.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.SMS;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import app.contract.AlertSummaryTask;
import app.contract.ChipQueryTask;
import app.contract.PostPagoTask;
import app.contract.PrepagoTask;
import app.contract.SessionStore;
import app.contract.SmsCodeTask;
import app.contract.SmsTask;
import app.presentation.AppSession;
import app.presentation.ChipConsultaLoader;
import app.presentation.PostPagoLoader;
import app.presentation.ResumenAlertaTask;
import app.presentation.SmsFetcher;
import app.presentation.SmsLoader;
import app.presentation.UserTask;
import view.BaseView;
import view.LoginView;

public class LineValidationPresenter {

    private Context context;
    private LoginView view;
    private SessionStore sessionStore;
    /**
     * User read from the session after SMS validation. fetchAccountDetails and the later stages
     * read the phone and client type from it, so it must already be set when they run.
     */
    private Usuario user;
    private UserTask repository;
    private SmsTask smsInteractor;
    private AlertSummaryTask alertInteractor;
    private PostPagoTask postpagoInteractor;
    private PrepagoTask prepagoInteractor;
    private SmsCodeTask lineInteractor;
    private ChipQueryTask activationInteractor;
    /**
     * Same object as view, cast to BaseView; it is used for loading indicators and error messages.
     */
    private BaseView loadingView;

    public LineValidationPresenter(UserTask userRepository,
                                   SmsFetcher sendSmsInteractor,
                                   AppSession sessionStore,
                                   SmsLoader lineInteractor,
                                   ChipConsultaLoader envioSimInteractor,
                                   ResumenAlertaTask interactor,
                                   PostPagoLoader interactorPostpago,
                                   PrepagoTask interactorPrepago, Activity context) {
        this.repository = userRepository;
        this.context = context;
        this.sessionStore = sessionStore;
        this.smsInteractor = sendSmsInteractor;
        this.lineInteractor = lineInteractor;
        this.activationInteractor = envioSimInteractor;
        this.alertInteractor = interactor;
        this.postpagoInteractor = interactorPostpago;
        this.prepagoInteractor = interactorPrepago;
    }


    /**
     * The same activity is cast to both interfaces; an activity lacking either one throws
     * ClassCastException here.
     */
    public void attachView(AppCompatActivity view) {
        this.view = (LoginView) view;
        this.loadingView = (BaseView) view;
    }

    public void validateLine(String line, String customerType, String code) {
        loadingView.showLoading();

        lineInteractor.sendSmsCode(line, code, new SmsCodeTask.SmsCodeListener() {
            @Override
            public void onError(ServiceError error) {
                // The listener checks loadingView because clear may have nulled it before the
                // response arrives.
                if (loadingView != null) {
                    loadingView.showErrorMessage(error.getErrorMessage());
                    loadingView.hideLoading();
                }
            }

            @Override
            public void onSuccess(SMS responseSMS) {
                // Only a valid SMS writes to the session. The line goes into both telephone and
                // msisdn, the customer type into both client and user type, and the validated flag
                // is set before the account fetch starts.
                if (responseSMS.isValid()) {
                    // After clear the store is null, so a success that arrives late stops here.
                    if (sessionStore == null) {
                        return;
                    }
                    user = sessionStore.getUser();
                    user.setTelefono(line);
                    user.setMsisdn(line);
                    user.setTipoCliente(customerType);
                    user.setTipoUsuario(customerType);
                    user.setSmsValidated(true);
                    sessionStore.setUser(user);
                    fetchAccountDetails();
                } else {
                    if (loadingView != null) {
                        loadingView.showErrorMessage(responseSMS.getAuditResponse().getDescripcionRespuesta());
                        loadingView.hideLoading();
                    }
                }

            }
        });
    }

    public void fetchAccountDetails() {
        // An empty phone or client type ends with a generic error instead of a request.
        if (user.getTelefono().isEmpty() || user.getTipoCliente().isEmpty()) {
            if (loadingView != null) {
                loadingView.hideLoading();
            }
            if (view != null) {
                view.showGenericError();
            }
            return;
        }
        // Any exception thrown synchronously inside this block hides loading and shows a generic
        // error.
        try {
            sessionStore.setUserActionOrigin(SyncTrigger.STARTED.getValue());
            String smisdn = user.getTelefono();
            // Only a case-insensitive "PREPAGO" takes the prepaid request; every other client type
            // goes through the postpaid path.
            if (user.getTipoCliente().equalsIgnoreCase("PREPAGO")) {
                prepagoInteractor.requestPrepago(
                        false,
                        smisdn,
                        new PrepagoTask.PrepagoListener() {
                            @Override
                            public void onError(ServiceError error) {
                                if (loadingView != null) {
                                    loadingView.hideLoading();
                                }
                                if (view != null) {
                                    // A failed account request marks the next login as a first
                                    // login and opens the account screen labelled "prepago".
                                    sessionStore.setFirstLogin(true);
                                    view.openScreen(true, "prepago");
                                }
                            }

                            @Override
                            public void onSuccess(Prepago prepago) {
                                // The audit code must be numeric text; for example, "0" parses to
                                // 0 and leads to the chip check in dispatchResult.
                                dispatchResult( Integer.parseInt(prepago.getAuditResponse().getCodigoRespuesta()), user.getTipoCliente(), prepago);
                            }
                        }
                );
            } else {
                postpagoInteractor.requestPostPago(
                        false,
                        smisdn,
                        new PostPagoTask.PostPagoListener() {
                            @Override
                            public void onError(ServiceError error) {
                                if (loadingView != null) {
                                    loadingView.hideLoading();
                                }
                                if (view != null) {
                                    sessionStore.setFirstLogin(true);
                                    // Same failure handling as the prepaid path, with the
                                    // "postpago" label.
                                    view.openScreen(true, "postpago");
                                }
                            }

                            @Override
                            public void onSuccess(PostPago postPago) {
                                dispatchResult(Integer.parseInt(postPago.getAuditResponse().getCodigoRespuesta()), user.getTipoCliente(), postPago);
                            }
                        }
                );
            }
        } catch (Exception e) {

            if (loadingView != null) {
                loadingView.hideLoading();
            }
            if (view != null) {
                view.showGenericError();
            }
        }
    }

    /**
     * Codes 5, 6 and 4 show invalid line, invalid document and retry later. Code 0 with a store
     * present saves the account and starts the chip check. Any other code, or code 0 with no
     * store, opens the account screen. After clear, both view and store are null, so nothing
     * happens.
     */
    private void dispatchResult(int code, String tipoUsuario, Object data) {
        if (code == 5) {
            if (view != null) {
                view.showInvalidLine();
            }
        } else if (code == 6) {
            if (view != null) {
                view.showInvalidDocument();
            }
        } else if (code == 4) {
            if (view != null) {
                view.showRetryLater();
            }
        } else if (code == 0 && sessionStore != null) {
            sessionStore.setFirstLogin(false);
            String estadoBloqueo;
            // data must match tipoUsuario: a Prepago for "PREPAGO", otherwise a PostPago, or the
            // cast fails.
            if (tipoUsuario.equalsIgnoreCase("PREPAGO")) {
                Prepago prepago = (Prepago) data;
                sessionStore.setPrepago(prepago);

                if (prepago.getClaroclub() != null && prepago.getClaroclub().isFlagError()) {
                    sessionStore.setAuthToken(prepago.getClaroclub().getPuntos()+"");
                }
                // Prepaid lock state is a boolean turned into "true" or "false"; postpaid passes
                // the service's block code string unchanged. Either value becomes the periodo
                // argument of startActivation.
                estadoBloqueo = prepago.getDetalleTarifaLinea().getLocked() ? "true" : "false";
            } else {
                PostPago postPago = (PostPago) data;
                // For postpaid lines, the plan's document number and code are copied onto the
                // stored user before the account is saved.
                Usuario u = sessionStore.getUser();
                u.setPostpagoNumeroDocumento(postPago.getDetallePlanPostpago().getDocumento().getNumero());
                u.setPostpagoTipoDocumento(postPago.getDetallePlanPostpago().getDocumento().getCodigo());
                sessionStore.setUser(u);
                sessionStore.setPostPago(postPago);
                if (postPago.getClaroclub() != null && postPago.getClaroclub().isFlagError()) {
                    sessionStore.setAuthToken(postPago.getClaroclub().getPuntos()+"");
                }
                estadoBloqueo = postPago.getEstadoServicio().getCodBloqueo();
            }

            if (view != null) {
                // The chip check starts only while a view is attached, and the type is passed in
                // lowercase.
                startActivation(user.getTelefono(), tipoUsuario.equalsIgnoreCase("PREPAGO") ? "prepago" : "postpago", estadoBloqueo);
            }
        } else if (view != null) {
            // A null tipoUsuario opens the screen with an empty label.
            view.openScreen(true, tipoUsuario != null ? (tipoUsuario.equalsIgnoreCase("PREPAGO") ? "prepago" : "postpago") : "");
            sessionStore.setFirstLogin(true);
        }
    }

    /**
     * Clears the replacement block first, so a value from an earlier query does not survive. A
     * success with code "0" either shows the block or continues. The data source reports any other
     * code through onError, which continues as well.
     */
    private void startActivation(String smisdn, String customerType, String periodo) {
        sessionStore.setReplacementBlock(null);
        try {
            activationInteractor.queryChip(smisdn, customerType, periodo, new ChipQueryTask.ChipQueryListener() {
                @Override
                public void onSuccess(ChipConsulta chipConsulta) {
                    if (chipConsulta.getAuditResponse().getCodigoRespuesta().equals("0")) {
                        // pendingCheck false records that the chip query succeeded with code "0";
                        // onError sets it to true instead.
                        ViewUtils.pendingCheck = false;
                        if (view == null) {
                            return;
                        }
                        // When replacement is blocked, the block details are stored and the block
                        // screen is shown, and the flow stops without navigating home.
                        if (chipConsulta.getFlagBloqueoReposicion()) {
                            sessionStore.setReplacementBlock(chipConsulta.getBloqueoReposicion());
                            ViewUtils.replacementBlocked = true;
                            view.showReplacementBlock();
                        } else {
                            ViewUtils.replacementBlocked = false;
                            // Prepaid lines go home at once; postpaid lines fetch alerts first,
                            // and that step also ends at home.
                            if (customerType.equalsIgnoreCase("prepago")) {
                                view.navigateHome(false, true);
                            } else {
                                fetchAlerts(user.getTelefono());
                            }
                        }

                    }
                }

                @Override
                public void onError(ServiceError error) {
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                    // The flag is set before the view check, so it is recorded even after clear.
                    ViewUtils.pendingCheck = true;
                    if (view == null) {
                        return;
                    }
                    if (customerType.equalsIgnoreCase("prepago")) {
                        view.navigateHome(false, true);
                    } else {
                        fetchAlerts(user.getTelefono());
                    }
                }
            });
        } catch (Exception exc) {
            if (view != null) {
                view.showGenericError();
            }
        }
    }

    /**
     * Clears the stored alert detail first. A detail is stored only when the code is "0" and
     * exactly one entry exists; for example, two entries leave it null. Navigation home follows on
     * success, whatever the code, and on error.
     */
    private void fetchAlerts(String smisdn) {
        sessionStore.setAlertDetail(null);
        alertInteractor.fetchAlertSummary(smisdn, new AlertSummaryTask.AlertSummaryListener() {
            @Override
            public void onSuccess(ResumenAlertaRecibo resumenAlertaRecibo) {
                if (view == null) {
                    return;
                }
                if (resumenAlertaRecibo.getAuditResponse().getCodigoRespuesta().equals("0")) {
                    if (resumenAlertaRecibo.getDetalle().size() == 1) {
                        sessionStore.setAlertDetail(resumenAlertaRecibo.getDetalle().get(0));
                    }
                }
                view.navigateHome(false, true);
            }

            @Override
            public void onError(ServiceError error) {
                if (view != null) {
                    // loadingView is used without its own check; attachView sets it together with
                    // view, and clear nulls both.
                    loadingView.hideLoading();
                    view.navigateHome(false, true);
                }
            }
        });
    }

    /**
     * Drops references so callbacks arriving afterwards find a null view or store and skip their
     * guarded work; no request is cancelled here.
     */
    public void clear() {
        this.view = null;
        this.loadingView = null;
        this.repository = null;
        this.context = null;
        this.sessionStore = null;
        this.user = null;

        this.smsInteractor = null;
        this.alertInteractor = null;
        this.postpagoInteractor = null;
        this.prepagoInteractor = null;
        this.lineInteractor = null;
    }

    /**
     * Requests an SMS code for the line; both outcomes only hide loading, and the result is not
     * shown.
     */
    public void sendSmsCode(String smisdn) {
        loadingView.showLoading();
        smsInteractor.sendSms(smisdn, new SmsTask.SmsListener() {
            @Override
            public void onError(ServiceError error) {
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
            }

            @Override
            public void onSuccess(SMS sms) {
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
            }
        });
    }

}
