/*
 * Checked exception built from a message, which goes to Exception and into its own field.
 */
package com.quadevio.data.exception;

public class MessageException extends Exception {
    String message;
    Throwable cause;

    public MessageException(String message){
        super(message);
        this.message = message;
    }

}
