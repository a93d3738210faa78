/*
 * Turns one inflated layout into an object of final fields that point at its required child views.
 * inflate builds the view tree from a layout resource, optionally adds it to a given parent, and
 * passes the new root to bind. bind searches below that root for each required id in a fixed
 * order, throws NullPointerException naming the first id it cannot find, and hands every result to
 * the private constructor. Three of the ids mark subtrees that go to HeaderBinding2,
 * ScrollContentBinding and ActionBarBinding, and the objects those calls return are stored instead
 * of the raw views. Instances share no state, and nothing here reads or changes what the views
 * display.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Holds direct references to the views of one inflated layout whose root is a LinearLayout, so
 * keeping this object keeps the whole tree alive. After bind, every public field is non-null.
 * simContainer, blockedLine and travelWhatsApp are nested binding objects rather than views, and
 * their views are reached through those objects.
 */
public final class DetailScreenBinding2 {


	/**
	 * The exact object that bind received, cast to LinearLayout when the instance is built. Every
	 * view field below points into this tree, so holding the binding keeps the whole tree
	 * reachable.
	 */
	private final LinearLayout root;

	public final TextView detailsToggleText;

	public final ImageView detailsToggleIcon;

	public final ImageView activeRenewalIcon;

	public final ImageView iconBannerImage;

	public final LinearLayout renewalContainer;

	public final LinearLayout coverageSection;

	public final LinearLayout detailsContainer;

	/**
	 * Holds the binding of a subtree rather than a view. ListScreenBinding2.includedPanel binds
	 * the same id the same way, so both screens reach that part only through ScrollContentBinding.
	 */
	public final ScrollContentBinding blockedLine;

	public final ImageView iconFourth;

	public final TextView coverageText1;

	public final LinearLayout declineCard;

	public final LinearLayout noPlanView;

	public final TextView iconBannerPlanName;

	public final TextView coverageText2;

	public final TextView declineTitle;

	public final LinearLayout changePlanIconBanner;

	public final TextView migrationButton;

	public final LinearLayout migrationCard;

	public final ConstraintLayout changePlanBanner;

	/**
	 * Only the RecyclerView itself is kept. Nothing here sets an adapter or a layout manager, so
	 * this list and the two flag lists show no items until the caller supplies both.
	 */
	public final RecyclerView characteristicsList;

	public final TextView declineButton;

	/**
	 * Typed as plain View, so only View methods such as setVisibility are reachable without a
	 * cast. The same holds for dividerThree and migrationSeparator.
	 */
	public final View dividerTwo;

	public final View dividerThree;

	public final TextView capTitle;

	public final TextView capSubtitle;

	public final TextView linkText;

	public final TextView planTitle;

	public final RecyclerView americaFlagsList;

	public final RecyclerView europeFlagsList;

	public final TextView renewalTitle;

	public final LinearLayout europeSection;

	public final TextView activeRenewalTitle;

	/**
	 * A nested binding that HeaderBinding2.bind builds from the view found under its own id. The
	 * raw view it came from is not stored in this class.
	 */
	public final HeaderBinding2 simContainer;

	/**
	 * A nested binding made by ActionBarBinding.bind, which is the last step of bind before the
	 * constructor runs.
	 */
	public final ActionBarBinding travelWhatsApp;

	public final TextView menuText;

	/**
	 * Held like any other child. bind does not touch its scroll position or attach listeners, so
	 * scroll state is left to the caller.
	 */
	public final NestedScrollView scrollView;

	public final TextView bannerMessage;

	public final TextView bannerPlanName;

	public final TextView iconBannerMessage;

	public final TextView migrationTitle;

	public final TextView capText;

	public final TextView activeRenewalMessage;

	public final TextView changePlanButton;

	public final TextView renewalDate;

	public final View migrationSeparator;

	public final LinearLayout migrationSection;

