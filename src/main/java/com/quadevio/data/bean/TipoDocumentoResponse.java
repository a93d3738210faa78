/*
 * Pairs an audit block from the obtenerdetalleservicios package with a list of document entries;
 * both are supplied at construction.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;

public class TipoDocumentoResponse {

    private AuditResponseDto auditResponse;
    private ArrayList<ListaDocumentosDto> listaDocumentos;

    /**
     * The only constructor requires both values, so there is no no-arg form. Both arguments are
     * stored as given, null included, and the list is kept by reference.
     */
    public TipoDocumentoResponse(AuditResponseDto auditResponse, ArrayList<ListaDocumentosDto> listaDocumentos) {
        this.auditResponse = auditResponse;
        this.listaDocumentos = listaDocumentos;
    }

    public AuditResponseDto getAuditResponseDto() {
        return auditResponse;
    }

    public ArrayList<ListaDocumentosDto> getListaDocumentosDtos() {
        return listaDocumentos;
    }


    public void setAuditResponseDto(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setListaDocumentosDtos(ArrayList<ListaDocumentosDto> listaDocumentos) {
        this.listaDocumentos = listaDocumentos;
    }
}
