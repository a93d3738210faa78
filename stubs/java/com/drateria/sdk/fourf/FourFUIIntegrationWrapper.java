// Stand-in for the 4F native capture library's UI requests, which are not here. No capture runs,
// so requests have nothing to act on and no finger regions are tracked.
package com.drateria.sdk.fourf;

public final class FourFUIIntegrationWrapper {

    private FourFUIIntegrationWrapper() {
    }

    /**
     * The tracked finger regions (four values each), then the share of fingers in focus.
     */
    public static float[] getRealTimeInfo() {
        return new float[]{0f};
    }

    public static void handledBlockingUIInstruction(FourFUIInterface.UserAction action) {
    }

    public static void requestCancel() {
    }

    public static void requestForceCapture() {
    }

    public static void requestHelp() {
    }

    public static void requestInstructions() {
    }

    public static void requestSwitchHand() {
    }
}
