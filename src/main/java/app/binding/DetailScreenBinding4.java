/*
 * Holds typed references to the views of R.layout.activity_demo_evidence_activity, so callers
 * reach its buttons, rows, lists, scroll areas and labels without doing their own lookups. inflate
 * builds the view tree and passes its root to bind. bind can also be called directly on a root
 * that is already inflated. bind resolves each required ID under that root in a fixed order and
 * wraps four of the found views in their own binding classes. Only then does it call the private
 * constructor, so every final field of a returned instance is set and non-null.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Vinculación de vistas para R.layout.activity_demo_evidence_activity.
 */
public final class DetailScreenBinding4 {
  /**
   * This is the same object that bind received. bind casts it to ConstraintLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * This field holds what HeaderBinding.bind returned for the view found under R.id.full_header,
   * not that view itself. infoBinding, detailBinding and footerBinding are built the same way from
   * their own IDs.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final LinearLayout summaryLayout;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup. Anything done through contentRoot also shows on getRoot().
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final InfoBinding infoBinding;

  @NonNull
  public final DetailBinding detailBinding;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final RelativeLayout relativeRow;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final NestedScrollView scrollOne;

  @NonNull
  public final NestedScrollView scrollTwo;

  @NonNull
  public final NestedScrollView scrollThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  /**
   * Wraps the view under R.id.demo_delete_evidence, which is the last ID that bind checks.
   */
  @NonNull
  public final ScrollContentBinding footerBinding;

  private DetailScreenBinding4(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull HeaderBinding headerBinding, @NonNull LinearLayout summaryLayout,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull InfoBinding infoBinding, @NonNull DetailBinding detailBinding,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix,
      @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowEight,
      @NonNull RelativeLayout relativeRow, @NonNull LinearLayout rowNine,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull NestedScrollView scrollOne,
      @NonNull NestedScrollView scrollTwo, @NonNull NestedScrollView scrollThree,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine,
      @NonNull TextView labelTen, @NonNull ScrollContentBinding footerBinding) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerBinding = headerBinding;
    this.summaryLayout = summaryLayout;
    this.contentRoot = contentRoot;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.infoBinding = infoBinding;
    this.detailBinding = detailBinding;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.relativeRow = relativeRow;
    this.rowNine = rowNine;
    this.loadingBar = loadingBar;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.scrollOne = scrollOne;
    this.scrollTwo = scrollTwo;
    this.scrollThree = scrollThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.footerBinding = footerBinding;
  }

  /**
   * Returns the ConstraintLayout that bind received, which contentRoot also holds.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the new root is added to it with addView.
   */
  @NonNull
  public static DetailScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent while still returning the inflated root. With attachToRoot true it would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_demo_evidence_activity, parent, false);
    // Attaching here keeps root pointing at the layout's own top element whether or not it is
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned instance refers to views that are already
    // in the parent when attachToParent is true.
    return bind(root);
  }

  /**
   * rootView must be the top element of this layout, a ConstraintLayout, or the casts below throw
   * ClassCastException. Each lookup result is assigned to a typed local. A view with the right ID
   * but an incompatible class therefore throws ClassCastException instead of producing null.
   */
  @NonNull
  public static DetailScreenBinding4 bind(@NonNull View rootView) {
    // Busca cada vista requerida en orden; si falta alguna, informa el nombre de su ID.
    int id;
    // The labeled block sends every failed lookup to the code after it. The success path returns
    // from inside the block, so the lines after it run only when some view was not found.
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id still holds the ID that
      // failed. For example, if the view for R.id.btn_evidence_home is found but
      // R.id.btn_demo_evidence is not, the next check breaks with id equal to that second ID and
      // the message names it. Views after the first missing one are never searched.
      id = R.id.btn_evidence_home;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.btn_demo_evidence;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.btn_edit_evidence;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.full_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. Any exception from HeaderBinding.bind
      // is not caught here, so it leaves this method before the remaining IDs are checked.
      HeaderBinding headerBinding = HeaderBinding.bind(headerView);
      id = R.id.demo_summary_container;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      // No lookup happens here: contentRoot is the root itself cast to ConstraintLayout, so it
      // cannot be missing and does not change id.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;
      id = R.id.evidence_media_thumb_1;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }
      id = R.id.evidence_media_thumb_2;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }
      id = R.id.evidence_media_thumb_3;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }
      id = R.id.evidence_actions_row;
      // Found as a plain View because it is only passed on to InfoBinding.bind. detailView and
      // footerView follow the same pattern.
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      InfoBinding infoBinding = InfoBinding.bind(infoView);
      id = R.id.evidence_meta_row;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      DetailBinding detailBinding = DetailBinding.bind(detailView);
      id = R.id.bigger_icons_row;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      id = R.id.caption_divider_icons_row;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      id = R.id.divider_icons_row;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      id = R.id.desc_logo_divider_icons_row;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }
      id = R.id.big_divider_icons_row;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }
      id = R.id.ano_dev_con_row;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }
      id = R.id.int_confiability_row;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }
      id = R.id.violence_desc_row;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }
      id = R.id.triple_line_contact_row;
      RelativeLayout relativeRow = ViewBindings.findChildViewById(rootView, id);
      if (relativeRow == null) {
        break missingId;
      }
      id = R.id.violated_rights_row;
      LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }
      id = R.id.evidence_category_spinner_progress;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.evidence_link_list;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }
      id = R.id.evidence_resource_list;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }
      id = R.id.ano_dev_con_eve_descrip;
      NestedScrollView scrollOne = ViewBindings.findChildViewById(rootView, id);
      if (scrollOne == null) {
        break missingId;
      }
      id = R.id.big_divider_eve_descrip;
      NestedScrollView scrollTwo = ViewBindings.findChildViewById(rootView, id);
      if (scrollTwo == null) {
        break missingId;
      }
      id = R.id.desc_logo_divider_eve_descrip;
      NestedScrollView scrollThree = ViewBindings.findChildViewById(rootView, id);
      if (scrollThree == null) {
        break missingId;
      }
      // The ten label lookups below use the same find-then-check steps. Their order only decides
      // which missing ID is reported first.
      id = R.id.demo_empty_view;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.demo_date;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.demo_description_label;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.demo_evidence;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = R.id.demo_industry;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = R.id.demo_menu_button;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }
      id = R.id.demo_categories_title;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }
      id = R.id.demo_links_label;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }
      id = R.id.demo_status_view;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }
      id = R.id.demo_title_value;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }
      id = R.id.demo_delete_evidence;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // This is reached only when every earlier view exists, so an exception from
      // ScrollContentBinding.bind means all other lookups already succeeded.
      ScrollContentBinding footerBinding = ScrollContentBinding.bind(footerView);
      // Casts rootView again, even though contentRoot already holds the same cast. As a result,
      // the private root field and contentRoot end up as one object.
      return new DetailScreenBinding4((ConstraintLayout) rootView, titleText, primaryButton,
          secondaryButton, headerBinding, summaryLayout, contentRoot, imageOne, imageTwo,
          imageThree, infoBinding, detailBinding, rowOne, rowTwo, rowThree, rowFour, rowFive,
          rowSix, rowSeven, rowEight, relativeRow, rowNine, loadingBar, listOne, listTwo,
          scrollOne, scrollTwo, scrollThree, labelOne, labelTwo, labelThree, labelFour, labelFive,
          labelSix, labelSeven, labelEight, labelNine, labelTen, footerBinding);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message shows a readable ID. If the ID had no name in these resources, this call
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name rather than a
    // null return, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
