package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of the document-and-password login (usuario/autenticar).
 */
@Getter
@Setter
public class Login {

    private AuditResponse auditResponse;
    private DatoUsuario datoUsuario;

    @Getter
    @Setter
    public static class DatoUsuario {
        private String tipoDocumento;
        private String numDocumento;
        private String nombres;
        private String apellidos;
        private String email;
        private String telefono;
        private String tipoCliente;
        private String accessToken;
    }
}
