/*
 * Converts a payment-validation DTO into a ValidaPago business object. toBusinessObject copies the
 * top-level fields, hands the audit block to AuditResponseDtoMapper and passes the paid-document
 * list to transformListValidaPago, which maps each entry through transformValidaPago.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ValidaPagoDto;
import com.quadevio.domain.bean.ValidaPago;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ValidaPagoResponseToDtoMapper {

  public static ValidaPago toBusinessObject(ValidaPagoDto sourceData) {
    ValidaPago response;
    response = new ValidaPago();
    // Null input returns an empty ValidaPago, never null.
    if (Objects.nonNull(sourceData)) {
      response.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(sourceData.getAuditResponse()));
      response.setCorreo(sourceData.getCorreo());
      response.setDocumentosPagados(transformListValidaPago(sourceData.getDocumentosPagados()));
      response.setHoraTopeActualizacion(sourceData.getHoraTopeActualizacion());
      response.setMontoTotal(sourceData.getMontoTotal());
    }
    return response;
  }

  /**
   * Always returns a mutable ArrayList: null or empty input gives an empty list, so callers need
   * no null check.
   */
  public static List<ValidaPago.DocumentoPagado> transformListValidaPago(List<ValidaPagoDto.DocumentoPagado> listSourceData) {
    List<ValidaPago.DocumentoPagado> listResponse = new ArrayList<>();

    if (Objects.nonNull(listSourceData) && !listSourceData.isEmpty()) {
      // Order is kept and a null element becomes an empty DocumentoPagado, so three entries in
      // always give three out.
      for (ValidaPagoDto.DocumentoPagado documentoPagado: listSourceData) {
        listResponse.add(transformValidaPago(documentoPagado));
      }
    }
    return listResponse;
  }

  public static ValidaPago.DocumentoPagado transformValidaPago(ValidaPagoDto.DocumentoPagado documentoPagado) {
    ValidaPago.DocumentoPagado docPagado = new ValidaPago.DocumentoPagado();
    // Copies amount, name and number only when the entry is present.
    if ( Objects.nonNull(documentoPagado)) {
      docPagado.setMonto(documentoPagado.getMonto());
      docPagado.setNombre(documentoPagado.getNombre());
      docPagado.setNumero(documentoPagado.getNumero());
    }
    return docPagado;
  }

}
