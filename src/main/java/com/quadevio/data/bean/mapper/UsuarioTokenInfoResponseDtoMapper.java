/*
 * Builds a Usuario from the token-info response. Token and user IDs come from the body; the
 * messages, market URL and attempt count from the additional data; code and date from the audit
 * section; and the maintenance settings from the maintenance section. A null response gives null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.Usuario;

public final class UsuarioTokenInfoResponseDtoMapper {

    public static Usuario toBusinessObject(UsuarioTokenInfoResponseDto usuarioTokenInfoResponseDto) {
        Usuario usuario = null;
        if (usuarioTokenInfoResponseDto != null) {
            usuario = new Usuario();
            
            // Each of the four sections must be non-null, or a NullPointerException ends the
            // mapping.
            usuario.setTokenId(usuarioTokenInfoResponseDto.getBody().getTokenId());
            usuario.setUserId(usuarioTokenInfoResponseDto.getBody().getUserId());
            usuario.setIsNew(usuarioTokenInfoResponseDto.getBody().getIsNew());
            usuario.setMensajeTitulo(usuarioTokenInfoResponseDto.getDatosAdicionales().getMensajeTitulo());
            usuario.setMensajeDetalle(usuarioTokenInfoResponseDto.getDatosAdicionales().getMensajeDetalle());
            usuario.setUrl_market(usuarioTokenInfoResponseDto.getDatosAdicionales().getUrlMarket());
            usuario.setCodigoRespuesta(usuarioTokenInfoResponseDto.getAuditResponse().getCodigoRespuesta());
            usuario.setFlagMaintance(usuarioTokenInfoResponseDto.getMaintanceMode().isFlagMaintance());
            usuario.setTipoClienteMaintance(usuarioTokenInfoResponseDto.getMaintanceMode().getTipoCliente());
            usuario.setSistemaOperativo(usuarioTokenInfoResponseDto.getMaintanceMode().getSistemaOperativo());
            usuario.setNumberAttempts(usuarioTokenInfoResponseDto.getDatosAdicionales().getCantidadIntentos());
            usuario.setServiceDate(usuarioTokenInfoResponseDto.getAuditResponse().getFecha());

            // Reached only after every field above has been read, so a missing section means
            // AppUtils.setTokenInfo is never called with this response.
            AppUtils.setTokenInfo(usuarioTokenInfoResponseDto);
        }
        return usuario;
    }
}
