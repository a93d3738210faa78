/*
 * Drives the first rear-facing device camera through the legacy android.hardware.Camera API for 4F
 * capture. The constructor picks the camera index. openCamera opens and configures the camera.
 * setPreviewHolder and completeInit attach a Camera1PreviewView that starts the preview, and
 * setPreviewResolution queues the one callback buffer that onPreviewFrame hands to
 * FourFCameraIntegrationWrapper and queues again. takePicture autofocuses, sends the JPEG full
 * frame, then restarts the preview. Opening, closing, preview, capture and resolution calls go
 * through AndroidHelper.runWithHandlerAndWait on the main looper, and most runtime failures are
 * reported through FourFCameraIntegrationWrapper.fatalError.
 */
package com.drateria.sdk.fourf.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

import com.drateria.sdk.fourf.SupportDefinition;
import com.drateria.sdk.model.help.AndroidHelper;
import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A class to handle the 4F camera API 1
 */
public class FourFCamera1 implements IFourFCamera, Camera.PreviewCallback {

    /**
     * Returned by getFov when no camera is open; getCurrentHorizontalViewAngle falls back to the
     * same 62 degrees as a literal.
     */
    private static final float DEFAULT_FOV = 62f;

    /**
     * Chosen once in the constructor and reused by every openCamera call.
     */
    private int mCameraIndx;
    /**
     * Held weakly so the layout is not kept alive by the camera; get() may return null, which
     * completeInit and setPreviewResolution check, but the reference itself is null until
     * setPreviewHolder runs.
     */
    private WeakReference<AspectRatioSafeFrameLayout> mPreviewHolderRef;
    private Camera mCamera;
    /**
     * Set by openCamera from SupportDefinition.disableTorch and reapplied by startPreviewFrames
     * and after each captured picture; stopPreviewFrames turns the flash off without changing this
     * field.
     */
    private String mFlashMode = Camera.Parameters.FLASH_MODE_TORCH;

    /**
     * Sensor orientation read in openCamera; getRotation returns 0 before that.
     */
    private int mRotation;

    private Context mContext;

    /**
     * Only one buffer is ever queued, so with setPreviewCallbackWithBuffer a new frame can be
     * delivered only after onPreviewFrame hands this buffer back.
     */
    private byte[] bufferRgb;

    private Handler mainHandler;

    private static final String LOGTAG = "FourFCamera1";

