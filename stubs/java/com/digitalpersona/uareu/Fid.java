// Stand-in for the DigitalPersona U.are.U SDK (not served here): a fingerprint image record.
package com.digitalpersona.uareu;

public class Fid {
    public enum Format { ANSI_381_2004, ISO_19794_4_2005 }

    private final byte[] data;
    private final Format format;

    public Fid(byte[] data, Format format) {
        this.data = data;
        this.format = format;
    }

    public byte[] getData() {
        return data;
    }

    public Format getFormat() {
        return format;
    }
}
