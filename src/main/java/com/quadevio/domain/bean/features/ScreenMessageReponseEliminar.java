/*
 * Holds two JSON-mapped values for a register button: its title, and whether it is hidden, which
 * is false when the key is absent.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScreenMessageReponseEliminar implements Serializable {

    @SerializedName("registerBtnIsHidden")
    private boolean registerBtnIsHidden;
    @SerializedName("registerBtnTitle")
    private String registerBtnTitle;

    public String getRegisterBtnTitle() {
        return registerBtnTitle;
    }

    /**
     * The getter name is derived from the field name, so bean-style tools see a property called
     * registerBtnIsHidden.
     */
    public boolean isRegisterBtnIsHidden() {
        return registerBtnIsHidden;
    }

    public void setRegisterBtnIsHidden(boolean registerBtnIsHidden) {
        this.registerBtnIsHidden = registerBtnIsHidden;
    }

    public void setRegisterBtnTitle(String registerBtnTitle) {
        this.registerBtnTitle = registerBtnTitle;
    }
}
