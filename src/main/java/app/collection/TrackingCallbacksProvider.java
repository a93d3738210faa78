/*
 * Lazily creates one shared DefaultStatsSource on the first synchronized getInstance call, logs
 * it, and returns the stored instance later.
 */
package app.collection;

class TrackingCallbacksProvider {
    static TrackingCallbacks instance;

    private TrackingCallbacksProvider() {
    }

    static synchronized TrackingCallbacks getInstance() {
        if (instance == null) {
            instance = new DefaultStatsSource();
            AppLog.info(AppLog.decode(""), AppLog.decode("") + instance);
        }
        return instance;
    }
}
