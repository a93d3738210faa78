/*
 * Tracks each gesture from down to up in onTouch with a VelocityTracker that exists only when
 * callback.canDismiss(token) approved the down. A mostly vertical move past the touch slop starts
 * swiping, which drags and fades the view. On up, enough distance or a fast enough fling animates
 * the view off; otherwise it springs back. The click, swipe and tap paths all finish in
 * collapseView, which shrinks the width to 1 px, calls onDismiss and then restores the view.
 */
package com.quadevio.miclaro.view.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Dismisses a view when it is swiped vertically, clicked or tapped briefly.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener, View.OnClickListener {
    /**
     * Non-null only from an approved down until the next up or cancel. Move and up return early
     * without it, so a refused gesture neither drags nor swipe-dismisses.
     */
    private VelocityTracker velocityTracker;

    private float translationXOffset;
    private float lastDeltaY;

    /**
     * Plus or minus touchSlop, matching the move direction, and subtracted from the translation so
     * the view starts where the slop was crossed instead of jumping; for example, slop 8 and
     * deltaY -20 give a translation of -12.
     */
    private int swipeOffset;
    /**
     * Screen coordinates of the down. Using raw values keeps the deltas independent of the view's
     * own translation, which shifts view-relative coordinates.
     */
    private float downRawX;
    private float downRawY;

    /**
     * Once a qualifying move sets it, it stays true until up or cancel, so later moves keep
     * dragging even if they drift sideways. Up only dismisses or springs back while it is true.
     */
    private boolean swiping;
    private double rawYAtStart;

    /**
     * An up that arrives less than this many milliseconds after its down counts as a tap.
     */
    private static int tapTimeLimit = 200;
    /**
     * With true, only upward (negative) deltas drag and swipe-dismiss; with false, only downward
     * ones do.
     */
    private boolean dismissDownward = true;

    /**
     * Both start at 1 and are re-read from the view on each touch while under 2, so a size read
     * before layout is retried; once captured, they are not refreshed.
     */
    private int viewWidth = 1;
    private int viewHeight = 1;
    private boolean rawYRecorded = false;
    private int lastAction = -1;

    public interface DismissCallback {
        boolean canDismiss(Object token);
        void onDismiss(View view, Object token);
    }
    private DismissCallback callback;

    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;
    /**
     * Sixteen times the system minimum, so only a brisk fling counts; for example, a scaled
     * minimum of 50 px/s becomes 800.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * The system short animation time, used for the click, swipe, spring-back and collapse
     * animations; the tap dismissal uses 1000 ms instead.
     */
    private long animDuration;

    // Fixed properties
    private View targetView;
    private Object token;

    /**
     * Reads the ViewConfiguration values once from the view's context. The callback must not be
     * null, because down handling and collapse call it without a check.
     */
    public SwipeDismissTouchListener(boolean dismissDownward, View view, Object token, DismissCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        targetView = view;
        this.token = token;
        this.callback = callback;
        this.dismissDownward = dismissDownward;
    }

    /**
     * Animates the layout width from the current width down to 1 px over animDuration, writing
     * each frame's value into the view's layout params.
     */
    private void collapseView() {
        final ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        final int originalHeight = targetView.getHeight();
        final int originalWidth = targetView.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(originalWidth, 1).setDuration(animDuration);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onDismiss runs before the reset, while the view is still faded, shifted and 1 px
                // wide. Alpha, translation and the original width are put back afterwards so the
                // view can be shown again.
                callback.onDismiss(targetView, token);
                targetView.setAlpha(1f);
                targetView.setTranslationY(0);
                lp.width = originalWidth;
                targetView.setLayoutParams(lp);
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.width = (Integer) valueAnimator.getAnimatedValue();
                targetView.setLayoutParams(lp);
            }
        });

        animator.start();
    }

    @Override
    public void onClick(View view) {
        // A click dismisses without asking canDismiss: the view slides by viewHeight (down when
        // dismissDownward is true) while fading, then collapses.
        targetView.animate()
                .translationY(dismissDownward ? viewHeight : -viewHeight)
                .alpha(0)
                .setDuration(animDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        collapseView();
                    }
                });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        lastAction = motionEvent.getAction();
        if (!rawYRecorded) {
            rawYAtStart = motionEvent.getRawY();
            rawYRecorded = true;
        }
        motionEvent.offsetLocation(translationXOffset, 0);

        if (viewWidth < 2) {
            viewWidth = targetView.getWidth();
        }

        if (viewHeight < 2) {
            viewHeight = targetView.getHeight();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();

                // Only an approved down gets a tracker; otherwise the move and up cases below do
                // nothing for this gesture.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaYEnd = motionEvent.getRawY() - downRawY;
                velocityTracker.addMovement(motionEvent);
                // Units of 1000 give pixels per second, the same unit as the fling velocity
                // limits.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityYEnd = velocityTracker.getYVelocity();
                float absVelocityYEnd = Math.abs(velocityYEnd);
                float absVelocityX = Math.abs(velocityTracker.getXVelocity());
                boolean dismiss = false;
                boolean dismissDown = false;

                if (dismissDownward) {
                    if (deltaYEnd < 0) {
                        // Distance route: more than half the height, using integer halving, while
                        // swiping; for example, viewHeight 300 needs deltaYEnd below -150.
                        // dismissDown is always false here, so the view leaves upward.
                        if (Math.abs(deltaYEnd) > viewHeight / 2 && swiping) {
                            dismiss = true;
                            dismissDown = deltaYEnd > 0;
                        } else if (minFlingVelocity <= absVelocityYEnd && absVelocityYEnd <= maxFlingVelocity
                                && absVelocityX < absVelocityYEnd && absVelocityX < absVelocityYEnd && swiping) {
                            // Fling route: speed within the fling limits and more vertical than
                            // horizontal, while swiping. It dismisses only when the velocity
                            // points the same way as the distance, so a drag upward that is then
                            // flung back down stays.
                            dismiss = (velocityYEnd < 0) == (deltaYEnd < 0);
                            dismissDown = velocityTracker.getYVelocity() > 0;
                        }
                    }
                } else {
                    if (deltaYEnd > 0) {
                        // Mirror of the branch above for downward distances; for example,
                        // viewHeight 300 needs deltaYEnd above 150, and the view leaves downward.
                        if (Math.abs(deltaYEnd) > viewHeight / 2 && swiping) {
                            dismiss = true;
                            dismissDown = deltaYEnd > 0;
                        } else if (minFlingVelocity <= absVelocityYEnd && absVelocityYEnd <= maxFlingVelocity
                                && absVelocityX < absVelocityYEnd && absVelocityX < absVelocityYEnd && swiping) {
                            dismiss = (velocityYEnd < 0) == (deltaYEnd < 0);
                            dismissDown = velocityTracker.getYVelocity() > 0;
                        }
                    }
                }
                if (dismiss) {
                    targetView.animate()
                            .translationY(dismissDown ? viewHeight : -viewHeight)
                            .alpha(0)
                            .setDuration(animDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    collapseView();
                                }
                            });
                } else if (swiping) {
                    targetView.animate()
                            .translationY(0)
                            .alpha(1)
                            .setDuration(animDuration)
                            .setListener(null);
                }

                // Clears the gesture state so the next down starts fresh, a dismissing one included.
                velocityTracker.recycle();
                velocityTracker = null;
                lastDeltaY = 0;
                downRawX = 0;
                downRawY = 0;
                swiping = false;
                // Returning true skips the tap check below, so a dismissed swipe is not animated a
                // second time; an up that did not dismiss still reaches that check.
                if (dismiss) {
                    return true;
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
                // Restores the view and clears state only for a tracked gesture; unlike up, this
                // also zeroes translationXOffset.
                if (velocityTracker != null) {
                    targetView.animate()
                            .translationY(0)
                            .alpha(1)
                            .setDuration(animDuration)
                            .setListener(null);

                    velocityTracker.recycle();
                    velocityTracker = null;
                    translationXOffset = 0;
                    downRawX = 0;
                    downRawY = 0;
                    swiping = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downRawX;
                float deltaY = motionEvent.getRawY() - downRawY;

                // Swiping starts once the vertical distance passes touchSlop and the horizontal
                // distance stays under half of it; for example, with slop 8 and deltaY 30, deltaX
                // 10 starts it but deltaX 16 does not.
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaX) < Math.abs(deltaY) / 2) {
                    swiping = true;
                    swipeOffset = (deltaY > 0) ? touchSlop : -touchSlop;

                    // Stops the parent from intercepting the rest of the gesture, then sends the
                    // view a cancel copy of this event so its own press or click handling ends.
                    targetView.getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex()
                            << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    lastDeltaY = deltaY;
                    // Only movement in the accepted direction drags. For example, viewHeight 300
                    // and deltaY -75 give alpha 1 - 150/300 = 0.5, and from -150 on the alpha is
                    // clamped to 0. Returning true consumes the move.
                    if (dismissDownward) {
                        if (deltaY < 0) {
                            targetView.setTranslationY(deltaY - swipeOffset);
                            float alpha = 1.0f - Math.abs(deltaY) * 2.0f / viewHeight;
                            targetView.setAlpha(Math.max(0f, Math.min(1f, alpha)));
                            return true;
                        }
                    } else {
                        if (deltaY > 0) {
                            targetView.setTranslationY(deltaY - swipeOffset);
                            float alpha = 1.0f - Math.abs(deltaY) * 2.0f / viewHeight;
                            targetView.setAlpha(Math.max(0f, Math.min(1f, alpha)));
                            return true;
                        }
                    }

                }
                break;
        }

        // Runs for any up not consumed above, including one whose down canDismiss refused. An up
        // under tapTimeLimit slides the view up when dismissDownward is true and down otherwise,
        // over 1000 ms, then collapses it.
        long timeDifference = motionEvent.getEventTime() - motionEvent.getDownTime();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && timeDifference < tapTimeLimit) {
           targetView.animate()
                    .translationY(dismissDownward ? -viewHeight : viewHeight)
                    .alpha(0)
                    .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        collapseView();
                    }
                });
        }
        // False leaves the event to the view's own touch handling.
        return false;
    }
}
