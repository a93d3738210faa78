/*
 * Receives a loaded brand configuration and a separate completion signal.
 */
package app.ui;

public interface LoadListener {
    void onResult(BrandConfig brand);
    void onDone();
}
