package com.quadevio.domain.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Texts of the question shown before the data-usage mode is changed.
 */
@Getter
@Setter
public class TextosPregunta implements Serializable {
    private String titulo;
    private String descripcion;
    private String btn1;
    private String btn2;
}
