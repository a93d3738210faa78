/*
 * Runs the first login step, where the user types a mobile number and continues to the second
 * step. A text watcher checks the format while the user types: it allows 9 digits after a leading
 * 9 or 11 after a leading 51, and enables continue only at full length. accion_ingresar_numero
 * strips the 51 prefix and hands the number to LoginNumeroPresenter. The presenter answers through
 * the view callbacks: onUserLoaded opens the second step, onLoginError shows and logs a message,
 * and showProgress and hideProgress drive one ProgressDialog. Remote config values fill the chip
 * activation card, the button texts and the store link. Each click on them is logged before an
 * external app or a Custom Tab opens.
 */
package com.quadevio.miclaro.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.browser.customtabs.CustomTabsIntent;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ActivaChip;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ImageLoader;
import com.quadevio.miclaro.view.util.MaskUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

import databinding.LoginNumeroBinding;

import metrics.AnalyticsEvent;
import metrics.AnalyticsTracker;

import injection.ActivityInjector;
import injection.DependencyGraph;

import module.LoginComponentModule;
import module.LoginModule;

import presentation.LoginNumeroPresenter;
import presentation.SessionManager;

import operations.TransactionCatalog;

import java.security.AccessController;

import contract.LoginNumeroCallbacks;
import contract.LoginNumeroView;

/**
 * Ingreso de número de celular.
 * Muestra la vista de primer paso de Log in para ingresar a Mi Claro
 *
 * @see BaseActivity
 */
public class LoginNumeroPrimerPasoActivity extends BaseActivity implements LoginNumeroView, LoginNumeroCallbacks {

    @Inject
    LoginNumeroPresenter presenter;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    SessionManager sessionManager;

    /**
     * Created in onCreate and set to null in onDestroy. hideProgress checks for null, so it can
     * still be called after teardown.
     */
    ProgressDialog progressDialog;
    LoginNumeroBinding binding;
    /**
     * Holds this activity. The chip and store click handlers use it to reach the package manager
     * and to launch intents.
     */
    Context context;
    String[] permissions = new String[]{
            "android.permission.READ_PRIVILEGED_PHONE_STATE"
    };
    int requestCode = 123;

    /**
     * Mostrar solo los 9 dígitos del número celular del usuario con el código: 51
     *
     * @param phoneNumber  código celular del cliente
     */
    private String trimPhoneNumber(String phoneNumber) {
        // A 9-digit input is returned unchanged. Any other input keeps characters 2 to 10, so
        // "51987654321" becomes "987654321". An input shorter than 11 characters that is not 9
        // long makes substring throw, and accion_ingresar_numero catches that.
        if (phoneNumber.length() == 9) return phoneNumber;
        else return phoneNumber.substring(2, 11);
    }

