/*
 * Adds destroy to Runnable, so each task here can be both run and destroyed.
 */
package app.contract;

public interface ManagedTask extends Runnable {
    void destroy();
}
