// Stand-in for Play Integrity (not served here): this host has no Play Store, so every token
// request fails with PLAY_STORE_NOT_FOUND, as the real client does on such a device.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;

public class IntegrityManager {
    public static final int PLAY_STORE_NOT_FOUND = -2;

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Task.forException(new IntegrityServiceException(PLAY_STORE_NOT_FOUND));
    }
}
