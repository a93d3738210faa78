package com.drateria.sdk.model.help;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNullOrWhiteSpace(String value) {
        return value == null || value.trim().isEmpty();
    }
}
