package attestation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import app.shield.ShieldSdk;

import com.valdafen.ss2_android_sdk.activity.BlockActivity;
import com.valdafen.ss2_android_sdk.activity.view.CaptchaSolverActivity;
import com.valdafen.ss2_android_sdk.service.SSModel;

import diagnostics.DiagnosticUtils;

import org.json.JSONObject;

/**
 * Records lifecycle and gesture events into EventBuffer. It attaches the touch listener and starts
 * Tracker only when the count of started activities rises to one.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Built when the tracker is constructed, so ShieldSdk must already hold the application at
     * that point.
     */
    private final GestureDetector gestureDetector = new GestureDetector(ShieldSdk.getInstance().getApplication(),
            new GestureListener());

    private String currentActivityName = "";
    private int startedCount = 0;
    /**
     * Carried over from the last stop, so a configuration-change restart neither detaches nor
     * restarts Tracker; the new window still gets the touch listener.
     */
    private boolean changingConfigurations = false;

    private void attachTouchListener(Activity activity) {
        try {
            ShieldSdk.getInstance().setCurrentActivity(activity);
            if (!changingConfigurations)
                Tracker.getInstance(activity.getApplication()).start();

            Window window = activity.getWindow();
            // The listener goes on the decor root view. Every touch is passed to gestureDetector,
            // and its result is returned.
            View mainView = window.getDecorView().getRootView();
            if (mainView != null) {
                mainView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            }
        } catch (Exception e) {
            DiagnosticUtils.Logger.log("failed to attach shield engine. ex: " + e.getMessage(), 2);
        }
    }

    private void detachTouchListener(Activity activity) {
        try {
            // Clears the current activity only if it still points at this one. A newer activity
            // set in onActivityStarted is left in place.
            if (activity == ShieldSdk.getInstance().getCurrentActivity())
                ShieldSdk.getInstance().setCurrentActivity(null);

            Tracker.getInstance(activity.getApplication()).stop();

            Window window = activity.getWindow();
            View mainView = window.getDecorView().getRootView();
            if (mainView != null) {
                mainView.setOnTouchListener(null);
            }
        } catch (Exception e) {
            DiagnosticUtils.Logger.log("failed to detach shield engine. ex: " + e.getMessage(), 2);
        }
    }

    private void recordEvent(String eventName, JSONObject eventData) {
        SSModel.Event evt = new SSModel.Event(
                System.currentTimeMillis(),
                eventName,
                SSModel.EventType.STANDARD,
                eventData,
                currentActivityName);
        EventBuffer.getInstance().addEvent(evt);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        recordEvent("PAUSE", null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        recordEvent("RES", null);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ShieldSdk.getInstance().setCurrentActivity(activity);
        // Example: A starts (1) and attaches; B starts (2); A stops (1) with no change. Only the
        // stop that reaches 0 detaches.
        startedCount += 1;
        if (startedCount == 1) {
            attachTouchListener(activity);
        }
        recordEvent("START", null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The flag is set before the decrement so the zero check right below already sees it.
        changingConfigurations = activity.isChangingConfigurations();
        startedCount -= 1;
        if (startedCount == 0 && !changingConfigurations) {
            detachTouchListener(activity);
        }
        recordEvent("STOP", null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Events recorded afterwards carry this name until another activity is created.
        currentActivityName = activity.getClass().getSimpleName();
        recordEvent("CRT", null);

        // True only while a block or captcha activity is the one being created; any other creation
        // resets it to false. BlockLauncher skips launching while it is true.
        ShieldSdk.getInstance().setEnabled(
                activity instanceof BlockActivity || activity instanceof CaptchaSolverActivity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        recordEvent("DEST", null);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent fromEvent, MotionEvent toEvent, float velocityX, float velocityY) {
            try {
                // A fling needs more than 120 px of travel and more than 200 px/s velocity on that
                // axis. Horizontal is checked first, so a diagonal fling is recorded only once.
                if (fromEvent.getX() - toEvent.getX() > 120 && Math.abs(velocityX) > 200) {
                    recordEvent("SRL", null);
                    return true;
                } else if (toEvent.getX() - fromEvent.getX() > 120 && Math.abs(velocityX) > 200) {
                    recordEvent("SLR", null);
                    return true;
                } else if (fromEvent.getY() - toEvent.getY() > 120 && Math.abs(velocityY) > 200) {
                    recordEvent("SBT", null);
                    return true;
                } else if (toEvent.getY() - fromEvent.getY() > 120 && Math.abs(velocityY) > 200) {
                    recordEvent("STB", null);
                    return true;
                }
            } catch (Exception e) {
                DiagnosticUtils.Logger.log("Something went wrong while collecting motion activities." + e.getLocalizedMessage(),
                        3);
            }
            // The fling is consumed even when no threshold is met.
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here is what lets GestureDetector deliver the taps and flings that
            // follow.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            recordEvent("LP", null);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            recordEvent("ST", null);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            recordEvent("DT", null);
            return true;
        }
    }
}
