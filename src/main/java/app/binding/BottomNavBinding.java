/*
 * Inflates the activity_bottom_nav layout, or wraps a view tree already inflated from it, and
 * keeps direct references to fifteen of its child views plus the ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks each child up by resource id in a fixed order, then
 * either builds the holder or throws an exception naming the first id it could not find. The
 * holder keeps no other state: its fields are final and are set once by the private constructor,
 * so every instance comes out of bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;


public final class BottomNavBinding {
  /**
   * The root of the bound tree, reachable only through getRoot; it is the same object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView counterText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null.
   */
  private BottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button actionButton,
      @NonNull FrameLayout container, @NonNull ImageView icon, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView captionText, @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull TextView statusText, @NonNull TextView detailText, @NonNull TextView badgeText,
      @NonNull TextView counterText) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.actionButton = actionButton;
    this.container = container;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.badgeText = badgeText;
    this.counterText = counterText;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout; after an inflate call
   * this is the newly inflated layout root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still declining to attach lets the inflater build layout params of the
    // parent's type for the root. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from activity_bottom_nav. The view passed in must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block is left early on the first null lookup. Falling out of it is the only way
    // to reach the throw below, while full success returns from inside the block.
    missingId: {
      id = R.id.bottomNavigation;
      // Each result is cast to its declared local type, so a view that has this id but is of
      // another class fails with ClassCastException rather than taking the missing-id path.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. Ten parameters are TextViews, so the
      // argument order here must match the constructor exactly; a swap would still compile but
      // would bind the wrong views.
      return new BottomNavBinding((ConstraintLayout) rootView, bottomNavigation, actionButton,
          container, icon, contentLayout, titleText, subtitleText, valueText, captionText, hintText,
          footerText, statusText, detailText, badgeText, counterText);
    }
    // id still holds the id whose lookup failed. For example, if every view up to subtitle_text
    // was found but value_text was not, the message names value_text in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
