// Stand-in for the U.are.U SDK's entry point, which is not served here. Its engine, the vendor's
// native minutiae extractor, is not here either: making a template fails with UareUException.
package com.digitalpersona.uareu;

public final class UareUGlobal {

    private UareUGlobal() {
    }

    public static Engine GetEngine() {
        return (fid, format) -> {
            throw new UareUException("The U.are.U engine is not available");
        };
    }
}
