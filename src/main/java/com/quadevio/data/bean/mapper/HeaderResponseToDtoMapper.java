/*
 * Converts a HeaderResponseDto into a HeaderResponse domain object by copying consumer, pid,
 * timestamp and varArg directly and delegating the status to StatusToDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.HeaderResponseDto;
import com.quadevio.domain.bean.HeaderResponse;

public class HeaderResponseToDtoMapper {
    public static HeaderResponse toBusinessObject(HeaderResponseDto headerResponseDto){
        // The result object is created before the null check, so a null DTO yields an empty
        // HeaderResponse with nothing set, never null.
        HeaderResponse headerResponse = new HeaderResponse();
        if(headerResponseDto != null){
            headerResponse.setConsumer(headerResponseDto.getConsumer());
            headerResponse.setPid(headerResponseDto.getPid());
            headerResponse.setStatus(StatusToDtoMapper.toBusinessObject(headerResponseDto.getStatus()));
            headerResponse.setTimestamp(headerResponseDto.getTimestamp());
            headerResponse.setVarArg(headerResponseDto.getVarArg());
        }
        return headerResponse;
    }
}
