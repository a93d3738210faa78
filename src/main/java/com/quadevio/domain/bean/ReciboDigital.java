/*
 * Maps a JSON object with keys opcionWeb and visible through Gson's SerializedName; when a key is
 * absent, visible stays false and opcionWeb stays null.
 */
package com.quadevio.domain.bean;

import com.google.gson.annotations.SerializedName;

public class ReciboDigital {

    @SerializedName("opcionWeb")
    private String opcionWeb;
    @SerializedName("visible")
    private boolean visible;

    public String getOpcionWeb() {
        return opcionWeb;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setOpcionWeb(String opcionWeb) {
        this.opcionWeb = opcionWeb;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
