package com.drateria.sdk.model.help;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class BytesHelper {

    private BytesHelper() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Count, then each block as its length and bytes.
     */
    public static byte[] serialize(byte[][] blocks) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(blocks.length);
        for (byte[] block : blocks) {
            out.writeInt(block.length);
            out.write(block);
        }
        out.flush();
        return bytes.toByteArray();
    }

    public static byte[][] deserialize(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        byte[][] blocks = new byte[in.readInt()][];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new byte[in.readInt()];
            in.readFully(blocks[i]);
        }
        return blocks;
    }
}
