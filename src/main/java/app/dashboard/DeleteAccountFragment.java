/*
 * Runs a multi-step account deletion screen hosted in MainActivity. setupViews builds the first
 * step from remote-config objects. The step field records which section is showing, and onLogout
 * uses it to walk back one step per call or leave for the profile. bindPresenter makes this
 * fragment the ValidationPresenter's view, and requestDeletion sends it the signed-in user's email
 * and document data. The final step clears local session state in logout and relaunches login in a
 * fresh task. Injection must finish before onCreateView, because setupViews and bindPresenter read
 * the injected fields at once.
 */
package app.dashboard;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.binding.DetailScreenBinding;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.DetailPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.ValidationPresenter;
import app.ui.adapter.AccountDeletionAdapter;
import app.view.DeleteAccountView;

import com.quadevio.domain.bean.features.EliminarCuentaScreen;
import com.quadevio.domain.bean.features.EliminarWhatsapp;
import com.quadevio.domain.bean.features.ScreenMessageReponseEliminar;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivity;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import me.leolin.shortcutbadger.ShortcutBadger;


import java.io.IOException;

public class DeleteAccountFragment extends BaseFragment implements DeleteAccountView, MainActivity.LogoutListener, AccountDeletionAdapter.ActionListener {

    /**
     * The three identity fields stay empty until textC is tapped, which fills them from
     * session.refreshUser(). The confirm button set by showConfirmation sends whatever they hold
     * at that moment.
     */
    String email = "";
    String documentType = "";
    String documentNumber = "";
    /**
     * Loaded by bindScreenData and read again in showDeleteConfirmation to decide whether the
     * register link shows.
     */
    ScreenMessageReponseEliminar messageScreen;
    /**
     * Current section: 1 is the grid, 2 is section4, 3 is the confirmation text in scrollView with
     * section3, and 4 means deletion is done. onLogout branches on this value, so every method
     * that swaps sections also updates it.
     */
    int step;
    @Inject
    FirebaseManager screenConfig;
    DetailScreenBinding binding;
    @Inject
    ValidationPresenter presenter;
    /**
     * Built in setupViews and used by showProgress and hideProgress, so the presenter can only
     * call those after onCreateView.
     */
    private androidx.appcompat.app.AlertDialog progressDialog;
    @Inject
    MainPresenter session;
    @Inject
    NotificationsPresenter logoutManager;
    @Inject
    ShoppingPresenter dataCleaner;
    @Inject
    DetailPresenter detailPresenter;

