package haptics.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** One AHAP pattern entry; only its event is read. */
public class HapticPatternItem {
    @SerializedName("Event")
    public Event event;

    public static class Event {
        @SerializedName("EventType")
        public String eventType;

        /** In seconds. */
        @SerializedName("EventDuration")
        public Double duration;

        @SerializedName("EventParameters")
        public List<EventParameter> eventParameters = new ArrayList<>();
    }
}
