/*
 * Drains an OkHttp response body into a byte array and wraps it in a ResponseDownload.
 * toResponseDownload delegates to readBytes, which copies the stream in 4096-byte chunks and
 * closes both streams when it is done.
 */
package com.quadevio.data.util;

import android.util.Log;

import com.quadevio.domain.bean.ResponseDownload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class ResponseDownloadUtil {


    public static ResponseDownload toResponseDownload(ResponseBody in) {
        byte[] responseBinary = readBytes(in);
        return new ResponseDownload(responseBinary);
    }


    public static byte[] readBytes(ResponseBody body) {
        // A null body gives an empty array rather than an error.
        if (body == null) return new byte[0];
        try (InputStream inputStream = body.byteStream();
             ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream()) {
            byte[] data = new byte[4096];
            int nRead;
            while ((nRead = inputStream.read(data)) != -1) {
                byteBuffer.write(data, 0, nRead);
            }
            byteBuffer.flush();
            return byteBuffer.toByteArray();
        } catch (IOException e) {
            Log.e("Exception","Error "+e);
            // Read failures are logged and rethrown unchecked, so callers never receive partial
            // data.
            throw new RuntimeException("Error reading response body", e);
        }
    }

}
