package util;

import android.app.Activity;
import android.app.AlertDialog;

import app.shield.ShieldSdk;

import captcha.ImageCaptchaType;

import com.quadevio.miclaro.R;

/**
 * Help for the captcha screen: what the configured captcha asks for.
 */
public class ActivityHelper {
    public static void launchHelp(Activity activity) {
        int message = ShieldSdk.getInstance().getStorage() instanceof ImageCaptchaType
                ? R.string.imageCaptchaMessage : R.string.checkboxCaptchaMessage;
        new AlertDialog.Builder(activity)
                .setTitle("Captcha")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
