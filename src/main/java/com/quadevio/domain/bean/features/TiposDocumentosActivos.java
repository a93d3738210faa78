/*
 * Holds three lists of document-type strings read from JSON by Gson, one for each of the keys
 * listaDocumentosLogin, listaDocumentosRecupero and listaDocumentosRegistro. The getters and
 * setters pass the stored list references in and out without copying.
 */
package com.quadevio.domain.bean.features;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;

public class TiposDocumentosActivos {

    /**
     * A key that is absent from the JSON leaves its list null, so check for null before iterating.
     * The getters return the stored list itself, so any change a caller makes to it shows up here.
     */
    @SerializedName("listaDocumentosLogin")
    private ArrayList<String> listaDocumentosLogin;

    @SerializedName("listaDocumentosRecupero")
    private ArrayList<String> listaDocumentosRecupero;

    @SerializedName("listaDocumentosRegistro")
    private ArrayList<String> listaDocumentosRegistro;

    public ArrayList<String> getListaDocumentosLogin() {
        return listaDocumentosLogin;
    }

    public ArrayList<String> getListaDocumentosRecupero() {
        return listaDocumentosRecupero;
    }

    public ArrayList<String> getListaDocumentosRegistro() {
        return listaDocumentosRegistro;
    }

    public void setListaDocumentosLogin(ArrayList<String> listaDocumentosLogin) {
        this.listaDocumentosLogin = listaDocumentosLogin;
    }

    public void setListaDocumentosRecupero(ArrayList<String> listaDocumentosRecupero) {
        this.listaDocumentosRecupero = listaDocumentosRecupero;
    }

    public void setListaDocumentosRegistro(ArrayList<String> listaDocumentosRegistro) {
        this.listaDocumentosRegistro = listaDocumentosRegistro;
    }
}
