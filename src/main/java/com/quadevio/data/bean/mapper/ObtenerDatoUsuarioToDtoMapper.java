/*
 * Converts a user-lookup response into ObtenerDatoUsuario, copying the user identification block
 * into an ObtenerUsuario and the audit block into an AuditResponse. Both conversions are static
 * overloads named toBusinessObject, and Java picks one by the argument's static type, so the user
 * conversion calls the audit one for its audit part.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ObtenerUsuarioDto;
import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.ObtenerDatoUsuario;
import com.quadevio.domain.bean.ObtenerUsuario;

public final class ObtenerDatoUsuarioToDtoMapper {

  /**
   * A null response gives an empty ObtenerDatoUsuario with nothing set. For a non-null response
   * the audit response is always set, but the user is set to null when the identification block is
   * absent, so callers must null-check it rather than expect an empty object.
   */
  public static ObtenerDatoUsuario toBusinessObject(ObtenerUsuarioDto datoUsuarioDto) {
    ObtenerDatoUsuario datoUsuario = new ObtenerDatoUsuario();
    if (datoUsuarioDto != null) {
      ObtenerUsuario usuario;
      // All eleven user fields, including the first-time and mixed-alert flags, are copied
      // unchanged and unvalidated from the identification block.
      if (datoUsuarioDto.getIdentificadorUsuario() != null) {
        usuario = new ObtenerUsuario();
        usuario.setTipoCliente(datoUsuarioDto.getIdentificadorUsuario().getTipoCliente());
        usuario.setTipoDocumento(datoUsuarioDto.getIdentificadorUsuario().getTipoDocumento());
        usuario.setNumeroDocumento(datoUsuarioDto.getIdentificadorUsuario().getNumeroDocumento());
        usuario.setEmail(datoUsuarioDto.getIdentificadorUsuario().getEmail());
        usuario.setTelefono(datoUsuarioDto.getIdentificadorUsuario().getTelefono());
        usuario.setRazonSocial(datoUsuarioDto.getIdentificadorUsuario().getRazonSocial());
        usuario.setNombres(datoUsuarioDto.getIdentificadorUsuario().getNombres());
        usuario.setApellidos(datoUsuarioDto.getIdentificadorUsuario().getApellidos());
        usuario.setFoto(datoUsuarioDto.getIdentificadorUsuario().getFoto());
        usuario.setPrimeraVez(datoUsuarioDto.getIdentificadorUsuario().getPrimeraVez());
        usuario.setFlagAlertMixto(datoUsuarioDto.getIdentificadorUsuario().getFlagAlertMixto());
      } else {
        usuario = null;
      }
      datoUsuario.setIdentificadorUsuario(usuario);
      datoUsuario.setAuditResponse(toBusinessObject(datoUsuarioDto.getAuditResponse()));
    }
    return datoUsuario;
  }

  /**
   * A null audit DTO yields an empty AuditResponse rather than null. Otherwise the response code,
   * description, date, transaction id, mac, error and response messages and method are copied as
   * they are.
   */
  public static AuditResponse toBusinessObject(AuditResponseDto auditResponseDto) {
    AuditResponse auditResponse = new AuditResponse();

    if (auditResponseDto != null) {

      auditResponse.setCodigoRespuesta(auditResponseDto.getCodigoRespuesta());
      auditResponse.setDescripcionRespuesta(auditResponseDto.getDescripcionRespuesta());
      auditResponse.setFecha(auditResponseDto.getFecha());
      auditResponse.setIdTransaccion(auditResponseDto.getIdTransaccion());
      auditResponse.setMac(auditResponseDto.getMac());
      auditResponse.setMensajeError(auditResponseDto.getMensajeError());
      auditResponse.setMensajeRespuesta(auditResponseDto.getMensajeRespuesta());
      auditResponse.setMetodo(auditResponseDto.getMetodo());
    }

    return auditResponse;
  }

}
