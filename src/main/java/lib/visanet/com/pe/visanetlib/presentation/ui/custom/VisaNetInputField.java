package lib.visanet.com.pe.visanetlib.presentation.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.quadevio.miclaro.R;

import lib.visanet.com.pe.visanetlib.util.VisaNetUIHelper;

/** A text field of the payment form that can be marked in error and enabled or disabled. */
public class VisaNetInputField extends AppCompatAutoCompleteTextView {
    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    private boolean enabled = true;
    private final int normalColor;
    private final ColorStateList normalHintColors;
    private final ColorStateList normalLineColors;

    public VisaNetInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
        normalHintColors = getHintTextColors();
        normalLineColors = AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
    }

    /** Marks the field in error (red text, hint and line, so that an empty field shows it too) or clears the mark. */
    public void showError(boolean error) {
        setTextColor(error ? ERROR_COLOR : normalColor);
        setHintTextColor(error ? ColorStateList.valueOf(ERROR_COLOR) : normalHintColors);
        setSupportBackgroundTintList(error ? ColorStateList.valueOf(ERROR_COLOR) : normalLineColors);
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
