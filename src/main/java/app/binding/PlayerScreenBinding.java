/*
 * Binds a layout rooted in a RelativeLayout that holds two ConstraintLayout panels, ten image
 * views, six linear rows and a caption text. inflate creates the layout and calls bind. bind looks
 * up each child by ID, stops at the first one missing and throws, and otherwise builds an instance
 * whose public fields give direct access to those views. The container field is not a separate
 * child: bind fills it with the root view itself, so it holds the same object that getRoot()
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class PlayerScreenBinding {
  /**
   * Returned by getRoot and also stored, as the same object, in container.
   */
  private final RelativeLayout rootView;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final ImageView iconSeven;

  public final ImageView iconEight;

  public final ImageView iconNine;

  public final ImageView iconTen;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up a child.
   */
  public final RelativeLayout container;

  public final TextView caption;

  /**
   * Private; every argument comes from bind and is non-null by the time this runs.
   */
  private PlayerScreenBinding(RelativeLayout rootView,
      ConstraintLayout topPanel, ConstraintLayout bottomPanel,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, ImageView iconFive, ImageView iconSix,
      ImageView iconSeven, ImageView iconEight, ImageView iconNine,
      ImageView iconTen, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, LinearLayout rowSix,
      RelativeLayout container, TextView caption) {
    this.rootView = rootView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.container = container;
    this.caption = caption;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the placement of getRoot() to the caller.
   */
  public static PlayerScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the view it returns is the layout's own root rather
   * than parent, and that root is what bind expects. addView then runs only when attachToParent is
   * true, which requires a non-null parent.
   */
  public static PlayerScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558433, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nineteen lookups in order. Any null result jumps past the return to the error path,
   * so a partly filled binding is never produced.
   */
  public static PlayerScreenBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131362030;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131362031;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131362510;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362517;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362518;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362520;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362521;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131362533;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = 2131362540;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = 2131362542;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = 2131362543;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = 2131362647;
      ImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = 2131362827;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362828;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131362829;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131362830;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131362831;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131362832;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      // This cast runs between the row lookups and the caption lookup, so a root that is not a
      // RelativeLayout throws ClassCastException before caption is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131362924;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast again for rootView. The earlier cast of the same object already
      // succeeded, so this one cannot fail.
      return new PlayerScreenBinding((RelativeLayout) rootView, topPanel, bottomPanel, iconOne,
          iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight, iconNine, iconTen,
          rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, container, caption);
    }
    // id still holds the lookup that failed. For example, if only the caption view is absent, id
    // is the caption ID, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface here as a NullPointerException rather than as null fields, so the view
    // fields of a returned binding are never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
