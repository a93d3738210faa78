/*
 * Turns the capture library's int codes and flat float arrays into FourFUIInterface calls. The UI
 * is held only through a WeakReference, so each forwarding method reads it again and drops the
 * call when it has been collected. configureUI, both instruction handlers and the real-time
 * start/stop methods post their work to the main looper, while the other forwards run on whatever
 * thread calls them. Between onRealTimeUIUpdatesStart and onRealTimeUIUpdatesStop, a TimeAnimator
 * pulls data from FourFUIIntegrationWrapper.getRealTimeInfo on every frame and passes it through
 * displayRealTimeInformation.
 */
package com.drateria.sdk.fourf;

import android.animation.Animator;
import android.animation.TimeAnimator;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Bridge between the capture library and the UI layer. Calls coming from the library are
 * forwarded to the UI implementation, posted to the main thread where required.
 *
 * Regions of interest are passed as normalised values in range [0,1].
 */
public class FourFUIWrapper {

	/**
	 * Set by the start method and cleared by the stop method, both inside main-looper posts, so
	 * those two never run at the same time.
	 */
	private TimeAnimator updateAnimator;
	/**
	 * Reads rois in groups of four in the same order as configureUI's x, y, w, h and applies the
	 * same transform. Example: [0.2, 0.1, 0.3, 0.4] gives left 0.5, top 0.2, right 0.9, bottom
	 * 0.5. Integer division drops up to three trailing floats when the length is not a multiple of
	 * four.
	 */
	private void displayRealTimeInformation(final float[] rois, final float percentFingerInFocus) {
		RectF[] displayRects = new RectF[rois.length/4];
		for (int i = 0; i < rois.length/4; ++i) {
			RectF rect = new RectF(1 - (rois[4*i + 1] + rois[4*i + 3]), // horizontal axis taken from the mirrored vertical coordinates
					rois[4*i],
					1 - (rois[4*i + 1]),
					(rois[4*i] + rois[4*i + 2]));

			displayRects[i] = rect;
		}
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.displayRealTimeInformation(displayRects, percentFingerInFocus);
		}
	}

	/**
	 * Example: x 0.1, y 0.2, w 0.6, h 0.3 gives left 1-(0.3+0.2)=0.5, top 0.1, right 0.8, bottom
	 * 0.7. Posting lets the library call this from any thread.
	 */
	public void configureUI(final int captureMode,
					 final int printToCapture, final float roiX, final float roiY,
					 final float roiW, final float roiH, final boolean isImmidDebugMode) {
		new Handler(Looper.getMainLooper()).post(() -> {
			RectF roi = new RectF(1 - (roiH + roiY),
					roiX,
					1 - (roiY),
					(roiW + roiX));

			// The UI is read inside the runnable, so a UI collected between the post and its run
			// receives nothing.
			FourFUIInterface fourFui = mFourFUi.get();
			if (fourFui != null) {
				fourFui.configureUI(
						FourFUIInterface.captureMode.resolve(captureMode),
						FourFUIInterface.printToCapture.resolve(printToCapture),
						roi, isImmidDebugMode);
			}
		});
	}

	/**
	 * Unlike the posted methods, this and the later direct forwards reach the UI on the caller's
	 * thread.
	 */
	protected void dismiss(final FourFUIInterface.FourFFinishReason reason) {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.dismiss(reason);
		}
	}

	public void handleBlockingUIInstruction(final int instruction) {
		new Handler(Looper.getMainLooper()).post(() -> {
			FourFUIInterface fourFui = mFourFUi.get();
			if (fourFui != null) {
				fourFui.handleBlockingUIInstruction(FourFUIInterface.blockingUIInstruction.resolve(instruction));
			}
		});
	}

	public void handleUIInstruction(final int instruction) {
		new Handler(Looper.getMainLooper()).post(() -> {
			FourFUIInterface fourFui = mFourFUi.get();
			if (fourFui != null) {
				fourFui.handleUIInstruction(FourFUIInterface.uiInstruction.resolve(instruction));
			}
		});
	}

	protected void indicateForceCaptureAllowed() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.indicateForceCaptureAllowed();
		}
	}

	public void onImageAcceptance() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onImageAcceptance();
		}
	}

	public void onImageRejection() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onImageRejection();
		}
	}

	public void onProcessingStart() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onProcessingStart();
		}
	}

	public void onProcessingStop() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onProcessingStop();
		}
	}

	protected void onReady(onFourFFragmentReadyListener listener) {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onReady(listener);
		}
	}

	/**
	 * A start while an animator already exists is ignored, so at most one animator runs at a time.
	 */
	public void onRealTimeUIUpdatesStart() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (updateAnimator != null) {
				// ignore start command
			} else {
				updateAnimator = new TimeAnimator();

				// Called on every animation frame
				updateAnimator.setTimeListener((animation, totalTime, deltaTime) -> {
					// The last element is the focus percentage and every element before it is
					// region data, so the array needs at least one element or copyOfRange throws.
					float[] realTimeInfo = FourFUIIntegrationWrapper.getRealTimeInfo();
					float[] rois = Arrays.copyOfRange(realTimeInfo, 0, realTimeInfo.length - 1);
					float percentFingerFocus = realTimeInfo[realTimeInfo.length - 1];
					displayRealTimeInformation(rois, percentFingerFocus);
				});
				updateAnimator.start();
			}
		});
	}

	/**
	 * The animator is ended and cleared only if it was started.
	 */
	public void onRealTimeUIUpdatesStop() {
		new Handler(Looper.getMainLooper()).post(() -> {
			Animator animator = updateAnimator;
			if ((animator != null) && animator.isStarted()) {
				updateAnimator.end();
				updateAnimator = null;
			} else {
				// ignore stop command
			}
		});
	}

	public void onTakePictureStart() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onTakePictureStart();
		}
	}

	public void onTakePictureStop() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.onTakePictureStop();
		}
	}

	public void setPreviewResolution(int width, int height) {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			fourFui.setPreviewResolution(width, height);
		}
	}

	/**
	 * Package-private; returns null once the UI has been collected.
	 */
	AspectRatioSafeFrameLayout getPreviewHolder() {
		FourFUIInterface fourFui = mFourFUi.get();
		if (fourFui != null) {
			return fourFui.getPreviewHolder();
		}
		return null;
	}

	/**
	 * Held weakly so that this wrapper does not keep the UI alive; the constructor is
	 * package-private.
	 */
	WeakReference<FourFUIInterface> mFourFUi;
	FourFUIWrapper (FourFUIInterface fourFui) {
		mFourFUi = new WeakReference<>(fourFui);
	}
}
