/*
 * Turns one inflated layout into an object of final fields. The layout holds a ViewPager, a
 * SlidingTabLayout, a BottomNavigationView and a progress bar under a ConstraintLayout root. Both
 * inflate overloads lead to bind, and the one-argument form inflates with no parent and no
 * attachment. bind checks each required id in turn, throws NullPointerException naming the first
 * absent one, binds one subtree with ButtonTextPanelBinding, and casts the root only at the end.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.widget.TextView;


/**
 * Every public field is non-null once bind returns, because a missing view makes bind throw before
 * the constructor runs.
 */
public final class MainTabsBinding {


	private final androidx.constraintlayout.widget.ConstraintLayout root;

	public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;

	public final TextView titleText;

	public final android.widget.ImageView logoImage;

	public final android.widget.ProgressBar progressBar;

	public final android.widget.FrameLayout frameContainer;

	public final android.view.View bottomDivider;

	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

	/**
	 * A nested binding made from the subtree under its id; its views are reached through
	 * ButtonTextPanelBinding.
	 */
	public final ButtonTextPanelBinding toolbarInclude;

	public final android.view.View topDivider;

	/**
	 * bind does not link this tab strip to viewPager, so the caller has to connect them before
	 * tabs follow pages.
	 */
	public final com.flyco.tablayout.SlidingTabLayout tabLayout;

	public final androidx.viewpager.widget.ViewPager viewPager;

	public final TextView subtitleText;

	/**
	 * A ConstraintLayout Guideline, which positions other views and draws nothing, yet it is still
	 * required to be present.
	 */
	public final androidx.constraintlayout.widget.Guideline guideline;

	/**
	 * Private and called only by bind, which passes the arguments in this order after every lookup
	 * has succeeded.
	 */
	private MainTabsBinding(androidx.constraintlayout.widget.ConstraintLayout root,android.widget.ImageView logoImage,androidx.constraintlayout.widget.ConstraintLayout contentLayout,android.widget.FrameLayout frameContainer,androidx.constraintlayout.widget.Guideline guideline,ButtonTextPanelBinding toolbarInclude,com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,android.widget.ProgressBar progressBar,com.flyco.tablayout.SlidingTabLayout tabLayout,TextView titleText,TextView subtitleText,android.view.View topDivider,android.view.View bottomDivider,androidx.viewpager.widget.ViewPager viewPager) {
		this.root = root;
		this.logoImage = logoImage;
		this.contentLayout = contentLayout;
		this.frameContainer = frameContainer;
		this.guideline = guideline;
		this.toolbarInclude = toolbarInclude;
		this.bottomNavigation = bottomNavigation;
		this.progressBar = progressBar;
		this.tabLayout = tabLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.viewPager = viewPager;
	}

	public androidx.constraintlayout.widget.ConstraintLayout getRoot(){
		return root;
	}
	// Looks up every child view by resource id and fails with the id's name if one is missing.
	public static MainTabsBinding bind(android.view.View view){
		com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
		TextView titleText;
		android.widget.ImageView logoImage;
		android.widget.ProgressBar progressBar;
		android.widget.FrameLayout frameContainer;
		android.view.View bottomDivider;
		androidx.constraintlayout.widget.ConstraintLayout contentLayout;
		ButtonTextPanelBinding toolbarInclude;
		android.view.View topDivider;
		com.flyco.tablayout.SlidingTabLayout tabLayout;
		androidx.viewpager.widget.ViewPager viewPager;
		TextView subtitleText;
		androidx.constraintlayout.widget.Guideline guideline;

		// Each lookup narrows the result to the local's declared type, so a view of another class
		// under an id fails with ClassCastException before its null check.
		logoImage=ViewBindings.findChildViewById(view, 2131362040);
		if(logoImage==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362040)));
		}

		contentLayout=ViewBindings.findChildViewById(view, 2131362227);
		if(contentLayout==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362227)));
		}

		frameContainer=ViewBindings.findChildViewById(view, 2131362243);
		if(frameContainer==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362243)));
		}

		guideline=ViewBindings.findChildViewById(view, 2131362441);
		if(guideline==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362441)));
		}

		android.view.View toolbarIncludeView=ViewBindings.findChildViewById(view, 2131362702);
		if(toolbarIncludeView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362702)));
		}

		// If ButtonTextPanelBinding.bind throws, the lookups from bottomNavigation on never run.
		toolbarInclude=ButtonTextPanelBinding.bind(toolbarIncludeView);

		bottomNavigation=ViewBindings.findChildViewById(view, 2131362984);
		if(bottomNavigation==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362984)));
		}

		progressBar=ViewBindings.findChildViewById(view, 2131363135);
		if(progressBar==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363135)));
		}

		tabLayout=ViewBindings.findChildViewById(view, 2131363445);
		if(tabLayout==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363445)));
		}

		titleText=ViewBindings.findChildViewById(view, 2131363882);
		if(titleText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363882)));
		}

		subtitleText=ViewBindings.findChildViewById(view, 2131363914);
		if(subtitleText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363914)));
		}

		topDivider=ViewBindings.findChildViewById(view, 2131363954);
		if(topDivider==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363954)));
		}

		bottomDivider=ViewBindings.findChildViewById(view, 2131363956);
		if(bottomDivider==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363956)));
		}

		viewPager=ViewBindings.findChildViewById(view, 2131363962);
		if(viewPager==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363962)));
		}

		// The root cast runs last, so a root that is not a ConstraintLayout fails with
		// ClassCastException only after every child has been found.
		return new MainTabsBinding((androidx.constraintlayout.widget.ConstraintLayout)view,logoImage,contentLayout,frameContainer,guideline,toolbarInclude,bottomNavigation,progressBar,tabLayout,titleText,subtitleText,topDivider,bottomDivider,viewPager);
	}

	/**
	 * Passes a null parent with attachToParent false, so addView is never reached. With no parent,
	 * the inflater builds no LayoutParams from the root's layout attributes, and whichever
	 * container later holds the view decides them.
	 */
	public static MainTabsBinding inflate(android.view.LayoutInflater layoutInflater){
		return inflate(layoutInflater, (android.view.ViewGroup)null, false);
	}

	/**
	 * Inflates with attachToRoot false so that inflate returns the new view. It adds the view to
	 * viewGroup afterwards, which must then be non-null.
	 */
	public static MainTabsBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean attachToParent){
		final android.view.View viewInflated;

		viewInflated=layoutInflater.inflate(2131558449, viewGroup, false);
		if(attachToParent){
			viewGroup.addView(viewInflated);
		}

		// bind runs after any addView, so if a lookup throws, an attached view stays attached.
		return bind(viewInflated);
	}
}
