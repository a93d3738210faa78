/*
 * Callback that receives one primitive long value per call, without boxing.
 */
package app.callbacks;

public interface LongCallback {
    void accept(long value);
}
