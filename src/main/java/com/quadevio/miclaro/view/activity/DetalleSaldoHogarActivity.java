/*
 * Shows the balance and service detail screen for one home service (phone, internet or TV), chosen
 * by the static serviceType and title that newInstance sets. onCreate inflates the binding, loads
 * the user and the web-features config, and wires listeners and lists. loadContent then reads the
 * balances, service details and included services from the launching Intent and hands off to
 * bindTelefoniaView, bindInternetView or bindTvView. Those binders fill progress bars, adapters
 * and cards. Their click handlers go through trackClick for analytics and then to
 * handleBuyPackage, openPurchaseUrl or an encrypted web-view link. The setup and bind methods
 * return early once onDestroy has cleared the binding.
 */
package com.quadevio.miclaro.view.activity;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.ListaDetalleServicio;
import com.quadevio.domain.bean.ListaServiciosIncluidos;
import com.quadevio.domain.bean.SaldoSucursales;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.ServiceType;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.navigation.NavigationBarView;

import app.ui.adapter.ItemSummaryAdapter;
import app.ui.adapter.ServiceItemAdapter;
import app.ui.adapter.ServiceLogoAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.binding.MainScreenBinding2;
import app.endpoints.ApiEndpoints;
import listener.InfoDialogListener;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

/**
 * Registered as the bottom-navigation item listener in setupListeners and passed as this to
 * ServiceItemAdapter; its View.OnClickListener hook does nothing.
 */
public class DetalleSaldoHogarActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener, InfoDialogListener, View.OnClickListener {

    /**
     * These fields are static, so the values newInstance writes are shared by every instance and
     * read later by loadContent, trackClick and onResume. newInstance must run before the screen
     * is created, or these hold an earlier screen's values or null.
     */
    private static String title;
    static ServiceType serviceType;

    /**
     * This one Intent is reused on every bottom-navigation selection and passed to
     * ViewUtils.handleNavigationItem.
     */
    Intent intent = new Intent();
    /**
     * Filled from the "tecnologia" extra in loadContent. bindInternetView calls equalsIgnoreCase
     * on it, so internet screens need that extra.
     */
    private String technology;
    /**
     * Set to this in onCreate and used as the host when click handlers open web views.
     */
    Activity hostActivity;
    /**
     * setupListeners creates messageDialog and showInfoDialog uses it. onCreate creates
     * popupDialog without a title and showPopup fills it.
     */
    Dialog messageDialog, popupDialog;
    MainScreenBinding2 binding;
    LinearLayout contentLayout;

    com.quadevio.domain.bean.Usuario user = new Usuario();
    MainPresenter sessionManager;
    FirebaseManager tracker;
    /**
     * loadContent replaces these defaults with the Intent extras, and each becomes null when its
     * extra is missing.
     */
    SaldoSucursales balances = new SaldoSucursales();
    ListaDetalleServicio serviceDetails = new ListaDetalleServicio();
    ListaServiciosIncluidos includedServices = new ListaServiciosIncluidos();
    /**
     * Web-features config for the user's segment, loaded in onCreate and again in
     * loadAdditionalServices. It stays null when the segment has no config JSON.
     */
    ClaroWebOsiptel claroWebFeatures;

    /**
     * Shows the purchase message formatted with "una compra" in a popup that back presses and
     * outside taps can't close. Only the close icon dismisses it, and that tap also re-checks the
     * previously selected bottom-navigation item.
     */
    private void showPopup() {
        try {
            popupDialog.setContentView(R.layout.popup_cerrar_test_me);
            popupDialog.setCancelable(false);
            final DetalleSaldoHogarActivity activity = DetalleSaldoHogarActivity.this;
            ImageView imageView = popupDialog.findViewById(R.id.cerrar_icono);
            imageView.setOnClickListener(v -> {
                // A previousItemId of 0 means there is no earlier tab to restore. Resetting it to
                // 0 stops a later dismissal from re-checking the same item.
                if (ViewUtils.previousItemId != 0) {
                    activity.binding.bottomNavigation.getMenu().findItem(ViewUtils.previousItemId).setChecked(true);
                    ViewUtils.previousItemId = 0;
                }
                popupDialog.dismiss();
            });
            TextView textView = popupDialog.findViewById(R.id.venta_paquete);
            String mensaje = String.format(getResources().getString(R.string.mensaje_compra_pop_up), "una compra");
            textView.setText(mensaje);

            // The transparent window background leaves only the layout's own shape visible.
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupDialog.show();

        } catch (Exception e) {
            Log.e("Exception", "Error: ", e);
        }
    }

