/*
 * Drives the start-up session flow of a screen: it registers the device, decides whether the
 * stored session is new or full, refreshes the cached user's segment, loads prepaid or postpaid
 * line data, checks the chip block and tells the attached SessionView which home screen, dialog or
 * error to show. Each step is an asynchronous call on an injected task whose listener starts the
 * next step: loadHomeData, then handleLoginResult or handleUser, then checkSegment or
 * loadUserData, then checkSession, onLoginResponse, checkChipBlock and loadResumenAlert. The
 * SessionStore holds the shared cached Usuario, which each step reads, changes and writes back
 * with setUser. attachView should run before loadHomeData, and because release nulls
 * collaborators, many listeners test sessionInteractor or sessionView before acting.
 */
package app.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.HomeSucursales;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.Section;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.contract.AlertSummaryTask;
import app.contract.ChipQueryTask;
import app.contract.CompletionTask;
import app.contract.PostPagoTask;
import app.contract.PrepagoTask;
import app.contract.SessionStore;
import app.contract.UserLookupTask;
import app.contract.UserRegisterTask;
import app.contract.UserListener;
import app.presentation.ChipConsultaLoader;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.PairQueryUseCase;
import app.presentation.UserFetcher;
import app.presentation.UserTask;
import app.presentation.UsuarioTask;
import notification.NotificationHelper;
import model.ServiceError;
import observer.ErrorCallback;
import view.SessionView;

public class SessionPresenter {
  /**
   * Fetches the home data for a document number and type; its results arrive in a HomeCallback.
   */
  private final PairQueryUseCase segmentInteractor;
  /**
   * Shared session cache: steps read the cached Usuario from here, change it and save it back with
   * setUser. release sets it to null, so late listeners check it first.
   */
  private SessionStore sessionInteractor;

  UserTask authUseCase;
  private UserLookupTask userInteractor;
  private ChipQueryTask chipInteractor;
  private UsuarioTask alertUseCase;
  /**
   * Its completion is what triggers onSessionReset after a session reset.
   */
  private NoArgCompletableUseCase waitUseCase;

  private CompletionTask lineInteractor;

  private AlertSummaryTask resumenInteractor;
  private PrepagoTask prepagoInteractor;
  private PostPagoTask postpagoInteractor;


  private Context context;
  /**
   * Left null by the constructor and used by logoutAndClear, so it must be assigned before any
   * session reset runs.
   */
  NotificationsPresenter navigator;

  private SessionView sessionView;

  /**
   * Latest copy of the cached user, refreshed after each setUser; checkSession needs it non-null
   * with a non-empty phone and customer type.
   */
  Usuario user;

  /**
   * Only stores the collaborators; no request starts until loadHomeData. The Activity is kept as a
   * Context for the device id, connection type and notification access.
   */
  public SessionPresenter(UserTask authUseCase, UsuarioTask alertUseCase,
                          UserFetcher userInteractor, ChipConsultaLoader chipInteractor, SessionStore sessionInteractor, PrepagoTask prepagoInteractor,
                          PostPagoTask postpagoInteractor, AlertSummaryTask resumenInteractor, CompletionTask lineInteractor,
                          PairQueryUseCase segmentInteractor, NoArgCompletableUseCase waitUseCase, Activity context) {
    this.authUseCase = authUseCase;
    this.alertUseCase = alertUseCase;
    this.context = (Context) context;
    this.chipInteractor = chipInteractor;
    this.sessionInteractor = sessionInteractor;
    this.userInteractor = userInteractor;
    this.prepagoInteractor = prepagoInteractor;
    this.postpagoInteractor = postpagoInteractor;
    this.resumenInteractor = resumenInteractor;
    this.lineInteractor = lineInteractor;
    this.segmentInteractor = segmentInteractor;
    this.waitUseCase = waitUseCase;
  }

  /**
   * A null section is ignored; otherwise the view must already be attached.
   */
  public void setAlert(Section section) {
    if (section != null)
      sessionView.showAlert(section);
  }

