/*
 * Binds the views of R.layout.activity_create_evidence_category_select_home_activity to final
 * fields, including text inputs with their layouts, images, rows, text views and two nested
 * bindings. inflate builds the tree and hands its root to bind. bind resolves each ID in a fixed
 * order and wraps the views under R.id.logo_names and R.id.logo_phone in their own binding
 * classes. It constructs the instance only if nothing was missing, and otherwise throws with the
 * name of the first absent ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Vinculación de vistas para R.layout.activity_create_evidence_category_select_home_activity.
 */
public final class DeviceSpecs {
  /**
   * This is the same object bind received. bind casts it to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final ImageView logoImage;

  /**
   * Holds what ItemRowBinding.bind returned for the view under R.id.logo_names. footerBinding does
   * the same with ImageTextPanelBinding for R.id.logo_phone.
   */
  @NonNull
  public final ItemRowBinding socialBinding;

  @NonNull
  public final ImageTextPanelBinding footerBinding;

  @NonNull
  public final LinearLayout optionsRow;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView versionText;

  /**
   * Only bind calls this constructor, after all lookups succeeded. Seven parameters are TextView
   * and two are TextInputLayout, so a swapped argument in bind's call would compile but bind the
   * wrong view.
   */
  private DeviceSpecs(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull ConstraintLayout formContainer, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText passwordInput, @NonNull ImageView showPasswordIcon,
      @NonNull ImageView logoImage, @NonNull ItemRowBinding socialBinding,
      @NonNull ImageTextPanelBinding footerBinding, @NonNull LinearLayout optionsRow,
      @NonNull LinearLayout actionsRow, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView helpText, @NonNull TextView errorText,
      @NonNull TextView hintText, @NonNull TextView linkText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formContainer = formContainer;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.showPasswordIcon = showPasswordIcon;
    this.logoImage = logoImage;
    this.socialBinding = socialBinding;
    this.footerBinding = footerBinding;
    this.optionsRow = optionsRow;
    this.actionsRow = actionsRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helpText = helpText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.linkText = linkText;
    this.versionText = versionText;
  }

  /**
   * Returns the ConstraintLayout that bind received.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is inflated without layout
   * params taken from a parent and is left detached.
   */
  @NonNull
  public static DeviceSpecs inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSpecs inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that root is always the layout's own top element. With
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_create_evidence_category_select_home_activity, parent, false);
    // addView is called on parent when attachToParent is true, so callers passing true must supply
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout or if a found view does not
   * match the type of the local it is assigned to.
   */
  @NonNull
  public static DeviceSpecs bind(@NonNull View rootView) {
    // Busca cada vista requerida en orden; si falta alguna, informa el nombre de su ID.
    int id;
    // Every failed check breaks out of this block. The success path returns from inside it, so the
    // lines after the block run only when a view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed. For
      // example, if the view for R.id.bt_submit is found but R.id.form_group is not, id holds
      // R.id.form_group and no later ID is searched.
      id = R.id.bt_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.form_group;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }
      id = R.id.et_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.et_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.iv_show_password;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }
      id = R.id.logo_icon;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.logo_names;
      View socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }
      // Any exception from ItemRowBinding.bind propagates unchanged and ends this method before
      // R.id.logo_phone and the later IDs are checked.
      ItemRowBinding socialBinding = ItemRowBinding.bind(socialView);
      id = R.id.logo_phone;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      ImageTextPanelBinding footerBinding = ImageTextPanelBinding.bind(footerView);
      id = R.id.checkbox_row;
      LinearLayout optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }
      id = R.id.cta_row;
      LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }
      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.tv_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }
      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      // Runs only after every lookup above succeeded, which keeps all the @NonNull fields true.
      return new DeviceSpecs((ConstraintLayout) rootView, submitButton, formContainer, emailInput,
          emailLayout, passwordLayout, passwordInput, showPasswordIcon, logoImage, socialBinding,
          footerBinding, optionsRow, actionsRow, titleText, subtitleText, helpText, errorText,
          hintText, linkText, versionText);
    }
    // Converts the ID left in id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
