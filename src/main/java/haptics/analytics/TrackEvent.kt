package haptics.analytics

import com.sylatix.sonic.controller.FeedbackMode

/**
 * Encapsulate information related to sonic experience to track the data
 * @property sonicType Different modes of Sonic cues ([FeedbackMode])
 * @property statusCode Sonic playback status code ([Int])
 * @property hapticsAnalytics Haptics information of user's device
 * @property cueName Cue name ([String])
 * @property cueVersion Cue version ([String])
 * @property volumeLevel sound cue volume level
 */
internal data class TrackEvent(
    val sonicType: FeedbackMode,
    val statusCode: Int,
    val hapticsAnalytics: HapticsAnalytics,
    val cueName: String,
    val cueVersion: String,
    val volumeLevel: Int
) {
    /**
     * Object contains information on haptics supported by the user's device and whether haptics
     * is currently enabled by the user or not
     *
     * @param isEnabled whether Sonic haptics enabled or not ([Boolean])
     * @param isSupported Whether SonicHaptics supported by the device or not ([Boolean])
     */
    data class HapticsAnalytics(
        val isEnabled: Boolean,
        val isSupported: Boolean,
        val hapticsStatus: Int
    )
}