    /**
     * Only the two linear lists are set up here; listThree and listFour get their grid managers in
     * bindTvView.
     */
    private void setupRecyclerViews() {
        if (binding == null) return;
        binding.listOne.setLayoutManager(new LinearLayoutManager(this));
        binding.listOne.setHasFixedSize(true);
        binding.listTwo.setLayoutManager(new LinearLayoutManager(this));
        binding.listTwo.setHasFixedSize(true);
    }

    /**
     * Nothing is configured on the returned object. The method only writes the static serviceType
     * and title that the activity later created by the system will read.
     */
    public static DetalleSaldoHogarActivity newInstance(ServiceType serviceTypeIntern, String title_intern) {
        serviceType = serviceTypeIntern;
        title = title_intern;
        return new DetalleSaldoHogarActivity();
    }

    /**
     * The event name follows serviceType, so TV gives "dashboard_television_click", and any other
     * type logs an empty name.
     */
    private void trackClick(String label) {
        String eventItem;
        if (serviceType == ServiceType.TV) {
            eventItem = "dashboard_television_click";
        } else if (serviceType == ServiceType.TELEFONIA) {
            eventItem = "dashboard_telefono_click";
        } else if (serviceType == ServiceType.INTERNET) {
            eventItem = "dashboard_internet_click";
        } else {
            eventItem = "";
        }
        // Full sessions add the selected branch's 1-based position (index 0 is sent as "1") and
        // its lowercased name, and both profile fields are empty strings when no branch is
        // selected. Other sessions send only the lowercased client type.
        if (sessionManager.refreshUser().isSesionFull()) {
            tracker.logEvent(new EventParams.EventParamsBuilder()
                .setEventName(eventItem)
                .setElement(label)
                .setProfileNumber(ViewUtils.selectedSucursal != null ? (ViewUtils.selectedSucursalIndex + 1) + "" : "")
                .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                .build());
        } else {
            tracker.logEvent(new EventParams.EventParamsBuilder()
                .setEventName(eventItem)
                .setElement(label)
                .setProfileLineType(sessionManager.refreshUser().getTipoCliente().toLowerCase())
                .build());
        }
    }

    /**
     * Scrolls the container to cardTwo's top half a second after the caller's visibility change.
     * The null check covers the activity being destroyed during the delay.
     */
    private void scrollToAnchor() {
        new Handler().postDelayed(() -> {
            if (binding != null && binding.cardTwo != null) {
                int scrollTo = binding.cardTwo.getTop();
                binding.scrollContainer.smoothScrollTo(0, scrollTo);
            }
        }, 500);
    }

