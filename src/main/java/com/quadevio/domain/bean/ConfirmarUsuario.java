package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of usuario/confirmarusuario: resultado is true once the account is confirmed.
 */
@Getter
@Setter
public class ConfirmarUsuario {
    private AuditResponse auditResponse;
    private Boolean resultado;
}
