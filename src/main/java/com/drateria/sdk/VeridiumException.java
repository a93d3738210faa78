package com.drateria.sdk;

public class VeridiumException extends Exception {

    public VeridiumException(String message) {
        super(message);
    }

    public VeridiumException(Throwable cause) {
        super(cause);
    }
}
