/*
 * Builds a TipoDocumento from a TipoDocumentoResponse by delegating the audit part to
 * AuditResponseDtoMapper and the document list to ListaDocumentoDtoMapper; a null response yields
 * an empty TipoDocumento, never null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.TipoDocumentoResponse;
import com.quadevio.domain.bean.TipoDocumento;

public class TipoDocumentoDtoMapper {

    public static TipoDocumento toBusinessObject(TipoDocumentoResponse tipoDocumentoResponse) {
        TipoDocumento tipoDocumento = new TipoDocumento();
        if (tipoDocumentoResponse != null) {
            tipoDocumento.setAuditResponseDto(AuditResponseDtoMapper.transformAuditResponse(tipoDocumentoResponse.getAuditResponseDto()));
            tipoDocumento.setListaDocumentosDtos(ListaDocumentoDtoMapper.listaDocumentosList(tipoDocumentoResponse.getListaDocumentosDtos()));
        }
        return tipoDocumento;
    }
}
