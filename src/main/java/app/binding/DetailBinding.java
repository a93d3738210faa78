/*
 * Holds direct references to the views of one inflated detail screen, so callers reach them as
 * fields instead of searching the tree. inflate builds the view tree from a fixed layout resource
 * and passes its root to bind. bind looks up each required child by resource id in a fixed order,
 * wraps the footer include in its own binding, and builds the immutable holder. If any child is
 * absent, bind stops at the first gap and throws, naming that id's resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


public final class DetailBinding {
  /**
   * Root of the inflated tree, reached through getRoot; bind passes the same object in as
   * contentLayout, so the two fields always point at one view.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView coverImage;

  public final Button actionButton;

  public final LinearLayout containerOne;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  /**
   * Holds the binding object for the footer include, not the raw included view, so the include's
   * own children are reached through it.
   */
  public final ButtonTextPanelBinding footerInclude;

  public final ConstraintLayout contentLayout;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final RecyclerView recyclerView;

  public final TextView detailOne;

  public final TextView detailTwo;

  public final TextView detailThree;

  public final TextView detailFour;

  public final TextView detailFive;

  public final TextView detailSix;

  public final TextView detailSeven;

  public final TextView detailEight;

  /**
   * Only bind calls this, and only after every lookup above has passed its null check.
   */
  private DetailBinding(final ConstraintLayout rootLayout,
      final ImageView coverImage, final Button actionButton,
      final LinearLayout containerOne, final ImageView iconOne,
      final ImageView iconTwo, final ButtonTextPanelBinding footerInclude,
      final ConstraintLayout contentLayout, final LinearLayout sectionOne,
      final LinearLayout sectionTwo, final LinearLayout sectionThree,
      final RecyclerView recyclerView, final TextView detailOne,
      final TextView detailTwo, final TextView detailThree,
      final TextView detailFour, final TextView detailFive,
      final TextView detailSix, final TextView detailSeven,
      final TextView detailEight) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.actionButton = actionButton;
    this.containerOne = containerOne;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.footerInclude = footerInclude;
    this.contentLayout = contentLayout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.recyclerView = recyclerView;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
  }

  /**
   * Returns the top view of the bound tree, the object a caller attaches or displays.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attach forced to false so the parent can still supply layout parameters, then
   * adds the root by hand only when asked. parent must be non-null whenever attachToParent is
   * true, since addView is called on it.
   */
  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout that holds every listed child. Otherwise bind
   * throws, either the NullPointerException below or a ClassCastException from the casts.
   */
  public static DetailBinding bind(View rootView) {
    int id;
    // Every child is required; the first missing one is reported after the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that came back
      // null. For example, if coverImage is found but actionButton is not, the message names the
      // resource for 2131361992.
      id = 2131362039;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131361992;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362444;
      LinearLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = 2131362528;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362555;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362688;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // The include is bound only after its own null check, so a missing include is reported under
      // its own id rather than failing inside the nested bind.
      ButtonTextPanelBinding binding_footerInclude = ButtonTextPanelBinding.bind(footerInclude);

      // The root itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362758;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = 2131362825;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = 2131362835;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = 2131363272;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363564;
      TextView detailOne = ViewBindings.findChildViewById(rootView, id);
      if (detailOne == null) {
        break missingId;
      }

      id = 2131363578;
      TextView detailTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailTwo == null) {
        break missingId;
      }

      id = 2131363592;
      TextView detailThree = ViewBindings.findChildViewById(rootView, id);
      if (detailThree == null) {
        break missingId;
      }

      id = 2131363624;
      TextView detailFour = ViewBindings.findChildViewById(rootView, id);
      if (detailFour == null) {
        break missingId;
      }

      id = 2131363636;
      TextView detailFive = ViewBindings.findChildViewById(rootView, id);
      if (detailFive == null) {
        break missingId;
      }

      id = 2131363666;
      TextView detailSix = ViewBindings.findChildViewById(rootView, id);
      if (detailSix == null) {
        break missingId;
      }

      id = 2131363677;
      TextView detailSeven = ViewBindings.findChildViewById(rootView, id);
      if (detailSeven == null) {
        break missingId;
      }

      id = 2131363763;
      TextView detailEight = ViewBindings.findChildViewById(rootView, id);
      if (detailEight == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here and for contentLayout, so both fields refer to
      // the same object.
      return new DetailBinding((ConstraintLayout) rootView, coverImage, actionButton, containerOne,
          iconOne, iconTwo, binding_footerInclude, contentLayout, sectionOne, sectionTwo,
          sectionThree, recyclerView, detailOne, detailTwo, detailThree, detailFour, detailFive,
          detailSix, detailSeven, detailEight);
    }
    // Reached only by a break; getResourceName turns the numeric id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
