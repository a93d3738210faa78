package com.drateria.sdk.fourf.camera;

import android.content.Context;
import android.view.TextureView;

/**
 * The surface the Camera2 preview is drawn on.
 */
public class Camera2PreviewView extends TextureView {

    public Camera2PreviewView(Context context) {
        super(context);
    }
}
