/*
 * Binds a form-like layout of two buttons, a logo, five linear panels, a spinner, two editable
 * fields and five text views to typed fields. inflate creates the layout detached from the parent,
 * optionally adds it, then calls bind on the new root. bind resolves sixteen children by id in a
 * fixed order, stopping at the first absent one. When all sixteen are found, it wraps them with
 * the root in an immutable binding. When any one is absent, it throws a NullPointerException that
 * carries that view's resource name. All fields are final and set once in the private constructor,
 * so a binding never changes after bind returns.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class FeedbackBinding {
    /**
     * The layout root, exposed through getRootView; it is the same view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final ImageView logoImage;

    public final LinearLayout contentPanel;

    public final LinearLayout panelTop;

    public final LinearLayout panelMiddle;

    public final LinearLayout panelBottom;

    public final LinearLayout panelFooter;

    public final Spinner selectorSpinner;

    public final TextView titleText;

    public final AppCompatEditText inputField;

    public final TextView labelText;

    public final AppCompatEditText secondInputField;

    public final TextView valueText;

    public final TextView hintText;

    public final TextView footerText;

    private FeedbackBinding(LinearLayout rootView, Button firstButton, Button secondButton,
            ImageView logoImage, LinearLayout contentPanel, LinearLayout panelTop,
            LinearLayout panelMiddle, LinearLayout panelBottom, LinearLayout panelFooter,
            Spinner selectorSpinner, TextView titleText, AppCompatEditText inputField,
            TextView labelText, AppCompatEditText secondInputField, TextView valueText,
            TextView hintText, TextView footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.logoImage = logoImage;
        this.contentPanel = contentPanel;
        this.panelTop = panelTop;
        this.panelMiddle = panelMiddle;
        this.panelBottom = panelBottom;
        this.panelFooter = panelFooter;
        this.selectorSpinner = selectorSpinner;
        this.titleText = titleText;
        this.inputField = inputField;
        this.labelText = labelText;
        this.secondInputField = secondInputField;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root view itself; were it true,
        // inflate would return the parent and bind would search the wrong view. parent may be null
        // only when attachToParent is false, since addView is then skipped.
        View root = inflater.inflate(2131558562, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBinding bind(View rootView) {
        int id;
        // Each step assigns id before its lookup, so breaking out of this block leaves id set to
        // the view that was not found. For example, if the spinner is absent, id holds the
        // spinner's id and the first eight lookups have already succeeded.
        missingId: {
            id = 2131362053;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup, which sends bind straight to the
            // error path on this first lookup.
            Button firstButton = ViewBindings.findChildViewById(rootView, 2131362053);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131362054;
            Button secondButton = ViewBindings.findChildViewById(rootView, 2131362054);
            if (secondButton == null) {
                break missingId;
            }
            id = 2131362023;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, 2131362023);
            if (logoImage == null) {
                break missingId;
            }
            id = 2131362037;
            LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, 2131362037);
            if (contentPanel == null) {
                break missingId;
            }
            id = 2131362246;
            // The three panels with consecutive ids are checked one after another; each must
            // exist, and a missing middle panel stops the search before the bottom and footer
            // panels are looked up.
            LinearLayout panelTop = ViewBindings.findChildViewById(rootView, 2131362246);
            if (panelTop == null) {
                break missingId;
            }
            id = 2131362247;
            LinearLayout panelMiddle = ViewBindings.findChildViewById(rootView, 2131362247);
            if (panelMiddle == null) {
                break missingId;
            }
            id = 2131362248;
            LinearLayout panelBottom = ViewBindings.findChildViewById(rootView, 2131362248);
            if (panelBottom == null) {
                break missingId;
            }
            id = 2131362443;
            LinearLayout panelFooter = ViewBindings.findChildViewById(rootView, 2131362443);
            if (panelFooter == null) {
                break missingId;
            }
            id = 2131363387;
            Spinner selectorSpinner = ViewBindings.findChildViewById(rootView, 2131363387);
            if (selectorSpinner == null) {
                break missingId;
            }
            id = 2131363573;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131363573);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363850;
            // The inferred generic type means a view with this id that is not an AppCompatEditText
            // fails with ClassCastException at this assignment, not with the missing-view message.
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, 2131363850);
            if (inputField == null) {
                break missingId;
            }
            id = 2131363851;
            TextView labelText = ViewBindings.findChildViewById(rootView, 2131363851);
            if (labelText == null) {
                break missingId;
            }
            id = 2131363901;
            AppCompatEditText secondInputField = ViewBindings.findChildViewById(rootView, 2131363901);
            if (secondInputField == null) {
                break missingId;
            }
            id = 2131363902;
            TextView valueText = ViewBindings.findChildViewById(rootView, 2131363902);
            if (valueText == null) {
                break missingId;
            }
            id = 2131363906;
            TextView hintText = ViewBindings.findChildViewById(rootView, 2131363906);
            if (hintText == null) {
                break missingId;
            }
            id = 2131363909;
            TextView footerText = ViewBindings.findChildViewById(rootView, 2131363909);
            if (footerText == null) {
                break missingId;
            }
            // All sixteen children were found, so the binding is built; the LinearLayout cast
            // requires the inflated root to be of that type.
            return new FeedbackBinding((LinearLayout) rootView, firstButton, secondButton, logoImage, contentPanel, panelTop, panelMiddle, panelBottom, panelFooter, selectorSpinner, titleText, inputField, labelText, secondInputField, valueText, hintText, footerText);
        }
        // Only the first missing id is reported; later views are never looked up once one lookup
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
