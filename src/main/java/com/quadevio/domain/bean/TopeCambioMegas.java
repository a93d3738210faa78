/*
 * Pairs a cap flag with its text; flagTope reads false and texto reads null until their setters
 * are called.
 */
package com.quadevio.domain.bean;

public class TopeCambioMegas {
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
