package com.drateria.sdk.task;

import com.drateria.sdk.core.Callback;
import com.drateria.sdk.core.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The result of work run on an executor, handed to callbacks once it is done.
 */
public final class Task<T> {

    public static final Executor BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

    private final List<Runnable> mPending = new ArrayList<>();
    private boolean mDone;
    private T mResult;
    private Exception mError;

    private Task() {
    }

    public static <T> Task<T> call(Callable<T> callable, Executor executor) {
        final Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    private void complete(T result, Exception error) {
        List<Runnable> pending;
        synchronized (this) {
            mResult = result;
            mError = error;
            mDone = true;
            pending = new ArrayList<>(mPending);
            mPending.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }

    /**
     * The callback runs on the executor once the work is done (at once if it already is).
     */
    public void addCallback(final Callback<T> callback, final Executor executor) {
        Runnable notify = () -> executor.execute(() -> {
            if (mError != null) {
                callback.onFailure(mError);
            } else {
                callback.onSuccess(mResult);
            }
        });
        synchronized (this) {
            if (!mDone) {
                mPending.add(notify);
                return;
            }
        }
        notify.run();
    }
}
