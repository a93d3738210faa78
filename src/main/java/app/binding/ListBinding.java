/*
 * Gives typed field access to the views of one inflated list screen. Either inflate overload
 * builds the tree from a fixed layout and hands its root to bind. bind looks each required child
 * up by id in a fixed order and constructs the holder only when all of them are present. A missing
 * child ends the lookups and throws with that id's resource name. Unlike in the detail binding,
 * contentLayout here is a separate child found by its own id, not the root itself.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;


public final class ListBinding {
  private final ConstraintLayout rootLayout;

  public final BottomNavigationView bottomNavigation;

  public final ImageView iconView;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameContainer;

  public final LinearLayout linearContainer;

  public final ImageView badgeIcon;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  private ListBinding(final ConstraintLayout rootLayout,
      final BottomNavigationView bottomNavigation, final ImageView iconView,
      final ConstraintLayout contentLayout, final FrameLayout frameContainer,
      final LinearLayout linearContainer, final ImageView badgeIcon,
      final RecyclerView recyclerView, final TextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.badgeIcon = badgeIcon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * For callers with no parent: inflates with a null parent and no attach, so the root receives no
   * layout parameters from a parent.
   */
  public static ListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attach false first still lets the parent supply layout parameters.
   */
  public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which missing view gets reported. With both badgeIcon and titleText
   * absent, id still holds 2131362558 at the break, so the message names badgeIcon's resource.
   */
  public static ListBinding bind(View rootView) {
    int id;
    // Every child is required; the first missing one is reported after the block.
    missingId: {
      id = 2131361940;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131362023;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Unlike the detail binding, this content layout is a child found by id, so it is a
      // different object from the root.
      id = 2131362225;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362243;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362443;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362558;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131363281;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363488;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another type fails with ClassCastException even
      // when every child was found.
      return new ListBinding((ConstraintLayout) rootView, bottomNavigation, iconView, contentLayout,
          frameContainer, linearContainer, badgeIcon, recyclerView, titleText);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
