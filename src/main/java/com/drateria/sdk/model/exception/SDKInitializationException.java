package com.drateria.sdk.model.exception;

import com.drateria.sdk.VeridiumException;

public class SDKInitializationException extends VeridiumException {

    public SDKInitializationException(String message) {
        super(message);
    }

    public SDKInitializationException(Throwable cause) {
        super(cause);
    }
}
