/*
 * Pairs a key with a display label. toString returns the label, so widgets that render items
 * through toString show the label.
 */
package com.quadevio.miclaro.model;

public class SelectableOption {

    private String key;
    private String label;

    public SelectableOption(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
