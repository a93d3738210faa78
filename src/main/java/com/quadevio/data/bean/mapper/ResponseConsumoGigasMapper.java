/*
 * Copies a consumption-history response DTO into the domain ResponseConsumoGigas, one nested
 * object at a time. The audit block and the historial block are each rebuilt only when present in
 * the source, so the matching target field stays unset otherwise. Inside the historial block the
 * consumption list is always set, and it is empty when the source has none.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.responseConsumoGigas.ResponseConsumoGigasDto;
import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;

import java.util.ArrayList;
import java.util.List;

public class ResponseConsumoGigasMapper {


    /**
     * Never returns null: a null source yields an empty ResponseConsumoGigas.
     */
    public ResponseConsumoGigas transformConsumoGigasReponse(ResponseConsumoGigasDto source) {
        ResponseConsumoGigas target = new ResponseConsumoGigas();

        if (source !=null){

            if(source.getAuditResponse()!=null){
                ResponseConsumoGigas.AuditResponse auditResponse = new ResponseConsumoGigas.AuditResponse();

                auditResponse.setCodigoRespuesta(source.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(source.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(source.getAuditResponse().getFecha());
                auditResponse.setIdTransaccion(source.getAuditResponse().getIdTransaccion());
                auditResponse.setMetodo(source.getAuditResponse().getMetodo());

                target.setAuditResponse(auditResponse);

            }

            // Checked separately from the audit block, so one of the two can be mapped while the
            // other stays unset.
            if (source.getHistorialMegas() !=null){
                ResponseConsumoGigas.HistorialMegas historialMegas = new ResponseConsumoGigas.HistorialMegas();
                historialMegas.setDatosPlan(source.getHistorialMegas().getDatosPlan());
                historialMegas.setDescripcionPlan(source.getHistorialMegas().getDescripcionPlan());
                historialMegas.setPromedio(source.getHistorialMegas().getPromedio());

                historialMegas.setTope(source.getHistorialMegas().getTope());
                historialMegas.setTotal(source.getHistorialMegas().getTotal());
                historialMegas.setUnidad(source.getHistorialMegas().getUnidad());
                historialMegas.setMensaje(source.getHistorialMegas().getMensaje());

                // Created before the check so that historialMegas always gets a non-null list; for
                // example, a source with zero entries or a null consumos list maps to an empty
                // list, not to null.
                List<ResponseConsumoGigas.Consumo> consumosList = new ArrayList<>();
                if (source.getHistorialMegas().getConsumos() !=null && source.getHistorialMegas().getConsumos().size()!=0){
                    // Each source entry becomes a new Consumo with its five fields copied, and the
                    // source order is kept.
                    for (ResponseConsumoGigasDto.Consumo item:source.getHistorialMegas().getConsumos() ){

                        ResponseConsumoGigas.Consumo consumobj = new ResponseConsumoGigas.Consumo();
                        consumobj.setFecha(item.getFecha());
                        consumobj.setFechaHistorial(item.getFechaHistorial());
                        consumobj.setPorcentajeConsumido(item.getPorcentajeConsumido());
                        consumobj.setUnidad(item.getUnidad());
                        consumobj.setValor(item.getValor());
                        consumosList.add(consumobj);
                    }
                }


                historialMegas.setConsumos(consumosList);
                target.setHistorialMegas(historialMegas);
            }

        }
        return target;
    }

}
