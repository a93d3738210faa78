package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;


/**
 * Holds direct references to every view this layout needs, so callers reach them without repeated
 * lookups. All fields are final and set once by the private constructor. Instances come only from
 * inflate or bind.
 */
public final class MainBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed root to ConstraintLayout and
   * stores it here, so this is the same object the caller handed in.
   */
  private final ConstraintLayout rootLayout;

  public final BottomNavigationView bottomNavigation;

  public final Button actionButton;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final MaterialButton materialButton;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final FrameLayout frameContainer;

  public final LinearLayout linearContainer;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final ImageView iconSeven;

  public final ImageView iconEight;

  public final ImageView iconNine;

  /**
   * This is a nested binding built from an included child, not a view. Its own bind runs inside
   * this class's bind.
   */
  public final SearchBarBinding headerBinding;

  public final LinearLayout optionOne;

  public final LinearLayout optionTwo;

  public final LinearLayout optionThree;

  public final LinearLayout optionFour;

  public final LinearLayout optionFive;

  public final LinearLayout optionSix;

  public final LinearLayout optionSeven;

  public final LinearLayout optionEight;

  public final ProgressBar progressBar;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  public final RecyclerView recyclerPrimary;

  public final RecyclerView recyclerSecondary;

  public final TextView metricOne;

  public final TextView metricTwo;

  public final TextView metricThree;

  public final TextView metricFour;

  public final TextView metricFive;

  public final TextView metricSix;

  public final TextView metricSeven;

  public final TextView metricEight;

  public final TextView metricNine;

  public final TextView metricTen;

  public final TextView metricEleven;

  public final TextView metricTwelve;

  public final TextView metricThirteen;

  /**
   * Parameters arrive in the order bind produces them. Many share a type, so swapping two at the
   * single call site would still compile and silently cross the fields.
   */
  private MainBinding(final ConstraintLayout rootLayout,
      final BottomNavigationView bottomNavigation, final Button actionButton,
      final ImageView iconOne, final ImageView iconTwo,
      final ImageView iconThree, final MaterialButton materialButton,
      final ConstraintLayout contentLayout, final TextView titleText,
      final TextView subtitleText, final TextView footerText,
      final FrameLayout frameContainer, final LinearLayout linearContainer,
      final ImageView iconFour, final ImageView iconFive,
      final ImageView iconSix, final ImageView iconSeven,
      final ImageView iconEight, final ImageView iconNine,
      final SearchBarBinding headerBinding, final LinearLayout optionOne,
      final LinearLayout optionTwo, final LinearLayout optionThree,
      final LinearLayout optionFour, final LinearLayout optionFive,
      final LinearLayout optionSix, final LinearLayout optionSeven,
      final LinearLayout optionEight, final ProgressBar progressBar,
      final TextView labelOne, final TextView labelTwo,
      final RelativeLayout rowOne, final RelativeLayout rowTwo,
      final RelativeLayout rowThree, final RelativeLayout rowFour,
      final RelativeLayout rowFive, final RecyclerView recyclerPrimary,
      final RecyclerView recyclerSecondary, final TextView metricOne,
      final TextView metricTwo, final TextView metricThree,
      final TextView metricFour, final TextView metricFive,
      final TextView metricSix, final TextView metricSeven,
      final TextView metricEight, final TextView metricNine,
      final TextView metricTen, final TextView metricEleven,
      final TextView metricTwelve, final TextView metricThirteen) {
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
    this.actionButton = actionButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.materialButton = materialButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.headerBinding = headerBinding;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.optionEight = optionEight;
    this.progressBar = progressBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.metricOne = metricOne;
    this.metricTwo = metricTwo;
    this.metricThree = metricThree;
    this.metricFour = metricFour;
    this.metricFive = metricFive;
    this.metricSix = metricSix;
    this.metricSeven = metricSeven;
    this.metricEight = metricEight;
    this.metricNine = metricNine;
    this.metricTen = metricTen;
    this.metricEleven = metricEleven;
    this.metricTwelve = metricTwelve;
    this.metricThirteen = metricThirteen;
  }

  /**
   * Returns the view passed to bind, which is the one to attach or set as content.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is never attached.
   */
  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, with parent used only to build its layout params. Attaching
    // is then a separate, explicit step.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      // Added before bind runs. If bind then throws for a missing view, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView. It throws NullPointerException naming the first
   * view not found. It throws ClassCastException if rootView or a found view is not the field's
   * type.
   */
  public static MainBinding bind(View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, it still names the
    // view that was missing.
    int id;
    // Every child is required; the first missing one is reported after the block.
    missingId: {
      // Lookups run in this sequence. When several views are absent, the error names the earliest
      // one here.
      id = 2131361940;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131361975;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131361981;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362022;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362023;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362035;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = 2131362178;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362235;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362236;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362237;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362243;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362443;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362507;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362519;
      ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362523;
      ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131362545;
      ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = 2131362547;
      ImageView iconEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = 2131362553;
      ImageView iconNine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      // The included header is fetched as a plain View and handed to SearchBarBinding, which binds
      // its own children. Its bind can throw for views missing inside the include.
      id = 2131362683;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so SearchBarBinding.bind never receives null here.
      SearchBarBinding headerBinding = SearchBarBinding.bind(header);

      id = 2131362803;
      LinearLayout optionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = 2131362810;
      LinearLayout optionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = 2131362816;
      LinearLayout optionThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = 2131362817;
      LinearLayout optionFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = 2131362826;
      LinearLayout optionFive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = 2131362847;
      LinearLayout optionSix = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = 2131362852;
      LinearLayout optionSeven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionSeven == null) {
        break missingId;
      }

      id = 2131362863;
      LinearLayout optionEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionEight == null) {
        break missingId;
      }

      id = 2131363104;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363137;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363138;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363180;
      RelativeLayout rowOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131363181;
      RelativeLayout rowTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363183;
      RelativeLayout rowThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363184;
      RelativeLayout rowFour = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131363188;
      RelativeLayout rowFive = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363282;
      RecyclerView recyclerPrimary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = 2131363284;
      RecyclerView recyclerSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = 2131363497;
      TextView metricOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricOne == null) {
        break missingId;
      }

      id = 2131363587;
      TextView metricTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricTwo == null) {
        break missingId;
      }

      id = 2131363667;
      TextView metricThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricThree == null) {
        break missingId;
      }

      id = 2131363681;
      TextView metricFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricFour == null) {
        break missingId;
      }

      id = 2131363686;
      TextView metricFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricFive == null) {
        break missingId;
      }

      id = 2131363718;
      TextView metricSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricSix == null) {
        break missingId;
      }

      id = 2131363737;
      TextView metricSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricSeven == null) {
        break missingId;
      }

      id = 2131363738;
      TextView metricEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricEight == null) {
        break missingId;
      }

      id = 2131363751;
      TextView metricNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricNine == null) {
        break missingId;
      }

      id = 2131363764;
      TextView metricTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricTen == null) {
        break missingId;
      }

      id = 2131363815;
      TextView metricEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricEleven == null) {
        break missingId;
      }

      id = 2131363817;
      TextView metricTwelve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricTwelve == null) {
        break missingId;
      }

      id = 2131363839;
      TextView metricThirteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metricThirteen == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MainBinding((ConstraintLayout) rootView, bottomNavigation, actionButton, iconOne,
          iconTwo, iconThree, materialButton, contentLayout, titleText, subtitleText, footerText,
          frameContainer, linearContainer, iconFour, iconFive, iconSix, iconSeven, iconEight,
          iconNine, headerBinding, optionOne, optionTwo, optionThree, optionFour, optionFive,
          optionSix, optionSeven, optionEight, progressBar, labelOne, labelTwo, rowOne, rowTwo,
          rowThree, rowFour, rowFive, recyclerPrimary, recyclerSecondary, metricOne, metricTwo,
          metricThree, metricFour, metricFive, metricSix, metricSeven, metricEight, metricNine,
          metricTen, metricEleven, metricTwelve, metricThirteen);
    }
    // Turns the numeric id into a readable resource name for the message. If id has no resource
    // name, getResourceName throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
