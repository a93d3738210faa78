// Stand-in for the Samsung Pass SDK's fingerprint reader, which is not served here. This host has
// no Samsung fingerprint sensor: no finger is registered and identification ends with status 4
// (time-out) at once.
package spass;

import android.content.Context;

public class SpassFingerprint {
    public interface SpassFinishedListener {
        void onFinished(int status);

        void onCompleted();
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(SpassFinishedListener listener) {
        listener.onFinished(4);
        listener.onCompleted();
    }

    public void cancelIdentify() {
    }
}
