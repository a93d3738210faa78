/*
 * Shows a full-screen, transparent, cancelable banner dialog whose image, title, subtitle, button
 * text and horizontal item list come from a JSON string that firebaseManager returns, parsed with
 * Gson. onCreateView inflates the binding, injects dependencies and fills the banner. It then
 * hides the container and, 500 ms later, slides it down into place over 2000 ms. The action button
 * notifies a BannerHost parent when one exists, then slides the container up and dismisses. The
 * close button slides out without notifying, and a swipe on the window dismisses at once. The
 * binding is shared by all these callbacks and is cleared in onDestroyView.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.FirebaseManager;
import app.binding.FragmentBannerBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.host.BannerHost;
import app.presenter.MainPresenter;
import app.ui.adapter.DescriptionImageAdapter;

import com.quadevio.domain.bean.features.IFIPreferences;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.SwipeDismissTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import view.ActivityCallbacks;

public class IfiBannerDialog extends DialogFragment {

    /**
     * Null until populateBanner finds a non-empty config string; it is replaced on every view
     * creation.
     */
    IFIPreferences preferences;

    FragmentBannerBinding binding;
    View root;

    /**
     * Cast from the hosting activity in onCreateView, so an activity that does not implement
     * ActivityCallbacks makes that cast throw ClassCastException.
     */
    ActivityCallbacks listener;

    /**
     * Set from the parent fragment only when the action button is clicked.
     */
    BannerHost parentCallbacks;

    /**
     * Set by injectDependencies; populateBanner dereferences it directly, so injection has to come
     * first.
     */
    FirebaseManager firebaseManager;

    MainPresenter mainPresenter;

    /**
     * Requires an attached fragment: getActivity() returns null once detached, and the call would
     * then throw NullPointerException.
     */
    private AppComponent getAppComponent(){
        return ((AndroidApplication) getActivity().getApplication()).getAppComponent();
    }

    private void configureDefaults() {  }

    /**
     * Wires both buttons before reading the config, so they work even when the string is empty and
     * the banner shows only its layout defaults. When the item list is null or empty, the method
     * hides the list and returns before any adapter is built.
     */
    private void populateBanner(){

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
                    // Moves the container from y 0 to -1500 px (straight up) over 1000 ms, then
                    // hides it and dismisses. Any exception thrown here is swallowed, so the click
                    // then does nothing.
                    slideOut(true, binding.container, 0, 0, 0, -1500);
                }catch (Exception e){
                    //ignored
                }
            }
        });

        // With an empty string none of the views below are touched, and rvItems stays visible with
        // no adapter.
        if (ViewUtils.isNotEmpty(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROIFIBANNER))){
            // Malformed JSON makes Gson throw JsonSyntaxException here, and this method does not
            // catch it.
            preferences = (new Gson()).fromJson(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROIFIBANNER), IFIPreferences.class);

            GlideUtils.getRequestManager(this).load(preferences.getPrincipalURLImage()).into(binding.ivBanner);

            // An empty title hides its view instead of leaving a blank line; the subtitle below
            // follows the same rule.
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

            // Both null and a zero-size list hide the list; the early return skips adapter setup
            // entirely.
            if (preferences.getItems() == null || preferences.getItems().size() == 0){
                binding.rvItems.setVisibility(View.GONE);
                return;
            }

            DescriptionImageAdapter adapter = new DescriptionImageAdapter();
            // Horizontal and not reversed, so items run left to right.
            LinearLayoutManager mLayoutManager =
                    new LinearLayoutManager(
                            getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.rvItems.setLayoutManager(mLayoutManager);
            // Tells RecyclerView that adapter changes never alter its own size, which lets it skip
            // a relayout of the parent.
            binding.rvItems.setHasFixedSize(true);
            adapter.setItems(preferences.getItems());
            adapter.setContext(getContext());
            binding.rvItems.setAdapter(adapter);

        }
    }

    /**
     * No arguments are set; all content comes from the config string when the view is created.
     */
    public static IfiBannerDialog newInstance() {
        return new IfiBannerDialog();
    }

    /**
     * Called when the banner's action button is clicked.
     */
    private void onCloseClicked()    {
        dismissWithCallback();
    }

    /**
     * Notifies the parent before the slide-out starts. A parent that is missing or is not a
     * BannerHost gets no callback, but the slide-out and dismissal still run.
     */
    private void dismissWithCallback() {

        try {
            parentCallbacks = (BannerHost) getParentFragment();
            if (parentCallbacks != null) {
                parentCallbacks.onIfiBannerClicked();
            }
        }catch (ClassCastException ex){
            //ignored
        }
        // The dialog is dismissed only in the animation's end callback, 1000 ms after this call.
        slideOut(true, binding.container, 0, 0, 0, -1500);
    }

    /**
     * Builds a title-less dialog whose window is transparent and stretched to full screen.
     * DialogFragment later replaces the empty RelativeLayout with the view returned from
     * onCreateView.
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
        binding = FragmentBannerBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        listener = (ActivityCallbacks) getActivity();

        // Must run before populateBanner, which reads the injected firebaseManager.
        injectDependencies(getAppComponent());

        // dialog enter/exit animation style
        getDialog().getWindow().getAttributes().windowAnimations = 2132017471;
        // Back press may cancel the dialog; cancelling skips the BannerHost callback.
        getDialog().setCancelable(true);
        populateBanner();
        configureDefaults();
        // Hidden first, so the banner appears only when slideIn makes it visible after the delay.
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
        // Installed on every resume, replacing the previous listener. A swipe dismisses straight
        // away, with no slide-out and no BannerHost callback.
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
                                // Every swipe may dismiss; the token is ignored.
                                return true;
                            }
                            @Override
                            public void onDismiss(View view, Object token) {
                                dismiss();
                            }
                        }));
    }

    /**
     * Moves target_view from offset (x1, y1) to (x2, y2), in pixels, over 1000 ms with
     * acceleration. At the end it hides the view and dismisses the dialog. With animate false
     * nothing happens and the dialog stays open.
     */
    void slideOut(boolean animate, View target_view, final int x1, final int x2, final int y1, final int y2) {
        if (animate) {
            // TranslateAnimation values are deltas from the view's own position, so (0, 0, 0,
            // -1500) moves it straight up by 1500 px.
            TranslateAnimation animation = new TranslateAnimation(x1, x2, y1, y2);
            animation.setDuration(1000);
            // A factor of 1.0 gives the plain quadratic ease-in: a slow start and a fast finish.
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
     * Injects twice: first through the app-wide component, then through an AppComponent2 built on
     * top of it with an ActivityHolder for the current activity and fresh RepositoryBindings.
     * Fields can therefore come from either graph. Needs an attached activity.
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
