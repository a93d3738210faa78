/*
 * Startup screen that decides which screen the app opens next. onCreate shows the splash text and
 * registers the notification channel on API 26 and later. It attaches this view to the session
 * presenter and, when the stored user already has a full session, resolves the launch deep link at
 * once. It then fetches remote config when online. On completion the presenter is asked to load
 * home data, after first being handed credentials when the fetch succeeded, and its view callbacks
 * start the next activity. The section field, set through showAlert, goes out as the sectionValue
 * extra when home or the update screen opens.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.DeepLinkResolver;
import com.quadevio.miclaro.view.util.Section;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.ActivitySplashBinding;

import app.analytics.FirebaseManager;

import app.presenter.HomePresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.SessionPresenter;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import notification.NotificationHelper;

import java.util.List;

import javax.inject.Inject;

import view.ListDataView;
import view.SessionView;

public class SplashScreenActivity extends BaseActivity implements SessionView, ListDataView {

    /**
     * Session presenter that receives this view, the credentials and the home-data request;
     * onDestroy releases and nulls it, and the fetch callback checks for null for that reason.
     */
    @Inject
    SessionPresenter navigator;
    @Inject
    FirebaseManager remoteConfig;
    @Inject
    HomePresenter appInitializer;
    /**
     * Self reference that the background thread started when offline uses to finish this activity.
     */
    SplashScreenActivity splashScreen;
    @Inject
    MainPresenter userSession;
    ActivitySplashBinding binding;
    @Inject
    NotificationsPresenter presenter;
    /**
     * Network type last read in onSessionReset; it stays 0 until that runs.
     */
    int startupStatus = 0;
    /**
     * Section that home should open on; NO_SECTION until showAlert sets it.
     */
    private Section section = Section.NO_SECTION;
    private ProgressBar progressBar;

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    @Override
    public void onUserRegistered() {
        // A completed registration is followed by an inbox validation request to the notifications
        // presenter.
        presenter.loadValidation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window being created.
        setTheme(2132018374);
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        splashScreen = this;
        progressBar = findViewById(R.id.progress_bar);
        // The notifications presenter is pointed at this view and set to page 0 before any request
        // is made.
        presenter.setView(this);
        presenter.setPageNumber(0);

        ViewUtils.setText(binding.titleText, remoteConfig.getString(FirebaseManager.RemoteConfigKey.TEXTOSPLASH));

        // Notification channels exist only from API 26 (O), so older systems skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createNotificationChannel(splashScreen);
        }

        Intent intent = getIntent();
        // The action is passed on only when present; intents without one skip the call.
        if (intent.getAction() != null) {
            ViewUtils.setDeepLinkAction(intent.getAction());
        }

        // Must run before handleDeepLink, which may call navigator.setAlert.
        initNavigator();
        // A full session goes on to the home without onNewSession, so its link is read here.
        if (userSession.refreshUser().isSesionFull()) {
            handleDeepLink();
        }
        showProgressBarDelayed(progressBar);
        fetchRemoteConfig();
        ViewUtils.setCurrentActivity(this);
        ViewUtils.webviewDynamic = remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGWEBVIEWDINAMICOACTIVADO);
        // The fetch completes asynchronously, so these flags are read from the config that is
        // active now, not from values the fetch is still loading.
        checkMaintenanceFlags();

        // Both counters go up once each time the splash is created.
        userSession.incrementNpsCount();
        userSession.incrementNotificationCount();
    }

    /**
     * Only Wi-Fi or mobile networks trigger fetchAndActivate. With no network, a thread waits 1.5
     * s and then opens the connection error screen. Any other network type does neither, so
     * nothing here moves on.
     */
    private void fetchRemoteConfig() {
        int networkType = ViewUtils.getNetworkType(getApplicationContext());
        if (networkType == ViewUtils.NET_WIFI || networkType == ViewUtils.NET_MOBILE) {
            remoteConfig.getRemoteConfig().fetchAndActivate().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // fetchAndActivate yields true when this call activated newly fetched values
                    // and false when the values were already active.
                    boolean updated = task.getResult();
                    String recibido = "Config params updated: " + updated;
                    Log.d("SPLASH", recibido);
                    // AppUtils.enabled is refreshed from the newly activated config before the
                    // credentials are built.
                    AppUtils.enabled = remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLARO_VAR_SERVICE_BLOCK);

                    // Credentials are filled from the activated config strings and saved through
                    // the presenter before loadHomeData is requested.
                    Credentials credenciales = new Credentials();
                    credenciales.setUserApiName(remoteConfig.getString(FirebaseManager.RemoteConfigKey.USERAPINAME));
                    credenciales.setUserApiPassword(remoteConfig.getString(FirebaseManager.RemoteConfigKey.USERAPIPASSWORD));
                    credenciales.setShoppingPortalKey(remoteConfig.getString(FirebaseManager.RemoteConfigKey.LLAVEENCRIPTARCOMPRAS));
                    credenciales.setNiubizCertificateProd(remoteConfig.getString(FirebaseManager.RemoteConfigKey.NIUBIZCERTIFICATEPINNINGPRODUCCION));
                    credenciales.setNiubizCertificateDev(remoteConfig.getString(FirebaseManager.RemoteConfigKey.NIUBIZCERTIFICATEPINNINGDESARROLLO));
                    credenciales.setAuditAuth(remoteConfig.getString(FirebaseManager.RemoteConfigKey.AUDIT_AUTH));
                    credenciales.setCrtImiclaroapp(remoteConfig.getString(FirebaseManager.RemoteConfigKey.CRT_IMICLAROAPP_COM_PE));
                    credenciales.setInterCrt(remoteConfig.getString(FirebaseManager.RemoteConfigKey.INTER_CRT_IMICLAROAPP_COM_PE));
                    credenciales.setPublicReq(remoteConfig.getString(FirebaseManager.RemoteConfigKey.PUBLICKEY_REQUEST));

                    if (navigator != null) {
                        navigator.attachView(SplashScreenActivity.this);
                        navigator.saveCredentials(credenciales);
                        navigator.loadHomeData();
                    }
                } else {
                    // After a failed fetch no credentials are saved; home data is still requested
                    // using whatever config was already active.
                    Log.d("SPLASH", "Fetch failed");
                    if (navigator != null) {
                        navigator.attachView(SplashScreenActivity.this);
                        navigator.loadHomeData();
                    }
                }
            });
        } else if (ViewUtils.getNetworkType(SplashScreenActivity.this) == ViewUtils.NET_NONE) {
            // Without a connection, show the connection error screen after a short delay
            new Thread(() -> {
                // The sleep runs off the main thread so the splash keeps drawing; an interrupt
                // during it skips both the error screen and finish.
                try {
                    Thread.sleep(1500);
                    startActivity(new Intent(SplashScreenActivity.this, ConectionErrorActivity.class));
                    splashScreen.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();

        }

    }

    @Override
    public void onNewSession() {
        // A new session resolves the launch link here, covering the case the full-session check in
        // onCreate leaves out.
        handleDeepLink();
    }

    /**
     * Resolves the launch URI into an action: register and recover open their screens through
     * navigateTo, and a section link reaches the presenter as an alert. With no URI, or any other
     * action, nothing happens.
     */
    private void handleDeepLink() {
        Uri data = getIntent().getData();
        if (data != null) {
            DeepLinkResolver.DeepLinkResult result = DeepLinkResolver.resolve(data);

            if (result.getAction() == DeepLinkResolver.DeepLinkAction.REDIRECT_REGISTRAR) {
                openRegister();
            } else if (result.getAction() == DeepLinkResolver.DeepLinkAction.REDIRECT_RECUPERAR) {
                openRecoverPassword();
            } else if (result.getAction() == DeepLinkResolver.DeepLinkAction.NAVIGATE_SECTION) {
                Section section = result.getSection();
                // Only the payments section goes through navigateToSection's prepaid check; every
                // other section is sent to setAlert unchanged.
                if (section == Section.SECTION_PAGOS) {
                    navigateToSection(section);
                } else {
                    navigator.setAlert(section);
                }
            }
        }
    }


    /**
     * Without a valid session, the login-required flag is set, the target screen opens over a
     * cleared top and the splash ends. With a session, the screen is not opened and the presenter
     * gets the given section when requiresFullSession is true, or SECTION_SALDOS otherwise. For
     * example, openRecoverPassword with a full session passes true, so RECUPERAR_CLAVE is set,
     * while openRegister passes false, so SECTION_SALDOS is set.
     */
    private void navigateTo(Class<?> activityClass, Section section, boolean requiresFullSession) {
        if (!hasValidSession()) {
            ViewUtils.setLoginRequired(true);
            Intent intent = new Intent(this, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {

            if (requiresFullSession) {
                navigator.setAlert(section);
            } else {
                navigator.setAlert(Section.SECTION_SALDOS);
            }
        }
    }


    @Override
    public void onRegisterError() {
    }

    private void initNavigator() {
        navigator.attachView(this);
    }

    public void onLoadingStarted() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A full session counts as valid; otherwise the stored MSISDN must pass
     * ViewUtils.isValidMsisdn.
     */
    private boolean hasValidSession() {
        Usuario usuario = userSession.refreshUser();
        if (usuario.isSesionFull()) {
            return true;
        }
        return ViewUtils.isValidMsisdn(userSession.refreshUser().getMsisdn());
    }

    @Override
    public void showNotificationError(String message) {
    }

    public void onInboxMessage(String message) {
    }

    @Override
    public void showBlockedLine() {
        // Opens home with a prepaidControl message in place of the usual extras and ends the
        // splash.
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        intent.putExtra("prepaidControl", "Al parecer tu plan no es compatible con la aplicaci\u00f3n.\nPrueba migrando a un nuevo plan.");
        startActivity(intent);
        finish();
    }

    @Override
    public void showAlert(Section section) {
        // Only stores the section; it takes effect when showHome, proceedToHome or showHomeDialog
        // puts it into the intent.
        this.section = section;
    }


    private void navigateToSection(Section section) {
        // A prepaid user without a full session is sent to SECTION_SALDOS in place of the
        // requested section; any other user gets the requested one.
        if (!navigator.isSessionFull() && navigator.isPrepago()) {
            navigator.setAlert(Section.SECTION_SALDOS);
        } else {
            navigator.setAlert(section);
        }
    }

    private void openRecoverPassword() {
        navigateTo(RecuperarClaveActivity.class, Section.RECUPERAR_CLAVE, userSession.refreshUser().isSesionFull());
    }


    private void openRegister() {
        navigateTo(RegistraUsuarioActivity.class, Section.REGISTRAR, !userSession.refreshUser().isSesionFull());
    }


    /**
     * Maintenance wins over a forced update: when both flags are true, only the maintenance screen
     * opens. A forced update passes an empty store URL, so UpdateActivity falls back to its own
     * default address.
     */
    private void checkMaintenanceFlags() {
        if (remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGACTIVARMANTENIMIENTO)) {
            showMessage("");
        } else if (remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGACTIVARUPDATEFORZOSO)) {
            showUpdateDialog("\u00a1Nos hemos renovado!", "Ya puedes descargar la \u00faltima\nversi\u00f3n del app SelfCare", "", true);
        }
    }

    @Override
    public void showUpdateDialog(String title, String body, String storeUrl, boolean forceUpdate) {
        Intent intent = new Intent(SplashScreenActivity.this, UpdateActivity.class);
        intent.putExtra("mensaje_titulo", title);
        intent.putExtra("mensaje_detalle", body);
        intent.putExtra("url_market", storeUrl);
        intent.putExtra("is_hard_update", forceUpdate);
        startActivity(intent);
        if (forceUpdate) {
            finish();
        }
    }

    @Override
    public void onInboxValidated(ValidaBandeja response) {
        // Assumes a response with non-null notifications. The unread count goes into the static
        // count that the badges show.
        ViewUtils.badgeCount = response.getNotificaciones().getContadorNoLeidas();
    }

    @Override
    public void showMessage(String mensaje) {
        Intent intent = new Intent(SplashScreenActivity.this, MaintenanceActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showHomeDialog(String message, String header, String subMessage, boolean updateLater, boolean isErrorComplete, boolean sessionBlock) {
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("mensaje_titulo", message);
        intent.putExtra("mensaje_detalle", header);
        intent.putExtra("url_market", subMessage);
        intent.putExtra("is_hard_update", updateLater);
        intent.putExtra("isErrorSucursales", isErrorComplete);
        intent.putExtra("isSesionFull", sessionBlock);
        intent.putExtra("sectionValue", section);
        startActivity(intent);
        if (updateLater) {
            finish();
        }
    }

    @Override
    public void onInboxUpdated(ActualizaBandeja response) {
    }

    @Override
    public void onSessionReset() {
        ViewUtils.sessionRetries = 0;
        startupStatus = ViewUtils.getNetworkType(getApplicationContext());

        if (startupStatus == ViewUtils.NET_MOBILE) {
            appInitializer.clearSelection();
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void showInactiveLine() {
        startActivity(new Intent(this, PortabilidadActivity.class));
        finish();
    }

    @Override
    public void showSuspendedLine() {
        startActivity(new Intent(this, MigracionActivity.class));
        finish();
    }

    @Override
    public void showHome(boolean hasConfig) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("hasError", hasConfig);
        intent.putExtra("sectionValue", section);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onChipChecked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("validaBanner", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void proceedToHome(boolean hasConfig, boolean isPrepaid) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("hasError", hasConfig);
        intent.putExtra("sectionValue", section);
        intent.putExtra("validaBanner", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError() {
        if (!ViewUtils.sessionActive) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onValidationError() {
    }

    @Override
    public void onInboxUpdateError() {
    }

    @Override
    public void showNotifications(List list) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showNotificationDetail(BandejaNotificacion response) {
    }

    @Override
    public void onInboxRefreshed(ActualizaBandeja response) {
    }


    @Override
    public void showRegisterError() {
        startActivity(new Intent(this, ConectionErrorActivity.class));
        finish();
    }

    @Override
    public void onSessionExpired() {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; the
        // clear flags drop the current task.
        Intent intent = new Intent(getApplicationContext(), ErrorWithToolbarActivity.class);
        intent.putExtra("", "Login");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and then nulled, so a fetch callback that arrives later skips
        // its work. The gc calls only request a collection.
        navigator.release();
        navigator = null;
        System.gc();
        Runtime.getRuntime().gc();
        binding = null;
    }
}