  //*CALL AUTHENTICATE USER*//
  public void loadHomeData() {
    // prefValue first holds the device id, then is reused for the stored customer type, or an
    // empty string when none is stored.
    String prefValue;
    prefValue = ViewUtils.getDeviceId(context);
    final String deviceId = prefValue;

    //CHECK SESSION
    if (sessionInteractor.getUser() != null && sessionInteractor.getUser().getTipoCliente() != null)
      prefValue = sessionInteractor.getUser().getTipoCliente();
    else
      prefValue = "";

    // The response decides between starting a fresh session and resuming a full one.
    authUseCase.registerUser("", "", "android", deviceId, prefValue, new UserRegisterTask.UserRegisterListener() {
      @Override
      public void onSuccess(Usuario user) {
        if (sessionView != null) sessionView.hideLoading();

        try {
          // A missing or not-full stored session counts as new: the cache is cleared and the view
          // told before the login result is processed. Any exception in either branch is
          // swallowed, so after a failure the loading indicator is hidden and nothing further is
          // shown.
          if (sessionInteractor.getUser() == null || !sessionInteractor.getUser().isSesionFull()) {
            sessionInteractor.clearCache();
            sessionView.onNewSession();
            handleLoginResult(user);
          } else {
            handleUser(user);
          }

        } catch (Exception e) {
        }
      }

      @Override
      public void onError(ServiceError error) {
        if (sessionView != null)
          sessionView.showRegisterError();
      }
    });
  }

  /**
   * The stored segment is revalidated only when its date string differs, ignoring case, from
   * today's date; validateSegment then calls handleUserData itself on success. A stored user with
   * a null date makes this throw.
   */
  void handleUser(Usuario user) {
    String sessionDate = sessionInteractor.getUser().getFechaSegmentoCliente();

    if (!sessionDate.equalsIgnoreCase(ViewUtils.getCurrentDate())) {
      validateSegment(user);
      return;
    }

    handleUserData(user);
  }

  /**
   * Throws if no user is stored.
   */
  public boolean isSessionFull() {
    return sessionInteractor.getUser().isSesionFull();
  }

  void validateSegment(final Usuario user) {
    // The stored user is captured before the request, so that same object gets the new segment and
    // today's date when the response arrives; the freshly registered user passed in is what
    // handleUserData then processes.
    final Usuario cachedUser = sessionInteractor.getUser();
    alertUseCase.start(sessionInteractor.getUser().getTipoDocumento(), sessionInteractor.getUser().getNumDocumento(), new UserListener() {
      @Override
      public void onSuccess(Usuario response) {
        if (sessionInteractor != null) {
          // Only a response code accepted by ViewUtils.isCode for 0 updates the segment; any other
          // code, or a request error, resets the session.
          if (ViewUtils.isCode(String.valueOf(response.getCodigoRespuesta()), 0)) {
            cachedUser.setSegmentoCliente(response.getSegmentoCliente());
            cachedUser.setFechaSegmentoCliente(ViewUtils.getCurrentDate());
            sessionInteractor.setUser(cachedUser);
            handleUserData(user);
          } else {
            resetSession();
          }
        }
      }

      @Override
      public void onError(ServiceError error) {
        resetSession();
      }
    });
  }

  /**
   * Order: notifications and the inbox are cleared first, then the stored session is wiped, then
   * the view is told once waitUseCase completes.
   */
  void resetSession() {
    logoutAndClear();
    sessionInteractor.clearSession();
    showSyncError();
  }

  void showSyncError() {
    // Errors from waitUseCase are ignored, so in that case onSessionReset is never called.
    waitUseCase.subscribe(new ErrorCallback() {
      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onComplete() {
        if (sessionView != null)
          sessionView.onSessionReset();
      }
    });
  }

