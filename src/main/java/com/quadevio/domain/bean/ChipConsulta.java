package com.quadevio.domain.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Chip replacement lock of a line (infobloqueo/consultar). Also parsed straight from JSON, so the
 * field names are the reply's keys.
 */
@Getter
@Setter
public class ChipConsulta implements Serializable {

    private AuditResponse auditResponse;
    private boolean flagBloqueoReposicion;
    private BloqueoReposicion bloqueoReposicion;

    public boolean getFlagBloqueoReposicion() {
        return flagBloqueoReposicion;
    }

    @Getter
    @Setter
    public static class BloqueoReposicion implements Serializable {
        private String grupo;
        private String imagen;
        private String titulo;
        private String descripcion;
        private Boolean clarobot;
        private Boolean boton;
    }
}
