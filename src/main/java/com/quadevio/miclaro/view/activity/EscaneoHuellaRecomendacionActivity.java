/*
 * Screen that captures one finger through the biometric SDK and sends it for validation in either
 * the registration or the password-recovery flow. onCreate reads the session from intent extras
 * and shows the finger's image. The second button then configures export settings, sets a default
 * finger index and checks camera permission before launching the SDK capture for result.
 * onActivityResult passes the result to BiometricResultsHandler, which calls fingerprintPresenter.
 * The presenter answers through onSuccess, which navigates on, or through onError, which opens the
 * error screen. showResultMessage records each outcome through screenPresenter.
 */
package com.quadevio.miclaro.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.analytics.FirebaseManager;
import app.analytics.EventParams;
import app.binding.ButtonPanelBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.FingerprintPresenter2;
import app.presenter.MainPresenter;

import com.quadevio.domain.bean.BestFingerprintsResponse;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.fourf.ExportConfig;
import com.drateria.sdk.licensing.exception.LicenseException;
import com.drateria.sdk.model.biometrics.packaging.IBiometricFormats;
import com.drateria.sdk.model.biometrics.results.BiometricResultsParser;
import com.drateria.sdk.model.biometrics.results.handling.IVBiometricResultsHandler;

import javax.inject.Inject;

import view.EscaneoView;

import java.util.Arrays;

public class EscaneoHuellaRecomendacionActivity extends BaseActivity implements EscaneoView {

  /**
   * Request code of the SDK capture activity; onActivityResult acts only on results carrying this
   * value.
   */
  int requestCode = 314;

  /* ================= FLAGS ================= */
  private boolean permissionRequested = false;
  /**
   * True only while the permission snackbar is visible. During that time checkCameraPermission
   * won't launch the system prompt and the permission callback won't open another snackbar.
   */
  private boolean cameraPermissionDenied = false;

  ProgressDialog progressDialog3;

  @Inject
  MainPresenter screenPresenter;

  @Inject
  FingerprintPresenter2 fingerprintPresenter;

  @Inject
  FirebaseManager appStorage;


  ButtonPanelBinding2 binding;

  IVeridiumSDK veridiumSdk;

  /**
   * Set to 1 when the SDK license check fails; onActivityResult then opens the error screen
   * instead of parsing the result.
   */
  int errorFlag = 0;

  /**
   * fingerIndex 1–5 selects right thumb to little finger and 6–10 left thumb to little finger.
   * handIndex and fingerGroup stay 0 because nothing in this class changes them.
   */
  private int handIndex = 0, fingerIndex, fingerGroup = 0;

  String fingerCode = "", documentType = "", documentNumber = "", email = "", mobileNumber = "";

  BestFingerprintsResponse.DatosMejorHuellaResponse bestFingerprint;

  boolean isEmail;
  boolean isRecovery = false;
  String accessToken = "";

  /* ================= PERMISOS ================= */
  private ActivityResultLauncher<String> permissionLauncher;

