// Stand-in for the DigitalPersona U.are.U SDK (not served here): the template engine.
package com.digitalpersona.uareu;

public interface Engine {
    Fmd CreateFmd(Fid fid, Fmd.Format format) throws UareUException;
}
