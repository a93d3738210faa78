/*
 * Shows an animated progress screen while the user's account is loaded again. onCreate attaches
 * the account and notification presenters to this view, sets the unread count to 1, marks the
 * session as full and turns on the migrating flag. After a one-second timer it asks
 * AccountPresenter to fetch the user for the phone from mainPresenter.refreshUser(). The
 * AccountView callbacks then pick the next screen: MainActivity on success, MaintenanceActivity,
 * LoginActivity or PortabilidadActivity otherwise. Most ListDataView callbacks are left empty.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.binding.ProgressItemBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.AccountPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;

import com.quadevio.domain.bean.ActualizaBandeja;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.ValidaBandeja;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import view.AccountView;
import view.ListDataView;

public class MigracionActivity extends BaseActivity implements AccountView,
        ListDataView {

    ProgressItemBinding binding;

    Context appContext;
    private String savedPhone;
    private String savedSecondary;
    ImageView logoImage;
    private Animation fadeAnimation;
    @Inject
    MainPresenter mainPresenter;
    @Inject
    AccountPresenter presenter;
    @Inject
    NotificationsPresenter flowPresenter;

    /**
     * AccountPresenter reports fetchUser results to this activity through the AccountView
     * callbacks below.
     */
    private void attachPresenter() {

        this.presenter.setView(this);
    }

    /**
     * Sets the notification presenter's unread count to 1 when the screen starts.
     */
    public void startMigration() {
        flowPresenter.setUnreadCount(1);

    }

    /**
     * The null check covers the case where injection has not filled mainPresenter.
     */
    public void showRetryState(){
        if(mainPresenter != null){
            mainPresenter.setSessionFull(true);
        }
    }
    @Override
    public void showError(String error) {

    }
 /**
  * A loaded account continues to MainActivity, and finish removes this progress screen from the
  * back stack.
  */
 @Override
    public void onAccountLoaded() {

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    /**
     * Every call opens MaintenanceActivity.
     */
    @Override
    public void showStatusFive() {

            startActivity(new Intent(this, MaintenanceActivity.class));
            finish();

    }

    @Override
    public void showNotifications(List data) {


    }

    @Override
    public void showEmpty() {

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
    /**
     * An unavailable account sends the user back to LoginActivity.
     */
    @Override
    public void showAccountUnavailable() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
    /**
     * This status leads to PortabilidadActivity instead of the home screen.
     */
    @Override
    public void showStatusSix() {
        startActivity(new Intent(this, PortabilidadActivity.class));
        finish();
    }

    public void hideLoading() {

    }
        public void showLoading() {

    }

        /**
         * Starts a new instance of this same activity and finishes the current one, so the whole
         * onCreate sequence runs again.
         */
        public void goToMigracion() {
        startActivity(new Intent(this, MigracionActivity.class));
        finish();
    }
    @Override
    public void onInboxRefreshed(final ActualizaBandeja actualizaBandeja) {

    }
    @Override
    public void showNotificationDetail(final BandejaNotificacion bandejaNotificacion) {

    }
    @Override
    public void onInboxValidated(final ValidaBandeja validaBandeja) {

    }

@Override
    public void onUserRegistered() {

    }

@Override
    public void showNotificationError(String value) {

    }
@Override
    public void onInboxUpdated(ActualizaBandeja actualizaBandeja) {

    }
    @Override
    public void onRegisterError() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ProgressItemBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        attachPresenter();
        // The notification presenter's view must be set before startMigration calls
        // setUnreadCount.
        flowPresenter.setView(this);
        appContext = getApplicationContext();
        logoImage = findViewById(R.id.imageMain);
        fadeAnimation = AnimationUtils.loadAnimation(appContext,
                R.anim.alpha);
        showProgressBarDelayed(binding.progress);
        startMigration();
        showRetryState();
        ViewUtils.setMigrating(true);


        // With a one-second total and a one-second interval, onTick does nothing, and onFinish
        // fires about one second later to start the account fetch.
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                if(mainPresenter != null) {

                    // refreshUser is called twice, once for the null check and once for the phone.
                    // When it returns null, an empty phone string is passed to fetchUser.
                    String phone = mainPresenter.refreshUser() != null
                            ? mainPresenter.refreshUser().getTelefono()
                            : "";

                    presenter.fetchUser(phone);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        appContext = null;
        savedPhone = null;
        savedSecondary = null;
        logoImage = null;
        fadeAnimation = null;
        mainPresenter = null;

        // The account presenter is released before its reference is cleared, so it stops
        // delivering callbacks to this destroyed view.
        presenter.release();
        presenter = null;
        binding = null;

    }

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
}
