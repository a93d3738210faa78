/*
 * Presents an Exception as a ServiceError: exception() returns it unchanged, and getErrorMessage
 * gives its message, or an empty string when the wrapped exception is null.
 */
package com.quadevio.data.exception;

import model.ServiceError;

public class WrappedErrorInfo implements ServiceError {

    private final Exception exception;

    public WrappedErrorInfo(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception exception() {
        return exception;
    }

    @Override
    public String getErrorMessage() {
        String msg = "";
        if (exception != null) {
            // This can still be null when the wrapped exception has no message.
            msg = exception.getMessage();
        }
        return msg;
    }
}
