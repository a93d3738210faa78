package com.drateria.sdk.fourf;

public interface onFourFFragmentReadyListener {

    void onFourFFragmentReady();

    void onFourFFragmentFail();
}
