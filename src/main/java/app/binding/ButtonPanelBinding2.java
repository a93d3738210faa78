/*
 * Inflates or wraps the activity_button_panel layout and keeps references to its header, two
 * buttons, two images, left and right layouts, and a nested SocialBinding for the included footer.
 * inflate hands off to bind, which resolves the ids in a set order and either builds the holder or
 * throws an exception naming the first id it could not find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ButtonPanelBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Holds a SocialBinding rather than the raw view, so callers reach the footer's own children
   * through that holder.
   */
  @NonNull
  public final SocialBinding footerBinding;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  private ButtonPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull SocialBinding footerBinding, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.footerBinding = footerBinding;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from parent.
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // firstImage is looked up under R.id.panelImage, and secondImage under R.id.firstImage
      // below. Renaming either a field or an id must keep this mapping.
      id = R.id.panelImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.footerBinding;
      // Found as a plain View because SocialBinding.bind then does its own lookups on that
      // subtree. A failure inside it throws from there, before leftLayout and rightLayout are
      // checked.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      SocialBinding binding_footerBinding = SocialBinding.bind(footerBinding);

      id = R.id.panelLeftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.panelRightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ButtonPanelBinding2((ConstraintLayout) rootView, headerLayout, firstButton,
          secondButton, firstImage, secondImage, binding_footerBinding, leftLayout, rightLayout);
    }
    // Names the first missing id in lookup order; for example, panelLeftLayout when everything
    // before it, including the footer's children, was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
