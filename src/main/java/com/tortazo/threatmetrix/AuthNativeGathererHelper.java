/*
 * Wraps a native library whose name the caller supplies. loadLibraryAndInit loads it and then
 * calls the native init with the given MAC address string. The other native methods (cancel, sign,
 * getTamperCode, sha256HexEncode, attestStrongID) can only link once that load has succeeded.
 */
package com.tortazo.threatmetrix;

import android.content.ContentResolver;
import android.content.Context;

public class AuthNativeGathererHelper {
    public AuthNativeGathererHelper() {}

    /**
     * If System.loadLibrary throws UnsatisfiedLinkError, the error reaches the caller and init is
     * never called.
     */
    public boolean loadLibraryAndInit(final String libraryName, final String macAddress)
    throws UnsatisfiedLinkError {
        /* load library */
        System.loadLibrary(libraryName);
        /* initialise the native library */
        return init(macAddress);
    }
    native boolean init(final String macAddress);
    public native int cancel();
    public native byte[] sign(final byte[] bytes, final ContentResolver cr);
    public native long getTamperCode(int selection);
    public native String sha256HexEncode(byte[] bytes);
    public native String[] attestStrongID(final String orgId, final String sessionId, final Context ctx, final int testQualityAfterCollect);
}
