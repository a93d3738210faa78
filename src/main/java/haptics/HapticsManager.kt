/*
 * Turns the asset's haptic data into a vibration effect and plays it on the device vibrator.
 * prepare parses sonicAsset.hapticsReader() with HapticDataParser and keeps any non-null result in
 * pendingEffect, which playEffect later passes to the Vibrator. Until a prepare succeeds,
 * playEffect calls error. Results come back through the completion and error callbacks.
 */
package haptics

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import com.sylatix.sonic.sonicasset.SonicAsset
import java.io.IOException

class HapticsManager(
    private val context: Context,
    private val sonicAsset: SonicAsset
) {

    /**
     * Stays null until a prepare succeeds; a later failed prepare keeps the earlier effect.
     */
    private var pendingEffect: Any? = null
    private val parser = HapticDataParser(context)

    fun playEffect(completion: () -> Unit, error: () -> Unit) {
        val vib = context.getSystemService(Vibrator::class.java)
        if (vib != null && pendingEffect != null) {
            val veff = pendingEffect as? VibrationEffect
            if (veff != null) {
                try {
                    vib.vibrate(veff)
                    completion()
                    return
                } catch (e: Exception) {
                    // A failed vibrate is only logged here; control then falls through to error()
                    // below.
                    Log.e("HapticsManager", context.resources.getString(R.string.error_play_haptics,
                        e.cause ?: "Unknown error"))
                }
            }
        }
        error()
    }

    fun prepare(completion: () -> Unit, error: () -> Unit) {
        try {
            sonicAsset.hapticsReader().use { reader ->
                val effect = parser.parse(reader)
                if (effect != null) {
                    pendingEffect = effect
                    completion()
                } else {
                    Log.e("HapticsManager", context.resources.getString(R.string.error_prepare_haptics_data))
                    error()
                }
            }
        } catch (e: IOException) {
            Log.e("HapticsManager", context.resources.getString(R.string.error_prepare_haptics_data,
                e.cause ?: "Unknown error"))
            error()
        }
    }
}
