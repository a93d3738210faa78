// Stand-in for the DigitalPersona U.are.U SDK (not served here). Minutiae extraction is the
// vendor's native engine, which this host lacks, so creating a template always fails.
package com.digitalpersona.uareu;

public class UareUGlobal {
    public static Engine GetEngine() {
        return (fid, format) -> {
            throw new UareUException("U.are.U engine not available");
        };
    }
}
