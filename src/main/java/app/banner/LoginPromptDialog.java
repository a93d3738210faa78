/*
 * Shows a full-screen login prompt whose message, target section and login options come from
 * fragment arguments. The login button logs a click event, flags the section in ViewUtils and
 * closes, then starts LoginActivity with the same options; when isGoActivityResult is set, it
 * starts it for a result. Close, login and swipe all end the dialog the same way. With callbacks
 * on, the parent fragment is told through DialogCallbacks. With callbacks off, static dialog
 * references on several screens are set to null instead. The container slides up into place from
 * 600 px below as the view is created.
 */
package app.banner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.LoginPromptBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.dashboard.MenuFragment;
import app.dashboard.OtherManagementFragment;
import app.presenter.MainPresenter;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.activity.DetalleSaldoActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoIlimitadoActivity;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.PagoExitosoActivity;
import com.quadevio.miclaro.view.fragments.HomeFragment;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.SwipeDismissTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.Objects;

import view.DialogCallbacks;

public class LoginPromptDialog extends DialogFragment {

    LoginPromptBinding binding;
    View root;

    /**
     * Stays false when no arguments are given. With arguments but no such key, the default used is
     * true.
     */
    boolean withCallbacks = false;
    /**
     * The string fields default to empty, but become null when arguments exist without their key,
     * since getString returns null for a missing key.
     */
    String section = "";
    String message = "";
    String titleMicrofront = "";
    String loginType = "";
    boolean sessionFull;
    boolean goActivityResult;
    boolean lite;
    /**
     * Read from the key spelled transaccionNegocio and passed on under that same spelling.
     */
    String transactionNegocio;

    private AppComponent getAppComponent(){
        return ((AndroidApplication) getActivity().getApplication()).getAppComponent();
    }

    FirebaseManager firebaseManager;

    MainPresenter mainPresenter;

    /**
     * Set from the parent fragment only when withCallbacks is true. Every close path then calls
     * it, so in that mode the dialog must be shown as a child of a fragment implementing
     * DialogCallbacks.
     */
    DialogCallbacks callbacks;


    private void setupDefaults() {
    }

    private void setupNothing(){
    }

    /**
     * Returns a dialog without arguments; unless setArguments is called before showing, the field
     * defaults above apply.
     */
    public static LoginPromptDialog newInstance() {
        return new LoginPromptDialog();
    }

    /**
     * Builds a title-less dialog with a transparent, full-screen window; DialogFragment replaces
     * the empty RelativeLayout with the view from onCreateView.
     */
    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        View content = new RelativeLayout(getActivity());
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = LoginPromptBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        // Must run before any click, since the login button logs through firebaseManager.
        injectDependencies(getAppComponent());

