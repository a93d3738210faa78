package com.drateria.sdk.fourf.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** A basic Camera1 preview class */
public class Camera1PreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder mHolder;
    private Camera mCamera;

    private Camera.PreviewCallback previewCallback;

    private static final String TAG = Camera1PreviewView.class.getName();

    public Camera1PreviewView(Context context, Camera camera, Camera.PreviewCallback previewCallback) {
        super(context);
        mCamera = camera;
        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        mHolder = getHolder();
        mHolder.addCallback(this);
        this.previewCallback = previewCallback;
    }

    /**
     * Preview can only start once the surface exists. The display must be set before startPreview.
     * With the buffered callback, frames arrive only while a buffer added through
     * addCallbackBuffer is queued.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mCamera.setPreviewCallbackWithBuffer(previewCallback);
        } catch (RuntimeException | IOException e) {
            Log.e(TAG, "Error setting camera1 preview: " + e.getMessage());
            // A setup failure is treated as fatal and not retried.
            FourFCameraIntegrationWrapper.fatalError();
        }
    }

    /**
     * Surface teardown leaves the camera alone; FourFCamera1.closeCamera stops and releases it.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

}
