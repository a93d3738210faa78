/*
 * Drives one back-facing camera through the Camera2 API and feeds preview frames, focus-sweep
 * frames and full-resolution JPEG stills into FourFCameraIntegrationWrapper. The constructor picks
 * a camera that supports manual focus, preferring the field of view closest to 65 degrees.
 * setPreviewHolder must be called before openCamera, and the resolution setters and openCamera
 * before completeInit, which configures one capture session with three output surfaces. Session
 * and request changes run through AndroidHelper.runWithHandlerAndWait on the main handler, while
 * capture results arrive on a background handler thread; both sides read and write the shared
 * mState. Capture callbacks tag each result with a purpose in one of two ImageTaggingQueue
 * instances, whose processing callbacks copy the image bytes and pass them on with a focus
 * distance in centimetres.
 */
package com.drateria.sdk.fourf.camera;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drateria.sdk.fourf.SupportDefinition;
import com.drateria.sdk.model.help.AndroidHelper;
import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Camera 2 API implementation of the 4F camera interface
 */
@TargetApi(24)
public class FourFCamera2 implements IFourFCamera, TextureView.SurfaceTextureListener {
    private static final String LOGTAG = "FourFCamera2";
    /**
     * Filled in the static block below; getRotation looks up the display's Surface rotation
     * constant here to get degrees, for example ROTATION_90 gives 90.
     */
    private static SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Both ImageReader instances in setUpImageReaders are created with this as their maximum
     * number of images held at once.
     */
    private static final int MAX_IMAGES = 3;
    /**
     * Every precapture and still request builder receives this value, so they all take the branch
     * that sets CONTROL_AE_MODE_ON with the torch flash mode rather than
     * CONTROL_AE_MODE_ON_ALWAYS_FLASH.
     */
    private static final boolean USE_FLASH = false;

    private final Context mContext;
    private final CameraManager mCameraManager;
    /**
     * Chosen once by getBestCameraId in the constructor and null when no camera qualifies;
     * openCamera and getManualFocusCapable check for null before using it.
     */
    private String mCameraId;
    /**
     * Set in onOpened and cleared by onDisconnected, onError and closeCamera; every request
     * builder throws CameraAccessException while it is null.
     */
    private CameraDevice mCameraDevice;
    /**
     * Bound to the main looper; session and request changes are passed with it to
     * AndroidHelper.runWithHandlerAndWait.
     */
    private final Handler mainHandler;
    /**
     * Created in completeInit from mPreviewTexture at the preview size and added as a target by
     * every request that draws to the screen; released in closeCamera.
     */
    private Surface mPreviewSurface;
    /**
     * Delivered by onSurfaceTextureAvailable; completeInit needs it to be set before it can size
     * the buffer and build mPreviewSurface.
     */
    private SurfaceTexture mPreviewTexture;

    /**
     * Counted down by onSurfaceTextureAvailable, or by openCamera when the preview holder has
     * already been collected; openCamera blocks on it so callers return only once a texture exists
     * or opening has been abandoned.
     */
    CountDownLatch latchForSurfaceTextureBecomingAvailable;

    /**
     * Computed only in getRotation as the sensor rotation plus 270, modulo 360, and written into
     * JPEG_ORIENTATION by both still builders; it stays 0 until getRotation has run.
     */
    private int jpegCameraRotation;
    /**
     * Sum of the sensor orientation and the display rotation in degrees, modulo 360, as computed
     * and returned by getRotation.
     */
    private int mCameraSourceRotation;

    /**
     * JPEG still size from setFullResolution; setUpImageReaders reads it, so it must be set before
     * completeInit.
     */
    private Size mFullSize;
    /**
     * YUV preview size from setPreviewResolution; used for the preview image reader, the texture
     * buffer size, and the aspect ratio in getFov.
     */
    private Size mPreviewSize;
    /**
     * Holds full-resolution JPEG images and pairs each with the result metadata added by
     * fullResCallbackFixedFocus or fullResCallbackAutoFocus.
     */
    private ImageTaggingQueue<StillCapturePurpose> mStillImageTaggingQueue;
    /**
     * Holds YUV preview images and pairs each with the metadata added by previewCallback,
     * fixedFocusCallback or the stopPreviewFrames callback.
     */
    private ImageTaggingQueue<CapturePurpose> mPreviewImageTaggingQueue;
    /**
     * Null when no camera was selected; setExposureRegion and openCamera check for this, while
     * most getters dereference it directly.
     */
    private CameraCharacteristics mCharacteristics;

    /**
     * A weak reference, so the layout can be collected; openCamera adds the preview view to it and
     * setPreviewResolution sets its aspect ratio, both doing nothing further when it is gone.
     */
    private WeakReference<AspectRatioSafeFrameLayout> mPreviewHolderRef;

    // Thread handler
    private Handler mBackgroundHandler;
    /**
     * Camera device callbacks and every capture callback given mBackgroundHandler run on this
     * thread, separately from the main-handler runnables.
     */
    private HandlerThread mBackgroundThread;

    /**
     * Single permit: openCamera takes it with a 2500 ms timeout and the device state callback
     * hands it back, and closeCamera acquires it and releases it in a finally block, so an open
     * and a close cannot overlap.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Assigned only in onConfigured; closeCamera closes it and sets it to null, after which any
     * method that issues requests will fail.
     */
    private CameraCaptureSession mCaptureSession;
    
    /**
     * Empty until setExposureRegion stores a single rectangle; while empty,
     * setBuilderExposureRegion and setBuilderFocusRegion leave the template's regions unchanged.
     */
    private MeteringRectangle[] meteringRegions = new MeteringRectangle[0];

