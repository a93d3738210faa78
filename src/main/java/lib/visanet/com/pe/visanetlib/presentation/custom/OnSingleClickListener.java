package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores the clicks following one within a second, so a pay button pays once. */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClick;

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) return;
        lastClick = now;
        onSingleClick(view);
    }
}
