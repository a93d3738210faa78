// Stand-in for the U.are.U SDK's USB host exception, which is not served here: a failure with the
// SDK's error code.
package com.digitalpersona.uareu.dpfpddusbhost;

public class DPFPDDUsbException extends Exception {

    public final int nCode;

    public DPFPDDUsbException(int code) {
        super("U.are.U USB error " + code);
        nCode = code;
    }
}
