package com.drateria.sdk.model.help;

public final class ArrayHelper {

    private ArrayHelper() {
    }

    /**
     * The first entry that starts with prefix, or null.
     */
    public static String findFirstPrefixInStrArr(String prefix, String[] array) {
        for (String entry : array) {
            if (entry != null && entry.startsWith(prefix)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Copies first, then second, into target (at least as long as both) and returns it.
     */
    public static <T> T[] merge(T[] first, T[] second, T[] target) {
        System.arraycopy(first, 0, target, 0, first.length);
        System.arraycopy(second, 0, target, first.length, second.length);
        return target;
    }
}
