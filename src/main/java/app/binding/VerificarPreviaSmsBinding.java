package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.quadevio.miclaro.R;

public final class VerificarPreviaSmsBinding {
    private final LinearLayout rootView;

    public final View dataField1;

    public final View dataField2;

    public final View dataField3;

    public final View dataField4;

    public final LinearLayout emailContainer;

    public final LinearLayout smsContainer;

    public final TextView emailText;

    public final EditText passwordInput;

    public final EditText confirmInput;

    public final TextInputLayout confirmLayout;

    public final View confirmError;

    public final TextView validationMessage;

    public final TextInputLayout passwordLayout;

    public final EditText emailInput;

    public final TextView emailError;

    public final LinearLayout errorContainer;

    public final TextView smsError;

    public final VerificarPreviaSmsRetryViewBinding retryView;

    public final TextView submitButton;

    public final CheckBox privacyCheckbox;

    public final CheckBox marketingCheckbox;

    public final VerificarPreviaSmsLoginLayoutBinding loginLayout;

    public final View marketingLink;

    public final View termsLink;

    private VerificarPreviaSmsBinding(LinearLayout rootView, View dataField1, View dataField2, View dataField3, View dataField4, LinearLayout emailContainer, LinearLayout smsContainer, TextView emailText, EditText passwordInput, EditText confirmInput, TextInputLayout confirmLayout, View confirmError, TextView validationMessage, TextInputLayout passwordLayout, EditText emailInput, TextView emailError, LinearLayout errorContainer, TextView smsError, VerificarPreviaSmsRetryViewBinding retryView, TextView submitButton, CheckBox privacyCheckbox, CheckBox marketingCheckbox, VerificarPreviaSmsLoginLayoutBinding loginLayout, View marketingLink, View termsLink) {
        this.rootView = rootView;
        this.dataField1 = dataField1;
        this.dataField2 = dataField2;
        this.dataField3 = dataField3;
        this.dataField4 = dataField4;
        this.emailContainer = emailContainer;
        this.smsContainer = smsContainer;
        this.emailText = emailText;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.confirmError = confirmError;
        this.validationMessage = validationMessage;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.errorContainer = errorContainer;
        this.smsError = smsError;
        this.retryView = retryView;
        this.submitButton = submitButton;
        this.privacyCheckbox = privacyCheckbox;
        this.marketingCheckbox = marketingCheckbox;
        this.loginLayout = loginLayout;
        this.marketingLink = marketingLink;
        this.termsLink = termsLink;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerificarPreviaSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerificarPreviaSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.verificar_previa_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerificarPreviaSmsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dataField1;
            View dataField1 = ViewBindings.findChildViewById(rootView, id);
            if (dataField1 == null) {
                break missingId;
            }

            id = R.id.dataField2;
            View dataField2 = ViewBindings.findChildViewById(rootView, id);
            if (dataField2 == null) {
                break missingId;
            }

            id = R.id.dataField3;
            View dataField3 = ViewBindings.findChildViewById(rootView, id);
            if (dataField3 == null) {
                break missingId;
            }

            id = R.id.dataField4;
            View dataField4 = ViewBindings.findChildViewById(rootView, id);
            if (dataField4 == null) {
                break missingId;
            }

            id = R.id.emailContainer;
            LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailContainer == null) {
                break missingId;
            }

            id = R.id.smsContainer;
            LinearLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
            if (smsContainer == null) {
                break missingId;
            }

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.confirmInput;
            EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.confirmLayout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.confirmError;
            View confirmError = ViewBindings.findChildViewById(rootView, id);
            if (confirmError == null) {
                break missingId;
            }

            id = R.id.validationMessage;
            TextView validationMessage = ViewBindings.findChildViewById(rootView, id);
            if (validationMessage == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.emailError;
            TextView emailError = ViewBindings.findChildViewById(rootView, id);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.smsError;
            TextView smsError = ViewBindings.findChildViewById(rootView, id);
            if (smsError == null) {
                break missingId;
            }

            id = R.id.retryView;
            View retryViewView = ViewBindings.findChildViewById(rootView, id);
            if (retryViewView == null) {
                break missingId;
            }
            VerificarPreviaSmsRetryViewBinding retryView = VerificarPreviaSmsRetryViewBinding.bind(retryViewView);

            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.privacyCheckbox;
            CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (privacyCheckbox == null) {
                break missingId;
            }

            id = R.id.marketingCheckbox;
            CheckBox marketingCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (marketingCheckbox == null) {
                break missingId;
            }

            id = R.id.loginLayout;
            View loginLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loginLayoutView == null) {
                break missingId;
            }
            VerificarPreviaSmsLoginLayoutBinding loginLayout = VerificarPreviaSmsLoginLayoutBinding.bind(loginLayoutView);

            id = R.id.marketingLink;
            View marketingLink = ViewBindings.findChildViewById(rootView, id);
            if (marketingLink == null) {
                break missingId;
            }

            id = R.id.termsLink;
            View termsLink = ViewBindings.findChildViewById(rootView, id);
            if (termsLink == null) {
                break missingId;
            }

            return new VerificarPreviaSmsBinding((LinearLayout) rootView, dataField1, dataField2, dataField3, dataField4, emailContainer, smsContainer, emailText, passwordInput, confirmInput, confirmLayout, confirmError, validationMessage, passwordLayout, emailInput, emailError, errorContainer, smsError, retryView, submitButton, privacyCheckbox, marketingCheckbox, loginLayout, marketingLink, termsLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
