// Stand-in for the DigitalPersona U.are.U SDK (not served here): a fingerprint minutiae template.
package com.digitalpersona.uareu;

public class Fmd {
    public enum Format { ANSI_378_2004, ISO_19794_2_2005 }

    private final byte[] data;

    public Fmd(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
