/*
 * Maps a response holding an audit block, a merchant code, an order number, a token and a vault
 * block string. Gson reads each field from its named key and leaves it null when the key is
 * absent.
 */
package com.quadevio.data.bean.responseInicioPago;

import com.google.gson.annotations.SerializedName;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

public class ResponseDto {
    @SerializedName("auditResponse")
    private AuditResponseDto auditResponse;
    @SerializedName("codigoComercio")
    private String codigoComercio;
    /**
     * Because this is an Integer, a missing key gives null rather than 0, and callers that unbox
     * it must check for null first. A JSON value with a fractional part fails to parse into this
     * field.
     */
    @SerializedName("numeroOrdenMotor")
    private Integer numeroOrdenMotor;
    @SerializedName("tokenNiubiz")
    private String tokenNiubiz;
    @SerializedName("vaultBlock")
    private String vaultBlock;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }
    public String getCodigoComercio() {
        return codigoComercio;
    }
    public Integer getNumeroOrdenMotor() {
        return numeroOrdenMotor;
    }
    public String getTokenNiubiz() {
        return tokenNiubiz;
    }
    public String getVaultBlock() {
        return vaultBlock;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }
    public void setCodigoComercio(String codigoComercio) {
        this.codigoComercio = codigoComercio;
    }
    public void setNumeroOrdenMotor(Integer numeroOrdenMotor) {
        this.numeroOrdenMotor = numeroOrdenMotor;
    }
    public void setTokenNiubiz(String tokenNiubiz) {
        this.tokenNiubiz = tokenNiubiz;
    }
    public void setVaultBlock(String vaultBlock) {
        this.vaultBlock = vaultBlock;
    }
}
