/*
 * Draws a numeric keypad with a row of dot indicators and collects the tapped digits in a buffer.
 * Every change to the buffer goes through updateViewState, which refreshes the dots and the erase
 * and confirm keys. With a fixed length, the view reports the PIN shortly after the last digit.
 * With PIN_LENGTH_INDEFINITE, the dots grow with the input and the PIN is reported only when
 * confirm is tapped. Callers register an OnPinCodeInsertListener and use invalidatePin or resetPin
 * to clear the entry.
 */
package com.drateria.sdk.authenticator.pin;

import com.quadevio.miclaro.R;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PinCodeView extends ConstraintLayout {

    private int mPinCodeLength = PinAuthenticatorRequestOptions.PIN_LENGTH_INDEFINITE;
    private int mPinCodeMargin;

    /**
     * Digits entered so far, shared by the click handlers, updateViewState and the dispatch; erase
     * removes one digit and resetPin empties it.
     */
    private StringBuilder mPinCode;

    private ViewGroup mKeyboardContainer;
    private LinearLayout mPinCodeContainer;
    private View mEraseKey;
    private View mConfirmKey;

    private OnPinCodeInsertListener mListener;

    public PinCodeView(Context context) {
        super(context);
        init(null);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(null);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(null);
    }

    private void init(AttributeSet attrs) {
        // The layout must provide the keyboard, pin_code_container, key_erase and key_confirm ids,
        // and the keyboard's child order sets what each key does below.
        LayoutInflater.from(this.getContext()).inflate(R.layout.drateria_pin_code_view, this, true);
        mKeyboardContainer = findViewById(R.id.keyboard);
        mPinCodeContainer = findViewById(R.id.pin_code_container);
        mEraseKey = findViewById(R.id.key_erase);
        mConfirmKey = findViewById(R.id.key_confirm);

        mPinCode = new StringBuilder();
        mPinCodeMargin = this.getResources().getDimensionPixelOffset(R.dimen.drateria_passcode_margins);

        OnClickListener onKeyClickListener = v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            int index = mKeyboardContainer.indexOfChild(v);
            if (index <= 8) {
                //0-8 -> 1-9
                onDigitClick(index + 1);
            } else if (index == 10) {
                //10 -> 0
                onDigitClick(0);
            } else if (index == 9) {
                //9 is erase
                onEraseClick();
            } else if (index == 11) {
                // Confirm sends whatever is in the buffer after 150 ms, through the same delayed
                // dispatch used for a completed fixed-length PIN.
                postDelayed(this::dispatchPinCodeInserted, 150);
            }
        };

        for (int i = 0; i < mKeyboardContainer.getChildCount(); i++) {
            mKeyboardContainer.getChildAt(i).setOnClickListener(onKeyClickListener);
        }

        setupPinCodeContainer();

        updateViewState();
    }

    private void dispatchPinCodeInserted() {
        // Runs from the message queue, so it sends the buffer as it stands then; an erase within
        // the 150 ms gap changes what is sent.
        if (mListener != null) {
            mListener.onPinCodeInsert(this, mPinCode.toString());
        }
    }

    private boolean isPinLengthIndefinite() {
        return mPinCodeLength == PinAuthenticatorRequestOptions.PIN_LENGTH_INDEFINITE;
    }

    private void onDigitClick(int digit) {
        // Once a fixed-length buffer is full, further taps are ignored. With PIN_LENGTH_INDEFINITE
        // (-1) the length never matches, so digits keep being appended. For length 4, the first
        // three digits call onDigitInsert, while the fourth schedules the dispatch instead.
        if (mPinCode.length() != mPinCodeLength) {
            mPinCode.append(digit);
            updateViewState();
            if (!isPinLengthIndefinite() && mPinCode.length() == mPinCodeLength) {
                postDelayed(this::dispatchPinCodeInserted, 150);
            } else if (mListener != null) {
                mListener.onDigitInsert();
            }
        }
    }

    private void onEraseClick() {
        int lastIndex = mPinCode.length() - 1;
        if (lastIndex >= 0) {
            mPinCode.deleteCharAt(lastIndex);
            updateViewState();
        }
    }

    private void setupPinCodeContainer() {
        mPinCodeContainer.removeAllViews();
        // For example, a fixed length of 6 builds six dots, while an open length with 3 digits
        // entered builds three.
        int length = (isPinLengthIndefinite()) ? mPinCode.length() : mPinCodeLength;
        for (int i = 0; i < length; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.drateria_pin_code_selector);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.setMarginStart(mPinCodeMargin);
            }
            view.setLayoutParams(params);

            //mark them as activated by default if pin is indefinite
            view.setActivated(isPinLengthIndefinite());

            mPinCodeContainer.addView(view);
        }
    }

    private void updateViewState() {
        int length = mPinCode.length();
        if (isPinLengthIndefinite()) {
            //rebuild the indicators to match the number of entered digits
            setupPinCodeContainer();

            //confirm key is only shown once at least one digit has been entered
            mConfirmKey.setVisibility((length == 0) ? GONE : VISIBLE);
        } else {
            // With a fixed length, only dots below the buffer length are activated; 2 digits of 6
            // activate dots 0 and 1.
            for (int i = 0; i < mPinCodeContainer.getChildCount(); i++) {
                mPinCodeContainer.getChildAt(i).setActivated(i < length);
            }
        }
        mEraseKey.setVisibility((length != 0) ? VISIBLE : GONE);
    }

    /**
     * Signals a rejected PIN with a shake of the keyboard and a 100 ms vibration, then clears the
     * entry through resetPin.
     */
    public void invalidatePin() {
        Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.drateria_anim_shake);
        mKeyboardContainer.startAnimation(shakeAnim);

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);

        resetPin();
    }

    public void resetPin() {
        mPinCode.setLength(0);
        updateViewState();
    }

    public void setPinCodeInsertListener(OnPinCodeInsertListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds the dots for the new length and refreshes the keys; digits already entered stay in
     * the buffer.
     */
    public void setPinLength(int pinLength) {
        mPinCodeLength = pinLength;
        setupPinCodeContainer();
        updateViewState();
    }

    public interface OnPinCodeInsertListener {
        void onDigitInsert();
        void onPinCodeInsert(PinCodeView pinCodeView, String pinCode);
    }
}
