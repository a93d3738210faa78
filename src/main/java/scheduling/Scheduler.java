package scheduling;

/**
 * The thread that use cases deliver their results on.
 */
public interface Scheduler {
    io.reactivex.Scheduler mainThreadScheduler();
}
