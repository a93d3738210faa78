// Stand-in for the U.are.U SDK's fingerprint template (Fmd), which is not served here.
package com.digitalpersona.uareu;

public interface Fmd {

    enum Format {
        ANSI_378_2004
    }

    byte[] getData();
}
