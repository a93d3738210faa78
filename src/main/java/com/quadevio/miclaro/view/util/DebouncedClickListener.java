/*
 * Passes a click to onSafeClick only when more than 500 ms have passed since this listener's last
 * click and the static lock is clear. The lock is shared by every instance and is cleared by a
 * task posted 500 ms later.
 */
package com.quadevio.miclaro.view.util;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static boolean clickLocked;

    private long lastClickTime;

    private void releaseLock() {

        new Handler().postDelayed(() -> clickLocked = false, 500);
    }

    @Override
    public final void onClick(View v) {
        final long CurrentClickTime = SystemClock.uptimeMillis();
        final long elapsedTime = CurrentClickTime - lastClickTime;
        // This is updated even for rejected clicks, so taps under 500 ms apart keep being dropped.
        lastClickTime = CurrentClickTime;
        if (elapsedTime > 500 && !clickLocked) {
            clickLocked = true;
            releaseLock();
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);

}