    @SuppressWarnings("deprecation")
    private static int getBestCameraIdx() throws FourFCameraException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // A RuntimeException from getCameraInfo skips that index; if no index reports a
        // back-facing camera, the loop ends and error code 2 is thrown.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            try {
                Camera.getCameraInfo(i, info);
                // pick the first rear facing camera
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    return i;
                }
            } catch (RuntimeException e) {
                Log.w(LOGTAG, "Exception getting camera info go idx " + i);
                continue;
            }
        }
        throw new FourFCameraException(2, "No rear facing camera found");
    }

    @SuppressWarnings("deprecation")
    private static float getCurrentHorizontalViewAngle(Camera camera) {
        try {
            Camera.Parameters params = camera.getParameters();
            // Zoom ratios are reported in hundredths, so 100 stands for 1.0x and is kept when the
            // camera lists no ratios.
            int zoomLevel = 100;
            if (params.getZoomRatios() != null) {
                zoomLevel = params.getZoomRatios().get(params.getZoom());
            }

            Camera.Size sz = params.getPreviewSize();
            double aspectRatio = (double) sz.width / sz.height;
            double horizontalViewAngle = params.getHorizontalViewAngle();
            double verticalViewAngle = params.getVerticalViewAngle();
            // Swaps the two angles so horizontal is always the larger one, matching the
            // width/height aspect ratio of the preview size.
            if (horizontalViewAngle < verticalViewAngle) {
                //noinspection SuspiciousNameCombination
                horizontalViewAngle = params.getVerticalViewAngle();
                //noinspection SuspiciousNameCombination
                verticalViewAngle = params.getHorizontalViewAngle();
            }

            double halfHorizontalAngleRad = Math.toRadians(horizontalViewAngle / 2.);
            double halfVerticalAngleRad = Math.toRadians(verticalViewAngle / 2.);

            // If the sensor field is wider than the preview aspect, the preview is cropped
            // sideways and the horizontal angle is rebuilt from the vertical one. Example: 64 by
            // 50 degrees gives tan 32 / tan 25 = 0.625 / 0.466, about 1.34. A 1280x720 preview
            // (1.78) keeps 64 degrees, while a 640x480 preview (1.33) gives 2 * atan(1.333 *
            // 0.466), about 63.7 degrees.
            double retAngle = Math.tan(halfHorizontalAngleRad) / Math.tan(halfVerticalAngleRad);
            double angle;
            if (retAngle > aspectRatio) {
                angle = Math.atan(aspectRatio * Math.tan(Math.toRadians(verticalViewAngle) / 2.)) * 2;
            } else {
                angle = Math.toRadians(horizontalViewAngle);
            }

            // Zoom narrows the angle through its tangent: at zoomLevel 200 (2x), 64 degrees
            // becomes 2 * atan(0.625 / 2), about 34.7 degrees.
            angle = Math.atan(Math.tan(angle / 2.) * 100. / zoomLevel) * 2;
            float fov = (float) Math.toDegrees(angle);
            Log.d(LOGTAG, "Reported FOV: " + fov + " degs");
            return fov;
        } catch (RuntimeException e) {
            Log.e(LOGTAG, "FourF camera1 getCurrentHorizontalViewAngle failed, using default" + e.getLocalizedMessage());
            return 62f;
        }
    }

    /**
     * Instantiate a fourf camera1 implementation
     *
     * @param context used to instantiate various camera related classes including preview
     * @throws FourFCameraException if a suitable device camera cannot be found
     */
    public FourFCamera1(final Context context) throws FourFCameraException {
        mContext = context;
        // Camera work is posted to this handler so it runs on the context's main thread.
        mainHandler = new Handler(context.getMainLooper());
        // Throws from the constructor when no rear camera exists, so an instance always holds a
        // rear camera index.
        mCameraIndx = getBestCameraIdx();
    }

    @Override
    public void setPreviewHolder(AspectRatioSafeFrameLayout previewHolder) {
        mPreviewHolderRef = new WeakReference<>(previewHolder);
    }

    /**
     * Open the camera on the main thread
     */
    @Override
    @SuppressWarnings("deprecation")
    public void openCamera() {
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(mCameraIndx, info);
                        mCamera = Camera.open(mCameraIndx);
                        // Example: a sensor orientation of 90 gives display orientation 90 and an
                        // opposite rotation of (90 + 270) % 360 = 0 for setRotation; 270 gives
                        // 180.
                        mRotation = (info.orientation % 360);
                        mCamera.setDisplayOrientation(mRotation);
                        if (SupportDefinition.disableTorch) {
                            mFlashMode = Camera.Parameters.FLASH_MODE_OFF;
                        } else {
                            mFlashMode = Camera.Parameters.FLASH_MODE_TORCH;
                        }

                        Camera.Parameters params = mCamera.getParameters();
                        params.setFlashMode(mFlashMode);
                        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        int oppositeRotation = (((mRotation) + 270) % 360);
                        params.setRotation(oppositeRotation);

                        mCamera.setParameters(params);
                    } catch (RuntimeException e) {
                        Log.e(LOGTAG, "FourF camera1 failed to open: " + e.getLocalizedMessage());
                        // When opening fails, mCamera can stay null, and the null-checked methods
                        // below then do nothing.
                        FourFCameraIntegrationWrapper.fatalError();
                    }
                }
                , mainHandler);
    }

    /**
     * completeInit the camera in the preview holder, must already be instantiated and ready.
     */
    @Override
    public void completeInit() {
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        // Camera1PreviewView receives this object as its preview callback, so
                        // frames reach onPreviewFrame once its surface is created and the preview
                        // starts.
                        AspectRatioSafeFrameLayout previewHolder = mPreviewHolderRef.get();
                        if (previewHolder != null) {
                            previewHolder.addView(new Camera1PreviewView(mContext, mCamera, this));
                        }
                    } catch (RuntimeException e) {
                        Log.e(LOGTAG, "FourF camera1 completeInit failed: " + e.getLocalizedMessage());
                        FourFCameraIntegrationWrapper.fatalError();
                    }
                }
                , mainHandler);
    }

    /**
     * Close the camera, callbacks will cease.
     * <p><b>Blocking</b></p>
     */
    @Override
    public void closeCamera() {
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        if (mCamera != null) {
                            // Callbacks are cleared before stopPreview and release so no frame is
                            // delivered to a released camera; setting mCamera to null afterwards
                            // makes the null-checked methods skip their work and getFov use the
                            // default.
                            mCamera.setErrorCallback(null);
                            mCamera.setPreviewCallback(null);
                            mCamera.setPreviewCallbackWithBuffer(null);
                            mCamera.stopPreview();
                            mCamera.release();
                            mCamera = null;
                        }
                    } catch (RuntimeException e) {
                        Log.e(LOGTAG, "FourF camera1 closeCamera failed: " + e.getLocalizedMessage());
                        FourFCameraIntegrationWrapper.fatalError();
                    }
                }
                , mainHandler);
    }

    /**
     * Restore the flash and continuous focus modes for the low resolution preview
     */
    @Override
    public void startPreviewFrames() {
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        if (mCamera != null) {
                            Camera.Parameters params = mCamera.getParameters();
                            // Also returns focus to continuous picture mode, which
                            // handleTakePicture switched to auto.
                            params.setFlashMode(mFlashMode);
                            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            mCamera.setParameters(params);
                        }
                    } catch (RuntimeException e) {
                        Log.e(LOGTAG, "FourF camera1 startPreviewFrames failed: " + e.getLocalizedMessage());
                        FourFCameraIntegrationWrapper.fatalError();
                    }
                }
                , mainHandler);
    }

    /**
     * Turn the flash off for the low resolution preview
     */
    @Override
    public void stopPreviewFrames() {
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        if (mCamera != null) {
                            Camera.Parameters params = mCamera.getParameters();
                            // Only the flash changes here; the focus mode and the stored
                            // mFlashMode stay as they were.
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            mCamera.setParameters(params);
                        }
                    } catch (RuntimeException e) {
                        Log.e(LOGTAG, "FourF camera1 stopPreviewFrames failed: " + e.getLocalizedMessage());
                        FourFCameraIntegrationWrapper.fatalError();
                    }
                }
                , mainHandler);
    }

    /**
     * Take one single picture
     */
    @Override
    public void takePicture() {
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                handleTakePicture();
            }
        }, mainHandler);
    }

    /**
     * Sets focus to auto and starts one autofocus run. The first successful callback takes the
     * picture, and a failed run repeats this whole method after 300 ms with new callback objects.
     * Retries continue until focus succeeds or an exception is reported as fatal. Focus stays in
     * auto mode after capture until startPreviewFrames restores continuous focus.
     */
    private void handleTakePicture() {
        if (mCamera != null) {
            final Camera.ShutterCallback on_shutter = new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                }
            };

            final Camera.PictureCallback on_camera_data = new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(final byte[] bytes, Camera camera) {
                    try {
                        // The bytes come from the third takePicture callback, which carries the
                        // JPEG data.
                        FourFCameraIntegrationWrapper.sendFullFrame(bytes, -1f);
                    } catch (Exception e) {
                        Log.e(LOGTAG, "Exception on submit autofocus full frame", e);
                    }
                    try {
                        // Camera1 stops the preview after takePicture, so the flash mode is
                        // reapplied and the preview restarted here; if either fails, capture
                        // cannot continue and the error is fatal.
                        Camera.Parameters params = mCamera.getParameters();
                        params.setFlashMode(mFlashMode);
                        mCamera.setParameters(params);
                        mCamera.startPreview();
                    } catch (Exception e) {
                        Log.e(LOGTAG, "Could not restart preview, fatal error", e);
                        FourFCameraIntegrationWrapper.fatalError();
                    }
                }
            };

            Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
                // Ensures that within one attempt only the first successful autofocus callback
                // triggers takePicture.
                boolean done_autofocus = false;

                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (!done_autofocus) {
                        if (success) {
                            done_autofocus = true;
                            try {
                                mCamera.takePicture(on_shutter, null, on_camera_data);
                            } catch (Exception e) {
                                Log.e(LOGTAG, "Exception on takePicture:", e);
                                FourFCameraIntegrationWrapper.fatalError();
                            }
                        } else {
                            Log.d(LOGTAG, "Autofocus failed, retry");
                            if (!mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleTakePicture();
                                }
                            }, 300)) {
                                // Retry immediately if the delayed retry could not be posted
                                handleTakePicture();
                            }
                        }
                    }
                }
            };

            try {
                Camera.Parameters params = mCamera.getParameters();
                params.setFocusMode("auto");
                mCamera.setParameters(params);
                mCamera.autoFocus(autoFocusCallback);
            } catch (Exception e) {
                Log.e(LOGTAG, "Exception on autofocus", e);
                FourFCameraIntegrationWrapper.fatalError();
                return;
            }
        } else {
            Log.e(LOGTAG, "handleTakePicture, the camera is not open");
            FourFCameraIntegrationWrapper.fatalError();
        }
    }

    /**
     * Takes a picture with autofocus, the distance is ignored in camera1
     *
     * @param distMeters the distance from the lens to the target in meters
     */
    @Override
    public void takePictureFixedFocus(float distMeters) {
        // The distance is ignored; this takes the same autofocus path as takePicture.
        AndroidHelper.runWithHandlerAndWait(new Runnable() {
            @Override
            public void run() {
                handleTakePicture();
            }
        }, mainHandler);
    }

    /**
     * Fixed capability answers for this API: no manual focus and no distance from focus,
     * getMinimumFocusDistance returns -1, and autofocus is reported as reliable.
     */
    @Override
    public boolean getManualFocusCapable() {
        return false;
    }

    @Override
    public float getMinimumFocusDistance() {
        return -1;
    }

    @Override
    public boolean getDistanceFromFocusCapable() {
        return false;
    }

    @Override
    public boolean getDistanceFromFocusAccurate() {
        return false;
    }

    @Override
    public boolean getAutoFocusReliable() {
        return true;
    }

    /**
     * Ask to set the camera AF to a specific focus distance
     *
     * @param distanceMeters the distance to request
     * @note not implemented in camera1
     */
    @Override
    public void requestFrameFixedFocus(float distanceMeters) {
    }

    /**
     * Has no effect here, like requestFrameFixedFocus.
     */
    @Override
    public void requestPreviewAtDistance(float distanceMeters) {

    }

    /**
     * Set the preview resolution for the low resolution feed
     *
     * @param longDimension  the size of the dimension expected to be the 'long' side
     * @param shortDimension the size of the dimension expected to be the 'short' side
     */
    @Override
    public void setPreviewResolution(final int longDimension, final int shortDimension) {
        Log.d(LOGTAG, "Setting preview res, width " + longDimension + ", height " + shortDimension);
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        if (mCamera != null) {
                            Camera.Parameters params = mCamera.getParameters();
                            params.setPreviewSize(longDimension, shortDimension);
                            AspectRatioSafeFrameLayout previewHolder = mPreviewHolderRef.get();
                            if (previewHolder != null) {
                                // The holder ratio is short over long, so 1280x720 gives 720 /
                                // 1280 = 0.5625.
                                previewHolder.setAspectRatio(shortDimension / (float) longDimension);
                            }
                            mCamera.setParameters(params);
                            // Buffer size follows the preview format's bit depth; for the default
                            // NV21 format at 12 bits per pixel, 1280x720 needs 1280 * 720 * 1.5 =
                            // 1,382,400 bytes. This step must follow setParameters so the buffer
                            // matches the size that is now active.
                            bufferRgb = new byte[(int) ((longDimension * shortDimension) * (ImageFormat.getBitsPerPixel(params.getPreviewFormat()) / 8.0))];
                            mCamera.addCallbackBuffer(bufferRgb);
                        }
                    } catch (RuntimeException e) {
                        // Failures, including a missing holder reference, are only logged; no
                        // buffer is then queued, so no preview frames arrive.
                        Log.w(LOGTAG, "Failed to set preview resolution", e);
                    }
                }
                , mainHandler);
    }

    /**
     * Set the full frame resolution (for final calculations)
     *
     * @param longDimension  the size of the dimension expected to be the 'long' side
     * @param shortDimension the size of the dimension expected to be the 'short' side
     */
    @Override
    public void setFullResolution(final int longDimension, final int shortDimension) {
        AndroidHelper.runWithHandlerAndWait(() -> {
                    try {
                        if (mCamera != null) {
                            Camera.Parameters params = mCamera.getParameters();
                            // Sets the size of the pictures delivered to handleTakePicture's JPEG
                            // callback.
                            params.setPictureSize(longDimension, shortDimension);
                            mCamera.setParameters(params);
                        }
                    } catch (RuntimeException e) {
                        Log.w(LOGTAG, "Failed to set full resolution", e);
                    }
                }
                , mainHandler);
    }

    /**
     * Query the current preview resolution list
     * <p><b>Blocking</b></p>
     *
     * @return a list of width, height in pixels as an integer[]
     */
    @Override
    public int[] getPreviewResolutionList() {
        // Runs on the caller's thread rather than the handler, and needs an open camera. Sizes are
        // flattened as width, height pairs: 1920x1080 and 1280x720 give {1920, 1080, 1280, 720}.
        List<Camera.Size> camera_reses = mCamera.getParameters().getSupportedPreviewSizes();
        int[] picker_resolutions = new int[camera_reses.size() * 2];
        for (int i = 0; i < camera_reses.size(); i++) {
            Camera.Size sz = camera_reses.get(i);
            picker_resolutions[2 * i] = sz.width;
            picker_resolutions[2 * i + 1] = sz.height;
        }
        return picker_resolutions;
    }

    /**
     * Query the current full resolution list
     * <p><b>Blocking</b></p>
     *
     * @return a list of width, height in pixels as an integer[]
     */
    @Override
    public int[] getFullResolutionList() {
        // Same flattened width, height layout, taken from the supported picture sizes.
        List<Camera.Size> camera_reses = mCamera.getParameters().getSupportedPictureSizes();
        int[] picker_resolutions = new int[camera_reses.size() * 2];
        for (int i = 0; i < camera_reses.size(); i++) {
            Camera.Size sz = camera_reses.get(i);
            picker_resolutions[2 * i] = sz.width;
            picker_resolutions[2 * i + 1] = sz.height;
        }
        return picker_resolutions;
    }

    /**
     * Get the rotation required for the device to feed this camera into a hand capture library
     *
     * @return the camera orientation in degrees
     */
    @Override
    public int getRotation() {
        return mRotation;
    }

    /**
     * Get the calculated field of view of the camera if available
     *
     * @return the horizontal field of view in degrees
     */
    @Override
    public float getFov() {
        // Recomputed from the current parameters on each call, so it reflects the present preview
        // size and zoom.
        if (mCamera != null) {
            return getCurrentHorizontalViewAngle(mCamera);
        } else {
            Log.e(LOGTAG, "FourF camera1 getFov null camera, using default FOV");
            return DEFAULT_FOV;
        }
    }

    @Override
    public void setExposureRegion(final float left, final float top, final float width, final float height) {
        // Unlike the other setters, this runs on the caller's thread, and it does nothing unless
        // metering areas are enabled and a camera is open.
        if (SupportDefinition.use_metering_areas() && mCamera != null) {
            try {
                Log.d(LOGTAG, "Metering area (unit) x " + left + ", y " + top + " width " + width + " height " + height);
                Camera.Parameters params = mCamera.getParameters();
                // Proceeds if either area type is supported; each type is then set only when its
                // own maximum is above zero.
                int maxExposureAreas = Math.max(params.getMaxNumMeteringAreas(), params.getMaxNumFocusAreas());
                if (maxExposureAreas > 0) {
                    // Example: left 0.25, top 0.25, width 0.5 and height 0.5 map to the rectangle
                    // -500, -500, 500, 500, the central half of the frame. Unit inputs outside
                    // 0..1 map outside -1000..1000.
                    List<Camera.Area> exposureArea = new ArrayList<>();
                    // Map unit coordinates to the camera's -1000..1000 area space
                    Rect rect = new Rect(
                            (int) (left * 2000) - 1000,
                            (int) (top * 2000) - 1000,
                            (int) ((left + width) * 2000) - 1000,
                            (int) ((top + height) * 2000) - 1000);

                    Log.d(LOGTAG, "Metering area left " + rect.left + " top " + rect.top + " width " + rect.width() + " height " + rect.height());
                    exposureArea.add(new Camera.Area(rect, 1));

                    if (params.getMaxNumMeteringAreas() > 0) {
                        params.setMeteringAreas(exposureArea);
                    }

                    if (params.getMaxNumFocusAreas() > 0) {
                        params.setFocusAreas(exposureArea);
                    }

                    mCamera.setParameters(params);
                }
            } catch (RuntimeException e) {
                Log.e(LOGTAG, "FourF camera1 setExposureRegion failed: " + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        // The buffer is queued again once processing returns, also when processing throws.
        try {
            // Because openCamera runs on the main looper, Camera delivers this callback on that
            // thread, so processing time here delays both the main thread and the next frame.
            FourFCameraIntegrationWrapper.processPreviewFrame(bytes);
        } catch (RuntimeException e) {
            Log.w(LOGTAG, "Failed to process preview frame", e);
        }
        mCamera.addCallbackBuffer(bytes);
    }
}
