package haptics

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import haptics.model.EventParameter
import haptics.model.HapticPattern
import haptics.model.HapticPatternItem

class HapticDataParser(private val context: Context) {
    fun parse(reader: BufferedReader): VibrationEffect? {
        // Reads the whole stream and closes the reader, even when the text turns out blank.
        val jsonString = reader.use { it.readText() }
        if (jsonString.isBlank()) return null

        return try {
            val haptic = Gson().fromJson(jsonString, HapticPattern::class.java)
            // A document without a pattern list yields no effect rather than an empty waveform.
            val pattern = haptic.pattern ?: return null
            val waveform = buildWaveform(pattern)
            toVibrationEffect(waveform)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun buildWaveform(pattern: List<HapticPatternItem>): WaveformData {
        val timings = mutableListOf<Long>()
        val amplitudes = mutableListOf<Int>()

        // Only continuous events contribute; durations are converted to milliseconds
        for (item in pattern) {
            val event = item.event
            if (event != null && event.eventType == "HapticContinuous") {
                // Durations are in seconds and truncate to whole milliseconds, e.g. 0.25 becomes
                // 250 and 0.0015 becomes 1; a missing duration gives 0.
                val eventTime = ((event.duration ?: 0.0) * 1000).toLong()
                val amplitude = computeAmplitude(event.eventParameters)
                timings.add(eventTime)
                amplitudes.add(amplitude)
            }
        }

        // A repeat index of -1 plays the waveform once.
        return WaveformData(timings.toLongArray(), amplitudes.toIntArray(), -1)
    }

    private fun toVibrationEffect(waveform: WaveformData): VibrationEffect? {
        // createWaveform with amplitudes needs API 26, so older devices get no effect.
        // A waveform with no time in it cannot be built, so it gives no effect.
        if (waveform.timings.all { it == 0L }) return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect.createWaveform(waveform.timings, waveform.amplitudes, waveform.repeat)
        } else {
            null
        }
    }

    // Scales intensity * sharpness (each defaulting to 0.5) to an amplitude out of 255
    private fun computeAmplitude(parameters: List<EventParameter>): Int {
        // Only the first matching parameter of each id is used.
        val intensity = parameters.find { it.parameterId == "HapticIntensity" }?.parameterValue ?: 0.5
        val sharpness = parameters.find { it.parameterId == "HapticSharpness" }?.parameterValue ?: 0.5
        // With both defaults, 0.5 * 0.5 * 255 = 63.75 truncates to 63.
        return (intensity * sharpness * 255).toInt()
    }
}
