package app.executor;

import android.os.Handler;
import android.os.Looper;

import app.scheduling.MainThread;

/**
 * MainThread that posts to a Handler on the main looper.
 */
public class MainThreadExecutor implements MainThread {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