    /**
     * Clears state for the ending session in this order: every notification this app posted, the
     * inbox, the session, then detailPresenter's onRetry and onStart. resetPushToken is passed
     * as a method reference, not called here.
     */
    private void logout() {
        // Subscribing schedules resetPushToken on an io thread without waiting and with no
        // callbacks attached, so the steps below run at once.
        Completable.fromAction(this::resetPushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        ShortcutBadger.removeCount(getContext());
        ((NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        logoutManager.resetInbox();
        dataCleaner.clearSession();
        detailPresenter.onRetry();
        detailPresenter.onStart();
    }

    /**
     * Sends the stored email and document data to ValidationPresenter; the view callbacks that
     * follow come from that presenter.
     */
    private void requestDeletion() {
        presenter.validate(email, documentType, documentNumber);}

    /**
     * All three objects are parsed from remote config. screen and whatsapp are dereferenced below
     * without checks, so those keys must yield objects.
     */
    private void bindScreenData() {
        messageScreen = ViewUtils.getRemoteObject(screenConfig, FirebaseManager.RemoteConfigKey.MICLARO_SCREEN_MESSAGE_RESPONSE_ELIMINAR, ScreenMessageReponseEliminar.class);
        EliminarWhatsapp whatsapp = ViewUtils.getRemoteObject(screenConfig, FirebaseManager.RemoteConfigKey.MICLARO_WHATSAPP_ELIMINAR, EliminarWhatsapp.class);
        EliminarCuentaScreen screen = ViewUtils.getRemoteObject(screenConfig, FirebaseManager.RemoteConfigKey.MICLARO_SCREEN_ELIMINAR_CUENTA, EliminarCuentaScreen.class);

        // This fragment is passed as the adapter's ActionListener.
        AccountDeletionAdapter adapter = new AccountDeletionAdapter(getActivity(), screen.getItems(), whatsapp, this);
        binding.grid.setAdapter(adapter);

        String privacyHtml = screenConfig.getString(FirebaseManager.RemoteConfigKey.MICLARO_PRIVACY_NOTICE);
        // A null base URL makes WebView resolve relative links in this HTML against about:blank.
        binding.webView.loadDataWithBaseURL(null, privacyHtml, "text/html", "UTF-8", null);

        GlideUtils.getRequestManager(this).load(whatsapp.getIconImage()).into(binding.footer.icon);
        ViewUtils.setTextSafely(binding.footer.title, whatsapp.getTitle());
        GlideUtils.getRequestManager(this).load(whatsapp.getIconLink()).into(binding.footer.iconLink);
        // The WhatsApp URL is read when the button is tapped, not when the listener is bound.
        binding.footer.button.setOnClickListener(view -> ViewUtils.openBrowser(whatsapp.getWhatsappButton().getUrl(), requireActivity()));
    }

    /**
     * When forward is true, incoming slides in from the right while outgoing leaves to the left;
     * backward mirrors both, so back moves look reversed. Visibility flips right after each
     * animation starts.
     */
    private void animateSwap(View incoming, View outgoing, boolean forward) {
        Animation inAnimation;
        Animation outAnimation;
        if (forward) {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
        } else {
            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
        }
        incoming.startAnimation(inAnimation);
        incoming.setVisibility(View.VISIBLE);
        outgoing.startAnimation(outAnimation);
        outgoing.setVisibility(View.GONE);
    }

    private void setupViews() {
        progressDialog = BaseFragment.createLoadingDialog(getActivity(), "Cargando", false);
        ((MainActivity) requireActivity()).setLogoutListener(this);
        binding.grid.setVisibility(View.VISIBLE);
        // Starting at step 1 makes the first onLogout call return to the profile.
        step = 1;
        bindScreenData();
        binding.icon.setOnClickListener(view -> onLogout());
        binding.textA.setOnClickListener(view -> returnToProfile());
        // refreshUser is called once per field, and all three values are stored before
        // requestDeletion reads them.
        binding.textC.setOnClickListener(view -> {
            documentType = session.refreshUser().getTipoDocumento();
            documentNumber = session.refreshUser().getNumDocumento();
            email = session.refreshUser().getEmail();
            requestDeletion();
        });
        // Until showConfirmation or showDeleteConfirmation replaces this listener, the action
        // button logs out and opens login.
        binding.actionButton.setOnClickListener(view -> goToLogin());
    }

    public static DeleteAccountFragment newInstance() {
        return new DeleteAccountFragment();
    }

    private void goToLogin() {
        logout();
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole existing task, so Back from login cannot return
        // to this screen or to MainActivity.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
    }

    private void bindPresenter() {
        presenter.setView(this);
    }

    @Override
    public void showDeleteError() {
    }

    /**
     * Step 3 rebinds the action button to requestDeletion, so the same button now confirms
     * deletion instead of opening login.
     */
    public void showConfirmation() {
        step = 3;
        binding.icon.setVisibility(View.VISIBLE);
        binding.section4.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.label2.setText(R.string.eliminar_cuenta_subtitle);
        binding.label1.setText(R.string.eliminar_cuenta_descripcion);
        binding.actionButton.setText(R.string.confirmar);
        binding.actionButton.setOnClickListener(view -> requestDeletion());
        binding.section3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLogout() {
        // Each call moves back one step. For example, from step 3 it runs showAccountStep (step
        // 2), the next call runs showEmailStep (step 1), and the next returns to the profile. Step
        // 4, or any other value, logs out to login.
        int currentStep = step;
        if (currentStep == 1) {
            returnToProfile();
        } else if (currentStep == 2) {
            showEmailStep();
        } else if (currentStep == 3) {
            showAccountStep();
        } else {
            goToLogin();
        }
    }

    public void showWhatsappStep() {
        animateSwap(binding.section4, binding.grid, true);
        step = 2;
    }

    // Invalidates the push token off the main thread
    void resetPushToken() {
        // RxJava 2 does not allow fromCallable to emit null, so a plain Object is returned after
        // the blocking deleteInstanceId call. An IOException is only printed.
        Observable.fromCallable(() -> {
                    try {
                        FirebaseInstanceId.getInstance().deleteInstanceId();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return new Object();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void showDeleteConfirmation() {
        // Step 4 makes onLogout go to login, so any later back event ends the session; the back
        // icon is hidden here.
        step = 4;
        ((MainActivity) requireActivity()).hideBottomNavigation();
        binding.icon.setVisibility(View.GONE);
        binding.section4.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.section3.setVisibility(View.GONE);
        binding.label2.setText(R.string.eliminar_correo_enviado);
        binding.label1.setText(R.string.eliminar_register_prompt);
        binding.actionButton.setText(R.string.ir_a_login);
        binding.actionButton.setOnClickListener(view -> goToLogin());

        // messageScreen was loaded by bindScreenData, and its flag decides whether the register
        // link is offered.
        if (messageScreen.isRegisterBtnIsHidden()) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(messageScreen.getRegisterBtnTitle());
            binding.title.setOnClickListener(view -> {
                screenConfig.logEvent(
                        new EventParams.EventParamsBuilder()
                            .setEventName("inicio_sesion_click")
                            .setElement("registrarme")
                            .build()
                );
                startActivity(new Intent(getContext(), RegistraUsuarioActivity.class));
            });
        }
    }

    public void showEmailStep() {
        step = 1;
        animateSwap(binding.grid, binding.section4, false);
    }

    public void returnToProfile() {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.containerMain, ProfileFragment.newInstance());
        // popBackStack is queued before the commit, so the entry that opened this screen is popped
        // first. The replace then runs without adding a back-stack entry of its own.
        requireActivity().getSupportFragmentManager().popBackStack();
        transaction.commit();
    }

    public void showAccountStep() {
        step = 2;
        animateSwap(binding.section4, binding.scrollView, false);
    }

    @Override
    public void onConfirm() {
        showWhatsappStep();
    }

    @Override
    public void cancel() {
        returnToProfile();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DetailScreenBinding binding;
        // this.binding must be set before setupViews runs, since setupViews and bindScreenData act
        // through it.
        this.binding = binding = DetailScreenBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        // The presenter gets this view before setupViews wires the buttons that call it.
        this.bindPresenter();
        this.setupViews();
        return root;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // The app-wide component injects first, then an AppComponent2 built from it with the
        // current activity and a new RepositoryBindings. Any field both supply keeps the second
        // value.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this.getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
