package com.drateria.sdk.fourf;

/**
 * Hands a capture's outcome to the command for it: the success command gets the result blocks,
 * the failure command the FailureCallbackReason.
 */
public class FourFCallbacks implements ResponseCallbacks {

    public interface Command {
        void execute(Object result, int code);
    }

    private final Command mSuccess;
    private final Command mFailure;

    public FourFCallbacks(Command success, Command failure) {
        mSuccess = success;
        mFailure = failure;
    }

    @Override
    public void onSuccess(byte[][] templates) {
        mSuccess.execute(templates, 0);
    }

    @Override
    public void onFailure(int reason, int fourFResultCode) {
        mFailure.execute(FailureCallbackReason.resolve(reason), fourFResultCode);
    }
}
