/*
 * Loads a sequence of SVG frames from a SonicAsset and plays it on a SonicView by posting one
 * main-thread runnable per frame. loadAnimation must succeed first, because it stores the SVGs,
 * per-frame delays and start delay that playAnimation and its runnable read. Each play keeps its
 * own frame counter, but the runnable reads the frame data from the controller's fields on every
 * run. All callbacks are delivered through main-looper handlers.
 */
package com.sylatix.sonic.controller

import callback.EndCallback
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import com.caverock.androidsvg.SVG
import com.sylatix.sonic.sonicasset.SonicAsset
import com.sylatix.sonic.widget.SonicView
import kotlin.jvm.internal.Ref

internal class SonicAnimationController {

    private val tag = "SonicAnimationControler"
    /**
     * Keyed by frame index, starting at 0, and read by the runnable on each frame.
     */
    private var svgs = SparseArray<SVG>()
    private var frameCount = 0
    /**
     * Entry k is the wait in milliseconds before frame k is shown, because the runnable looks it
     * up only after advancing the index.
     */
    private var frameSizes = SparseArray<Int>()
    private var startDelay = 0

    /**
     * A fresh IntRef starts the counter at 0 on every call, so playing again restarts from the
     * first frame, which appears after startDelay.
     */
    internal fun playAnimation(sonicView: SonicView, completion: EndCallback, error: EndCallback) {
        val handler = Handler(Looper.getMainLooper())
        val index = Ref.IntRef()
        handler.postDelayed(
            AnimationFrameRunnable(sonicView, index, handler, error, completion),
            startDelay.toLong(),
        )
    }

    internal fun loadAnimation(
        sonicAsset: SonicAsset,
        completionAnim: EndCallback,
        error: EndCallback,
    ) {
        val handler = Handler(Looper.getMainLooper())
        try {
            // prepare runs before any getter, so a failure is reported at once and leaves the
            // previously loaded frames untouched.
            sonicAsset.prepare()
        } catch (e: Exception) {
            Log.e(tag, "Error while setting animation json, ${e.message}")
            error.onEnd()
            return
        }
        val svgListFromAssets = sonicAsset.getSvgs()
        val newFrameCount = sonicAsset.getFrameCount()
        val newFrameSizes = sonicAsset.getFrameSizes()
        val newStartDelay = sonicAsset.getStartDelay()

        Log.d(
            tag,
            "svgListFromAssets length ${svgListFromAssets.size()} ,  numberOfFrames $newFrameCount , Framesizes $newFrameSizes",
        )
        // Frames, sizes and delay are replaced only when the asset supplies exactly frameCount SVGs.
        // Otherwise the previous ones stay and error is reported.
        if (svgListFromAssets.size() == newFrameCount) {
            frameCount = newFrameCount
            frameSizes = newFrameSizes
            startDelay = newStartDelay
            svgs = svgListFromAssets
            // Completion is posted rather than called, so it arrives on the main thread after this
            // method returns.
            handler.post { invokeCompletion(completionAnim) }
        } else {
            handler.post { invokeError(error) }
        }
    }

    private fun invokeCompletion(completion: EndCallback) {
        completion.onEnd()
    }

    private fun invokeError(error: EndCallback) {
        error.onEnd()
    }

    // Shows one frame per run and reschedules itself with the next frame's duration
    private inner class AnimationFrameRunnable(
        private val view: SonicView,
        private val index: Ref.IntRef,
        private val handler: Handler,
        private val error: EndCallback,
        private val completion: EndCallback,
    ) : Runnable {
        override fun run() {
            try {
                // Example with frameCount 3: frame 0 shows after startDelay and the index becomes
                // 1. Frame 1 follows after frameSizes[1]. After frame 2 the index equals 3, and
                // completion is scheduled with the delay stored at key 3.
                val frame = svgs.get(index.element)
                view.setSvg(frame)
                index.element++
                if (index.element < frameCount) {
                    handler.postDelayed(this, frameSizes.get(index.element).toLong())
                } else if (index.element == frameCount) {
                    val postHandler: Handler = handler
                    val runnable = Runnable { this.runCompletion(this.completion) }
                    val longValue = frameSizes.get(index.element).toLong()
                    postHandler.postDelayed(runnable, longValue)
                }
            } catch (e: IllegalArgumentException) {
                // Removes any pending run of this runnable so the animation stops before the error
                // is reported.
                handler.removeCallbacks(this)
                error.onEnd()
            }
        }

        private fun runCompletion(completion: EndCallback) {
            completion.onEnd()
        }
    }
}
