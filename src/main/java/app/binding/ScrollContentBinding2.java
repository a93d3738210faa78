/*
 * Inflates or wraps the activity_scrolling_comments layout, whose root is a RelativeLayout. The
 * holder keeps twenty-one references: images, a button, a checkbox, three ConstraintLayout
 * sections, list and side layouts, a RecyclerView, two NestedScrollViews, five texts, and two
 * nested holders, HeaderBinding and SummaryBinding. inflate delegates to bind. bind resolves the
 * ids one by one in a fixed order and either builds the holder or throws an exception naming the
 * first id it could not find.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


public final class ScrollContentBinding2 {
  /**
   * The root here is a RelativeLayout, so getRoot and the cast at the end of bind both use that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * A nested holder for the included header; the header's children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from the view with id summaryPanel, not from an id matching this field's name.
   */
  @NonNull
  public final SummaryBinding footerBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView secondScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView totalText;

  private ScrollContentBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull Button actionButton, @NonNull CheckBox selectCheckBox,
      @NonNull HeaderBinding headerBinding, @NonNull ConstraintLayout firstSection,
      @NonNull ConstraintLayout secondSection, @NonNull ConstraintLayout thirdSection,
      @NonNull LinearLayout listContainer, @NonNull ImageView arrowImage,
      @NonNull ImageView iconImage, @NonNull SummaryBinding footerBinding,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout sideLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull NestedScrollView secondScrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView noteText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.actionButton = actionButton;
    this.selectCheckBox = selectCheckBox;
    this.headerBinding = headerBinding;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.listContainer = listContainer;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.footerBinding = footerBinding;
    this.bottomLayout = bottomLayout;
    this.sideLayout = sideLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.secondScrollView = secondScrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.totalText = totalText;
  }

  /**
   * Returns the same RelativeLayout that bind was given.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate overload here. parent supplies layout params, and it must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_scrolling_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The button's id is contentActionButton while the field is actionButton; a missing-view
      // message uses the id name.
      id = R.id.contentActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // Taken as a plain View and handed to HeaderBinding.bind, which does its own lookups. A
      // failure inside it throws before the three sections are checked.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = R.id.firstSection;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.secondSection;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.thirdSection;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The summary subtree is found under R.id.summaryPanel and stored in the footerBinding
      // field.
      id = R.id.summaryPanel;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // SummaryBinding.bind runs before bottomLayout and the later ids are checked, so a view
      // missing inside the summary is reported ahead of any of them.
      SummaryBinding binding_footerBinding = SummaryBinding.bind(footerBinding);

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.sideLayout;
      RelativeLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The two NestedScrollViews are looked up separately by their own ids, and both must exist
      // below the root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondScrollView;
      NestedScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      // The title is looked up under contentTitleText, while the subtitle, detail, note and total
      // texts use ids matching their field names.
      id = R.id.contentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded at this point. Many parameters share types (five
      // TextViews, three ConstraintLayouts, three ImageViews, two NestedScrollViews), so the
      // argument order must track the constructor exactly.
      return new ScrollContentBinding2((RelativeLayout) rootView, avatarImage, actionButton,
          selectCheckBox, binding_headerBinding, firstSection, secondSection, thirdSection,
          listContainer, arrowImage, iconImage, binding_footerBinding, bottomLayout, sideLayout,
          recyclerView, scrollView, secondScrollView, titleText, subtitleText, detailText, noteText,
          totalText);
    }
    // For example, if every id through secondScrollView was found but contentTitleText was not, id
    // still holds R.id.contentTitleText and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
