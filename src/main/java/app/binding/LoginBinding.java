package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;

import com.quadevio.miclaro.R;

public final class LoginBinding {
    private final LinearLayout rootView;

    public final Button registerButton;

    public final Button forgotPasswordButton;

    public final EditText documentNumberInput;

    public final EditText passwordInput;

    public final TextView loginButton;

    public final LinearLayout documentTypeContainer;

    public final Spinner documentTypeSpinner;

    public final TextInputLayout passwordLayout;

    public final TextView passwordErrorText;

    public final TextView documentErrorText;

    public final TextInputLayout documentNumberLayout;

    private LoginBinding(LinearLayout rootView, Button registerButton, Button forgotPasswordButton, EditText documentNumberInput, EditText passwordInput, TextView loginButton, LinearLayout documentTypeContainer, Spinner documentTypeSpinner, TextInputLayout passwordLayout, TextView passwordErrorText, TextView documentErrorText, TextInputLayout documentNumberLayout) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.documentNumberInput = documentNumberInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.documentTypeContainer = documentTypeContainer;
        this.documentTypeSpinner = documentTypeSpinner;
        this.passwordLayout = passwordLayout;
        this.passwordErrorText = passwordErrorText;
        this.documentErrorText = documentErrorText;
        this.documentNumberLayout = documentNumberLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.registerButton;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.forgotPasswordButton;
            Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }

            id = R.id.documentNumberInput;
            EditText documentNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (documentNumberInput == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.loginButton;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.documentTypeContainer;
            LinearLayout documentTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (documentTypeContainer == null) {
                break missingId;
            }

            id = R.id.documentTypeSpinner;
            Spinner documentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (documentTypeSpinner == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.passwordErrorText;
            TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
            if (passwordErrorText == null) {
                break missingId;
            }

            id = R.id.documentErrorText;
            TextView documentErrorText = ViewBindings.findChildViewById(rootView, id);
            if (documentErrorText == null) {
                break missingId;
            }

            id = R.id.documentNumberLayout;
            TextInputLayout documentNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentNumberLayout == null) {
                break missingId;
            }

            return new LoginBinding((LinearLayout) rootView, registerButton, forgotPasswordButton, documentNumberInput, passwordInput, loginButton, documentTypeContainer, documentTypeSpinner, passwordLayout, passwordErrorText, documentErrorText, documentNumberLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