  /*
   * HOME SESSION ACTIONS
   * */
  void handleUserData(Usuario user) {
    // Codes 0 and 4 copy the token, ids, market URL, messages and code into the cached user and
    // then request home data; 2 shows a message; 3 shows the update dialog with its last argument
    // true; any other code does nothing.
    switch (user.getCodigoRespuesta()) {
      case 0:
      case 4:
        //SAVE USER
        Usuario cachedUser = sessionInteractor.getUser();
        cachedUser.setTokenId(user.getTokenId());
        cachedUser.setUserId(user.getUserId());
        cachedUser.setIsNew(user.getIsNew());
        cachedUser.setUrl_market(user.getUrl_market());
        cachedUser.setMensajeDetalle(user.getMensajeDetalle());
        cachedUser.setMensajeTitulo(user.getMensajeTitulo());
        cachedUser.setCodigoRespuesta(user.getCodigoRespuesta());
        sessionInteractor.setUser(cachedUser);
        this.user = sessionInteractor.getUser();

        // With code 4 and hasFeature true for the attempt count, the callback carries the cached
        // user so its title, detail and market URL appear in a home dialog; otherwise the plain
        // callback shows only the home screen.
        if (user.getCodigoRespuesta() == 4 && sessionInteractor.hasFeature(user.getNumberAttempts())) {
          segmentInteractor.subscribe(new HomeCallback(true, cachedUser), sessionInteractor.getUser().getNumDocumento(), sessionInteractor.getUser().getTipoDocumento());
        } else
          segmentInteractor.subscribe(new HomeCallback(), sessionInteractor.getUser().getNumDocumento(), sessionInteractor.getUser().getTipoDocumento());
        break;
      case 2:
        if (sessionView != null)
          sessionView.showMessage("Nothing to show!");
        break;
      case 3:
        sessionView.showUpdateDialog(user.getMensajeTitulo(), user.getMensajeDetalle(), user.getUrl_market(), true);
        break;
    }
  }

  public void checkSegment() {
    // resolvePhoneNumber chooses between the stored phone and msisdn; an empty result skips the
    // lookup. Success, error and the empty case all end in checkSession, so the flow continues
    // even when the segment refresh fails.
    final String msisdn = ViewUtils.resolvePhoneNumber(sessionInteractor.getUser().getTelefono(), sessionInteractor.getUser().getMsisdn());
    if (!msisdn.isEmpty()) {
      userInteractor.fetchUser(msisdn, new UserLookupTask.UserLookupListener() {
        @Override
        public void onSuccess(Usuario response) {
          if (sessionInteractor != null) {
            // The segment is saved only when ViewUtils accepts it, and the customer type is
            // checked separately, so a valid segment can be saved while the previous customer type
            // is kept.
            if (ViewUtils.isValidSegment(response.getSegmentoCliente())) {
              Usuario cachedUser = sessionInteractor.getUser();
              if (ViewUtils.isValidCustomerType(response.getTipoCliente()))
                cachedUser.setTipoCliente(response.getTipoCliente());
              cachedUser.setSegmentoCliente(response.getSegmentoCliente());
              sessionInteractor.setUser(cachedUser);
              user = sessionInteractor.getUser();
            }
            checkSession();
          }
        }

        @Override
        public void onError(ServiceError error) {
          checkSession();
        }
      });
    } else {
      checkSession();
    }
  }

  /**
   * Receives the home data result and picks the screen. The biometric flag chooses the boolean
   * argument that differs between showHome calls and between showHomeDialog calls, and showDialog
   * chooses a dialog built from the cached user's messages over the plain home screen.
   */
  final class HomeCallback extends ErrorIgnoringSubscriber {
    /**
     * When true, cachedUser must be non-null; the no-arg constructor leaves it false and
     * cachedUser null, so its dialog branches are not taken.
     */
    private boolean showDialog = false;
    private Usuario cachedUser;


    @Override
    public void onError(Throwable throwable) {
      // Without biometrics and with no dialog, showHome(false) is used only if the stored user
      // already recorded a successful first load of the home data; otherwise first login is
      // flagged and showHome(true) is used.
      if (sessionInteractor != null) {
        if (sessionInteractor.isBiometricEnabled()) {
          if (showDialog) {
            sessionView.showHomeDialog(cachedUser.getMensajeTitulo(), cachedUser.getMensajeDetalle(), cachedUser.getUrl_market(), false, true, true);
          } else
            sessionView.showHome(true);
        } else {
          if (showDialog) {
            sessionView.showHomeDialog(cachedUser.getMensajeTitulo(), cachedUser.getMensajeDetalle(), cachedUser.getUrl_market(), false, false, true);
          } else {

            if (sessionInteractor.getUser() != null && sessionInteractor.getUser() != null && sessionInteractor.getUser().isFirstChargeAllSucursalSuccess()) {
              sessionView.showHome(false);
            } else {
              sessionInteractor.setFirstLogin(true);
              sessionView.showHome(true);
            }

          }
        }
      }
    }

