package com.drateria.sdk.fourf.camera;

import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

/**
 * The camera the 4F capture drives.
 */
public interface IFourFCamera {

    void setPreviewHolder(AspectRatioSafeFrameLayout previewHolder);

    void openCamera();

    void completeInit();

    void closeCamera();

    void startPreviewFrames();

    void stopPreviewFrames();

    void takePicture();

    void takePictureFixedFocus(float focusDistance);

    void requestFrameFixedFocus(float focusDistance);

    void requestPreviewAtDistance(float focusDistance);

    void setPreviewResolution(int width, int height);

    void setFullResolution(int width, int height);

    int[] getPreviewResolutionList();

    int[] getFullResolutionList();

    int getRotation();

    float getFov();

    void setExposureRegion(float left, float top, float width, float height);

    boolean getManualFocusCapable();

    float getMinimumFocusDistance();

    boolean getDistanceFromFocusCapable();

    boolean getDistanceFromFocusAccurate();

    boolean getAutoFocusReliable();
}
