// Stand-in for the 4F native capture library's camera input, which is not here: frames are
// dropped, and a camera failure is only logged.
package com.drateria.sdk.fourf.camera;

import android.util.Log;

public final class FourFCameraIntegrationWrapper {

    private FourFCameraIntegrationWrapper() {
    }

    public static void fatalError() {
        Log.e("FourF", "camera failure");
    }

    public static void processPreviewFrame(byte[] frame) {
    }

    public static void sendFullFrame(byte[] frame, float focusDistanceCm) {
    }

    public static void processCamera2PreviewFrame(ImagePlane[] planes, float focusDistanceCm) {
    }

    public static void processCamera2FocusSweepFrame(ImagePlane[] planes, float focusDistanceCm) {
    }
}
