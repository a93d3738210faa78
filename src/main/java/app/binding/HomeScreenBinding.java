/*
 * Binds the views of a layout rooted in a ConstraintLayout, holding Material bottom navigation,
 * three text inputs with their layouts, images, rows and labels, into one object of final fields.
 * Either inflate overload creates the layout and passes its root to bind. bind finds twenty-five
 * required children by ID in a fixed order, stops at the first missing one and throws, and
 * otherwise hands them all to the private constructor. One of those children, includedPanel, is
 * wrapped in an ImageTextPanelBinding as soon as it is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class HomeScreenBinding {
  /**
   * Root of the layout, returned by getRoot; it is not the same as container, which is a separate
   * child found by its own ID.
   */
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final Button button;

  /**
   * A ConstraintLayout child found by its own ID, distinct from the root view.
   */
  public final ConstraintLayout container;

  public final FrameLayout frame;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputEditText thirdInput;

  public final ImageView avatar;

  public final ImageView icon;

  /**
   * Holds a binding for an included sub-layout in place of the raw included view, so its inner
   * views are reached through this object.
   */
  public final ImageTextPanelBinding includedPanel;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final TextView titleText;

  public final LinearLayout rowThree;

  public final TextView subtitleText;

  public final TextView captionText;

  public final TextInputLayout thirdInputLayout;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a view.
   */
  private HomeScreenBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation, Button button,
      ConstraintLayout container, FrameLayout frame,
      TextInputEditText firstInput, TextInputEditText secondInput,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputEditText thirdInput, ImageView avatar, ImageView icon,
      ImageTextPanelBinding includedPanel, LinearLayout rowOne,
      LinearLayout rowTwo, TextView titleText, LinearLayout rowThree,
      TextView subtitleText, TextView captionText,
      TextInputLayout thirdInputLayout, TextView label1, TextView label2,
      TextView label3, TextView label4, TextView label5,
      TextView label6) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.button = button;
    this.container = container;
    this.frame = frame;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.avatar = avatar;
    this.icon = icon;
    this.includedPanel = includedPanel;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.titleText = titleText;
    this.rowThree = rowThree;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.thirdInputLayout = thirdInputLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the attach branch of the three-argument overload never
   * runs, and the caller must place getRoot() itself.
   */
  public static HomeScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off, so that the returned view is the layout's own root and
   * not the parent, then attaches by hand only when attachToParent is true. parent may be null
   * only when attachToParent is false; otherwise addView throws.
   */
  public static HomeScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order written. When several views are missing, the message names
   * the first one in this sequence. rootView is cast to ConstraintLayout only when the result is
   * built, after every lookup has passed.
   */
  public static HomeScreenBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131361940;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131362041;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362228;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362243;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362336;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131362339;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131362343;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = 2131362348;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131362352;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131362560;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362544;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362694;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // Wrapped immediately after it is found, so ImageTextPanelBinding.bind runs before the
      // lookups that follow, and anything it throws surfaces ahead of a later missing view.
      ImageTextPanelBinding binding_includedPanel = ImageTextPanelBinding.bind(includedPanel);

      id = 2131362734;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131362770;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131362781;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362763;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363844;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363820;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363825;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = 2131363833;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363834;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363835;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131363836;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131363893;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131363839;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new HomeScreenBinding((ConstraintLayout) rootView, bottomNavigation, button, container,
          frame, firstInput, secondInput, firstInputLayout, secondInputLayout, thirdInput, avatar,
          icon, binding_includedPanel, rowOne, rowTwo, titleText, rowThree, subtitleText,
          captionText, thirdInputLayout, label1, label2, label3, label4, label5, label6);
    }
    // Reached only through a break, and id still holds the failed lookup. For example, if rowTwo
    // alone is absent, the checks stop there, its resource name is reported, and later views such
    // as titleText are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that resource name, straight to whoever called
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