    /**
     * Abre la app de activación de chip o, si no está instalada, su ficha en la tienda disponible
     */
    private void loadActivaChip(){
        Gson gson = new Gson();
        // The remote config value is parsed as ActivaChip JSON. Its title, icon, both store URLs
        // and the app package id are read once, when the card is set up, not at click time.
        ActivaChip activaChip = gson.fromJson(analytics.getConfigValue(AnalyticsTracker.ConfigKey.MICLAROLINKACTIVATECHIP), ActivaChip.class);
        binding.activaChip.textTitle.setText(activaChip.getTitle());
        ImageLoader.with(this)
                .load(activaChip.getIcon_image())
                .into(binding.activaChip.imageIcon);
        String url_google_store=activaChip.getUrl_play_store();
        String url_huawei_store=activaChip.getUrl_app_gallery();
        String android_bundle_id=activaChip.getAndroid_bundle_id();
        binding.activaChip.buttonActivate.setOnClickListener(buttom->{
            analytics.track(new AnalyticsEvent.AnalyticsEventBuilder()
                    .action("inicio_sesion_click")
                    .label("activa tu chip")
                    .build());
            try {
                if (AccessController.getContext() != null){
                    PackageManager manager = context.getPackageManager();
                    // The chip app is launched only when its package has a launch intent that
                    // resolves to an activity. Otherwise the two store apps are tried in turn.
                    Intent appLite = manager.getLaunchIntentForPackage(android_bundle_id);
                    if (appLite != null && manager.resolveActivity(appLite, PackageManager.MATCH_DEFAULT_ONLY) != null){
                        // Each branch logs the operation before launching, so the log records the
                        // attempt even if the start call then throws.
                        trackChipActivation("Activar chip app - login lite", android_bundle_id);
                        context.startActivity(appLite);
                    }else {
                        // com.android.vending is checked before com.huawei.appmarket, so a device
                        // with both opens url_google_store. With neither store app, the click does
                        // nothing beyond the analytics event.
                        Intent googleStore = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                        Intent huaweiStore = getPackageManager().getLaunchIntentForPackage("com.huawei.appmarket");
                        if (googleStore != null && getPackageManager().resolveActivity(googleStore, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            trackChipActivation("Activar chip google store - login lite", url_google_store);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_google_store)));
                        }else if (huaweiStore != null && getPackageManager().resolveActivity(huaweiStore, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            trackChipActivation("Activar chip huawei store - login lite", url_huawei_store);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url_huawei_store)));
                        }
                    }
                }
            }catch (Exception e){
                // Any exception, such as ActivityNotFoundException from startActivity, is printed
                // and the click ends there.
                e.printStackTrace();
            }
        });
    }

    /**
     * Añadir controles de navegación al escribir el número celular
     */
    private void setupInputListeners() {
        binding.inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Every change re-reads the whole trimmed text, not only the changed range. A
                // single character makes substring(0, 2) throw and a non-digit makes parseInt
                // throw. Both are caught, so the button state stays as it was.
                try {
                    int firstTwoDigits = 0;
                    int firstOneDigit = 0;
                    if (binding.inputPhone.getText().toString().trim().length() > 0) {

                        firstTwoDigits = Integer.parseInt(binding.inputPhone.getText().toString().trim().substring(0, 2));
                        firstOneDigit = Integer.parseInt(binding.inputPhone.getText().toString().trim().substring(0, 1));


                        // A leading 9 is checked before the 51 prefix, so input starting with 9 is
                        // capped at 9 characters and input starting with 51 at 11. For example,
                        // "987654321" and "51987654321" both enable continue.
                        if (firstOneDigit == 9) {
                            InputFilter[] filter = new InputFilter[1];
                            filter[0] = new InputFilter.LengthFilter(9);
                            // setFilters replaces all of the field's filters, so the cap is set
                            // again whenever a prefix branch runs.
                            binding.inputPhone.setFilters(filter);

                            if (binding.inputPhone.getText().length() == 9) {
                                binding.layoutPhone.setErrorEnabled(false);
                                binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberStyle);
                                binding.buttonContinue.setTextColor(MaskUtils.getColor(getApplicationContext(), R.color.colorWhite));
                                binding.buttonContinue.setBackgroundResource(R.drawable.rectangle_corner4_m);
                                binding.buttonContinue.setEnabled(true);
                            } else {
                                binding.layoutPhone.setErrorEnabled(false);
                                binding.layoutPhone.setErrorTextAppearance(R.style.SubTitleAccountNumberStyle);
                                binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberStyle);
                                binding.buttonContinue.setBackgroundResource(R.drawable.rectangle_corner_green4);
                                binding.buttonContinue.setEnabled(false);
                                binding.buttonContinue.setTextColor(MaskUtils.getColor(getApplicationContext(), R.color.colorGrey));
                                binding.textError.setVisibility(View.GONE);
                            }
                        }else if(firstTwoDigits == 51) {

                            InputFilter[] filter = new InputFilter[1];
                            filter[0] = new InputFilter.LengthFilter(11);
                            binding.inputPhone.setFilters(filter);

                            if (binding.inputPhone.getText().length() == 11) {

                                binding.layoutPhone.setErrorEnabled(false);
                                binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberStyle);

                                binding.buttonContinue.setEnabled(true);
                                binding.buttonContinue.setTextColor(MaskUtils.getColor(getApplicationContext(), R.color.colorWhite));

                                binding.buttonContinue.setBackgroundResource(R.drawable.rectangle_corner4_m);
                            } else {
                                binding.layoutPhone.setErrorEnabled(false);
                                binding.layoutPhone.setErrorTextAppearance(R.style.SubTitleAccountNumberStyle);
                                binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberStyle);

                                binding.buttonContinue.setTextColor(MaskUtils.getColor(getApplicationContext(), R.color.colorGrey));
                                binding.buttonContinue.setBackgroundResource(R.drawable.rectangle_corner_green4);
                                binding.buttonContinue.setEnabled(false);
                                binding.textError.setVisibility(View.GONE);
                            }
                        } else {
                            // Any other prefix, such as "12", sets no length cap here and keeps
                            // continue disabled.
                            binding.layoutPhone.setErrorEnabled(false);
                            binding.layoutPhone.setErrorTextAppearance(R.style.SubTitleAccountNumberStyle);
                            binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberStyle);
                            binding.buttonContinue.setBackgroundResource(R.drawable.rectangle_corner_green4);
                            binding.buttonContinue.setEnabled(false);
                            binding.textError.setVisibility(View.GONE);
                        }

                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    ex.getMessage();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The keyboard's Next action is turned into a click on the continue button, so submitting
        // from the keyboard takes the same path.
        binding.inputPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.buttonContinue.performClick();
                return true;
            }
            return false;

        });

        binding.textLoginCorreo.setOnClickListener(view -> {
            analytics.track(new AnalyticsEvent.AnalyticsEventBuilder()
                    .action("inicio_sesion_click")
                    .label("inicia sesion y disfrutalos")
                    .build());
            // Opens the e-mail login step without finishing this one, so pressing back returns to
            // number entry.
            Intent intent = new Intent(getBaseContext(), LoginCorreoPrimerPasoActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_enter, R.anim.left_out);
            dismissKeyboard();

        });
    }

    /**
     * Deshabilitar botón siguiente
     */
    private void disableContinueButton() {
        binding.buttonContinue.setEnabled(false);
    }

    private void attachPresenter() {
        presenter.attachView(this);
    }

    private void trackChipActivation(String title, String externalUrl){
        // logOperation takes positional arguments. The title and externalUrl must stay in these
        // slots, and every other text field is sent empty.
        sessionManager.logOperation("Operaci\u00f3n exitosa",
                "success",
                TransactionCatalog.Transaction.URLS_EXTERNAS.getCode(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                title,
                "",
                "",
                externalUrl,
                false,
                "",
                "",
                ""
        );
    }


    @Override
    public void onUserLoaded(Usuario usuario) {
        Intent intent = new Intent(this, LoginNumeroSegundoPasoActivity.class);
        // The loaded Usuario travels to the second step as the "usuario" extra, and this activity
        // stays on the back stack.
        intent.putExtra("usuario", usuario);
        startActivity(intent);
        overridePendingTransition(R.anim.right_enter, R.anim.left_out);
    }

    @Override
    public void onLoginError(String message) {
        // Callbacks can arrive after onDestroy. This check also protects the progressDialog
        // dismiss below, because onDestroy clears both fields.
        if (binding == null) return;

        // A presenter message of "2" selects the phone-format text. Any other message shows the
        // generic text, and whichever text is shown is logged as the failure message.
        if (message.equals("2")) {

            binding.textError.setText(R.string.formato_celular);
            binding.textError.setVisibility(View.VISIBLE);
            binding.layoutPhone.setErrorTextAppearance(R.style.SubTitleAccountNumberLongStyle);
            binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberLongStyle);
        } else {

            binding.textError.setText("Ocurri\u00f3 un inconveniente");
            binding.textError.setVisibility(View.VISIBLE);
            binding.layoutPhone.setErrorTextAppearance(R.style.SubTitleAccountNumberLongStyle);

            binding.layoutPhone.setHintTextAppearance(R.style.SubTitleAccountNumberLongStyle);
        }
        analytics.trackResult(new AnalyticsEvent.AnalyticsEventBuilder()
                .action("inicio_sesion")
                .status("failure")
                .message(binding.textError.getText().toString())
                .build());

        progressDialog.dismiss();
    }


    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onMessageDismissed(String message) {
        restartLogin();
    }

    public void accion_ingresar_numero(View v) {

        // The keyboard is closed before submitting. Any exception while tracking, trimming or
        // submitting dismisses the progress dialog, for example a 10-character input that
        // trimPhoneNumber cannot cut.
        dismissKeyboard();
        try {
            analytics.track(new AnalyticsEvent.AnalyticsEventBuilder()
                    .action("inicio_sesion_click")
                    .label("continuar")
                    .build());

            String numero = trimPhoneNumber(binding.inputPhone.getText().toString().trim());

            // The presenter receives the 9-digit form, without the 51 prefix.
            presenter.submitPhone(numero);
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void openWebView(String title, String message, String urlMarket, boolean isHardUpdate) {
        // Passes the update texts and the store URL to UpdateActivity. A hard update also finishes
        // this activity, so back cannot return to login.
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("mensaje_titulo", title);
        intent.putExtra("mensaje_detalle", message);
        intent.putExtra("url_market", urlMarket);
        intent.putExtra("is_hard_update", isHardUpdate);
        startActivity(intent);

        if(isHardUpdate){
            finish();
        }
    }

    @Override
    public void onLoginSuccess() {

        analytics.trackResult(new AnalyticsEvent.AnalyticsEventBuilder()
                .action("inicio_sesion")
                .status("success")
                .build());

        // On success, a new instance of this same activity is started and the current one is
        // finished.
        Intent intent = new Intent(this, LoginNumeroPrimerPasoActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideProgress() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    /**
     * Crear la vista
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=LoginNumeroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The click handlers installed below read context, so it is assigned before they are set
        // up.
        this.context = this;
        loadActivaChip();
        attachPresenter();
        progressDialog = new ProgressDialog(this);
        attachDialog(progressDialog);
        // Continue starts disabled. In the shown code, only the text watcher enables it, once a
        // full-length number is typed.
        disableContinueButton();

        setupInputListeners();

        // Only the presence of "fromPortability" matters, not its value, and it always sets the
        // presenter flag to false.
        if (getIntent().hasExtra("fromPortability")) {
            presenter.setFromPortability(false);
        }
        setupLayout();
        // The button title, button text and store link text are read from remote config each time
        // the activity is created.
        binding.textLoginButtonTitle.setText(analytics.getConfigValue(AnalyticsTracker.ConfigKey.LOGINBUTTONTITLE));
        binding.textLoginButtonText.setText(analytics.getConfigValue(AnalyticsTracker.ConfigKey.LOGINBUTTONTEXT));
        MaskUtils.setHtmlText(binding.textTiendaClaro, analytics.getConfigValue(AnalyticsTracker.ConfigKey.TIENDACLAROTEXT));
        binding.textTiendaClaro.setOnClickListener(view -> {
            analytics.track(new AnalyticsEvent.AnalyticsEventBuilder()
                    .action("inicio_sesion_click")
                    .label("tienda claro")
                    .build());
            String urlW = analytics.getConfigValue(AnalyticsTracker.ConfigKey.URLTIENDACLARO);
            // Logs the store visit as operation T0155, using the same positional layout as
            // trackChipActivation, and then opens urlW in a Custom Tab.
            sessionManager.logOperation("Operaci\u00f3n exitosa",
                    "success",
                    "T0155",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "Tienda Virtual",
                    "",
                    "",
                    urlW,
                    false,
                    "",
                    "",
                    ""
            );

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Slide animations are set both for entering the tab and for leaving it. Both calls
            // use context, which is this activity.
            builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(context, 2130772024,
                    2130772023);

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(urlW));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After these are cleared, presenter callbacks other than hideProgress and onLoginError
        // would hit null fields.
        presenter = null;
        hideProgress();
        progressDialog = null;
        binding=null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the second step or from a store app logs
        // another screen view.
        analytics.trackScreen("login lite");
    }

    @Override
    protected void injectDependencies(ActivityInjector activityInjector) {
        // The activity is bound to the injector before the graph is built, and inject then fills
        // presenter, analytics and sessionManager.
        activityInjector.bindActivity(this);
        DependencyGraph.builder()
                .activityInjector(activityInjector)
                .loginComponentModule(new LoginComponentModule(this))
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }
}