    @Override
    public void onSuccess(Object sucursales) {
      // The payload must be a HomeSucursales, or the cast throws.
      handleSucursales((HomeSucursales) sucursales);
    }

    public void handleSucursales(HomeSucursales sucursales) {
      if (sessionInteractor != null) {
        // Code "0" stores the total points through setAuthToken and clears first login; an
        // exception there, for example a null points object, is swallowed and the screen is still
        // chosen. Without biometrics the first-load success flag is saved, which a later onError
        // reads. Example: code "0", no biometrics, no dialog gives the flag set and
        // showHome(false).
        if (sucursales.getAuditResponse().getCodigoRespuesta().equals("0")) {
          try {
            sessionInteractor.setAuthToken(String.valueOf(sucursales.getPuntosYsegmentos().getTotalPuntos()));
            sessionInteractor.setFirstLogin(false);
          } catch (Exception e) {
          }
          if (sessionInteractor.isBiometricEnabled()) {
            if (showDialog) {
              sessionView.showHomeDialog(cachedUser.getMensajeTitulo(), cachedUser.getMensajeDetalle(), cachedUser.getUrl_market(), false, true, true);
            } else
              sessionView.showHome(true);
          } else {
            Usuario sessionUser = sessionInteractor.getUser();
            sessionUser.setFirstChargeAllSucursalSuccess(true);
            sessionInteractor.setUser(sessionUser);
            if (showDialog) {
              sessionView.showHomeDialog(cachedUser.getMensajeTitulo(), cachedUser.getMensajeDetalle(), cachedUser.getUrl_market(), false, false, true);
            } else
              sessionView.showHome(false);
          }
        } else {
          // "-7" ends in onSessionExpired; any other code flags first login and still shows home.
          if (sucursales.getAuditResponse().getCodigoRespuesta().equals("-7")) {
            sessionView.onSessionExpired();
          } else {
            sessionInteractor.setFirstLogin(true);

            if (sessionInteractor.isBiometricEnabled()) {
              if (showDialog) {
                sessionView.showHomeDialog(cachedUser.getMensajeTitulo(), cachedUser.getMensajeDetalle(), cachedUser.getUrl_market(), false, true, true);
              } else
                sessionView.showHome(true);
            } else {
              if (showDialog) {
                sessionView.showHomeDialog(cachedUser.getMensajeTitulo(), cachedUser.getMensajeDetalle(), cachedUser.getUrl_market(), false, false, true);
              } else
                sessionView.showHome(false);
            }
          }

        }
      }
    }

    public HomeCallback(boolean showDialog, Usuario user) {
      this.showDialog = showDialog;
      this.cachedUser = user;
    }

    public HomeCallback() {

    }
  }
  /**
   * Stored as given, with no checks.
   */
  public void saveCredentials(Credentials credentials) {
    sessionInteractor.setCredentials(credentials);
  }

  /**
   * Nulls the view and most collaborators; listeners that test these fields then stop, while
   * public methods such as isSessionFull or isPrepago throw if called afterwards.
   */
  public void release() {
    authUseCase = null;
    context = null;
    chipInteractor = null;
    sessionInteractor = null;
    userInteractor = null;
    prepagoInteractor = null;
    postpagoInteractor = null;
    resumenInteractor = null;
    user = null;
    sessionView = null;
  }

