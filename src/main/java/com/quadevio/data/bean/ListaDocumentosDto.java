package com.quadevio.data.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One document type of usuario/obtenercodigosdocumentos.
 */
@Getter
@Setter
public class ListaDocumentosDto {
    private String codigo;
    private String descripcion;
}