  /**
   * The launcher is registered during construction because AndroidX requires
   * registerForActivityResult before the activity starts. After the first answer
   * permissionRequested stays true, so later checks show the settings snackbar instead of the
   * prompt; a grant starts capture at once.
   */
  public EscaneoHuellaRecomendacionActivity() {

    permissionLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
              permissionRequested = true;

              if (isGranted) {
                startFingerCapture();
              } else if (!cameraPermissionDenied) {
                showCameraPermissionSnackbar();
              }
            });
  }

  // Accessors used by BiometricResultsHandler
  static int getFingerIndex(EscaneoHuellaRecomendacionActivity activity) {
    return activity.fingerIndex;
  }

  static void reportResult(EscaneoHuellaRecomendacionActivity activity, String message) {
    activity.showResultMessage(message);
  }

  static void resetCapture(EscaneoHuellaRecomendacionActivity activity) {
    activity.resetCaptureLayout();
  }

  /**
   * Starts capture immediately when CAMERA is granted. Otherwise it shows the system prompt only
   * before the first answer and when no snackbar is up; after the first answer it shows the
   * settings snackbar.
   */
  private void checkCameraPermission() {

    if (ContextCompat.checkSelfPermission(
        getApplicationContext(), Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {

      if (!permissionRequested) {
        if (!cameraPermissionDenied) {
          permissionLauncher.launch(Manifest.permission.CAMERA);
        }
      } else {
        showCameraPermissionSnackbar();
      }

    } else {
      startFingerCapture();
    }
  }

  /* ================= RESULT API ================= */
  IVBiometricResultsHandler resultsHandler = new BiometricResultsHandler(this);

  /* ================= ACTIVITY ================= */
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    binding = ButtonPanelBinding2.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Must follow the inflation above, because readIntentExtras draws the finger image into
    // binding.firstImage.
    readIntentExtras();

    initPresenter();
    setupProgressDialog();

    // Order matters: export settings and the SDK instance come first, then the default finger
    // index, then the permission check, which may start capture immediately.
    binding.secondButton.setOnClickListener(v -> {
      configureExportSettings();
      selectFingerIndex();
      checkCameraPermission();
    });

    binding.firstButton.setOnClickListener(v -> finish());
    binding.footerBinding.footerText.setText(2131952497);
    binding.footerBinding.footerButton.setOnClickListener(v -> finish());
  }

  /* ================= INITS ================= */
  private void setupProgressDialog() {
    progressDialog3 = new ProgressDialog(this);
    progressDialog3.setMessage("Cargando...");
    progressDialog3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog3.setCancelable(false);
  }

  /**
   * Copies the caller's extras into the fields that later requests and the intents in onError and
   * onSuccess reuse. Only email gets an empty default. The "dedo" extra must be present, since
   * switching on a null String throws NullPointerException; an unknown code leaves the image
   * unchanged.
   */
  private void readIntentExtras() {
    documentType = getIntent().getStringExtra("tipoDocumento");
    documentNumber = getIntent().getStringExtra("nroDocumento");
    isEmail = getIntent().getBooleanExtra("isEmail", false);
    isRecovery = getIntent().getBooleanExtra("recuperar", false);
    email = getIntent().getStringExtra("correo");
    if (email == null) {
      email = "";
    }
    mobileNumber = getIntent().getStringExtra("numeroMovil");
    accessToken = getIntent().getStringExtra("accessToken");
    // Kept only so that onError can pass it on again as JSON.
    bestFingerprint = new Gson().fromJson(getIntent().getStringExtra("bestFingers"),
        BestFingerprintsResponse.DatosMejorHuellaResponse.class);
    fingerCode = getIntent().getStringExtra("dedo");

    switch (fingerCode) {
      case "0101" -> ViewUtils.setImage(binding.firstImage, 2131231086);
      case "0102" -> ViewUtils.setImage(binding.firstImage, 2131231079);
      case "0103" -> ViewUtils.setImage(binding.firstImage, 2131231084);
      case "0104" -> ViewUtils.setImage(binding.firstImage, 2131231082);
      case "0105" -> ViewUtils.setImage(binding.firstImage, 2131231088);
      case "0201" -> ViewUtils.setImage(binding.firstImage, 2131231087);
      case "0202" -> ViewUtils.setImage(binding.firstImage, 2131231080);
      case "0203" -> ViewUtils.setImage(binding.firstImage, 2131231085);
      case "0204" -> ViewUtils.setImage(binding.firstImage, 2131231083);
      case "0205" -> ViewUtils.setImage(binding.firstImage, 2131231089);
      default -> {
      }
    }
  }

  /* ================= LIFECYCLE ================= */
  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void showProgress() {
    progressDialog3.show();
  }

  @Override
  public void hideProgress() {
    progressDialog3.dismiss();
  }

  /**
   * error must be a decimal integer string, or Integer.parseInt throws NumberFormatException. The
   * other extras repeat what this screen received, with bestFingers serialized back to JSON.
   */
  @Override
  public void onError(String error) {
    Intent intent = new Intent(this, BiometriaErrorGenericoActivity.class);
    intent.putExtra("tipoError", Integer.parseInt(error));
    intent.putExtra("tipoDocumento", documentType);
    intent.putExtra("nroDocumento", documentNumber);
    intent.putExtra("correo", email);
    intent.putExtra("isEmail", isEmail);
    intent.putExtra("recuperar", isRecovery);
    intent.putExtra("accessToken", accessToken);
    intent.putExtra("bestFingers", ViewUtils.toJson(bestFingerprint));
    intent.putExtra("dedo", fingerCode);
    intent.putExtra("numeroMovil", mobileNumber);
    startActivity(intent);
  }
  /**
   * Runs after a validated capture. Recovery logs "recupera_contrasena" and opens the new-password
   * screen; registration logs "registrate" and opens SMS verification. The activity then finishes,
   * and neither the access token nor bestFingers is forwarded. Nothing happens while binding is
   * still null, that is, before onCreate inflates it.
   */
  @Override
  public void onSuccess(String message) {
    if (binding == null) return;

    if (isRecovery) {
      EventParams firebaseParameters = new EventParams.EventParamsBuilder()
          .setEventName("recupera_contrasena")
          .setState("success")
          .build();
      appStorage.logEventDetails(firebaseParameters);

      Intent intent = new Intent(this, NuevaContrasenaActivity.class);
      intent.putExtra("tipoDocumento", documentType);
      intent.putExtra("nroDocumento", documentNumber);
      intent.putExtra("correo", email);
      intent.putExtra("isEmail", isEmail);
      intent.putExtra("recuperar", isRecovery);
      startActivity(intent);
    } else {
      EventParams firebaseParameters =
          new EventParams.EventParamsBuilder()
              .setEventName("registrate")
              .setState("success")
              .build();
      appStorage.logEventDetails(firebaseParameters);

      Intent intent = new Intent(this, VerificarPreviaSMSActivity.class);
      intent.putExtra("tipoDocumento", documentType);
      intent.putExtra("nroDocumento", documentNumber);
      intent.putExtra("correo", email);
      intent.putExtra("isEmail", isEmail);
      intent.putExtra("recuperar", isRecovery);
      startActivity(intent);
    }
    finish();
  }

  public void showMessage(String message) {
  }

  /* ================= SDK & CAPTURE ================= */
  private void configureExportSettings() {
    // Sets the global options the SDK reads when export is called. Raw and WSQ packing are on,
    // matching the two image keys BiometricResultsHandler reads. If a LicenseException is thrown,
    // errorFlag is set, the message is reported and the error screen opens, and veridiumSdk is not
    // assigned.
    try {
      ExportConfig.setFormat(IBiometricFormats.TemplateFormat.FORMAT_JSON);
      ExportConfig.setFixedPrintSize(512, 512);
      ExportConfig.setWSQCompressRatio(
          ExportConfig.WSQCompressRatio.COMPRESS_15to1);

      ExportConfig.setPack_raw(true);
      ExportConfig.setPack_wsq(true);
      ExportConfig.setPack_png(false);
      ExportConfig.setUseLiveness(true);
      ExportConfig.setLivenessFactor(99);
      ExportConfig.setPackAuditImage(false);
      ExportConfig.setPackDevOutput(false);
      ExportConfig.setNistType(ExportConfig.Nist_types.T14);
      ExportConfig.setCalculate_NFIQ(true);
      ExportConfig.configureTimeout(true, 60, 3, true);

      veridiumSdk = VeridiumSDK.getSingleton();

    } catch (LicenseException e) {
      e.printStackTrace();
      errorFlag = 1;
      showResultMessage("Error al inicializar Veridium " + e.getLocalizedMessage());
      openErrorScreen();
    }
  }

  /**
   * Registers this screen as the fingerprint presenter's view; the injected presenter must already
   * be in place.
   */
  private void initPresenter() {
    fingerprintPresenter.setView(this);
  }

  /**
   * Maps the finger code to fingerIndex: "01" codes are right hand and "02" left, and the last two
   * digits count from little finger (01) to thumb (05). Example: "0203" gives 8, the left middle
   * finger. An unknown code keeps selectFingerIndex's value. Each index limits capture to that
   * single finger and launches the "4F" export with requestCode. Without an SDK instance the error
   * screen opens instead.
   */
  private void startFingerCapture() {

    if (veridiumSdk != null) {

      switch (fingerCode) {
        case "0101" -> fingerIndex = 5;
        case "0102" -> fingerIndex = 4;
        case "0103" -> fingerIndex = 3;
        case "0104" -> fingerIndex = 2;
        case "0105" -> fingerIndex = 1;
        case "0201" -> fingerIndex = 10;
        case "0202" -> fingerIndex = 9;
        case "0203" -> fingerIndex = 8;
        case "0204" -> fingerIndex = 7;
        case "0205" -> fingerIndex = 6;
        default -> {
        }
      }

      switch (fingerIndex) {
        case 1 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.THUMB_RIGHT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 2 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.INDEX_RIGHT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 3 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.MIDDLE_RIGHT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 4 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.RING_RIGHT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 5 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.LITTLE_RIGHT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 6 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.THUMB_LEFT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 7 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.INDEX_LEFT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 8 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.MIDDLE_LEFT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 9 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.RING_LEFT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        case 10 -> {
          ExportConfig.setFingersToCapture(Arrays.asList(ExportConfig.FingerID.LITTLE_LEFT));
          startActivityForResult(veridiumSdk.export("4F"),
              requestCode);
        }
        default -> {
        }
      }

    } else {
      openErrorScreen();
    }

  }

  /**
   * Sets the default index. With handIndex and fingerGroup both 0 this yields 1 (right thumb),
   * which startFingerCapture replaces for any known finger code.
   */
  private void selectFingerIndex() {

    if (handIndex == 0) {
      if (fingerGroup == 0) {
        fingerIndex = 1;
      } else {
        fingerIndex = 2;
      }

    } else {

      if (fingerGroup == 0) {
        fingerIndex = 6;
      } else {
        fingerIndex = 7;
      }
    }

  }

  /* ================= UTILS ================= */
  private void showResultMessage(String message) {

    // Records a capture transaction through screenPresenter. The state is "SUCCESS" only for
    // "Operación exitosa" (ignoring case), otherwise "Error". The flow label, contact string and
    // "type-number" document key come from the intent fields, and nothing is sent while
    // screenPresenter is null.
    String state = message.equalsIgnoreCase("Operación exitosa")
        ? "SUCCESS" : "Error";

    String appCode = isRecovery
        ? "Recuperación de contraseña"
        : "Registro de usuario";

    String contactData = isEmail
        ? "Correo-" + email
        : "SMS-" + mobileNumber;

    if (screenPresenter != null) {
      screenPresenter.sendTransactionRequest(
          message,
          state,
          ApiEndpoints.Endpoint.CAPTURA_HUELLA.getCode(),
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          appCode,
          "",
          "",
          contactData,
          true,
          "",
          "",
          documentType + "-" + documentNumber
      );
    }
  }

  /**
   * Unlike onError, opens the generic error screen with no session extras, clearing activities
   * above it, and then closes this one.
   */
  private void openErrorScreen() {
    Intent intent = new Intent(this, BiometriaErrorGenericoActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {

    // After a license failure the result is ignored and the error screen opens. Otherwise the SDK
    // parser reports the result through resultsHandler. super runs for every request code.
    if (requestCode == this.requestCode) {
      if (errorFlag == 1) {
        runOnUiThread(this::openErrorScreen);
      } else {
        BiometricResultsParser.parse(resultCode, data, resultsHandler);
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void injectDependencies(AppComponent appComponent) {

    // Fields are injected twice: first from the app component, then from a child component built
    // with this activity as holder.
    appComponent.inject(this);
    AppComponent2.builder().appComponent(appComponent)
        .activityHolder(new ActivityHolder(this))
        .repositoryBindings(new RepositoryBindings())
        .build().inject(this);

  }

  /**
   * Tells the user that camera permission is off and offers an "Ir" action that opens this app's
   * system settings page in a new task. The callbacks keep cameraPermissionDenied in step with the
   * snackbar's visibility. The colors come from resources through ViewUtils.
   */
  private void showCameraPermissionSnackbar() {

    Snackbar snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "Por favor, active el permiso de la cámara en la configuración de su dispositivo.",
            Snackbar.LENGTH_LONG
        )
        .setAction("Ir", v -> {
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.parse("package:" + getPackageName()));
          intent.addCategory(Intent.CATEGORY_DEFAULT);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        })
        .addCallback(new Snackbar.Callback() {

          @Override
          public void onShown(Snackbar sb) {
            cameraPermissionDenied = true;
          }

          @Override
          public void onDismissed(
              Snackbar transientBottomBar, int event) {
            cameraPermissionDenied = false;
          }
        });

    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(
        ViewUtils.getColor(this, 2131099734));
    TextView textView =
        snackbarView.findViewById(R.id.snackbar_text);
    textView.setTextColor(
        ViewUtils.getColor(this, 2131100454));
    Button actionButton =
        snackbarView.findViewById(R.id.snackbar_action);
    actionButton.setTextColor(
        ViewUtils.getColor(this, 2131099737));
    snackbar.show();
  }

  /**
   * Used by BiometricResultsHandler after capture errors and failures to hide the right layout and
   * show the left one.
   */
  private void resetCaptureLayout() {
    binding.rightLayout.setVisibility(View.GONE);
    binding.leftLayout.setVisibility(View.VISIBLE);
  }

}
