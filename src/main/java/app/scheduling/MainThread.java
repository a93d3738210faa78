package app.scheduling;

/**
 * Runs callbacks of the Runnable tasks on the main thread.
 */
public interface MainThread {
    void post(Runnable runnable);
}
