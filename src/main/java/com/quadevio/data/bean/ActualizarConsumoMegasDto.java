/*
 * Plain bean bundling an audit response, a String resultado and a TextoConfirmacion, with no
 * mapping annotations or logic.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.domain.bean.TextoConfirmacion;

public class ActualizarConsumoMegasDto {
    private AuditResponseDto auditResponse;
    /**
     * Unlike the Boolean resultado in CambiarClaveDto and ConfirmarUsuarioDto, this one is free
     * text; nothing here checks or converts its value.
     */
    private String resultado;
    private TextoConfirmacion textosConfirmacion;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public String getResultado() {
        return resultado;
    }

    public TextoConfirmacion getTextosConfirmacion() {
        return textosConfirmacion;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
    }

    public void setTextosConfirmacion(TextoConfirmacion textosConfirmacion) {
        this.textosConfirmacion = textosConfirmacion;
    }
}
