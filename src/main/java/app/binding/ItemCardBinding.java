/*
 * Inflates or wraps the activity_card_list_item layout and keeps references to its title, info
 * layout, photo, overlay, badge image, and name, date and price texts. Both inflate overloads
 * finish in bind, which checks the eight ids in order and either builds the holder on the
 * ConstraintLayout root or throws an exception naming the first id not found.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ItemCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout infoLayout, @NonNull ImageView photoImage,
      @NonNull RelativeLayout overlayLayout, @NonNull ImageView badgeImage,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.photoImage = photoImage;
    this.overlayLayout = overlayLayout;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.priceText = priceText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params unless attachToParent is true, in which case it
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout and all
   * eight ids are present below it.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.titleText;
      // The result is cast to TextView, so a view with this id but of another class throws
      // ClassCastException instead of reporting a missing id.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Three TextView parameters and two ImageView parameters share their types, so the argument
      // order must follow the constructor exactly; a swap would compile but bind the wrong views.
      return new ItemCardBinding((ConstraintLayout) rootView, titleText, infoLayout, photoImage,
          overlayLayout, badgeImage, nameText, dateText, priceText);
    }
    // For example, if titleText through badgeImage were found but nameText was not, id is
    // R.id.nameText and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
