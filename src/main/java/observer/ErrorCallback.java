package observer;

import io.reactivex.observers.DisposableCompletableObserver;

/**
 * Observer of a use case that completes without a value.
 */
public abstract class ErrorCallback extends DisposableCompletableObserver {
}