	/**
	 * Private, so bind is the only way to obtain an instance. It stores each argument without a
	 * null check and relies on bind having thrown for any missing view. The parameter order
	 * differs from the field order and from the order of the locals in bind, so a new view has to
	 * be added at matching positions both here and in the constructor call at the end of bind.
	 */
	private DetailScreenBinding2(LinearLayout root,TextView planTitle,ConstraintLayout changePlanBanner,ImageView detailsToggleIcon,ImageView activeRenewalIcon,ImageView iconBannerImage,ImageView iconFourth,LinearLayout renewalContainer,LinearLayout coverageSection,LinearLayout detailsContainer,HeaderBinding2 simContainer,LinearLayout europeSection,LinearLayout changePlanIconBanner,LinearLayout migrationSection,LinearLayout migrationCard,LinearLayout declineCard,LinearLayout noPlanView,RecyclerView characteristicsList,RecyclerView americaFlagsList,RecyclerView europeFlagsList,NestedScrollView scrollView,TextView detailsToggleText,TextView renewalTitle,TextView renewalDate,TextView activeRenewalTitle,TextView activeRenewalMessage,TextView capTitle,TextView capSubtitle,TextView capText,TextView coverageText1,TextView coverageText2,TextView iconBannerMessage,TextView iconBannerPlanName,TextView bannerMessage,TextView bannerPlanName,TextView changePlanButton,TextView migrationTitle,TextView migrationButton,TextView declineTitle,TextView declineButton,TextView linkText,TextView menuText,View migrationSeparator,View dividerTwo,View dividerThree,ScrollContentBinding blockedLine,ActionBarBinding travelWhatsApp) {
		this.root = root;
		this.planTitle = planTitle;
		this.changePlanBanner = changePlanBanner;
		this.detailsToggleIcon = detailsToggleIcon;
		this.activeRenewalIcon = activeRenewalIcon;
		this.iconBannerImage = iconBannerImage;
		this.iconFourth = iconFourth;
		this.renewalContainer = renewalContainer;
		this.coverageSection = coverageSection;
		this.detailsContainer = detailsContainer;
		this.simContainer = simContainer;
		this.europeSection = europeSection;
		this.changePlanIconBanner = changePlanIconBanner;
		this.migrationSection = migrationSection;
		this.migrationCard = migrationCard;
		this.declineCard = declineCard;
		this.noPlanView = noPlanView;
		this.characteristicsList = characteristicsList;
		this.americaFlagsList = americaFlagsList;
		this.europeFlagsList = europeFlagsList;
		this.scrollView = scrollView;
		this.detailsToggleText = detailsToggleText;
		this.renewalTitle = renewalTitle;
		this.renewalDate = renewalDate;
		this.activeRenewalTitle = activeRenewalTitle;
		this.activeRenewalMessage = activeRenewalMessage;
		this.capTitle = capTitle;
		this.capSubtitle = capSubtitle;
		this.capText = capText;
		this.coverageText1 = coverageText1;
		this.coverageText2 = coverageText2;
		this.iconBannerMessage = iconBannerMessage;
		this.iconBannerPlanName = iconBannerPlanName;
		this.bannerMessage = bannerMessage;
		this.bannerPlanName = bannerPlanName;
		this.changePlanButton = changePlanButton;
		this.migrationTitle = migrationTitle;
		this.migrationButton = migrationButton;
		this.declineTitle = declineTitle;
		this.declineButton = declineButton;
		this.linkText = linkText;
		this.menuText = menuText;
		this.migrationSeparator = migrationSeparator;
		this.dividerTwo = dividerTwo;
		this.dividerThree = dividerThree;
		this.blockedLine = blockedLine;
		this.travelWhatsApp = travelWhatsApp;
	}

