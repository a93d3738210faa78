/*
 * Wraps a short array as a private BouncyCastle key parameter (super(true)). The array is cloned
 * when stored and again on each getShorts call, so callers get a fresh copy.
 */
package app.bytes;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

public class ShortArrayValue extends AsymmetricKeyParameter
{
    final short[] values;

    /**
     * Base constructor.
     *
     * @param value the value to wrap.
     */
    public ShortArrayValue(short[] value)
    {
        super(true);

        this.values = Arrays.clone(value);
    }

    public short[] getShorts()
    {
        return Arrays.clone(values);
    }
}
