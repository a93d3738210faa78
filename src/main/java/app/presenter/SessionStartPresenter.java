/*
 * Drives a session-start screen through SessionStartView: it registers the device with a remote
 * user service, loads document types and looks up identifiers for an entered document. Results
 * come back asynchronously through two inner subscriber classes and an anonymous register
 * listener, and each turns response codes into view calls. attachView must come before these
 * results, because the handlers call the view without null checks. The session store is shared:
 * registration merges the server's identity fields into the stored user, and lookups record the
 * action origin. cancel disposes both query use cases, while cancelLookup disposes only the
 * identifier query.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.Identificador;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import app.contract.SessionStore;
import app.contract.UserRegisterTask;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.SimpleQueryUseCase;
import app.presentation.TripleQueryUseCase;
import app.presentation.UserTask;
import view.SessionStartView;

public class SessionStartPresenter {

    private Context context;
    private SessionStore sessionStore;
    private SessionStartView view;
    private Usuario user;
    private UserTask remoteService;
    private SimpleQueryUseCase documentRepository;
    private TripleQueryUseCase identifierRepository;

    public SessionStartPresenter(TripleQueryUseCase identifierRepository,
                                 SimpleQueryUseCase documentRepository,
                                 Context context, SessionStore sessionStore,
                                 UserTask remoteService) {
        this.documentRepository = documentRepository;
        this.identifierRepository = identifierRepository;
        this.context = context;
        this.sessionStore = sessionStore;
        this.remoteService = remoteService;
    }

    /**
     * Code 2 shows a fixed title, and code 3 shows the user message with true as the last
     * argument. Code 4 shows the message with false only when hasFeature accepts the attempt
     * count. Any other code shows nothing.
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
                if (sessionStore.hasFeature(user.getNumberAttempts())) {
                    view.showUserData(user.getMensajeTitulo(), user.getMensajeDetalle(), user.getUrl_market(), false);
                }
            }
            break;
        }
    }

    public void cancel() {
        documentRepository.dispose();
        identifierRepository.dispose();
    }

    public void registerDevice() {
        user = sessionStore.getUser();
        // The device model string is passed as the fourth argument of registerUser.
        String lastError = ViewUtils.getDeviceModel(context);
        String userType = "";

        // A client type is sent only for a stored user whose session is not full; otherwise the
        // empty string is sent.
        if (user != null && !user.isSesionFull() && user != null && user.getTipoCliente() != null) {
            userType = user.getTipoCliente();
        }

        // The first two arguments are empty, and the platform is fixed to "android".
        remoteService.registerUser("", "", "android", lastError, userType, new UserRegisterTask.UserRegisterListener() {

            @Override
            public void onError(ServiceError error) {

            }

            @Override
            public void onSuccess(Usuario usuario) {
                Usuario tempData = null;
                if (sessionStore != null) {
                    // The stored user is reread after clearCache. Only token, user id, new flag,
                    // market URL and response code are copied from the response, and the other
                    // stored fields stay as they were.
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
                    // Reread even when no stored user existed, so user may be null afterwards.
                    user = sessionStore.getUser();
                }

                // Handling uses the server's user object, so it runs even without a store or a
                // stored user.
                handleResponseCode(usuario);
            }
        });
    }

    public void loadDocumentTypes() {
        documentRepository.subscribe(new SessionDocumentTypeCallback());
    }


    public void lookupIdentifier(String documentType, String identifier, String contactMode) {
        // No loading indicator is shown here; the identifier callback hides loading on both
        // success and error.
        sessionStore.setUserActionOrigin(SyncTrigger.STARTED.getValue());
        identifierRepository.subscribe(new SessionIdentifierCallback(), documentType, identifier, contactMode);
    }

    public void cancelLookup() {
        identifierRepository.dispose();
    }

    public void attachView(SessionStartView view) {
        this.view = view;
    }

    private final class SessionDocumentTypeCallback extends ErrorIgnoringSubscriber<TipoDocumento> {

        @Override
        public void onSuccess(TipoDocumento Object) {
            handleDocumentType(Object);
        }

        public void handleDocumentType(TipoDocumento documentType) {
            view.showDocumentType(documentType);
        }

        /**
         * A failed document-type query shows a load error and leaves the screen in place.
         */
        @Override
        public void onError(Throwable e) {
            view.showLoadError();
        }
    }

    private final class SessionIdentifierCallback extends ErrorIgnoringSubscriber<Identificador> {

        @Override
        public void onSuccess(Identificador identifier) {
            handleIdentifier(identifier);
        }

        public void handleIdentifier(Identificador identifier) {
            // Loading is hidden first for every successful result, whatever the code. The result
            // and its audit response must be non-null.
            view.hideLoading();
            switch (identifier.getAuditResponse().getCodigoRespuesta()) {

                case "0": {
                    // For code "0", a mobile user sees plans with the email list, and others see a
                    // non-empty list with false or an empty-list message. A null list shows
                    // nothing.
                    if (identifier.getListaIdentificadores() != null) {
                        if (identifier.getUsuarioMovil()) {
                            view.showPlans(identifier.getListaIdentificadores(), identifier.getListaCorreos());
                        } else {
                            if (!identifier.getListaIdentificadores().isEmpty()) {
                                view.showList(identifier.getListaIdentificadores(), false);
                            } else {
                                view.showEmptyList();
                            }
                        }
                    }
                    break;
                }
                // Codes 17, 8, 5 and 4 show the server's description; any other code, for example
                // "13" or "9", shows a generic error with empty text.
                case "17":
                case "8":
                case "5":
                case "4":
                    view.showError(identifier.getAuditResponse().getDescripcionRespuesta());
                    break;
                default: {
                    view.showGenericError("");
                }
                break;

            }


        }

        /**
         * A failed lookup only hides loading; no message is shown.
         */
        @Override
        public void onError(Throwable e) {
            view.hideLoading();
        }
    }


}
