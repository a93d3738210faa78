package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.quadevio.miclaro.R;

public final class ActivityVerificarSmsBinding {
    private final LinearLayout rootView;

    public final EditText codeInput;

    public final TextView submitButton;

    public final TextView errorText;

    public final TextInputLayout codeInputLayout;

    public final ActivityVerificarSmsToolbarBinding toolbar;

    public final TextView contactText;

    public final LinearLayout countdownLayout;

    public final LinearLayout resendLayout;

    public final TextView resendLabel;

    public final LinearLayout noAttemptsLayout;

    public final TextView titleText;

    public final Button resendButton;

    public final TextView timerText;

    private ActivityVerificarSmsBinding(LinearLayout rootView, EditText codeInput, TextView submitButton, TextView errorText, TextInputLayout codeInputLayout, ActivityVerificarSmsToolbarBinding toolbar, TextView contactText, LinearLayout countdownLayout, LinearLayout resendLayout, TextView resendLabel, LinearLayout noAttemptsLayout, TextView titleText, Button resendButton, TextView timerText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.codeInputLayout = codeInputLayout;
        this.toolbar = toolbar;
        this.contactText = contactText;
        this.countdownLayout = countdownLayout;
        this.resendLayout = resendLayout;
        this.resendLabel = resendLabel;
        this.noAttemptsLayout = noAttemptsLayout;
        this.titleText = titleText;
        this.resendButton = resendButton;
        this.timerText = timerText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVerificarSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVerificarSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verificar_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVerificarSmsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.codeInputLayout;
            TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ActivityVerificarSmsToolbarBinding toolbar = ActivityVerificarSmsToolbarBinding.bind(toolbarView);

            id = R.id.contactText;
            TextView contactText = ViewBindings.findChildViewById(rootView, id);
            if (contactText == null) {
                break missingId;
            }

            id = R.id.countdownLayout;
            LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countdownLayout == null) {
                break missingId;
            }

            id = R.id.resendLayout;
            LinearLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
            if (resendLayout == null) {
                break missingId;
            }

            id = R.id.resendLabel;
            TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
            if (resendLabel == null) {
                break missingId;
            }

            id = R.id.noAttemptsLayout;
            LinearLayout noAttemptsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noAttemptsLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resendButton;
            Button resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.timerText;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            return new ActivityVerificarSmsBinding((LinearLayout) rootView, codeInput, submitButton, errorText, codeInputLayout, toolbar, contactText, countdownLayout, resendLayout, resendLabel, noAttemptsLayout, titleText, resendButton, timerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
