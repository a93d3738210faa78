package app.scheduling;

import java.util.concurrent.Executor;

/**
 * Background executor that the use cases run their repository calls on.
 */
public interface Executor2 extends Executor {
}
