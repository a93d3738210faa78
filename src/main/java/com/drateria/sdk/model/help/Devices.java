package com.drateria.sdk.model.help;

import android.os.Build;

public final class Devices {

    private Devices() {
    }

    /**
     * The model, prefixed by the capitalised manufacturer unless the model already names it, e.g.
     * "Samsung SM-G988B".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        if (manufacturer.isEmpty()) {
            return model;
        }
        return Character.toUpperCase(manufacturer.charAt(0)) + manufacturer.substring(1) + " " + model;
    }
}
