/*
 * Shows the balance detail for one usage category (data, voice or SMS) of the current line, for
 * prepaid and postpaid users. onCreate inflates the binding, registers this activity as the
 * presenter's GigasView and binds views and navigation. cargarDetalleSaldos then reads the
 * presenter's PostPago or Prepago data to fill the balance lists, the remaining-balance texts, an
 * animated progress bar and optional cards for call records and consumption history. The category,
 * title and number provider sit in static fields that crearPantalla writes and every instance
 * reads. The gigas history panel is requested through selectSucursal and filled by showGigas or
 * showGigasError; back presses close an open sub-panel first, and child-screen results are passed
 * on to the caller.
 */
package com.quadevio.miclaro.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.UsageCategory;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import app.ui.adapter.BalanceItemAdapter;
import app.ui.adapter.BalanceSectionAdapter;
import app.ui.adapter.DataUsageAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.ButtonImagePanelBinding;
import app.binding.DetalleSaldoBinding;
import app.di.AppComponent2;
import app.di.AppComponent;
import app.endpoints.ApiEndpoints;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import provider.MsisdnProvider;
import view.GigasView;

import java.util.List;

/**
 * Acts as three listeners at once: the bottom navigation listener, the GigasView that receives the
 * gigas history result, and the DetailCallback handed to both balance adapters. Both the adapters
 * and the presenter therefore call back into this instance.
 */
public class DetalleSaldoActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener, GigasView, BalanceItemAdapter.DetailCallback {
    /**
     * Because it is static, the value outlives any one instance and is shared by all of them, so
     * crearPantalla must set it before the screen starts. If it is none of INTERNET, VOZ or SMS,
     * the category branches in cargarDetalleSaldos, mostrarCobertura and onResume all do nothing.
     */
    static UsageCategory tipoServicio; // Variable estática que indica el tipo de detalle que debe ser mostrado
    /**
     * Header text that inicializarVistas puts into tituloView. It is static and only crearPantalla
     * assigns it.
     */
    private static String titulo;
    /**
     * Supplies the number passed to the consumption-mode screen when the session is full. It is
     * static and only crearPantalla assigns it.
     */
    private static MsisdnProvider msisdnProvider;
    /**
     * Static, so a dialog created by mostrarLoginWeb stays referenced across instances. While it
     * is non-null, mostrarLoginWeb shows no new dialog.
     */
    public static LoginPromptDialog mensajeDialog;
    /**
     * Set to this in onCreate. It runs the transition after the consumption-mode screen is
     * launched.
     */
    Activity hostActivity;
    DetalleSaldoBinding binding;
    BottomNavigationView bottomNav;
    TextView tituloView, estadoView, subtituloView, detalleView;
    FrameLayout contenedorFrame;
    RecyclerView listaMegas, listaInternacional;
    ImageView iconoView;
    ProgressBar barraProgreso;
    LinearLayout bloqueLayout;
    TextView tituloSecundario;
    Button botonView;
    ImageView iconoSecundario;
    LinearLayout filaLayout;
    TextView valorTotal, etiquetaDetalle, valorRestante, valorIlimitado;
    LinearLayout bloqueRestante;
    TextView textoConsumido;
    LinearLayout bloqueDegradacion, bloqueDegradacionAlt, bloqueSinDatos;
    TextView textoDegradacion, textoDegradacionAlt;
    Dialog dialogoCobertura;
    Dialog dialogoFacturacion;
    boolean activo = true;
    /**
     * One result intent shared by ViewUtils.handleMenuItem and the coverage modal, which returns
     * it with result code 6.
     */
    Intent resultIntent = new Intent();
    LinearLayout navContainer;
    /**
     * Both presenter fields are filled in injectDependencies and must be set before onCreate calls
     * setGigasView. This one makes the history requests, the encryption and the transaction
     * records.
     */
    MainPresenter servicioSesion;
    /**
     * cargarDetalleSaldos sets it to INTERNET, VOZ or SMS, and it is compared without case against
     * each ServiciosIncluidos section name.
     */
    String tipoSeccion = "";
    /**
     * Supplies the refreshed user, the PostPago and Prepago balance data and the greeting text.
     */
    MainPresenter sesionManager;
    FirebaseManager analyticsTracker;
    /**
     * Context passed to ViewUtils.openWebView; set to this in onCreate.
     */
    Activity activityContext;
    /**
     * inicializarVistas replaces it with the presenter's refreshed user. If that method throws
     * before the assignment, this empty bean stays and the later isSesionFull and getTipoCliente
     * checks read it.
     */
    Usuario usuario = new Usuario(); // Bean que almacena datos de usuario

    // Metodo para notificar el evento click de acuerdo al tipo de servicio
    static void notificarSeccion(DetalleSaldoActivity activity, String seccion) {
        // Static bridge that lets the anonymous DebouncedClickListener reach the private click
        // logger through an explicit instance.
        activity.registrarClick(seccion);
    }

    /**
     * Retry action for the gigas history error panel. It returns to the loading state and asks the
     * presenter again for the selected branch.
     */
    private void reintentarCarga() {
        if (binding == null)
            return;
        // Shows only the loading layout. showGigas and showGigasError, the GigasView callbacks
        // registered in onCreate, are what switch it off again.
        binding.historialGigas.loadingLayout.setVisibility(View.VISIBLE);
        binding.historialGigas.contentLayout.setVisibility(View.GONE);
        binding.historialGigas.errorPanel.contentLayout.setVisibility(View.GONE);
        // Repeats the request that mostrarHistorialGigas makes, using the same static
        // ViewUtils.selectedSucursal.
        servicioSesion.selectSucursal(ViewUtils.selectedSucursal);
        if (usuario.isSesionFull()) {
            // Profile numbers are logged one-based: selectedSucursalIndex 0 is sent as "1". When
            // no branch is selected, both the profile number and the dashboard lines are empty
            // strings.
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_click")
                    .setElement("volver a intentar")
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setDashboardLines(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        } else {
            // Sessions that are not full log only the event, the element and the error detail,
            // with no profile fields.
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_click")
                    .setElement("volver a intentar")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        }
    }

    // Vincula las vistas de layout con sus objetos
    private void enlazarVistas() {
        // Looks up the plain views by id. The binding's own children are reached later through
        // binding directly.
        bottomNav = findViewById(R.id.bottom_nav);
        tituloView = findViewById(R.id.title_txt);
        estadoView = findViewById(R.id.state_txt);
        subtituloView = findViewById(R.id.status_txt);
        detalleView = findViewById(R.id.detail_txt);
        contenedorFrame = findViewById(R.id.container);
        listaMegas = findViewById(R.id.gigasRv);
        listaInternacional = findViewById(R.id.internationalRv);
        iconoView = findViewById(R.id.megaImg);
        barraProgreso = findViewById(R.id.megaProgress);
        bloqueLayout = findViewById(R.id.noMegasLy);
        tituloSecundario = findViewById(R.id.titleNoMegasTxt);
        botonView = findViewById(R.id.actionBtn);
        iconoSecundario = findViewById(R.id.megaMinImg);
        filaLayout = findViewById(R.id.dayPackageLy);
        valorTotal = findViewById(R.id.usageMegasTxt);
        etiquetaDetalle = findViewById(R.id.usageMinMegaTxt);
        valorRestante = findViewById(R.id.remainingBag);
        valorIlimitado = findViewById(R.id.remainingUnlimited);
        bloqueRestante = findViewById(R.id.remainingLy);
        textoConsumido = findViewById(R.id.remainingUnlimitedTxt);
        bloqueDegradacion = findViewById(R.id.speedLy); // Bloque de información de degradación del servicio
        bloqueDegradacionAlt = findViewById(R.id.speedLyAlt); // Bloque de degradación mostrado con la bandera de degradación activa
        bloqueSinDatos = findViewById(R.id.noMegaLy);
        textoDegradacion = findViewById(R.id.speedInfobtn);
        textoDegradacionAlt = findViewById(R.id.speedInfobtnALT);
        // Runs only after every field above is bound, because it reads tituloView, bottomNav and
        // contenedorFrame. It also replaces usuario, which the navigation setup on the next line
        // reads.
        inicializarVistas();
        //Determinamos tipos de usuario y ocultamos menus segun el caso.
        ViewUtils.configureNavigation(usuario.isSesionFull(), usuario.getTipoCliente(), bottomNav, this, servicioSesion.refreshUser().getSegmentoCliente());
        // Restores the tab held in the static ViewUtils.currentTab, so the navigation stays on the
        // same tab across screens.
        ViewUtils.selectTab(bottomNav, ViewUtils.currentTab, this);
    }

    // Metodo que recibe los parametros de la pantalla e inicializa variables.
    public static DetalleSaldoActivity crearPantalla(UsageCategory tipoDetalle, String tituloServicio, MsisdnProvider provider) {
        // Writes only the three static fields. Any instance created afterwards reads these values,
        // because statics are shared.
        tipoServicio = tipoDetalle;
        titulo = tituloServicio;
        msisdnProvider = provider;
        return new DetalleSaldoActivity();
    }

    private void registrarClick(String etiqueta) {
        //Log de evento al clickear sobre un item en detalle saldos
        String nombreEvento = tipoServicio == UsageCategory.VOZ ? "detalle_llamadas_click" : tipoServicio == UsageCategory.SMS ? "detalle_sms_click" : (tipoServicio == UsageCategory.INTERNET || tipoServicio != UsageCategory.MINYSMS) ? "detalle_megas_click" : "detalle_llamadas_click";
        // Checks a freshly refreshed user, not the usuario field. When the session is not full,
        // the dashboard lines carry the lower-cased client type, such as "prepago".
        if (sesionManager.refreshUser().isSesionFull()) {
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName(nombreEvento)
                    .setElement(etiqueta)
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setDashboardLines(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .build());
        } else {
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName(nombreEvento)
                    .setElement(etiqueta)
                    .setDashboardLines(sesionManager.refreshUser().getTipoCliente().toLowerCase())
                    .build());
        }
    }

