package com.quadevio.miclaro.view.util;

/**
 * Abstract class for all the default values
 *
 */
public abstract class DefaultValues {

    /**
     * Mutable and static, so any write is seen by every reader.
     */
    public static String version = "2";
}
