package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The travel WhatsApp card of a postpaid plan; estado tells whether it is shown.
 */
@Getter
@Setter
public class WhatsAppViajero {
    private String titulo;
    private String descripcion;
    private String url;
    private boolean estado;

    public boolean getEstado() {
        return estado;
    }
}
