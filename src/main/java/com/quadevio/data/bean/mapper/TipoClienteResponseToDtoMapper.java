/*
 * Turns a customer-type response into a Usuario, or returns null for a null response. Both methods
 * copy the audit code, parsed to an int, and its description; only toBusinessObject decrypts the
 * number, customer type and segment with DesDecryptor, while toBusinessObjectFull stores the
 * segment as received, undecrypted.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.TipoClienteResponseDto;
import com.quadevio.data.util.DesDecryptor;
import com.quadevio.domain.bean.Usuario;

public final class TipoClienteResponseToDtoMapper {

    public static Usuario toBusinessObject(TipoClienteResponseDto tipoClienteResponseDto) {
        Usuario usuario = null;
        if (tipoClienteResponseDto != null) {
            usuario = new Usuario();
            // Runs outside the try, so a non-numeric code throws NumberFormatException to the
            // caller.
            usuario.setCodigoRespuesta(Integer.parseInt(tipoClienteResponseDto.getAuditResponseDto().getCodigoRespuesta()));
            usuario.setDescripcionRespuesta(tipoClienteResponseDto.getAuditResponseDto().getDescripcionRespuesta());

            try {
                // Keeps the decrypted text before the first "N"; the next line keeps the text
                // between the first and second "N", and it throws if there is no "N".
                String msisdn = DesDecryptor.decrypt(tipoClienteResponseDto.getResponseObtenerTipoCliente().getMsisdn()).split("N")[0];
                String tipoCliente = DesDecryptor.decrypt(tipoClienteResponseDto.getResponseObtenerTipoCliente().getTipoCliente()).split("N")[1];
                String segmentoCliente = DesDecryptor.decrypt(tipoClienteResponseDto.getResponseObtenerTipoCliente().getSegmentoCliente());
                // The setters run only after all three values are derived, so any failure above
                // leaves all three unset while the audit fields stay filled.
                usuario.setTipoCliente(tipoCliente);
                usuario.setMsisdn(msisdn);
                usuario.setSegmentoCliente(segmentoCliente);

            } catch (Exception e) {
            }

        }
        return usuario;
    }

    public static Usuario toBusinessObjectFull(TipoClienteResponseDto tipoClienteResponseDto) {
        Usuario usuario = null;
        if (tipoClienteResponseDto != null) {
            usuario = new Usuario();
            usuario.setCodigoRespuesta(Integer.parseInt(tipoClienteResponseDto.getAuditResponseDto().getCodigoRespuesta()));
            usuario.setDescripcionRespuesta(tipoClienteResponseDto.getAuditResponseDto().getDescripcionRespuesta());

            try {
                 String segmentoCliente = tipoClienteResponseDto.getResponseObtenerTipoCliente().getSegmentoCliente();
                usuario.setSegmentoCliente(segmentoCliente);

            } catch (Exception e) {
            }

        }
        return usuario;
    }
}
