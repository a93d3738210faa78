/*
 * Wraps an audit block and a list of ListaDocumentos entries. The Dto suffix stays in the field
 * names, which field-based mappers use as the JSON keys. The list is returned without copying.
 */
package com.quadevio.domain.bean;

import java.util.ArrayList;

public class TipoDocumento {

    private AuditResponse auditResponseDto;
    private ArrayList<ListaDocumentos> listaDocumentosDtos;

    public AuditResponse getAuditResponseDto() {
        return this.auditResponseDto;
    }

    public ArrayList<ListaDocumentos> getListaDocumentosDtos() {
        return this.listaDocumentosDtos;
    }

    public void setAuditResponseDto(AuditResponse auditResponseDto) {
        this.auditResponseDto = auditResponseDto;
    }

    public void setListaDocumentosDtos(ArrayList<ListaDocumentos> listaDocumentosDtos) {
        this.listaDocumentosDtos = listaDocumentosDtos;
    }

}
