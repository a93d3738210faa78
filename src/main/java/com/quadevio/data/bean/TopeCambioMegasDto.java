/*
 * Pairs a boolean flagTope, false by default, with a text. Setters store the two values
 * independently, so nothing ties the text to the flag.
 */
package com.quadevio.data.bean;

public class TopeCambioMegasDto {
    private boolean flagTope;
    private String texto;

    public String getTexto() {
        return texto;
    }

    public boolean isFlagTope() {
        return flagTope;
    }

    public void setFlagTope(boolean flagTope) {
        this.flagTope = flagTope;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }
}
