// Stand-in for Google Analytics v4's HitBuilders, which is not served here: its EventBuilder, an event hit as its parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {

    private HitBuilders() {
    }

    public static class EventBuilder {

        private final Map<String, String> mHit = new HashMap<>();

        public EventBuilder() {
            mHit.put("t", "event");
        }

        public EventBuilder setCategory(String category) {
            mHit.put("ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            mHit.put("ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            mHit.put("el", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(mHit);
        }
    }
}
