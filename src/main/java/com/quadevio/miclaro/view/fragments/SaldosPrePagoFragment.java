package com.quadevio.miclaro.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CampaignAdapter;
import app.ui.adapter.ServiceGroupAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.dashboard.BaseFragment;
import app.binding.FragmentSaldosPrepagoBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import flags.AppFlags;
import app.presenter.AlertaReciboPresenter;
import app.presenter.DataUsagePresenter;
import app.presenter.MainPresenter;
import provider.MsisdnProvider;
import view.ActivityCallbacks;
import view.AlertaReciboView;
import view.ConsumoView;
import view.DashboardHost;

import com.quadevio.domain.bean.ActualizarConsumoMegas;
import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.CardRechargePrepagoPortal;
import com.quadevio.domain.bean.features.LinkApp;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.HistorialComprasActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.UsageCategory;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WindowInsetsUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.MessageFormat;

/**
 * Dashboard de saldos prepago: consumo de megas, minutos y SMS,
 * y tarjeta de saldo de recarga.
 */
public class SaldosPrePagoFragment extends BaseFragment implements AlertaReciboView, ConsumoView {

    /**
     * Callback para notificar a la actividad que el modo de consumo cambió.
     */
    public interface OnModoChangedListener {
        /**
         * Called by the continue button in showUpdateSuccess with request code 100 and the
         * resulting mode text from the confirmation. It is only called when the hosting activity
         * implements this interface; otherwise the dialog just closes.
         */
        void onModoChanged(int requestCode, String nuevoModo);
    }

    /**
     * This is static and is set by newInstance and again from the parent in onViewCreated, so the
     * latest one applies to every instance. It is passed unchanged to each openConsumptionDetail
     * call.
     */
    private static MsisdnProvider msisdnProvider;

    // Presentador del consumo: carga y cambio del modo de consumo de megas.
    DataUsagePresenter balancePresenter;

    // Provee el tipo de cliente, el usuario y los datos de los planes prepago y postpago.
    AlertaReciboPresenter accountRepository;

    // Actividad contenedora que maneja la navegación.
    ActivityCallbacks navigator;

    // Plan postpago del usuario; poblado cuando tipoCliente != "prepago".
    PostPago postPago;

    // Plan prepago del usuario: consumos de megas, minutos, SMS y detalle de recarga.
    Prepago prepago;

    // Tipo de plan resuelto del dashboard: "prepago" o "postpago".
    String planType;

    // Dialog sin título creado al inflar la vista.
    Dialog loadingDialog;

    // Dialog del modal Mis Megas (y variantes de error/éxito).
    Dialog megasDialog;

    // Contexto de actividad, nulificado en onDestroyView.
    Context context;

    // Fragmento padre: SwipeRefresh, webviews y acciones del banner.
    DashboardHost parentListener;

    // Estado del switcher de modo de tarifa (automático vs. controlado).
    private boolean automaticTariffSelected = false;

    /**
     * Set to true when showConsumo opens the mode dialog and back to false when its confirm button
     * is pressed. While it is true, onSafeRetry only shows a snackbar and does not switch the
     * dialog to the error view.
     */
    private boolean isRequestPending = false;

    /**
     * Description text from the last ConsumoMegas, formatted into the dialog texts.
     * showUpdateSuccess later trims it, drops one trailing period or replaces it with a fixed
     * wait, and stores the result back here.
     */
    private String preguntaText = "";

    /**
     * Null until onCreateView runs. Most methods here return at once when it is null, including
     * the block that showBalanceProgress posts with a delay.
     */
    private FragmentSaldosPrepagoBinding binding;

    /**
     * Used for the dashboard_saldo_click events and for remote config reads: the recharge card
     * JSON and the integer values read through ViewUtils.getRemoteInt.
     */
    FirebaseManager firebaseManager;
    /**
     * Supplies the customer identifier for every consumption load and update and the replacement
     * content shown while the balance is loading. It also records the recharge portal transaction.
     */
    MainPresenter mainPresenter;

    /**
     * Static and shared by all instances, and not assigned in this class. The scroll listener only
     * touches the parent's SwipeRefreshLayout while this is true.
     */
    public static boolean isSwipeRefreshEnabled = false;

    /**
     * Static; holds the last scroll Y recorded by the scroll listener, written only while
     * isSwipeRefreshEnabled is true. A value of 0 means the scroll view is at the top.
     */
    public static int scrollOffset = 0;

