/*
 * Wraps the activity_expandable_list_view layout: an icon, an action button, the
 * ExpandableListView, an empty-state layout with its message, and the ConstraintLayout root. bind
 * looks the children up in order and throws an exception naming the first missing id. Unlike most
 * of these holders, the only inflate overload here takes an explicit parent and attach flag.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ExpandableListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * This is not a separate child: bind fills it with the root itself, so contentLayout and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  private ExpandableListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull Button actionButton, @NonNull ExpandableListView expandableList,
      @NonNull LinearLayout emptyLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.expandableList = expandableList;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent. parent must be
    // non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_expandable_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.listActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.expandableList;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so this step can never take the missing-id path. A
      // root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The message text is looked up after the content cast, so a missing emptyMessageText is
      // reported only once the four earlier ids have all been found.
      id = R.id.emptyMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ExpandableListBinding((ConstraintLayout) rootView, iconImage, actionButton,
          expandableList, emptyLayout, contentLayout, messageText);
    }
    // id is the last id assigned before the break; for example, listActionButton if listIcon was
    // found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
