/*
 * Byte-stream helpers: copying in fixed-size chunks, loading a whole stream into an array, and
 * filling a buffer until it is full or the input ends.
 */
package app.util.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtil {
    private static int bufferSize = 4096;

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        StreamUtil.copy(inputStream, outputStream, bufferSize);
    }

    /**
     * Copies until read returns -1. Neither stream is flushed or closed, so the caller owns both.
     * A fresh buffer of size bytes is allocated on each call.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream, int size) throws IOException {
        byte[] buffer = new byte[size];
        int read;
        while ((read = inputStream.read(buffer, 0, size)) >= 0) {
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Reads the stream to its end in memory, so the whole content must fit in one byte array.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        StreamUtil.copy(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    // Reads up to length bytes; returns fewer only when the stream ends first.
    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        while (total < length) {
            // Each read writes after the bytes already stored and asks only for the remainder. For
            // example, with length 10, reads of 4 and then 6 return 10.
            int read = inputStream.read(buffer, offset + total, length - total);
            if (read < 0) break;
            total += read;
        }
        return total;
    }
}
