/*
 * Reads a stream to its end in 1024-byte chunks and decodes the bytes with the platform default
 * charset. The stream is left open for the caller.
 */
package device.identity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {
  public static String readStreamToString(InputStream input) throws IOException {
     ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        while(true) {
            int readCount;
            // read returns -1 only at end of stream; up to that point every chunk read is
            // appended.
            if ((readCount = input.read(buffer, 0, buffer.length)) == -1) {
                return output.toString();
            }

            output.write(buffer, 0, readCount);
        }
  }
}
