package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Holds direct references to the views of one inflated layout whose root is a LinearLayout, so
 * keeping this object keeps the whole tree alive. After bind, every public field is non-null.
 * headerInclude, footerInclude and actionInclude are nested binding objects rather than views, and
 * their views are reached through those objects.
 */
public final class DetailScreenBinding2 {


	/**
	 * This is set only from the view passed to bind, after the cast to LinearLayout at the end of
	 * bind.
	 */
	private final LinearLayout root;

	public final TextView nameText;

	public final ImageView iconFirst;

	public final ImageView iconSecond;

	public final ImageView iconThird;

	public final LinearLayout rowOne;

	public final LinearLayout rowTwo;

	public final LinearLayout rowThree;

	public final ScrollContentBinding footerInclude;

	public final ImageView iconFourth;

	public final TextView noteText;

	public final LinearLayout columnFive;

	public final LinearLayout columnSix;

	public final TextView totalText;

	public final TextView summaryText;

	public final TextView durationText;

	public final LinearLayout columnTwo;

	public final TextView timeText;

	public final LinearLayout columnFour;

	public final ConstraintLayout headerLayout;

	public final RecyclerView recyclerOne;

	public final TextView codeText;

	public final View dividerTwo;

	public final View dividerThree;

	public final TextView zipText;

	public final TextView countryText;

	public final TextView linkText;

	public final TextView headerText;

	public final RecyclerView recyclerTwo;

	public final RecyclerView recyclerThree;

	public final TextView emailText;

	public final LinearLayout columnOne;

	public final TextView addressText;

	public final HeaderBinding2 headerInclude;

	public final ActionBarBinding actionInclude;

	public final TextView menuText;

	public final NestedScrollView scrollContainer;

	public final TextView taxText;

	public final TextView discountText;

	public final TextView priceText;

	public final TextView dateText;

	public final TextView stateText;

	public final TextView cityText;

	public final TextView shippingText;

	public final TextView phoneText;

	public final View dividerOne;

	public final LinearLayout columnThree;

	/**
	 * Only bind calls this, with 47 arguments, many of them TextView or LinearLayout. A swapped
	 * pair still compiles and quietly points a field at the wrong view. The call in bind must
	 * match this parameter order exactly.
	 */
	private DetailScreenBinding2(LinearLayout root,TextView headerText,ConstraintLayout headerLayout,ImageView iconFirst,ImageView iconSecond,ImageView iconThird,ImageView iconFourth,LinearLayout rowOne,LinearLayout rowTwo,LinearLayout rowThree,HeaderBinding2 headerInclude,LinearLayout columnOne,LinearLayout columnTwo,LinearLayout columnThree,LinearLayout columnFour,LinearLayout columnFive,LinearLayout columnSix,RecyclerView recyclerOne,RecyclerView recyclerTwo,RecyclerView recyclerThree,NestedScrollView scrollContainer,TextView nameText,TextView emailText,TextView phoneText,TextView addressText,TextView cityText,TextView zipText,TextView countryText,TextView stateText,TextView noteText,TextView summaryText,TextView priceText,TextView totalText,TextView taxText,TextView discountText,TextView shippingText,TextView dateText,TextView timeText,TextView durationText,TextView codeText,TextView linkText,TextView menuText,View dividerOne,View dividerTwo,View dividerThree,ScrollContentBinding footerInclude,ActionBarBinding actionInclude) {
		this.root = root;
		this.headerText = headerText;
		this.headerLayout = headerLayout;
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.rowOne = rowOne;
		this.rowTwo = rowTwo;
		this.rowThree = rowThree;
		this.headerInclude = headerInclude;
		this.columnOne = columnOne;
		this.columnTwo = columnTwo;
		this.columnThree = columnThree;
		this.columnFour = columnFour;
		this.columnFive = columnFive;
		this.columnSix = columnSix;
		this.recyclerOne = recyclerOne;
		this.recyclerTwo = recyclerTwo;
		this.recyclerThree = recyclerThree;
		this.scrollContainer = scrollContainer;
		this.nameText = nameText;
		this.emailText = emailText;
		this.phoneText = phoneText;
		this.addressText = addressText;
		this.cityText = cityText;
		this.zipText = zipText;
		this.countryText = countryText;
		this.stateText = stateText;
		this.noteText = noteText;
		this.summaryText = summaryText;
		this.priceText = priceText;
		this.totalText = totalText;
		this.taxText = taxText;
		this.discountText = discountText;
		this.shippingText = shippingText;
		this.dateText = dateText;
		this.timeText = timeText;
		this.durationText = durationText;
		this.codeText = codeText;
		this.linkText = linkText;
		this.menuText = menuText;
		this.dividerOne = dividerOne;
		this.dividerTwo = dividerTwo;
		this.dividerThree = dividerThree;
		this.footerInclude = footerInclude;
		this.actionInclude = actionInclude;
	}

