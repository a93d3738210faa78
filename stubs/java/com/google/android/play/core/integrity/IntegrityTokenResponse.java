// Stand-in for Play Integrity (not served here).
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {
    private final String token;

    public IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}
