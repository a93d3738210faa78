package com.quadevio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The identificadorUsuario block of usuario/obtenerdatosusuario.
 */
@Getter
@Setter
public class DatoUsuarioDto {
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
