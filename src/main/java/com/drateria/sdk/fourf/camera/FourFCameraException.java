package com.drateria.sdk.fourf.camera;

public class FourFCameraException extends Exception {

    private final int mCode;

    public FourFCameraException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
