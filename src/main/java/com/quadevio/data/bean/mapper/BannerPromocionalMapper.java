/*
 * Turns the promotional banner response DTO into a ResponsePromotionalBanner, copying the audit
 * block and the promotion together with its optional action. Unlike the static mappers beside it,
 * transformReponse is an instance method, so callers need a BannerPromocionalMapper object. Each
 * nested part is built only when its DTO counterpart is present.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.bannerpromocional.ResponseBannerPromocionalDTO;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;
import com.quadevio.domain.bean.bannerpromocional.ResponsePromotionalBanner;

public class BannerPromocionalMapper {

    public ResponsePromotionalBanner transformReponse(ResponseBannerPromocionalDTO responseBannerPromocionalDTO){

        ResponsePromotionalBanner responsePromotionalBanner = new ResponsePromotionalBanner();

        // A null DTO returns a new, empty ResponsePromotionalBanner.
        if(responseBannerPromocionalDTO != null){

            // Five audit fields are copied into the nested
            // ResponsePromotionalBanner.AuditResponse; when the DTO has none, setAuditResponse is
            // never called.
            if(responseBannerPromocionalDTO.getAuditResponse() != null){
                ResponsePromotionalBanner.AuditResponse auditResponse = new ResponsePromotionalBanner.AuditResponse();
                auditResponse.setCodigoRespuesta(responseBannerPromocionalDTO.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(responseBannerPromocionalDTO.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(responseBannerPromocionalDTO.getAuditResponse().getFecha());
                auditResponse.setIdTransaccion(responseBannerPromocionalDTO.getAuditResponse().getIdTransaccion());
                auditResponse.setMetodo(responseBannerPromocionalDTO.getAuditResponse().getMetodo());

                responsePromotionalBanner.setAuditResponse(auditResponse);
            }

            // A missing promotion leaves setPromocion uncalled, whether or not an audit block was
            // set above.
            if(responseBannerPromocionalDTO.getPromocion() != null){

                ResponsePromotionalBanner.Promocion promocion = new ResponsePromotionalBanner.Promocion();
                promocion.setTemplate(responseBannerPromocionalDTO.getPromocion().getTemplate());
                promocion.setUrlImagen(responseBannerPromocionalDTO.getPromocion().getUrlImagen());
                promocion.setMensaje(responseBannerPromocionalDTO.getPromocion().getMensaje());
                promocion.setBoton(responseBannerPromocionalDTO.getPromocion().getBoton());

                // The action uses the Action type from the cambioplan package; when the DTO has no
                // action, the promotion is still set, just without one.
                if(responseBannerPromocionalDTO.getPromocion().getAction() != null){
                    Action action = new Action();
                    action.setValor(responseBannerPromocionalDTO.getPromocion().getAction().getValor());
                    action.setTipo(responseBannerPromocionalDTO.getPromocion().getAction().getTipo());

                    promocion.setAction(action);
                }

                responsePromotionalBanner.setPromocion(promocion);
            }


        }

        return responsePromotionalBanner;

    }

}
