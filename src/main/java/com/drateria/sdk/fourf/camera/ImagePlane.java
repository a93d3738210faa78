package com.drateria.sdk.fourf.camera;

/**
 * A copy of one plane of a camera image.
 */
public class ImagePlane {

    public final byte[] data;
    public final int pixelStride;
    public final int rowStride;

    public ImagePlane(byte[] data, int pixelStride, int rowStride) {
        this.data = data;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;
    }
}
