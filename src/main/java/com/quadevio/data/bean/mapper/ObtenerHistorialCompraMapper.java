/*
 * Converts a purchase-history DTO into the domain ObtenerHistorialCompra by copying fields one
 * level at a time. The public transform builds the top object and maps the audit response through
 * AuditResponseDtoMapper. It then descends through the overloaded transformto and transform
 * methods: first the history wrapper, then each dated group, then each operation. Every list is
 * rebuilt as a new ArrayList in source order, and no step checks for null, so a null DTO or list
 * ends in a NullPointerException.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.HistorialComprasDto;
import com.quadevio.domain.bean.ObtenerHistorialCompra;

import java.util.ArrayList;
import java.util.List;

public class ObtenerHistorialCompraMapper {

    public static ObtenerHistorialCompra transform(HistorialComprasDto historialCompras){
        ObtenerHistorialCompra compra = new ObtenerHistorialCompra();
        compra.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(historialCompras.getAuditResponse()));
        compra.setHistorial(transformto(historialCompras.getHistorial()));
        return compra;
    }

    /**
     * Copies both empty-list texts, then maps the purchase groups and the recharge groups
     * separately through the same list overload.
     */
    private static ObtenerHistorialCompra.Historial transformto(HistorialComprasDto.Historial historial) {
        ObtenerHistorialCompra.Historial historialMapped = new ObtenerHistorialCompra.Historial();
        historialMapped.setTextoListaVaciaRecarga(historial.getTextoListaVaciaRecarga());
        historialMapped.setTextoListaVaciaCompras(historial.getTextoListaVaciaCompras());
        historialMapped.setHistorialCompras(transformto(historial.getHistorialCompras()));
        historialMapped.setHistorialRecargas(transformto(historial.getHistorialRecargas()));
        return historialMapped;
    }

    /**
     * Makes a field-by-field copy of each operation; an empty input list gives an empty result
     * list.
     */
    private static List<ObtenerHistorialCompra.Operation> transform(List<HistorialComprasDto.Operacion> list) {
        List<ObtenerHistorialCompra.Operation> operations = new ArrayList<>();
        for (HistorialComprasDto.Operacion operacion : list) {
            ObtenerHistorialCompra.Operation operation = new ObtenerHistorialCompra.Operation();
            operation.setAmmount(operacion.getAmmount());
            operation.setBusinessName(operacion.getBusinessName());
            operation.setMovementType(operacion.getMovementType());
            operation.setPaymentType(operacion.getPaymentType());
            operation.setValidity(operacion.getValidity());
            operation.setDescription(operacion.getDescription());
            operations.add(operation);
        }
        return operations;
    }

    /**
     * Each group keeps its date, and its operations go through the operation-list overload, which
     * is chosen by the element type that getOperacionList returns.
     */
    private static List<ObtenerHistorialCompra.HistorialComprasRecargas> transformto(List<HistorialComprasDto.HistorialComprasRecargas> list) {
        List<ObtenerHistorialCompra.HistorialComprasRecargas> recargasList = new ArrayList<>();
        for (HistorialComprasDto.HistorialComprasRecargas recargas : list) {
            ObtenerHistorialCompra.HistorialComprasRecargas recargaResult = new ObtenerHistorialCompra.HistorialComprasRecargas();
            recargaResult.setDate(recargas.getDate());
            recargaResult.setOperacionList(transform(recargas.getOperacionList()));
            recargasList.add(recargaResult);
        }
        return recargasList;
    }
}
