// Stand-in for the DigitalPersona U.are.U SDK (not served here; its engine is native code).
package com.digitalpersona.uareu;

public class UareUException extends Exception {
    public UareUException(String message) {
        super(message);
    }
}
