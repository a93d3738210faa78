/*
 * Wraps playback properties in a Gson event named after its cue.
 */
package haptics.analytics

import com.google.gson.annotations.SerializedName

internal class PlayedEvent(@SerializedName("properties")
 val properties: PlaybackProperties
) {
    /**
     * Set once at construction: cue "tap" gives "tap_played".
     */
    @SerializedName("event")
    private val eventName: String = "${properties.cueName}_played"
}
