/*
 * Captcha screen whose kind, image or checkbox, comes from the SDK's storage. onCreate reads the
 * model, binds a CaptchaController to that kind and wires the start, refresh, reload, checkbox and
 * help controls. The controller reports back through the CaptchaCallback methods: failure and
 * error re-enable the SDK and show a status, while success clears the SDK's enabled and logging
 * flags and finishes. The logging flag marks a captcha in progress: start sets it, success clears
 * it, and updateCaptchaViews and onStart read it. Back only shows a message.
 */
package com.valdafen.ss2_android_sdk.activity.view;

import com.quadevio.miclaro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import attestation.LayoutIds;

import callback.CaptchaCallback;

import captcha.CaptchaType;
import captcha.CheckboxCaptchaType;
import captcha.ImageCaptchaType;

import com.google.android.material.snackbar.Snackbar;
import com.valdafen.ss2_android_sdk.captcha.CaptchaImageView;
import com.valdafen.ss2_android_sdk.service.SSModel;

import controller.CaptchaController;

import diagnostics.DiagnosticUtils;

import java.util.Objects;

import app.shield.ShieldSdk;

import util.ActivityHelper;

public class CaptchaSolverActivity extends Activity implements CaptchaCallback {

    /**
     * Filled in onCreate from the REQUEST_DATA extra or as a new SSModel.
     */
    SSModel model;
    private CaptchaController captchaController;
    private CaptchaImageView captchaImage;
    private EditText captchaInput;