    /**
     * Logs dashboard_saldo_click with the given element. In a full session, the profile number is
     * the 1-based index of ViewUtils.selectedSucursal (index 0 is sent as "1") and the line type
     * is its lowercased name; both are empty strings when no sucursal is selected. Otherwise only
     * the user's lowercased customer type is sent as the line type.
     */
    private void trackSaldoEvent(String elemento) {
        if (accountRepository.getUsuario().isSesionFull()) {
            firebaseManager.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("dashboard_saldo_click")
                            .setElement(elemento)
                            .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                            .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                            .build()
            );
        } else {
            firebaseManager.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("dashboard_saldo_click")
                            .setElement(elemento)
                            .setProfileLineType(accountRepository.getUsuario().getTipoCliente().toLowerCase())
                            .build()
            );
        }
    }

    /**
     * Aplica el color de fondo de la tarjeta; la segunda capa toma el mismo color
     * si el modo de tarifa está seleccionado y blanco si no.
     */
    private void tintCardBackground(View card, boolean isSeleccionado, int colorRes) {
        // Requires the card's background to be a LayerDrawable whose layers 0 and 1 are
        // GradientDrawables. Any other background makes these casts throw ClassCastException.
        LayerDrawable fondo = (LayerDrawable) card.getBackground();

        GradientDrawable swatch = (GradientDrawable) fondo.getDrawable(0);
        swatch.setColor(ViewUtils.resolveColor(getContext(), colorRes));

        GradientDrawable stroke = (GradientDrawable) fondo.getDrawable(1);
        // Example: a selected swatch gets colorRes on both layers, while an unselected one keeps
        // colorRes on layer 0 and white on layer 1.
        stroke.setColor(ViewUtils.resolveColor(getContext(), isSeleccionado ? colorRes : R.color.white));
    }

    /**
     * An active button gets the transparent black background with white text. An inactive one gets
     * the other background with dark text, and setEnabled(false) stops its click listener from
     * running, which is how the confirm button in the mode dialog stays unusable.
     */
    private void styleActionButton(Context context, Button btn, boolean activo) {
        if (activo) {
            btn.setBackgroundResource(R.drawable.transparent_black_bkg);
            btn.setTextColor(ContextCompat.getColor(context, R.color.white));
            btn.setEnabled(true);
        } else {
            btn.setBackgroundResource(R.drawable.black_30p_transparent_bkg);
            btn.setTextColor(ContextCompat.getColor(context, R.color.blackish_midnight_blue));
            btn.setEnabled(false);
        }
    }


    /**
     * Reverse of showInactivePlan. refreshContent calls it in the normal branch, after the
     * recharge card and the delayed usage rendering have been started.
     */
    private void showNormalState() {
        if (binding == null) return;
        binding.inactivePlanLayout.setVisibility(View.GONE);
        binding.activePlanLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The fragment is built with no arguments. The provider only lives in the static field, which
     * onViewCreated sets again to the parent, as a fragment recreated by the system gets no
     * newInstance call.
     */
    public static SaldosPrePagoFragment newInstance(MsisdnProvider provider) {
        msisdnProvider = provider;
        return new SaldosPrePagoFragment();
    }

    /**
     * Loads the plan for the resolved customer type before building the headings, so
     * refreshContent and the sections after it can read prepago or postPago. Any type other than
     * "prepago" (compared ignoring case) fills postPago and leaves prepago as it was. planType
     * must not be null, or the comparison throws.
     */
    private void setDefaultTexts() {
        if (binding == null) return;

        planType = accountRepository.getTipoCliente2();

        if (planType.equalsIgnoreCase("prepago")) {
            prepago = accountRepository.getPrepago();
        } else {
            postPago = accountRepository.getPostPago();
        }

        // Inicializar los SpannableStringBuilder
        SpannableStringBuilder te_quedaste = new SpannableStringBuilder();
        SpannableStringBuilder conectate = new SpannableStringBuilder();

        // Crear los textos en negritas directamente
        SpannableString sinMegasMinutosSms = new SpannableString("sin Megas,\n Minutos y SMS.");
        SpannableString conElMundo = new SpannableString("con el Mundo!");

        // Aplicar negritas directamente a estos textos
        sinMegasMinutosSms.setSpan(new StyleSpan(Typeface.BOLD), 0, 26, 0);
        conElMundo.setSpan(new StyleSpan(Typeface.BOLD), 0, 13, 0);

        // Construir los textos combinados
        te_quedaste.append("Te quedaste ").append(sinMegasMinutosSms);
        conectate.append("¡Conéctate ").append(conElMundo);

        // Establecer los textos combinados en los TextViews correspondientes
        binding.noBalanceTitle.setText(te_quedaste);
        binding.connectTitle.setText(conectate);

    }

    /**
     * Lets the parent's pull-to-refresh work only when the scroll view is at the top.
     * setupClickListeners calls it once for each created view, and this is the only call.
     */
    private void attachScrollListener() {
        if (binding == null || binding.scrollView == null) return;
        // The listener reads binding and parentListener each time it fires, so both must still be
        // set while the view can scroll.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (binding.scrollView != null && parentListener.getSwipeRefreshLayout() != null) {
                if (isSwipeRefreshEnabled) {
                    scrollOffset = binding.scrollView.getScrollY();
                    // Example: scrolling down to y=120 stores 120, stops any running refresh and
                    // disables the gesture. Returning to y=0 enables it again.
                    if (scrollOffset == 0) {
                        parentListener.getSwipeRefreshLayout().setEnabled(true);
                    } else {
                        // Si no está en el top, deshabilitar el SwipeRefresh
                        parentListener.getSwipeRefreshLayout().setRefreshing(false);
                        parentListener.getSwipeRefreshLayout().setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Configura los click listeners de la vista y ajusta la visibilidad
     * de la tarjeta de modo de consumo según el tipo de plan activo.
     */
    private void setupClickListeners() {
        if (binding == null) return;

        // A NullPointerException anywhere in this block is caught and printed. The steps after the
        // failing line are skipped, so later card listeners may not be attached, but the fragment
        // keeps running.
        try {
            // Runs first because it loads prepago through setDefaultTexts, and the visibility
            // below reads it. If prepago is still null (while loading or on a postpago line), the
            // visibility is left as it is and the listeners below are still attached.
            refreshContent();
            attachScrollListener();

            // Ocultar la tarjeta de modo de consumo en planes prepagados.
            if (prepago != null && prepago.getObtenerDatosPlan() != null)
                binding.consumptionModeCard.setVisibility(
                        prepago.getObtenerDatosPlan()
                                .getTipoPlan()
                                .equalsIgnoreCase("prepagado")
                                ? View.GONE : ViewUtils.getRemoteInt("saldos", firebaseManager)
                );

            // Shows the activity's loading overlay before asking for the current mode.
            // hideProgress closes it, and showConsumo or showError reports the outcome.
            binding.consumptionModeButton.setOnClickListener(v -> {
                navigator.showLoading();
                balancePresenter.loadConsumo(mainPresenter.getCustomerIdentifier());
            });

            // The detail opens only while dataContent is VISIBLE. The no-prepago cases in
            // showRechargeCard and showBalanceProgress make the contents INVISIBLE, which turns a
            // tap into a no-op. The voice and SMS cards below use the same check, and
            // checkPendingActions relies on it when it clicks this card programmatically.
            binding.dataCard.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (binding.dataContent.getVisibility() == View.VISIBLE) {
                        navigator.openConsumptionDetail(UsageCategory.INTERNET, "Detalle de Megas", false, msisdnProvider);
                    }
                }
            });

            binding.voiceCard.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (binding.voiceContent.getVisibility() == View.VISIBLE) {
                        navigator.openConsumptionDetail(UsageCategory.VOZ, "Detalle de Minutos", false, msisdnProvider);
                    }
                }
            });

            binding.smsCard.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (binding.smsContent.getVisibility() == View.VISIBLE) {
                        navigator.openConsumptionDetail(UsageCategory.SMS, "Detalle de SMS", false, msisdnProvider);
                    }
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Muestra la fecha y hora de la última actualización si el valor recibido es válido.
     */
    private void updateLastUpdatedText(String ultimoCargado) {
        // Cuts the text by position, so the value must have at least 16 characters laid out as
        // YYYY-MM-DD?hh:mm. Characters 8 to 9 give the day, 5 to 6 the month and 11 to 15 the
        // time, so the text becomes "Actualizado al DD/MM - hh:mm".
        if (binding == null || !ViewUtils.isValidText(ultimoCargado)) {
            return;
        }
        String fecha = ultimoCargado.substring(8, 10) + "/" + ultimoCargado.substring(5, 7);
        String hora = ultimoCargado.substring(11, 16);
        // Both labels receive the same text because showBalanceProgress decides which one is
        // visible: updatedText normally, and noBalanceUpdatedText when the line has no balances.
        binding.updatedText.setText("Actualizado al " + fecha + " - " + hora);
        binding.noBalanceUpdatedText.setText("Actualizado al " + fecha + " - " + hora);
    }

    /**
     * Shows the list only when prepago has a non-empty campaign list, building a new adapter on
     * each call. With no campaigns the list's visibility is left as it was.
     */
    private void showCampaignsList() {
        if (binding == null) return;

        if (prepago != null && prepago.getConsumosPrepago() != null &&
                prepago.getConsumosPrepago().getListaCampanas() != null &&
                !prepago.getConsumosPrepago().getListaCampanas().isEmpty()) {

            binding.campaignsList.setVisibility(View.VISIBLE);

            CampaignAdapter campaignAdapter = new CampaignAdapter();
            RecyclerView.LayoutManager LayoutManager = new LinearLayoutManager(context);
            binding.campaignsList.setLayoutManager(LayoutManager);
            campaignAdapter.setCampaigns(prepago.getConsumosPrepago().getListaCampanas());
            campaignAdapter.setContext(context);
            campaignAdapter.setClickListener(campana -> {
                // The action type decides what a tap does. APP parses the action value as LinkApp
                // JSON and opens the store entry. WEB opens the value in a browser. JWT opens the
                // webview section named by the value, titled with the card title. Any other action
                // type runs no case of the switch.
                ViewUtils.ActionType actionType = ViewUtils.ActionType.fromType(campana.getDetalle().getAccion().getTipo());
                switch (actionType) {
                    case APP:
                        LinkApp linkApp = new Gson().fromJson(campana.getDetalle().getAccion().getValor(), LinkApp.class);
                        ViewUtils.openStore(getActivity(), linkApp.getAndroid_bundle_id(), linkApp.getUrl_play_store(), linkApp.getUrl_app_gallery());
                        break;
                    case WEB:
                        ViewUtils.openBrowser(campana.getDetalle().getAccion().getValor(), getActivity());
                        break;
                    case JWT:
                        DefaultValues.version = "2";
                        parentListener.openWebview(WebviewActivity.Section.fromName(campana.getDetalle().getAccion().getValor()), campana.getTituloCard());
                        break;
                }
            });
            binding.campaignsList.setAdapter(campaignAdapter);

        }
    }

    /**
     * Muestra la información del plan prepago activo: servicios (Mis Apps)
     * y compra oportuna, según los datos recibidos del backend.
     */
    private void showPrepagoSections() {
        // Both the Mis Apps list and the compra oportuna card depend on planType being "prepago".
        // For any other type isCompraOportunaActive stays false and the card is hidden.
        if (binding == null) return;

        binding.opportunePurchaseMessage.setVisibility(View.GONE);
        boolean isCompraOportunaActive = false;

        if (planType.equalsIgnoreCase("prepago")) {
            // The flag is read only when prepago is set, and getObtenerDatosPlan must then be
            // non-null.
            isCompraOportunaActive = prepago != null
                    ? prepago.getObtenerDatosPlan().isFlagCompraOportuna()
                    : false;

            if (prepago != null && prepago.getConsumosPrepago() != null) {

                // The list is shown only when MisApps has a non-empty detail list; otherwise its
                // title and container are hidden. When consumosPrepago itself is null, neither
                // branch runs and both keep their earlier visibility.
                if (prepago.getConsumosPrepago().getMisApps() != null
                        && prepago.getConsumosPrepago().getMisApps().getListadetalle() != null
                        && !prepago.getConsumosPrepago().getMisApps().getListadetalle().isEmpty()) {
                    binding.myAppsTitle.setVisibility(View.VISIBLE);
                    binding.myAppsContainer.setVisibility(View.VISIBLE);
                    binding.myAppsTitle.setText(prepago.getConsumosPrepago().getMisApps().getTitulo());
                    binding.myAppsList.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.myAppsList.setHasFixedSize(true);

                    ServiceGroupAdapter groupAdapter = new ServiceGroupAdapter();
                    groupAdapter.setGroups(prepago.getConsumosPrepago().getMisApps().getListadetalle());
                    groupAdapter.setContext(getContext());
                    binding.myAppsList.setAdapter(groupAdapter);

                    // This button logs "ver detalle" before opening the data detail, whereas a tap
                    // on the data card only navigates.
                    binding.myAppsDetailButton.setOnClickListener(view -> {
                        trackSaldoEvent("ver detalle");
                        navigator.openConsumptionDetail(UsageCategory.INTERNET,
                                "Detalle de Megas", false, msisdnProvider);
                    });

                } else {
                    binding.myAppsTitle.setVisibility(View.GONE);
                    binding.myAppsContainer.setVisibility(View.GONE);
                }
            }
        }

        if (isCompraOportunaActive) {

            SpannableStringBuilder mensajeCompra;
            mensajeCompra = new SpannableStringBuilder();

            // Builds one styled text from the message parts in order. Each part gets the font
            // family and style that ViewUtils.getFontStyle returns for its lowercased type, plus
            // the colour from Color.parseColor, which throws IllegalArgumentException for a colour
            // string it cannot parse.
            for (int i = 0; i < prepago.getObtenerDatosPlan().getMensajeCompraOportuna().size(); i++) {
                Prepago.Texto texto = prepago.getObtenerDatosPlan().getMensajeCompraOportuna().get(i);

                String tipoTexto = (texto.getPropiedades().getTipo()).toLowerCase();
                ViewUtils.FontStyle fontStyle = new ViewUtils.FontStyle();
                fontStyle = ViewUtils.getFontStyle(tipoTexto, false);

                // Inicializar cada fragmento en un SpannableString
                SpannableString spannableString = new SpannableString(texto.getValor());
                // Aplicar la fuente y el estilo
                spannableString.setSpan(new TypefaceSpan(fontStyle.getFamily()), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(fontStyle.getStyle()), 0, spannableString.length(), 0);

                // Obtener y aplicar el color usando SpannableString
                int color = Color.parseColor(texto.getPropiedades().getColor());
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);

                // Añadir el SpannableString al SpannableStringBuilder
                mensajeCompra.append(spannableString);
            }

            // The card is made visible only while the line still has balances. With flagSinSaldos
            // set, its visibility is left as it was.
            if (!prepago.getConsumosPrepago().getFlagSinSaldos())
                binding.opportunePurchaseCard.setVisibility(View.VISIBLE);

            binding.opportunePurchaseButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    navigator.openShop(1);
                }

            });

        } else {
            // Reached when compra oportuna is off, when prepago is null, or when the plan type is
            // not prepago.
            binding.opportunePurchaseCard.setVisibility(View.GONE);

        }
    }


    /**
     * Muestra la tarjeta de plan inactivo con un botón de acción.
     */
    private void showInactivePlan() {
        // refreshContent uses this instead of the usage cards when a "prepagado" plan has
        // flagPlanActivo false. The recharge card is still filled before this runs.
        if (binding == null) return;

        binding.inactivePlanLayout.setVisibility(View.VISIBLE);
        binding.activePlanLayout.setVisibility(View.GONE);

        // Each refresh replaces the button's click listener, because a view holds only one.
        binding.inactivePlanBuyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                navigator.openShop(1);
            }
        });
    }


    /**
     * Posts the card rendering 400 ms later on the calling thread's Handler. The posted block
     * first resets every card to its default visible state. It then reads each active package
     * summary and sets that service's card to unlimited, exhausted or available text. Last, it
     * animates each progress bar from 0 to that service's percentage.
     */
    private void showBalanceProgress() {
        new Handler().postDelayed(() -> {
            // The view or context may be gone once the delay has passed, so the block returns
            // without drawing.
            if (binding == null || getContext() == null)
                return;
            // Restablecer el estado de las tarjetas
            binding.dataIcon.clearColorFilter();
            binding.voiceIcon.clearColorFilter();
            binding.smsIcon.clearColorFilter();

            binding.dataAlert.setVisibility(View.GONE);
            binding.voiceAlert.setVisibility(View.GONE);
            binding.smsAlert.setVisibility(View.GONE);
            binding.dataCard.setVisibility(View.VISIBLE);
            binding.voiceCard.setVisibility(View.VISIBLE);
            binding.smsCard.setVisibility(View.VISIBLE);

            binding.noBalanceCard.setVisibility(View.GONE);
            binding.updatedText.setVisibility(View.VISIBLE);
            binding.noBalanceUpdatedText.setVisibility(View.GONE);
            binding.dataAvailableLayout.setVisibility(View.VISIBLE);
            binding.voiceAvailableLayout.setVisibility(View.VISIBLE);
            binding.smsAvailableLayout.setVisibility(View.VISIBLE);
            binding.dataExhaustedLayout.setVisibility(View.GONE);
            binding.voiceExhaustedLayout.setVisibility(View.GONE);
            binding.smsExhaustedLayout.setVisibility(View.GONE);
            binding.voiceContent.setVisibility(View.VISIBLE);
            binding.dataContent.setVisibility(View.VISIBLE);
            binding.smsContent.setVisibility(View.VISIBLE);
            binding.voiceDefaultText.setVisibility(View.VISIBLE);
            binding.dataDefaultText.setVisibility(View.VISIBLE);
            binding.smsDefaultText.setVisibility(View.VISIBLE);

            boolean isComprarDatos = false;
            boolean isComprarVoz = false;
            boolean isComprarSMS = false;

            float porcentajeDatos = 0;
            float porcentajeVoz = 0;
            float porcentajeSms = 0;
            boolean isIlimitadoDatos = false;
            boolean isIlimitadoVoz = false;
            boolean isIlimitadoSMS = false;

            // Everything between the reset and the progress bars applies only to "prepago". For
            // other plan types the cards keep the reset state and every bar animates to 0.
            if (planType.equalsIgnoreCase("prepago")) {
                if (prepago != null) {
                    // With flagSinSaldos set, the no-balance card and its own updated text replace
                    // the three cards and their alerts. The summary loop is skipped, so every
                    // percentage stays 0.
                    if (prepago.getConsumosPrepago().getFlagSinSaldos()) {
                        binding.dataAlert.setVisibility(View.GONE);
                        binding.voiceAlert.setVisibility(View.GONE);
                        binding.smsAlert.setVisibility(View.GONE);
                        binding.dataCard.setVisibility(View.GONE);
                        binding.voiceCard.setVisibility(View.GONE);
                        binding.smsCard.setVisibility(View.GONE);
                        binding.noBalanceCard.setVisibility(View.VISIBLE);
                        binding.noBalanceUpdatedText.setVisibility(View.VISIBLE);
                        binding.updatedText.setVisibility(View.GONE);
                        binding.consumptionContainer.setVisibility(View.GONE);
                    } else {
                        binding.consumptionContainer.setVisibility(View.VISIBLE);

                        //Alertas
                        for (int i = 0; i < prepago.getConsumosPrepago().getResumenPaqueteActivo().size(); i++) {
                            if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getServicio().equalsIgnoreCase("SMS")) {
                                isIlimitadoSMS = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).isFlagIlimitado();
                                if (!isIlimitadoSMS) {
                                    porcentajeSms = (float) prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getPorcentajeDisponible();

                                    // A limited service with exactly 0 percent left is shown as
                                    // exhausted: grey icon, visible alert, and the exhausted
                                    // layout in place of the available one.
                                    if (porcentajeSms == 0) {
                                        //aqui va color de sms
                                        binding.smsIcon.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);

                                        binding.smsAlert.setVisibility(View.VISIBLE);
                                        binding.smsAvailableLayout.setVisibility(View.GONE);
                                        binding.smsExhaustedLayout.setVisibility(View.VISIBLE);

                                        binding.smsConsumedText.setText(2131952344);
                                        binding.smsAlertTitle.setText(2131952110);
                                        binding.smsAlertMessage.setText(2131952111);
                                    } else {
                                        // With balance left, the compra paquete flag shows the
                                        // alert and marks the service for the combined alert
                                        // below. The value and unit replace the default text in
                                        // either case.
                                        String valor = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getValor();
                                        if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getCompraPaquete().isFlag()) {
                                            binding.smsAlert.setVisibility(View.VISIBLE);
                                            isComprarSMS = true;
                                            binding.smsAlertTitle.setText(2131952104);
                                            binding.smsAlertMessage.setText(2131952105);
                                        }
                                        binding.smsValue.setText(valor + " " + prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getUnidad() + " ");
                                        binding.smsDefaultText.setVisibility(View.GONE);

                                    }
                                } else {
                                    // For an unlimited service the prefix and value read as one
                                    // sentence. Its percentage stays 0, but its bar is set to 100
                                    // further down.
                                    binding.smsPrefix.setText("Tienes ");
                                    binding.smsValue.setText("SMS ilimitados");
                                    binding.smsDefaultText.setVisibility(View.GONE);
                                }
                            } else if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getServicio().equalsIgnoreCase("VOZ")) {
                                // Voice follows the same three cases as SMS: unlimited, exhausted
                                // at 0 percent, or available with an optional purchase alert.
                                isIlimitadoVoz = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).isFlagIlimitado();
                                if (!isIlimitadoVoz) {
                                    porcentajeVoz = (float) prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getPorcentajeDisponible();
                                    if (porcentajeVoz == 0) {
                                        //aqui va color de voz
                                        binding.voiceIcon.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);

                                        binding.voiceAlert.setVisibility(View.VISIBLE);
                                        binding.voiceAvailableLayout.setVisibility(View.GONE);
                                        binding.voiceExhaustedLayout.setVisibility(View.VISIBLE);

                                        binding.voiceConsumedText.setText(2131952343);
                                        binding.voiceAlertTitle.setText(2131952108);
                                        binding.voiceAlertMessage.setText(2131952109);
                                    } else {
                                        String valor = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getValor();
                                        if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getCompraPaquete().isFlag()) {
                                            binding.voiceAlert.setVisibility(View.VISIBLE);
                                            isComprarVoz = true;
                                            binding.voiceAlertTitle.setText(2131952102);
                                            binding.voiceAlertMessage.setText(2131952103);
                                        }
                                        binding.voiceValue.setText(valor + " " + prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getUnidad() + " ");
                                        binding.voiceDefaultText.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.voicePrefix.setText("Tienes ");
                                    binding.voiceValue.setText("Minutos ilimitados");
                                    binding.voiceDefaultText.setVisibility(View.GONE);
                                }
                            } else if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getServicio().equalsIgnoreCase("DATOS")) {
                                isIlimitadoDatos = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).isFlagIlimitado();
                                if (!isIlimitadoDatos) {
                                    porcentajeDatos = (float) prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getPorcentajeDisponible();
                                    if (porcentajeDatos == 0) {
                                        //aqui va color de datos
                                        binding.dataIcon.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);

                                        binding.dataAlert.setVisibility(View.VISIBLE);
                                        binding.dataAvailableLayout.setVisibility(View.GONE);
                                        binding.dataExhaustedLayout.setVisibility(View.VISIBLE);

                                        binding.dataConsumedText.setText(2131952342);
                                        binding.dataAlertTitle.setText(2131952106);
                                        binding.dataAlertMessage.setText(2131952107);

                                    } else {
                                        String valor = prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getValor();
                                        String consumoText;
                                        SpannableStringBuilder consumo;

                                        // Data is the only card that shows the consumption mode:
                                        // "automático" when the line's rate is automatic and
                                        // "controlado" otherwise, in bold after "Modo de consumo
                                        // ".
                                        consumoText = prepago.getDetalleTarifaLinea().getFlagTarifaAutomatica() ? "automático" : "controlado";
                                        consumo = new SpannableStringBuilder();

                                        SpannableString consumoString = new SpannableString(consumoText);
                                        consumoString.setSpan(new StyleSpan(Typeface.BOLD), 0, consumoString.length(), 0);

                                        consumo.append(consumoString);

                                        binding.consumptionModeText.setText(TextUtils.concat("Modo de consumo ", consumo));

                                        if (prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getCompraPaquete().isFlag()) {
                                            binding.dataAlert.setVisibility(View.VISIBLE);
                                            isComprarDatos = true;
                                            binding.dataAlertTitle.setText(2131952100);
                                            binding.dataAlertMessage.setText(2131952101);
                                        }
                                        binding.dataValue.setText(valor + " " + prepago.getConsumosPrepago().getResumenPaqueteActivo().get(i).getSaldos().getDisponible().getUnidad() + " ");
                                        binding.dataDefaultText.setVisibility(View.GONE);

                                        // For a "prepagado" plan the mode text is hidden and the
                                        // data card height is fixed at 83 dp, converted to pixels
                                        // for the screen density.
                                        if (prepago.getObtenerDatosPlan().getTipoPlan().equalsIgnoreCase("prepagado")) {
                                            binding.consumptionModeText.setVisibility(View.GONE);
                                            binding.dataCard.getLayoutParams().height = ViewUtils.dpToPx(binding.dataCard.getContext(), 83);
                                        } else {
                                            binding.consumptionModeText.setVisibility(View.VISIBLE);
                                        }
                                    }

                                } else {
                                    // Unlimited data repeats the mode text and the "prepagado"
                                    // rule of the available case, then shows the unlimited
                                    // wording.
                                    SpannableStringBuilder consumo;
                                    String consumoText;

                                    consumoText = prepago.getDetalleTarifaLinea().getFlagTarifaAutomatica() ? "automático" : "controlado";
                                    consumo = new SpannableStringBuilder();

                                    SpannableString consumoString = new SpannableString(consumoText);
                                    consumoString.setSpan(new StyleSpan(Typeface.BOLD), 0, consumoString.length(), 0);

                                    consumo.append(consumoString);

                                    binding.consumptionModeText.setText(TextUtils.concat("Modo de consumo ", consumo));

                                    binding.dataPrefix.setText("Tienes ");
                                    binding.dataValue.setText("Gigas ilimitados");
                                    binding.dataDefaultText.setVisibility(View.GONE);

                                    if (prepago.getObtenerDatosPlan().getTipoPlan().equalsIgnoreCase("prepagado")) {
                                        binding.consumptionModeText.setVisibility(View.GONE);
                                        binding.dataCard.getLayoutParams().height = ViewUtils.dpToPx(binding.dataCard.getContext(), 83);
                                    } else {
                                        binding.consumptionModeText.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        // When all three services ask for a package purchase, the three alerts
                        // become one: only the SMS alert stays, with a shared message and a
                        // PurchaseClickListener that opens the shop.
                        if (isComprarDatos && isComprarVoz && isComprarSMS) {
                            binding.dataAlert.setVisibility(View.GONE);
                            binding.voiceAlert.setVisibility(View.GONE);
                            binding.smsAlert.setVisibility(View.VISIBLE);
                            binding.smsAlertButton.setOnClickListener(new PurchaseClickListener(this));
                            binding.smsAlertTitle.setText("Tu saldo se termina :(");
                            binding.smsAlertMessage.setText("No te quedes sin conexión");
                        }
                    }

                } else {
                    // No prepago is loaded, so the recharge card is hidden. The contents become
                    // INVISIBLE, which also turns the card taps in setupClickListeners into
                    // no-ops.
                    binding.rechargeCard.container.setVisibility(View.GONE);
                    binding.dataContent.setVisibility(View.INVISIBLE);
                    binding.voiceContent.setVisibility(View.INVISIBLE);
                    binding.smsContent.setVisibility(View.INVISIBLE);

                }
            }

            // Skipped when any service asks for a purchase, so a PurchaseClickListener set for the
            // combined alert is not replaced.
            if (!isComprarDatos && !isComprarVoz && !isComprarSMS) {
                setupRechargeButtons();
            }

            Drawable dataProgressDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.progress_custom, null);
            int value = 0;
            // The bar value is 0 when the percentage is 0. A value between 0 and 1 is raised to 1
            // so a small remainder is still drawn, larger values are truncated, and an unlimited
            // service gets 100. Examples: 0.4 gives 1, 57.9 gives 57.
            if (!isIlimitadoDatos)
                value = porcentajeDatos == 0 ? 0 : (porcentajeDatos < 1 ? 1 : (int) porcentajeDatos);
            else
                value = 100;

            // The animation runs from 0 to the value over 400 ms. The maximum of 100 and the
            // drawable are applied right after the animation starts, and each bar uses its own
            // progress drawable.
            ProgressAnimation dataProgressAnim = new ProgressAnimation(binding.dataProgress, 0, value);
            dataProgressAnim.setDuration(400);
            binding.dataProgress.startAnimation(dataProgressAnim);
            binding.dataProgress.setMax(100);
            binding.dataProgress.setProgressDrawable(dataProgressDrawable);


            Drawable voiceProgressDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.progress_custom2, null);
            value = 0;
            if (!isIlimitadoVoz)
                value = porcentajeVoz == 0 ? 0 : (porcentajeVoz < 1 ? 1 : (int) porcentajeVoz);
            else
                value = 100;

            ProgressAnimation voiceProgressAnim = new ProgressAnimation(binding.voiceProgress, 0, value);
            voiceProgressAnim.setDuration(400);
            binding.voiceProgress.startAnimation(voiceProgressAnim);
            binding.voiceProgress.setMax(100);
            binding.voiceProgress.setProgressDrawable(voiceProgressDrawable);
            Drawable smsProgressDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.progress_custom_3, null);

            value = 0;
            if (!isIlimitadoSMS)
                value = porcentajeSms == 0 ? 0 : (porcentajeSms < 1 ? 1 : (int) porcentajeSms);
            else
                value = 100;

            ProgressAnimation smsProgressAnim = new ProgressAnimation(binding.smsProgress, 0, value);
            smsProgressAnim.setDuration(400);
            binding.smsProgress.startAnimation(smsProgressAnim);
            binding.smsProgress.setMax(100);
            binding.smsProgress.setProgressDrawable(smsProgressDrawable);

        }, 400);

        // Runs right away, before the delayed block, so the buy and alert buttons already work
        // during the 400 ms wait.
        setupRechargeButtons();
    }

    /**
     * Configura la tarjeta de saldo de recarga con el monto y la fecha de vencimiento
     * de la recarga activa, según la configuración remota CardRechargePrepagoPortal.
     */
    private void showRechargeCard() {
        // Fills the recharge card from prepago and the remote config JSON. Once binding is set,
        // every path ends in openPendingMinutesDetail, including plan types other than prepago.
        if (binding == null) {
            return;
        }
        if (planType.equalsIgnoreCase("prepago")) {
            if (prepago != null) {

                // Updates both "Actualizado" labels from the consumption timestamp before the card
                // itself.
                updateLastUpdatedText(prepago.getConsumosPrepago().getFechaActualizacion());
                String saldo = prepago.getRecargaPrepago().getSaldoRecarga();
                String fechaVencimiento = prepago.getRecargaPrepago().getFechaVencimiento();

                // The amount gets the "S/ " prefix, so "12.50" becomes "S/ 12.50".
                String saldoConMoneda = "S/ " + saldo;

                binding.rechargePlaceholder.setVisibility(View.GONE);
                binding.rechargeCard.balanceAmount.setText(saldoConMoneda);

                Gson gson = new Gson();
                // Gson parses the remote config string on each call. Its flags can hide the whole
                // card or either button, and it also supplies the messages, the portal URL and the
                // balance break point.
                String cardRechargeJson = firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROCARDRECHARGEPREPAGOPORTAL);
                CardRechargePrepagoPortal cardRechargePrepagoPortal = gson.fromJson(cardRechargeJson, CardRechargePrepagoPortal.class);

                if (cardRechargePrepagoPortal.isCardIsHidden()) {
                    binding.rechargeCard.container.setVisibility(View.GONE);
                } else {
                    if (cardRechargePrepagoPortal.isBtnShowHistoryIsHidden()) {
                        // INVISIBLE rather than GONE keeps the button's space in the layout.
                        binding.rechargeCard.historyButton.setVisibility(View.INVISIBLE);
                    } else {
                        binding.rechargeCard.historyButton.setOnClickListener(new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                if (getActivity() != null) {
                                    trackSaldoEvent("detalle saldo");
                                    // Opens purchase history with IS_FROM_BALANCE set to true. The
                                    // activity starts it with request code 1, so the result
                                    // returns to the activity, and a right-to-left transition
                                    // plays.
                                    Intent myIntent = new Intent(getActivity(), HistorialComprasActivity.class);
                                    myIntent.putExtra("IS_FROM_BALANCE", true);
                                    getActivity().startActivityForResult(myIntent, 1);
                                    getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_to_left);
                                }

                            }
                        });
                    }
                    if (cardRechargePrepagoPortal.isBtnRechargeIsHidden()) {
                        binding.rechargeCard.rechargeButton.setVisibility(View.INVISIBLE);
                    } else {
                        // Records the portal transaction through mainPresenter before the
                        // navigator opens the recharge portal URL from the remote config.
                        binding.rechargeCard.rechargeButton.setOnClickListener(v -> {
                            mainPresenter.sendTransactionRequest("Operación exitosa", "success",
                                    ApiEndpoints.Endpoint.PORTAL_RECARGAS.getCode(), "", "", "",
                                    "", "", "", "", "saldos", "", "",
                                    cardRechargePrepagoPortal.getUrlPortalRecargas(),
                                    false, "", "", "");
                            navigator.openRechargePortal(cardRechargePrepagoPortal.getUrlPortalRecargas());
                        });
                    }
                    // The message is chosen in order. An amount of exactly 0 shows the remote
                    // balance message. Otherwise an expired recharge shows the past-balance
                    // message and turns the label and amount red. Otherwise the expiry date is
                    // shown in bold. saldo must parse as a number, or parseDouble throws
                    // NumberFormatException.
                    if (Double.parseDouble(saldo) == 0) {
                        ViewUtils.setHtmlText(binding.rechargeCard.expirationMessage, cardRechargePrepagoPortal.getMessageBalance());
                    } else if (prepago.getRecargaPrepago().isFlagVencimiento()) {
                        ViewUtils.setHtmlText(binding.rechargeCard.expirationMessage, cardRechargePrepagoPortal.getMessagePastBalance());
                        ViewUtils.setTextColorRes(getContext(), binding.rechargeCard.balanceLabel, R.color.red_700);
                        ViewUtils.setTextColorRes(getContext(), binding.rechargeCard.balanceAmount, R.color.red_700);
                    } else {
                        ViewUtils.setHtmlText(binding.rechargeCard.expirationMessage, "Tu saldo vence el<br><b>" + fechaVencimiento + "</b> ");
                        // Above the remote break point the recharge button gets the white border
                        // background and a different text colour. Example: with a break point of
                        // 10, a balance of 25 switches the style and a balance of 10 does not.
                        if (Double.parseDouble(saldo) > cardRechargePrepagoPortal.getBalancePointBreak()) {
                            binding.rechargeCard.rechargeButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.transparent_white_border_bkg, null));
                            ViewUtils.setTextColorRes(getContext(), binding.rechargeCard.rechargeButtonText, 2131099712);
                        }
                    }
                }
            } else {
                //no tiene tarjeta recarga
                binding.rechargeCard.container.setVisibility(View.GONE);
                // Same handling as showBalanceProgress for a missing prepago: the contents stay
                // INVISIBLE, so the card taps do nothing.
                binding.dataContent.setVisibility(View.INVISIBLE);
                binding.voiceContent.setVisibility(View.INVISIBLE);
                binding.smsContent.setVisibility(View.INVISIBLE);

            }
        }

        openPendingMinutesDetail();

    }

    /**
     * Abre automáticamente el detalle de minutos si quedó pendiente
     * (ViewUtils.showMinutesDetail) y la tarjeta de Minutos está visible.
     */
    private void openPendingMinutesDetail() {
        // binding is not checked here; the only caller, showRechargeCard, has already checked it.
        if (!ViewUtils.showMinutesDetail || navigator == null) return;
        // Needs the voice content to be visible. When it is not, for example with no prepago
        // loaded, the flag stays set for a later call.
        if (binding.voiceContent.getVisibility() != View.VISIBLE) return;
        navigator.prepareNavigation();
        // Cleared before navigating, so later refreshes do not open the detail again.
        ViewUtils.showMinutesDetail = false;
        navigator.openConsumptionDetail(UsageCategory.VOZ, "Detalle de Minutos", false, msisdnProvider);
    }

    /**
     * Ejecuta las acciones pendientes: recarga del modo de consumo y
     * apertura del detalle de megas.
     */
    void checkPendingActions() {
        // Reloads the consumption mode only when a refresh is pending and the mode card is
        // visible. The flag is cleared before loading, so a second call does nothing. If either
        // presenter is null, the flag is still cleared and nothing loads.
        if (ViewUtils.isBalanceRefreshPending() && binding != null && binding.consumptionModeCard.getVisibility() == View.VISIBLE) {
            ViewUtils.setBalanceRefreshPending(false);

            if (balancePresenter != null && mainPresenter != null) {
                // Registers this fragment as the presenter's view again before loading, so the
                // result reaches showConsumo here.
                balancePresenter.setView(this);
                navigator.showLoading();
                balancePresenter.loadConsumo(mainPresenter.getCustomerIdentifier());
            }
        }

        // Both the purchase flag and the recharge flag must be set. Both are cleared, then a
        // visible data card is clicked programmatically. That click goes through the card's own
        // listener, so the detail opens only while dataContent is visible.
        if (ViewUtils.isPurchasePending() && ViewUtils.isRechargePending()) {
            ViewUtils.setRechargePending(false);
            ViewUtils.setPurchasePending(false);
            if (binding != null && binding.dataCard.getVisibility() == View.VISIBLE) {
                binding.dataCard.performClick();
            }
        }
    }

    @Override
    public void showError() {

        // A presenter result can arrive after the fragment has left its activity, and it is
        // dropped then.
        if (!isAdded()) return;

        navigator.showServiceError();

    }

    /**
     * Switches the open mode dialog to the error view, with a retry button that resends
     * updateConsumo for the last chosen mode. While isRequestPending is true (dialog open, confirm
     * not yet pressed) it only shows a snackbar. With no dialog showing it does nothing.
     */
    public void onSafeRetry() {

        if (isRequestPending) {
            Snackbar.make(requireActivity().findViewById(android.R.id.content),
                            "Por favor, vuelve a intentarlo en unos minutos",
                            Snackbar.LENGTH_LONG)
                    .show();
            return;
        }

        if (megasDialog == null || !megasDialog.isShowing()) return;

        megasDialog.findViewById(R.id.megas_content)
                .setVisibility(View.GONE);
        megasDialog.findViewById(R.id.error_view)
                .setVisibility(View.VISIBLE);

        TextView title = megasDialog.findViewById(R.id.error_text);
        ImageView img = megasDialog.findViewById(R.id.error_img);
        TextView text = megasDialog.findViewById(R.id.error_msg);
        Button btn = megasDialog.findViewById(R.id.btn_error);

        title.setText(R.string.megas_error_btn);
        img.setImageDrawable(ViewUtils.getDrawableCompat(requireContext(), R.drawable.error_btn));
        text.setText(R.string.modal_error_text);
        btn.setText(R.string.refresh_btn_text);

        btn.setOnClickListener(v ->
                balancePresenter.updateConsumo(mainPresenter.getCustomerIdentifier(), automaticTariffSelected)
        );
    }

    /**
     * Builds a new mode dialog for each response and sets isRequestPending until confirm is
     * pressed. When flagTope is set, the dialog opens straight on the error view with the limit
     * texts. Otherwise it shows the two mode swatches with the current mode preselected.
     */
    @Override
    public void showConsumo(ConsumoMegas consumoMegas) {
        if (!isAdded()) return;

        isRequestPending = true;

        megasDialog = new Dialog(requireActivity());
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.megas_dialog_view, null);
        megasDialog.setContentView(contentView);
        megasDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        megasDialog.setCanceledOnTouchOutside(false);

        // Kept for the limit texts and for the wait text that showUpdateSuccess shows.
        preguntaText = consumoMegas.getTextosPregunta().getDescripcion();

        ImageView closeButton = megasDialog.findViewById(R.id.custom_modal_close_btn);
        closeButton.setOnClickListener(v -> dismissDialog(megasDialog));

        if (consumoMegas.getTopeCambioMegas().isFlagTope()) {
            megasDialog.findViewById(R.id.megas_content).setVisibility(View.GONE);
            megasDialog.findViewById(R.id.error_view).setVisibility(View.VISIBLE);

            TextView errorTitle = megasDialog.findViewById(R.id.error_text);
            ViewUtils.setFormattedText(errorTitle, requireContext(), R.string.trimonth_switch_error, preguntaText, firebaseManager);

            TextView errorText = megasDialog.findViewById(R.id.error_msg);
            ViewUtils.setFormattedText(errorText, requireContext(), R.string.trimonth_switch_error_msg, preguntaText, firebaseManager);

            megasDialog.findViewById(R.id.btn_error)
                    .setOnClickListener(v -> dismissDialog(megasDialog));

        } else {
            megasDialog.findViewById(R.id.megas_content).setVisibility(View.VISIBLE);
            megasDialog.findViewById(R.id.error_view).setVisibility(View.GONE);

            TextView megasInfo1 = megasDialog.findViewById(R.id.megas_info1);
            ViewUtils.setFormattedText(megasInfo1, requireContext(), R.string.megas_info1, preguntaText, firebaseManager);

            LinearLayout planSwatchInfinito = megasDialog.findViewById(R.id.plan_swatch_infinito);
            LinearLayout planSwatchControlado = megasDialog.findViewById(R.id.plan_swatch_controlado);
            TextView infinitoText = megasDialog.findViewById(R.id.infinito_text);
            TextView infinitoSubtext = megasDialog.findViewById(R.id.infinito_subtext);
            TextView controladoText = megasDialog.findViewById(R.id.controlado_text);
            TextView controladoSubtext = megasDialog.findViewById(R.id.controlado_subtext);
            Button btnConfirmar = megasDialog.findViewById(R.id.megas_modal_btn);

            // The current mode is compared with the string "true", case-sensitive. Any other
            // value, "TRUE" included, counts as not automatic and preselects the infinito swatch.
            if (!consumoMegas.getFlagTarifaAutomatica().equals("true")) {
                tintCardBackground(planSwatchInfinito, true, R.color.default_auto_selection_background_color);
                tintCardBackground(planSwatchControlado, false, R.color.default_controlado_selection_background_color);
                infinitoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                infinitoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                controladoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                controladoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), 2131099720));
            } else {
                tintCardBackground(planSwatchInfinito, false, R.color.default_auto_selection_background_color);
                tintCardBackground(planSwatchControlado, true, R.color.default_controlado_selection_background_color);
                infinitoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                infinitoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), 2131099720));
                controladoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.white));
                controladoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), R.color.white));
            }

            // El botón de confirmación queda deshabilitado hasta que el usuario elija el otro modo.
            styleActionButton(getContext(), btnConfirmar, false);

            // Choosing infinito sets automaticTariffSelected to false and enables confirm only
            // when the current mode is automatic, that is, when the choice differs from it. The
            // controlado swatch below mirrors this with true.
            planSwatchInfinito.setOnClickListener(v -> {
                automaticTariffSelected = false;
                tintCardBackground(planSwatchInfinito, true, R.color.default_auto_selection_background_color);
                tintCardBackground(planSwatchControlado, false, R.color.default_controlado_selection_background_color);
                infinitoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                infinitoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                controladoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                controladoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), 2131099720));
                styleActionButton(getContext(), btnConfirmar,
                        consumoMegas.getFlagTarifaAutomatica().equals("true"));
            });

            planSwatchControlado.setOnClickListener(v -> {
                automaticTariffSelected = true;
                tintCardBackground(planSwatchInfinito, false, R.color.default_auto_selection_background_color);
                tintCardBackground(planSwatchControlado, true, R.color.default_controlado_selection_background_color);
                infinitoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.abc_primary_text_default_material_light));
                infinitoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), 2131099720));
                controladoText.setTextColor(ViewUtils.resolveColor(getContext(), R.color.white));
                controladoSubtext.setTextColor(ViewUtils.resolveColor(getContext(), R.color.white));
                styleActionButton(getContext(), btnConfirmar,
                        !consumoMegas.getFlagTarifaAutomatica().equals("true"));
            });

            // Clears isRequestPending before sending, so a later onSafeRetry can show the error
            // view.
            btnConfirmar.setOnClickListener(v -> {
                isRequestPending = false;
                balancePresenter.updateConsumo(mainPresenter.getCustomerIdentifier(), automaticTariffSelected);
            });
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(megasDialog.getWindow().getAttributes());
        // The dialog width is 90% of the screen width in pixels; for example, 1080 px gives 972.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        megasDialog.getWindow().setAttributes(layoutParams);
        WindowInsetsUtils.applyWindowInsetsPadding(contentView);
        megasDialog.show();
    }

    /**
     * Does nothing for a null dialog or one that is not showing.
     */
    void dismissDialog(Dialog d) {
        if (d != null && d.isShowing())
            d.dismiss();
    }

    /**
     * Left empty: the mode dialog shows no progress state while the update runs.
     */
    @Override
    public void showUpdateProgress() {
    }

    @Override
    public void showUpdateSuccess(ActualizarConsumoMegas actualizarConsumoMegas) {

        // Reuses the error view of the open dialog as a success screen. The close button is hidden
        // and disabled, so the dialog can only be left through continue, which dismisses it and
        // notifies the activity.
        if (megasDialog == null || !megasDialog.isShowing()) return;

        megasDialog.findViewById(R.id.megas_content)
                .setVisibility(View.GONE);
        megasDialog.findViewById(R.id.error_view)
                .setVisibility(View.VISIBLE);

        ImageView closeButton = megasDialog.findViewById(R.id.custom_modal_close_btn);
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setEnabled(false);

        TextView title = megasDialog.findViewById(R.id.error_text);
        ImageView img = megasDialog.findViewById(R.id.error_img);
        TextView text = megasDialog.findViewById(R.id.error_msg);
        Button btn = megasDialog.findViewById(R.id.btn_error);

        // MessageFormat places the resulting mode after "¡Ahora eres Prepago" and a line break.
        title.setText(MessageFormat.format("¡Ahora eres Prepago\n{0}!", actualizarConsumoMegas.getTextosConfirmacion().getModoResultado()));
        img.setImageDrawable(ViewUtils.getDrawableCompat(requireContext(), R.drawable.check_icon));

        // The wait text is the trimmed question text without one trailing period, so "30 días."
        // becomes "30 días". When the remote int experiencia_antigua is 0, "15 días" replaces it.
        // The result is stored back in preguntaText.
        String base = preguntaText.trim();
        if (base.endsWith("."))
            base = base.substring(0, base.length() - 1);

        if (ViewUtils.getRemoteInt("experiencia_antigua", firebaseManager) == 0)
            base = "15 días";

        preguntaText = base;

        ViewUtils.setHtmlText(text,
                String.format("En %s, podrás volver a cambiar tu modo de consumo. Para ello, ingresa a<br/><b>Plan > Modo de consumo</b>", base));

        btn.setText(R.string.continuarLowercase);

        btn.setOnClickListener(v -> {
            megasDialog.dismiss();
            // Notifica a la actividad el nuevo modo de consumo.
            if (getActivity() instanceof OnModoChangedListener) {
                ((OnModoChangedListener) getActivity()).onModoChanged(
                        100,
                        actualizarConsumoMegas.getTextosConfirmacion().getModoResultado());
            }
        });
    }

    /**
     * Shows the same error screen as onSafeRetry, but without the pending check. Retry resends
     * updateConsumo with the last chosen mode.
     */
    @Override
    public void showUpdateError() {
        if (megasDialog == null || !megasDialog.isShowing()) return;

        megasDialog.findViewById(R.id.megas_content)
                .setVisibility(View.GONE);
        megasDialog.findViewById(R.id.error_view)
                .setVisibility(View.VISIBLE);

        TextView title = megasDialog.findViewById(R.id.error_text);
        ImageView img = megasDialog.findViewById(R.id.error_img);
        TextView text = megasDialog.findViewById(R.id.error_msg);
        Button btn = megasDialog.findViewById(R.id.btn_error);

        title.setText(R.string.megas_error_btn);
        img.setImageDrawable(ViewUtils.getDrawableCompat(requireContext(), R.drawable.error_btn));
        text.setText(R.string.modal_error_text);
        btn.setText(R.string.refresh_btn_text);

        btn.setOnClickListener(v -> {
            balancePresenter.updateConsumo(mainPresenter.getCustomerIdentifier(), automaticTariffSelected);
        });
    }

    @Override
    public void hideUpdateProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Closes the loading that the mode button and checkPendingActions open before loadConsumo.
        if (navigator != null) navigator.hideLoading();
    }

    /**
     * Injects twice: first from the app component, then from a child component built on it with
     * the current activity and repository bindings.
     */
    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);

        AppComponent2.builder()
                .appComponent(component)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    /**
     * The banner is hidden first. It is shown only when cardData is not null and either the
     * session is not full or the selected sucursal's customerId matches customerId, ignoring case.
     * Message and icon are set only when valid. A tap is wired only for the CancelarSolicitud
     * action; otherwise any earlier click listener stays.
     */
    public void showBanner(BannerMiClaro.Card cardData, String customerId) {
        if (binding == null) return;
        // Oculto por defecto; solo se muestra para la línea seleccionada.
        binding.bannerCard.setVisibility(View.GONE);
        if (!accountRepository.getUsuario().isSesionFull() || (ViewUtils.selectedSucursal != null && ViewUtils.selectedSucursal.getCustomerId().equalsIgnoreCase(customerId))) {
            if (cardData == null) return;
            binding.bannerCard.setVisibility(View.VISIBLE);
            if (ViewUtils.isValidText(cardData.getMensaje()))
                ViewUtils.setHtmlText(binding.bannerMessage, cardData.getMensaje());
            if (ViewUtils.isValidText(cardData.getUrlIcono()))
                GlideUtils.getRequestManager(this)
                        .load(cardData.getUrlIcono())
                        .into(binding.bannerIcon);
            if (cardData.getAccion() != null && cardData.getAccion().getValor().equalsIgnoreCase("CancelarSolicitud")) {
                binding.bannerCard.setOnClickListener(v -> parentListener.onBannerClick(cardData));
            }
        }
    }

    /**
     * Binds the buy button, which logs "comprar", and the three alert buttons so that each opens
     * the shop. showBalanceProgress calls this right away and again after the delay when no
     * purchase alert is set.
     */
    public void setupRechargeButtons() {
        if (binding == null) return;
        binding.buyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                trackSaldoEvent("comprar");
                navigator.openShop(1);
            }
        });

        binding.dataAlertButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                navigator.openShop(1);
            }
        });

        binding.voiceAlertButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                navigator.openShop(1);
            }

        });

        binding.smsAlertButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                navigator.openShop(1);
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSaldosPrepagoBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Presenters that are still null are skipped here; checkPendingActions sets
        // balancePresenter's view again before it loads.
        registerListeners();
        // The hosting activity must implement ActivityCallbacks, or this cast throws
        // ClassCastException.
        navigator = (ActivityCallbacks) getActivity();
        loadingDialog = new Dialog(requireActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the repository, dialogs, context and navigator. Both dialogs are dismissed
        // before being released so no dialog window stays open after the view is gone.
        super.onDestroyView();

        accountRepository = null;

        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
        dismissDialog(megasDialog);
        megasDialog = null;
        context = null;
        navigator = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent fragment must implement DashboardHost and be a HomeFragment, or these casts
        // throw.
        parentListener = (DashboardHost) getParentFragment();
        // The parent is the provider that newInstance gets; a fragment recreated by the system
        // gets no newInstance call.
        msisdnProvider = (HomeFragment) getParentFragment();
        // Runs after both parent references are set, because the scroll listener, the card
        // listeners and refreshContent use them.
        setupClickListeners();
    }

    /**
     * Registra este fragmento como vista de ambos presentadores.
     */
    private void registerListeners() {
        if (accountRepository != null) accountRepository.setView(this);
        if (balancePresenter != null) balancePresenter.setView(this);
    }

    /**
     * Envía el broadcast de filtrado de banners secundarios.
     *
     * @param solicitudCambio customerId de la línea seleccionada, o vacío.
     */
    private void broadcastBannerFilter(String solicitudCambio) {
        // The broadcast is limited to this app's package. context must still be set, and
        // onDestroyView clears it.
        Intent intent = new Intent("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("validate_sorted_secundary_banners_to_show", solicitudCambio);
        context.sendBroadcast(intent);
    }

    /**
     * While ViewUtils.isLoadingBalance is set, hides the content, shows the maintenance content in
     * the loading container and returns. Otherwise it loads the plan, sets the shared flags and
     * broadcasts the banner filter when plan data exist. It then shows either the inactive plan or
     * the full set of sections.
     */
    public void refreshContent() {
        if (binding == null) return;

        if (ViewUtils.isLoadingBalance) {
            binding.scrollView.setVisibility(View.GONE);
            binding.loadingLayout.container.setVisibility(View.VISIBLE);
            ViewUtils.showMaintenance(getActivity(), mainPresenter.refreshBlockReplacement(), binding.loadingLayout.container, navigator);
            return;
        }

        binding.scrollView.setVisibility(View.VISIBLE);
        binding.loadingLayout.container.setVisibility(View.GONE);
        setDefaultTexts();
        ViewUtils.currentLanguage = "EN";
        AppFlags.isBalancePending = false;
        AppFlags.isDashboardVisible = true;
        // A prepaid plan includes no Netflix.
        AppFlags.flagNetflix = false;
        // The filter value is the selected sucursal's customerId only in a full session with a
        // sucursal selected; otherwise it is an empty string.
        if (prepago != null && prepago.getObtenerDatosPlan() != null)
            broadcastBannerFilter(accountRepository.getUsuario().isSesionFull() && ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getCustomerId() : "");
        // The inactive branch needs plan data, flagPlanActivo false and tipoPlan "prepagado".
        // Every other case, a null prepago included, takes the normal branch.
        if (prepago != null && prepago.getObtenerDatosPlan() != null
                && !prepago.getObtenerDatosPlan().isFlagPlanActivo() && prepago.getObtenerDatosPlan().getTipoPlan().equalsIgnoreCase("prepagado")) {
            showRechargeCard();
            showInactivePlan();
        } else {
            showPrepagoSections();
            showRechargeCard();

            // The usage cards are drawn 400 ms later, so showNormalState and the campaign list are
            // applied before them.
            showBalanceProgress();

            showNormalState();

            showCampaignsList();
        }
    }
}