  /**
   * Runs only when user is set with a non-empty phone and customer type and the stored user is
   * SMS-validated; otherwise showError. The STARTED action origin is recorded before the request.
   */
  public void checkSession() {
    String tipoCliente;
    if (user != null && !user.getTelefono().isEmpty() && !user.getTipoCliente().isEmpty()) {
      if (sessionInteractor.getUser().isSmsValidated()) {
        try {
          sessionInteractor.setUserActionOrigin(SyncTrigger.STARTED.getValue());
          final String telefono = user.getTelefono();
          tipoCliente = user.getTipoCliente();

          // Only "prepago", in any case, selects the prepaid request; every other customer type
          // goes to postpaid. Request errors show showHome(true), and responses go to
          // onLoginResponse with their audit code parsed as an int.
          if (tipoCliente.equalsIgnoreCase("prepago")) {
            prepagoInteractor.requestPrepago(false, telefono, new PrepagoTask.PrepagoListener() {
              @Override
              public void onSuccess(Prepago response) {
                onLoginResponse(Integer.parseInt(response.getAuditResponse().getCodigoRespuesta()), tipoCliente, response);
              }

              @Override
              public void onError(ServiceError error) {
                if (sessionView != null) sessionView.showHome(true);
              }
            });
          } else {
            postpagoInteractor.requestPostPago(false, telefono, new PostPagoTask.PostPagoListener() {
              @Override
              public void onSuccess(PostPago response) {
                // A parse or cast failure while handling the postpaid response is dropped without
                // telling the view.
                try {
                  onLoginResponse(Integer.parseInt(response.getAuditResponse().getCodigoRespuesta()), tipoCliente, response);
                } catch (Exception ex) {
                }
              }

              @Override
              public void onError(ServiceError error) {
                if (sessionView != null) sessionView.showHome(true);
              }
            });
          }
        } catch (Exception e) {
          if (sessionView != null) sessionView.showError();
        }
      } else {
        if (sessionView != null) sessionView.showError();
      }
    } else {
      if (sessionView != null) sessionView.showError();
    }
  }

  /**
   * handleLoginResult passes an empty number here. A found msisdn is either stopped by the
   * maintenance check or saved as phone and msisdn together with the customer type and SMS
   * validation, and then checkSession continues.
   */
  public void loadUserData(String currentNumber) {
    try {
      sessionInteractor.setUserActionOrigin(SyncTrigger.STARTED.getValue());
      userInteractor.fetchUser(currentNumber, new UserLookupTask.UserLookupListener() {
        @Override
        public void onSuccess(Usuario usuario) {
          if (sessionInteractor == null)
            return;
          else if (usuario.getMsisdn() != null && !usuario.getMsisdn().isEmpty()) {
            // Maintenance applies only when the stored flag is set, the stored OS is "ANDROID" and
            // the looked-up customer type equals the maintenance type or that type is "ALL"; then
            // an empty message is shown and the flow stops.
            if (sessionInteractor.getUser() != null
                && sessionInteractor.getUser().isFlagMaintance()
                && sessionInteractor.getUser().getSistemaOperativo().equalsIgnoreCase("ANDROID")
                && (usuario.getTipoCliente().equalsIgnoreCase(sessionInteractor.getUser().getTipoClienteMaintance())
                || sessionInteractor.getUser().getTipoClienteMaintance().equalsIgnoreCase("ALL"))
                ) {
              sessionView.showMessage("");
            } else {
              Usuario requestUser = sessionInteractor.getUser();
              requestUser.setTelefono(usuario.getMsisdn());
              requestUser.setMsisdn(usuario.getMsisdn());
              requestUser.setTipoCliente(usuario.getTipoCliente());
              requestUser.setSmsValidated(true);
              sessionInteractor.setUser(requestUser);
              user = sessionInteractor.getUser();
              checkSession();
            }
          } else {
            if (sessionView != null) sessionView.showError();
          }
        }

        @Override
        public void onError(ServiceError error) {
          if (sessionView != null) sessionView.showError();
        }
      });
    } catch (Exception e) {
      if (sessionView != null) sessionView.showError();
    }
  }

