package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's identity and contact data (usuario/obtenerdatosusuario).
 */
@Getter
@Setter
public class ObtenerUsuario {
    private String tipoCliente;
    private String tipoDocumento;
    private String numeroDocumento;
    private String email;
    private String telefono;
    private String razonSocial;
    private String nombres;
    private String apellidos;
    private String foto;
    private Boolean primeraVez;
    private Boolean flagAlertMixto;
}
