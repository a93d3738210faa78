// Stand-in for the 4F native capture library's session calls, which are not here. No capture
// engine runs: a started capture fails at once with EXCEPTION, and no print matches.
package com.drateria.sdk.fourf;

import com.drateria.sdk.fourf.camera.IFourFCamera;

public final class FourFIntegrationWrapper {

    public enum InitResult {
        Success, SuccessWithGrace, SuccessAlreadyInitted, InvalidLicence
    }

    public static final class BioMatchRes {
        public final boolean authorized;
        public final byte[] updatedGallery;

        BioMatchRes(boolean authorized, byte[] updatedGallery) {
            this.authorized = authorized;
            this.updatedGallery = updatedGallery;
        }
    }

    private FourFIntegrationWrapper() {
    }

    public static void registerPlatformLogger() {
    }

    public static void registerCamera(IFourFCamera camera) {
    }

    public static void registerGui(FourFUIWrapper gui) {
    }

    public static void enroll(String params, ResponseCallbacks callbacks) {
        noEngine(callbacks);
    }

    public static void doExport(String params, ResponseCallbacks callbacks) {
        noEngine(callbacks);
    }

    public static void authenticate(String params, ResponseCallbacks callbacks) {
        noEngine(callbacks);
    }

    public static BioMatchRes bioMatch(byte[] probe, byte[] gallery) {
        return new BioMatchRes(false, new byte[0]);
    }

    private static void noEngine(ResponseCallbacks callbacks) {
        callbacks.onFailure(ResponseCallbacks.FailureCallbackReason.EXCEPTION.getCode(), -1);
    }
}
