/*
 * Converts a DetalleAlertaReciboDto into a ResumenAlertaRecibo, copying the audit response, msisdn
 * and document data and rebuilding two lists. toBusinessObject passes the resumen list to
 * transformListResumen and the detalle list to transformListDetalle, which map each element
 * through transformResumen and transformPagado respectively. Every method returns a new object or
 * list, never null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.DetalleAlertaReciboDto;
import com.quadevio.domain.bean.ResumenAlertaRecibo;

import java.util.ArrayList;

 public final class DetalleAlertaReciboToDtoMapper {
    /**
     * A null DTO returns an empty ResumenAlertaRecibo with none of its fields set.
     */
    public static ResumenAlertaRecibo toBusinessObject(DetalleAlertaReciboDto detalleAlertaReciboDto) {
        ResumenAlertaRecibo resumenAlertaRecibo = new ResumenAlertaRecibo();
        if (detalleAlertaReciboDto != null) {
            resumenAlertaRecibo.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(detalleAlertaReciboDto.getAuditResponse()));
            resumenAlertaRecibo.setMsisdn(detalleAlertaReciboDto.getMsisdn());
            resumenAlertaRecibo.setTipoDocumento(detalleAlertaReciboDto.getTipoDocumento());
            resumenAlertaRecibo.setNumeroDocumento(detalleAlertaReciboDto.getNumeroDocumento());
            resumenAlertaRecibo.setResumen(transformListResumen(detalleAlertaReciboDto.getResumen()));
            resumenAlertaRecibo.setDetalle(transformListDetalle(detalleAlertaReciboDto.getDetalle()));
        }
        return resumenAlertaRecibo;
    }

    /**
     * A null or empty source list gives a new empty list. Otherwise elements are mapped in order,
     * so a two-element source yields a two-element result at the same positions.
     */
    public static ArrayList<ResumenAlertaRecibo.Detalle> transformListDetalle(ArrayList<DetalleAlertaReciboDto.DetalleDto> listDetalleDto) {
        ArrayList<ResumenAlertaRecibo.Detalle> listDetalle = new ArrayList<>();
        if (listDetalleDto != null && !listDetalleDto.isEmpty()) {
            for (DetalleAlertaReciboDto.DetalleDto pagado : listDetalleDto) {
                listDetalle.add(transformPagado(pagado));
            }
        }
        return listDetalle;
    }

    /**
     * Mirrors transformListDetalle for the resumen entries, with the same handling of null and
     * empty lists.
     */
    public static ArrayList<ResumenAlertaRecibo.Resumen> transformListResumen(ArrayList<DetalleAlertaReciboDto.ResumenDto> listResumenDto) {
        ArrayList<ResumenAlertaRecibo.Resumen> listResumen = new ArrayList<>();
        if (listResumenDto != null && !listResumenDto.isEmpty()) {
            for (DetalleAlertaReciboDto.ResumenDto pagado : listResumenDto) {
                listResumen.add(transformResumen(pagado));
            }
        }
        return listResumen;
    }

    /**
     * Copies all eight fields of one detalle entry. A null entry still yields an empty Detalle, so
     * list lengths are kept even when the source contains nulls.
     */
    public static ResumenAlertaRecibo.Detalle transformPagado(DetalleAlertaReciboDto.DetalleDto detalleDto) {
        ResumenAlertaRecibo.Detalle detalle = new ResumenAlertaRecibo.Detalle();
        if (detalleDto != null) {
            detalle.setIdCuenta(detalleDto.getIdCuenta());
            detalle.setCantidadRecibos(detalleDto.getCantidadRecibos());
            detalle.setMonto(detalleDto.getMonto());
            detalle.setCargoFijo(detalleDto.getCargoFijo());
            detalle.setAlerta(detalleDto.getAlerta());
            detalle.setGrupo(detalleDto.getGrupo());
            detalle.setSimboloMoneda(detalleDto.getSimboloMoneda());
            detalle.setDescripcion(detalleDto.getDescripcion());
        }
        return detalle;
    }

    /**
     * A resumen entry consists only of cantidadRecibos and grupo. A null entry maps to an empty
     * Resumen.
     */
    public static ResumenAlertaRecibo.Resumen transformResumen(DetalleAlertaReciboDto.ResumenDto resumenDto) {
        ResumenAlertaRecibo.Resumen resumen = new ResumenAlertaRecibo.Resumen();
        if (resumenDto != null) {
            resumen.setCantidadRecibos(resumenDto.getCantidadRecibos());
            resumen.setGrupo(resumenDto.getGrupo());
        }
        return resumen;
    }
}
