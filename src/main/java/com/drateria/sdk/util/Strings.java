package com.drateria.sdk.util;

public final class Strings {

    private Strings() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
