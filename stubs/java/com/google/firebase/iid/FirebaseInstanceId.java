// Stand-in for Firebase Instance ID (not served here): no instance id or push token is ever
// registered, so deleting it (on logout) has nothing to drop.
package com.google.firebase.iid;

import java.io.IOException;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public void deleteInstanceId() throws IOException {
    }
}
