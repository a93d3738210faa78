/*
 * Builds the domain Login from a login response DTO. The audit part goes through
 * AuditResponseDtoMapper, and the user part goes through transformDatoUsuario, which copies names,
 * contact data, document, client type and access token field by field.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.LoginDto;
import com.quadevio.domain.bean.Login;

public class LoginResponseDtoMapper {

    /**
     * A null DTO yields a Login with neither part set. A non-null DTO always gets both setters
     * called, even when the nested DTOs inside it are null.
     */
    public static Login toBusinessObject(LoginDto loginDto) {
        Login login = new Login();

        if (loginDto != null) {
            login.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(loginDto.getAuditResponse()));
            login.setDatoUsuario(transformDatoUsuario(loginDto.getDatoUsuario()));
        }
        return login;
    }

    /**
     * A null user DTO yields an empty DatoUsuario rather than null, so the caller never stores
     * null for the user part.
     */
    public static Login.DatoUsuario transformDatoUsuario(LoginDto.DatoUsuarioDto datoUsuarioDto) {
        Login.DatoUsuario datoUsuario = new Login.DatoUsuario();

        if (datoUsuarioDto != null) {
            datoUsuario.setApellidos(datoUsuarioDto.getApellidos());
            datoUsuario.setEmail(datoUsuarioDto.getEmail());
            datoUsuario.setNombres(datoUsuarioDto.getNombres());
            datoUsuario.setNumDocumento(datoUsuarioDto.getNumDocumento());
            datoUsuario.setTelefono(datoUsuarioDto.getTelefono());
            datoUsuario.setTipoCliente(datoUsuarioDto.getTipoCliente());
            datoUsuario.setTipoDocumento(datoUsuarioDto.getTipoDocumento());
            datoUsuario.setAccessToken(datoUsuarioDto.getAccessToken());
        }

        return datoUsuario;
    }

}
