// Stand-in for the DigitalPersona U.are.U SDK (not served here): imports a raw grey-scale image
// as a fingerprint image record.
package com.digitalpersona.uareu.dpfj;

import com.digitalpersona.uareu.Fid;
import com.digitalpersona.uareu.UareUException;

public class ImporterImpl {
    public Fid ImportRaw(byte[] data, int width, int height, int dpi, int fingerPosition, int cbeffId,
                         Fid.Format format, int outDpi, boolean rotate180) throws UareUException {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            throw new UareUException("raw image does not match its size");
        }
        return new Fid(data, format);
    }
}
