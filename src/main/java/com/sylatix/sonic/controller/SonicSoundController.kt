/*
 * Loads one sound into a single-stream SoundPool and plays it once on request, reporting load and
 * playback outcomes through pairs of EndCallbacks. load must come first: it creates the pool and
 * stores the sound id and both delays, and its success arrives only later through the
 * load-complete listener. play waits the start delay on the main looper, then checks the loaded
 * and playing flags before playing. Completion is signalled after the parsed completion delay.
 */
package com.sylatix.sonic.controller

import callback.EndCallback
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.sylatix.sonic.sonicasset.SonicAsset
import java.io.IOException

internal class SonicSoundController() {
    /**
     * Meaningful only after load has assigned it.
     */
    private var soundId: Int = -1
    private lateinit var soundPool: SoundPool
    /**
     * Set only by the load-complete listener, so it stays false while loading. A play before then
     * reports error without touching soundPool.
     */
    private var loaded = false
    private var playing = false
    private var delay: Int = 0
    private var completionDelay: Long = 0

    /**
     * Example: "1500" gives 1500 ms. A non-numeric string is logged and gives 0, so completion
     * follows the start of playback at once.
     */
    private fun parseDelay(sonicAsset: SonicAsset): Long {
        val delay = sonicAsset.getDelayString()
        try {
            return delay.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }

    private fun playSoundAfterDelay(error: EndCallback, completion: EndCallback) {
        // A second play while the first is still within its completion delay reports error instead
        // of overlapping.
        if (playing.not()) {
            if (loaded) {
                try {
                    playing = true
                    // Full volume on both channels, priority 1, no loop, normal rate.
                    soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                } catch (e: Exception) {
                    resetPlaying()
                    error.onEnd()
                    return
                }
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ finishPlayback(completion) }, completionDelay)
            } else {
                error.onEnd()
            }
        } else {
            error.onEnd()
        }
    }

    private fun finishPlayback(completion: EndCallback) {
        completion.onEnd()
        // playing is cleared only after completion runs, which allows the next play.
        resetPlaying()
    }

    // A status of 0 means the sound was loaded successfully
    private fun onLoadComplete(
        completion: EndCallback,
        error: EndCallback,
        sound: SoundPool,
        sampleId: Int,
        status: Int,
    ) {
        // Drives the completion or error callback that was passed to load.
        loaded = status == 0
        if (loaded) {
            completion.onEnd()
        } else {
            error.onEnd()
        }
    }

    private fun resetPlaying() {
        playing = false
    }

    fun play(completion: EndCallback, error: EndCallback) {
        Log.v("SonicSoundController", " Sound id value is $soundId")
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ playSoundAfterDelay(error, completion) }, delay.toLong())
    }

    fun load(sonicAsset: SonicAsset, completion: EndCallback, error: EndCallback) {
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
        soundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build()
        soundPool.setOnLoadCompleteListener { sound: SoundPool, sampleId: Int, status: Int ->
            onLoadComplete(completion, error, sound, sampleId, status)
        }
        try {
            soundId = sonicAsset.loadSound(soundPool)
            delay = sonicAsset.getDelay()
            Log.d("SonicSoundController", " soundId : $soundId, sound delay : $delay")
            completionDelay = parseDelay(sonicAsset)
        } catch (e: IOException) {
            Log.e("SonicSoundController", "Error from sound controller : ${e.message}")
            error.onEnd()
        }
    }
}