  public void checkChipBlock(String phone, final String line, final String blockCode) {
    // Clears any previous replacement block before the query, so an earlier result is never
    // reused.
    sessionInteractor.setReplacementBlock(null);
    try {
      chipInteractor.queryChip(phone, line, blockCode, new ChipQueryTask.ChipQueryListener() {
        @Override
        public void onSuccess(ChipConsulta response) {

          // Success acts only on audit code "0"; for any other code nothing further is called. A
          // query error sets ViewUtils.chipFailed and still calls onChipChecked.
          if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
            ViewUtils.chipFailed = false;
            // A blocked chip stores the block data, sets the shared flag and tells the view.
            // Otherwise a "prepago" line goes straight to home, while any other line first loads
            // the alert summary for the cached user's phone.
            if (response.getFlagBloqueoReposicion()) {
              sessionInteractor.setReplacementBlock(response.getBloqueoReposicion());
              ViewUtils.replacementBlocked = true;
              sessionView.onChipChecked();
            } else {
              ViewUtils.replacementBlocked = false;
              if (sessionInteractor != null) {
                sessionInteractor.setFirstLogin(false);

                if (line.equalsIgnoreCase("prepago")) {
                  sessionView.proceedToHome(false, true);
                } else {
                  loadResumenAlert(user.getTelefono());
                }

              } else {
                if (sessionView != null) sessionView.onChipChecked();
              }
            }
          }
        }

        @Override
        public void onError(ServiceError error) {
          if (sessionView != null) {
            ViewUtils.chipFailed = true;
            sessionView.onChipChecked();
          }
        }
      });
    } catch (Exception ex) {
      if (sessionView != null) sessionView.showError();
    }

  }

  /**
   * The alert detail is reset first and set only for code "0" with exactly one detail entry; with
   * two entries it stays null. Success or error both end in proceedToHome(false, true) when a view
   * is attached.
   */
  void loadResumenAlert(String phone) {
    sessionInteractor.setAlertDetail(null);
    resumenInteractor.fetchAlertSummary(phone, new AlertSummaryTask.AlertSummaryListener() {
      @Override
      public void onSuccess(ResumenAlertaRecibo response) {
        if (sessionInteractor != null) {
          if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
            if (response.getDetalle().size() == 1) {
              sessionInteractor.setAlertDetail(response.getDetalle().get(0));
            }
          }
          if (sessionView != null)
            sessionView.proceedToHome(false, true);
        }
      }

      @Override
      public void onError(ServiceError error) {
        if (sessionView != null)
          sessionView.proceedToHome(false, true);
      }
    });

  }

  /**
   * Code 5 shows a suspended line, 6 an inactive line, 4 a blocked line; 0 stores the line data
   * and moves to the chip check; any other code shows showHome(true) and, with header enrichment,
   * flags first login. Example: postpaid code 0 copies the document number and type into the
   * cached user, stores the PostPago and calls checkChipBlock with "postpago" and the service's
   * block code.
   */
  private void onLoginResponse(int responseCode, String accountType, Object response) {
    if (responseCode == 5) {
      if (sessionView != null)
        sessionView.showSuspendedLine();
    } else if (responseCode == 6) {
      if (sessionView != null) sessionView.showInactiveLine();
    } else if (responseCode == 4) {
      if (sessionView != null)
        sessionView.showBlockedLine();
    } else if (responseCode == 0) {
      if (sessionInteractor != null) {

        String blockCode;


        if (accountType.equalsIgnoreCase("prepago")) {
          Prepago prepago = (Prepago) response;
          sessionInteractor.setPrepago(prepago);

          // The points are stored only when isFlagError returns true.
          if (prepago.getClaroclub() != null && prepago.getClaroclub().isFlagError()) {
            sessionInteractor.setAuthToken(prepago.getClaroclub().getPuntos() + "");
          }
          // For prepaid the block code is the string "true" or "false" from the locked flag; for
          // postpaid it is the service's block code as returned.
          blockCode = ((Prepago) response).getDetalleTarifaLinea().getLocked() ? "true" : "false";
        } else {
          PostPago postpago = (PostPago) response;
          Usuario requestUser = sessionInteractor.getUser();
          requestUser.setPostpagoNumeroDocumento(postpago.getDetallePlanPostpago().getDocumento().getNumero());
          requestUser.setPostpagoTipoDocumento(postpago.getDetallePlanPostpago().getDocumento().getCodigo());
          sessionInteractor.setUser(requestUser);

          sessionInteractor.setPostPago(postpago);

          if (postpago.getClaroclub() != null && postpago.getClaroclub().isFlagError()) {
            sessionInteractor.setAuthToken(postpago.getClaroclub().getPuntos() + "");
          }
          blockCode = ((PostPago) response).getEstadoServicio().getCodBloqueo();
        }
        // The chip check runs only while a view is attached.
        if (sessionView != null)
          checkChipBlock(user.getTelefono(), accountType.equalsIgnoreCase("prepago") ? "prepago" : "postpago", blockCode);
      } else {
        if (sessionView != null)
          sessionView.showHome(true);
      }
    } else {
      if (sessionView != null)
        sessionView.showHome(true);

      if (AppUtils.isHeaderEnrichment() && sessionInteractor != null) {
        sessionInteractor.setFirstLogin(true);
      }
    }
  }

  /**
   * Order matters: notifications are cleared and the inbox reset before the caller wipes the
   * stored session. The navigator (the notifications presenter) is set by PresenterBinder.
   */
  void logoutAndClear() {
    NotificationHelper.clearAll(context);
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

    navigator.resetInbox();
  }

  /**
   * Code 3 shows the update dialog with its last argument true, 0 and 4 save the returned fields
   * and choose a lookup path, 2 shows a message, and other codes do nothing.
   */
  void handleLoginResult(Usuario response) {
    if (response.getCodigoRespuesta() == 3) {
      if (sessionView != null) {
        sessionView.showUpdateDialog(response.getMensajeTitulo(), response.getMensajeDetalle(), response.getUrl_market(), true);
      }
    } else if (response.getCodigoRespuesta() == 0 || response.getCodigoRespuesta() == 4) {
      Usuario cachedUser;

      // Nothing is saved or looked up when no user is stored.
      if (sessionInteractor != null && sessionInteractor.getUser() != null) {
        //SAVE USER
        cachedUser = sessionInteractor.getUser();
        cachedUser.setTokenId(response.getTokenId());
        cachedUser.setUserId(response.getUserId());
        cachedUser.setIsNew(response.getIsNew());
        cachedUser.setUrl_market(response.getUrl_market());
        cachedUser.setCodigoRespuesta(response.getCodigoRespuesta());
        cachedUser.setMensajeDetalle(response.getMensajeDetalle());
        cachedUser.setMensajeTitulo(response.getMensajeTitulo());
        sessionInteractor.setUser(cachedUser);
        user = sessionInteractor.getUser();

        if (response.getCodigoRespuesta() == 0) {
          // On mobile data with both phone and customer type empty, the number is looked up;
          // otherwise, and on Wi-Fi, checkSegment runs. Other connection types start neither.
          if (ViewUtils.getConnectionType(context) == ViewUtils.TYPE_MOBILE) {
            if (user.getTelefono().isEmpty() && user.getTipoCliente().isEmpty())
              loadUserData("");
            else
              checkSegment();
          } else if (ViewUtils.getConnectionType(context) == ViewUtils.TYPE_WIFI) {
            checkSegment();
          }
        }

        if (response.getCodigoRespuesta() == 4) {
          // With the feature: a known phone and customer type go straight to checkSegment and
          // return without the dialog; otherwise the lookup path starts and the update dialog with
          // last argument false is also shown. Without the feature only the lookup path runs.
          if (sessionInteractor.hasFeature(response.getNumberAttempts())) {
            if (!user.getTelefono().isEmpty() && !user.getTipoCliente().isEmpty()) {
              checkSegment();
              return;
            } else if (ViewUtils.getConnectionType(context) == ViewUtils.TYPE_MOBILE) {
              if (user.getTelefono().isEmpty() && user.getTipoCliente().isEmpty())
                loadUserData("");
              else
                checkSegment();
            } else if (ViewUtils.getConnectionType(context) == ViewUtils.TYPE_WIFI) {
              checkSegment();
            }

            if (sessionView != null)
              sessionView.showUpdateDialog(response.getMensajeTitulo(), response.getMensajeDetalle(), response.getUrl_market(), false);
          } else {
            if (ViewUtils.getConnectionType(context) == ViewUtils.TYPE_MOBILE) {
              if (user.getTelefono().isEmpty() && user.getTipoCliente().isEmpty()) {
                loadUserData("");
              } else {
                checkSegment();
              }
            } else if (ViewUtils.getConnectionType(context) == ViewUtils.TYPE_WIFI) {
              checkSegment();
            }
          }
        }
      }
    } else if (response.getCodigoRespuesta() == 2) {
      if (sessionView != null) {
        sessionView.showMessage("Nothing to show!");
      }
    }
  }

  /**
   * Throws if no user or customer type is stored.
   */
  public boolean isPrepago() {
    return sessionInteractor.getUser().getTipoCliente().equalsIgnoreCase("prepago");
  }

  /**
   * Must be called before loadHomeData so the listeners have a view to update.
   */
  public void attachView(SessionView sessionView) {
    this.sessionView = sessionView;
  }
}