        if (getArguments() != null) {
            withCallbacks = getArguments().getBoolean("withCallbacks", true);
            section = getArguments().getString("section");
            message = getArguments().getString("message");
            transactionNegocio = getArguments().getString("transaccionNegocio");
            titleMicrofront = getArguments().getString("titleMicrofront");
            sessionFull = getArguments().getBoolean("isSessionFull", false);
            goActivityResult = getArguments().getBoolean("isGoActivityResult", false);
            lite = getArguments().getBoolean("isLite", false);
            loginType = getArguments().getString("loginType");
            if (withCallbacks) {
                // A parent that does not implement DialogCallbacks throws ClassCastException here,
                // while a null parent passes the cast and is stored as null.
                callbacks = (DialogCallbacks) getParentFragment();
            }
        }
        // dialog enter/exit animation style
        getDialog().getWindow().getAttributes().windowAnimations = 2132017471;
        // Tapping outside cancels the dialog, which skips the closing steps in the button handlers
        // below.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        setupNothing();
        setupDefaults();
        ViewUtils.setText(binding.tvMessage, message);
        // Moves the container from 600 px below its resting place up to it over 1000 ms and leaves
        // it visible.
        slideOut(true, binding.container, 0, 0, 600, 0);
        binding.btnLogin.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The event is logged first, before any flag, callback or dismissal.
                firebaseManager.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("inicio_sesion_click")
                        .setElement("iniciar sesion")
                        .build());
                // section must be non-null here, since switching on a null String throws
                // NullPointerException. Only two section values set a ViewUtils flag; any other
                // value leaves both flags unchanged.
                switch (section) {
                    case "FullClaro":
                        ViewUtils.loginFromFullClaro = true;
                        break;
                    case "Pagos":
                        ViewUtils.loginFromPagos = true;
                        break;
                    default:
                        break;
                }
                // With callbacks on, only the parent is told. With callbacks off, the static
                // references held on the listed screens are cleared instead.
                if (withCallbacks) callbacks.onLoginDialogClosed();
                else {
                    PagoExitosoActivity.loginDialog = null;
                    DetalleSaldoActivity.mensajeDialog = null;
                    DetalleSaldoIlimitadoActivity.loginDialog = null;
                    HomeFragment.loginPromptDialog = null;
                    MenuFragment.loginPromptDialog = null;
                    OtherManagementFragment.slideshowDialog = null;
                }
                // dismiss() commits its removal asynchronously, so the fragment is still attached
                // for the getActivity() and start calls just below.
                dismiss();
                // All seven options are forwarded under the same keys they were read with. With
                // isGoActivityResult set, LoginActivity is started for a result with request code
                // 1003.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("isSessionFull", sessionFull);
                intent.putExtra("titleMicrofront", titleMicrofront);
                intent.putExtra("transaccionNegocio", transactionNegocio);
                intent.putExtra("section", section);
                intent.putExtra("isGoActivityResult", goActivityResult);
                intent.putExtra("isLite", lite);
                intent.putExtra("loginType", loginType);
                if (goActivityResult) startActivityForResult(intent, 1003);
                else startActivity(intent);
            }
        });
        // The same closing steps as the login path, without the event log, the section flags and
        // the LoginActivity launch.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withCallbacks) callbacks.onLoginDialogClosed();
                else {
                    PagoExitosoActivity.loginDialog = null;
                    DetalleSaldoActivity.mensajeDialog = null;
                    DetalleSaldoIlimitadoActivity.loginDialog = null;
                    HomeFragment.loginPromptDialog = null;
                    MenuFragment.loginPromptDialog = null;
                    OtherManagementFragment.slideshowDialog = null;
                }
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Called for every dismissal, including back-press and outside-touch cancels. An
     * IllegalStateException from either call is only printed, not thrown.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        try {
            super.onDismiss(dialog);
            this.dismiss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed on every resume, replacing the previous listener on the decor view.
        Window window = getDialog().getWindow();

        // Dismiss the dialog when the decor view is swiped away
        window.getDecorView().setOnTouchListener(
                new SwipeDismissTouchListener(
                        false,
                        window.getDecorView(),
                        null,
                        new SwipeDismissTouchListener.DismissCallback() {
                            @Override
                            public boolean canDismiss(Object token) {
                                return true;
                            }

                            @Override
                            public void onDismiss(View view, Object token) {
                                // A swipe runs the same closing steps as the close button; an
                                // IllegalStateException from them is printed instead of thrown.
                                try {
                                    if (withCallbacks) callbacks.onLoginDialogClosed();
                                    else {
                                        PagoExitosoActivity.loginDialog = null;
                                        DetalleSaldoActivity.mensajeDialog = null;
                                        DetalleSaldoIlimitadoActivity.loginDialog = null;
                                        HomeFragment.loginPromptDialog = null;
                                        MenuFragment.loginPromptDialog = null;
                                        OtherManagementFragment.slideshowDialog = null;
                                    }

                                    dismiss();
                                } catch (IllegalStateException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }));
    }


    /**
     * This method attaches no end listener. It only animates and makes the view visible, so it
     * never dismisses the dialog; with animate false the view is just made visible.
     */
    void slideOut(boolean animate, View target_view, final int x1, final int x2, final int y1, final int y2) {
        if (animate) {
            TranslateAnimation animation = new TranslateAnimation(x1, x2, y1, y2);
            animation.setDuration(1000);
            animation.setInterpolator(new AccelerateInterpolator(1.0f));
            if (target_view != null) {
                target_view.startAnimation(animation);
            }
        }
        if (target_view != null) {
            target_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Injects through the app component, then through an AppComponent2 built on it with the
     * current activity and fresh RepositoryBindings; needs an attached activity.
     */
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2
                .builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }


}