    /**
     * Hides all three panels, then, if the logging flag shows a captcha already started, reshows
     * the matching panel and hides the start button so a returning user skips the intro; for any
     * other storage type nothing changes.
     */
    private void updateCaptchaViews() {
        CaptchaType storage = ShieldSdk.getInstance().getStorage();

        if (storage instanceof ImageCaptchaType) {
            findViewById(R.id.introPanel).setVisibility(View.GONE);
            findViewById(R.id.checkboxPanel).setVisibility(View.GONE);
            findViewById(R.id.imagePanel).setVisibility(View.GONE);

            if (ShieldSdk.getInstance().getLoggingEnabled()) {
                findViewById(R.id.imagePanel).setVisibility(View.VISIBLE);
                findViewById(R.id.startButton).setVisibility(View.GONE);
            }
        } else if (storage instanceof CheckboxCaptchaType) {
            findViewById(R.id.introPanel).setVisibility(View.GONE);
            findViewById(R.id.checkboxPanel).setVisibility(View.GONE);
            findViewById(R.id.imagePanel).setVisibility(View.GONE);

            if (ShieldSdk.getInstance().getLoggingEnabled()) {
                findViewById(R.id.checkboxPanel).setVisibility(View.VISIBLE);
                findViewById(R.id.startButton).setVisibility(View.GONE);
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        View currentFocused = getCurrentFocus();
        // Falls back to a new View when nothing has focus, so the call below has a view to take
        // the token from.
        if (currentFocused == null) currentFocused = new View(this);
        inputManager.hideSoftInputFromWindow(currentFocused.getRootView().getWindowToken(), 0);
    }

    private void showTransactionText() {
        // Sets call type 4 before building the details string.
        model.callType = 4;

        String details = model.getTransactionDetails();

        // Only the exact value "yes" shows details; anything else removes the details view.
        String showDetails = ShieldSdk.getInstance().getApplication().getString(R.string.showCaptchaDetails);

        if (Objects.equals(showDetails, "yes")) {
            ((TextView) findViewById(R.id.captchaDetailsText)).setText(details);
        } else {
            findViewById(R.id.captchaDetailsText).setVisibility(View.GONE);
        }
    }

    public void openHelp() {
        ActivityHelper.launchHelp(this);
    }

    private void showKeyboard(View target) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        if (target == null) target = new View(this);
        inputManager.showSoftInput(target, 0);
    }

    /**
     * Maps a message to on-screen text by captcha kind. Image: "Captcha Solved" shows the solved
     * text in the solved colour, "mismatch" shows the mismatch text, and any other message such as
     * "Captcha failed. Try again." shows the default image message. Checkbox: the same, without
     * the mismatch case. Other kinds hide the status panel and show the raw text in a snackbar.
     */
    private void showStatusMessage(String text) {
        CaptchaType storage = ShieldSdk.getInstance().getStorage();

        if (storage instanceof ImageCaptchaType) {
            String showText = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.imageCaptchaMessage);

            if (Objects.equals(text, "Captcha Solved")) {
                showText = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.captchaSolved);
                int captchColor = ShieldSdk.getInstance().getApplication().getResources().getColor(R.color.captchaSolved);
                TextView textView = findViewById(R.id.imageStatusText);
                textView.setText(showText);
                textView.setTextColor(captchColor);
            }
            // text must be non-null here; onCaptchaError and onCaptchaVerified replace null before
            // calling.
            if (text.equals("mismatch")) {
                showText = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.captchaMismatch);
            }
            ((TextView) findViewById(R.id.imageStatusText)).setText(showText);

        } else if (storage instanceof CheckboxCaptchaType) {
            String showText = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.checkboxCaptchaMessage);

            if (Objects.equals(text, "Captcha Solved")) {
                showText = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.captchaSolved);
                int captchColor = ShieldSdk.getInstance().getApplication().getResources().getColor(R.color.captchaSolved);
                TextView textView = findViewById(R.id.checkboxStatusText);
                textView.setTextColor(captchColor);
            }

            ((TextView) findViewById(R.id.checkboxStatusText)).setText(showText);

        } else {
            findViewById(R.id.statusPanel).setVisibility(View.GONE);
            // The snackbar background takes the colour that the theme attribute snackbarBackground
            // resolves to.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), text, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.snackbarBackground, typedValue, true);
            snackbarView.setBackgroundColor(typedValue.data);
            snackbar.show();
        }
    }

    @Override
    public void onCaptchaFailed() {
        // Re-enables the SDK and resets the controller so the user can try again.
        ShieldSdk.getInstance().setEnabled(true);
        captchaController.reset();
        showStatusMessage("Captcha failed. Try again.");
    }

    @Override
    public void onCaptchaError(String message) {
        ShieldSdk.getInstance().setEnabled(true);
        // Replaces null so that showStatusMessage never receives null.
        if (message == null) message = "Captcha failed. Try again.";
        showStatusMessage(message);
        // Loads a new captcha into the image and input, then resets the controller.
        captchaController.loadCaptcha(captchaImage, captchaInput);
        captchaController.reset();
    }

    @Override
    public void onCaptchaSolved() {

        // Clearing the logging flag ends the in-progress state that updateCaptchaViews and onStart
        // check.
        ShieldSdk.getInstance().setEnabled(false);
        ShieldSdk.getInstance().setLoggingEnabled(false);
        // Alpha 255 restores the full background opacity that the start button dimmed to 125.
        findViewById(R.id.captchaBackground).getBackground().setAlpha(255);

        DiagnosticUtils.Tracker.getInstance().flush();

        showStatusMessage("Captcha Solved");
        captchaController.setSolved(true);
        // Stores an empty captcha response on the model before the activity finishes.
        model.setCaptchaResponse("");
        finish();
    }

    @Override
    public void onCaptchaVerified(String message) {
        // Same steps as onCaptchaSolved, but the status uses the message passed in, falling back
        // to "Captcha Solved".
        ShieldSdk.getInstance().setEnabled(false);
        ShieldSdk.getInstance().setLoggingEnabled(false);
        DiagnosticUtils.Tracker.getInstance().flush();
        findViewById(R.id.captchaBackground).getBackground().setAlpha(255);
        showStatusMessage(message == null ? "Captcha Solved" : message);
        captchaController.setSolved(true);

        model.setCaptchaResponse("");
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back does not close the screen; the user must solve the captcha.
        showStatusMessage("Solve Captcha to continue using app...");
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        // The model is read before super.onCreate and without a catch, so an exception while
        // reading the extra propagates.
        if (getIntent().hasExtra("REQUEST_DATA")) {
            model = getIntent().getParcelableExtra("REQUEST_DATA");
        } else {
            model = new SSModel();
        }
        super.onCreate(savedInstanceState);

        // The kind is read once; the click listeners use this value, while updateCaptchaViews and
        // showStatusMessage read storage again.
        CaptchaType captchaType = ShieldSdk.getInstance().getStorage();
        setContentView(LayoutIds.layoutId);
        setTitle("Captcha");

        // The activity serves as the controller's callback target; the launching intent is passed
        // along too.
        captchaController = new CaptchaController(this, this.getIntent());

        if (getActionBar() != null) getActionBar().hide();

        captchaController.bind(ShieldSdk.getInstance().getStorage());

        captchaInput = findViewById(R.id.captchaInput);
        captchaImage = findViewById(R.id.captchaImage);

        findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Image kind: shows the panel, loads a captcha, sets the in-progress flag and dims
                // the background to 125 of 255. Checkbox kind does the same but loads nothing.
                if (captchaType instanceof ImageCaptchaType) {
                    findViewById(R.id.imagePanel).setVisibility(View.VISIBLE);
                    findViewById(R.id.imagePanel).bringToFront();

                    captchaController.loadCaptcha(captchaImage, captchaInput);
                    ShieldSdk.getInstance().setLoggingEnabled(true);
                    findViewById(R.id.captchaBackground).getBackground().setAlpha(125);
                } else if (captchaType instanceof CheckboxCaptchaType) {
                    findViewById(R.id.checkboxPanel).setVisibility(View.VISIBLE);

                    ShieldSdk.getInstance().setLoggingEnabled(true);
                    findViewById(R.id.captchaBackground).getBackground().setAlpha(125);
                }
                // Runs for every kind, so the start button is hidden even when storage holds
                // neither type.
                findViewById(R.id.startButton).setVisibility(View.GONE);
            }
        });

        findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Tapping anywhere outside the controls dismisses the keyboard.
                hideKeyboard();
            }
        });

        // Only takes focus; onResume is where the keyboard is shown.
        captchaInput.requestFocus();
        findViewById(R.id.helpButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                openHelp();
            }
        });

        // Restores the panel state from the logging flag after the views are bound.
        updateCaptchaViews();

        showTransactionText();

        findViewById(R.id.refreshButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (captchaType instanceof ImageCaptchaType) {
                    // Refresh acts on the image kind only and clears the SDK user agent to an
                    // empty string first.
                    ShieldSdk.getInstance().setUserAgent("");
                    captchaController.refreshCaptcha(captchaImage, captchaInput);
                }
            }
        });

        findViewById(R.id.reloadButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Reload runs for any kind and, like refresh, clears the user agent before
                // loading.
                ShieldSdk.getInstance().setUserAgent("");
                captchaController.loadCaptcha(captchaImage, captchaInput);
            }
        });

        findViewById(R.id.checkboxContainer).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (captchaType instanceof CheckboxCaptchaType) {
                    // The checkbox is toggled through the controller and only for the checkbox
                    // kind.
                    captchaController.toggleCheckbox((CheckBox) findViewById(R.id.captchaCheckbox));
                }
            }
        });
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Drops the controller reference once the activity is destroyed.
        captchaController = null;
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        showKeyboard(captchaInput);
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        // Marks the captcha unsolved on each start, except when opened from analytics or while a
        // captcha is in progress.
        if (!getIntent().getBooleanExtra("IS_FROM_ANALYTICS", false) && !ShieldSdk.getInstance().getLoggingEnabled()) {
            captchaController.setSolved(false);
        }
    }
}
