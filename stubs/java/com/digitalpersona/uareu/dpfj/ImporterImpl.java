// Stand-in for the U.are.U SDK's importer, which is not served here: it checks that the raw 8-bit
// grey image is as large as its size says and wraps it as a Fid.
package com.digitalpersona.uareu.dpfj;

import com.digitalpersona.uareu.Fid;
import com.digitalpersona.uareu.UareUException;

public class ImporterImpl {

    public Fid ImportRaw(byte[] data, int width, int height, int dpi, int fingerPosition, int cbeffId,
                         Fid.Format format, int outDpi, boolean rotate180) throws UareUException {
        if (data == null || data.length < width * height) {
            throw new UareUException("Raw image is smaller than " + width + "x" + height);
        }
        return new Fid() {
        };
    }
}
