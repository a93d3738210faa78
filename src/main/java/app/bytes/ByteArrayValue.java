/*
 * Wraps a byte array as a non-private BouncyCastle key parameter, cloning it when stored and on
 * every read.
 */
package app.bytes;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public class ByteArrayValue extends AsymmetricKeyParameter
{
    final byte[] bytes;

    public ByteArrayValue(byte[] value)
    {
        super(false);

        this.bytes = Arrays.clone(value);
    }

    public byte[] getBytes()
    {
        return Arrays.clone(bytes);
    }
}
