/*
 * Builds a domain MessageResponse from a payment-generation response: it reaches into the nested
 * message response and hands its body and header to their own mappers, then returns the combined
 * result.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ResponseGeneraPago;
import com.quadevio.domain.bean.MessageResponse;

public class ResponseGeneraPagoToDtoMapper {

    public static MessageResponse toBusinessObject(ResponseGeneraPago response) {
        MessageResponse businessObject = new MessageResponse();
        businessObject.setBody(BodyToDtoMapper.toBusinessObject(response.getMessageResponse().getBody()));
        businessObject.setHeader(HeaderToDtoMapper.toBusinessObject(response.getMessageResponse().getHeader()));
        return businessObject;
    }

}
