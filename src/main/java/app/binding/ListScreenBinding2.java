/*
 * Turns one inflated layout with a ConstraintLayout root into an object of final fields, following
 * the same path as the other bindings here: inflate builds and optionally attaches the tree, bind
 * looks up each required id and throws on the first one missing, and the private constructor
 * stores the results. One subtree is handed to ScrollContentBinding. Several ids, including that
 * subtree's id, are also looked up by DetailScreenBinding2, but here they fill differently named
 * fields because the two classes inflate different layouts.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Holds a reference to every required view of one inflated layout. The root and container fields
 * refer to the same ConstraintLayout object, so either one reaches the top of the tree.
 */
public final class ListScreenBinding2 {


	/**
	 * The view passed to bind, cast to ConstraintLayout. The same reference is stored again in
	 * container.
	 */
	private final ConstraintLayout root;

	public final TextView subtitleLabel;

	public final TextView valueLabel;

	public final LinearLayout bottomRow;

	/**
	 * A ConstraintLayout Group. Changing its visibility also applies that visibility to the views
	 * it references, so setting one of those views directly can be overridden by the group.
	 */
	public final Group groupSection;

	public final ImageView iconImage;

	public final TextView hintLabel;

	public final ConstraintLayout footerLayout;

	public final View dividerTop;

	public final NestedScrollView scrollTop;

	public final NestedScrollView scrollBottom;

	public final View dividerBottom;

	public final TextView titleLabel;

	public final TextView badgeLabel;

	public final View dividerMiddle;

	public final LinearLayout centerPanel;

	public final TextView detailLabel;

	/**
	 * Not looked up by id. bind assigns the root view itself, so this field is the same object
	 * that getRoot returns.
	 */
	public final ConstraintLayout container;

	public final RecyclerView listView;

	public final LinearLayout topRow;

	public final LinearLayout leftPanel;

	/**
	 * The binding of a subtree, made by ScrollContentBinding.bind from the view under the same id
	 * that DetailScreenBinding2 uses for blockedLine.
	 */
	public final ScrollContentBinding includedPanel;

	public final TextView titleText;

	public final LinearLayout rightPanel;

	public final TextView captionLabel;

	public final TextView statusLabel;

	/**
	 * Stores its arguments without checks, because bind throws before reaching it if any view is
	 * missing. bind passes the root twice, once as root and once as container.
	 */
	private ListScreenBinding2(ConstraintLayout root,TextView titleText,ConstraintLayout container,Group groupSection,ImageView iconImage,LinearLayout leftPanel,LinearLayout centerPanel,LinearLayout rightPanel,LinearLayout topRow,LinearLayout bottomRow,ConstraintLayout footerLayout,RecyclerView listView,NestedScrollView scrollTop,NestedScrollView scrollBottom,TextView titleLabel,TextView subtitleLabel,TextView valueLabel,TextView captionLabel,TextView statusLabel,TextView detailLabel,TextView hintLabel,TextView badgeLabel,View dividerTop,View dividerMiddle,View dividerBottom,ScrollContentBinding includedPanel) {
		this.root = root;
		this.titleText = titleText;
		this.container = container;
		this.groupSection = groupSection;
		this.iconImage = iconImage;
		this.leftPanel = leftPanel;
		this.centerPanel = centerPanel;
		this.rightPanel = rightPanel;
		this.topRow = topRow;
		this.bottomRow = bottomRow;
		this.footerLayout = footerLayout;
		this.listView = listView;
		this.scrollTop = scrollTop;
		this.scrollBottom = scrollBottom;
		this.titleLabel = titleLabel;
		this.subtitleLabel = subtitleLabel;
		this.valueLabel = valueLabel;
		this.captionLabel = captionLabel;
		this.statusLabel = statusLabel;
		this.detailLabel = detailLabel;
		this.hintLabel = hintLabel;
		this.badgeLabel = badgeLabel;
		this.dividerTop = dividerTop;
		this.dividerMiddle = dividerMiddle;
		this.dividerBottom = dividerBottom;
		this.includedPanel = includedPanel;
	}

