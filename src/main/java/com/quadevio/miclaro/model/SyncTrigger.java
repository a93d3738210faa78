/*
 * Lists the reasons a sync can start, each with a short string from getValue, such as "refresh"
 * for PULL_TO_REFRESH.
 */
package com.quadevio.miclaro.model;

public enum SyncTrigger {
    STARTED("started"),
    BACKGROUND("background"),
    PULL_TO_REFRESH("refresh"),
    ON_DEMAND("on-demand");

    String name;

    SyncTrigger(String name) {
        this.name = name;
    }

    public String getValue() {
        return name;
    }
}
