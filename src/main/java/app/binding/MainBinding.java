/*
 * Collects typed references to every view of the main screen, so callers work with fields rather
 * than repeated lookups. Both inflate overloads build the tree from one fixed layout resource and
 * pass its root to bind. bind searches for each required child by id in a fixed order and wraps
 * the two include sections in their own binding objects before calling the private constructor. A
 * child that cannot be found ends the search at once, and bind throws, naming that id's resource.
 * An instance keeps no state beyond these final references, set once and never reassigned.
 */
package app.binding;

import com.quadevio.miclaro.R;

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


public final class MainBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; unlike in the detail binding, no
   * other field aliases it.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Looked up with the same numeric id ListBinding uses for its bottom navigation, so the two
   * layouts share that resource id.
   */
  public final BottomNavigationView bottomNavigation;

  public final Button backButton;

  public final ImageView coberturaButton;

  public final ImageView modoConsumoButton;

  /**
   * Uses the same id as ListBinding's iconView, so code that targets that id by number reaches
   * this view in this layout.
   */
  public final ImageView firstOptionButton;

  public final MaterialButton callRegisterBackButton;

  /**
   * A ConstraintLayout child found by its own id, a different object from the root.
   */
  public final ConstraintLayout overlayView;

  public final TextView callRegisterTitle;

  public final TextView consumptionDescription;

  public final TextView consumptionTitle;

  /**
   * Shares its id with ListBinding's frameContainer.
   */
  public final FrameLayout frameContainer;

  /**
   * Shares its id with ListBinding's linearContainer, though the field name differs here.
   */
  public final LinearLayout detailLayout;

  public final ImageView secondOptionButton;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final ImageView iconSeven;

  public final ImageView iconEight;

  public final ImageView iconNine;

  /**
   * Binding for the header include; the include's own children are reached through it, not through
   * this class.
   */
  public final SearchBarBinding headerBinding;

  /** The gigas consumption panel, the same include the balance detail screen shows. */
  public final DetalleSaldoHistorialGigasBinding consumoGigas;

  public final LinearLayout callRegisterCard;

  public final LinearLayout callRegisterLayout;

  public final LinearLayout consumptionCard;

  public final LinearLayout consumptionHistoryLayout;

  public final LinearLayout purchasesCard;

  public final LinearLayout internacionalLayout;

  public final LinearLayout secondaryLayout;

  public final LinearLayout tarifaLayout;

  public final ProgressBar progressBar;

  public final TextView consumptionHistoryTitle;

  public final TextView firstOptionTitle;

  /**
   * Like rowTwo through rowFive, this is a RelativeLayout found by its own id; the names carry no
   * order that bind enforces.
   */
  public final RelativeLayout tarifaDivider;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  /**
   * One of two recycler views in this layout; each is found by its own id and holds no adapter
   * until a caller sets one.
   */
  public final RecyclerView internacionalRecycler;

  public final RecyclerView recyclerSecondary;

  public final TextView secondOptionTitle;

  public final TextView greetingText;

  public final TextView purchasesDescription;

  public final TextView purchasesTitle;

  public final TextView tarifaDescription;

  public final TextView tarifaTitle;

  public final TextView metricSeven;

  public final TextView metricEight;

  public final TextView metricNine;

  public final TextView metricTen;

  public final TextView metricEleven;

  public final TextView metricTwelve;

  public final TextView metricThirteen;

  /**
   * Parameter order differs from field order: consumoGigas comes last here although it is declared
   * among the fields. Many parameters share a type, so swapping two of the same type in the call
   * in bind still compiles, and any new view must be added to both lists in matching positions.
   */
  private MainBinding(final ConstraintLayout rootLayout,
      final BottomNavigationView bottomNavigation, final Button backButton,
      final ImageView coberturaButton, final ImageView modoConsumoButton,
      final ImageView firstOptionButton, final MaterialButton callRegisterBackButton,
      final ConstraintLayout overlayView, final TextView callRegisterTitle,
      final TextView consumptionDescription, final TextView consumptionTitle,
      final FrameLayout frameContainer, final LinearLayout detailLayout,
      final ImageView secondOptionButton, final ImageView iconFive,
      final ImageView iconSix, final ImageView iconSeven,
      final ImageView iconEight, final ImageView iconNine,
      final SearchBarBinding headerBinding, final LinearLayout callRegisterCard,
      final LinearLayout callRegisterLayout, final LinearLayout consumptionCard,
      final LinearLayout consumptionHistoryLayout, final LinearLayout purchasesCard,
      final LinearLayout internacionalLayout, final LinearLayout secondaryLayout,
      final LinearLayout tarifaLayout, final ProgressBar progressBar,
      final TextView consumptionHistoryTitle, final TextView firstOptionTitle,
      final RelativeLayout tarifaDivider, final RelativeLayout rowTwo,
      final RelativeLayout rowThree, final RelativeLayout rowFour,
      final RelativeLayout rowFive, final RecyclerView internacionalRecycler,
      final RecyclerView recyclerSecondary, final TextView secondOptionTitle,
      final TextView greetingText, final TextView purchasesDescription,
      final TextView purchasesTitle, final TextView tarifaDescription,
      final TextView tarifaTitle, final TextView metricSeven,
      final TextView metricEight, final TextView metricNine,
      final TextView metricTen, final TextView metricEleven,
      final TextView metricTwelve, final TextView metricThirteen,
      final DetalleSaldoHistorialGigasBinding consumoGigas) {
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
    this.backButton = backButton;
    this.coberturaButton = coberturaButton;
    this.modoConsumoButton = modoConsumoButton;
    this.firstOptionButton = firstOptionButton;
    this.callRegisterBackButton = callRegisterBackButton;
    this.overlayView = overlayView;
    this.callRegisterTitle = callRegisterTitle;
    this.consumptionDescription = consumptionDescription;
    this.consumptionTitle = consumptionTitle;
    this.frameContainer = frameContainer;
    this.detailLayout = detailLayout;
    this.secondOptionButton = secondOptionButton;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.headerBinding = headerBinding;
    this.callRegisterCard = callRegisterCard;
    this.callRegisterLayout = callRegisterLayout;
    this.consumptionCard = consumptionCard;
    this.consumptionHistoryLayout = consumptionHistoryLayout;
    this.purchasesCard = purchasesCard;
    this.internacionalLayout = internacionalLayout;
    this.secondaryLayout = secondaryLayout;
    this.tarifaLayout = tarifaLayout;
    this.progressBar = progressBar;
    this.consumptionHistoryTitle = consumptionHistoryTitle;
    this.firstOptionTitle = firstOptionTitle;
    this.tarifaDivider = tarifaDivider;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.internacionalRecycler = internacionalRecycler;
    this.recyclerSecondary = recyclerSecondary;
    this.secondOptionTitle = secondOptionTitle;
    this.greetingText = greetingText;
    this.purchasesDescription = purchasesDescription;
    this.purchasesTitle = purchasesTitle;
    this.tarifaDescription = tarifaDescription;
    this.tarifaTitle = tarifaTitle;
    this.metricSeven = metricSeven;
    this.metricEight = metricEight;
    this.metricNine = metricNine;
    this.metricTen = metricTen;
    this.metricEleven = metricEleven;
    this.metricTwelve = metricTwelve;
    this.metricThirteen = metricThirteen;
    this.consumoGigas = consumoGigas;
  }

  /**
   * Returns the top view of the bound tree for a caller to attach or display.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with a null parent and no attach, so the root receives no layout parameters from a
   * parent.
   */
  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; attach
   * is forced false in inflate so the parent can still supply layout parameters.
   */
  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding every listed child and both includes. A
   * missing child leads to the NullPointerException at the end; a root of another type leads to a
   * ClassCastException in the final cast.
   */
  public static MainBinding bind(View rootView) {
    int id;
    // Every child is required; the first missing one is reported after the block.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds the one that came back null.
      // If bottomNavigation is found but backButton is not, id is 2131361975 and the message names
      // that resource.
      id = 2131361940;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131361975;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131361981;
      ImageView coberturaButton = ViewBindings.findChildViewById(rootView, id);
      if (coberturaButton == null) {
        break missingId;
      }

      id = 2131362022;
      ImageView modoConsumoButton = ViewBindings.findChildViewById(rootView, id);
      if (modoConsumoButton == null) {
        break missingId;
      }

      id = 2131362023;
      ImageView firstOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionButton == null) {
        break missingId;
      }

      id = 2131362035;
      MaterialButton callRegisterBackButton = ViewBindings.findChildViewById(rootView, id);
      if (callRegisterBackButton == null) {
        break missingId;
      }

      id = 2131362178;
      ConstraintLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131362235;
      TextView callRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (callRegisterTitle == null) {
        break missingId;
      }

      id = 2131362236;
      TextView consumptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDescription == null) {
        break missingId;
      }

      id = 2131362237;
      TextView consumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTitle == null) {
        break missingId;
      }

      id = 2131362243;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362443;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131362507;
      ImageView secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = 2131362519;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362523;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131362545;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = 2131362547;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = 2131362553;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      // The header include is checked for null before SearchBarBinding.bind runs, so its absence
      // is reported under this id rather than inside the nested bind.
      id = 2131362683;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The raw included view is not kept; only the nested binding built from it is stored.
      SearchBarBinding headerBinding = SearchBarBinding.bind(header);

      id = 2131362803;
      LinearLayout callRegisterCard = ViewBindings.findChildViewById(rootView, id);
      if (callRegisterCard == null) {
        break missingId;
      }

      id = 2131362810;
      LinearLayout callRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (callRegisterLayout == null) {
        break missingId;
      }

      id = 2131362816;
      LinearLayout consumptionCard = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCard == null) {
        break missingId;
      }

      id = 2131362817;
      LinearLayout consumptionHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHistoryLayout == null) {
        break missingId;
      }

      id = 2131362826;
      LinearLayout purchasesCard = ViewBindings.findChildViewById(rootView, id);
      if (purchasesCard == null) {
        break missingId;
      }

      id = 2131362847;
      LinearLayout internacionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (internacionalLayout == null) {
        break missingId;
      }

      id = 2131362852;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = 2131362863;
      LinearLayout tarifaLayout = ViewBindings.findChildViewById(rootView, id);
      if (tarifaLayout == null) {
        break missingId;
      }

      // Lookups run roughly in ascending id order, which decides which missing view is named. With
      // both progressBar and greetingText absent, the break happens here and the message names the
      // progress bar's resource.
      id = 2131363104;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363137;
      TextView consumptionHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHistoryTitle == null) {
        break missingId;
      }

      id = 2131363138;
      TextView firstOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionTitle == null) {
        break missingId;
      }

      id = 2131363180;
      RelativeLayout tarifaDivider = ViewBindings.findChildViewById(rootView, id);
      if (tarifaDivider == null) {
        break missingId;
      }

      id = 2131363181;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131363183;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363184;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131363188;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363282;
      RecyclerView internacionalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (internacionalRecycler == null) {
        break missingId;
      }

      id = 2131363284;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = 2131363497;
      TextView secondOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionTitle == null) {
        break missingId;
      }

      id = 2131363587;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = 2131363667;
      TextView purchasesDescription = ViewBindings.findChildViewById(rootView, id);
      if (purchasesDescription == null) {
        break missingId;
      }

      id = 2131363681;
      TextView purchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTitle == null) {
        break missingId;
      }

      id = 2131363686;
      TextView tarifaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tarifaDescription == null) {
        break missingId;
      }

      id = 2131363718;
      TextView tarifaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tarifaTitle == null) {
        break missingId;
      }

      id = 2131363737;
      TextView metricSeven = ViewBindings.findChildViewById(rootView, id);
      if (metricSeven == null) {
        break missingId;
      }

      id = 2131363738;
      TextView metricEight = ViewBindings.findChildViewById(rootView, id);
      if (metricEight == null) {
        break missingId;
      }

      id = 2131363751;
      TextView metricNine = ViewBindings.findChildViewById(rootView, id);
      if (metricNine == null) {
        break missingId;
      }

      id = 2131363764;
      TextView metricTen = ViewBindings.findChildViewById(rootView, id);
      if (metricTen == null) {
        break missingId;
      }

      id = 2131363815;
      TextView metricEleven = ViewBindings.findChildViewById(rootView, id);
      if (metricEleven == null) {
        break missingId;
      }

      id = 2131363817;
      TextView metricTwelve = ViewBindings.findChildViewById(rootView, id);
      if (metricTwelve == null) {
        break missingId;
      }

      id = 2131363839;
      TextView metricThirteen = ViewBindings.findChildViewById(rootView, id);
      if (metricThirteen == null) {
        break missingId;
      }

      // The only lookup written with a symbolic R.id constant instead of a literal; it still runs
      // last, so this include is reported only when every earlier view was found.
      id = R.id.consumoGigas;
      View consumoGigasView = ViewBindings.findChildViewById(rootView, id);
      if (consumoGigasView == null) {
        break missingId;
      }
      // Like the header, only the binding built from the include is kept; the raw view stays
      // reachable only through that binding.
      DetalleSaldoHistorialGigasBinding consumoGigas = DetalleSaldoHistorialGigasBinding.bind(consumoGigasView);

      // rootView is cast to ConstraintLayout only here, after all lookups; the argument order must
      // follow the constructor's parameter list, with consumoGigas last.
      return new MainBinding((ConstraintLayout) rootView, bottomNavigation, backButton, coberturaButton,
          modoConsumoButton, firstOptionButton, callRegisterBackButton, overlayView, callRegisterTitle, consumptionDescription, consumptionTitle,
          frameContainer, detailLayout, secondOptionButton, iconFive, iconSix, iconSeven, iconEight,
          iconNine, headerBinding, callRegisterCard, callRegisterLayout, consumptionCard, consumptionHistoryLayout, purchasesCard,
          internacionalLayout, secondaryLayout, tarifaLayout, progressBar, consumptionHistoryTitle, firstOptionTitle, tarifaDivider, rowTwo,
          rowThree, rowFour, rowFive, internacionalRecycler, recyclerSecondary, secondOptionTitle, greetingText,
          purchasesDescription, purchasesTitle, tarifaDescription, tarifaTitle, metricSeven, metricEight, metricNine,
          metricTen, metricEleven, metricTwelve, metricThirteen, consumoGigas);
    }
    // Reached only through a break; getResourceName converts the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