	public LinearLayout getRoot(){
		return root;
	}
	// Looks up every child view by resource id and fails with the id's name if one is missing.
	public static DetailScreenBinding2 bind(View view){
		TextView headerText;
		ConstraintLayout headerLayout;
		ImageView iconFirst;
		ImageView iconSecond;
		ImageView iconThird;
		ImageView iconFourth;
		TextView noteText;
		LinearLayout columnFive;
		LinearLayout columnSix;
		TextView totalText;
		TextView summaryText;
		TextView durationText;
		LinearLayout columnTwo;
		TextView timeText;
		LinearLayout columnFour;
		LinearLayout rowTwo;
		LinearLayout rowThree;
		HeaderBinding2 headerInclude;
		LinearLayout columnOne;
		RecyclerView recyclerOne;
		TextView codeText;
		View dividerTwo;
		View dividerThree;
		TextView zipText;
		TextView countryText;
		TextView linkText;
		LinearLayout rowOne;
		RecyclerView recyclerTwo;
		RecyclerView recyclerThree;
		TextView emailText;
		TextView addressText;
		ActionBarBinding actionInclude;
		TextView menuText;
		NestedScrollView scrollContainer;
		TextView taxText;
		TextView discountText;
		TextView priceText;
		TextView dateText;
		TextView stateText;
		TextView cityText;
		TextView shippingText;
		TextView phoneText;
		View dividerOne;
		LinearLayout columnThree;
		TextView nameText;
		ScrollContentBinding footerInclude;

		// Lookups run top to bottom and stop at the first missing id, so only one missing view is
		// reported per attempt. A found view of a different class fails its cast with
		// ClassCastException before any null check.
		headerText=(TextView)ViewBindings.findChildViewById(view, 2131361963);
		if(headerText==null){
			// The message carries the resource name from getResourceName, not this field's Java
			// name, so the two can differ when tracing a failure. An id unknown to the app's
			// resources makes getResourceName throw Resources.NotFoundException instead.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361963)));
		}

		headerLayout=(ConstraintLayout)ViewBindings.findChildViewById(view, 2131362185);
		if(headerLayout==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362185)));
		}

		iconFirst=(ImageView)ViewBindings.findChildViewById(view, 2131362514);
		if(iconFirst==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362514)));
		}

		iconSecond=(ImageView)ViewBindings.findChildViewById(view, 2131362536);
		if(iconSecond==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362536)));
		}

		iconThird=(ImageView)ViewBindings.findChildViewById(view, 2131362578);
		if(iconThird==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362578)));
		}

		iconFourth=(ImageView)ViewBindings.findChildViewById(view, 2131362581);
		if(iconFourth==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362581)));
		}

		rowOne=(LinearLayout)ViewBindings.findChildViewById(view, 2131362720);
		if(rowOne==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362720)));
		}

		// Several ids here also appear in ListScreenBinding2 under other field names. Each lookup
		// only searches under the given view, so sharing an id across layouts does not clash.
		rowTwo=(LinearLayout)ViewBindings.findChildViewById(view, 2131362798);
		if(rowTwo==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362798)));
		}

		rowThree=(LinearLayout)ViewBindings.findChildViewById(view, 2131362799);
		if(rowThree==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362799)));
		}

		// The include is found as a plain View and only then bound. HeaderBinding2.bind checks its
		// own inner views and throws on its own if one is missing.
		View headerIncludeView=ViewBindings.findChildViewById(view, 2131362804);
		if(headerIncludeView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362804)));
		}

		headerInclude=HeaderBinding2.bind(headerIncludeView);

		columnOne=(LinearLayout)ViewBindings.findChildViewById(view, 2131362806);
		if(columnOne==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362806)));
		}

		columnTwo=(LinearLayout)ViewBindings.findChildViewById(view, 2131362812);
		if(columnTwo==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362812)));
		}

		columnThree=(LinearLayout)ViewBindings.findChildViewById(view, 2131362838);
		if(columnThree==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362838)));
		}

		columnFour=(LinearLayout)ViewBindings.findChildViewById(view, 2131362841);
		if(columnFour==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362841)));
		}

		columnFive=(LinearLayout)ViewBindings.findChildViewById(view, 2131362866);
		if(columnFive==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362866)));
		}

		columnSix=(LinearLayout)ViewBindings.findChildViewById(view, 2131362868);
		if(columnSix==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362868)));
		}

		recyclerOne=(RecyclerView)ViewBindings.findChildViewById(view, 2131363249);
		if(recyclerOne==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363249)));
		}

		recyclerTwo=(RecyclerView)ViewBindings.findChildViewById(view, 2131363250);
		if(recyclerTwo==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363250)));
		}

		recyclerThree=(RecyclerView)ViewBindings.findChildViewById(view, 2131363256);
		if(recyclerThree==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363256)));
		}

		scrollContainer=(NestedScrollView)ViewBindings.findChildViewById(view, 2131363308);
		if(scrollContainer==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363308)));
		}

		nameText=(TextView)ViewBindings.findChildViewById(view, 2131363569);
		if(nameText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363569)));
		}

		emailText=(TextView)ViewBindings.findChildViewById(view, 2131363570);
		if(emailText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363570)));
		}

		phoneText=(TextView)ViewBindings.findChildViewById(view, 2131363575);
		if(phoneText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363575)));
		}

		addressText=(TextView)ViewBindings.findChildViewById(view, 2131363576);
		if(addressText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363576)));
		}

		cityText=(TextView)ViewBindings.findChildViewById(view, 2131363584);
		if(cityText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363584)));
		}

		zipText=(TextView)ViewBindings.findChildViewById(view, 2131363585);
		if(zipText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363585)));
		}

		// This id is checked between zipText and stateText, outside the numeric order of the
		// others. The order only decides which missing id is reported first.
		countryText=(TextView)ViewBindings.findChildViewById(view, 2131363790);
		if(countryText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363790)));
		}

		stateText=(TextView)ViewBindings.findChildViewById(view, 2131363649);
		if(stateText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363649)));
		}

		noteText=(TextView)ViewBindings.findChildViewById(view, 2131363650);
		if(noteText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363650)));
		}

		summaryText=(TextView)ViewBindings.findChildViewById(view, 2131363651);
		if(summaryText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363651)));
		}

		priceText=(TextView)ViewBindings.findChildViewById(view, 2131363654);
		if(priceText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363654)));
		}

		totalText=(TextView)ViewBindings.findChildViewById(view, 2131363658);
		if(totalText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363658)));
		}

		taxText=(TextView)ViewBindings.findChildViewById(view, 2131363702);
		if(taxText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363702)));
		}

		discountText=(TextView)ViewBindings.findChildViewById(view, 2131363705);
		if(discountText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363705)));
		}

		shippingText=(TextView)ViewBindings.findChildViewById(view, 2131363732);
		if(shippingText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363732)));
		}

		dateText=(TextView)ViewBindings.findChildViewById(view, 2131363747);
		if(dateText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363747)));
		}

		timeText=(TextView)ViewBindings.findChildViewById(view, 2131363754);
		if(timeText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363754)));
		}

		durationText=(TextView)ViewBindings.findChildViewById(view, 2131363864);
		if(durationText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363864)));
		}

		codeText=(TextView)ViewBindings.findChildViewById(view, 2131363899);
		if(codeText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363899)));
		}

		linkText=(TextView)ViewBindings.findChildViewById(view, 2131363910);
		if(linkText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363910)));
		}

		menuText=(TextView)ViewBindings.findChildViewById(view, 2131363912);
		if(menuText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363912)));
		}

		// The dividers are kept as untyped View, so a view of any class under these ids passes.
		dividerOne=ViewBindings.findChildViewById(view, 2131363931);
		if(dividerOne==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363931)));
		}

		dividerTwo=ViewBindings.findChildViewById(view, 2131363932);
		if(dividerTwo==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363932)));
		}

		dividerThree=ViewBindings.findChildViewById(view, 2131363933);
		if(dividerThree==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363933)));
		}

		// footerInclude is fully bound before actionInclude is looked up. A failure inside
		// ScrollContentBinding.bind is therefore reported even when actionInclude is also missing.
		View footerIncludeView=ViewBindings.findChildViewById(view, 2131363947);
		if(footerIncludeView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363947)));
		}

		footerInclude=ScrollContentBinding.bind(footerIncludeView);

		// ActionBarBinding.bind runs its own checks, and any exception from it passes straight out
		// of this method.
		View actionIncludeView=ViewBindings.findChildViewById(view, 2131363974);
		if(actionIncludeView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363974)));
		}

		actionInclude=ActionBarBinding.bind(actionIncludeView);

		// The root is cast only here, after all lookups and nested binds have succeeded. A root
		// that is not a LinearLayout throws ClassCastException at this point.
		return new DetailScreenBinding2((LinearLayout)view,headerText,headerLayout,iconFirst,iconSecond,iconThird,iconFourth,rowOne,rowTwo,rowThree,headerInclude,columnOne,columnTwo,columnThree,columnFour,columnFive,columnSix,recyclerOne,recyclerTwo,recyclerThree,scrollContainer,nameText,emailText,phoneText,addressText,cityText,zipText,countryText,stateText,noteText,summaryText,priceText,totalText,taxText,discountText,shippingText,dateText,timeText,durationText,codeText,linkText,menuText,dividerOne,dividerTwo,dividerThree,footerInclude,actionInclude);
	}

	public static DetailScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent){
		final View viewInflated;

		// attachToRoot is always false, and the parent only supplies LayoutParams for the root.
		// Attaching is done below, so bind always receives the inflated view.
		viewInflated=layoutInflater.inflate(2131558583, viewGroup, false);
		// When attachToParent is true, viewGroup must be non-null, or addView throws
		// NullPointerException.
		if(attachToParent){
			viewGroup.addView(viewInflated);
		}

		return bind(viewInflated);
	}
}
