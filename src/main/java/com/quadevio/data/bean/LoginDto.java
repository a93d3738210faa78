package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply of usuario/autenticar.
 */
@Getter
@Setter
public class LoginDto {

    private AuditResponseDto auditResponse;
    private DatoUsuarioDto datoUsuario;

    @Getter
    @Setter
    public static class DatoUsuarioDto {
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
