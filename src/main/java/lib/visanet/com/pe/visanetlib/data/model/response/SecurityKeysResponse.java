package lib.visanet.com.pe.visanetlib.data.model.response;

import java.util.List;

public class SecurityKeysResponse {
    private String accessToken;
    private List<Key> keys;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public List<Key> getKeys() {
        return keys;
    }

    public void setKeys(List<Key> keys) {
        this.keys = keys;
    }

    public static class Key {
        private String baseKey;
        private String iv;
        private String token;

        public String getBaseKey() {
            return baseKey;
        }

        public String getIv() {
            return iv;
        }

        public String getToken() {
            return token;
        }
    }
}
