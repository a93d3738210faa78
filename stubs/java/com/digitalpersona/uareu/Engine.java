// Stand-in for the U.are.U SDK's fingerprint engine, which is not served here.
package com.digitalpersona.uareu;

public interface Engine {

    Fmd CreateFmd(Fid fid, Fmd.Format format) throws UareUException;
}
