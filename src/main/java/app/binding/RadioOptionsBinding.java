/*
 * Inflates or wraps the activity_radio_button_options layout and keeps a submit button, three
 * images, left and right layouts, two radio buttons and a nested SocialBinding for the included
 * footer. bind checks nine ids in order and either builds the holder on the ConstraintLayout root
 * or throws an exception naming the first id not found. Both inflate overloads end in bind.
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
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class RadioOptionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * A nested holder built by SocialBinding.bind on the included view, giving access to the
   * footer's children through one field.
   */
  @NonNull
  public final SocialBinding footerBinding;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  private RadioOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull SocialBinding footerBinding, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.footerBinding = footerBinding;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. parent must be non-null when
    // attachToParent is true, because addView is called on it before binding.
    View root = inflater.inflate(R.layout.activity_radio_button_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.footerBinding;
      // Kept as a plain View only until SocialBinding.bind runs on it. A required view missing
      // inside that subtree makes SocialBinding.bind throw, before leftLayout is looked up.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      SocialBinding binding_footerBinding = SocialBinding.bind(footerBinding);

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.optionOne;
      // The two RadioButton lookups come last, so the error names optionOne or optionTwo only when
      // every earlier id, including the footer's own children, was found.
      RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed. Three ImageViews and two LinearLayouts share types
      // here, so the argument order must track the constructor.
      return new RadioOptionsBinding((ConstraintLayout) rootView, submitButton, firstImage,
          secondImage, thirdImage, binding_footerBinding, leftLayout, rightLayout, optionOne,
          optionTwo);
    }
    // For example, if everything through rightLayout was found but optionOne was not, the message
    // names optionOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
