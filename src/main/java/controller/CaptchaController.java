package controller;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import attestation.ShieldManager;

import callback.CaptchaCallback;

import captcha.CaptchaType;

import com.valdafen.ss2_android_sdk.captcha.CaptchaImageView;
import com.valdafen.ss2_android_sdk.service.SSModel;

import java.security.SecureRandom;

/**
 * Runs the captcha of the captcha screen: a random code to type back for the image captcha, a
 * tick for the checkbox captcha. The outcome goes to the screen (a CaptchaCallback); the state
 * (4 shown, 5 solved) is reported with the blocked request's model.
 */
public class CaptchaController {
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final CaptchaCallback callback;
    private final SSModel model;
    private final SecureRandom random = new SecureRandom();
    private CaptchaType type;
    private String code = "";
    private EditText input;
    private boolean solved;

    public CaptchaController(Activity activity, Intent intent) {
        callback = (CaptchaCallback) activity;
        SSModel fromIntent = intent.getParcelableExtra("REQUEST_DATA");
        model = fromIntent != null ? fromIntent : new SSModel();
    }

    public void bind(CaptchaType type) {
        this.type = type;
    }

    public void loadCaptcha(CaptchaImageView image, EditText input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        code = sb.toString();
        image.setCode(code);
        if (this.input != input) {
            this.input = input;
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    check(s.toString());
                }
            });
        }
        reset();
    }

    private void check(String answer) {
        if (solved || answer.length() < code.length() || code.isEmpty()) return;
        if (answer.equalsIgnoreCase(code)) {
            callback.onCaptchaSolved();
        } else {
            callback.onCaptchaError("mismatch");
        }
    }

    public void refreshCaptcha(CaptchaImageView image, EditText input) {
        loadCaptcha(image, input);
    }

    public void reset() {
        if (input != null && input.length() > 0) input.setText("");
    }

    public void toggleCheckbox(CheckBox checkBox) {
        checkBox.toggle();
        if (checkBox.isChecked() && !solved) {
            callback.onCaptchaVerified(null);
        }
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
        model.callType = solved ? 5 : 4;
        ShieldManager.getInstance().sendCallType(model.getRequestInfo().toString(), model.callType);
    }
}
