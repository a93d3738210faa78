/*
 * Holds a fixed text label and a selection flag that can change after construction; both fields
 * are package-visible as well as reachable through accessors.
 */
package com.quadevio.miclaro.view.util;

public class LabeledToggle {

    String label;
    boolean selected;

    public LabeledToggle(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
