/*
 * Shows a full-screen banner whose image, title, subtitle and button text come from a JSON string
 * that firebaseManager returns, parsed with Gson. After injection and setup, the container is
 * hidden and slides in from 1000 px above after a 500 ms delay. The action button, the close
 * button and a swipe each call disableBanner. That method sets showBanner to false in the
 * OtherPreferences read from mainPresenter and saves them back. Only the action button also
 * notifies a BannerHost parent. Both buttons exit by sliding the container 1000 px up over 1000 ms
 * before dismissing.
 */
package app.banner;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.analytics.FirebaseManager;
import app.binding.MaratonPrepagoBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.host.BannerHost;
import app.presenter.MainPresenter;

import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.features.MaratonPrepagoPreferences;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.SwipeDismissTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import view.ActivityCallbacks;

public class MaratonPrepagoDialog extends DialogFragment {

    /**
     * Null until populateBanner finds a non-empty config string.
     */
    MaratonPrepagoPreferences preferences;

    MaratonPrepagoBinding binding;
    View root;

    /**
     * Cast from the hosting activity in onCreateView; an activity that does not implement
     * ActivityCallbacks makes that cast throw ClassCastException.
     */
    ActivityCallbacks activityCallbacks;

    /**
     * Set from the parent fragment on each action-button click.
     */
    BannerHost parentCallbacks;

    FirebaseManager firebaseManager;

    /**
     * disableBanner reads the preferences through it and saves them back through it.
     */
    MainPresenter mainPresenter;

    private AppComponent getAppComponent(){
        return ((AndroidApplication) getActivity().getApplication()).getAppComponent();
    }

