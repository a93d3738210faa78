package app.shield;

/**
 * Abstract Runnable base that declares no members; subclasses supply run().
 */
abstract class BackgroundTask implements Runnable {
}
