/*
 * Converts document-list DTOs into domain ListaDocumentos objects through static methods, copying
 * only the code and description of each element.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ListaDocumentosDto;
import com.quadevio.domain.bean.ListaDocumentos;

import java.util.ArrayList;

public class ListaDocumentoDtoMapper {


    /**
     * Returns a new list in input order with one entry per element. An empty input gives an empty
     * list, and a null element becomes an empty ListaDocumentos rather than being skipped.
     */
    public static ArrayList<ListaDocumentos> listaDocumentosList(ArrayList<ListaDocumentosDto> listaDocumentoDtos) {
        ArrayList<ListaDocumentos> listaDocumentos = new ArrayList<>();
        if (!listaDocumentoDtos.isEmpty()) {
            for (ListaDocumentosDto listaDocumentoDto : listaDocumentoDtos) {
                listaDocumentos.add(toBusinessObject(listaDocumentoDto));
            }
        }
        return listaDocumentos;
    }

    public static ListaDocumentos toBusinessObject(ListaDocumentosDto listaDocumentosDto) {
        ListaDocumentos listaDocumentos = new ListaDocumentos();
        if (listaDocumentosDto != null) {
            listaDocumentos.setCodigo(listaDocumentosDto.getCodigo());
            listaDocumentos.setDescripcion(listaDocumentosDto.getDescripcion());
        }
        return listaDocumentos;
    }
}
