package lib.visanet.com.pe.visanetlib.presentation.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;

/** A text field of the payment form that can be marked in error and enabled or disabled. */
public class VisaNetInputField extends AppCompatAutoCompleteTextView {
    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    private boolean enabled = true;
    private final int normalColor;

    public VisaNetInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
    }

    /** Marks the field in error (red text) or clears the mark. */
    public void showError(boolean error) {
        setTextColor(error ? ERROR_COLOR : normalColor);
    }

    /** Marks the field in error and vibrates for the given time. */
    public void showError(boolean error, Vibrator vibrator, long milliseconds) {
        showError(error);
        if (error) VisaNetUIHelper.errorVibrate(vibrator, milliseconds);
    }

    public void enable(boolean enable) {
        enabled = enable;
        setEnabled(enable);
    }

    public boolean isEnable() {
        return enabled;
    }
}
