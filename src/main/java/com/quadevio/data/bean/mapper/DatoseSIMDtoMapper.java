/*
 * Maps a DatoseSIMDto into a domain DatoseSIM. The audit response is converted through
 * AuditResponseDtoMapper, and the response data goes through transformResponseData, which copies
 * flagCard and iccid.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.esim.DatoseSIMDto;
import com.quadevio.domain.bean.esim.DatoseSIM;

public class DatoseSIMDtoMapper {
    /**
     * The constructor always throws, so the class can be used only through its static methods.
     */
    private DatoseSIMDtoMapper() {
        throw new IllegalStateException("Mapper class");
    }

    public static DatoseSIM toBusinessObject(DatoseSIMDto datoseSIMDto) {
        DatoseSIM datoseSIM = new DatoseSIM();
        if (datoseSIMDto != null) {
            datoseSIM.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(datoseSIMDto.getAuditResponseDto()));
            datoseSIM.setResponseData(transformResponseData(datoseSIMDto.getResponseDataDto()));
        }
        return datoseSIM;
    }

    /**
     * Also callable on its own. A null input yields an empty ResponseData rather than null.
     */
    public static DatoseSIM.ResponseData transformResponseData(DatoseSIMDto.ResponseDataDto responseDataDto) {
        DatoseSIM.ResponseData responseData = new DatoseSIM.ResponseData();
        if (responseDataDto != null) {
            responseData.setFlagCard(responseDataDto.getFlagCardDto());
            responseData.setIccid(responseDataDto.getIccidDto());
        }
        return responseData;
    }
}
