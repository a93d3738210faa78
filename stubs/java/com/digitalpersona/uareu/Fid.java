// Stand-in for the U.are.U SDK's fingerprint image (Fid), which is not served here.
package com.digitalpersona.uareu;

public interface Fid {

    enum Format {
        ANSI_381_2004
    }
}
