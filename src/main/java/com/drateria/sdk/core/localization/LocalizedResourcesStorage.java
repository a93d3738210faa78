package com.drateria.sdk.core.localization;

/**
 * Strings that replace the app's own, by resource entry name.
 */
public interface LocalizedResourcesStorage {

    /**
     * @return the replacement, or null to keep the app's string
     */
    String getString(String name);
}
