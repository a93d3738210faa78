package app.theme;

import io.reactivex.android.schedulers.AndroidSchedulers;

import scheduling.Scheduler;

/**
 * Delivers use case results on Android's main thread.
 */
public class SchedulerImpl implements Scheduler {
    @Override
    public io.reactivex.Scheduler mainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
