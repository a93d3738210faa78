/*
 * Converts a MessageResponseDto into a MessageResponse by mapping its body through BodyToDtoMapper
 * and its header through HeaderToDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.MessageResponseDto;
import com.quadevio.domain.bean.MessageResponse;

public class MessageResponseToDtoMapper {
    public static MessageResponse toBusinessObject(MessageResponseDto messageResponseDto){
        // A null DTO returns this empty object with neither body nor header set.
        MessageResponse messageResponse = new MessageResponse();
        if(messageResponseDto != null){
            messageResponse.setBody(BodyToDtoMapper.toBusinessObject(messageResponseDto.getBody()));
            // The header always comes back as an object, because HeaderToDtoMapper returns an
            // empty Header for null input.
            messageResponse.setHeader(HeaderToDtoMapper.toBusinessObject(messageResponseDto.getHeader()));
        }
        return messageResponse;
    }
}