    /**
     * Records error_consumo_gigas with ViewUtils.errorDetail. showGigasError calls it after the
     * error panel is visible.
     */
    private void registrarErrorGigas() {
        if (usuario.isSesionFull()) {
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_consumo_gigas")
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setDashboardLines(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        } else {
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("error_consumo_gigas")
                    .setErrorDetail(ViewUtils.errorDetail)
                    .build());
        }
    }

    // Método que aplica un formato al texto que contiene los números de acuerdo
    // con la posición de los guiones que deben ir previo y posterior a dicho número.
    private void mostrarTextoResaltado(String texto, TextView view) {
        // Pieces at odd indexes are the ones enclosed by hyphens. For example, "Navega a -5 GB-
        // luego" splits into "Navega a ", "5 GB" and " luego", and only "5 GB" is made bold. The
        // hyphens themselves are dropped from the result.
        String[] arrayDatos = texto.split("-");
        // String.split drops trailing empty pieces, so the array is empty only when the text is
        // made of hyphens alone. In that case the view keeps its text. Text without any hyphen
        // becomes a single plain piece.
        if (arrayDatos.length > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < arrayDatos.length; i++) {
                // Odd index means the piece sits after an odd number of hyphens, so each
                // open-close pair marks one bold run.
                if (i % 2 != 0) {
                    SpannableString spannableAmountDeg = new SpannableString(arrayDatos[i]);
                    spannableAmountDeg.setSpan(new StyleSpan(Typeface.BOLD), 0, arrayDatos[i].length(), 0);
                    builder.append(spannableAmountDeg);
                } else {
                    builder.append(arrayDatos[i]);
                }
            }
            view.setText(builder);
        }
    }

    /**
     * Sets up the call-record card from the Osiptel feature data for the user's segment. Prepaid
     * users get a card that opens a web page directly. Postpaid users get a card that opens an
     * options panel with up to two choices.
     */
    private void configurarRegistroLlamadas() {
        if (binding != null) {
            //Configurar Registro de llamadas
            if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                // The card is configured only when a key resolves for the user's segment.
                // Otherwise its visibility stays as the layout declares it.
                if (ViewUtils.hasValue(ViewUtils.resolveOsiptelKey(usuario.getSegmentoCliente(), analyticsTracker))) {
                    ClaroWebOsiptel osiptel = ViewUtils.getOsiptelInfo(usuario.getSegmentoCliente(), analyticsTracker);

                    // Requires the feature data, its prepaid block and a call register that is not
                    // flagged hidden before the card is made visible.
                    if (osiptel != null && osiptel.getPrepago() != null && !osiptel.getPrepago().getCallRegister().isIs_hidden()) {
                        binding.registroLlamadasCard.setVisibility(View.VISIBLE);
                        binding.registroLlamadasTitle.setText(osiptel.getPrepago().getCallRegister().getCard_title());

                        // Without a URL the card is still shown and titled, but it has no click
                        // action.
                        if (ViewUtils.hasValue(osiptel.getPrepago().getCallRegister().getUrl())) {
                            binding.registroLlamadasCard.setOnClickListener(v -> {
                                registrarClick("registro de llamadas");
                                if (usuario.isSesionFull()) {
                                    // Builds a pipe-separated list of key,value pairs, ending with
                                    // an empty coId. It encrypts the list with the key and salt
                                    // read from remote config. The msisdn comes from the
                                    // statically selected branch, so a branch must be selected in
                                    // a full session.
                                    String parameters = ViewUtils.encryptParams("userId," + usuario.getEmail() + "|canal,1|tipoDocumento," + usuario.getTipoDocumento() + "|numeroDocumento," + usuario.getNumDocumento() + "|opcionWeb,2|tipoProducto,1|msisdn," + ViewUtils.formatMsisdn(ViewUtils.selectedSucursal.getNumero()) + "|coId,", analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY), analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
                                    String hashKey = servicioSesion.getCredentials().getShoppingPortalKey();
                                    // Appends the encrypted parameters to the configured URL and
                                    // strips newlines. Only this stripped form is DES-encrypted
                                    // with the shopping portal key for the transaction record.
                                    String url = osiptel.getPrepago().getCallRegister().getUrl().concat(parameters).replaceAll("\\n", "");

                                    // If encryptDes throws, only a stack trace is printed. Neither
                                    // the transaction record nor the web view follows, because
                                    // both come after it inside the try.
                                    try {
                                        String encryptUrl = servicioSesion.encryptDes(url, hashKey);
                                        servicioSesion.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(), "", "", "", "", "", "", "1", "Detalle de llamadas", "", "", encryptUrl, false, "", "", "");
                                        ViewUtils.openWebView(activityContext, osiptel.getPrepago().getCallRegister().getUrl().concat(parameters), "Detalle de llamadas", "", true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Users whose session is not full are asked to log in through
                                    // the web-lite login dialog instead of opening the page.
                                    mostrarLoginWeb();
                                }
                            });
                        }
                    }
                }
            } else {
                // Postpaid and any other client type take this branch, using the postpaid block of
                // the same feature data.
                if (ViewUtils.hasValue(ViewUtils.resolveOsiptelKey(usuario.getSegmentoCliente(), analyticsTracker))) {
                    ClaroWebOsiptel osiptel = ViewUtils.getOsiptelInfo(usuario.getSegmentoCliente(), analyticsTracker);
                    if (osiptel != null && osiptel.getPostpago() != null && !osiptel.getPostpago().getCallRegister().isIs_hidden()) {
                        binding.registroLlamadasCard.setVisibility(View.VISIBLE);
                        binding.registroLlamadasTitle.setText(osiptel.getPostpago().getCallRegister().getCard_title());

                        // The card swaps the main content for the options panel. Each tap sets the
                        // option listeners again, replacing the earlier ones; onBackPressed swaps
                        // the panels back.
                        binding.registroLlamadasCard.setOnClickListener(v -> {
                            analyticsTracker.logScreenView("eleccion de registro de llamadas");
                            binding.opcionesLlamadasLayout.setVisibility(View.VISIBLE);
                            binding.contenidoLayout.setVisibility(View.GONE);
                            // The first option is wired only when the options list is not empty
                            // and its title has a value. A title without a URL is shown but does
                            // nothing when tapped.
                            if (!osiptel.getPostpago().getCallRegister().getOptions().isEmpty() && ViewUtils.hasValue(osiptel.getPostpago().getCallRegister().getOptions().get(0).getTitle())) {
                                binding.opcionUnoTitle.setText(osiptel.getPostpago().getCallRegister().getOptions().get(0).getTitle());
                                if (ViewUtils.hasValue(osiptel.getPostpago().getCallRegister().getOptions().get(0).getUrl())) {
                                    binding.opcionUnoCard.setOnClickListener(v1 -> {
                                        if (usuario.isSesionFull()) {
                                            // Uses the same parameter chain as the prepaid card,
                                            // with opcionWeb 2 and the first option's URL.
                                            String parameters = ViewUtils.encryptParams("userId," + usuario.getEmail() + "|canal,1|tipoDocumento," + usuario.getTipoDocumento() + "|numeroDocumento," + usuario.getNumDocumento() + "|opcionWeb,2|tipoProducto,1|msisdn," + ViewUtils.formatMsisdn(ViewUtils.selectedSucursal.getNumero()) + "|coId,", analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY), analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
                                            String hashKey = servicioSesion.getCredentials().getShoppingPortalKey();
                                            String url = osiptel.getPostpago().getCallRegister().getOptions().get(0).getUrl().concat(parameters).replaceAll("\\n", "");

                                            try {
                                                String encryptUrl = servicioSesion.encryptDes(url, hashKey);
                                                servicioSesion.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(), "", "", "", "", "", "", "1", "Detalle de llamadas", "", "", encryptUrl, false, "", "", "");
                                                ViewUtils.openWebView(activityContext, osiptel.getPostpago().getCallRegister().getOptions().get(0).getUrl().concat(parameters), "Detalle de llamadas", "", true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            mostrarLoginWeb();
                                        }
                                    });
                                }
                            }
                            // The second option needs at least two entries, and size() > 1 guards
                            // the get(1) calls.
                            if (osiptel.getPostpago().getCallRegister().getOptions().size() > 1 && ViewUtils.hasValue(osiptel.getPostpago().getCallRegister().getOptions().get(1).getTitle())) {
                                binding.opcionDosTitle.setText(osiptel.getPostpago().getCallRegister().getOptions().get(1).getTitle());
                                if (ViewUtils.hasValue(osiptel.getPostpago().getCallRegister().getOptions().get(1).getUrl())) {
                                    binding.opcionDosCard.setOnClickListener(v12 -> {
                                        if (usuario.isSesionFull()) {
                                            // Shows the detailed-billing modal with the second
                                            // option's URL and its modal_info title, body and
                                            // button text. The web page opens only from that
                                            // modal's button.
                                            mostrarFacturacion(osiptel.getPostpago().getCallRegister().getOptions().get(1).getUrl(), osiptel.getPostpago().getCallRegister().getOptions().get(1).getModal_info().getTitle(), osiptel.getPostpago().getCallRegister().getOptions().get(1).getModal_info().getBody(), osiptel.getPostpago().getCallRegister().getOptions().get(1).getModal_info().getButton_title());
                                        } else {
                                            mostrarLoginWeb();
                                        }
                                    });
                                }
                            }
                            // Gives the options panel a back control that goes through
                            // onBackPressed, which closes the panel before anything else.
                            binding.opcionesBackButton.setOnClickListener(v13 -> onBackPressed());
                        });
                    }
                }
            }
        }
    }

    //Muestra login WEB
    private void mostrarLoginWeb() {
        // Builds the arguments for a non-cancelable login prompt of type LOGIN_WEB_LITE, with the
        // standard login-web message and an empty section.
        getSupportFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putBoolean("withCallbacks", false);
        arguments.putString("section", "");
        arguments.putString("message", getResources().getString(R.string.login_web_dialog_msg));
        arguments.putString("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());

        // Shows the prompt only when no dialog is held in the static field, which stops taps from
        // stacking copies.
        if (mensajeDialog == null) {
            mensajeDialog = LoginPromptDialog.newInstance();
            mensajeDialog.setArguments(arguments);
            mensajeDialog.setCancelable(false);
            mensajeDialog.show(getSupportFragmentManager(), "slideshow");
        }
    }

    // Método para mostrar el error definido de acuerdo con el ErrorService del usuario.
    private void mostrarErrorServicio() {
        // Takes the ErrorService from the refreshed user and lets ViewUtils fill the image, title
        // and body of the history error panel.
        if (binding != null) {
            ErrorService error = servicioSesion.refreshUser().getErrorService();
            ButtonImagePanelBinding errorElements = binding.historialGigas.errorPanel;
            ViewUtils.showError(this, error, errorElements.imageView, errorElements.titleText, errorElements.bodyText);
        }
    }

    /**
     * Opens the gigas history panel over the hidden main content, starts it in the loading state
     * and requests data for the selected branch. onBackPressed closes it again.
     */
    private void mostrarHistorialGigas() {
        if (binding == null) return;
        binding.historialGigas.containerLayout.setVisibility(View.VISIBLE);
        binding.historialGigas.contentLayout.setVisibility(View.GONE);
        binding.historialGigas.loadingLayout.setVisibility(View.VISIBLE);
        binding.contenidoLayout.setVisibility(View.GONE);
        servicioSesion.selectSucursal(ViewUtils.selectedSucursal);
        analyticsTracker.logScreenView("historia de consumo de gigas");
    }

    /**
     * Builds the postpaid consumption-history section from the Osiptel feature data.
     * cargarDetalleSaldos calls it only for clients that are not prepaid.
     */
    private void configurarHistorialConsumo() {
        if (binding != null) {
            //Configurar Historial de consumo
            if (ViewUtils.hasValue(ViewUtils.resolveOsiptelKey(usuario.getSegmentoCliente(), analyticsTracker))) {
                ClaroWebOsiptel osiptel = ViewUtils.getOsiptelInfo(usuario.getSegmentoCliente(), analyticsTracker);
                if (osiptel != null && osiptel.getPostpago().getConsumptionHistory() != null && !osiptel.getPostpago().getConsumptionHistory().isIs_hidden()) {
                    binding.historialConsumoLayout.setVisibility(View.VISIBLE);

                    binding.historialConsumoTitle.setText(osiptel.getPostpago().getConsumptionHistory().getTitle());

                    // A hidden purchases card is removed from the layout. Otherwise it gets its
                    // title and description, and its click action comes from inicializarVistas.
                    if (osiptel.getPostpago().getConsumptionHistory().getPurchasesCard().isIs_hidden()) {
                        binding.historialComprasCard.setVisibility(View.GONE);
                    } else {
                        binding.historialComprasTitle.setText(osiptel.getPostpago().getConsumptionHistory().getPurchasesCard().getCard_title());
                        binding.historialComprasDescription.setText(osiptel.getPostpago().getConsumptionHistory().getPurchasesCard().getCard_description());
                    }

                    // The gigas consumption card appears only on the data detail and only when it
                    // is not flagged hidden.
                    if (tipoServicio == UsageCategory.INTERNET && !osiptel.getPostpago().getConsumptionHistory().getConsumptionCard().isIs_hidden()) {
                        binding.consumoGigasCard.setVisibility(View.VISIBLE);
                        binding.consumoGigasTitle.setText(osiptel.getPostpago().getConsumptionHistory().getConsumptionCard().getCard_title());
                        binding.consumoGigasDescription.setText(osiptel.getPostpago().getConsumptionHistory().getConsumptionCard().getCard_description());

                        binding.consumoGigasCard.setOnClickListener(v -> {
                            registrarClick("consumo de gigas");
                            mostrarHistorialGigas();
                        });
                        // These listeners are set only together with the consumption card, since
                        // the history panel can be reached only from that card.
                        binding.historialGigas.backButton.setOnClickListener(v -> onBackPressed());
                        // The error panel's action button retries the history request.
                        binding.historialGigas.errorPanel.actionButton.setOnClickListener(v1 -> reintentarCarga());
                    }
                }
            }
        }
    }

    // Método que ejecuta el clic pendiente marcado en ViewUtils
    private void procesarClickPendiente() {
        // Replays a pending navigation that another screen marked in ViewUtils flags. It must run
        // after the card listeners exist, which is why cargarDetalleSaldos calls it last.
        if (binding == null)
            return;
        // Delays the click by 250 ms on the current thread's looper so that the layout work just
        // done is posted first.
        new Handler().postDelayed(() -> {
            // Checks binding again because the activity may be destroyed during the delay, and
            // onDestroy sets binding to null.
            if (binding == null)
                return;
            // Handles at most one flag per call, in a fixed priority: gigas consumption, then
            // purchase history, then call records. Each flag is cleared even when its card has no
            // listener.
            if (ViewUtils.openConsumoGigas) {
                binding.consumoGigasCard.performClick();
                ViewUtils.openConsumoGigas = false;
            } else if (ViewUtils.openHistorialCompras) {
                binding.historialComprasCard.performClick();
                ViewUtils.openHistorialCompras = false;
            } else if (ViewUtils.openRegistroLlamadas) {
                binding.registroLlamadasCard.performClick();
                ViewUtils.openRegistroLlamadas = false;
            }
        }, 250L);
    }

    /**
     * Leaves menu handling to ViewUtils, passing the shared result intent and a refreshed user.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return ViewUtils.handleMenuItem(item, resultIntent, servicioSesion.refreshUser(), this);
    }

    /**
     * The header back button follows the same layered back logic as the system back key.
     */
    public void configurarBotonAtras() {
        if (binding == null)
            return;
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    // Método que carga la información de los saldos asignados el plan de usuario tanto post como prepago.
    public void cargarDetalleSaldos() {
        // Returns early when injection has not set the presenter or after onDestroy has cleared
        // the binding.
        if (sesionManager == null || binding == null)
            return;
        // This local variable hides the usuario field for the rest of the method. Only the
        // international adapter reads the field, through this.usuario.
        Usuario usuario = sesionManager.refreshUser();
        PostPago postpago = sesionManager.getPostPago();
        Prepago prepago = sesionManager.getPrepago();

        PostPago.ListaDetalleSaldos listaDetalleSaldos;
        List<PostPago.DetallePaquetes> detallePaquetes = null;
        // Prepaid users have no total or detail label, so those views are hidden. Package details
        // are read only for postpaid users and stay null for prepaid.
        if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
            listaDetalleSaldos = prepago.getConsumosPrepago().getListaDetalleSaldos();
            etiquetaDetalle.setVisibility(View.GONE);
            valorTotal.setVisibility(View.GONE);
        } else {
            listaDetalleSaldos = postpago.getConsumosPostpago().getListaDetalleSaldos();
            detallePaquetes = postpago.getDetallePaquetes();
            etiquetaDetalle.setVisibility(View.VISIBLE);
            valorTotal.setVisibility(View.VISIBLE);
        }

        // Everything up to the pending-click call needs the balance list. When it is null, the
        // views keep their layout defaults.
        if (listaDetalleSaldos != null) {
            listaMegas.setLayoutManager(new LinearLayoutManager(this));
            listaMegas.setHasFixedSize(true);

            // The combined minutes-and-SMS slot is always passed as null to the main list. Only
            // the international list receives a MinYSMS section.
            List<PostPago.SeccionDetalleSaldo> seccionDetalleMegas = null, seccionDetalleMinutos = null, seccionDetalleSms = null, seccionDetalleMixMinSMS = null;
            if (listaDetalleSaldos.getDetalleMegas() != null) {
                seccionDetalleMegas = listaDetalleSaldos.getDetalleMegas().getSeccionDetalleSaldo();
            }
            if (listaDetalleSaldos.getDetalleMinutos() != null) {
                seccionDetalleMinutos = listaDetalleSaldos.getDetalleMinutos().getSeccionDetalleSaldo();
            }
            if (listaDetalleSaldos.getDetalleSms() != null) {
                seccionDetalleSms = listaDetalleSaldos.getDetalleSms().getSeccionDetalleSaldo();
            }

            // Lista de detalle de saldos
            BalanceSectionAdapter adapter = new BalanceSectionAdapter(seccionDetalleMegas, seccionDetalleMinutos, seccionDetalleSms, seccionDetalleMixMinSMS, tipoServicio, usuario.getTipoCliente(), detallePaquetes);
            // Registering this as listener is how the adapter's DetailCallback reaches
            // onDetailClosed.
            adapter.setContext(this);
            adapter.setListener(this);
            listaMegas.setAdapter(adapter);

            // The international lists are collected for all four groups. Each category branch
            // below attaches this adapter only when its own group has international entries.
            List<PostPago.SeccionDetalleSaldo> internacionalMegas = null, internacionalMinutos = null, internacionalSms = null, internacionalMixMinSMS = null;
            if (listaDetalleSaldos.getDetalleMegas() != null) {
                internacionalMegas = listaDetalleSaldos.getDetalleMegas().getSeccionInternacional();
            }
            if (listaDetalleSaldos.getDetalleMinutos() != null) {
                internacionalMinutos = listaDetalleSaldos.getDetalleMinutos().getSeccionInternacional();
            }
            if (listaDetalleSaldos.getDetalleSms() != null) {
                internacionalSms = listaDetalleSaldos.getDetalleSms().getSeccionInternacional();
            }
            if (listaDetalleSaldos.getDetalleMinYSMS() != null) {
                internacionalMixMinSMS = listaDetalleSaldos.getDetalleMinYSMS().getSeccionInternacional();
            }

            // Reads the client type from the usuario field rather than from the local refreshed
            // copy used by the main adapter.
            BalanceSectionAdapter internationalAdapter = new BalanceSectionAdapter(internacionalMegas, internacionalMinutos, internacionalSms, internacionalMixMinSMS, tipoServicio, this.usuario.getTipoCliente(), detallePaquetes);
            internationalAdapter.setContext(this);
            internationalAdapter.setListener(this);

            // Default progress drawable, used if none of the category branches below replaces it.
            Drawable progressDrawable = ViewUtils.getDrawableRes(this, R.drawable.progressbarstates);
            String servicio = "";
            String planName = ""; //texto mostrado cuando el servicio es ilimitado

            // Servicio internet
            if (tipoServicio == UsageCategory.INTERNET) {
                // Each branch sets the screen-view name, the icon, the title colour, the progress
                // drawable, the label used to match the balance summary, and the text shown for an
                // unlimited plan.
                analyticsTracker.logScreenView("detalle megas");
                iconoView.setImageDrawable(ViewUtils.getDrawableRes(this, R.drawable.ic_megas));
                tituloView.setTextColor(ViewUtils.getColorRes(this, R.color.color_claro_green));
                progressDrawable = ViewUtils.getDrawableRes(this, R.drawable.progressbarstates);
                servicio = "DATOS";
                tipoSeccion = "INTERNET";

                // The campaign block shows only for prepaid users whose rate detail has no error
                // flag and at least one text. The first text becomes the title, and the second
                // becomes the message, or the message is hidden if there is no second text.
                if (usuario.getTipoCliente().equalsIgnoreCase("PREPAGO") && !prepago.getDetalleTarifaLinea().getFlagError() && !prepago.getDetalleTarifaLinea().getTextos().isEmpty()) {
                    // The visibility comes from the detalle_gigas feature setting, so even a valid
                    // campaign can stay hidden.
                    binding.campaniaLayout.setVisibility(ViewUtils.featureVisibility("detalle_gigas", analyticsTracker));
                    binding.campaniaDivider.setVisibility(ViewUtils.featureVisibility("detalle_gigas", analyticsTracker));
                    binding.campaniaTitle.setText(prepago.getDetalleTarifaLinea().getTextos().get(0));
                    ViewUtils.setTextOrHide(binding.campaniaMessage, prepago.getDetalleTarifaLinea().getTextos().size() > 1 ? prepago.getDetalleTarifaLinea().getTextos().get(1) : "");
                }

                // The international list is attached only when the data group has a non-empty
                // international section. Otherwise its whole block is removed.
                if (listaDetalleSaldos.getDetalleMegas() != null && listaDetalleSaldos.getDetalleMegas().getSeccionInternacional() != null && !listaDetalleSaldos.getDetalleMegas().getSeccionInternacional().isEmpty()) {
                    listaInternacional.setLayoutManager(new LinearLayoutManager(this));
                    listaInternacional.setHasFixedSize(true);
                    listaInternacional.setAdapter(internationalAdapter);
                } else {
                    binding.internacionalLayout.setVisibility(View.GONE);
                }

                binding.adicionalLayout.setVisibility(View.GONE);
                // Shown instead of amounts when the matching summary entry is flagged unlimited.
                planName = "Gigas Ilimitados";

            } else if (tipoServicio == UsageCategory.VOZ) {
                analyticsTracker.logScreenView("detalle llamadas");
                iconoView.setImageDrawable(ViewUtils.getDrawableRes(this, R.drawable.ic_llamada));
                tituloView.setTextColor(ViewUtils.getColorRes(this, R.color.claroMinutos));
                progressDrawable = ViewUtils.getDrawableRes(this, R.drawable.progressbarminutes);
                servicio = "VOZ";
                tipoSeccion = "VOZ";

                // Same international rule as for data, applied to the minutes group.
                if (listaDetalleSaldos.getDetalleMinutos() != null && listaDetalleSaldos.getDetalleMinutos().getSeccionInternacional() != null && !listaDetalleSaldos.getDetalleMinutos().getSeccionInternacional().isEmpty()) {
                    listaInternacional.setLayoutManager(new LinearLayoutManager(this));
                    listaInternacional.setHasFixedSize(true);
                    listaInternacional.setAdapter(internationalAdapter);
                } else {
                    // Unlike the data branch, having no international minutes also hides the
                    // no-data block and the progress bar.
                    binding.internacionalLayout.setVisibility(View.GONE);
                    bloqueSinDatos.setVisibility(View.GONE);
                    barraProgreso.setVisibility(View.GONE);
                }
                binding.adicionalLayout.setVisibility(View.GONE);
                // Call records are offered only on the voice detail.
                configurarRegistroLlamadas();
                planName = "Minutos Ilimitados";
            } else if (tipoServicio == UsageCategory.SMS) {
                analyticsTracker.logScreenView("detalle sms");
                iconoView.setImageDrawable(ViewUtils.getDrawableRes(this, R.drawable.ic_sms));
                tituloView.setTextColor(ViewUtils.getColorRes(this, R.color.claroSMS));
                progressDrawable = ViewUtils.getDrawableRes(this, R.drawable.progressbarsms);
                servicio = "SMS";
                tipoSeccion = "SMS";

                // Same international rule, applied to the SMS group; without an international
                // section, the no-data block and the progress bar are hidden too.
                if (listaDetalleSaldos.getDetalleSms() != null && listaDetalleSaldos.getDetalleSms().getSeccionInternacional() != null && !listaDetalleSaldos.getDetalleSms().getSeccionInternacional().isEmpty()) {
                    listaInternacional.setLayoutManager(new LinearLayoutManager(this));
                    listaInternacional.setHasFixedSize(true);
                    listaInternacional.setAdapter(internationalAdapter);
                } else {
                    binding.internacionalLayout.setVisibility(View.GONE);
                    bloqueSinDatos.setVisibility(View.GONE);
                    barraProgreso.setVisibility(View.GONE);
                }
                binding.adicionalLayout.setVisibility(View.GONE);
                planName = "SMS Ilimitados";
            }

            // Sección de uso de servicio
            String totalSaldo = "";
            // These defaults hold when no summary entry matches: empty texts, 0 percent, and not
            // unlimited.
            String disponibleSaldo = "";
            String consumoSaldo = "";
            float porcentaje = 0;
            boolean unlimited = false; //Ilimitados
            // Only postpaid summaries carry this configuration-error flag, so it stays false for
            // prepaid users.
            boolean unlimitedPreference = false; // Bandera de error de configuración de los ilimitados
            List<?> listaServiciosIncluidos;

            if (!usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                // Scans every active postpaid bag and keeps the values of the last one whose
                // service equals the category label, compared without case. For example, "Datos"
                // matches "DATOS".
                for (int i = 0; i < postpago.getConsumosPostpago().getResumenBolsaActiva().size(); i++) {
                    if (postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getServicio().toUpperCase().equalsIgnoreCase(servicio)) {
                        // Each text joins a value and its unit with a space; for example, 2.5 and
                        // GB give "2.5 GB".
                        consumoSaldo = postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getConsumido().getValor() + " " + postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getConsumido().getUnidad();
                        disponibleSaldo = postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getDisponible().getValor() + " " + postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getDisponible().getUnidad();
                        totalSaldo = postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getTotal().getValor() + " " + postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getSaldos().getTotal().getUnidad();
                        porcentaje = (float) postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getPorcentajeDisponible();
                        unlimited = postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).getFlagIlimitado();
                        unlimitedPreference = postpago.getConsumosPostpago().getResumenBolsaActiva().get(i).isFlagErrorConfiguracion();
                    }
                }
            } else {
                // Same scan over the prepaid active packages, also keeping the last match.
                for (int i = 0; i < prepago.getConsumosPrepago().getResumenPaqueteActivo().size(); i++) {
                    if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getServicio().toUpperCase().equalsIgnoreCase(servicio)) {
                        consumoSaldo = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getConsumido().getValor() + " " + prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getConsumido().getUnidad();
                        disponibleSaldo = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getValor() + " " + prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getUnidad();
                        totalSaldo = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getTotal().getValor() + " " + prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getTotal().getUnidad();
                        porcentaje = (float) prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getPorcentajeDisponible();
                        unlimited = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).isFlagIlimitado();
                        // en el caso prepago, no tenemos banderitas que nos indiquen esto
                    }
                }
            }

            // Se muestra el saldo total, es acuerdo si es postpago o prepago
            if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                // A prepaid unlimited plan replaces the remaining amounts with the plan text, such
                // as "Gigas Ilimitados", under the heading "Tienes".
                if (unlimited) {
                    valorIlimitado.setVisibility(View.VISIBLE);
                    valorIlimitado.setText(planName);
                    bloqueRestante.setVisibility(View.GONE);
                    estadoView.setText("Tienes");
                } else {
                    // Shows "Te quedan" with the remaining amount and the total, although the
                    // total view was hidden for prepaid users above.
                    valorRestante.setText(disponibleSaldo);
                    valorTotal.setText(totalSaldo);
                    bloqueRestante.setVisibility(View.VISIBLE);
                    valorIlimitado.setVisibility(View.GONE);
                    estadoView.setText("Te quedan");
                }
            } else {
                // Postpaid unlimited plans show what has been consumed, for example "3 GB de
                // ilimitados", under "Has consumido".
                if (unlimited) {
                    estadoView.setText("Has consumido"); // En ilimitados se muestra "Has consumido"
                    bloqueRestante.setVisibility(View.GONE);
                    textoConsumido.setVisibility(View.VISIBLE);
                    // When the unlimited configuration-error flag is set, the screen falls back to
                    // "Te quedan" and the plan text instead of the consumed amount.
                    if (unlimitedPreference) { // Error de configuración del ilimitado
                        estadoView.setText("Te quedan");
                        textoConsumido.setText(planName);
                    } else {
                        textoConsumido.setText(consumoSaldo + " de ilimitados");
                    }

                    // Speed-reduction information appears only for unlimited data plans whose
                    // configuration is valid. In every other case both blocks are hidden.
                    if (tipoServicio == UsageCategory.INTERNET && !unlimitedPreference) {
                        // Sección de velocidad de gigas
                        String limiteDegradacion = postpago.getConsumosPostpago().getDegradacion().getLimite() + " " + postpago.getConsumosPostpago().getDegradacion().getUnidad();
                        // An empty or null unit hides both reduction blocks, whatever the limit
                        // value is.
                        if (postpago.getConsumosPostpago().getDegradacion().getUnidad() == null || postpago.getConsumosPostpago().getDegradacion().getUnidad().isEmpty()) {
                            bloqueDegradacion.setVisibility(View.GONE);
                            bloqueDegradacionAlt.setVisibility(View.GONE);
                        } else {
                            // The degradation flag selects the alternate block; otherwise the
                            // regular block shows.
                            if (postpago.getConsumosPostpago().getDegradacion().isFlag()) {
                                bloqueDegradacionAlt.setVisibility(View.VISIBLE);
                                bloqueDegradacion.setVisibility(View.GONE);
                                // Replaces each "saldo" in the block's current text with the limit
                                // and unit, so limit 10 with unit GB gives "10 GB". The text can
                                // then carry hyphen markers for bolding.
                                mostrarTextoResaltado(textoDegradacionAlt.getText().toString().replaceAll("saldo", limiteDegradacion), textoDegradacionAlt);
                            } else {
                                bloqueDegradacion.setVisibility(View.VISIBLE);
                                bloqueDegradacionAlt.setVisibility(View.GONE);
                                mostrarTextoResaltado(textoDegradacion.getText().toString().replaceAll("saldo", limiteDegradacion), textoDegradacion);
                            }
                        }
                    } else {
                        bloqueDegradacion.setVisibility(View.GONE);
                        bloqueDegradacionAlt.setVisibility(View.GONE);
                    }
                } else {
                    // Postpaid plans that are not unlimited show the remaining amount and the
                    // total under "Te quedan".
                    estadoView.setText("Te quedan");
                    bloqueRestante.setVisibility(View.VISIBLE);
                    textoConsumido.setVisibility(View.GONE);
                    valorRestante.setText(disponibleSaldo);
                    valorTotal.setText(totalSaldo);
                }
            }

            int progressPercentage;
            // Unlimited plans fill the bar completely, whatever percentage was reported.
            if (unlimited) {
                progressPercentage = 100;
            } else {
                // Zero stays 0, and any other value below 1, negatives included, becomes 1 so that
                // a small balance still shows a sliver. Larger values are truncated: 0.4 gives 1
                // and 57.8 gives 57.
                progressPercentage = porcentaje == 0 ? 0 : porcentaje < 1 ? 1 : (int) porcentaje;
            }
            // Animates from 0 to the computed value over 400 ms, on a scale of 0 to 100.
            Animation progressAnimation = new ProgressAnimation(barraProgreso, 0, progressPercentage);
            progressAnimation.setDuration(400L);
            barraProgreso.startAnimation(progressAnimation);
            barraProgreso.setMax(100);
            barraProgreso.setProgressDrawable(progressDrawable);

            // Servicios incluidos de la sección actual
            if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                // Holds the included-services list for the current section. It is used only to
                // decide whether the voice screen shows the included-services block.
                listaServiciosIncluidos = null;
                // Recorremos una lista que contiene los tipos de servicios, identificamos el tipo por su sección.
                if (prepago.getConsumosPrepago().getListaServiciosIncluidos() != null) {
                    // Prepaid uses the first section whose name matches and stops there. If that
                    // section's list is empty, the result stays null.
                    for (PostPago.ServiciosIncluidos servicioIncluido : prepago.getConsumosPrepago().getListaServiciosIncluidos()) {
                        if (servicioIncluido.getSeccion().equalsIgnoreCase(tipoSeccion)) {
                            if (!servicioIncluido.getServicio().isEmpty()) {
                                // Obtenemos la lista de servicios de la sección
                                listaServiciosIncluidos = servicioIncluido.getServicio();
                            }
                            break;
                        }
                    }
                }
            } else {
                listaServiciosIncluidos = null;
                // En postpago se toma la última sección coincidente que tenga servicios.
                if (postpago.getConsumosPostpago().getServiciosIncluidos() != null) {
                    // Postpaid scans every section, so the last matching section with a non-empty
                    // list wins.
                    for (PostPago.ServiciosIncluidos servicioIncluido : postpago.getConsumosPostpago().getServiciosIncluidos()) {
                        if (servicioIncluido.getSeccion().equalsIgnoreCase(tipoSeccion)) {
                            // Obtenemos la lista de servicios de la sección
                            if (!servicioIncluido.getServicio().isEmpty()) {
                                listaServiciosIncluidos = servicioIncluido.getServicio();
                            }
                        }
                    }
                }
            }

            // The included-services block appears only on the voice detail, and only when the
            // chosen list has entries.
            if (tipoServicio == UsageCategory.VOZ) {
                if (listaServiciosIncluidos != null) {
                    if (!listaServiciosIncluidos.isEmpty()) {
                        binding.serviciosIncluidosLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.serviciosIncluidosLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.serviciosIncluidosLayout.setVisibility(View.GONE);
                }
            } else {
                binding.serviciosIncluidosLayout.setVisibility(View.GONE);
            }


            if (!usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
                // The consumption-history section exists only for clients that are not prepaid.
                configurarHistorialConsumo();
            }
        }

        // Lógica para agotados
        if (listaDetalleSaldos != null) {
            // Counts as exhausted only when all three groups exist and each main section is empty.
            // A missing group skips this logic.
            if (listaDetalleSaldos.getDetalleMegas() != null && listaDetalleSaldos.getDetalleMegas().getSeccionDetalleSaldo().isEmpty() && listaDetalleSaldos.getDetalleMinutos() != null && listaDetalleSaldos.getDetalleMinutos().getSeccionDetalleSaldo().isEmpty() && listaDetalleSaldos.getDetalleSms() != null && listaDetalleSaldos.getDetalleSms().getSeccionDetalleSaldo().isEmpty()) {
                bloqueSinDatos.setVisibility(View.GONE);

                if (tipoServicio == UsageCategory.INTERNET) {
                    valorRestante.setVisibility(View.VISIBLE);
                    // On the data detail, an exhausted balance shows "0 MB" as the remaining
                    // amount.
                    valorRestante.setText("0 MB");
                }
                // Starts a second animation to 0 with the failed drawable, taking over from the
                // animation started above.
                Animation progressAnimation = new ProgressAnimation(barraProgreso, 0, 0);
                progressAnimation.setDuration(400L);
                barraProgreso.startAnimation(progressAnimation);
                barraProgreso.setMax(100);
                barraProgreso.setProgressDrawable(ViewUtils.getDrawableRes(this, R.drawable.progressbarmegasfailed));
            }
        }
        // Runs after every card listener has been set, so a pending click finds its action.
        procesarClickPendiente();
    }

    /**
     * Loads the user, builds the navigation container, sets the title and creates both dialogs. It
     * also wires the coverage, overlay, purchase-history and consumption-mode actions. Any
     * NullPointerException along the way only prints a stack trace, which leaves the steps after
     * the failing one undone.
     */
    public void inicializarVistas() {
        try {
            // Replaces the default bean with the presenter's current user, which later steps and
            // enlazarVistas then read.
            usuario = sesionManager.refreshUser();
            // Menu
            navContainer = ViewUtils.buildNavContainer(servicioSesion.refreshUser(), bottomNav, contenedorFrame, navContainer, this);
            // Navigation item taps come back to onNavigationItemSelected.
            bottomNav.setOnItemSelectedListener(this);
            ((RelativeLayout) navContainer.getChildAt(0)).setVisibility(View.VISIBLE);

            tituloView.setText(titulo);
            // The dialogs are created once here and reused each time mostrarCobertura or
            // mostrarFacturacion runs.
            dialogoCobertura = new Dialog(this);
            dialogoFacturacion = new Dialog(this);
            binding.coberturaButton.setOnClickListener(v -> {
                registrarClick("cobertura internacional");
                mostrarCobertura();
            });
            // The empty listener stops taps from passing through the overlay to the views under
            // it.
            binding.overlayLayout.setOnClickListener(v -> {
                // Consume el clic sin realizar ninguna acción
            });

            // DebouncedClickListener routes taps to onSafeClick; procesarClickPendiente also
            // triggers this card through performClick.
            binding.historialComprasCard.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    analyticsTracker.logScreenView("historial de compras");
                    notificarSeccion(DetalleSaldoActivity.this, "historial de compras y recargas");
                    Intent historialComprasIntent = new Intent(DetalleSaldoActivity.this, HistorialComprasActivity.class);
                    // Launches purchase history with request code 1. onActivityResult decides only
                    // by result code, so the request code plays no part there.
                    startActivityForResult(historialComprasIntent, 1);//~> Invoke HistorialComprasActivity
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });

            configurarModoConsumo();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The consumption-mode button opens its screen with mode 2 and request code 100, and the
     * transition runs on hostActivity.
     */
    public void configurarModoConsumo() {
        if (binding == null) return;
        binding.modoConsumoButton.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseContext(), ModoConsumoActivity.class);
            intent.putExtra("isSesionFull", sesionManager.refreshUser().isSesionFull());
            intent.putExtra("modoConsumo", 2);
            // A full session takes the number from the static msisdnProvider, so crearPantalla
            // must have supplied one. Otherwise the user's own msisdn is used.
            intent.putExtra("numero", sesionManager.refreshUser().isSesionFull() ? msisdnProvider.getMsisdn() : sesionManager.refreshUser().getMsisdn());
            startActivityForResult(intent, 100);//~> Invoke ModoConsumoActivity
            hostActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        });
    }

    // Muestra el modal de cobertura
    public void mostrarCobertura() {
        // Sets the content view on each call, so the buttons found below are fresh views that need
        // their listeners again.
        dialogoCobertura.setContentView(R.layout.modal_coverage);
        dialogoCobertura.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogoCobertura.getWindow().getAttributes();
        dialogoCobertura.getWindow().setAttributes(params);
        dialogoCobertura.show();
        Button actionButton = dialogoCobertura.findViewById(R.id.bt_btn_coverage);
        actionButton.setOnClickListener(v -> {
            // The action button closes this screen with result code 6 and the shared result
            // intent, leaving the caller to act on that code.
            setResult(6, resultIntent);
            finish(); //~> Close activity
        });
        Button coverageButton = dialogoCobertura.findViewById(R.id.bt_coverage);
        coverageButton.setOnClickListener(v -> dialogoCobertura.dismiss()); //~> Close dialog

        TextView coverageMsg = dialogoCobertura.findViewById(R.id.coverageMsg);
        // Chooses the coverage message by category. Other categories keep the layout's default
        // text.
        if (tipoServicio == UsageCategory.VOZ) {
            coverageMsg.setText(R.string.masInfoCobertura_lbl_minutos);
        } else if (tipoServicio == UsageCategory.SMS) {
            coverageMsg.setText(R.string.masInfoCobertura_lbl_sms);
        } else if (tipoServicio == UsageCategory.INTERNET) {
            coverageMsg.setText(R.string.masInfoCobertura_lbl_internet);
        }
    }

    /**
     * GigasView callback for a failed history request. It shows only the error panel, fills it
     * from the user's ErrorService and logs the error.
     */
    @Override
    public void showGigasError() {
        if (binding == null) return;
        binding.historialGigas.loadingLayout.setVisibility(View.GONE);
        binding.historialGigas.contentLayout.setVisibility(View.GONE);
        binding.historialGigas.errorPanel.contentLayout.setVisibility(View.VISIBLE);
        binding.historialGigas.loadingLayout.setVisibility(View.GONE);
        mostrarErrorServicio();
        registrarErrorGigas();
    }

    /**
     * Adapter callback after a detail is closed. It records a successful transaction for the
     * coverage popup page, with the account written as document type and number joined by a
     * hyphen, for example "A-123".
     */
    @Override
    public void onDetailClosed() {
        if (servicioSesion != null) {
            servicioSesion.sendTransactionRequest("Operación exitosa",
                    "success",
                    ApiEndpoints.Endpoint.POPUP_COBERTURA.getCode(), //page
                    "",
                    " ", //description
                    sesionManager.refreshUser().getTipoDocumento() + "-" + sesionManager.refreshUser().getNumDocumento(), //account
                    "",
                    "",
                    "",
                    "1", // lineType
                    "",
                    "",
                    "",
                    "on-demand", // trxType
                    sesionManager.refreshUser().isSesionFull(),
                    "",
                    "",
                    "");
        }
    }

    /**
     * Shows the detailed-billing modal with the given title, message and button text. Its main
     * button builds the same encrypted parameters as the call-record web pages, but with opcionWeb
     * 1.
     */
    public void mostrarFacturacion(String url, String titleDetaillBillFeature, String messageDetaillBillFeature, String titleButtonDetaillBillFeature) {
        dialogoFacturacion.setContentView(R.layout.modal_create_detaill_bill);
        dialogoFacturacion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogoFacturacion.getWindow().getAttributes();
        dialogoFacturacion.getWindow().setAttributes(params);
        dialogoFacturacion.show();
        Button factButton = dialogoFacturacion.findViewById(R.id.bt_create);
        factButton.setOnClickListener(v -> {
            dialogoFacturacion.dismiss(); //~> Close dialog
            // Dismisses the modal before building the request. The msisdn comes from the selected
            // branch, so this path assumes a full session, as the only caller checks.
            String parameters = ViewUtils.encryptParams("userId," + usuario.getEmail() + "|canal,1|tipoDocumento," + usuario.getTipoDocumento() + "|numeroDocumento," + usuario.getNumDocumento() + "|opcionWeb,1|tipoProducto,1|msisdn," + ViewUtils.formatMsisdn(ViewUtils.selectedSucursal.getNumero()) + "|coId,", analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY), analyticsTracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
            String hashKey = servicioSesion.getCredentials().getShoppingPortalKey();
            String clearUrl = url.concat(parameters).replaceAll("\\n", "");
            try {
                // As in the call-record handlers, a failed encryption skips both the transaction
                // record and the web view.
                String encryptUrl = servicioSesion.encryptDes(clearUrl, hashKey);
                servicioSesion.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(), "", "", "", "", "", "", "1", "Suscripción a facturación detallada", "", "", encryptUrl, false, "", "", "");
                ViewUtils.openWebView(activityContext, url.concat(parameters), "Detalle de facturación mensual", "", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        Button coverageButton = dialogoFacturacion.findViewById(R.id.bt_detaill);
        coverageButton.setOnClickListener(v -> dialogoFacturacion.dismiss()); //~> Close dialog

        TextView titleModalMsg = dialogoFacturacion.findViewById(R.id.titleModalMsg);
        TextView coverageMsg = dialogoFacturacion.findViewById(R.id.coverageMsg);

        // The texts are set after show(), on the views inflated by setContentView above.
        titleModalMsg.setText(titleDetaillBillFeature);
        coverageMsg.setText(messageDetaillBillFeature);
        factButton.setText(titleButtonDetaillBillFeature);

    }

    /**
     * Maps child-screen results onto this screen's own result. Result codes that signal closing
     * are passed on and finish this screen; cancel, 6 and 9 keep it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches only on the result code, so results from purchase history and consumption mode
        // are handled the same way.
        switch (resultCode) {
            case Activity.RESULT_OK:
            case 2:
            case 3:
                // A request_code extra of 1000 passes the data through unchanged. Other data is
                // tagged with requestCode 100 first.
                if (data != null && data.getIntExtra("request_code", 0) == 1000) {
                    // RESULT_OK is converted to 1 before being passed on, so a child returning OK
                    // makes this screen return 1. Codes 2 and 3 pass through as they are.
                    setResult(Activity.RESULT_OK == resultCode ? 1 : resultCode, data);
                    finish();
                } else {
                    if (data != null) {
                        data.putExtra("requestCode", 100);
                    }
                    setResult(Activity.RESULT_OK == resultCode ? 1 : resultCode, data);
                    finish();
                }
                break;
            // A cancelled child leaves this screen open and its result untouched.
            case Activity.RESULT_CANCELED:
                break;
            // Codes 6 and 9 from a child are ignored, and this screen stays open.
            case 6:
            case 9:
                // no hacer nada;
                break;
            // Every other code, with its data, is passed on directly and closes this screen.
            default:
                setResult(resultCode, data);
                finish();
                break;
        }
    }

    /**
     * Records every back action, then closes the innermost open layer: first the call-record
     * options, then the gigas history, and only then the activity itself.
     */
    @Override
    public void onBackPressed() {
        analyticsTracker.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());

        // The options panel is checked before the history panel, so when both are visible one back
        // press closes only the options.
        if (binding.opcionesLlamadasLayout.getVisibility() == View.VISIBLE) {
            binding.opcionesLlamadasLayout.setVisibility(View.GONE);
            binding.contenidoLayout.setVisibility(View.VISIBLE);
        } else if (binding.historialGigas.containerLayout.getVisibility() == View.VISIBLE) {
            binding.historialGigas.containerLayout.setVisibility(View.GONE);
            binding.contenidoLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before enlazarVistas, since inicializarVistas and the callbacks
        // all go through it.
        binding = DetalleSaldoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        activityContext = this;
        // Registers this screen for showGigas and showGigasError, so servicioSesion must already
        // be injected when onCreate runs.
        servicioSesion.setGigasView(this);

        // Binds the views and navigation first, because cargarDetalleSaldos and the back-button
        // setup use the bound fields.
        this.enlazarVistas();
        configurarBotonAtras();

        // A failure while building the greeting or loading balances only prints a stack trace,
        // leaving the screen partly filled.
        try {
            binding.saludoText.setText(sesionManager.buildGreeting());
            cargarDetalleSaldos();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding is the signal checked by the delayed click, the history callbacks
        // and the other guarded methods, so none of them touch views after destruction.
        binding = null;
    }

    /**
     * Logs the screen view each time the screen comes to the foreground, named after its category.
     * Other categories log nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tipoServicio == UsageCategory.INTERNET) {
            analyticsTracker.logScreenView("detalle megas");
        } else if (tipoServicio == UsageCategory.VOZ) {
            analyticsTracker.logScreenView("detalle llamadas");
        } else if (tipoServicio == UsageCategory.SMS) {
            analyticsTracker.logScreenView("detalle sms");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects through the application component first, then through a second component built
        // on it with this activity and the repository bindings.
        appComponent.inject(this);
        AppComponent2.builder().appComponent(appComponent).activityHolder(new ActivityHolder(this)).repositoryBindings(new RepositoryBindings()).build().inject(this);
    }

    /**
     * GigasView callback for a successful history request. It switches the panel from loading to
     * content and fills the plan, the monthly list, the total, the average and an optional
     * message.
     */
    @Override
    public void showGigas(ResponseConsumoGigas response) {
        if (binding == null) return;
        binding.historialGigas.loadingLayout.setVisibility(View.GONE);
        binding.historialGigas.contentLayout.setVisibility(View.VISIBLE);
        binding.historialGigas.errorPanel.contentLayout.setVisibility(View.GONE);

        // An empty plan value hides the plan row. Otherwise it shows the amount with its unit, and
        // the plan name only in a full session, read from the selected branch.
        if (ViewUtils.isEmptyValue(response.getHistorialMegas().getDatosPlan())) {
            binding.historialGigas.planLayout.setVisibility(View.GONE);
        } else {
            binding.historialGigas.planLayout.setVisibility(View.VISIBLE);
            binding.historialGigas.planDatosText.setText(response.getHistorialMegas().getDatosPlan() + " " + response.getHistorialMegas().getUnidad());
            binding.historialGigas.planNombreText.setText(usuario.isSesionFull() ? ViewUtils.selectedSucursal.getNombrePlan() : "");
        }

        // A null or empty consumption list shows the no-consumption block and hides the list and
        // the average.
        if (response.getHistorialMegas().getConsumos() != null && !response.getHistorialMegas().getConsumos().isEmpty()) {
            binding.historialGigas.consumosLayout.setVisibility(View.VISIBLE);
            binding.historialGigas.consumosRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.historialGigas.consumosRecycler.setHasFixedSize(true);
            DataUsageAdapter dataUsageAdapter = new DataUsageAdapter();
            dataUsageAdapter.setItems(response.getHistorialMegas().getConsumos());
            dataUsageAdapter.setContext(this);
            binding.historialGigas.consumosRecycler.setAdapter(dataUsageAdapter);
            // The month count is the number of list items; for example, six entries give "Últimos
            // 6 meses".
            binding.historialGigas.mesesText.setText("Últimos " + response.getHistorialMegas().getConsumos().size() + " meses");
            binding.historialGigas.totalText.setText(response.getHistorialMegas().getTotal() + " " + response.getHistorialMegas().getUnidad());
            binding.historialGigas.consumosRecycler.setVisibility(View.VISIBLE);
            binding.historialGigas.promedioText.setVisibility(View.VISIBLE);
            binding.historialGigas.sinConsumosLayout.setVisibility(View.GONE);
        } else {
            binding.historialGigas.consumosRecycler.setVisibility(View.GONE);
            binding.historialGigas.promedioText.setVisibility(View.GONE);
            binding.historialGigas.sinConsumosLayout.setVisibility(View.VISIBLE);
        }
        // The average text is filled even when its view has just been hidden.
        binding.historialGigas.promedioText.setText("PROMEDIO: " + response.getHistorialMegas().getPromedio() + " " + response.getHistorialMegas().getUnidad());
        // ViewUtils shows the message when it has a value and hides its view otherwise.
        ViewUtils.setTextOrHide(binding.historialGigas.mensajeText, response.getHistorialMegas().getMensaje());
    }
}