    /**
     * The whole body sits in a NullPointerException catch. A null config field or view therefore
     * stops the setup at the failing step, silently leaving the later views unset. The buttons are
     * wired first, so they survive such a failure.
     */
    private void populateBanner(){
        try {
            binding.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked();
                }
            });

            binding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        disableBanner();
                        // disableBanner runs before the slide-out, so the saved preference changes
                        // even if the animation cannot start. An exception from either call is
                        // swallowed.
                        slideOut(true, binding.container, 0, 0, 0, -1000);
                    }catch (Exception e){
                        //ignored
                    }
                }
            });

            // With an empty string the views keep their layout defaults.
            if (ViewUtils.isNotEmpty(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROMARATONPREPAGOBANNER))){
                preferences = (new Gson()).fromJson(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROMARATONPREPAGOBANNER), MaratonPrepagoPreferences.class);

                GlideUtils.getRequestManager(this).load(preferences.getUrlImagen()).into(binding.ivBanner);

                if (ViewUtils.isEmpty(preferences.getTitle())){
                    binding.tvTitle.setVisibility(View.GONE);
                }else{
                    ViewUtils.setText(binding.tvTitle, preferences.getTitle());
                }

                if (ViewUtils.isEmpty(preferences.getSubtitle())){
                    binding.tvSubtitle.setVisibility(View.GONE);
                }else{
                    ViewUtils.setText(binding.tvSubtitle, preferences.getSubtitle());
                }

                // Set with no emptiness check, unlike the title and subtitle.
                binding.btnAction.setText(preferences.getButton());
            }
        }catch (NullPointerException ex){
            //ignored
        }
    }

    /**
     * No arguments are set; all content comes from the config string.
     */
    public static MaratonPrepagoDialog newInstance() {
        return new MaratonPrepagoDialog();
    }

    /**
     * Called when the banner's action button is clicked.
     */
    private void onCloseClicked()    {
        closeAndNotify();
    }

    /**
     * Order: the preference is disabled and saved first, then the parent is told, then the exit
     * animation starts. A parent that is not a BannerHost makes the cast throw ClassCastException,
     * which is caught. The notify and slide-out are then skipped, but the banner stays disabled.
     */
    private void closeAndNotify() {
        try {
            disableBanner();
            parentCallbacks = (BannerHost) getParentFragment();
            parentCallbacks.onMaratonBannerClicked();
            slideOut(true, binding.container, 0, 0, 0, -1000);
        }catch (ClassCastException ex){
            //ignored
        }
    }

    /**
     * Creates empty OtherPreferences when none are stored, and likewise empty
     * MaratonPrepagoPreferences when missing, so the save always carries showBanner false.
     * Example: with nothing stored, a new OtherPreferences holding only a
     * MaratonPrepagoPreferences with showBanner false is saved. Other fields of a read object are
     * left as they were.
     */
    private void disableBanner() {
        OtherPreferences otherPreferences = mainPresenter.getOtherPreferences();
        if (otherPreferences == null){
            otherPreferences = new OtherPreferences();
        }

        MaratonPrepagoPreferences maratonPrepagoPreferences = otherPreferences.getMaratonPrepagoPreferences();
        if (maratonPrepagoPreferences == null){
            maratonPrepagoPreferences = new MaratonPrepagoPreferences();
        }

        maratonPrepagoPreferences.setShowBanner(false);
        otherPreferences.setMaratonPrepagoPreferences(maratonPrepagoPreferences);
        mainPresenter.savePreferences(otherPreferences);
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

        // Inflate the layout for this fragment
        binding = MaratonPrepagoBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        activityCallbacks = (ActivityCallbacks) getActivity();

        // Must run before populateBanner and before disableBanner, which use firebaseManager and
        // mainPresenter.
        injectDependencies(getAppComponent());

        // dialog enter/exit animation style
        getDialog().getWindow().getAttributes().windowAnimations = 2132017471;
        // Back press may cancel the dialog; a cancel does not call disableBanner.
        getDialog().setCancelable(true);
        populateBanner();
        // Hidden first, so the banner appears only when slideIn makes it visible.
        binding.container.setVisibility(View.GONE);
        // The Handler is bound to the current thread's looper. The null check covers the view
        // being destroyed within the 500 ms delay, since onDestroyView sets binding to null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    slideIn(true, binding.container, 0, 0, -1000, 0);
                }
            }
        }, 500);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The posted slide-in checks for this null before touching the container.
        binding = null;
    }


    @Override
    public void onResume() {

        super.onResume();
        // Installed on every resume, replacing the previous listener. A swipe dismisses with no
        // slide-out and no BannerHost callback.
        Window window = getDialog().getWindow();

        // Dismiss the dialog when the decor view is swiped away
        window.getDecorView().setOnTouchListener(
                new SwipeDismissTouchListener(
                        true,
                        window.getDecorView(),
                        null,
                        new SwipeDismissTouchListener.DismissCallback() {
                            @Override
                            public boolean canDismiss(Object token) {
                                return true;
                            }
                            @Override
                            public void onDismiss(View view, Object token) {
                                dismiss();
                                // Runs after dismiss(); disableBanner uses only mainPresenter, not
                                // the binding.
                                disableBanner();
                            }
                        }));
    }

    /**
     * Moves target_view from (x1, y1) to (x2, y2), in pixels, over 1000 ms. At the end it hides
     * the view and dismisses the dialog; with animate false nothing happens.
     */
    void slideOut(boolean animate, View target_view, final int x1, final int x2, final int y1, final int y2) {
        if (animate) {
            // Values are deltas from the view's own position, so (0, 0, 0, -1000) moves it
            // straight up by 1000 px; factor 1.0 gives a quadratic ease-in.
            TranslateAnimation animation = new TranslateAnimation(x1, x2, y1, y2);
            animation.setDuration(1000);
            animation.setInterpolator(new AccelerateInterpolator(1.0f));
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    target_view.setVisibility(View.GONE);
                    dismiss();
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            target_view.startAnimation(animation);
        }
    }

    /**
     * Injects through the app component, then through an AppComponent2 built on it with the
     * current activity and fresh RepositoryBindings. Both firebaseManager and mainPresenter must
     * be set by the time populateBanner and disableBanner run.
     */
    protected void injectDependencies( AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2
                .builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
    /**
     * Moves target_view from (x1, y1) to (x2, y2) over 2000 ms. The view is made visible whenever
     * it is non-null, even when animate is false.
     */
    void slideIn(boolean animate, View target_view, final int x1, final int x2, final int y1, final int y2) {
        if (animate) {
            // As called from onCreateView, this runs from y -1000 to 0, so the banner drops 1000
            // px into its resting place.
            TranslateAnimation animation = new TranslateAnimation(x1, x2, y1, y2);
            animation.setDuration(2000);
            animation.setInterpolator(new AccelerateInterpolator(1.0f));
            if (target_view != null) {
                target_view.startAnimation(animation);
            }
        }
        if (target_view != null) {
            target_view.setVisibility(View.VISIBLE);
        }
    }
}
