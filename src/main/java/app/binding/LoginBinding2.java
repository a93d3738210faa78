/*
 * Binds a login-style layout of a submit button, a text input layout with its edit field, and four
 * text views. inflate creates the layout without attaching it, optionally adds it to the parent,
 * and passes its root to bind. bind checks the seven children in a fixed order and throws for the
 * first one absent, naming it by resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding2 {
    /**
     * Root of the bound layout; getRootView returns this same LinearLayout that was handed to
     * bind.
     */
    private final LinearLayout rootView;

    public final Button submitButton;

    public final TextView titleText;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputField;

    public final TextView labelText;

    public final TextView detailText;

    public final TextView footerText;

    private LoginBinding2(LinearLayout rootView, Button submitButton, TextView titleText,
            TextInputLayout inputLayout, TextInputEditText inputField, TextView labelText,
            TextView detailText, TextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static LoginBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which is the view bind must
        // receive; the parent only supplies layout parameters here.
        View root = inflater.inflate(2131558753, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding2 bind(View rootView) {
        int id;
        // id is set before each lookup so that, on break, it identifies the missing view. Views
        // are checked in the listed order, so an earlier absence hides any later one.
        missingId: {
            id = 2131362058;
            Button submitButton = ViewBindings.findChildViewById(rootView, 2131362058);
            if (submitButton == null) {
                break missingId;
            }
            id = 2131362062;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131362062);
            if (titleText == null) {
                break missingId;
            }
            id = 2131362342;
            // The input layout and its edit field are resolved by separate ids and must both be
            // present; neither is derived from the other here.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, 2131362342);
            if (inputLayout == null) {
                break missingId;
            }
            id = 2131362350;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, 2131362350);
            if (inputField == null) {
                break missingId;
            }
            id = 2131363483;
            TextView labelText = ViewBindings.findChildViewById(rootView, 2131363483);
            if (labelText == null) {
                break missingId;
            }
            id = 2131363484;
            TextView detailText = ViewBindings.findChildViewById(rootView, 2131363484);
            if (detailText == null) {
                break missingId;
            }
            id = 2131363905;
            TextView footerText = ViewBindings.findChildViewById(rootView, 2131363905);
            if (footerText == null) {
                break missingId;
            }
            // All seven children were found; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new LoginBinding2((LinearLayout) rootView, submitButton, titleText, inputLayout, inputField, labelText, detailText, footerText);
        }
        // Resolves the recorded id to its name, giving a message such as "Missing required view
        // with ID: " followed by that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
