package attestation;

import com.valdafen.ss2_android_sdk.service.SSModel;

import org.json.JSONArray;

/**
 * Singleton buffer. Pending events are capped, and each drain returns a copy and starts an empty
 * pending list.
 */
public class EventBuffer {

    private static EventBuffer instance;
    private JSONArray pendingEvents = new JSONArray();
    private JSONArray flushedEvents;
    private String screenName = "";

    private EventBuffer() {
    }

    public static EventBuffer getInstance() {
        if (instance == null) {
            instance = new EventBuffer();
        }
        return instance;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void addEvent(SSModel.Event event) {
        // Once 200 events are pending, new ones are dropped, and their screen name is not
        // recorded.
        if (pendingEvents.length() >= 200) return;
        EventBuffer.getInstance().setScreenName(event.getScreenName());
        pendingEvents.put(event.getPayload());
    }

    public JSONArray drainEvents() {
        flush();
        return flushedEvents;
    }

    public String getScreenName() {
        return screenName;
    }

    public void flush() {
        try {
            // If the copy throws, flushedEvents keeps its previous value, while pending is still
            // cleared below.
            flushedEvents = new JSONArray(pendingEvents.toString());
        } catch (Exception ignored) {
        }
        pendingEvents = new JSONArray();
    }
}
