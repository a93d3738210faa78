/*
 * Full-screen modal whose logo, texts, button label and item list come from a JSON preference
 * string held by appStorage. The action button asks the presenter to refresh user data and closes
 * the screen. The icon closes it too, or ends the whole task when the preferences mark the step as
 * required. Closing sets the shared onboarding flag and broadcasts to this app's package. Back
 * presses are ignored, so only these controls leave the screen.
 */
package com.quadevio.miclaro.view.activity;

import com.quadevio.miclaro.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.features.UserDataGooglePreferences;
import com.quadevio.domain.bean.userdata.Userdata;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import app.ui.adapter.UserDataAdapter;
import app.analytics.FirebaseManager;
import app.binding.RecyclerScreenBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

import javax.inject.Inject;

import view.GoogleUserDataView;

public class GoogleUserDataActivity extends Activity implements GoogleUserDataView {

  @Inject
  FirebaseManager appStorage;

  RecyclerScreenBinding binding;

  @Inject
  MainPresenter userDataPresenter;

  @Inject
  MainPresenter onboardingPresenter;

  UserDataGooglePreferences userDataGooglePreferences;

  Context activityContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(2131558473);

    binding = RecyclerScreenBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());

    // Must precede the next line, since userDataPresenter stays null until injection.
    injectDependencies(getAppComponent());
    userDataPresenter.setUserdataView(this);

    this.activityContext = this;

    populateScreen();
  }

  protected void injectDependencies(AppComponent appComponent) {
    appComponent.inject(this);
    AppComponent2.builder()
        .appComponent(appComponent)
        .activityHolder(new ActivityHolder(this))
        .repositoryBindings(new RepositoryBindings())
        .build()
        .inject(this);
  }

  private AppComponent getAppComponent() {
    return ((AndroidApplication) getApplication()).getAppComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    binding = null;
  }

  /**
   * Parses the string stored under the user-data modal key with Gson. A missing value parses to
   * null and the getters below then throw, so the key must hold a valid object. The adapter gets
   * its items and context before it is attached to the list.
   */
  private void populateScreen() {
    userDataGooglePreferences =
        new Gson().fromJson(appStorage.getString(FirebaseManager.RemoteConfigKey.MICLAROUSERDATAGOOGLEMODAL),
            UserDataGooglePreferences.class);
    GlideUtils.getRequestManager(this)
        .load(userDataGooglePreferences.getLogo())
        .into(binding.closeImage);
    ViewUtils.setTextOrHide(binding.subtitleText, userDataGooglePreferences.getTitle());
    ViewUtils.setTextOrHide(binding.footerText, userDataGooglePreferences.getSubtitle());
    ViewUtils.setTextOrHide(binding.titleText, userDataGooglePreferences.getMessage());
    binding.actionButton.setText(userDataGooglePreferences.getButton());
    UserDataAdapter userDataAdapter = new UserDataAdapter();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setHasFixedSize(true);
    userDataAdapter.setItems(userDataGooglePreferences.getItems());
    userDataAdapter.setContext(this);
    binding.recyclerView.setAdapter(userDataAdapter);
    // When isFlagRequired is true, finishAffinity closes this activity and those below it in the
    // task; otherwise the normal close with broadcast runs.
    binding.iconImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (userDataGooglePreferences.isFlagRequired()) {
          GoogleUserDataActivity.this.finishAffinity();
        } else {
          GoogleUserDataActivity.closeScreen(GoogleUserDataActivity.this);
        }
      }
    });
    // Closes at once after requesting the refresh, without waiting for onUserdataRefreshed.
    binding.actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        userDataPresenter.refreshUserdata();
        GoogleUserDataActivity.closeScreen(GoogleUserDataActivity.this);
      }
    });
  }

  static void closeScreen(GoogleUserDataActivity activity) {
    activity.finishWithBroadcast();
  }

  /**
   * Marks onboarding as done in the shared ViewUtils flag and notifies listeners before finishing.
   * overridePendingTransition comes right after finish so the slide/fade applies to this exit.
   */
  private void finishWithBroadcast() {
    ViewUtils.onboardingCompleted = true;
    sendOnboardingBroadcast();
    finish();
    overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out);
  }

  /**
   * Left empty so the back key cannot dismiss the modal.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  public void onUserdataError() {
  }

  @Override
  public void onUserdataRefreshError() {
  }

  /**
   * A completed refresh tells the presenter to hide the user-data modal.
   */
  @Override
  public void onUserdataRefreshed(Userdata userdata) {
    if (userDataPresenter != null)
      userDataPresenter.hideUserdataModal();
  }

  @Override
  public void onUserdataLoaded(Userdata userdata) {
  }

  /**
   * setPackage limits delivery to this app. The extra validate_onboarding_to_show=true goes to
   * receivers of that action.
   */
  private void sendOnboardingBroadcast() {
    Intent intent = new Intent("com.quadevio.miclaro.view.fragments.CONSULTAS_FRAGMENT_ACTION");
    intent.setPackage(activityContext.getPackageName());
    intent.putExtra("validate_onboarding_to_show", true);
    activityContext.sendBroadcast(intent);
  }
}
