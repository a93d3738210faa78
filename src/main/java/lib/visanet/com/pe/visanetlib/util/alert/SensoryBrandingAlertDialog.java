/*
 * Shows a full-screen dialog that inflates the given layout, sets up the SensoryBrandingView
 * inside it and starts its animation. The view gets a language code, haptic and sound feedback,
 * and a checkmark with an approve label. After setup, onCreate posts a delayed task on a Handler.
 * If the dialog is still showing when that task fires, the task runs the close callback and then
 * dismisses the dialog. The shorter constructor and the factory use a 2.3-second delay and pick
 * the language from the device locale.
 */
package lib.visanet.com.pe.visanetlib.util.alert;

import com.quadevio.miclaro.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvinex.SensoryBrandingView;


import java.util.Locale;

import app.ui.res.CheckIndicator;
import checkmark.CheckmarkLabel;

public class SensoryBrandingAlertDialog extends Dialog {

    private static final float DEFAULT_AUTO_CLOSE_SECONDS = 2.3f;

    private final int layoutResId;
    private final float autoCloseSeconds;
    private final Language language;

    public enum Language {
        ES("es"),
        EN("en");

        private final String code;

        Language(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        /**
         * A null locale gives ES, and only a language of "en" in any case gives EN, so a French
         * locale also falls back to ES.
         */
        public static Language fromLocale(Locale locale) {
            if (locale == null) return ES;
            return "en".equalsIgnoreCase(locale.getLanguage()) ? EN : ES;
        }
    }

    private final Runnable onCloseCallback;

    public SensoryBrandingAlertDialog(Context context,
                                      int layoutResId,
                                      float autoCloseSeconds,
                                      Language language,
                                      Runnable onCloseCallback) {
        super(context);
        this.layoutResId = layoutResId;
        this.autoCloseSeconds = autoCloseSeconds;
        // A null language becomes ES, so onCreate can call language.getCode() without a null
        // check.
        this.language = language != null ? language : Language.ES;
        this.onCloseCallback = onCloseCallback;

        // This must come before content is set, which is why it runs in the constructor ahead of
        // the setContentView call in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
    }

    public SensoryBrandingAlertDialog(Context context,
                                      int layoutResId,
                                      Runnable onCloseCallback) {
        this(context,
                layoutResId,
                DEFAULT_AUTO_CLOSE_SECONDS,
                Language.fromLocale(Locale.getDefault()), // auto-select
                onCloseCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        setContentView(contentView);

        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawableResource(R.color.dialogBackground);
        }

        // The inflated layout must contain a view with this id; otherwise this returns null and
        // the next call throws a NullPointerException.
        SensoryBrandingView view = contentView.findViewById(R.id.sensoryBrandingView);

        view.setLanguageCode(language.getCode());

        // Explicit feedback toggles
        view.setHapticEnabled(true);
        view.setSoundEnabled(true);

        view.setCheckmarkMode(CheckIndicator.CHECKMARK_WITH_TEXT);
        view.setCheckmarkText(CheckmarkLabel.APPROVE);
        view.animate(e -> {
            // Logs "OK" when the value passed back is null, and its message otherwise.
            Log.d("SensoryBrandingView", e == null ? "OK" : e.getMessage());
            return null;
        });

        autoCloseAfterDelay(autoCloseSeconds);
    }

    private void autoCloseAfterDelay(float seconds) {
        // The isShowing check skips the callback when the dialog was already dismissed, for
        // instance by a cancel, since it is cancelable. The callback runs before the dialog is
        // dismissed, and the cast to long drops any fraction of a millisecond.
        new Handler().postDelayed(() -> {
            if (isShowing()) {
                if (onCloseCallback != null) onCloseCallback.run();
                dismiss();
            }
        }, (long) (seconds * 1000));
    }

    // Factory
    public static SensoryBrandingAlertDialog createDefault(Context context,
                                                           int layoutResId,
                                                           Runnable onCloseCallback) {
        // Same as the three-argument constructor.
        return new SensoryBrandingAlertDialog(context, layoutResId, onCloseCallback);
    }
}
