/*
 * Copies a fingerprint-validation status DTO into the receipt Status business object, one field
 * per setter.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ValidateFingerprintDto.StatusDto;
import com.quadevio.domain.bean.Recibo.Status;

public class StatusToDtoMapper {

    public static Status toBusinessObject(StatusDto dto) {
        Status status = new Status();

        // A null dto yields an empty Status rather than null, so callers always receive an object.
        if (dto != null) {
            status.setCode(dto.getCode());
            status.setMessage(dto.getMessage());
            status.setMsgid(dto.getMsgid());
            status.setType(dto.getType());
        }
        return status;
    }

}
