/*
 * Shows a full-screen, transparent dialog listing payment tips taken from the stored
 * OtherPreferences. It has an optional title, a vertical RecyclerView of items through
 * FeatureAdapter, and an optional action button. onCreateView inflates the binding, injects
 * dependencies and fills the views, then hides the content and slides it up from below 500 ms
 * later. The action button notifies the parent fragment as an OptionsListener and slides the
 * content down before dismissing; a header tap slides it down without notifying, and a swipe
 * dismisses at once. onDestroyView nulls the binding, and the slide helpers and animateClose
 * return early without it.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.features.PaymentTipsPreferences;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.SwipeDismissTouchListener;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.analytics.FirebaseManager;
import app.binding.RecyclerPanelBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.ui.adapter.FeatureAdapter;
import view.ActivityCallbacks;
import view.OptionsListener;

public class PaymentTipsDialog extends DialogFragment
{

	RecyclerPanelBinding binding;
	View                 rootView;
	FirebaseManager firebaseManager;
	MainPresenter preferencesManager;
	OptionsListener host;
	ActivityCallbacks dialogHost;

	/**
	 * Loaded in setupViews; nothing here writes it back.
	 */
	PaymentTipsPreferences preferences;

	public PaymentTipsDialog() {
	}

	private AppComponent getAppComponent()
	{
		return ((AndroidApplication) getActivity().getApplication()).getAppComponent() ;
	}

	/**
	 * preferencesManager and its OtherPreferences are dereferenced without null checks, so
	 * injection must have run.
	 */
	private void setupViews(){
		if(binding==null)return;
		binding.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				animateClose();
			}
		});
		binding.headerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					onDismissStarted();
					// The arguments give a duration of 1000 ms and move y from 0 to 1000 px,
					// sliding the content down off screen; exceptions are swallowed.
					slideOutAndHide(true, binding.contentLayout,1000, 0, 0,0, 1000);
				}catch(Exception ignored){
				}
			}
		});

		preferences = preferencesManager.getOtherPreferences().getPaymentTipsPreferences();

		if(ViewUtils.isEmpty(preferences.getTitle())){
			binding.emptyText.setVisibility(View.GONE);
		}else{
			ViewUtils.setText(binding.emptyText,preferences.getTitle());
		}

		// A null or empty list hides the RecyclerView instead of attaching an empty adapter.
		if(preferences.getItems()!=null&&preferences.getItems().size()!=0) {

			FeatureAdapter featureAdapter = new FeatureAdapter();
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) ;
			binding.recyclerView.setLayoutManager(layoutManager);
			binding.recyclerView.setHasFixedSize(true);

			// The adapter gets its items and context before it is attached.
			featureAdapter.setFeatures(preferences.getItems());
			featureAdapter.setContext(getContext());
			binding.recyclerView.setAdapter(featureAdapter);
		}else {
			binding.recyclerView.setVisibility(View.GONE);
		}

		// With no button text the action button is hidden, leaving the header tap, a swipe and the
		// back key to close the dialog.
		if(ViewUtils.isEmpty(preferences.getButton())){
			binding.actionButton.setVisibility(View.GONE);
		}else{
			binding.actionButton.setText(preferences.getButton());
		}

	}

	public static PaymentTipsDialog newInstance() {
		return new PaymentTipsDialog();
	}

	/**
	 * Has no body; the action, header and swipe close paths each call it.
	 */
	private void onDismissStarted()
	{

	}

	private void animateClose()
	{
		if(binding==null)return;
		// If the parent fragment is not an OptionsListener, the ClassCastException is caught
		// before the slide-out and the dialog stays open.
		try{
			onDismissStarted();
			LifecycleOwner parentFragment = getParentFragment();
			host = (OptionsListener) parentFragment;
			host.onClose();
			// The same 1000 px downward slide as the header tap, with a duration of 1000 ms.
			slideOutAndHide(true, binding.contentLayout, 0, 0, 0,0, 1000);
		}catch(ClassCastException ignored){
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		RelativeLayout root = new RelativeLayout(getActivity());
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

		// creating the fullscreen dialog
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The transparent background and match-parent size remove the dialog frame so the fragment
		// view can cover the screen.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding        = RecyclerPanelBinding.inflate(inflater,container,false);
		rootView = binding.getRootView();
		dialogHost = (ActivityCallbacks) getActivity();

		// Must run before setupViews, which reads preferencesManager.
		injectDependencies(getAppComponent());

		//apply animation and cancelable
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		getDialog().setCancelable(true);
		setupViews();
		binding.contentLayout.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(binding!=null) {
					// Slides from y 1000 px to 0, rising from below over 1000 ms.
					slideInView(true, binding.contentLayout, 0, 0, 1000, 0);
				}
			}
		}, 500);

		return rootView;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}


	@Override
	public void onResume() {
		super.onResume();
		final Window window = getDialog().getWindow();
		// canDismiss accepts every swipe; an IllegalStateException from dismiss is printed and
		// skips onDismissStarted.
		window.getDecorView().setOnTouchListener(new SwipeDismissTouchListener(false, window.getDecorView(), null, new SwipeDismissTouchListener.DismissCallback() {
			@Override
			public boolean canDismiss(Object rootDecor) {
				return true;
			}
			@Override
			public void onDismiss(View rootDecor, Object o) {
				try{
					dismiss();
					onDismissStarted();
				}catch(IllegalStateException ex){
					ex.printStackTrace();
				}
			}
		}));
	}

	/**
	 * Deltas are in pixels and the duration is in milliseconds. The view is hidden and the dialog
	 * dismissed only on the animate path, because only that path has an end listener.
	 */
	void slideOutAndHide(boolean animate, final View view, int duration, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
		// Returns without animating once the view is destroyed, so close paths after onDestroyView
		// do nothing.
		if(binding==null)return;
		if(animate) {
			Animation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
			animation.setDuration(duration);
			animation.setInterpolator(new AccelerateInterpolator(1.0F));
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// An IllegalStateException from dismiss at the end of the animation is printed
					// instead of thrown.
					try{
						view.setVisibility(View.GONE);
						dismiss();
					}catch(IllegalStateException ex){
						ex.printStackTrace();
					}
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
	 * The duration is fixed at 1000 ms; the view becomes VISIBLE whether or not animate is true,
	 * and a null view is skipped.
	 */
	void slideInView(boolean animate, final View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta)
	{
		if(binding==null)return;
		if(animate) {
			Animation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
			animation.setDuration(1000);
			animation.setInterpolator(new AccelerateInterpolator(1.0F));
			if(view != null) {
				view.startAnimation(animation);
			}
		}
		
		if(view != null)
		view.setVisibility(View.VISIBLE);
	}

}
