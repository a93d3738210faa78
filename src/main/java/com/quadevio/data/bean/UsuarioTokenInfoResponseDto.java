/*
 * Holds a token and user lookup reply made of four parts: an audit block with a numeric code, a
 * body with token id, user id and a new-user flag, extra messaging data with an attempt count and
 * a market URL, and a maintenance-mode block. All four nested types are non-static inner classes,
 * so each must be created through an outer instance, e.g. outer.new BodyDto(). The audit block's
 * isError turns the numeric code into a yes/no error answer; every other member only stores and
 * returns values.
 */
package com.quadevio.data.bean;

public class UsuarioTokenInfoResponseDto extends BaseResponseDto<UsuarioTokenInfoResponseDto> {
    /**
     * Fields are package-private, so any class in com.quadevio.data.bean can read and write them
     * directly without the setters.
     */
    AuditResponseDto auditResponse;
    BodyDto body;
    AdicionalesDto datosAdicionales;
    MaintanceModeDto maintanceMode;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public BodyDto getBody() {
        return body;
    }

    public AdicionalesDto getDatosAdicionales() {
        return datosAdicionales;
    }

    public MaintanceModeDto getMaintanceMode() {
        return maintanceMode;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setBody(BodyDto body) {
        this.body = body;
    }

    public void setDatosAdicionales(AdicionalesDto datosAdicionales) {
        this.datosAdicionales = datosAdicionales;
    }

    public void setMaintanceMode(MaintanceModeDto maintanceMode) {
        this.maintanceMode = maintanceMode;
    }


    /**
     * The field and accessors use the spelling mesajeRespuesta, so callers call getMesajeRespuesta
     * and setMesajeRespuesta.
     */
    public class AuditResponseDto {
        private int codigoRespuesta;
        private String fecha;
        private String mesajeRespuesta;

        /**
         * Reports an error only for the codes -1, 4 and 5; any other code, including an unset 0,
         * counts as no error. For example, codigoRespuesta 4 gives true, 1 gives false, and a
         * fresh instance with 0 gives false. Treating another code as an error means extending
         * this comparison.
         */
        public boolean isError() {
            return codigoRespuesta == -1 || codigoRespuesta == 4 || codigoRespuesta == 5;
        }

        public int getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getFecha() {
            return fecha;
        }

        public String getMesajeRespuesta() {
            return mesajeRespuesta;
        }

        public void setCodigoRespuesta(int codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setMesajeRespuesta(String mesajeRespuesta) {
            this.mesajeRespuesta = mesajeRespuesta;
        }

    }

    /**
     * The accessors are getIsNew and setIsNew, so under JavaBeans naming the property reads as
     * isNew. The flag defaults to false.
     */
    public class BodyDto {
        private boolean isNew;
        private String tokenId;
        private String userId;

        public boolean getIsNew() {
            return isNew;
        }

        public String getTokenId() {
            return tokenId;
        }

        public String getUserId() {
            return userId;
        }

        public void setIsNew(boolean aNew) {
            isNew = aNew;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public class AdicionalesDto {
        /**
         * An int count that reads 0 when unset; nothing here bounds it or changes it apart from
         * the setter.
         */
        private int cantidadIntentos;
        private String mensajeDetalle;
        private String mensajeTitulo;
        private String urlMarket;

        public int getCantidadIntentos() {
            return cantidadIntentos;
        }

        public String getMensajeDetalle() {
            return mensajeDetalle;
        }

        public String getMensajeTitulo() {
            return mensajeTitulo;
        }

        public String getUrlMarket() {
            return urlMarket;
        }

        public void setCantidadIntentos(int cantidadIntentos) {
            this.cantidadIntentos = cantidadIntentos;
        }

        public void setMensajeDetalle(String mensajeDetalle) {
            this.mensajeDetalle = mensajeDetalle;
        }

        public void setMensajeTitulo(String mensajeTitulo) {
            this.mensajeTitulo = mensajeTitulo;
        }

        public void setUrlMarket(String urlMarket) {
            this.urlMarket = urlMarket;
        }
    }

    /**
     * Maintenance state for a client type and operating system; flagMaintance defaults to false.
     */
    public class MaintanceModeDto {
        private boolean flagMaintance;
        private String tipoCliente;
        private String sistemaOperativo;

        /**
         * Leaves flagMaintance false and both Strings null, so an instance built this way reports
         * no maintenance until its setters run.
         */
        public MaintanceModeDto() {
        }

        public String getSistemaOperativo() {
            return sistemaOperativo;
        }

        public String getTipoCliente() {
            return tipoCliente;
        }

        public boolean isFlagMaintance() {
            return flagMaintance;
        }

        public void setFlagMaintance(boolean flagMaintance) {
            this.flagMaintance = flagMaintance;
        }

        public void setSistemaOperativo(String sistemaOperativo) {
            this.sistemaOperativo = sistemaOperativo;
        }

        public void setTipoCliente(String tipoCliente) {
            this.tipoCliente = tipoCliente;
        }

        /**
         * Sets all three fields at once, in the order flag, client type, operating system.
         * Swapping the two String arguments still compiles but stores each value in the other
         * field.
         */
        public MaintanceModeDto(boolean flagMaintance, String tipoCliente, String sistemaOperativo) {
            this.flagMaintance = flagMaintance;
            this.tipoCliente = tipoCliente;
            this.sistemaOperativo = sistemaOperativo;
        }
    }
}
