/*
 * Shows a line's current data consumption mode and lets the user request a switch between the
 * automatic and manual option. onCreate binds the layout, reads the phone number and session flag
 * from the intent, wires the click listeners, then registers the activity as the
 * DataUsagePresenter's view and asks it to load, with results arriving through the ConsumoView
 * callbacks. The user's pick lives in the checked state of two options, while automatic holds the
 * mode from the last load and limitReached blocks changes; refreshLimitState combines them to
 * enable the continue button. Continue opens a confirmation dialog whose first option sends the
 * update, and success moves on to ConsumoSuccessActivity.
 */
package com.quadevio.miclaro.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.quadevio.domain.bean.ActualizarConsumoMegas;
import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.domain.bean.ErrorService;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.fragments.ConsumoSuccessActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.AppComponent2;
import app.di.AppComponent;
import app.binding.SettingsScreenBinding2;
import app.banner.AutomaticTextsDialog;
import app.banner.ManualTextsDialog;
import app.banner.MegasQuestionDialog;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.DataUsagePresenter;
import app.presenter.MainPresenter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import view.ConsumoView;

import javax.inject.Inject;

public class ModoConsumoActivity extends BaseActivity
    implements BottomNavigationView.OnNavigationItemSelectedListener, ConsumoView {

  /**
   * Mode reported by the last load, not the user's pick; the checked state of optionOne and
   * optionTwo holds the pick, and the update request sends the opposite of this value.
   */
  private boolean automatic = false;
  private ProgressDialog progressDialog;
  /**
   * Replaced in readIntentExtras by the "numero" extra, which is null when the extra is absent;
   * that value is what loadConsumo and updateConsumo receive.
   */
  private String phoneNumber = "";
  /**
   * Set from the loaded data's change cap flag; while true, refreshLimitState returns before
   * touching the button, so it keeps the disabled look set by showLimitMessage.
   */
  private boolean limitReached = false;
  /**
   * Null until the first showConsumo; the three dialogs read it at click time, so opening one
   * before loading passes null under "ConsumoMegas".
   */
  private ConsumoMegas consumoMegas;
  private FragmentManager fragmentManager;
  private boolean sesionFull;
  LinearLayout contentLayout;
  SettingsScreenBinding2 binding;
  Intent intent;
  @Inject MainPresenter sessionController;
  @Inject DataUsagePresenter presenter;
  @Inject FirebaseManager analytics;

  /**
   * Checks or unchecks the first option and paints its card black when selected, white otherwise,
   * then re-evaluates the continue button from the new checked states.
   */
  private void selectAutomatic(boolean selected) {
    if (binding == null) {
      return;
    }
    binding.optionOne.setChecked(selected);
    binding.firstCard.setBackgroundResource(selected ? R.drawable.btn_black : R.drawable.btn_white);
    refreshLimitState();
  }

  /**
   * Same as selectAutomatic, for the second option and its card.
   */
  private void selectManual(boolean selected) {
    if (binding == null) {
      return;
    }
    binding.optionTwo.setChecked(selected);
    binding.secondCard.setBackgroundResource(selected ? R.drawable.btn_black : R.drawable.btn_white);
    refreshLimitState();
  }

  /**
   * Enabled means blue background with white text, disabled means grey background with grey text,
   * so look and clickability always change together.
   */
  private void updateContinueButton(boolean enabled) {
    if (binding == null) {
      return;
    }
    if (enabled) {
      binding.actionButton.setBackgroundResource(R.drawable.btn_blue);
      binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.white));
      binding.actionButton.setEnabled(true);
    } else {
      binding.actionButton.setBackgroundResource(R.drawable.btn_grey);
      binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.grey_SB));
      binding.actionButton.setEnabled(false);
    }
  }

  /**
   * Must run before setupViews, which picks the bottom menu from sesionFull; a missing
   * "isSesionFull" extra means false and the prepaid menu.
   */
  private void readIntentExtras() {
    phoneNumber = getIntent().getStringExtra("numero");
    sesionFull = getIntent().getBooleanExtra("isSesionFull", false);
  }

  private void setupViews() {
    // Inflates the consumption layout without a parent, shows its first child (cast to
    // RelativeLayout) and adds it to frameContent; the menu is chosen by sesionFull and the "more"
    // item is marked checked.
    contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_modo_consumo, null);
    binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
    binding.bottomNavigation.inflateMenu(
                        sesionFull
                                ? R.menu.menu_bottom_navigaton
                                : R.menu.menu_bottom_navigaton_prepago);
                binding.bottomNavigation.getMenu().findItem(R.id.navigation_more).setChecked(true);
    ((RelativeLayout) contentLayout.getChildAt(0)).setVisibility(View.VISIBLE);
    binding.frameContent.addView(contentLayout);

    fragmentManager = getSupportFragmentManager();
    // Starts disabled; only refreshLimitState, reached through a card tap or showConsumo, can
    // enable it.
    binding.actionButton.setEnabled(false);


    // Listeners are attached once here; fragmentManager is already set, which the dialog listeners
    // need when they show a dialog.
    setupRetryButton();
    setupAutomaticButton();
    setupPlanSelector();
    setupManualButton();
    setupManualOption();
    setupAutomaticOption();
    setupBackButton();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters: binding before any setup, extras before setupViews, and listeners in place
    // before init starts the load whose callbacks write to the binding. sessionController must
    // already be injected, since refreshUser is called here.
    super.onCreate(savedInstanceState);
    binding = SettingsScreenBinding2.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    readIntentExtras();
    setupViews();
    init();
    ViewUtils.setupBottomNavigation(sesionFull,"prepago",
            binding.bottomNavigation,this,sessionController.refreshUser().getSegmentoCliente());
    ViewUtils.configureNavigationMenu(binding.bottomNavigation,ViewUtils.bottomNavigationMode,this);
  }

  @Override
  protected void onDestroy() {
    // The progress dialog is dismissed before super.onDestroy, while the window still exists.
    if (progressDialog != null) progressDialog.dismiss();
    super.onDestroy();
    // Nulling the binding turns later presenter replies into no-ops through the null guards in the
    // view methods.
    binding = null;
  }

  @Override
  protected void onRestart() {
    super.onRestart();

  }

  @Override
  protected void onResume() {
    super.onResume();
    analytics.logScreenView("elegir modo de consumo");
  }

  private void init() {
    // Without an injected presenter nothing loads and the screen keeps its initial state; setView
    // comes before loadConsumo so callbacks have a target.
    if (presenter == null) {
      return;
    }
    presenter.setView(this);
    presenter.loadConsumo(phoneNumber);
  }

  @Override
  public void showUpdateProgress() {
    // progressDialog exists only after the confirmation dialog's first option created it, so
    // before that this does nothing.
    if (progressDialog != null) progressDialog.show();
  }

  public void setupBackButton() {
    if (binding == null) {
      return;
    }
    binding.imageView.setOnClickListener(v -> {
      analytics.logEvent(
          new EventParams.EventParamsBuilder()
        .setEventName("regresar_click")
        .setElement("atras")
        .build());
      finish();
    });
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Returns true only when a session controller exists and ViewUtils handles the tapped item
    // with the refreshed user; otherwise the selection is rejected.
    if (sessionController != null && ViewUtils.handleMenuSelection(item, intent, sessionController.refreshUser(),this)){
      return true;
    }
    else return false;
  }

  public void onMessage(String message) {}

  public void setupManualButton() {
    if (binding == null) {
      return;
    }
    // Despite the method name, this wires the continue button: a tap opens the confirmation dialog
    // carrying the loaded data under "ConsumoMegas".
    binding.actionButton.setOnClickListener(v -> {

      MegasQuestionDialog megasQuestionDialog = new MegasQuestionDialog();
      megasQuestionDialog.setListener(new MegasQuestionDialog.QuestionListener() {
        @Override
        public void onFirstOption() {
          // A fresh progress dialog is created before the request so showUpdateProgress and
          // hideUpdateProgress have one to act on.
          progressDialog = new ProgressDialog(ModoConsumoActivity.this);
          configureDialog(progressDialog);
          // Requests the opposite of the current mode: automatic true sends false, automatic false
          // sends true.
          presenter.updateConsumo(phoneNumber, automatic ? false : true);
        }

        @Override
        public void onSecondOption() {}
      });
      Bundle bundle= new Bundle();
      bundle.putSerializable("ConsumoMegas",consumoMegas);
      megasQuestionDialog.setArguments(bundle);
      megasQuestionDialog.show(fragmentManager, "MANUAL");
    });
  }

  public void setupManualOption() {
    if (binding == null) {
      return;
    }
    // Tapping the first card selects the first option; the second is cleared first, so the last
    // refreshLimitState run sees exactly one option checked.
    binding.firstCard.setOnClickListener(v-> {
      selectManual(false);
      selectAutomatic(true);
    });
  }

  public void setupAutomaticOption() {
    if (binding == null) {
      return;
    }
    // Mirror for the second card: clears the first option, then selects the second.
    binding.secondCard.setOnClickListener(v-> {
      selectAutomatic(false);
      selectManual(true);
    });
  }

  public void setupAutomaticButton() {
    if (binding == null) {
      return;
    }
    // labelOne opens the explanatory texts dialog for the first option, tagged "AUTOMATICO".
    binding.labelOne.setOnClickListener(
        v -> {
          AutomaticTextsDialog  automaticTextsDialog= new AutomaticTextsDialog();
          Bundle bundle= new Bundle();
          bundle.putSerializable("ConsumoMegas",consumoMegas);
          automaticTextsDialog.setArguments(bundle);
          automaticTextsDialog.show(fragmentManager,"AUTOMATICO");
        });
  }

  public void setupPlanSelector() {
    if (binding == null){
      return;
    }
    // labelTwo opens the texts dialog for the second option; it shares the "MANUAL" tag with the
    // confirmation dialog.
    binding.labelTwo.setOnClickListener(v-> {
      ManualTextsDialog manualTextsDialog= new ManualTextsDialog();
      Bundle bundle = new Bundle();
      bundle.putSerializable("ConsumoMegas",consumoMegas);
      manualTextsDialog.setArguments(bundle);
      manualTextsDialog.show(fragmentManager,"MANUAL");
    });
  }

  public void setupRetryButton() {
    if (binding == null) {
      return;
    }
    // Retry in the error header reloads the data and logs error_click. With a full session the
    // event also carries the branch number, 1-based (index 0 is sent as "1"), and the branch name
    // in lower case, or empty strings when no branch is selected.
    binding.headerBinding.actionButton.setOnClickListener(
        v -> {
          presenter.loadConsumo(phoneNumber);
          if (sessionController.refreshUser().isSesionFull()) {
            analytics.logEvent(
                    new EventParams.EventParamsBuilder()
                            .setEventName("error_click")
                            .setElement("volver a intentar")
                            .setProfileNumber(ViewUtils.selectedSucursal != null ? (ViewUtils.selectedSucursalIndex+1)+"": "")
                            .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase(): "")
                            .setErrorDetail(ViewUtils.errorDetail)
                            .build());
          }else {
            analytics.logEvent(
                new EventParams.EventParamsBuilder()
                  .setEventName("error_click")
                  .setElement("volver a intentar")
                  .setErrorDetail(ViewUtils.errorDetail)
                  .build());
          }
        });
  }

  @Override
  public void showError() {
    if (binding == null) {
      return;
    }
    // Switches to the error panel: scrollMain shown, loading section, content and continue button
    // hidden, then the error texts are filled and the failure logged.
    binding.scrollMain.setVisibility(View.VISIBLE);

    binding.scrollSecond.setVisibility(View.GONE);
    binding.sectionOne.setVisibility(View.GONE);
    binding.actionButton.setVisibility(View.GONE);
    showServiceError();
    trackConsumoError();
  }

  private void trackConsumoError() {
    // Adds profile number and line type only for a full session, with the same 1-based index rule
    // as the retry event.
    if (sessionController.refreshUser().isSesionFull()) {
      analytics.logEvent(
              new EventParams.EventParamsBuilder()
                      .setEventName("error_consumo_megas")
                      .setProfileNumber(ViewUtils.selectedSucursal != null ? (ViewUtils.selectedSucursalIndex+1)+"": "")
                      .setProfileLineType(ViewUtils.selectedSucursal != null ? ViewUtils.selectedSucursal.getNombre().toLowerCase(): "")
                      .setErrorDetail(ViewUtils.errorDetail)
                      .build());
    } else {
      analytics.logEvent(
              new EventParams.EventParamsBuilder()
                      .setEventName("error_consumo_megas")
                      .setErrorDetail(ViewUtils.errorDetail)
                      .build());
    }
  }

  private void showServiceError() {
    if (binding == null) return;

    // Takes the ErrorService from the refreshed user and hands it to ViewUtils together with the
    // header's body, title and image views.
    ErrorService errorService = sessionController.refreshUser().getErrorService();
    ViewUtils.showErrorDialog(
        this,
        errorService,
        binding.headerBinding.bodyText,
        binding.headerBinding.titleText,
            binding.headerBinding.imageView);
  }

  @Override
  public void showConsumo(ConsumoMegas consumoMegas) {
    if (binding == null) {
      return;
    }

    // The flag is a string compared exactly, so only "true" selects automatic; "TRUE" or "false"
    // both mean manual. Example: "true" checks the first option and clears the second,
    // refreshLimitState finds automaticSelected = true && !true = false and manualSelected false,
    // so the button stays disabled until the other card is picked.
    automatic = consumoMegas.getFlagTarifaAutomatica().equals("true");
    selectAutomatic(automatic);
    selectManual(!automatic);

    // Only one of the two explanatory texts is visible, matching the current mode.
    if (automatic) {
      binding.descriptionText.setVisibility(View.VISIBLE);
      binding.captionText.setVisibility(View.GONE);
    } else {
      binding.descriptionText.setVisibility(View.GONE);
      binding.captionText.setVisibility(View.VISIBLE);
    }
    refreshLimitState();
    // Stored after the selection calls above, so a refreshLimitState run inside them still sees
    // the previously loaded data.
    this.consumoMegas=consumoMegas;
    binding.hintText.setText(consumoMegas.getDetalleTextosAutomatica().getTitulo());
    ViewUtils.bindText(binding.valueOne,consumoMegas.getDetalleTextosAutomatica().getDescripcion());
    binding.footerText.setText(consumoMegas.getDetalleTextosManual().getTitulo());
    ViewUtils.bindText(binding.valueTwo,consumoMegas.getDetalleTextosManual().getDescripcion());
    binding.actionButton.setText(consumoMegas.getTextoCambiar());

    // Read before showLimitMessage, which acts only when this cap flag is true.
    limitReached = consumoMegas.getTopeCambioMegas().isFlagTope();
    showLimitMessage(consumoMegas);
    // Same visibility switch as hideProgress: loading section off, content and continue button on.
    binding.sectionOne.setVisibility(View.GONE);
    binding.scrollSecond.setVisibility(View.VISIBLE);
    binding.actionButton.setVisibility(View.VISIBLE);

  }


  /**
   * Called after every option change and after a load. With the cap reached it shows actionText,
   * hands it to ViewUtils.showInfoPopup with the question description and returns early.
   */
  private void refreshLimitState() {
    if (binding == null) {
      return;
    }

    if (limitReached) {
      binding.actionText.setVisibility(View.VISIBLE);
      ViewUtils.showInfoPopup(
          binding.actionText,
          this,
          R.string.warning_message,
          consumoMegas.getTextosPregunta().getDescripcion(),
          analytics);

      return;
    }

    // The button is enabled only when the chosen mode differs from the current one
    boolean automaticSelected = binding.optionOne.isChecked() && !automatic;
    boolean manualSelected = binding.optionTwo.isChecked() && automatic;

    // Example: current mode manual (automatic false) with the first option checked gives
    // automaticSelected true, so the button is enabled; checking the second option instead gives
    // both false and disables it.
    if (automaticSelected || manualSelected) {
      updateContinueButton(true);
    } else {
      updateContinueButton(false);
    }
  }

  /**
   * Disables the continue button in light grey with abbey text, passes actionText to the info
   * popup helper and then hides actionText; refreshLimitState makes it visible again on the next
   * card tap.
   */
  private void showLimitMessage(ConsumoMegas consumoMegas) {
    if (binding == null) {
      return;
    }

    if (limitReached) {
      binding.actionButton.setEnabled(false);
      binding.actionButton.setBackground(ViewUtils.getDrawable(this, R.drawable.btn_light_grey));
      binding.actionButton.setTextColor(ViewUtils.getColor(this, R.color.abbey));

      ViewUtils.showInfoPopup(
          binding.actionText,
          this,
          R.string.warning_message,
          consumoMegas.getTextosPregunta().getDescripcion(),
          analytics);

      binding.actionText.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideProgress() {
    if (binding == null) {
      return;
    }
    binding.sectionOne.setVisibility(View.GONE);
    binding.scrollSecond.setVisibility(View.VISIBLE);
    binding.actionButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProgress() {
    if (binding == null) {
      return;
    }
    // Hides the error panel and the content, leaving only the loading section visible.
    binding.scrollMain.setVisibility(View.GONE);

    binding.sectionOne.setVisibility(View.VISIBLE);
    binding.scrollSecond.setVisibility(View.GONE);
    binding.actionButton.setVisibility(View.GONE);
  }

  @Override
  public void showUpdateError() {
    if (presenter != null) {
      // The retry snackbar repeats the same update request, again with the opposite of the current
      // mode; no snackbar when presenter is missing.
      showRetrySnackbar(() -> presenter.updateConsumo(phoneNumber, automatic ? false : true), this);
    }
  }

  @Override
  protected void injectDependencies(AppComponent appComponent) {
    // Fields are injected twice: first by the application component, then by an AppComponent2
    // built on it with an ActivityHolder wrapping this activity and fresh RepositoryBindings.
    appComponent.inject(this);
    AppComponent2.builder()
        .appComponent(appComponent)
        .activityHolder(new ActivityHolder(this))
        .repositoryBindings(new RepositoryBindings())
        .build()
        .inject(this);
  }

  @Override
  public void hideUpdateProgress() {
    // Null check needed because the progress dialog is created only when an update is requested.
    if (progressDialog != null) progressDialog.dismiss();
  }

  @Override
  public void showUpdateSuccess(ActualizarConsumoMegas actualizarConsumoMegas) {
    Intent intent = new Intent(this, ConsumoSuccessActivity.class);
    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the success screen,
    // and finish removes this screen so back does not return to it.
    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    intent.putExtra("actualizarConsumoMegas", actualizarConsumoMegas);
    intent.putExtra("isSesionFull", sesionFull);
    startActivity(intent);
    finish();
  }
}
