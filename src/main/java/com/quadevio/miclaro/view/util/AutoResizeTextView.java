package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {

    // Minimum text scale allowed, in pixels. Default is 20.
    private float minTextSize = 20;
    // Maximum text scale allowed, in pixels. If set to 0 (default) there is
    // no maximum text scale allowed.
    private float maxTextSize = 0;
    // Original text size in pixels. This variable is updated each time a
    // user sets a new text size manually.
    private float originalTextSize;
    // Spacing multipliers. Default is 1x.
    private float lineSpacingMultiplier = 1.0f;
    // Spacing adders for the text. Default is 0.
    private float lineSpacingAdd = 0.0f;
    // If true, adds ellipsis ("...") in the last line if the text exceeds
    // the container height. Default is true.
    private boolean addEllipsis = true;
    private boolean needsResize = false;
    // Canvas used by the internal layout to calculate the needed text size.
    private static final Canvas sCanvas = new Canvas();

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        // Get original text size.
        originalTextSize = getTextSize();

    }

    /**
     * Returns the maximum text size allowed.
     *
     * @return maximum text size allowed (in pixels).
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * Sets the maximum text size allowed. This value is reset to the original
     * text size whenever the text changes.
     *
     * @param maxTextSize
     *            maximum text size allowed (in pixels).
     */
    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Returns the minimum text size allowed.
     *
     * @return minimum text size allowed (in pixels).
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Sets the minimum text size allowed.
     *
     * @param minTextSize
     *            minimum text size allowed (in pixels).
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Returns if the autoresize overflow will be ellipsized or not.
     *
     * @return true if the autoresize text is ellipsized, false otherwise.
     */
    public boolean getAddEllipsis() {
        return addEllipsis;
    }

    /**
     * Sets whether ellipsis should be added to the text if the autoresized text
     * overflows.
     *
     * @param addEllipsis
     *            if true, ellipsis are added.
     */
    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    @Override
    public void setLineSpacing(float add, float multiplier) {
        super.setLineSpacing(add, multiplier);
        lineSpacingMultiplier = multiplier;
        lineSpacingAdd = add;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        /* Re-updates the original text size */
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        /* Re-updates the original text size */
        originalTextSize = getTextSize();
    }

    /**
     * Resets the text size to the original one.
     */
    public void resetTextSize() {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        maxTextSize = originalTextSize;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        needsResize = true;
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w == oldw && h == oldh) {
            return;
        }

        needsResize = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        if (changed || needsResize) {
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            autoFit(widthLimit, heightLimit);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    private int measureWidth(final CharSequence text, final TextPaint paint,
                             final int maxWidth, final float textSize) {
        paint.setTextSize(textSize);
        Layout layout = new StaticLayout(text, paint, maxWidth,
                Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd,
                true);
        layout.draw(sCanvas);
        return layout.getWidth();
    }

    private int measureHeight(final CharSequence text, final TextPaint paint,
                              final int maxWidth, final float textSize) {
        paint.setTextSize(textSize);
        Layout layout = new StaticLayout(text, paint, maxWidth,
                Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd,
                true);

        layout.draw(sCanvas);
        return layout.getHeight();
    }

    public void autoFit(int widthLimit, int heightLimit) {
        CharSequence text = getText();

        if (text == null || text.length() == 0 || heightLimit <= 0 || widthLimit <= 0 || originalTextSize == 0) {
            return;
        }
        int targetHeight;


        // Get the paint from the TextView
        TextPaint paint = getPaint();
        // Store current text size
        float textSize = paint.getTextSize();
        // Step by which the text size shrinks on each attempt
        final float minLimitStep = 2.0f;
        float maxTextSizeLimit = originalTextSize;

        if (maxTextSize > 0) {
            maxTextSizeLimit = Math.min(originalTextSize, maxTextSize);
        }
        textSize = maxTextSizeLimit;
        targetHeight = measureHeight(text, paint, widthLimit, textSize);
        int targetWidth = measureWidth(text, paint, widthLimit, textSize);
        while (targetHeight > heightLimit || targetWidth > widthLimit) {
            if (textSize > minTextSize) {
                textSize = Math.max(textSize - minLimitStep, minTextSize);
                targetHeight = measureHeight(text, paint, widthLimit, textSize);
                targetWidth = measureWidth(text, paint, widthLimit, textSize);
            } else {
                break;
            }
        }
        if (addEllipsis && textSize == minTextSize && targetHeight > heightLimit) {
            // Make sure a static layout is created
            StaticLayout layout = new StaticLayout(text, paint, widthLimit, Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
            layout.draw(sCanvas);
            int lastLine = Math.max(0, layout.getLineForVertical(heightLimit) - 1);
            int start = layout.getLineStart(lastLine);
            int end = layout.getLineEnd(lastLine);
            float lineWidth = layout.getLineWidth(lastLine);
            float ellipseWidth = paint.measureText("...");
            while (end > start && widthLimit < (lineWidth + ellipseWidth)) {
                end--;
                lineWidth = paint.measureText(text.subSequence(start, end).toString());
            }
            setText(text.subSequence(0, end) + "...");
        }
        paint.setTextSize(textSize);
        setLineSpacing(lineSpacingAdd, lineSpacingMultiplier);
        needsResize = false;
    }

    public void setOnResizeListener(OnResizeListener listener) {
    }

    public interface OnResizeListener {
    }
}
