/*
 * Mutable holder for one boolean flag, set at construction and changeable afterwards through the
 * setter.
 */
package com.quadevio.miclaro.view.util;

public class BooleanHolder {

    private boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
