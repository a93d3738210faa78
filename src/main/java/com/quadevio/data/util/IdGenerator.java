package com.quadevio.data.util;

import java.util.UUID;

/**
 * Source of the transaction ids that the session store keeps and the requests send as idTransaccion.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
