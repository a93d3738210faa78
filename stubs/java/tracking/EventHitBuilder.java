// Stand-in for Google Analytics v4's HitBuilders.EventBuilder: an event hit as its parameters.
package tracking;

import java.util.HashMap;
import java.util.Map;

public class EventHitBuilder {

    private final Map<String, String> mHit = new HashMap<>();

    public EventHitBuilder() {
        mHit.put("t", "event");
    }

    public EventHitBuilder setCategory(String category) {
        mHit.put("ec", category);
        return this;
    }

    public EventHitBuilder setAction(String action) {
        mHit.put("ea", action);
        return this;
    }

    public EventHitBuilder setLabel(String label) {
        mHit.put("el", label);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(mHit);
    }
}
