/*
 * Shows an image that can be pinched, double-tapped and dragged, all by editing one Matrix. Each
 * gesture changes imageMatrix and currentScale together. clampToBounds then keeps the image edges
 * at or beyond the view, or centres an axis that is smaller than the view. setImageMatrix applies
 * the result and notifies the listener. A size change calls fitToWidth, which discards any zoom
 * and makes the width-fitting scale the zoom floor; the ceiling is 4.
 */
package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomableImageView extends AppCompatImageView {

    public interface OnMatrixChangedListener {
        void onMatrixChanged(Matrix matrix);
    }

    private OnMatrixChangedListener matrixListener;

    private final Matrix imageMatrix = new Matrix();
    /**
     * Scratch buffer for reading the translation out of imageMatrix.
     */
    private final float[] matrixValues = new float[9];

    /**
     * Must match the matrix's scale, because the bounds maths multiplies the intrinsic size by
     * this value instead of reading the matrix.
     */
    private float currentScale = 1f;
    /**
     * Zoom floor: 0.5 until fitToWidth replaces it with the width-fitting scale.
     */
    private float minScale = 0.5f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    private final PointF lastTouch = new PointF();
    private boolean dragging = false;

    public ZoomableImageView(Context context, AttributeSet att) {
        super(context, att);
        initGestures(context);
    }

    public ZoomableImageView(Context context, AttributeSet att, int defStyleAttr) {
        super(context, att, defStyleAttr);
        initGestures(context);
    }

    /**
     * Moves the image so its scaled width is centred; Y is left as it is. For example, a 540 px
     * image at scale 1 in a 1080 px view ends at x = 270.
     */
    private void centerHorizontally() {
        if (getDrawable() == null) return;

        imageMatrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];

        float scaledWidth = getDrawable().getIntrinsicWidth() * currentScale;

        float viewWidth = getWidth();
        float newTransX = (viewWidth - scaledWidth) / 2f;

        imageMatrix.postTranslate(newTransX - transX, 0);
    }

    /**
     * Works per axis. If the scaled image is larger than the view, the translation is kept between
     * view size minus scaled size and 0; otherwise the image is centred. With a 1000 px view and
     * 1500 px scaled width, x = 200 becomes 0 and x = −700 becomes −500.
     */
    private void clampToBounds() {
        imageMatrix.getValues(matrixValues);

        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        if (getDrawable() == null) return;

        float scaledWidth = getDrawable().getIntrinsicWidth() * currentScale;
        float scaledHeight = getDrawable().getIntrinsicHeight() * currentScale;

        float viewWidth  = getWidth();
        float viewHeight = getHeight();

        float newTransX;
        float newTransY;

        // Si la imagen es más ancha que la vista, se puede mover
        // Si no cabe, se centra.
        if (scaledWidth > viewWidth) {
            if (transX > 0) newTransX = 0;
            else if (transX + scaledWidth < viewWidth) newTransX = viewWidth - scaledWidth;
            else newTransX = transX;
        } else {
            newTransX = (viewWidth - scaledWidth) / 2f;
        }

        if (scaledHeight > viewHeight) {
            if (transY > 0) newTransY = 0;
            else if (transY + scaledHeight < viewHeight) newTransY = viewHeight - scaledHeight;
            else newTransY = transY;
        } else {
            newTransY = (viewHeight - scaledHeight) / 2f;
        }

        imageMatrix.postTranslate(newTransX - transX, newTransY - transY);
    }

    private void initGestures(Context context) {
        setScaleType(ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2 the scale doubles, up to 4; otherwise it resets to minScale. So 1 goes
                // to 2 and then to minScale, and 1.9 goes to 3.8 and then to minScale.
                float targetScale = (currentScale < 2f) ? Math.min(currentScale * 2f, 4f) : minScale;

                float scale = targetScale / currentScale;

                // Scales around the tap point, so that spot stays under the finger.
                imageMatrix.postScale(scale, scale, e.getX(), e.getY());
                currentScale = targetScale;

                if (currentScale == minScale) {
                    centerHorizontally();
                }

                clampToBounds();

                setImageMatrix(imageMatrix);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Returns false because dragging is handled in onTouchEvent instead.
                return false;
            }
        });
    }


    public float getScale(){
        return currentScale;
    }

    /**
     * Returns early before layout or without an image, since the scale needs both widths. For
     * example, a 1080 px view and a 540 px image give scale 2 and dx 0.
     */
    public void fitToWidth() {
        if (getDrawable() == null || getWidth() == 0) return;

        float imageWidth  = getDrawable().getIntrinsicWidth();
        float viewWidth   = getWidth();

        imageMatrix.reset();

        float scale = viewWidth / imageWidth;

        currentScale = scale;
        minScale = scale;

        imageMatrix.postScale(scale, scale);

        float dx = (viewWidth - (imageWidth * currentScale)) / 2f;
        imageMatrix.postTranslate(dx, 0);

        clampToBounds();
        setImageMatrix(imageMatrix);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize refits the image and discards the current zoom.
        fitToWidth();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Both detectors see every event first, and returning true below keeps the whole gesture
        // coming to this view.
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);

        PointF touch = new PointF(ev.getX(), ev.getY());

        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                lastTouch.set(touch);
                ViewParent parent = getParent();
                // Stops a scrolling parent from taking over the gesture once it starts here.
                parent.requestDisallowInterceptTouchEvent(true);
                dragging = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Drags only while no pinch is running, moving by the change since the last point.
                if (dragging && !scaleDetector.isInProgress()) {
                    float dx = touch.x - lastTouch.x;
                    float dy = touch.y - lastTouch.y;

                    imageMatrix.postTranslate(dx, dy);
                    clampToBounds();

                    setImageMatrix(imageMatrix);

                    lastTouch.set(touch.x, touch.y);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Index 0 of the next event is the first pointer still down.
                int remaining = ev.getActionIndex() == 0 ? 1 : 0;
                // Without this, the next move would be measured from the lifted finger and the
                // image would jump.
                lastTouch.set(ev.getX(remaining), ev.getY(remaining));
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }

        return true;
    }

    /**
     * Every gesture and fitToWidth apply their matrix here, so the listener sees each change.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (matrixListener != null) {
            matrixListener.onMatrixChanged(matrix);
        }
    }

    public void setOnMatrixChangedListener(OnMatrixChangedListener listener) {
        this.matrixListener = listener;
    }


    /**
     * Keeps currentScale within minScale and 4. At 3.5, a factor of 1.2 would give 4.2, so the
     * factor becomes 4 / 3.5 and the scale lands on 4.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float newScale = currentScale * scaleFactor;

            if (newScale > 4f) {
                scaleFactor = 4f / currentScale;
            }

            if (newScale < minScale) {
                scaleFactor = minScale / currentScale;
            }

            currentScale *= scaleFactor;

            imageMatrix.postScale(
                    scaleFactor,
                    scaleFactor,
                    detector.getFocusX(),
                    detector.getFocusY()
            );

            // No clamping happens while pinching, so the image may leave its bounds until
            // onScaleEnd snaps it back.
            setImageMatrix(imageMatrix);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);

            clampToBounds();
            setImageMatrix(imageMatrix);
        }
    }
}
