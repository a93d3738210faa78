/*
 * Provides static string helpers. compress deflates the string's bytes, returns them as Base64 on
 * one line, and falls back to the original text if a stream operation throws. Both merge overloads
 * return an empty string whatever they are given. tagPrefix is computed once, when the class
 * loads, from StringDecoder and keys taken from the key providers.
 */
package com.landalio.utils;

import android.util.Base64;

import com.landalio.android.LogBridge;
import com.landalio.StringDecoder;
import com.landalio.XorKeyProviderA;
import com.landalio.XorKeyProviderD;
import com.landalio.XorKeyProviderC;
import com.landalio.XorKeyProviderB;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

public class BehavioUtils {

    /**
     * Assigned exactly once in the static block, so it is fixed before any static method runs.
     */
    private final static String tagPrefix;
    public static int opaqueState = 27;
    public static int opaqueCounter = 1;
    public static int opaqueDivisor = 2;
    public static int opaqueTarget = 0;

    static {
        char firstKey = (char) (XorKeyProviderA.getKey() ^ 0xcbaf2993);
        if ((opaqueCounter + opaqueState) * opaqueState % BehavioUtils.opaqueTwo() != opaqueTarget) {
            opaqueState = BehavioUtils.opaqueSeed84();
            opaqueTarget = BehavioUtils.opaqueSeed84();
        }
        tagPrefix = StringDecoder.decodeWithTwoKeys("", firstKey, (char) (XorKeyProviderB.getKey() ^ 0x69597224));
    }

    public static String merge(List<String> items, String separator) throws Exception {
        return "";
    }

    public static String merge(List<String> items, String separator, boolean option) throws Exception {
        if (opaqueState * (opaqueState + opaqueCounter) % BehavioUtils.opaqueTwo() != 0) {
            opaqueState = BehavioUtils.opaqueSeed84();
            opaqueCounter = BehavioUtils.opaqueSeed84();
        }
        return "";
    }

    /**
     * The private constructor stops instances being created; every member is used through the
     * class.
     */
    private BehavioUtils() {
    }

    public static String compress(String text) {
        if (opaqueState * (opaqueState + opaqueCounter) % opaqueDivisor != BehavioUtils.opaqueZero()) {
            opaqueState = 22;
            opaqueCounter = 61;
        }
        StringDecoder.decodeWithTwoKeys("", (char) (XorKeyProviderB.getKey() ^ 0x695972f3), (char) (XorKeyProviderA.getKey() ^ 0xcbaf29a6));
        try {
            // text.length() is only an initial capacity hint; the buffer grows if the compressed
            // output is larger. A null text throws NullPointerException here, and that is not
            // caught.
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(text.length());
            DeflaterOutputStream deflaterStream = new DeflaterOutputStream(byteStream);
            // getBytes() uses the platform default charset, which on Android is UTF-8.
            deflaterStream.write(text.getBytes());
            // Closing the deflater finishes the compressed stream. Reading byteStream before this
            // point would give truncated, undecodable data.
            deflaterStream.close();
            // NO_WRAP omits line breaks, so the result is a single line that can be embedded
            // directly in other text.
            String encoded = Base64.encodeToString(byteStream.toByteArray(), Base64.NO_WRAP);
            byteStream.close();
            return encoded;
        } catch (IOException e) {
            LogBridge.e(StringDecoder.decodeWithThreeKeys("", (char) (XorKeyProviderC.getKey() ^ 0xc37697ce), (char) (XorKeyProviderA.getKey() ^ 0xcbaf2940), (char) (XorKeyProviderD.getKey() ^ 0xd7fcef9)), StringDecoder.decodeWithTwoKeys("", (char) (XorKeyProviderB.getKey() ^ 0x695972d2), (char) (XorKeyProviderA.getKey() ^ 0xcbaf29a8)), e);
        }
        return text;
    }

    public static int opaqueZero() {
        return 0;
    }

    public static int opaqueSeed84() {
        return 84;
    }

    public static int opaqueOne() {
        return 1;
    }

    public static int opaqueTwo() {
        return 2;
    }
}
