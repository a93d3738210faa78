/*
 * Drives an identity-lookup screen through an ActivityView: it loads document types, looks up
 * identifiers for an entered document, and registers the device with a remote user service.
 * Results arrive asynchronously in two inner subscriber classes and an anonymous register
 * listener, and each maps a response code onto view calls. attachView must run before any of these
 * results arrive, because the handlers call the view without a null check. The session store is
 * shared state: lookups record the action origin in it, and registration merges the server's
 * identity fields into the stored user. cancel disposes both query use cases.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.Identificador;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.activity.ActivityView;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import app.contract.SessionStore;
import app.contract.UserRegisterTask;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.SimpleQueryUseCase;
import app.presentation.TripleQueryUseCase;
import app.presentation.UserTask;

public class IdentityCheckPresenter {

    private Context context;
    private SessionStore sessionStore;
    private ActivityView view;
    /**
     * Last user read from the session store; registerDevice sets it before the request and reads
     * it again after a successful response.
     */
    private Usuario user;
    private UserTask remoteService;
    private SimpleQueryUseCase documentRepository;
    private TripleQueryUseCase identifierRepository;

    public IdentityCheckPresenter(TripleQueryUseCase identifierRepository,
                                  SimpleQueryUseCase documentRepository,
                                  Context context,
                                  SessionStore sessionStore,
                                  UserTask remoteService) {
        this.documentRepository = documentRepository;
        this.identifierRepository = identifierRepository;
        this.context = context;
        this.remoteService = remoteService;
        this.sessionStore = sessionStore;
    }

    public void attachView(ActivityView view) {
        this.view = view;
    }

    /**
     * Maps the registration code to a view action. Code 2 shows a fixed title. Code 3 shows the
     * user message with true as the last argument. Code 4 shows the same message with false, but
     * only when the store's hasFeature accepts the attempt count. Any other code does nothing.
     */
    private void handleResponseCode(Usuario user) {
        int responseCode = user.getCodigoRespuesta();
        switch (responseCode) {
            case 2: {
                view.showTitle("Nothing to show!");
            }
            break;
            case 3: {
                view.showUserData(user.getMensajeTitulo(), user.getMensajeDetalle(), user.getUrl_market(), true);
            }
            break;
            case 4: {
                // For code 4, a false hasFeature result means nothing is shown.
                if (sessionStore.hasFeature(user.getNumberAttempts())) {
                    view.showUserData(user.getMensajeTitulo(), user.getMensajeDetalle(), user.getUrl_market(), false);
                }
            }
            break;
        }
    }

    /**
     * Only the two query subscriptions are disposed; the registration started by registerDevice is
     * not touched here.
     */
    public void cancel() {
        documentRepository.dispose();
        identifierRepository.dispose();
    }

    public void registerDevice() {
        user = sessionStore.getUser();
        // The value holds the device model string from ViewUtils and is passed as the fourth
        // argument of registerUser.
        String lastError = ViewUtils.getDeviceModel(context);
        String userType = "";

        // userType stays empty unless a stored user exists, its session is not full and it has a
        // client type; for example, a user whose isSesionFull is true registers with "".
        if (user != null && !user.isSesionFull() && user != null && user.getTipoCliente() != null) {
            userType = user.getTipoCliente();
        }

        // The first two arguments are empty strings, and the platform argument is fixed to
        // "android".
        remoteService.registerUser("", "", "android", lastError, userType, new UserRegisterTask.UserRegisterListener() {

            @Override
            public void onError(ServiceError error) {

            }

            @Override
            public void onSuccess(Usuario usuario) {
                Usuario tempData = null;
                if (sessionStore != null) {
                    // The cache is cleared before the user is read back, so the merge works on
                    // whatever getUser returns afterwards. Only token, user id, new flag, market
                    // URL and response code are copied from the response; the rest of the stored
                    // user is kept.
                    sessionStore.clearCache();
                    tempData = sessionStore.getUser();
                    if (tempData != null) {
                        tempData.setTokenId(usuario.getTokenId());
                        tempData.setUserId(usuario.getUserId());
                        tempData.setIsNew(usuario.getIsNew());
                        tempData.setUrl_market(usuario.getUrl_market());
                        tempData.setCodigoRespuesta(usuario.getCodigoRespuesta());
                        sessionStore.setUser(tempData);
                    }
                    // user is reread even when no stored user existed, so it can end up null.
                    user = sessionStore.getUser();
                }

                // The view is driven by the server's response object, not the merged user, so this
                // also runs when the store is null or holds no user.
                handleResponseCode(usuario);
            }
        });
    }


    public void lookupIdentifier(String documentType, String identifier, String contactMode) {
        // Loading is shown before subscribing; the success handler then closes the dialog through
        // hideDialog for any non-null result.
        view.showLoading();
        // Records the STARTED trigger value as the user action origin before the request goes out.
        sessionStore.setUserActionOrigin(SyncTrigger.STARTED.getValue());
        identifierRepository.subscribe(new IdentityIdentifierCallback(), documentType, identifier, contactMode);

    }

    public void loadDocumentTypes() {
        documentRepository.subscribe(new IdentityDocumentTypeCallback());
    }


    /**
     * Receives the document-type result: success passes the object to the view, while an error
     * closes the dialog and moves straight on to the next screen.
     */
    private final class IdentityDocumentTypeCallback extends ErrorIgnoringSubscriber<TipoDocumento> {

        @Override
        public void onSuccess(TipoDocumento object) {
            handleDocumentType(object);
        }

        public void handleDocumentType(TipoDocumento documentType) {
            view.showDocumentType(documentType);
        }

        @Override
        public void onError(Throwable e) {
            view.hideDialog();
            view.goToNextScreen();
        }
    }

    /**
     * Turns the identifier lookup result into a view action keyed by the audit code string; a null
     * result gets an empty warning.
     */
    private final class IdentityIdentifierCallback extends ErrorIgnoringSubscriber<Identificador> {

        @Override
        public void onSuccess(Identificador identifier) {
            handleIdentifier(identifier);
        }

        public void handleIdentifier(Identificador identifier) {
            if (identifier != null) {
                // The audit response must be non-null here. Codes compare as exact strings, so
                // "00", for example, falls to the default empty warning.
                switch (identifier.getAuditResponse().getCodigoRespuesta()) {
                    case "0": {
                        // For code "0", a mobile user sees plans together with the email list.
                        // Otherwise a non-empty list is shown with false and an empty one only
                        // hides loading. A null list shows nothing beyond the hideDialog below.
                        if (identifier.getListaIdentificadores() != null) {
                            if (identifier.getUsuarioMovil()) {
                                view.showPlans(identifier.getListaIdentificadores(), identifier.getListaCorreos());
                            } else {
                                if (!identifier.getListaIdentificadores().isEmpty()) {
                                    view.showList(identifier.getListaIdentificadores(), false);
                                } else {
                                    view.hideLoading();
                                }
                            }
                        }
                        break;
                    }
                    case "4": {
                        view.showError(identifier.getAuditResponse().getDescripcionRespuesta());
                    }
                    break;
                    case "13": {
                        view.showPopup("13");
                    }
                    break;
                    // Codes 4, 5, 8 and 17 all show the server's description text.
                    case "17":
                    case "8":
                        view.showError(identifier.getAuditResponse().getDescripcionRespuesta());
                        break;
                    case "9": {
                        view.onLoginSuccess();
                    }
                    break;
                    case "5": {
                        view.showError(identifier.getAuditResponse().getDescripcionRespuesta());
                    }
                    break;
                    case "15": {
                        view.hideLoading();
                    }
                    break;
                    case "3": {
                        view.hideProgress();
                    }
                    break;
                    default: {
                        view.showWarning("");
                    }
                    break;

                }
                // hideDialog runs after every non-null result, whatever its code.
                view.hideDialog();
            } else {
                view.showWarning("");
            }
        }

        /**
         * On a failed lookup the dialog is closed and the progress indicator is shown.
         */
        @Override
        public void onError(Throwable e) {
            view.hideDialog();
            view.showProgress();
        }
    }
}
