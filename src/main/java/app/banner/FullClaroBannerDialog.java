/*
 * Shows a full-screen, transparent dialog whose banner image, title, subtitle and button label are
 * parsed with Gson from a remote-config JSON string. onCreateView inflates the binding, injects
 * dependencies and wires the click targets. It then hides the content and slides it in from above
 * 500 ms later. The action button and the banner image save the banner as seen, notify the parent
 * fragment as a BannerHost and slide the content up before dismissing; the close button and a
 * swipe save it without notifying. onDestroyView nulls the binding, which the delayed and click
 * paths check first.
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
import androidx.lifecycle.LifecycleOwner;

import com.quadevio.domain.bean.FullClaroPreferences;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.SwipeDismissTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import app.analytics.FirebaseManager;
import app.binding.FullClaroBannerBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.host.BannerHost;
import view.ActivityCallbacks;

public class FullClaroBannerDialog extends DialogFragment
{
	FullClaroBannerBinding binding;
	View                   rootView;
	FirebaseManager        firebaseManager;
	/**
	 * May stay null, in which case saveBannerSeen returns without writing anything.
	 */
	MainPresenter preferencesManager;
	BannerHost             host;
	/**
	 * Cast from the activity, so an activity without ActivityCallbacks throws ClassCastException
	 * in onCreateView.
	 */
	ActivityCallbacks      listener;

	public FullClaroBannerDialog() {

	}


	private AppComponent getAppComponent()
	{
		return ((AndroidApplication) getActivity().getApplication()).getAppComponent() ;
	}

	/**
	 * With an empty remote-config string only the click listeners are set, and the layout keeps
	 * its own image and texts.
	 */
	private void bindViews(){
		if(binding==null)return;
		binding.actionButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				animateClose();
			}
		});

		binding.bannerImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				animateClose();
			}
		});

		if(ViewUtils.isNotEmpty(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROFULLCLAROBANNERV2))){

			FullClaroPreferences preferences = new Gson().fromJson(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLAROFULLCLAROBANNERV2), FullClaroPreferences.class);

			GlideUtils.getRequestManager(this)
					.load(preferences.getPrincipalURLImage())
					.into(binding.bannerImage);

			// An empty title or subtitle is set to GONE so it takes no space.
			if(ViewUtils.isEmpty(preferences.getTitle())){
				binding.titleText.setVisibility(View.GONE);
			}else{
				ViewUtils.setText(binding.titleText,preferences.getTitle());
			}

			if(ViewUtils.isEmpty(preferences.getSubtitle())){
				binding.subtitleText.setVisibility(View.GONE);
			}else{
				ViewUtils.setText(binding.subtitleText,preferences.getSubtitle());
			}
			binding.actionButton.setText(preferences.getButton());
		}

		// Does not call the host. Exceptions are swallowed, so if saveBannerSeen throws, the
		// slide-out is skipped and the dialog stays open.
		binding.closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				try{
					saveBannerSeen();
					// Moves the content from y 0 to -1500 px, up off screen, over 1000 ms.
					slideOutAndHide(true, binding.contentLayout, 0, 0, 0, -1500);
				}catch(Exception ignored){
				}
			}
		});


	}

	public static FullClaroBannerDialog newInstance() {
		return new FullClaroBannerDialog();
	}

	private void animateClose()
	{
		if(binding==null)return;
		// Saving runs first, so the seen flag is written even when the parent is not a BannerHost;
		// that ClassCastException is caught before the slide-out, leaving the dialog open.
		try{
			saveBannerSeen();
			LifecycleOwner parentFragment = getParentFragment();
			host = (BannerHost) parentFragment;
			host.onBannerClosed();
			slideOutAndHide(true, binding.contentLayout, 0, 0, 0, -1500);
		}catch(ClassCastException ignored){
		}
	}

	/**
	 * Missing OtherPreferences or FullClaroPreferences are replaced with new instances so a first
	 * save works; the other fields of loaded objects are written back as they were read.
	 */
	private void saveBannerSeen(){
		if(preferencesManager==null) return;
		OtherPreferences otherPreferences = preferencesManager.getOtherPreferences();
		if(otherPreferences==null) otherPreferences = new OtherPreferences();
		FullClaroPreferences fullClaroPreferences = otherPreferences.getFullClaroPreferences();
		if(fullClaroPreferences==null) fullClaroPreferences = new FullClaroPreferences();

		fullClaroPreferences.setShowBanner(false);
		fullClaroPreferences.setSesionFull(preferencesManager.hasFullSession());
		otherPreferences.setFullClaroPreferences(fullClaroPreferences);

		preferencesManager.savePreferences(otherPreferences);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		RelativeLayout root = new RelativeLayout(getActivity());
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

		// creating the fullscreen dialog
		Dialog dialog = new Dialog(getActivity());
		// Window features must be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding        = FullClaroBannerBinding.inflate(inflater,container,false);
		rootView = binding.getRoot();
		listener = (ActivityCallbacks) getActivity();

		// Must run before bindViews, which reads firebaseManager.
		injectDependencies(getAppComponent());

		//apply animation and cancelable
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		// The back key cancels the dialog without going through saveBannerSeen.
		getDialog().setCancelable(true);
		bindViews();
		onPrepareViews();
		binding.contentLayout.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Re-checked because the view may be destroyed within the 500 ms delay.
				if(binding!=null) {
					// Slides from y -1000 px to 0, dropping in from above over 2000 ms.
					slideInBanner(true, binding.contentLayout, 0, 0, -1000, 0);
				}
			}
		}, 500);

		return rootView;
	}

	private void onPrepareViews(){

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}


	@Override
	public void onResume() {
		super.onResume();
		firebaseManager.logScreenView("banner full claro");
		final Window window = getDialog().getWindow();
		// canDismiss accepts every swipe; onDismiss dismisses before saving, so an
		// IllegalStateException from dismiss also skips the save.
		window.getDecorView().setOnTouchListener(new SwipeDismissTouchListener(true, window.getDecorView(), null, new SwipeDismissTouchListener.DismissCallback() {
			@Override
			public boolean canDismiss(Object rootDecor) {
				return true;
			}
			@Override
			public void onDismiss(View rootDecor, Object o) {
				try{
					dismiss();
					saveBannerSeen();
				}catch(IllegalStateException ignored){
				}
			}
		}));
	}

	/**
	 * Fixed 1000 ms. Only the animate path hides the view and dismisses the dialog, once
	 * the slide ends.
	 */
	void slideOutAndHide(boolean animate, final View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
		if(animate) {
			Animation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
			animation.setDuration(1000);
			animation.setInterpolator(new AccelerateInterpolator(1.0F));
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Hidden before dismissing because a TranslateAnimation without fill-after
					// returns the view to its start position when it ends.
					view.setVisibility(View.GONE);
					dismiss();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});

			view.startAnimation(animation);
		}

	}


	/**
	 * Injects twice: through the application component, then through a component built on it with
	 * an ActivityHolder and new RepositoryBindings.
	 */
	protected void injectDependencies(AppComponent appComponent){
		appComponent.inject(this);
		AppComponent2.builder()
				.appComponent(appComponent)
				.activityHolder( new ActivityHolder(getActivity()))
				.repositoryBindings( new RepositoryBindings())
				.build().inject(this);
	}

	/**
	 * Unlike slideOutAndHide, the view is made VISIBLE whether or not animate is true, and a null
	 * view is skipped.
	 */
	void slideInBanner(boolean animate, final View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta)
	{
		if(animate) {
			Animation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
			animation.setDuration(2000);
			animation.setInterpolator(new AccelerateInterpolator(1.0F));
			if(view != null) {
				view.startAnimation(animation);
			}
		}

		if(view != null)
			view.setVisibility(View.VISIBLE);
	}

}