	/**
	 * Returns the view given to bind; after inflate it is attached to the parent only if
	 * attachToParent was true.
	 */
	public ConstraintLayout getRoot(){
		return root;
	}
	// Looks up every child view by resource id and fails with the id's name if one is missing.
	public static ListScreenBinding2 bind(View view){
		// Declared without values; each is assigned once below, and a null result throws before
		// the next lookup.
		TextView titleText;
		TextView subtitleLabel;
		TextView valueLabel;
		LinearLayout bottomRow;
		Group groupSection;
		ImageView iconImage;
		TextView hintLabel;
		ConstraintLayout footerLayout;
		View dividerTop;
		NestedScrollView scrollTop;
		NestedScrollView scrollBottom;
		View dividerBottom;
		TextView titleLabel;
		TextView badgeLabel;
		View dividerMiddle;
		LinearLayout centerPanel;
		TextView detailLabel;
		ConstraintLayout container;
		RecyclerView listView;
		LinearLayout topRow;
		LinearLayout leftPanel;
		ScrollContentBinding includedPanel;
		LinearLayout rightPanel;
		TextView captionLabel;
		TextView statusLabel;

		// Shares its id with DetailScreenBinding2.planTitle. The two classes inflate different
		// layouts, so the same id can sit on different views in each.
		titleText=ViewBindings.findChildViewById(view, 2131361963);
		if(titleText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361963)));
		}

		// Assigned by cast instead of by lookup. It comes this early, so a root that is not a
		// ConstraintLayout throws ClassCastException before most child ids are checked.
		container=(ConstraintLayout)view;

		// Group is a View subclass, so it is found like any other child. A Group that is absent
		// fails here even though it draws nothing.
		groupSection=ViewBindings.findChildViewById(view, 2131362426);
		if(groupSection==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362426)));
		}

		iconImage=ViewBindings.findChildViewById(view, 2131362514);
		if(iconImage==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362514)));
		}

		leftPanel=ViewBindings.findChildViewById(view, 2131362798);
		if(leftPanel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362798)));
		}

		centerPanel=ViewBindings.findChildViewById(view, 2131362799);
		if(centerPanel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362799)));
		}

		rightPanel=ViewBindings.findChildViewById(view, 2131362800);
		if(rightPanel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362800)));
		}

		topRow=ViewBindings.findChildViewById(view, 2131362805);
		if(topRow==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362805)));
		}

		bottomRow=ViewBindings.findChildViewById(view, 2131362812);
		if(bottomRow==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362812)));
		}

		footerLayout=ViewBindings.findChildViewById(view, 2131362840);
		if(footerLayout==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362840)));
		}

		// Only the RecyclerView is kept; the caller supplies its adapter and layout manager.
		listView=ViewBindings.findChildViewById(view, 2131363253);
		if(listView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363253)));
		}

		scrollTop=ViewBindings.findChildViewById(view, 2131363298);
		if(scrollTop==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363298)));
		}

		scrollBottom=ViewBindings.findChildViewById(view, 2131363301);
		if(scrollBottom==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363301)));
		}

		titleLabel=ViewBindings.findChildViewById(view, 2131363479);
		if(titleLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363479)));
		}

		subtitleLabel=ViewBindings.findChildViewById(view, 2131363569);
		if(subtitleLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363569)));
		}

		valueLabel=ViewBindings.findChildViewById(view, 2131363570);
		if(valueLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363570)));
		}

		captionLabel=ViewBindings.findChildViewById(view, 2131363574);
		if(captionLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363574)));
		}

		statusLabel=ViewBindings.findChildViewById(view, 2131363584);
		if(statusLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363584)));
		}

		detailLabel=ViewBindings.findChildViewById(view, 2131363585);
		if(detailLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363585)));
		}

		hintLabel=ViewBindings.findChildViewById(view, 2131363649);
		if(hintLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363649)));
		}

		badgeLabel=ViewBindings.findChildViewById(view, 2131363650);
		if(badgeLabel==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363650)));
		}

		// The three dividers are held as plain View, so a view of any class under these ids passes
		// and only absence fails.
		dividerTop=ViewBindings.findChildViewById(view, 2131363931);
		if(dividerTop==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363931)));
		}

		dividerMiddle=ViewBindings.findChildViewById(view, 2131363934);
		if(dividerMiddle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363934)));
		}

		dividerBottom=ViewBindings.findChildViewById(view, 2131363935);
		if(dividerBottom==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363935)));
		}

		// The last lookup. If ScrollContentBinding.bind throws for this subtree, no binding object
		// is made, even though every other view has been found.
		View includedPanelView=ViewBindings.findChildViewById(view, 2131363947);
		if(includedPanelView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363947)));
		}

		includedPanel=ScrollContentBinding.bind(includedPanelView);

		// This second cast of view repeats the one made for container and cannot fail once that
		// one has passed.
		return new ListScreenBinding2((ConstraintLayout)view,titleText,container,groupSection,iconImage,leftPanel,centerPanel,rightPanel,topRow,bottomRow,footerLayout,listView,scrollTop,scrollBottom,titleLabel,subtitleLabel,valueLabel,captionLabel,statusLabel,detailLabel,hintLabel,badgeLabel,dividerTop,dividerMiddle,dividerBottom,includedPanel);
	}

	/**
	 * Inflates without attaching so that the parent only supplies LayoutParams, then adds the view
	 * itself. viewGroup must be non-null when attachToParent is true, and a failure in bind leaves
	 * an attached view in place.
	 */
	public static ListScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent){
		final View viewInflated;

		viewInflated=layoutInflater.inflate(2131558582, viewGroup, false);
		if(attachToParent){
			viewGroup.addView(viewInflated);
		}

		// Binds the inflated view itself, not the parent, so the root cast in bind sees the
		// layout's own root.
		return bind(viewInflated);
	}
}
