package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of usuario/cambiarclave: resultado is true once the password is changed.
 */
@Getter
@Setter
public class CambiarClave {
    private AuditResponse auditResponse;
    private Boolean resultado;
}
