/*
 * Checked exception holding a title and a message; getMessage returns the stored message field,
 * and getTitle returns the title.
 */
package com.quadevio.data.exception;

public class RecibosException extends Exception {

    private String message, title;

    public RecibosException(String title, String message){
        this.message = message;
        this.title = title;
    }

    public String getTitle(){return title;}
    @Override
    public String getMessage() {
        return message;
    }
}
