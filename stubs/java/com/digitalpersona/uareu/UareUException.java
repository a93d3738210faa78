// Stand-in for the U.are.U SDK's error, which is not served here.
package com.digitalpersona.uareu;

public class UareUException extends Exception {

    public UareUException(String message) {
        super(message);
    }
}
