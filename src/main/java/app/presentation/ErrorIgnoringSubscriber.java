package app.presentation;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for the use cases: each value goes to onSuccess; errors and completion are ignored
 * unless a subclass overrides them.
 */
public abstract class ErrorIgnoringSubscriber<T> extends DisposableObserver<T> {

    public void onSuccess(T value) {
    }

    @Override
    public final void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
