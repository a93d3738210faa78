/*
 * Binds the item_login_form layout to typed fields: rows, a container, a submit button, a text
 * input with its EditText, an image, a nested ItemRowBinding and a run of text views. The inflate
 * overloads create the layout and pass its root to bind. bind resolves nineteen ids in a fixed
 * order and builds the row sub-binding once its view is found. It then calls the private
 * constructor, or throws a NullPointerException naming the first id that was missing.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    /**
     * Private and returned by getRoot; bind casts the root to RelativeLayout, so the layout must
     * have one at its top.
     */
    private final RelativeLayout root;

    public final LinearLayout leftRow;

    public final LinearLayout rightRow;

    public final RelativeLayout container;

    public final Button submitButton;

    /**
     * The text input layout and the EditText are looked up under separate ids, so the EditText is
     * not taken from the text input layout's own child accessor.
     */
    public final TextInputLayout inputLayout;

    public final EditText inputField;

    /**
     * Filled from the view with id thumbnail, an id that the card layout also uses for its image.
     */
    public final ImageView avatar;

    /**
     * A nested binding over the view with id inputRow; its internal views are resolved by
     * ItemRowBinding.bind inside that sub-tree.
     */
    public final ItemRowBinding inputRow;

    public final LinearLayout bottomRow;

    public final LinearLayout footerRow;

    /**
     * Filled from the view with id formTitle.
     */
    public final TextView titleText;

    public final TextView hintText;

    public final TextView linkText;

    public final TextView errorText;

    public final TextView helperText;

    public final TextView captionText;

    public final TextView dividerText;

    public final TextView prefixText;

    public final TextView suffixText;

    /**
     * Private, so bind is the only caller, and it checks every value it passes for null first.
     */
    private LoginFormBinding(RelativeLayout root, LinearLayout leftRow, LinearLayout rightRow,
            RelativeLayout container, Button submitButton, TextInputLayout inputLayout,
            EditText inputField, ImageView avatar, ItemRowBinding inputRow,
            LinearLayout bottomRow, LinearLayout footerRow, TextView titleText, TextView hintText,
            TextView linkText, TextView errorText, TextView helperText, TextView captionText,
            TextView dividerText, TextView prefixText, TextView suffixText) {
        this.root = root;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.container = container;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.avatar = avatar;
        this.inputRow = inputRow;
        this.bottomRow = bottomRow;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.hintText = hintText;
        this.linkText = linkText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.captionText = captionText;
        this.dividerText = dividerText;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and stays detached
     * until the caller adds it.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but attach false lets the inflater build layout params for the
     * parent while still returning the layout root. The manual addView then attaches it, and bind
     * receives that root. attachToRoot true needs a non-null parent, or addView throws a
     * NullPointerException.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_login_form, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose root is a RelativeLayout holding all the ids below, and
     * fails on the first one absent in this order.
     */
    public static LoginFormBinding bind(View rootView) {
        // Each id is set before its lookup, so a missing view breaks out with that id.
        int id;
        // Any break here skips the return and falls to the throw, with id left at the failing
        // lookup.
        missingId: {
            id = R.id.leftRow;
            LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
            if (leftRow == null) {
                break missingId;
            }

            id = R.id.rightRow;
            LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
            if (rightRow == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // The ImageView is found under id thumbnail even though the field is avatar, so a
            // layout must use that id for it.
            id = R.id.thumbnail;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // Fetched as a plain View because only the sub-binding built from it is stored.
            id = R.id.inputRow;
            View inputRow = ViewBindings.findChildViewById(rootView, id);
            if (inputRow == null) {
                break missingId;
            }
            // Built before bottomRow is looked up, so an error thrown inside ItemRowBinding.bind
            // is reported ahead of any later missing id.
            ItemRowBinding binding_inputRow = ItemRowBinding.bind(inputRow);

            id = R.id.bottomRow;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            id = R.id.footerRow;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            // The title is found under formTitle; a layout that names it titleText fails here.
            id = R.id.formTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.linkText;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.helperText;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.dividerText;
            TextView dividerText = ViewBindings.findChildViewById(rootView, id);
            if (dividerText == null) {
                break missingId;
            }

            id = R.id.prefixText;
            TextView prefixText = ViewBindings.findChildViewById(rootView, id);
            if (prefixText == null) {
                break missingId;
            }

            id = R.id.suffixText;
            TextView suffixText = ViewBindings.findChildViewById(rootView, id);
            if (suffixText == null) {
                break missingId;
            }

            // The root cast runs only after all nineteen lookups have passed, so a wrong root type
            // gives a ClassCastException, not the missing-view error.
            return new LoginFormBinding((RelativeLayout) rootView, leftRow, rightRow, container,
                submitButton, inputLayout, inputField, avatar, binding_inputRow, bottomRow,
                footerRow, titleText, hintText, linkText, errorText, helperText, captionText,
                dividerText, prefixText, suffixText);
        }
        // getResourceName converts the failing id into its resource name, so a missing errorText
        // view gives a message ending in id/errorText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
