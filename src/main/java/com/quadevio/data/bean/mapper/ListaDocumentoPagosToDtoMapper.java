/*
 * Turns pending-card entries from receipt history into request ListaDocumento items through static
 * methods. It copies currency, number and name, parses the amount into a double, and joins
 * description and customer id.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.requestReactivacion.ListaDocumento;
import com.quadevio.domain.bean.RecibosHistoria;

import java.util.ArrayList;
import java.util.List;

public class ListaDocumentoPagosToDtoMapper {

    public static ArrayList<ListaDocumento> listaDocumentosList(List<RecibosHistoria.TarjetaPendiente> tarjetaPendienteList) {
        ArrayList<ListaDocumento> listaDocumentos = new ArrayList<>();
        if (!tarjetaPendienteList.isEmpty()) {
            for (RecibosHistoria.TarjetaPendiente tarjetaPendiente : tarjetaPendienteList) {
                listaDocumentos.add(toBusinessObject(tarjetaPendiente));
            }
        }
        return listaDocumentos;
    }

    /**
     * A null entry yields an empty ListaDocumento, so listaDocumentosList still produces one
     * output item for each input item.
     */
    public static ListaDocumento toBusinessObject(RecibosHistoria.TarjetaPendiente tarjetaPendiente) {
        ListaDocumento listaDocumento = new ListaDocumento();

        if (tarjetaPendiente != null) {
            listaDocumento.setMoneda(tarjetaPendiente.getMoneda());
            // Double.parseDouble turns "12.50" into 12.5. It throws NumberFormatException on
            // non-numeric text and NullPointerException on null, and either one aborts the whole
            // list conversion.
            listaDocumento.setMonto(Double.parseDouble(tarjetaPendiente.getMonto()));
            listaDocumento.setNumero(tarjetaPendiente.getNumeroDocumento());
            listaDocumento.setTipo(tarjetaPendiente.getNombre());
            // The description joins the entry's description and customer id with a hyphen: "A" and
            // "7" give "A-7", and a null part shows up as the text "null".
            listaDocumento.setDescripcion(tarjetaPendiente.getDescripcion() + "-" + tarjetaPendiente.getCustomerId());
        }
        return listaDocumento;
    }
}