    /**
     * A local copy of the binding, so the null check and every later use see the same reference.
     */
    private void bindInternetView() {
        MainScreenBinding2 binding = this.binding;
        if (binding == null) return;
        binding.iconOne.setImageResource(R.drawable.datos);
        binding.cardThree.setVisibility(View.VISIBLE);
        // The data-plan layout applies to IFI and LTE always, and to Satelital only when
        // degradation data exists. Other technologies get the plain item list in the else branch.
        // serviceDetails needs at least one section.
        if (technology.equalsIgnoreCase("IFI") || technology.equalsIgnoreCase("LTE") || (technology.equalsIgnoreCase("Satelital") && balances.getDegradacion() != null)) {
            binding.listOne.setAdapter(new ItemSummaryAdapter(serviceDetails.getSecciones().get(0).getItems()));
            binding.itemLayoutThree.setVisibility(View.VISIBLE);
            binding.itemLayoutOne.setVisibility(View.VISIBLE);
            float percent = 0.0f;
            // Without degradation data the percent stays 0, so the bar animates to 0.
            if (balances.getDegradacion() != null) {
                binding.phoneLabel.setText(balances.getDegradacion().getDisponible() + " " + balances.getDegradacion().getUnidad() + " en alta velocidad");
                ViewUtils.setFormattedText(binding.timeLabel, balances.getDegradacion().getMensaje());
                percent = (float) balances.getDegradacion().getPorcentajeDisponible();
                // States D and PD both switch to the speed icon and bind the buy action. Only D
                // also shows the consumed amount, item layout four and the action label.
                if (balances.getDegradacion().getEstadoDegrada().equals("D") || balances.getDegradacion().getEstadoDegrada().equals("PD")) {
                    if (balances.getDegradacion().getEstadoDegrada().equals("D")) {
                        binding.itemLayoutFour.setVisibility(View.VISIBLE);
                        binding.totalLabel.setText(balances.getDegradacion().getConsumido() + " " + balances.getDegradacion().getUnidad());
                        binding.actionLabel.setVisibility(View.VISIBLE);
                    }
                    binding.iconTwo.setImageDrawable(ViewUtils.getDrawableCompat(this, R.drawable.ic_velocidad));
                    binding.actionLabel.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSafeClick(View view) {
                            handleBuyPackage(1);
                        }
                    });
                }
            }
            Drawable drawable = ViewUtils.getDrawableCompat(this, R.drawable.progress_datos);
            // Any non-zero percentage below 1 is shown as at least 1
            Animation animation = new ProgressAnimation(binding.progressOne, 0, percent == 0 ? 0 : (percent < 1 ? 1 : (int) percent));
            animation.setDuration(400);
            binding.progressOne.startAnimation(animation);
            binding.progressOne.setMax(100);
            binding.progressOne.setProgressDrawable(drawable);
            // For limited plans this replaces the earlier "en alta velocidad" text with available
            // of limit. It also hides item layout two and makes item layout four invisible, even
            // if state D had shown it.
            if (!balances.getFlagIlimitado() && balances.getDegradacion() != null) {
                binding.phoneLabel.setText(balances.getDegradacion().getDisponible() + " " + balances.getDegradacion().getUnidad());
                binding.addressLabel.setText(" de " + balances.getDegradacion().getLimite() + " " + balances.getDegradacion().getUnidad());
                binding.addressLabel.setVisibility(View.VISIBLE);
                binding.itemLayoutTwo.setVisibility(View.GONE);
                binding.itemLayoutFour.setVisibility(View.INVISIBLE);
                // With nothing left, the action label reads "Comprar paquetes" and opens the
                // purchase flow with option 1.
                if (balances.getDegradacion().getPorcentajeDisponible() == 0) {
                    binding.actionLabel.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSafeClick(View view) {
                            handleBuyPackage(1);
                        }
                    });
                    binding.actionLabel.setVisibility(View.VISIBLE);
                    binding.actionLabel.setText("Comprar paquetes");
                }
            }
        } else {
            binding.listOne.setAdapter(new ServiceItemAdapter(serviceDetails.getSecciones().get(0).getItems(), false, this));
        }
    }

    /**
     * Shows available of total minutes, so 120 of 300 reads "120 Min" and " de 300 Min". It then
     * fills the bar to the available percentage and loads the additional-services card.
     */
    private void bindTelefoniaView() {
        if (binding == null) return;
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.cardOne.setVisibility(View.VISIBLE);
        binding.hintLabel.setText(balances.getSaldos().getDisponible().getValor()+" Min");
        binding.countLabel.setText(" de "+balances.getSaldos().getTotal().getValor() + " Min");
        binding.listTwo.setAdapter(new ServiceItemAdapter(serviceDetails.getSecciones().get(0).getItems(), true, this));
        Drawable progressDrawable = ViewUtils.getDrawableCompat(this, R.drawable.progress_llamadas);
        // intValue truncates, so 45.9 percent fills the bar to 45.
        Animation progressAnimation = new ProgressAnimation(binding.progressTwo, 0, balances.getPorcentajeDisponible().intValue());
        progressAnimation.setDuration(400);
        binding.progressTwo.startAnimation(progressAnimation);
        binding.progressTwo.setMax(100);
        binding.progressTwo.setProgressDrawable(progressDrawable);
        // Runs last because it may show cardFour and it reloads the web-features field.
        loadAdditionalServices();
    }

    /**
     * Builds the TV detail: a logo grid of the included services, the item list with the platform
     * type filled in, and an optional button to contract extra services.
     */
    private void bindTvView() {
        if (binding == null) return;
        binding.cardTwo.setVisibility(View.VISIBLE);
        binding.statusLabel.setText(tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROFIJASERVICIOSADICIONALESTITULO));
        // With no included services the grid is hidden and nameLabel shows instead.
        if (includedServices != null && !includedServices.getServicios().isEmpty()) {
            binding.listThree.setVisibility(View.VISIBLE);
            binding.nameLabel.setVisibility(View.GONE);
            // Ten or more services get two grids: listThree with the limited adapter and listFour
            // with every logo. Exactly nine still use a single grid.
            if (includedServices.getServicios().size() > 9) {
                // Long lists get a collapsed grid and an expanded grid toggled by "Ver más"
                binding.tabsLayout.setVisibility(View.VISIBLE);
                ServiceLogoAdapter logoAdapterPrime = new ServiceLogoAdapter();
                logoAdapterPrime.setLimited(true);
                logoAdapterPrime.setContext(DetalleSaldoHogarActivity.this);
                logoAdapterPrime.setLogos(includedServices.getServicios());
                binding.listThree.setLayoutManager(new GridLayoutManager(this, 3));
                binding.listThree.setAdapter(logoAdapterPrime);
                // The horizontal gutter is 10dp on screens with density 1.5 or less and 20dp
                // otherwise, and rows are 16dp apart.
                int horizontalSpacing = (getResources().getDisplayMetrics().density <= 1.5)
                    ? getResources().getDimensionPixelSize(R.dimen.dp10)
                    : getResources().getDimensionPixelSize(R.dimen.dp20);
                int spacing = horizontalSpacing;
                int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.dp_16);
                binding.listThree.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        // Splits the gutter across three columns. With spacing 20, column 0 gets
                        // left 0 and right 14, column 1 gets left 6 and right 7, and column 2 gets
                        // left 13 and right 0.
                        int column = position % 3;
                        outRect.left = column * spacing / 3;
                        outRect.right = spacing - ((column + 1) * spacing / 3);
                        outRect.bottom = verticalSpacing;
                    }
                });
                // Nested scrolling is turned off so the grid moves with the outer scroll
                // container.
                binding.listThree.setNestedScrollingEnabled(false);
                ServiceLogoAdapter logoAdapter = new ServiceLogoAdapter();
                logoAdapter.setContext(DetalleSaldoHogarActivity.this);
                logoAdapter.setLogos(includedServices.getServicios());
                binding.listFour.setLayoutManager(new GridLayoutManager(this, 3));
                binding.listFour.setAdapter(logoAdapter);
                binding.listFour.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        int column = position % 3;
                        outRect.left = column * spacing / 3;
                        outRect.right = spacing - ((column + 1) * spacing / 3);
                        outRect.bottom = verticalSpacing;
                    }
                });
                binding.listFour.setNestedScrollingEnabled(false);
                binding.tabsLayout.setVisibility(View.VISIBLE);
                // The toggle state is read from balanceLabel's text. "Ver más" expands to listFour
                // and scrolls to cardTwo, and any other text collapses back to listThree.
                binding.tabsLayout.setOnClickListener(v -> {
                    if (binding.balanceLabel.getText().toString().equalsIgnoreCase("Ver más")) {
                        binding.balanceLabel.setText("Ver menos");
                        binding.listFour.setVisibility(View.VISIBLE);
                        binding.listThree.setVisibility(View.GONE);
                        scrollToAnchor();
                    } else {
                        binding.balanceLabel.setText("Ver más");
                        binding.listFour.setVisibility(View.GONE);
                        binding.listThree.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                binding.tabsLayout.setVisibility(View.GONE);
                ServiceLogoAdapter logoAdapterPrime = new ServiceLogoAdapter();
                logoAdapterPrime.setContext(DetalleSaldoHogarActivity.this);
                logoAdapterPrime.setLogos(includedServices.getServicios());
                binding.listThree.setLayoutManager(new GridLayoutManager(this, 3));
                binding.listThree.setAdapter(logoAdapterPrime);
                int horizontalSpacing = (getResources().getDisplayMetrics().density <= 1.5)
                    ? getResources().getDimensionPixelSize(R.dimen.dp10)
                    : getResources().getDimensionPixelSize(R.dimen.dp20);
                int spacing = horizontalSpacing;
                int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.dp_16);
                binding.listThree.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        int column = position % 3;
                        outRect.left = column * spacing / 3;
                        outRect.right = spacing - ((column + 1) * spacing / 3);
                        outRect.bottom = verticalSpacing;
                    }
                });
                binding.listThree.setNestedScrollingEnabled(false);
            }
        } else {
            binding.listThree.setVisibility(View.GONE);
            binding.nameLabel.setVisibility(View.VISIBLE);
            binding.tabsLayout.setVisibility(View.GONE);
        }
        binding.cardThree.setVisibility(View.VISIBLE);
        // Every item named "Tipo de plataforma" gets technology as its value, which changes the
        // shared serviceDetails object in place.
        for (int i = 0; i < serviceDetails.getSecciones().get(0).getItems().size(); i++) {
            if (serviceDetails.getSecciones().get(0).getItems().get(i).getNombre().equals("Tipo de plataforma"))
                serviceDetails.getSecciones().get(0).getItems().get(i).setValor(technology);
        }
        // Read once so the tooltip and contract handlers use the same key.
        final String shopKey = sessionManager.getCredentials().getShoppingPortalKey();
        ServiceItemAdapter itemAdapter = new ServiceItemAdapter(serviceDetails.getSecciones().get(0).getItems(), true, this);
        itemAdapter.setUsuario(user);
        itemAdapter.setWebOsiptel(claroWebFeatures);
        // The adapter gets the same secret key and salt pair from the tracker's remote config that
        // the contract button uses.
        itemAdapter.setSessionToken(tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY));
        itemAdapter.setSessionKey(tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT));
        itemAdapter.setActivity(this);
        // A tooltip tap logs "agregar", encrypts the given URL with the shop key and reports it as
        // a "Decos adicionales" transaction. Any failure is ignored.
        itemAdapter.setTooltipListener(postUrl -> {
            try {
                trackClick("agregar");
                String encryptedLink = sessionManager.encryptDes(postUrl, shopKey);
                sessionManager.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(),
                    "", "", "", "", "", "", "1", "Decos adicionales", "", "", encryptedLink, false, "", "", "");
            } catch (Exception e) {
            }
        });
        binding.listOne.setAdapter(itemAdapter);
        // The contract button appears only when the web config enables deco contracting, and its
        // handler reads the selected branch's coId.
        if (claroWebFeatures != null && claroWebFeatures.getFija().getDeco().isContratarActivo()) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setOnClickListener(v -> {
                try {
                    trackClick("contratar servicios adicionales");
                    // The parameters are pipe-separated key,value pairs with msisdn left empty,
                    // for example "canal,1|...|opcionWeb,5|tipoProducto,4|msisdn,|coId," followed
                    // by the branch's coId.
                    String urlCompra = "userId," + user.getEmail()
                        + "|canal,1|tipoDocumento," + user.getTipoDocumento()
                        + "|numeroDocumento," + user.getNumDocumento()
                        + "|opcionWeb,5" + "|tipoProducto,4" + "|msisdn," + "|coId," + ViewUtils.selectedSucursal.getCoId();
                    String secretKey = tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY);
                    String secretSalt = tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT);
                    String encryptedParams = ViewUtils.encrypt(urlCompra, secretKey, secretSalt);
                    // The encrypted parameters are appended to the additional-services URL, and
                    // newlines are stripped before the second encryption for the transaction
                    // report.
                    String finalUrl = claroWebFeatures.getFija().getAditionalServices().getUrl().concat(encryptedParams).replaceAll("\\n", "");
                    String encryptedLink = sessionManager.encryptDes(finalUrl, shopKey);
                    sessionManager.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(),
                        "", "", "", "", "", "", "1", "Canales adicionales", "", "", encryptedLink, false, "", "", "");
                    ViewUtils.openWebView(hostActivity, claroWebFeatures.getFija().getAditionalServices().getUrl().concat(encryptedParams), "Contratar servicios adicionales", "", true);
                } catch (Exception e) {
                    Log.e("Exception", "Error: ", e);
                }
            });
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows cardFour when the segment's web config has visible additional services, and binds it
     * to open the call-detail page. It returns early when the segment has no config JSON.
     */
    private void loadAdditionalServices() {
        if (binding == null || !ViewUtils.isNotEmpty(ViewUtils.getWebOsiptelJson(user.getSegmentoCliente(), tracker))) return;
        claroWebFeatures = ViewUtils.getWebOsiptel(user.getSegmentoCliente(), tracker);
        if (claroWebFeatures != null && claroWebFeatures.getFija() != null && !claroWebFeatures.getFija().getAditionalServices().isIs_hidden()) {
            binding.cardFour.setVisibility(View.VISIBLE);
            binding.reviewLabel.setText(claroWebFeatures.getFija().getAditionalServices().getCard_title());
            if (ViewUtils.isNotEmpty(claroWebFeatures.getFija().getAditionalServices().getUrl())) {
                final DetalleSaldoHogarActivity activity = DetalleSaldoHogarActivity.this;
                binding.cardFour.setOnClickListener(v -> {
                    trackClick("detalle de llamadas salientes y entrantes");
                    // With no selected branch there is no coId, so the tap only logs the event.
                    if (ViewUtils.selectedSucursal == null) return;
                    // Same pipe-separated format as the contract button, but with opcionWeb 2 and
                    // tipoProducto 2.
                    String urlCompra = "userId," + activity.user.getEmail()
                        + "|canal,1|tipoDocumento," + activity.user.getTipoDocumento()
                        + "|numeroDocumento," + activity.user.getNumDocumento()
                        + "|opcionWeb,2|tipoProducto,2|msisdn," + "|coId," + ViewUtils.selectedSucursal.getCoId();
                    String secretKey = activity.tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY);
                    String secretSalt = activity.tracker.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT);
                    urlCompra = ViewUtils.encrypt(urlCompra, secretKey, secretSalt);
                    // urlPostpago starts as the shop key and is then replaced by the encrypted
                    // post URL.
                    String urlPostpago = activity.sessionManager.getCredentials().getShoppingPortalKey();
                    String postUrl = activity.claroWebFeatures.getFija().getAditionalServices().getUrl().concat(urlCompra).replaceAll("\\n", "");
                    try {
                        // The report and the web view run in the same try, so an encryption
                        // failure skips both and is logged.
                        urlPostpago = activity.sessionManager.encryptDes(postUrl, urlPostpago);
                        activity.sessionManager.sendTransactionRequest("Operación exitosa", "success", ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(),
                            "", "", "", "", "", "", "1", "Detalle de llamadas", "", "", urlPostpago, false, "", "", "");
                        ViewUtils.openWebView(activity.hostActivity, activity.claroWebFeatures.getFija().getAditionalServices().getUrl().concat(urlCompra), "Detalle de llamadas", "", true);
                    } catch (Exception exception) {
                        Log.e("Exception", "Error: ", exception);
                    }
                });
            }
        }
    }

    /**
     * The extras are read before the type-specific binder runs, so the binders see the Intent's
     * data rather than the field defaults.
     */
    private void loadContent() {
        if (binding == null) return;
        binding.dateLabel.setText(sessionManager.buildGreeting());
        binding.titleLabel.setText(title);
        technology = getIntent().getStringExtra("tecnologia");
        balances = (SaldoSucursales) getIntent().getSerializableExtra("SaldoSucursales");
        serviceDetails = (ListaDetalleServicio) getIntent().getSerializableExtra("listaDetalleServicio");
        includedServices = (ListaServiciosIncluidos) getIntent().getSerializableExtra("listaServiciosIncluidos");
        if (balances != null) binding.subtitleLabel.setText(balances.getSubtitulo());
        // Only these three types bind content; any other serviceType leaves just the greeting,
        // title and subtitle set above.
        if (serviceType == ServiceType.TELEFONIA) {
            tracker.logScreenView("detalle telefonia");
            binding.iconOne.setImageResource(R.drawable.telefono);
            ViewUtils.setFormattedText(binding.toolbarPanel.detailOne, getResources().getString(R.string.telefonia));
            this.bindTelefoniaView();
        } else if (serviceType == ServiceType.INTERNET) {
            tracker.logScreenView("detalle internet");
            ViewUtils.setFormattedText(binding.toolbarPanel.detailOne, getResources().getString(R.string.internet));
            this.bindInternetView();
        } else if (serviceType == ServiceType.TV) {
            tracker.logScreenView("detalle tv");
            binding.iconOne.setImageResource(R.drawable.tv);
            ViewUtils.setFormattedText(binding.toolbarPanel.detailOne, getResources().getString(R.string.claro_tv));
            this.bindTvView();
        }
    }

    /**
     * option is only passed on to openPurchaseUrl. A full session always goes straight to the
     * purchase URL. Otherwise the prepaid or postpaid config's Wi-Fi popup flag decides whether
     * the connection check runs.
     */
    public void handleBuyPackage(int option) {
        if (sessionManager != null) {
            // Without a full session the client's config decides whether the Wi-Fi popup applies
            boolean nopop = false;
            if (!sessionManager.hasFullSession()) {
                if (sessionManager.getTipoCliente4().equalsIgnoreCase("prepago")) {
                    nopop = sessionManager.getPrepago() != null ? sessionManager.getPrepago().isFlagPopUpWifi() : false;
                } else {
                    nopop = sessionManager.getPostPago() != null ? sessionManager.getPostPago().isFlagPopUpWifi() : false;
                }
            }
            if (!nopop) {
                openPurchaseUrl(option);
            } else {
                // With the flag set, Wi-Fi and other connections get the popup, mobile data opens
                // the URL, and any other connection type does nothing.
                int id = ViewUtils.getConnectionType(this);
                if (id == ViewUtils.connectionWifi) {
                    showPopup();
                } else if (id == ViewUtils.connectionMobileData) {
                    openPurchaseUrl(option);
                } else if (id == ViewUtils.connectionOther) {
                    showPopup();
                }
            }
        }
    }

    /**
     * The back button logs "regresar_click" with element "atras" before finishing.
     */
    public void setupBackButton() {
        if (binding == null) return;
        final DetalleSaldoHogarActivity activity = DetalleSaldoHogarActivity.this;
        binding.retryButton.setOnClickListener(v -> {
            activity.tracker.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());
            activity.finish();
        });
    }

    /**
     * Creates messageDialog, so showInfoDialog must not run before this method.
     */
    public void setupListeners() {
        if (binding == null) return;
        Usuario usuario = sessionManager.refreshUser();
        // contentLayout is passed in and replaced by the layout the call returns.
        contentLayout = ViewUtils.setupNavigationMenu(usuario, binding.bottomNavigation, binding.contentFrame, contentLayout, this);
        binding.bottomNavigation.setOnItemSelectedListener(this);
        messageDialog = new Dialog(this);
        binding.toolbarPanel.actionButton.setOnClickListener(v -> {
            trackClick("ir a nova smart home");
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.claro.smarthome");
            // A null launch intent means no installed app answers to that package name.
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            } else {
                // App not installed: open its store page instead
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.claro.smarthome"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    /**
     * The postpaid config wins over the prepaid one, and with neither the fixed default URL is
     * used. A non-empty URL gets the list-number parameter appended and opens through
     * ViewUtils.openUrl. An empty one only re-checks the previously selected bottom-navigation
     * item.
     */
    public void openPurchaseUrl(int option) {
        if (sessionManager != null) {
            String url = "http://compras.tienda.example/wps/portal/rootcompras?cn=3";
            if (sessionManager.getPostPago() != null) {
                url = sessionManager.getPostPago().getUrlCompraPaquete();
            } else if (sessionManager.getPrepago() != null) {
                url = sessionManager.getPrepago().getUrlCompraPaquete();
            }
            if (!url.equalsIgnoreCase("")) {
                try {
                    String shopKey = sessionManager.getCredentials().getShoppingPortalKey();
                    String postUrl = url.concat(sessionManager.buildListNumParam(shopKey));
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setStartAnimations(this, R.anim.navigation_child_in, R.anim.navigation_child_out);
                    builder.setExitAnimations(this, R.anim.navigation_parent_in, R.anim.navigation_parent_out);
                    ViewUtils.openUrl(this, postUrl, "detallePostpago");
                } catch (Exception exception) {
                    Log.e("Exception", "Error: ", exception);
                }
            } else {
                if (ViewUtils.previousItemId != 0) {
                    binding.bottomNavigation.getMenu().findItem(ViewUtils.previousItemId).setChecked(true);
                    ViewUtils.previousItemId = 0;
                }
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Navigation is handled entirely by ViewUtils, using the shared intent field and a freshly
        // refreshed user.
        return ViewUtils.handleNavigationItem(item, intent, sessionManager.refreshUser(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 closes this screen; any other result leaves it open.
        if (resultCode != 1001) return;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hostActivity = this;
        // sessionManager and tracker must already be set here, since this line and the config
        // lookup below dereference them.
        user = sessionManager.refreshUser();
        if (ViewUtils.isNotEmpty(ViewUtils.getWebOsiptelJson(user.getSegmentoCliente(), tracker))) {
            claroWebFeatures = ViewUtils.getWebOsiptel(user.getSegmentoCliente(), tracker);
        }
        // The user and web config are loaded before this point because setupListeners and the
        // binders read them.
        setupListeners();
        setupRecyclerViews();
        loadContent();
        setupBackButton();
        ViewUtils.setupBottomNavigation(true, "postpago", binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        ViewUtils.markSelectedMenuItem(binding.bottomNavigation, ViewUtils.currentTab, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing binding makes the guarded methods and the delayed scroll do nothing from now
        // on.
        binding = null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        // Logs the screen view on every resume. loadContent also logs it, so the first display
        // logs from both places.
        super.onResume();
        if (serviceType == ServiceType.TELEFONIA) {
            tracker.logScreenView("detalle telefonia");
        } else if (serviceType == ServiceType.INTERNET) {
            tracker.logScreenView("detalle internet");
        } else if (serviceType == ServiceType.TV) {
            tracker.logScreenView("detalle tv");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showInfoDialog(String code) {
        // Requires setupListeners to have created messageDialog. The text is the first message of
        // the first detail section, or empty when that section has no message list.
        messageDialog.setContentView(R.layout.popup_send_warning);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = messageDialog.getWindow().getAttributes();
        messageDialog.getWindow().setAttributes(wmlp);
        messageDialog.show();
        Button button = messageDialog.findViewById(R.id.entendido);
        button.setOnClickListener(v -> messageDialog.dismiss());
        TextView textView = messageDialog.findViewById(R.id.texto_message);
        String message = serviceDetails.getSecciones().get(0).getMensajes() != null ? serviceDetails.getSecciones().get(0).getMensajes().get(0) : "";
        textView.setText(message);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects twice: first through the app component, then through a child component built
        // with this activity's holder and repository bindings.
        appComponent.inject(this);
        AppComponent2.builder()
            .appComponent(appComponent)
            .activityHolder(new ActivityHolder(this))
            .repositoryBindings(new RepositoryBindings())
            .build()
            .inject(this);
    }
}
