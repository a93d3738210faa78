/*
 * Maps a token response DTO to the domain JsonWebToken, copying the token and URL and rebuilding
 * the audit block field by field when one is present.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.jwtoken.JsonWebTokenDto;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;

public class ResponseJsonWebTokenMapper {

    public JsonWebToken transformJWTReponse(JsonWebTokenDto source) {
        // Returned even for a null source, so callers get an empty object rather than null.
        JsonWebToken target = new JsonWebToken();

        if (source !=null){
            target.setJwtToken(source.getJwtToken());
            target.setUrlSeccion(source.getUrlSeccion());

            // The audit block is copied into a new domain AuditResponse; when it is absent, the
            // target's audit field stays unset.
            if(source.getAuditResponse()!=null){
                JsonWebToken.AuditResponse auditResponse = new JsonWebToken.AuditResponse();

                auditResponse.setCodigoRespuesta(source.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(source.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(source.getAuditResponse().getFecha());
                auditResponse.setIdTransaccion(source.getAuditResponse().getIdTransaccion());
                auditResponse.setMetodo(source.getAuditResponse().getMetodo());

                target.setAuditResponse(auditResponse);

            }
        }

        return target;
    }

}