	/**
	 * Returns the view given to bind. After inflate this is the freshly inflated view, and it is a
	 * child of the parent only if attachToParent was true.
	 */
	public LinearLayout getRoot(){
		return root;
	}
	// Looks up every child view by resource id and fails with the id's name if one is missing.
	public static DetailScreenBinding2 bind(View view){
		// Declared without values. Each one is assigned once below and checked before the next
		// lookup, so the constructor is reached only when none of them is null.
		TextView planTitle;
		ConstraintLayout changePlanBanner;
		ImageView detailsToggleIcon;
		ImageView activeRenewalIcon;
		ImageView iconBannerImage;
		ImageView iconFourth;
		TextView coverageText1;
		LinearLayout declineCard;
		LinearLayout noPlanView;
		TextView iconBannerPlanName;
		TextView coverageText2;
		TextView declineTitle;
		LinearLayout changePlanIconBanner;
		TextView migrationButton;
		LinearLayout migrationCard;
		LinearLayout coverageSection;
		LinearLayout detailsContainer;
		HeaderBinding2 simContainer;
		LinearLayout europeSection;
		RecyclerView characteristicsList;
		TextView declineButton;
		View dividerTwo;
		View dividerThree;
		TextView capTitle;
		TextView capSubtitle;
		TextView linkText;
		LinearLayout renewalContainer;
		RecyclerView americaFlagsList;
		RecyclerView europeFlagsList;
		TextView renewalTitle;
		TextView activeRenewalTitle;
		ActionBarBinding travelWhatsApp;
		TextView menuText;
		NestedScrollView scrollView;
		TextView bannerMessage;
		TextView bannerPlanName;
		TextView iconBannerMessage;
		TextView migrationTitle;
		TextView capText;
		TextView activeRenewalMessage;
		TextView changePlanButton;
		TextView renewalDate;
		View migrationSeparator;
		LinearLayout migrationSection;
		TextView detailsToggleText;
		ScrollContentBinding blockedLine;

		// findChildViewById is generic, so its result is cast to the variable's type on
		// assignment. A view of another class under this id therefore throws ClassCastException
		// here instead of reaching the null check.
		planTitle=ViewBindings.findChildViewById(view, 2131361963);
		if(planTitle==null){
			// The message is built only on this failure path. getResourceName turns the numeric id
			// into its package:type/entry name, which points a maintainer to the view missing from
			// the layout.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361963)));
		}

		changePlanBanner=ViewBindings.findChildViewById(view, 2131362185);
		if(changePlanBanner==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362185)));
		}

		detailsToggleIcon=ViewBindings.findChildViewById(view, 2131362514);
		if(detailsToggleIcon==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362514)));
		}

		activeRenewalIcon=ViewBindings.findChildViewById(view, 2131362536);
		if(activeRenewalIcon==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362536)));
		}

		iconBannerImage=ViewBindings.findChildViewById(view, 2131362578);
		if(iconBannerImage==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362578)));
		}

		iconFourth=ViewBindings.findChildViewById(view, 2131362581);
		if(iconFourth==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362581)));
		}

		renewalContainer=ViewBindings.findChildViewById(view, 2131362720);
		if(renewalContainer==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362720)));
		}

		coverageSection=ViewBindings.findChildViewById(view, 2131362798);
		if(coverageSection==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362798)));
		}

		detailsContainer=ViewBindings.findChildViewById(view, 2131362799);
		if(detailsContainer==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362799)));
		}

		// For a nested part, the plain View is found and checked first and then passed on. Only
		// the binding made from it is kept, and the local is dropped when bind returns.
		View simContainerView=ViewBindings.findChildViewById(view, 2131362804);
		if(simContainerView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362804)));
		}

		// If HeaderBinding2.bind throws, none of the lookups after it run. A missing europeSection
		// or any later view then goes unreported until this subtree binds.
		simContainer=HeaderBinding2.bind(simContainerView);

		europeSection=ViewBindings.findChildViewById(view, 2131362806);
		if(europeSection==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362806)));
		}

		changePlanIconBanner=ViewBindings.findChildViewById(view, 2131362812);
		if(changePlanIconBanner==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362812)));
		}

		migrationSection=ViewBindings.findChildViewById(view, 2131362838);
		if(migrationSection==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362838)));
		}

		migrationCard=ViewBindings.findChildViewById(view, 2131362841);
		if(migrationCard==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362841)));
		}

		declineCard=ViewBindings.findChildViewById(view, 2131362866);
		if(declineCard==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362866)));
		}

		noPlanView=ViewBindings.findChildViewById(view, 2131362868);
		if(noPlanView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362868)));
		}

		// The three RecyclerViews are checked like plain views. Their adapters and contents play
		// no part in whether bind succeeds.
		characteristicsList=ViewBindings.findChildViewById(view, 2131363249);
		if(characteristicsList==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363249)));
		}

		americaFlagsList=ViewBindings.findChildViewById(view, 2131363250);
		if(americaFlagsList==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363250)));
		}

		europeFlagsList=ViewBindings.findChildViewById(view, 2131363256);
		if(europeFlagsList==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363256)));
		}

		scrollView=ViewBindings.findChildViewById(view, 2131363308);
		if(scrollView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363308)));
		}

		detailsToggleText=ViewBindings.findChildViewById(view, 2131363569);
		if(detailsToggleText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363569)));
		}

		renewalTitle=ViewBindings.findChildViewById(view, 2131363570);
		if(renewalTitle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363570)));
		}

		renewalDate=ViewBindings.findChildViewById(view, 2131363575);
		if(renewalDate==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363575)));
		}

		activeRenewalTitle=ViewBindings.findChildViewById(view, 2131363576);
		if(activeRenewalTitle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363576)));
		}

		activeRenewalMessage=ViewBindings.findChildViewById(view, 2131363584);
		if(activeRenewalMessage==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363584)));
		}

		capTitle=ViewBindings.findChildViewById(view, 2131363585);
		if(capTitle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363585)));
		}

		// This id is checked between capTitle and capText, outside the numeric order of the
		// others. The order only decides which missing id is reported first.
		capSubtitle=ViewBindings.findChildViewById(view, 2131363790);
		if(capSubtitle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363790)));
		}

		capText=ViewBindings.findChildViewById(view, 2131363649);
		if(capText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363649)));
		}

		coverageText1=ViewBindings.findChildViewById(view, 2131363650);
		if(coverageText1==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363650)));
		}

		coverageText2=ViewBindings.findChildViewById(view, 2131363651);
		if(coverageText2==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363651)));
		}

		iconBannerMessage=ViewBindings.findChildViewById(view, 2131363654);
		if(iconBannerMessage==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363654)));
		}

		iconBannerPlanName=ViewBindings.findChildViewById(view, 2131363658);
		if(iconBannerPlanName==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363658)));
		}

		bannerMessage=ViewBindings.findChildViewById(view, 2131363702);
		if(bannerMessage==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363702)));
		}

		bannerPlanName=ViewBindings.findChildViewById(view, 2131363705);
		if(bannerPlanName==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363705)));
		}

		changePlanButton=ViewBindings.findChildViewById(view, 2131363732);
		if(changePlanButton==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363732)));
		}

		migrationTitle=ViewBindings.findChildViewById(view, 2131363747);
		if(migrationTitle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363747)));
		}

		migrationButton=ViewBindings.findChildViewById(view, 2131363754);
		if(migrationButton==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363754)));
		}

		declineTitle=ViewBindings.findChildViewById(view, 2131363864);
		if(declineTitle==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363864)));
		}

		declineButton=ViewBindings.findChildViewById(view, 2131363899);
		if(declineButton==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363899)));
		}

		linkText=ViewBindings.findChildViewById(view, 2131363910);
		if(linkText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363910)));
		}

		menuText=ViewBindings.findChildViewById(view, 2131363912);
		if(menuText==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363912)));
		}

		// migrationSeparator, dividerTwo and dividerThree go into View locals, so a view of any
		// class under these ids passes. Only absence makes these three lookups fail.
		migrationSeparator=ViewBindings.findChildViewById(view, 2131363931);
		if(migrationSeparator==null){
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

		// blockedLine is fully bound before travelWhatsApp is looked up. A failure inside
		// ScrollContentBinding.bind is therefore reported even when travelWhatsApp is also missing.
		View blockedLineView=ViewBindings.findChildViewById(view, 2131363947);
		if(blockedLineView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363947)));
		}

		blockedLine=ScrollContentBinding.bind(blockedLineView);

		// Reached only after every other id in this method has been found and blockedLine has
		// bound. A failure from here on means all the views above are present.
		View travelWhatsAppView=ViewBindings.findChildViewById(view, 2131363974);
		if(travelWhatsAppView==null){
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363974)));
		}

		travelWhatsApp=ActionBarBinding.bind(travelWhatsAppView);

		// The cast to LinearLayout runs only after every lookup has passed, so a root of another
		// class fails with ClassCastException even when all children exist. The arguments follow
		// the constructor's parameter order, not the order in which the locals were declared or
		// filled.
		return new DetailScreenBinding2((LinearLayout)view,planTitle,changePlanBanner,detailsToggleIcon,activeRenewalIcon,iconBannerImage,iconFourth,renewalContainer,coverageSection,detailsContainer,simContainer,europeSection,changePlanIconBanner,migrationSection,migrationCard,declineCard,noPlanView,characteristicsList,americaFlagsList,europeFlagsList,scrollView,detailsToggleText,renewalTitle,renewalDate,activeRenewalTitle,activeRenewalMessage,capTitle,capSubtitle,capText,coverageText1,coverageText2,iconBannerMessage,iconBannerPlanName,bannerMessage,bannerPlanName,changePlanButton,migrationTitle,migrationButton,declineTitle,declineButton,linkText,menuText,migrationSeparator,dividerTwo,dividerThree,blockedLine,travelWhatsApp);
	}

	/**
	 * Inflates with attachToRoot false even when attaching. The parent then only supplies
	 * LayoutParams built from the root's layout attributes, and inflate returns the new view
	 * rather than the parent, which is what bind needs. The view is added afterwards by addView,
	 * so viewGroup must be non-null whenever attachToParent is true, or addView throws
	 * NullPointerException.
	 */
	public static DetailScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent){
		final View viewInflated;

		// The layout resource named by this id must contain every id that bind looks up, or bind
		// throws on the first one absent.
		viewInflated=layoutInflater.inflate(2131558583, viewGroup, false);
		if(attachToParent){
			viewGroup.addView(viewInflated);
		}

		// bind runs after addView. If a lookup throws while attachToParent is true, the inflated
		// view is already attached to viewGroup and stays there.
		return bind(viewInflated);
	}
}
