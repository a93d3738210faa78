/*
 * Shows the receipt screen after a payment and drives its remaining steps. onCreate reads the
 * logged user and the intent extras (paid documents, the ResponseZenroRen object, timestamp, order
 * number, amount), then startPaymentProcess opens a progress dialog and asks the presenter to load
 * the user. The ReceiptListView callbacks carry the chain on: onUserRefreshed submits the payment,
 * onPaymentRegistered fills in the success texts, builds the list and navigation, closes the
 * dialog and requests the overdue-receipt count, and showOverdueReceiptCount updates the badge and
 * broadcasts the change. The binding is shared state that onDestroy nulls, and several
 * view-touching methods return early when it is null. The close button, back press and each
 * handled navigation item leave through setResult with a numeric code followed by finish, while
 * the share icon captures the scroll content as a PNG and hands it to a share chooser.
 */
package com.quadevio.miclaro.view.activity;

import androidx.loader.content.CursorLoader;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.adapter.PendingCardAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.banner.ScrollableTextDialog;
import app.binding.HomeBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.ReceiptPresenter;
import view.DialogCallbacks;
import view.ReceiptListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PagoExitosoActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, ReceiptListView, DialogCallbacks {

    HomeBinding binding;
    Context context;
    Usuario currentUser;
    /**
     * Replaced in readIntentExtras by the serialized "listaDocumentos" extra, so this empty list
     * only lasts until onCreate runs; the same list object is then handed to the adapter and to
     * submitPayment.
     */
    public List documents = new ArrayList<>();
    ResponseZenroRen zenroRenResponse;
    PendingCardAdapter documentsAdapter;
    LinearLayout summaryLayout;
    /**
     * Reassigned to a fresh empty Intent before every setResult call, so no extras carry over
     * between exits.
     */
    Intent resultIntent = new Intent();
    /**
     * These three default to empty strings and reach submitPayment as they are: a full session
     * fills the document pair, any other session fills only msisdn.
     */
    String documentType = "";
    String documentNumber = "";
    String msisdn = "";
    Activity activity;
    private String paymentDate;
    private String paymentTime;
    FirebaseManager analytics;
    ReceiptPresenter paymentPresenter;
    /**
     * Static so only one login prompt exists across instances. onLoginDialogClosed clears it so the
     * next tap can show a new one.
     */
    public static LoginPromptDialog loginDialog;
    private String orderNumber;
    private String amount;
    ProgressDialog progressDialog;
    /**
     * Remote-config flag read once in onCreate; it decides whether the automatic-debit panel is
     * shown at start and whether the capture code shows it again after hiding it.
     */
    private boolean debitoAutomaticoActive;
    /**
     * Read after the permission request in captureAndShareScreen, above Q, to decide whether to go
     * down the MediaStore path.
     */
    private boolean storageGranted = false;

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Injects twice: first through the shared app component, then through a newly built
        // AppComponent2 that receives this activity via ActivityHolder and a new
        // RepositoryBindings.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        context = this;

        // The view is registered before startPaymentProcess calls into the presenter, so the
        // ReceiptListView callbacks have a target.
        paymentPresenter.setReceiptListView(this);
        // Kept hidden until setupViews makes it visible once the payment has been registered.
        binding.sectionThree.setVisibility(View.GONE);

        // Verificar si el flag de débito automático está activo
        debitoAutomaticoActive = analytics.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGDEBITOAUTOMATICOACTIVADO);

        // Retrieve currently logged user
        try {
            // Any exception in this block, including a null user, is swallowed and leaves
            // documentType, documentNumber and msisdn as empty strings.
            currentUser = paymentPresenter.getCurrentUser();
            if (currentUser.isSesionFull()) {
                documentType = currentUser.getTipoDocumento();
                documentNumber = currentUser.getNumDocumento();
            } else {
                msisdn = currentUser.getMsisdn();
            }
        } catch (Exception e) {
        }

        // Extras are read before the payment process starts, so documents and zenroRenResponse are
        // set by the time sendPaymentRequest reads them.
        readIntentExtras();
        startPaymentProcess();

        // The panel opens the automatic-debit web view only for full sessions; other users get the
        // login prompt instead.
        binding.includedBinding.containerPanel.setOnClickListener(v -> {
            if (paymentPresenter.getCurrentUser().isSesionFull()) {
                openDebitoAutomaticoWeb();
                // The tracking event is sent only when ViewUtils.selectedSucursal is set; the web
                // view opens either way.
                if (ViewUtils.selectedSucursal != null) {
                    // Builds a JavaScript call string for the tracking event; single quotes are
                    // stripped from names and surnames so they cannot close the quoted arguments
                    // early, e.g. a surname D'Arco is sent as DArco.
                    String pathToTrack = "javascript:tellComponents('5','"
                            + paymentPresenter.getCurrentUser().getTipoDocumento() + "','"
                            + paymentPresenter.getCurrentUser().getNumDocumento() + "','"
                            + paymentPresenter.getCurrentUser().getNombres().replaceAll("'", "") + "','"
                            + paymentPresenter.getCurrentUser().getApellidos().replaceAll("'", "") + "','"
                            + paymentPresenter.getCurrentUser().getEmail() + "')";
                    paymentPresenter.sendTrackingEvent("Operación exitosa",
                            "success", "T0151", "", "", "", "", "",
                            "", "", pathToTrack, "", "",
                            "2: constancia pago exitoso", true, "", "", "");
                }
            } else {
                showLoginDialog();
            }
        });
        
        // Visibility follows the remote flag read above, whatever the session type; the click
        // handler still decides per tap.
        if (debitoAutomaticoActive) {
            binding.includedBinding.containerPanel.setVisibility(View.VISIBLE);
        } else {
            binding.includedBinding.containerPanel.setVisibility(View.GONE);
        }
    }
    private void startPaymentProcess() {
        // Created here before showProgress, which does nothing while progressDialog is null.
        progressDialog = new ProgressDialog(PagoExitosoActivity.this);
        showProgress();
        // The payment is not submitted here; that happens in onUserRefreshed.
        paymentPresenter.loadUser();
    }

    private void setupViews() {

        // Returns early when onDestroy has already nulled binding, so a late callback touches no
        // views.
        if (binding == null) {
            return;
        }

        binding.sectionThree.setVisibility(View.VISIBLE);

        // Setup del RecyclerView
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The adapter receives the same list read from the extras, so the rows shown are the
        // documents that were submitted.
        documentsAdapter = new PendingCardAdapter(documents, this);
        binding.recyclerView.setAdapter(documentsAdapter);

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);

        // Setup del menu de usuario
        Usuario currentUser = paymentPresenter.getCurrentUser();
        // summaryLayout is passed in and replaced by what setupUserMenu returns; the next lines
        // assume it has at least two children.
        summaryLayout = ViewUtils.setupUserMenu(currentUser, binding.bottomNavigation,
                binding.contentFrame, summaryLayout, this);

        // Marcar el item actual en el BottomNavigation
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_mis_consultas_pagos).setChecked(true);
        // Child 1 is shown and child 0 set INVISIBLE rather than GONE, so it keeps its layout
        // space.
        summaryLayout.getChildAt(1).setVisibility(View.VISIBLE);
        summaryLayout.getChildAt(0).setVisibility(View.INVISIBLE);

        // Configurar mensaje informativo
        String messageText = analytics.getString(FirebaseManager.RemoteConfigKey.MENSAJEPAGOEXITOSO);
        ViewUtils.setHtmlText(binding.labelFive, messageText);

        ViewUtils.trackScreen(true, "postpago", binding.bottomNavigation, this,
                paymentPresenter.getCurrentUser().getSegmentoCliente());

        // Update badge count
        ViewUtils.showBadge(binding.bottomNavigation, ViewUtils.DEFAULT_BADGE, this);

        // Setup close button
        setupCloseButton();

        // Setup documents toggle
        setupDocumentsToggle();
    }

    private void refreshAfterPayment() {
        // Order matters: views and listeners are set up, texts bound, and only then is the
        // progress dialog dismissed, so it stays up until the screen is filled.
        setupViews();
        bindPaymentData();
        hideProgress();
    }

    private void sendPaymentRequest() {
        // Reads documents and zenroRenResponse set by readIntentExtras in onCreate; a missing
        // extra reaches submitPayment as null.
        paymentPresenter.submitPayment(documents, zenroRenResponse,
                documentType, documentNumber, msisdn, "", "");
    }

    private void trackSuccessAnalytics() {
        // Full sessions add profile number and line type; the number is 1-based, so
        // selectedSucursalIndex 0 is logged as "1", and both are empty strings when
        // selectedSucursal is null.
        if (paymentPresenter.getCurrentUser().isSesionFull()) {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("transaccion_pagos")
                    .setProfileNumber(ViewUtils.selectedSucursal != null
                            ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(ViewUtils.selectedSucursal != null
                            ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                    .setState("success")
                    .build());
        } else {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("transaccion_pagos")
                    .setState("success")
                    .build());
        }
    }

    // ==================== DATA BINDING ====================

    private void bindPaymentData() {
        // Guards against callbacks arriving after onDestroy cleared binding.
        if (binding == null) {
            return;
        }

        // Fecha y hora del pago
        binding.labelNine.setText(paymentDate);
        binding.labelTen.setText(paymentTime);

        // Encabezado de resumen
        String qtyText = "Documento pagado";
        // Singular label for zero or one document; with three it reads "Documentos pagados (3)".
        if (documents.size() > 1) {
            qtyText = "Documentos pagados (" + String.valueOf(documents.size()) + ")";
        }
        binding.labelEight.setText(qtyText);

        // Número de orden y monto
        binding.labelFourteen.setText(orderNumber);
        try {
            // A missing "amount" extra leaves amount null, which string concatenation renders as
            // "S/ null" rather than throwing.
            binding.labelEleven.setText("S/ " + amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Click en icono para compartir
        binding.iconImage.setOnClickListener(new ScreenshotClickListener(PagoExitosoActivity.this));

        binding.labelSix.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                showFeedbackDialog();
            }
        });
    }



    // ==================== ACCIONES ====================

    private void readIntentExtras() {
        // Unchecked cast of the serialized extra; documents becomes null if "listaDocumentos" is
        // absent.
        documents = (List) getIntent().getSerializableExtra("listaDocumentos");
        zenroRenResponse = (ResponseZenroRen) getIntent().getSerializableExtra("responseZenroren");
        // Both lines format the same "fecha" millis: index 0 of the returned array is used as the
        // date and index 1 as the time, and a missing extra defaults to 0.
        paymentDate = ViewUtils.formatDate(getIntent().getLongExtra("fecha", 0))[0];
        paymentTime = ViewUtils.formatDate(getIntent().getLongExtra("fecha", 0))[1];
        orderNumber = getIntent().getStringExtra("nroOrden");
        amount = getIntent().getStringExtra("amount");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulled so the guards in later callbacks and listeners can tell that the views are gone.
        binding = null;
    }

    @Override
    public void onLoginDialogClosed() {
        loginDialog = null;
    }

    private void showLoginDialog() {
        // The arguments bundle is built on every call but used only when no prompt is currently
        // showing.
        Bundle dialogArgs = new Bundle();
        dialogArgs.putBoolean("withCallbacks", false);
        dialogArgs.putString("section", "Pagos");
        dialogArgs.putString("message", getResources().getString(R.string.login_prompt_message));
        dialogArgs.putString("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());

        if (loginDialog == null) {
            loginDialog = LoginPromptDialog.newInstance();
            loginDialog.setArguments(dialogArgs);
            // Not cancelable, so back or an outside touch cannot dismiss it; loginDialog returns
            // to null only through onLoginDialogClosed.
            loginDialog.setCancelable(false);
            loginDialog.show(getSupportFragmentManager(), "slideshow");
        }
    }

    private void openDebitoAutomaticoWeb() {
        // Always true here, because the panel listener calls this method only for full sessions.
        boolean isLoggedIn = true;
        String debitoAutomaticoUrl = analytics.getString(
                FirebaseManager.RemoteConfigKey.URLDEBITOAUTOMATICO);

        ViewUtils.openWebview(
                this,
                debitoAutomaticoUrl,
                WebviewActivity.Section.DEBITO_AUTOMATICO.getName(),
                "Débito automático",
                "",
                isLoggedIn
        );
    }

    private void hideProgress() {
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showProgress() {
        if (progressDialog != null) {
            progressDialog.setMessage("Procesando pago");
            progressDialog.show();
            // Made non-cancelable after show; the dialog stays until hideProgress runs from
            // refreshAfterPayment.
            progressDialog.setCancelable(false);
        }
    }

    void setupCloseButton() {
        if (binding == null) {
            return;
        }

        // Logs the click, with profile fields for full sessions, then finishes with result code 8,
        // the same code used by back and the payments navigation item.
        binding.actionButton.setOnClickListener(v -> {
            // Track del click
            if (paymentPresenter.getCurrentUser().isSesionFull()) {
                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("transaccion_pagos_click")
                        .setElement("regresa a pagos")
                        .setProfileNumber(ViewUtils.selectedSucursal != null
                                ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                        .setProfileLineType(ViewUtils.selectedSucursal != null
                                ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                        .build());
            } else {
                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("transaccion_pagos_click")
                        .setElement("regresa a pagos")
                        .build());
            }

            resultIntent = new Intent();
            setResult(8, resultIntent);
            finish();
        });
    }

    /**
     * Draws the scroll view's first child into a bitmap, restores the views
     * ScreenshotClickListener hid, and shares the image by one of three API-level paths; below Q
     * and on Q it first asks for WRITE_EXTERNAL_STORAGE.
     */
    public void captureAndShareScreen(NestedScrollView nsScrollView, final Activity activity) {
        if (binding == null) {
            return;
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Log.e("width", String.valueOf(nsScrollView.getChildAt(0).getWidth()));
        Log.e("getHeight", String.valueOf(nsScrollView.getChildAt(0).getHeight()));

        // Sized to the whole scroll content, not just the visible viewport; ARGB_8888 takes 4
        // bytes per pixel, so 1080 x 3000 needs about 13 MB.
        final Bitmap bitmap = Bitmap.createBitmap(
                nsScrollView.getChildAt(0).getWidth(),
                nsScrollView.getChildAt(0).getHeight(),
                Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        // Drawn before the views are made visible again below, so the hidden buttons, icon,
        // labelSix and panel are absent from the image.
        nsScrollView.getChildAt(0).draw(canvas);

        // The panel is shown again only when the remote flag allows it, matching onCreate.
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.labelSix.setVisibility(View.VISIBLE);
        if (debitoAutomaticoActive) {
            binding.includedBinding.containerPanel.setVisibility(View.VISIBLE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q the PNG goes to the root of external storage, named by the current
            // millisecond timestamp.
            final String path = Environment.getExternalStorageDirectory()
                    + "/" + System.currentTimeMillis() + ".png";

            final File imageFile = new File(path);

            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            try {
                                binding.actionButton.setVisibility(View.VISIBLE);
                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.labelSix.setVisibility(View.VISIBLE);
                                if (debitoAutomaticoActive) {
                                    binding.includedBinding.containerPanel.setVisibility(View.VISIBLE);
                                }

                                // The return value is ignored; if a file with that name already
                                // exists, the stream below overwrites it.
                                imageFile.createNewFile();
                                FileOutputStream outputStream = new FileOutputStream(imageFile);
                                // PNG is lossless, so the quality value 100 has no effect.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                outputStream.close();

                                File screenShotFile = new File(path);
                                Bitmap bm = BitmapFactory.decodeFile(screenShotFile.getAbsolutePath());
                                Uri screenshotUri = Uri.fromFile(screenShotFile);

                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("image/*");
                                share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                                startActivity(Intent.createChooser(share, "Share Image"));

                            } catch (Exception e) {
                                // A failure while writing or sharing is only printed; the views
                                // are already visible again.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            binding.actionButton.setVisibility(View.VISIBLE);
                            binding.iconImage.setVisibility(View.VISIBLE);
                            binding.labelSix.setVisibility(View.VISIBLE);
                            if (debitoAutomaticoActive) {
                                binding.includedBinding.containerPanel.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(
                                PermissionRequest permission,
                                PermissionToken token) {
                            // Continues to the system prompt without showing a rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            storageGranted = true;
                            // On Q, sharing happens only from this callback, because the check
                            // after the if chain requires a level above Q.
                            shareViaMediaStore(bitmap, activity);
                            binding.actionButton.setVisibility(View.VISIBLE);
                            binding.iconImage.setVisibility(View.VISIBLE);
                            binding.labelSix.setVisibility(View.VISIBLE);
                            if (debitoAutomaticoActive) {
                                binding.includedBinding.containerPanel.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            storageGranted = false;
                            binding.actionButton.setVisibility(View.VISIBLE);
                            binding.iconImage.setVisibility(View.VISIBLE);
                            binding.labelSix.setVisibility(View.VISIBLE);
                            if (debitoAutomaticoActive) {
                                binding.includedBinding.containerPanel.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(
                                PermissionRequest permission,
                                PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            // Above Q no permission is requested and the flag is set directly, so the check below
            // shares right away on these levels.
            storageGranted = true;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && storageGranted) {
            shareViaMediaStore(bitmap, activity);
        }
    }

    /**
     * Inserts an image row into MediaStore, writes the PNG through the returned Uri, reads the
     * row's DATA file path back, and shares that file through the app's FileProvider.
     */
    private void shareViaMediaStore(Bitmap bitmap, Activity activity) {
        // Title and display name are the millisecond timestamp plus ".png".
        String imageName = System.currentTimeMillis() + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        Uri uri = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            OutputStream outStream = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.close();

            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(
                    this.activity,
                    uri,
                    projection,
                    null,
                    null,
                    null);
            // loadInBackground is called directly, so the query runs synchronously on the calling
            // thread.
            Cursor cursor = loader.loadInBackground();

            int column_index = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA);
            cursor.moveToFirst();

            String path = cursor.getString(column_index);
            cursor.close();

            File imagePath = new File(path);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            // Authority is the package name plus ".fileprovider"; FileProvider throws
            // IllegalArgumentException if the path is outside its configured roots, and only
            // IOException is caught here.
            Uri contentUri = FileProvider.getUriForFile(
                    this,
                    this.activity.getApplicationContext().getPackageName() + ".fileprovider",
                    imagePath);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(share, "Share Image"));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void showFeedbackDialog() {
        ScrollableTextDialog dialog = new ScrollableTextDialog();
        dialog.setCallback(new EmptyDialogListener());
        if (getSupportFragmentManager() != null) {
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each navigation item finishes this screen with its own result code. The payments item shares
        // code 8 with close and back.
        switch (item.getItemId()) {
            case R.id.navigation_purchase:
                resultIntent = new Intent();
                setResult(3, resultIntent);
                finish();
                return true;
            case R.id.navigation_home:
                resultIntent = new Intent();
                setResult(1, resultIntent);
                finish();
                return true;
            case R.id.navigation_more:
                resultIntent = new Intent();
                setResult(5, resultIntent);
                finish();
                return true;
            case R.id.navigation_for_you:
                resultIntent = new Intent();
                setResult(4, resultIntent);
                finish();
                return true;
            case R.id.navigation_mis_consultas_pagos:
                resultIntent = new Intent();
                setResult(8, resultIntent);
                finish();
                return true;
            // Unhandled items return false, so the screen stays open and the item is not shown as
            // selected.
            default:
                return false;
        }
    }

    @Override
    public void onUserRefreshed() {
        // The payment is submitted only from here, after the user load requested in
        // startPaymentProcess.
        sendPaymentRequest();
    }

    public void requestVerification() {
        Usuario currentUser = paymentPresenter.getCurrentUser();
        // Full sessions query by document type and number; other sessions query by getTelefono,
        // with the unused arguments passed as empty strings.
        if (currentUser.isSesionFull()) {
            paymentPresenter.loadOverdueReceipts("", currentUser.getTipoDocumento(),
                    currentUser.getNumDocumento());
        } else {
            paymentPresenter.loadOverdueReceipts(currentUser.getTelefono(), "", "");
        }
    }

    public void setupDocumentsToggle() {
        if (binding == null) {
            return;
        }

        // Reveals the heading and document list and hides this label so it cannot be tapped again;
        // ScreenshotClickListener triggers it with performClick when the list is not visible
        // before a capture.
        binding.labelThirteen.setOnClickListener(v -> {
            // Checked again because the tap may arrive after onDestroy.
            if (binding == null) {
                return;
            }
            binding.labelEight.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.labelThirteen.setVisibility(View.GONE);

            if (paymentPresenter.getCurrentUser().isSesionFull()) {
                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("transaccion_pagos_click")
                        .setElement("ver documentos pagados")
                        .setProfileNumber(ViewUtils.selectedSucursal != null
                                ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                        .setProfileLineType(ViewUtils.selectedSucursal != null
                                ? ViewUtils.selectedSucursal.getNombre().toLowerCase() : "")
                        .build());
            } else {
                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("transaccion_pagos_click")
                        .setElement("ver documentos pagados")
                        .build());
            }
        });
    }

    @Override
    public void onPaymentRegistered() {
        if (binding == null) {
            return;
        }
        // Success analytics are logged before any of the UI work below.
        trackSuccessAnalytics();
        binding.labelFour.setText("¡Pago recibido!");
        binding.sectionTwo.setVisibility(View.VISIBLE);

        String userEmail;
        // Full sessions take the email from the user; otherwise the presenter's customer email is
        // used.
        if (paymentPresenter.getCurrentUser().isSesionFull()) {
            userEmail = paymentPresenter.getCurrentUser().getEmail();
        } else {
            userEmail = paymentPresenter.getCustomerEmail();
        }

        String emailDisplay;
        // Lowercased only when ViewUtils.isValidEmail accepts it; any other value is shown
        // unchanged inside the bold tag.
        if (ViewUtils.isValidEmail(userEmail)) {
            emailDisplay = userEmail.toLowerCase();
        } else {
            emailDisplay = userEmail;
        }

        String messageText = "Enviaremos una constancia de pago"
                + "<br/>a tu correo <b>" + emailDisplay + "</b>";

        ViewUtils.setHtmlText(binding.labelSeven, messageText);
        binding.iconImage.setVisibility(View.GONE);

        // refreshAfterPayment builds the list, binds the texts and closes the progress dialog; the
        // overdue-receipt request follows afterwards.
        refreshAfterPayment();
        requestVerification();
    }

    @Override
    public void showOverdueReceiptCount(int badgeCount) {
        if (binding == null) {
            return;
        }
        // Replaces the default badge set in setupViews with the reported count.
        ViewUtils.showBadge(binding.bottomNavigation, badgeCount, this);

        // Enviar broadcast para actualizar badge
        Intent badgeUpdateIntent = new Intent("com.quadevio.miclaro.view.activity.ACTION_ACTUALIZAR_BADGE");
        // setPackage limits delivery to receivers inside this app.
        badgeUpdateIntent.setPackage(context.getPackageName());
        badgeUpdateIntent.putExtra("actualizarBadge", true);
        context.sendBroadcast(badgeUpdateIntent);
    }

    // ==================== OVERRIDES ====================

    @Override
    public void onBackPressed() {
        // Track del back button
        analytics.logEvent(new EventParams.EventParamsBuilder()
                .setEventName("regresar_click")
                .setElement("atras")
                .build());

        resultIntent = new Intent();
        setResult(8, resultIntent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
