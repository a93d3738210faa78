/*
 * Turns a QReSIMDto into a QReSIM through static methods: the audit block goes through
 * AuditResponseDtoMapper and the payload through transformResponseData. Both return a new object
 * for null input instead of null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.esim.QReSIMDto;
import com.quadevio.domain.bean.esim.QReSIM;

public class QReSIMDtoMapper
{

    /** Utility class, not meant to be instantiated **/
    private  QReSIMDtoMapper()
    {
        // Throwing here stops even reflective instantiation, so only the static methods are
        // usable.
        throw new IllegalStateException("Mapper class");
    }


    public static QReSIM toBusinessObject(QReSIMDto dto) {
        QReSIM businessObject = new QReSIM();

        if (dto != null) {
            businessObject.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(dto.getAuditResponseDto()));
            businessObject.setResponseData(transformResponseData(dto.getResponseDataDto()));
        }
        return businessObject;
    }

    public static QReSIM.ResponseData transformResponseData(QReSIMDto.ResponseDataDto dto) {
        QReSIM.ResponseData businessObject = new QReSIM.ResponseData();

        if (dto != null) {
            // The QR string, activation code and confirmation date are copied as they are.
            businessObject.setCadenaQR(dto.getCadenaQRDto());
            businessObject.setCodActivacion(dto.getCodActivacionDto());
            businessObject.setFechaConfirm(dto.getFechaConfirmDto());
        }
        return businessObject;
    }

}
