// Stand-in for Google Analytics v4 (GoogleAnalytics), which is not served here: it hands out
// trackers that keep their hits on the device (see FingerprintErrorNotifier).
package tracking;

import android.content.Context;

public final class AuditDataSource {

    private static AuditDataSource sInstance;

    private AuditDataSource() {
    }

    public static synchronized AuditDataSource getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AuditDataSource();
        }
        return sInstance;
    }

    public FingerprintErrorNotifier newTracker(String trackingId) {
        return new FingerprintErrorNotifier(trackingId);
    }
}
