/*
 * Turns a UserdataDto into a Userdata; unlike the static mappers here, callers need an instance to
 * use it. A null DTO gives an empty Userdata. The audit response is copied field by field into a
 * new AuditResponse only when present, and the registered flag is copied whenever the DTO exists.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.userdata.UserdataDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.userdata.Userdata;

public class UserDataMapper{
    public UserDataMapper()
    {
    }

    public Userdata transformReponse(UserdataDto dto)
    {
        Userdata userdata=new Userdata();
        if (dto!=null)
        {
            if (dto.getAuditResponse()!=null)
            {
                AuditResponse response=new AuditResponse();
                response.setCodigoRespuesta(dto.getAuditResponse().getCodigoRespuesta());
                response.setDescripcionRespuesta(dto.getAuditResponse().getDescripcionRespuesta());
                response.setFecha(dto.getAuditResponse().getFecha());
                response.setIdTransaccion(dto.getAuditResponse().getIdTransaccion());
                response.setMetodo(dto.getAuditResponse().getMetodo());
                userdata.setAuditResponse(response);
            }
            userdata.setFlagRegistrado(dto.isFlagRegistrado());
        }
        return userdata;
    }
}
