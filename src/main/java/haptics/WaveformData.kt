/*
 * Holds a waveform's timings, amplitudes and repeat index for createWaveform. equals and hashCode
 * are overridden to compare the arrays by content, because a data class compares array properties
 * only by reference.
 */
package haptics

import java.util.Arrays

data class WaveformData(
    val timings: LongArray,
    val amplitudes: IntArray,
    val repeat: Int // -1 = playback once
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WaveformData
        if (!Arrays.equals(timings, other.timings)) return false
        if (!Arrays.equals(amplitudes, other.amplitudes)) return false
        return repeat == other.repeat
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(timings)
        result = 31 * result + Arrays.hashCode(amplitudes)
        result = 31 * result + repeat
        return result
    }
}
