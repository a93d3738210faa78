/*
 * Shows a transparent, full-screen dialog holding a banner panel whose texts may come from a JSON
 * remote-config value. The panel starts hidden and slides down into place after a delay. Tapping
 * the action button or the header, or swiping the window, records in the saved preferences that
 * the banner is hidden; the button and header then slide the panel up, and the dialog is dismissed
 * when that animation ends. The binding is shared state: it is set in onCreateView and nulled in
 * onDestroyView, and the slide methods, bindBannerContent and the delayed runnable check it before
 * touching views. analytics and mainPresenter must be set before the view is built or the banner
 * is hidden.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.features.NetflixPreferences;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.SwipeDismissTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.ButtonPanelBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.host.BannerHost;
import app.presenter.MainPresenter;

import view.ActivityCallbacks;

public class NetflixBannerDialog extends DialogFragment {
    FirebaseManager analytics;
    ActivityCallbacks activityCallback;
    MainPresenter mainPresenter;
    ButtonPanelBinding binding;
    NetflixPreferences netflixPreferences;
    /**
     * Assigned only when the action button hides the banner.
     */
    BannerHost parentFragment;
    View rootView;

    private AppComponent getAppComponent() {
        // Needs the fragment to be attached, and the application must be an AndroidApplication.
        return ((AndroidApplication) getActivity().getApplication()).getAppComponent();
    }

    private void hideBannerAndNotifyParent() {
        // The order is: persist the flag, tell the parent, then slide out. If the parent fragment
        // is not a BannerHost, the cast throws after the flag is saved; the exception is
        // swallowed, so the parent is not told and the panel does not slide out.
        try {
            if (this.binding != null) {
                persistBannerHidden();
                this.parentFragment = (BannerHost) getParentFragment();
                this.parentFragment.notifyBannerHidden();
                // The panel moves from y offset 0 to -1000 pixels, that is, 1000 px upward, over 1
                // s; slideOutView dismisses the dialog when the move ends.
                slideOutView(true, this.binding.contentLayout, 0, 0, 0, -1000);
            }
        } catch (ClassCastException unused) {
        }
    }

    private void setupHook() {
    }

    /**
     * Moves view by (fromX, toX, fromY, toY) over 2 s. The view becomes visible whether or not animate
     * asks for the animation. Nothing happens once onDestroyView has cleared the binding.
     */
    void slideInView(boolean animate, final View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
        if (this.binding != null) {
            if (animate) {
                TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
                translateAnimation.setDuration(2000);
                // A factor of 1.0 makes the move start slowly and speed up toward the end.
                translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                if (view != null) {
                    view.startAnimation(translateAnimation);
                }
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindBannerContent() {
        if (this.binding != null) {
            // The click is logged before hiding, so the event is sent even if hiding fails partway
            // through.
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    NetflixBannerDialog.this.analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("dashboard_servicios_click").setElement("activar netflix").build());
                    NetflixBannerDialog.this.hideBannerAndNotifyParent();
                }
            });
            // Unlike the action button, this saves the flag and slides out without notifying the
            // parent. Any exception is swallowed, so if saving throws, the panel stays in place.
            this.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    try {
                        NetflixBannerDialog.this.persistBannerHidden();
                        NetflixBannerDialog.this.slideOutView(true, NetflixBannerDialog.this.binding.contentLayout, 0, 0, 0, -1000);
                    } catch (Exception unused) {
                    }
                }
            });
            // Texts are replaced only when the remote-config string has a value; otherwise the
            // layout's own texts stay. Mapping: title goes to bodyText, subtitle to footerText and
            // message to titleText, and each view is hidden when its value is null or empty.
            if (ViewUtils.hasValue(this.analytics.getString(FirebaseManager.RemoteConfigKey.MICLARONETFLIXBANNER))) {
                this.netflixPreferences = new Gson().fromJson(this.analytics.getString(FirebaseManager.RemoteConfigKey.MICLARONETFLIXBANNER), NetflixPreferences.class);
                if (ViewUtils.isNullOrEmpty(this.netflixPreferences.getTitle())) {
                    this.binding.bodyText.setVisibility(View.GONE);
                } else {
                    ViewUtils.setTextIfPresent(this.binding.bodyText, this.netflixPreferences.getTitle());
                }
                if (ViewUtils.isNullOrEmpty(this.netflixPreferences.getSubtitle())) {
                    this.binding.footerText.setVisibility(View.GONE);
                } else {
                    ViewUtils.setTextIfPresent(this.binding.footerText, this.netflixPreferences.getSubtitle());
                }
                if (ViewUtils.isNullOrEmpty(this.netflixPreferences.getMessage())) {
                    this.binding.titleText.setVisibility(View.GONE);
                } else {
                    this.binding.titleText.setText(this.netflixPreferences.getMessage());
                }
                // The button text is set even when getButton is null or empty; unlike the other
                // three, this view is never hidden.
                this.binding.actionButton.setText(this.netflixPreferences.getButton());
            }
        }
    }

    public static NetflixBannerDialog newInstance() {
        return new NetflixBannerDialog();
    }

    private void persistBannerHidden() {
        // Missing preference objects are created fresh, so the flag is saved even on first use.
        // Other saved values in an existing OtherPreferences are kept, and only the Netflix part
        // is rewritten.
        OtherPreferences otherPreferences = this.mainPresenter.getOtherPreferences();
        if (otherPreferences == null) {
            otherPreferences = new OtherPreferences();
        }
        NetflixPreferences savedPreferences = otherPreferences.getNetflixPreferences();
        if (savedPreferences == null) {
            savedPreferences = new NetflixPreferences();
        }
        savedPreferences.setShowBanner(false);
        savedPreferences.setSesionFull(this.mainPresenter.hasFullSession());
        otherPreferences.setNetflixPreferences(savedPreferences);
        this.mainPresenter.savePreferences(otherPreferences);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        // The root fills the dialog.
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // A window feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        // The transparent window background leaves only the panel visible over the screen behind
        // it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ButtonPanelBinding.inflate(layoutInflater, viewGroup, false);
        this.rootView = this.binding.getRootView();
        // The host activity must implement ActivityCallbacks, or this cast throws.
        this.activityCallback = (ActivityCallbacks) getActivity();
        // Injection runs before bindBannerContent, which reads analytics right away.
        injectDependencies(getAppComponent());
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().setCancelable(true);
        bindBannerContent();
        setupHook();
        // The content stays hidden until the delayed slide-in moves it from y -1000 to
        // 0.
        this.binding.contentLayout.setVisibility(View.GONE);
        // The no-argument Handler posts to the current thread's looper. The view may be destroyed
        // during the 500 ms wait, which is why the runnable checks the binding again.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (NetflixBannerDialog.this.binding != null) {
                    NetflixBannerDialog.this.slideInView(true, NetflixBannerDialog.this.binding.contentLayout, 0, 0, -1000, 0);
                }
            }
        }, 500);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new swipe listener is set on each resume and replaces the previous one. canDismiss
        // always returns true, so any completed swipe dismisses the dialog and then saves the
        // hidden flag.
        Window window = getDialog().getWindow();
        window.getDecorView().setOnTouchListener(new SwipeDismissTouchListener(true, window.getDecorView(), null, new SwipeDismissTouchListener.DismissCallback() {
            @Override // com.quadevio.miclaro.view.util.SwipeDismissTouchListener.DismissCallback
            public boolean canDismiss(Object obj) {
                return true;
            }

            @Override // com.quadevio.miclaro.view.util.SwipeDismissTouchListener.DismissCallback
            public void onDismiss(View view, Object obj) {
                NetflixBannerDialog.this.dismiss();
                NetflixBannerDialog.this.persistBannerHidden();
            }
        }));
    }

    void slideOutView(boolean animate, final View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
        // Animates only when animate is true. view must be non-null here. After 1 s the view is set to
        // GONE and the dialog is dismissed.
        if (this.binding != null && animate) {
            TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
            translateAnimation.setDuration(1000);
            translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
            // Dismissal happens only at the end of the animation, after the panel is set to GONE,
            // so the slide is visible before the dialog closes.
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    NetflixBannerDialog.this.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            view.startAnimation(translateAnimation);
        }
    }

    protected void injectDependencies(AppComponent appComponent) {
        // Two components inject into this same instance: the application component first, then one
        // built from it with an ActivityHolder for the current activity and a RepositoryBindings.
        appComponent.inject(this);
        AppComponent2.builder().appComponent(appComponent).activityHolder(new ActivityHolder(getActivity())).repositoryBindings(new RepositoryBindings()).build().inject(this);
    }
}
