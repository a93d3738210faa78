/*
 * Builds the domain BannerContador from its DTO, copying only the audit block, field by field
 * inline rather than through AuditResponseDtoMapper.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.cambioplan.BannerContadorDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.cambioplan.BannerContador;

public class BannerContadorResponseDtoMapper {

    public static BannerContador toBusinessObject(BannerContadorDto bannerContadorDto){

        BannerContador bannerContador = new BannerContador();

        if(bannerContadorDto != null){

            // Unlike AuditResponseDtoMapper, a missing audit DTO leaves setAuditResponse uncalled
            // instead of passing an empty object.
            if(bannerContadorDto.getAuditResponse() != null){
                AuditResponse auditResponse = new AuditResponse();
                auditResponse.setCodigoRespuesta(bannerContadorDto.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(bannerContadorDto.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(bannerContadorDto.getAuditResponse().getFecha());
                auditResponse.setIdTransaccion(bannerContadorDto.getAuditResponse().getIdTransaccion());
                auditResponse.setMensajeError(bannerContadorDto.getAuditResponse().getMensajeError());
                auditResponse.setMensajeRespuesta(bannerContadorDto.getAuditResponse().getMensajeRespuesta());
                auditResponse.setMsisdn(bannerContadorDto.getAuditResponse().getMsisdn());
                // metodo, mac and error are not among the copied fields, so they stay unset on the
                // domain audit object.
                auditResponse.setServicio(bannerContadorDto.getAuditResponse().getServicio());

                bannerContador.setAuditResponse(auditResponse);
            }
        }

        return bannerContador;
    }

}