    /**
     * Completes the open started in openCamera: each outcome releases the permit taken there, and
     * the disconnect and error paths also close the device and clear mCameraDevice.
     */
    private final CameraDevice.StateCallback openCameraStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            // Returning the permit here means a later closeCamera can acquire it without waiting.
            mCameraOpenCloseLock.release();
            mCameraDevice = cameraDevice;
        }
        

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int i) {
            Log.e(LOGTAG, "openCameraStateCallback onError, code: " + i);
            mCameraOpenCloseLock.release();
            cameraDevice.close();
            mCameraDevice = null;
            // Unlike a disconnect, an open error is also reported through
            // FourFCameraIntegrationWrapper.fatalError after the device is closed.
            FourFCameraIntegrationWrapper.fatalError();
        }
        
    };
    
    /**
     * Created anew on each completeInit call and counted down once on every path: onConfigured,
     * onConfigureFailed, or the exception handler in completeInit.
     */
    CountDownLatch latchForCompleteInit;
    
    /**
     * Receives the outcome of createCaptureSession from completeInit; success stores the session
     * that every later request uses.
     */
    CameraCaptureSession.StateCallback previewFrameSessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            mCaptureSession = session;
            latchForCompleteInit.countDown();
        }
        

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            Log.e(LOGTAG, "previewFrameSessionCallback: onConfigureFailed");
            // On failure the camera and background thread are torn down before the latch is
            // released, so completeInit returns with no session and no device.
            closeCamera();
            stopBackgroundThread();
            latchForCompleteInit.countDown();
            FourFCameraIntegrationWrapper.fatalError();
        }
    };
    

    /**
     * Steps of the capture sequence shared by the request methods and the precapture callbacks;
     * the precapture callbacks act only on the awaiting and precapture states and ignore the rest.
     */
    enum CameraSequenceState {
        STATE_PREVIEW,
        STATE_FIXED_FOCUS_MOVING,
        STATE_FIXED_FOCUS_STEADY,
        STATE_AWAITING_AUTOFOCUS_PRECAPTURE,
        STATE_AWAITING_AUTOFOCUS,
        STATE_AWAITING_PRECAPTURE,
        STATE_PRECAPTURE,
        STATE_REQUESTED_PICTURE,
        STATE_IDLE
    }
    
    /**
     * Starts at STATE_IDLE. It is written both in main-handler runnables (for example
     * completeInit, takePictureFixedFocus, begin_pre_catpure) and in precapture callbacks on the
     * background thread.
     */
    private CameraSequenceState mState = CameraSequenceState.STATE_IDLE;
    
    /**
     * Result handler for the fixed-focus still: a completed result is added to the still queue
     * tagged StillCaptureFixedFocus so the matching JPEG can be paired with its lens distance.
     */
    CameraCaptureSession.CaptureCallback fullResCallbackFixedFocus = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            mStillImageTaggingQueue.addMetadata(result, request, StillCapturePurpose.StillCaptureFixedFocus);
            super.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            Log.w(LOGTAG, "Main fixed focus capture failed, re-requesting");
            // Restarts the whole fixed-focus sequence at the distance held by the failed request,
            // converted back from diopters; for example 6.667 diopters gives 15 cm.
            takePictureFixedFocus(diopters_to_distance_cm(request.get(CaptureRequest.LENS_FOCUS_DISTANCE)));
        }
    };

    /**
     * Result handler for the autofocus still, mirroring the fixed-focus one but with tag
     * StillCaptureAutoFocus.
     */
    CameraCaptureSession.CaptureCallback fullResCallbackAutoFocus = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            mStillImageTaggingQueue.addMetadata(result, request, StillCapturePurpose.StillCaptureAutoFocus);
            super.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            Log.w(LOGTAG, "Main autofocus capture failed, re-requesting");
            // A failed autofocus still restarts from the focus and exposure trigger, not just the
            // still request.
            begin_pre_catpure();
        }
    };

    /**
     * Drives the fixed-focus precapture: takePictureFixedFocus sets STATE_PRECAPTURE and a
     * repeating idle request, and each partial or total result of that request runs through
     * process until exposure settles.
     */
    CameraCaptureSession.CaptureCallback preCaptureCallbackFixedFocus = new CameraCaptureSession.CaptureCallback() {

        // A null AE state is treated as done in both cases, so a device that does not report it
        // proceeds straight to the still capture.
        private void process(CaptureResult result, CaptureRequest request) {
            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);

            switch (mState) {

                case STATE_AWAITING_PRECAPTURE: {
                    // Continue unless already precapturing
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        // Moves on to the convergence check in the next case on a later result.
                        mState = CameraSequenceState.STATE_PRECAPTURE;
                    }
                    break;
                }

                case STATE_PRECAPTURE: {
                    // Must be in converged state
                    if (aeState == null || aeState == CameraMetadata.CONTROL_AE_STATE_CONVERGED ||
                            aeState == CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        mState = CameraSequenceState.STATE_REQUESTED_PICTURE;
                        // The state changes before the still is requested so later results of the
                        // still-repeating idle request fall through the switch and cannot trigger
                        // a second capture; the distance comes from the request in diopters, so 10
                        // diopters captures at 10 cm.
                        captureStillPictureFixedFocus(diopters_to_distance_cm(request.get(CaptureRequest.LENS_FOCUS_DISTANCE)));
                    }
                    break;
                }
            }
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            process(result, request);
            super.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, CaptureRequest request,
                                        @NonNull CaptureResult partialResult) {
            process(partialResult, request);
            super.onCaptureProgressed(session, request, partialResult);
        }
    };

    /**
     * Drives the autofocus precapture started by begin_pre_catpure, which sets
     * STATE_AWAITING_AUTOFOCUS and sends one trigger request followed by a repeating idle request,
     * all reporting here.
     */
    CameraCaptureSession.CaptureCallback preCaptureCallbackAutoFocus = new CameraCaptureSession.CaptureCallback() {

        // Each result first recomputes the state from which of metering and focus are still
        // pending, then may issue the still capture, then may re-trigger autofocus when the lens
        // reports inactive.
        private void process(CaptureResult result, CaptureRequest request) {

            if (mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS_PRECAPTURE ||
                mState == CameraSequenceState.STATE_AWAITING_PRECAPTURE ||
                mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS ||
                mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS_PRECAPTURE ||
                mState == CameraSequenceState.STATE_PRECAPTURE) {

                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);

                // Single entry points: either we have both to do, only one or neither
                boolean awaitingMetering = mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS_PRECAPTURE ||
                         mState == CameraSequenceState.STATE_AWAITING_PRECAPTURE;
                boolean awaitingDistance = mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS_PRECAPTURE ||
                        mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS;

                // Metering counts as done once AE reports PRECAPTURE or no AE state at all.
                boolean meteringDone = aeState == null || aeState == CameraMetadata.CONTROL_AE_STATE_PRECAPTURE;

                // AF can be in one of two states for being done
                boolean distanceDone = afState == null || afState == CameraMetadata.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                        afState == CameraMetadata.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;

                // Work is pending only when the current state is waiting for it and the result
                // does not yet show it done.
                boolean meteringNeedsToHappen = awaitingMetering && !meteringDone;
                boolean distanceNeedsToHappen = awaitingDistance && !distanceDone;

                // Continue unless already precapturing
                if (meteringNeedsToHappen && distanceNeedsToHappen) {
                    mState = CameraSequenceState.STATE_AWAITING_AUTOFOCUS_PRECAPTURE;
                } else if (distanceNeedsToHappen && !meteringNeedsToHappen) {
                    mState = CameraSequenceState.STATE_AWAITING_AUTOFOCUS;
                } else if (!distanceNeedsToHappen && meteringNeedsToHappen) {
                    mState = CameraSequenceState.STATE_AWAITING_PRECAPTURE;
                } else {
                    // Both are done, precapture can happen
                    mState = CameraSequenceState.STATE_PRECAPTURE;
                }

                // The still is only considered on a result where metering was not being awaited at
                // entry, so a result that ends STATE_AWAITING_PRECAPTURE moves to STATE_PRECAPTURE
                // here and captures on a later result.
                if (!awaitingMetering && (mState == CameraSequenceState.STATE_PRECAPTURE || mState == CameraSequenceState.STATE_AWAITING_AUTOFOCUS)) {

                    // Trace from STATE_AWAITING_AUTOFOCUS with AF FOCUSED_LOCKED and AE CONVERGED:
                    // focus is done, the state becomes STATE_PRECAPTURE, and readyToCapture is
                    // true, so the still is requested on this result.
                    boolean readyToCapture = (aeState == null || aeState == CameraMetadata.CONTROL_AE_STATE_CONVERGED ||
                            aeState == CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED);

                    // Must be in converged state
                    if (distanceNeedsToHappen) {
                        // While focus is still pending, capture can also happen once AF reports
                        // PASSIVE_FOCUSED in addition to the AE check.
                        readyToCapture = readyToCapture && (afState == null || afState == CameraMetadata.CONTROL_AF_STATE_PASSIVE_FOCUSED);
                    }

                    if (readyToCapture) {
                        mState = CameraSequenceState.STATE_REQUESTED_PICTURE;
                        captureStillPictureAutoFocus();
                    }
                }

                // An AF state of INACTIVE while focus is pending means the trigger did not take,
                // so a fresh trigger request is sent; it reports back into this same callback.
                if (mState != CameraSequenceState.STATE_REQUESTED_PICTURE && distanceNeedsToHappen) {
                    if (afState != null && afState == CameraMetadata.CONTROL_AF_STATE_INACTIVE) {
                        // AF is inactive, trigger it again
                        try {
                            mCaptureSession.capture(getPreCaptureRequestAutoFocus_trigger(false), preCaptureCallbackAutoFocus, mBackgroundHandler);
                        } catch (RuntimeException | CameraAccessException e) {
                            Log.e(LOGTAG, "FourF Cam2 capture exception", e);
                            FourFCameraIntegrationWrapper.fatalError();
                        }
                    }
                 }
            }
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            process(result, request);
            super.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, CaptureRequest request,
                                        @NonNull CaptureResult partialResult) {
            process(partialResult, request);
            super.onCaptureProgressed(session, request, partialResult);
        }
    };

    /**
     * Tags every result of the repeating preview request as GeneralPreview so
     * previewImageProcessingCallback forwards the matching frame with no focus distance.
     */
    CameraCaptureSession.CaptureCallback previewCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            mPreviewImageTaggingQueue.addMetadata(result, request, CapturePurpose.GeneralPreview);
            super.onCaptureCompleted(session, request, result);
        }
    };

    /**
     * Used by requestFrameFixedFocus: each result compares the lens position reached against the
     * position requested and tags the frame as a success or a failure.
     */
    CameraCaptureSession.CaptureCallback fixedFocusCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            // Starts as failed, so a result without LENS_FOCUS_DISTANCE is tagged
            // FocusPreview_failed and re-requested.
            boolean lensErrorOnLastFrame = true;
            Float resultantLensPosition_diopters = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
            if(resultantLensPosition_diopters != null) {
                Log.d(LOGTAG, "resultantLensPosition_diopters: " + resultantLensPosition_diopters);
                Float requestedPosition_diopters = request.get(CaptureRequest.LENS_FOCUS_DISTANCE);
                // Both positions are compared in centimetres: requested 10 diopters is 10 cm and
                // reached 10.1 diopters is 9.901 cm, a relative error of 0.99 percent, which is
                // within 1.5 percent and counts as success.
                float resultantLensDistanceCm = diopters_to_distance_cm(resultantLensPosition_diopters);
                float requestedLensDistanceCm = diopters_to_distance_cm(requestedPosition_diopters);

                /* within 1.5% of requested position */
                lensErrorOnLastFrame = !(Math.abs(((resultantLensDistanceCm - requestedLensDistanceCm) / requestedLensDistanceCm)) <= 1.5f / 100.0f);
            }
            mPreviewImageTaggingQueue.addMetadata(result, request, (lensErrorOnLastFrame) ? CapturePurpose.FocusPreview_failed : CapturePurpose.FocusPreview_success);

            /* Call again until the lens reaches the requested position */
            if(lensErrorOnLastFrame) {
                try {
                    // Re-issues the same request object, so the lens target is unchanged; this
                    // repeats for every frame that lands outside the tolerance.
                    mCaptureSession.capture(request, fixedFocusCallback, mBackgroundHandler);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "Capture exception", e);
                }
            }
            super.onCaptureCompleted(session, request, result);
        }

        // A failed sweep frame is re-issued once per failure with the same request; an exception
        // here is only logged.
        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            /* retry! */
            Log.w(LOGTAG, "Focus sweep frame failed. Retrying");
            try {
                mCaptureSession.capture(request, fixedFocusCallback, mBackgroundHandler);
            } catch (RuntimeException | CameraAccessException e) {
                Log.e(LOGTAG, "FourF Cam2 capture retry exception", e);
            }
        }
    };

    /**
     * Called by the preview queue with metadata it will not pair with an image; only discarded
     * FocusPreview_success entries are re-captured so a good sweep frame is requested again, and
     * other purposes are logged and dropped.
     */
    ImageTaggingQueue.ImageMetadataDisposalCallback<CapturePurpose> previewMetadataDisposalCallback = new ImageTaggingQueue.ImageMetadataDisposalCallback<CapturePurpose>() {
        @Override
        public void dispose(CaptureResult result, CaptureRequest request, CapturePurpose metadata) {
            Log.w(LOGTAG, "Discarding metadata");
            switch(metadata) {
                case FocusPreview_success:
                    try {
                        mCaptureSession.capture(request, fixedFocusCallback, mBackgroundHandler);
                    } catch (RuntimeException | CameraAccessException e) {
                        Log.e(LOGTAG, "FourF Cam2 capture exception", e);
                    }
                    break;
            }
        }
    };

    /**
     * Called by the still queue with metadata it will not pair with an image; the still is
     * requested again through the same route that produced it, a fixed-focus still at the
     * request's distance or a full autofocus sequence.
     */
    ImageTaggingQueue.ImageMetadataDisposalCallback<StillCapturePurpose> stillMetadataDisposalCallback = new ImageTaggingQueue.ImageMetadataDisposalCallback<StillCapturePurpose>() {
        @Override
        public void dispose(CaptureResult result, CaptureRequest request, StillCapturePurpose metadata) {
            Log.w(LOGTAG, "Discarding metadata, re-requesting");
            switch(metadata) {
                case StillCaptureFixedFocus:
                    takePictureFixedFocus(diopters_to_distance_cm(request.get(CaptureRequest.LENS_FOCUS_DISTANCE)));
                    break;
                case StillCaptureAutoFocus:
                    begin_pre_catpure();
                    break;
            }
        }
    };

    /**
     * Runs for each JPEG paired with still metadata: copies the encoded bytes, works out the focus
     * distance, sends both to FourFCameraIntegrationWrapper.sendFullFrame, then returns to
     * preview.
     */
    private final ImageTaggingQueue.TaggedImageProcessingCallback<StillCapturePurpose> stillImageProcessingCallback = new ImageTaggingQueue.TaggedImageProcessingCallback<StillCapturePurpose>() {
        @Override
        public void process(Image image, CaptureResult result, CaptureRequest request, StillCapturePurpose stillCapturePurpose) {
            Log.d(LOGTAG, "still image available for processing");
            // A JPEG image has a single plane holding the whole encoded file; reading it moves the
            // buffer position to the end.
            ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[byteBuffer.remaining()];
            byteBuffer.get(bytes);

            Float focusDistance_diopters = result.get(CaptureResult.LENS_FOCUS_DISTANCE);

            float focusDistance_cm;

            // Zero or negative diopters, or no value, is reported as -1 cm; zero would otherwise
            // divide to positive infinity.
            if( focusDistance_diopters == null || focusDistance_diopters <= 0.0f) {
                focusDistance_cm = -1.0f;
            } else {
                focusDistance_cm = diopters_to_distance_cm(focusDistance_diopters);
            }

            Log.d(LOGTAG, "stillImageProcessingCallback: Full frame focus distance: " + focusDistance_cm + "(" + focusDistance_diopters + " diop)");

            try {
                FourFCameraIntegrationWrapper.sendFullFrame(bytes, focusDistance_cm);
            } catch (Exception e) {
                Log.e(LOGTAG, "Failed to submit manual focus full frame", e);
            }
            // Preview restarts whether or not sendFullFrame threw, so the repeating preview
            // resumes after every still.
            restartPreviewFrames();
        }
    };


    /**
     * Runs for each YUV image paired with preview metadata and routes it by purpose: general
     * frames and successful sweep frames are forwarded, failed sweep frames are only logged, and
     * Discard frames are dropped.
     */
    private final ImageTaggingQueue.TaggedImageProcessingCallback<CapturePurpose> previewImageProcessingCallback = new ImageTaggingQueue.TaggedImageProcessingCallback<CapturePurpose>() {
        @Override
        public void process(Image image, CaptureResult result, CaptureRequest request, CapturePurpose metadata) {
            // Planes are copied before the switch, so Discard and failed frames are copied too.
            ImagePlane[] imagePlanes = getImagePlanesFromPlanes(image.getPlanes());

            float focusDistance_cm = -1.0f;

            switch(metadata) {

                case GeneralPreview:
                    try {
                        FourFCameraIntegrationWrapper.processCamera2PreviewFrame(imagePlanes, -1.0f);
                    } catch (Exception e) {
                        Log.e(LOGTAG, "Failed to process camera preview frame", e);
                    }
                    break;

                case FocusPreview_success:
                    // Only successful sweep frames carry a distance, taken from the result, for
                    // example 8 diopters gives 12.5 cm.
                    focusDistance_cm = diopters_to_distance_cm(result.get(CaptureResult.LENS_FOCUS_DISTANCE));
                    try {
                        FourFCameraIntegrationWrapper.processCamera2FocusSweepFrame(imagePlanes, focusDistance_cm);
                    } catch (Exception e) {
                        Log.w(LOGTAG, "Failed to process camera focus sweep frame", e);
                    }
                    Log.d(LOGTAG, "FocusPreview_success: " + focusDistance_cm);
                    break;

                case FocusPreview_failed:
                    Float failedDistance_diopters = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                    Log.d(LOGTAG, "FocusPreview_failed: " + (failedDistance_diopters == null ? -1.0f : diopters_to_distance_cm(failedDistance_diopters)));
                    break;

                case Discard:
                    break;
            }
        }
    };

    static {
        // Maps each Surface rotation constant to its angle in degrees for getRotation.
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }

    /**
     * Upper limit used by isMinimumFocusDistanceSupported: a camera whose closest focus is farther
     * than this many centimetres is treated as unable to focus close enough.
     */
    protected static float MAX_FOCUS_DISTANCE_CM = 20;

    /**
     * Selects the camera and caches its characteristics; any RuntimeException or
     * CameraAccessException becomes a FourFCameraException with code 1. No camera is opened until
     * openCamera.
     */
    public FourFCamera2(Context context) throws FourFCameraException {
        mContext = context;
        mainHandler = new Handler(context.getMainLooper());
        try {
            mCameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
            // Null when no camera qualifies; then mCharacteristics stays null too.
            mCameraId = getBestCameraId(mCameraManager);
            if(mCameraId != null) {
                mCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
            }
        } catch (RuntimeException | CameraAccessException e) {
            throw new FourFCameraException(1, e.getMessage());
        }
    }
    
      
    /**
     * True only when the camera lists CONTROL_AF_MODE_OFF among its AF modes and its minimum focus
     * distance passes isMinimumFocusDistanceSupported.
     */
    private static boolean canManualFocus(CameraCharacteristics cameraCharacteristics) {
        boolean minimumFocusDistanceSupported = isMinimumFocusDistanceSupported(cameraCharacteristics);
        int[] availableAutoFocusModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        List<Integer> availableAutoFocusModeList = new ArrayList<>();
        for(int availableAutoFocusMode : availableAutoFocusModes) {
            availableAutoFocusModeList.add(availableAutoFocusMode);
        }
        return availableAutoFocusModeList.contains(CameraCharacteristics.CONTROL_AF_MODE_OFF) && minimumFocusDistanceSupported;
    }
    

    /**
     * Issues the autofocus still once preCaptureCallbackAutoFocus has judged focus and exposure
     * ready; its result goes to fullResCallbackAutoFocus and the image to the still queue.
     */
    private void captureStillPictureAutoFocus() {
        Log.d(LOGTAG, "captureStillPictureAutoFocus");
        try {
            // On devices flagged by SupportDefinition.requires_capture_abort, the repeating
            // precapture request is stopped and in-flight captures are aborted before the still is
            // queued.
            if (SupportDefinition.requires_capture_abort()) {
                mCaptureSession.stopRepeating();
                mCaptureSession.abortCaptures();
            }
            CaptureRequest captureRequest = getFullCaptureRequestAutoFocus(USE_FLASH);
            mCaptureSession.capture(captureRequest, fullResCallbackAutoFocus, mBackgroundHandler);

        } catch (RuntimeException | CameraAccessException e) {
            Log.e(LOGTAG, "FourF Cam2 failed auto focus picture", e);
            FourFCameraIntegrationWrapper.fatalError();
        }
    }

    /**
     * Fixed-focus counterpart of captureStillPictureAutoFocus, issued from
     * preCaptureCallbackFixedFocus with the lens distance in centimetres.
     */
    private void captureStillPictureFixedFocus(float focusDistance_cm) {
        Log.d(LOGTAG, "captureStillPictureFixedFocus");
        try {
            if (SupportDefinition.requires_capture_abort()) {
                mCaptureSession.stopRepeating();
                mCaptureSession.abortCaptures();
            }
            CaptureRequest captureRequest = getFullCaptureRequestFixedFocus(focusDistance_cm, USE_FLASH);
            mCaptureSession.capture(captureRequest, fullResCallbackFixedFocus, mBackgroundHandler);
        } catch (RuntimeException | CameraAccessException e) {
            Log.e(LOGTAG, "FourF Cam2 failed fixed focus picture", e);
            FourFCameraIntegrationWrapper.fatalError();
        }
    }

    /**
     * Horizontal field of view from the sensor width and the longest focal length:
     * 2·atan(width/(2·focal)); a 6.4 mm sensor at 4 mm gives 2·atan(0.8), about 77.3 degrees.
     */
    private static float getApproxCameraFov(CameraCharacteristics cameraCharacteristics) {
        SizeF cameraSensorMmSize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        // Keeps the longest of the available focal lengths.
        float maxFocalLength = 0f;
        for(int i = 0; i < focalLengths.length; i++) {
            if (focalLengths[i] > maxFocalLength) {
                maxFocalLength = Math.max(maxFocalLength, focalLengths[i]);
            }
        }

        float sensorWidth_mm = cameraSensorMmSize.getWidth();

        double fov_rad = 2.0 * Math.atan(sensorWidth_mm / (2.0f * maxFocalLength));
        double fov_deg = Math.toDegrees(fov_rad);

        Log.d(LOGTAG, "Approx FOV: " + fov_deg + " degs");
        return (float) fov_deg;
    }
    
    
    /**
     * Walks every camera and keeps the best one that is not front-facing or otherwise non-back,
     * not monochrome, has a stream configuration map, and supports manual focus; returns null when
     * none qualifies.
     */
    private static String getBestCameraId(CameraManager cameraManager) throws CameraAccessException {
        String bestCameraId = null;
        CameraCharacteristics bestCharacteristics = null;
        for (String cameraId : cameraManager.getCameraIdList()) {
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            // A camera that reports no facing value is not skipped.
            if (lensFacing != null && lensFacing != CameraMetadata.LENS_FACING_BACK) {
                continue;
            }

            int[] availableCapabilities = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
            boolean isMonochrome = false;
            for(int cap : availableCapabilities) {
                if(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME == cap) {
                    isMonochrome = true;
                    break;
                }
            }

            // Monochrome cameras are never selected
            if(isMonochrome) {
                continue;
            }

            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            // Cameras without a stream map or without manual focus support are never considered.
            if(map == null || !canManualFocus(cameraCharacteristics)) {
                continue;
            }

            // A later camera replaces the current best only when it is strictly closer to the
            // target FOV, so among equally close cameras the first listed wins.
            if(!isInferiorCamera(cameraCharacteristics, bestCharacteristics)) {
    
                // preference is by FOV closest to the target FOV
                bestCameraId = cameraId;
                bestCharacteristics = cameraCharacteristics;
            }
        }
        return bestCameraId;
    }

    /**
     * Builds one sweep frame with autofocus off and the lens at the given distance in diopters; it
     * targets the screen and the preview queue, so the frame is both displayed and tagged by
     * fixedFocusCallback.
     */
    private CaptureRequest getFixedFocusPreviewRequest(float desiredLensDistance_cm) throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

        setBuilderExposureRegion(captureRequest);

        // FLASH_MODE_TORCH only lights when AE mode is ON or OFF, which holds here.
        captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);

        captureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
        // Distance is converted to diopters, so 12.5 cm is sent as 8 diopters.
        captureRequest.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance_cm_to_diopters(desiredLensDistance_cm));

        captureRequest.addTarget(mPreviewImageTaggingQueue.getSurface());

        return captureRequest.build();
    }

    /**
     * Same settings as getFixedFocusPreviewRequest but without the preview queue target, so these
     * frames are shown on screen and never produce tagged images.
     */
    private CaptureRequest getFixedFocusPreviewRequestScreenOnly(float desiredLensDistance_cm) throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
        captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

        setBuilderExposureRegion(captureRequest);

        captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);

        captureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
        captureRequest.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance_cm_to_diopters(desiredLensDistance_cm));

        return captureRequest.build();
    }

    /**
     * Builds the autofocus still: still template and intent, AF mode AUTO with the current
     * regions, and output only to the still queue surface.
     */
    private CaptureRequest getFullCaptureRequestAutoFocus(boolean useFlash) throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

        captureRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);

        // Unlike the fixed-focus still, no lens distance is set; the lens stays where the
        // preceding AF trigger left it.
        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);

        setBuilderExposureRegion(captureRequest);
        setBuilderFocusRegion(captureRequest);

        if (useFlash) {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }

        // Uses the orientation cached by getRotation, 0 if it has not run.
        captureRequest.set(CaptureRequest.JPEG_ORIENTATION, jpegCameraRotation);

        captureRequest.addTarget(mStillImageTaggingQueue.getSurface());

        return captureRequest.build();
    }

    /**
     * Builds the fixed-focus still: AF off and the lens set to the given distance in diopters,
     * with output only to the still queue surface.
     */
    private CaptureRequest getFullCaptureRequestFixedFocus(float desiredLensDistance_cm, boolean useFlash) throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

        captureRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

        setBuilderExposureRegion(captureRequest);

        if (useFlash) {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }

        captureRequest.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance_cm_to_diopters(desiredLensDistance_cm));

        captureRequest.set(CaptureRequest.JPEG_ORIENTATION, jpegCameraRotation);

        captureRequest.addTarget(mStillImageTaggingQueue.getSurface());

        return captureRequest.build();
    }

    /**
     * Copies the bytes from the buffer's position to its limit into a new array and wraps them
     * with the plane's pixel and row strides; reading advances the buffer, so a plane can be
     * copied only once.
     */
    public static ImagePlane getImagePlaneFromPlane(Image.Plane plane) {
        ByteBuffer byteBuffer = plane.getBuffer();
        byte[] bytes;
        try {
            bytes = new byte[byteBuffer.remaining()];
            byteBuffer.get(bytes);
        } catch (BufferUnderflowException e) {
            // retry once with the buffer's current remaining size
            bytes = new byte[byteBuffer.remaining()];
            byteBuffer.get(bytes);

        }
        return new ImagePlane(bytes, plane.getPixelStride(), plane.getRowStride());
    }

    /**
     * Copies every plane in order, so a YUV_420_888 image gives three ImagePlane entries.
     */
    public static ImagePlane[] getImagePlanesFromPlanes(Image.Plane[] planes) {
        ImagePlane[] output = new ImagePlane[planes.length];
        for(int i = 0; i < planes.length; i++) {
            output[i] = getImagePlaneFromPlane(planes[i]);
        }
        return output;
    }

    /**
     * Used by stopPreviewFrames: AE, AF, flash and stabilisation off, output only to the preview
     * queue, so nothing reaches the screen and the torch is switched off.
     */
    private CaptureRequest getPausedPreviewFramesRequest() throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

        captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);

        captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);

        captureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);

        setBuilderExposureRegion(captureRequest);

        captureRequest.addTarget(mPreviewImageTaggingQueue.getSurface());

        return captureRequest.build();
    }

    /**
     * Repeating companion to the autofocus trigger: same AF and AE settings without the trigger
     * fields, so results keep reporting AF and AE progress to preCaptureCallbackAutoFocus.
     */
    private CaptureRequest getPreCaptureRequestAutoFocus_idle(boolean useFlash) throws CameraAccessException {

        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);

        setBuilderExposureRegion(captureRequest);
        setBuilderFocusRegion(captureRequest);

        if (useFlash) {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }

        return captureRequest.build();
    }

    /**
     * Single request that starts both the AE precapture sequence and an AF scan; it is sent from
     * begin_pre_catpure and again when AF reports INACTIVE.
     */
    private CaptureRequest getPreCaptureRequestAutoFocus_trigger(boolean useFlash) throws CameraAccessException {

        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);

        setBuilderExposureRegion(captureRequest);
        setBuilderFocusRegion(captureRequest);

        if (useFlash) {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }
        // Result keys are used for the trigger values; they hold the same constants as the
        // matching request keys.
        captureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureResult.CONTROL_AE_PRECAPTURE_TRIGGER_START);
        captureRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureResult.CONTROL_AF_TRIGGER_START);

        return captureRequest.build();
    }

    /**
     * Repeating request for the fixed-focus precapture: holds the lens at the given distance with
     * AE running, so preCaptureCallbackFixedFocus can wait for exposure to settle.
     */
    private CaptureRequest getPreCaptureRequestFixedFocus_idle(float desiredLensDistance_cm, boolean useFlash) throws CameraAccessException {

        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

        setBuilderExposureRegion(captureRequest);

        if (useFlash) {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }

        captureRequest.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance_cm_to_diopters(desiredLensDistance_cm));

        return captureRequest.build();
    }

    private CaptureRequest getPreCaptureRequestFixedFocus_trigger(float desiredLensDistance_cm, boolean useFlash) throws CameraAccessException {

        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

        setBuilderExposureRegion(captureRequest);

        if (useFlash) {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else {
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        }

        captureRequest.set(CaptureRequest.LENS_FOCUS_DISTANCE, distance_cm_to_diopters(desiredLensDistance_cm));

        captureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureResult.CONTROL_AE_PRECAPTURE_TRIGGER_START);

        return captureRequest.build();
    }



    /**
     * Standard repeating preview: continuous-picture autofocus, AE on, torch on, stabilisation
     * off, output to the screen and the preview queue.
     */
    private CaptureRequest getPreviewFramesRequest() throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);


        captureRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

        captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

        setBuilderExposureRegion(captureRequest);
        setBuilderFocusRegion(captureRequest);

        captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);

        captureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);

        captureRequest.addTarget(mPreviewImageTaggingQueue.getSurface());

        return captureRequest.build();
    }

    private CaptureRequest getStartUpPreviewFramesRequest() throws CameraAccessException {
        if (mCameraDevice == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "FourF camera2 device is null");
        }

        final CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);


        captureRequest.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW);

        captureRequest.addTarget(mPreviewSurface);

        captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);

        captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

        captureRequest.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);

        captureRequest.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);

        captureRequest.addTarget(mPreviewImageTaggingQueue.getSurface());

        return captureRequest.build();
    }

    /**
     * Compares the distance of each camera's approximate FOV from 65 degrees; a candidate at 70
     * (distance 5) against a reference at 80 (distance 15) is not inferior. With no reference,
     * nothing is inferior.
     */
    private static boolean isInferiorCamera(CameraCharacteristics candidateCamera, CameraCharacteristics referenceCamera) {
        if(referenceCamera == null) {
            return false;
        } else {
           final float targetFOV = 65.0f;
           float candidateFOV = Math.abs(getApproxCameraFov(candidateCamera) - targetFOV);
           float actualFOV = Math.abs(getApproxCameraFov(referenceCamera) - targetFOV);
           return candidateFOV >= actualFOV;
        }
    }
    
    @TargetApi(Build.VERSION_CODES.P)
    private boolean isLogicalCamera(CameraCharacteristics cameraCharacteristics) {
        int[] availableCapabilities = cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean hasLogicalMultiCamera = false;
        for (int cap : availableCapabilities) {
            if (CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA == cap) {
                hasLogicalMultiCamera = true;
                break;
            }
        }
        return hasLogicalMultiCamera;
    }

    private static boolean isMinimumFocusDistanceSupported(CameraCharacteristics cameraCharacteristics) {
        Float min_focus_diopters = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        // Zero or missing diopters means no minimum focus distance is reported.
        boolean supported = min_focus_diopters != null && min_focus_diopters > 0.0f;

        // Example: 10 diopters is 10 cm, within the 20 cm limit; 4 diopters is 25 cm and fails.
        if(supported) {
            // Is it really supported in terms of our codebase.... ?
            supported = diopters_to_distance_cm(min_focus_diopters) <= MAX_FOCUS_DISTANCE_CM;
        }

        Log.d(LOGTAG, "minimumFocusSupported: " + supported);
        return supported;
    }

    private void saveImage(byte[] bytes) {
        FileOutputStream output = null;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Veridium/FourF_DEMO/Debug/";

        File dir = new File(path);
        dir.mkdirs();

        String filename = String.format("fourf_cam2_%d.jpg", System.currentTimeMillis());
        File file = new File(dir, filename);

        try {
            output = new FileOutputStream(file);
            output.write(bytes);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Applies meteringRegions as AE regions only when the camera allows at least one AE region and
     * a region has been set.
     */
    private void setBuilderExposureRegion(@NonNull CaptureRequest.Builder captureRequest) {
        if(mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) != 0) {
            if(meteringRegions.length != 0) {
                captureRequest.set(CaptureRequest.CONTROL_AE_REGIONS, meteringRegions);
            }
        }
    }

    /**
     * Applies meteringRegions as AF regions under the same conditions, using the AF region limit.
     */
    private void setBuilderFocusRegion(@NonNull CaptureRequest.Builder captureRequest) {
        if(mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) != 0) {
            if(meteringRegions.length != 0) {
                captureRequest.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRegions);
            }
        }
    }

    /**
     * Builds both queues on the background handler and wires their disposal and processing
     * callbacks; mFullSize and mPreviewSize must already be set.
     */
    private void setUpImageReaders() {
        // JPEG reader at the full size for stills.
        mStillImageTaggingQueue = new ImageTaggingQueue<>(ImageReader.newInstance(mFullSize.getWidth(), mFullSize.getHeight(), ImageFormat.JPEG, MAX_IMAGES), mBackgroundHandler);
        mStillImageTaggingQueue.setMetadataDisposal(stillMetadataDisposalCallback);
        mStillImageTaggingQueue.setImageProcessingCallback(stillImageProcessingCallback);

        // YUV_420_888 reader at the preview size for preview and sweep frames.
        mPreviewImageTaggingQueue = new ImageTaggingQueue<>(ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(), ImageFormat.YUV_420_888, MAX_IMAGES), mBackgroundHandler);
        mPreviewImageTaggingQueue.setMetadataDisposal(previewMetadataDisposalCallback);
        mPreviewImageTaggingQueue.setImageProcessingCallback(previewImageProcessingCallback);
    }

    /**
     * Starts a background thread and its {@link Handler}.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        // Maximum thread priority for the thread that handles capture results and images.
        mBackgroundThread.setPriority(Thread.MAX_PRIORITY);
        mBackgroundThread.start();
        // The handler posts to the new thread's looper; it must exist before openCamera and
        // setUpImageReaders hand it to the camera and the readers.
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void stopBackgroundThread() {
        // Only used from onConfigureFailed; returns at once if the thread is already gone.
        if (mBackgroundThread == null) {
            return;
        }
        // quitSafely lets messages already queued run before the looper stops; join then waits for
        // the thread to end.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            // On interruption the fields keep their values, so the thread is still referenced.
            e.printStackTrace();
        }
    }
    
    /**
     * Starts the autofocus still sequence: sets STATE_AWAITING_AUTOFOCUS, sends one trigger
     * request, then replaces the repeating request with the idle one; preCaptureCallbackAutoFocus
     * takes over from there.
     */
    public void begin_pre_catpure() {
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {

                // This is how to tell the camera to lock focus.
                try {
                    // The state is set before the trigger is sent so the first result already
                    // finds the callback waiting for focus.
                    mState = CameraSequenceState.STATE_AWAITING_AUTOFOCUS;
                    CaptureRequest captureRequest = getPreCaptureRequestAutoFocus_trigger(USE_FLASH);
                    mCaptureSession.capture(captureRequest, preCaptureCallbackAutoFocus,
                            mBackgroundHandler);

                    // The repeating idle request replaces any running preview, so preview images
                    // stop being tagged until restartPreviewFrames runs after the still.
                    mCaptureSession.setRepeatingRequest(getPreCaptureRequestAutoFocus_idle(USE_FLASH), preCaptureCallbackAutoFocus,
                            mBackgroundHandler);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "FourF Cam2 pre capture exception", e);
                    FourFCameraIntegrationWrapper.fatalError();
                }
            }
        }, mainHandler);
    }
    
    /**
     * Tears down everything opened by openCamera and completeInit on the main handler; every field
     * is set to null, so each step is skipped when the resource was never created.
     */
    @Override
    public void closeCamera() {
        
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    // The lock keeps closing from overlapping an open. Resources are released in
                    // order: session, device, readers, the preview texture and surface, then the
                    // background thread.
                    mCameraOpenCloseLock.acquire();
                    if (null != mCaptureSession) {
                        mCaptureSession.close();
                        mCaptureSession = null;
                    }
                    if (null != mCameraDevice) {
                        mCameraDevice.close();
                        mCameraDevice = null;
                    }
                    if (null != mStillImageTaggingQueue) {
                        mStillImageTaggingQueue.close();
                        mStillImageTaggingQueue = null;
                    }
                    if (null != mPreviewImageTaggingQueue) {
                        mPreviewImageTaggingQueue.close();
                        mPreviewImageTaggingQueue = null;
                    }
                    if(null != mPreviewTexture) {
                        mPreviewTexture.release();
                        mPreviewTexture = null;
                    }
                    if(null != mPreviewSurface) {
                        mPreviewSurface.release();
                        mPreviewSurface = null;
                    }
                    if (null != mBackgroundThread) {
                        // Unlike stopBackgroundThread, the thread is not joined here.
                        mBackgroundThread.quitSafely();
                        mBackgroundThread = null;
                        mBackgroundHandler = null;
                    }
                } catch (InterruptedException e) {
                    // The finally block still releases the permit, even when acquire was
                    // interrupted.
                    throw new RuntimeException("Interrupted while trying to lock camera closing.", e);
                } finally {
                    mCameraOpenCloseLock.release();
                }
            }
        }, mainHandler);
    }

    /**
     * Builds the image queues and preview surface, then requests a capture session on the three
     * surfaces, and blocks the caller until the session callback or an exception releases
     * latchForCompleteInit. Needs an opened device, an available texture and both sizes.
     */
    @Override
    public void completeInit() {
        
        latchForCompleteInit = new CountDownLatch(1);
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
    
                // Execution continues into the try block after this check; a failure there is
                // caught below and still releases the latch.
                if(mCameraDevice == null) {
                    Log.e(LOGTAG, "completeInit(): Camera device is null");
                    FourFCameraIntegrationWrapper.fatalError();
                }
                
                try {
                    setUpImageReaders();

                    // The texture buffer takes the preview size so the screen surface matches the
                    // YUV reader's frames.
                    mPreviewTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                    mPreviewSurface = new Surface(mPreviewTexture);
                    // With a null handler the session state callbacks are delivered on the looper
                    // of the thread that makes this call.
                    mCameraDevice.createCaptureSession(Arrays.asList(
                            mPreviewSurface,
                            mPreviewImageTaggingQueue.getSurface(),
                            mStillImageTaggingQueue.getSurface()),
                            previewFrameSessionCallback,
                            null);
                            
                    // The state is set as soon as the session is requested. latchForCompleteInit
                    // is released from onConfigured or onConfigureFailed, or by the catch below.
                    mState = CameraSequenceState.STATE_PREVIEW;
                    
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "Exception completing camera init", e);
                    latchForCompleteInit.countDown();
                    FourFCameraIntegrationWrapper.fatalError();
                }
            }
        }, mainHandler);
        
        try {
            // Returns after onConfigured, onConfigureFailed or the exception path; an interruption
            // is reported as fatal.
            latchForCompleteInit.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            FourFCameraIntegrationWrapper.fatalError();
        }
        
    }

    @Override
    public boolean getAutoFocusReliable() {
        return !SupportDefinition.forceManualFocus();
    }

    @Override
    public boolean getDistanceFromFocusAccurate() {
        return false;
    }

    /**
     * False when SupportDefinition flags distance as unreliable or manual focus is unavailable;
     * otherwise true unless the best camera reports uncalibrated focus distances, so approximate
     * and calibrated both count.
     */
    @Override
    public boolean getDistanceFromFocusCapable() {
        if(SupportDefinition.unreliableFocusDistanceCapable()) {
            return false;
        }
        
        if(!getManualFocusCapable()) {
            return false;
        }
        
        boolean distanceFromFocusCapable;
        try {
            // Selects the camera again instead of using mCameraId; with unchanged cameras this
            // gives the same id.
            String cameraId = getBestCameraId(mCameraManager);
            distanceFromFocusCapable = cameraId != null &&
                    mCameraManager.getCameraCharacteristics(cameraId)
                            .get(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION) != CameraMetadata.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_UNCALIBRATED;
        } catch (RuntimeException | CameraAccessException e) {
            distanceFromFocusCapable = false;
            Log.e(LOGTAG, "FourF Cam2 focus from distance", e);
        }

        return distanceFromFocusCapable;
    }

    

    /**
     * Returns the horizontal FOV of the region of the active sensor area that the preview aspect
     * ratio shows; it falls back to getApproxCameraFov when SupportDefinition asks for it or no
     * focal lengths are reported.
     */
    @Override
    public float getFov() {
        
        if(SupportDefinition.use_approximate_fov_only()) {
            return getApproxCameraFov(mCharacteristics);
        }
        
        // Example: a 1280x720 preview has aspect 1.778 and a 4000x3000 active array has 1.333.
        float previewAspect = ((float)mPreviewSize.getWidth() / (float)mPreviewSize.getHeight());
        
        Rect activeSensorSizeRect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        float sensorAspect = (float)activeSensorSizeRect.width() / (float)activeSensorSizeRect.height();
        
        SizeF physical_size = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        Size pixelArraySize = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        float[] focal_mm = mCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);

        if(focal_mm == null) {
            Log.e(LOGTAG, "Failed to get focal lengths, using approx FOV instead");
            return getApproxCameraFov(mCharacteristics);
        }

        float maxFocal  = 0.f;
        for(float focal : focal_mm) {
            if(focal > maxFocal) {
                maxFocal = focal;
            }
        }

        float w, h;
        // In the example the preview is wider than the sensor, so the else branch keeps the full
        // active width and scales the height by 1.333/1.778, that is 0.75.
        if(previewAspect < sensorAspect) {
            // preview on screen is narrower
            w = ((physical_size.getWidth() * activeSensorSizeRect.width()) / (pixelArraySize.getWidth())) * (previewAspect/sensorAspect);
            h = (physical_size.getHeight() * activeSensorSizeRect.height()) / (pixelArraySize.getHeight());
        } else {
            // sensor is narrower
            w = ((physical_size.getWidth() * activeSensorSizeRect.width()) / (pixelArraySize.getWidth()));
            h = (physical_size.getHeight() * activeSensorSizeRect.height()) / (pixelArraySize.getHeight()) * (sensorAspect/ previewAspect);
        }
        // focal becomes the reciprocal of the longest focal length minus a fixed constant; with 4
        // mm that is 0.25 − 0.00833 = 0.24167.
        double focal = (1.0 / maxFocal);
        focal -= 0.008333333333333333;

        double fov_rad_v = 2.0 * Math.atan((h*focal)/(2.0));
        // With a 4.8 mm width: 4.8·0.24167/2 = 0.58, atan gives about 30.1 degrees, and the
        // returned FOV is about 60.2 degrees.
        double fov_rad_h = 2.0 * Math.atan((w*focal)/(2.0));
        double fov_deg_v = Math.toDegrees(fov_rad_v);
        double fov_deg_h = Math.toDegrees(fov_rad_h);
        Log.d(LOGTAG, "Reported FOV: " + fov_deg_h + " degs");
        return (float) fov_deg_h;
    }

    /**
     * Lists every JPEG output size, standard and high-resolution, flattened into width and height
     * pairs, for example [4000, 3000, 1920, 1080].
     */
    @Override
    public int[] getFullResolutionList() {
        StreamConfigurationMap streamConfigurationMap = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List<Size> list = new ArrayList<>();
        list.addAll(Arrays.asList(streamConfigurationMap.getOutputSizes(ImageFormat.JPEG)));
        Size[] highResolutionSizes = streamConfigurationMap.getHighResolutionOutputSizes(ImageFormat.JPEG);
        if(highResolutionSizes != null && highResolutionSizes.length > 0) {
            list.addAll(Arrays.asList(highResolutionSizes));
        }

        // Two entries per size: even index holds width, odd index holds height.
        int[] output = new int[2*list.size()];
        for(int i = 0; i < list.size(); i++) {
            Size size = list.get(i);
            output[2*i] = size.getWidth();
            output[2*i + 1] = size.getHeight();
        }

        return output;
    }

    /**
     * False when no camera was selected; otherwise the same test getBestCameraId applies.
     */
    @Override
    public boolean getManualFocusCapable() {
        if(mCameraId == null) {
            return false;
        }
        return canManualFocus(mCharacteristics);
    }

    /**
     * Returns −1 when the minimum distance is not usable, 11 cm when SupportDefinition overrides
     * it, and otherwise the reported minimum converted from diopters, for example 9 diopters gives
     * 11.1 cm.
     */
    @Override
    public float getMinimumFocusDistance() {
        if(!isMinimumFocusDistanceSupported(mCharacteristics)) {
            Log.d(LOGTAG, "Min focus distance not supported, set to -1.0");
            return -1.0f;
        }
        
        if (SupportDefinition.override_min_focus_distance()) {
            Log.d(LOGTAG, "Override min focus distance");
            return 11.0f;
        }
        
        float min_focus_diopters = mCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        float min_focus_distance = diopters_to_distance_cm(min_focus_diopters);
        Log.d(LOGTAG, "Min focus distance: " + min_focus_distance + " cm (" + min_focus_diopters + " dpt)");
        return min_focus_distance;
    }

    /**
     * Flattens every YUV_420_888 output size into width and height pairs in the order the stream
     * map reports them.
     */
    @Override
    public int[] getPreviewResolutionList() {
        StreamConfigurationMap streamConfigurationMap = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List<Size> list = Arrays.asList(streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888));

        int[] output = new int[2*list.size()];
        for(int i = 0; i < list.size(); i++) {
            Size size = list.get(i);
            output[2*i] = size.getWidth();
            output[2*i + 1] = size.getHeight();
        }
        return output;
    }

    /**
     * Combines the sensor orientation with the current display rotation and also caches the JPEG
     * orientation used by both still builders, so it should run before a still is taken.
     */
    @Override
    public int getRotation() {

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int deviceRotation = wm.getDefaultDisplay().getRotation();

        // Example: sensor 90 and display ROTATION_90 give (90 + 90 + 360) mod 360 = 180.
        mCameraSourceRotation = (mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) + ORIENTATIONS.get(deviceRotation) + 360) % 360;

        // Continuing the example, (180 + 270) mod 360 gives a JPEG orientation of 90.
        jpegCameraRotation = (mCameraSourceRotation + 270) % 360;

        return mCameraSourceRotation;
    }

    /**
     * Only the first call matters for openCamera: it stores the texture and releases the latch
     * that openCamera waits on.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        mPreviewTexture = surfaceTexture;
        latchForSurfaceTextureBecomingAvailable.countDown();
    }

    /**
     * Returning false tells the TextureView not to release the texture itself; closeCamera
     * releases mPreviewTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Adds a preview view to the holder, starts the background thread and asks the camera manager
     * to open mCameraId, then blocks until the preview texture is available or the holder has
     * gone. The device itself arrives later in onOpened.
     */
    @Override
    
    public void openCamera() {
        Runnable openRunnable = new Runnable() {
            @Override
            public void run() {
                
                // A new view is created on each call and added to the holder; it reports its
                // texture back through this object's listener methods.
                Camera2PreviewView previewView = new Camera2PreviewView(mContext);
                
                final AspectRatioSafeFrameLayout previewHolder = mPreviewHolderRef.get();
                
                if (previewHolder != null) {
                    previewHolder.addView(previewView);
                } else {
                    // Releasing the latch here stops openCamera from waiting forever when there is
                    // nowhere to show the preview; no thread is started and no camera is opened.
                    latchForSurfaceTextureBecomingAvailable.countDown();
                    return;
                }
                
                previewView.setSurfaceTextureListener(FourFCamera2.this);
                startBackgroundThread();
                // Order: take the open/close lock (released by onOpened, onDisconnected or onError,
                // or on a failure below), check the permission, then check that a camera was
                // selected, then open. Each failure is logged and the camera is not opened.
                boolean lockAcquired = false;
                try {
                    // Wait for camera to open
                    if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                        throw new RuntimeException("Time out waiting to lock camera opening.");
                    }
                    lockAcquired = true;
    
                    // Check permission to use camera
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        throw new RuntimeException("Camera Permissions should already have been granted before trying to open the camera");
                    }
    
                    // Guards against a constructor that found no suitable camera.
                    if (mCameraId == null || mCharacteristics == null) {
                        throw new RuntimeException( "No suitable camera selected.");
                    }
                    
                    // Open camera
                    mCameraManager.openCamera(mCameraId, openCameraStateCallback, mBackgroundHandler);
                } catch (InterruptedException e) {
                    // Thrown out of the runnable after the latch was created, so the caller may
                    // still be waiting on the surface texture.
                    throw new RuntimeException("Interrupted while trying to lock camera opening.", e);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "Exception opening the camera", e);
                    // The permit is returned only when this attempt took it; after a successful
                    // openCamera call the device callback returns it instead.
                    if (lockAcquired) {
                        mCameraOpenCloseLock.release();
                    }
                }
            }
        };
        
        // Created before the runnable is handed over, so onSurfaceTextureAvailable always finds
        // it.
        latchForSurfaceTextureBecomingAvailable = new CountDownLatch(1);
        AndroidHelper.runWithHandlerAndWait(openRunnable, mainHandler);
        try {
            latchForSurfaceTextureBecomingAvailable.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the lens to a fixed distance for a focus-sweep frame: one tagged request whose result
     * is checked by fixedFocusCallback, followed by a burst of ten screen-only frames at the same
     * distance.
     */
    @Override
    public void requestFrameFixedFocus(final float focusDistance_cm) {
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
    
                Log.d(LOGTAG, "requestPreviewFixedFocus: " + focusDistance_cm);
    
                float minimumFocusDistance_cm = getMinimumFocusDistance();
                // The request is clamped to the closest focus distance, so asking for 8 cm with a
                // minimum of 11 cm uses 11 cm; when the minimum is −1 the request passes through.
                float requestedFocusDistance = Math.max(focusDistance_cm, minimumFocusDistance_cm);
    
                try {
                    // The repeating preview is stopped only when coming from preview; from other
                    // states any repeating request keeps running.
                    if (mState == CameraSequenceState.STATE_PREVIEW) {
                        mCaptureSession.stopRepeating();
                    }
                    mState = CameraSequenceState.STATE_FIXED_FOCUS_MOVING;
                    mCaptureSession.capture(getFixedFocusPreviewRequest(requestedFocusDistance), fixedFocusCallback, mBackgroundHandler);
                    List<CaptureRequest> captureRequests = new ArrayList<>();
                    // Ten identical screen-only requests keep the display updating at the new lens
                    // position without producing tagged images.
                    for(int i = 0; i < 10; i++) {
                        captureRequests.add(getFixedFocusPreviewRequestScreenOnly(requestedFocusDistance));
                    }
                    mCaptureSession.captureBurst(captureRequests, null, mBackgroundHandler);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "FourF Cam2 preview fixed focus exception ", e);
                    FourFCameraIntegrationWrapper.fatalError();
                }
            }
        }, mainHandler);
    }

    @Override
    public void requestPreviewAtDistance(final float focusDistanceCm) {

    }

    /**
     * Returns to the repeating preview after a still has been processed or the metering region has
     * changed, setting STATE_PREVIEW first.
     */
    public void restartPreviewFrames() {
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    mState = CameraSequenceState.STATE_PREVIEW;
                    mCaptureSession.setRepeatingRequest(getPreviewFramesRequest(),
                            previewCallback,
                            mBackgroundHandler);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "Exception re-starting preview frames", e);
                    FourFCameraIntegrationWrapper.fatalError();
                }
            }
        }, mainHandler);
    }

    /**
     * Converts a rectangle given in unit fractions of the sensor into a single full-weight
     * metering rectangle in active-array pixels, stores it for every later request, and restarts
     * preview when it is running. Runs on the calling thread.
     */
    @Override
    public void setExposureRegion(float centerXPercent, float centerYPercent, float widthPercent, float heightPercent) {
        if(SupportDefinition.use_metering_areas()) {

            if(mCharacteristics == null) {
                Log.w(LOGTAG, "Failed to set exposure region");
                return;
            }

            // if exposure or focus areas permitted
            if(mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) != 0 || mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) != 0) {

                Log.d(LOGTAG, "Set Metering area (unit) x " + centerXPercent + ", y " + centerYPercent + " width " + widthPercent + " height " + heightPercent);

                // Example on a 4000x3000 array: 0.5 gives floor(0.5·3999) = 1999 horizontally and
                // floor(0.5·2999) = 1499 vertically.
                MeteringRectangle[] meteringRectangle = new MeteringRectangle[1];
                Rect sensorRect = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

                Log.d(LOGTAG, "Metering area sensor size: " + sensorRect);

                // Resolve the unit co-ordinates in the camera sensor frame
                meteringRectangle[0] = new MeteringRectangle(
                        (int)Math.floor(centerXPercent * (float)(sensorRect.width() - 1)),
                        (int)Math.floor(centerYPercent * (float)(sensorRect.height() - 1)),
                        (int)Math.floor(widthPercent * (float)(sensorRect.width() - 1)),
                        (int)Math.floor(heightPercent * (float)(sensorRect.height() - 1)),
                        MeteringRectangle.METERING_WEIGHT_MAX
                );

                Log.d(LOGTAG, "Metering area: " + meteringRectangle[0].toString());
                meteringRegions = meteringRectangle;

                // Only a running preview is restarted; other sequences pick up the new regions
                // when their requests are next built.
                if(mState == CameraSequenceState.STATE_PREVIEW) {
                    restartPreviewFrames();
                }
            }
        }
    }

    /**
     * The size is written on the main handler; it is read when completeInit builds the still
     * reader.
     */
    @Override
    public void setFullResolution(final int width, final int height) {
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                mFullSize = new Size(width, height);
            }
        }, mainHandler);
    }

    /**
     * Only a weak reference is kept, so the caller must keep the layout alive until openCamera has
     * added the view.
     */
    @Override
    public void setPreviewHolder(AspectRatioSafeFrameLayout previewHolder) {
        mPreviewHolderRef = new WeakReference<>(previewHolder);
    }

    /**
     * The size is stored at once on the calling thread; the holder's aspect ratio is then set on
     * the main handler.
     */
    @Override
    public void setPreviewResolution(int width, int height) {
        Log.d(LOGTAG, "Setting preview res, width " + width + ", height " + height);
        mPreviewSize = new Size(width, height);
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                AspectRatioSafeFrameLayout previewHolder = mPreviewHolderRef.get();

                if(previewHolder == null) {
                    return;
                }
                // Height over width, so a 1280x720 preview gives 0.5625.
                previewHolder.setAspectRatio((float)height / (float)width);
            }
        }, mainHandler);
    }

    /**
     * Starts the repeating continuous-autofocus preview, then adds one capture at the minimum
     * focus distance, also tagged as GeneralPreview by previewCallback.
     */
    @Override
    public void startPreviewFrames() {
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    mState = CameraSequenceState.STATE_PREVIEW;
                    mCaptureSession.setRepeatingRequest(getPreviewFramesRequest(),
                            previewCallback,
                            mBackgroundHandler);

                    mCaptureSession.capture(getFixedFocusPreviewRequest(getMinimumFocusDistance()), previewCallback, mBackgroundHandler);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "Exception starting preview frames", e);
                    FourFCameraIntegrationWrapper.fatalError();
                }
            }
        }, mainHandler);
    }

    /**
     * Replaces the repeating request with the paused request, tags its frames as Discard, and
     * stops repeating once a result confirms the flash is off; the caller blocks until that
     * sequence completes or the request fails.
     */
    @Override
    public void stopPreviewFrames() {
        final CountDownLatch latch = new CountDownLatch(1);

        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {

                try {
                    // A null handler is passed below, so this callback runs on the looper of the
                    // thread that makes this call.
                    mCaptureSession.setRepeatingRequest(getPausedPreviewFramesRequest(),
                            new CameraCaptureSession.CaptureCallback() {
                                @Override
                                public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
                                    // Called after stopRepeating ends the paused sequence; this is
                                    // what lets stopPreviewFrames return.
                                    latch.countDown();
                                }

                                @Override
                                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                                    super.onCaptureCompleted(session, request, result);
                                    // Metadata is still added so queued preview images pair up and
                                    // are then dropped by the Discard case.
                                    mPreviewImageTaggingQueue.addMetadata(result, request, CapturePurpose.Discard);

                                    // Stop once the torch is confirmed off
                                    if(result.get(CaptureResult.FLASH_MODE) != null && result.get(CaptureResult.FLASH_MODE) == CameraMetadata.FLASH_MODE_OFF) {
                                        try {
                                            mCaptureSession.stopRepeating();
                                        } catch (RuntimeException | CameraAccessException e) {
                                            Log.e(LOGTAG, "FourF Cam2 stopRepeating failed", e);
                                        }
                                    }

                                }
                            },
                            null);
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "FourF Cam2 set repeating requests failed", e);
                    // Releases the waiting caller when the paused request could not be set.
                    latch.countDown();
                    FourFCameraIntegrationWrapper.fatalError();
                }

            }
        }, mainHandler);

        try {
            latch.await();
        } catch (InterruptedException e) {
            Log.e(LOGTAG, "FourF Cam2 camera latch wait", e);
            FourFCameraIntegrationWrapper.fatalError();
        }
    }

    /**
     * Autofocus still pictures always go through the focus and exposure precapture in
     * begin_pre_catpure.
     */
    @Override
    public void takePicture() {
        Log.d(LOGTAG, "takePicture (Auto Focus)");
        begin_pre_catpure();
    }

    /**
     * Starts the fixed-focus still: sets STATE_PRECAPTURE and a repeating idle request at the
     * clamped distance; preCaptureCallbackFixedFocus requests the still once exposure settles.
     */
    @Override
    public void takePictureFixedFocus(final float focusDistance_cm) {
        Log.d(LOGTAG, "takePictureFixedFocus");
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
        
                try {
                    float minimumFocusDistance_cm = getMinimumFocusDistance();
                    // Clamped to the minimum focus distance as in requestFrameFixedFocus, so the
                    // still is never requested closer than the lens can focus.
                    float requestedFocusDistance = Math.max(focusDistance_cm, minimumFocusDistance_cm);
                    mState = CameraSequenceState.STATE_PRECAPTURE;
                    mCaptureSession.setRepeatingRequest(getPreCaptureRequestFixedFocus_idle(requestedFocusDistance, USE_FLASH), preCaptureCallbackFixedFocus, mBackgroundHandler);
            
                } catch (RuntimeException | CameraAccessException e) {
                    Log.e(LOGTAG, "FourF Cam2 failed take picture fixed focus", e);
                    FourFCameraIntegrationWrapper.fatalError();
                }
            }
        }, mainHandler);
    }

    /**
     * Centimetres are 100 divided by diopters: 8 diopters gives 12.5 cm, and 0 gives positive
     * infinity.
     */
    private static float diopters_to_distance_cm(float diopters) {
        return (100.0f / diopters);
    }

    /**
     * Inverse of diopters_to_distance_cm: 12.5 cm gives 8 diopters.
     */
    private static float distance_cm_to_diopters(float distance_cm) {
        return 100.0f / distance_cm;
    }

    /**
     * Tags for preview-queue metadata, chosen by the callback that produced the result and read by
     * previewImageProcessingCallback and previewMetadataDisposalCallback.
     */
    enum CapturePurpose {
        GeneralPreview,
        FocusPreview_failed,
        FocusPreview_success,
        Discard
    }

    /**
     * Tags for still-queue metadata that decide how a discarded still is requested again.
     */
    enum StillCapturePurpose {
        StillCaptureFixedFocus,
        StillCaptureAutoFocus
    }
    
}
