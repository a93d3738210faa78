package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One document type (code and name) of the document spinners. The screens start with an empty
 * one and read its code before any is chosen, so both texts start empty.
 */
@Getter
@Setter
public class ListaDocumentos {
    private String codigo = "";
    private String descripcion = "";

    /**
     * The spinners' ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return descripcion;
    }
}
