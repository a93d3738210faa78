/*
 * Builds a domain BannerMiClaro from a BannerMiClaroDto by copying its audit response, its
 * optional banner with action, its list of cards and its description. Each nested part is rebuilt
 * field by field into new domain objects. Nested parts missing from the DTO are left unset, except
 * the card list.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.cambioplan.BannerMiClaroDto;
import com.quadevio.domain.bean.AuditResponse;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;

import java.util.ArrayList;

public class ConsultaBannerPlanResponseDtoMapper {
    public static BannerMiClaro toBusinessObject(BannerMiClaroDto cuentaPostPagoDto){
        BannerMiClaro bannerMiClaro = new BannerMiClaro();
        if(cuentaPostPagoDto!=null){
            // Only codigoRespuesta, descripcionRespuesta, fecha and idTransaccion are copied, and
            // AuditResponseDtoMapper is not used here. When the DTO has no audit response, the
            // domain field stays unset.
            if(cuentaPostPagoDto.getAuditResponse()!=null){
                AuditResponse auditResponse = new AuditResponse();
                auditResponse.setCodigoRespuesta(cuentaPostPagoDto.getAuditResponse().getCodigoRespuesta());
                auditResponse.setDescripcionRespuesta(cuentaPostPagoDto.getAuditResponse().getDescripcionRespuesta());
                auditResponse.setFecha(cuentaPostPagoDto.getAuditResponse().getFecha());
                auditResponse.setIdTransaccion(cuentaPostPagoDto.getAuditResponse().getIdTransaccion());
                bannerMiClaro.setAuditResponse(auditResponse);
            }
            if(cuentaPostPagoDto.getBanner()!=null){
                BannerMiClaro.Banner banner = new BannerMiClaro.Banner();
                banner.setMensaje(cuentaPostPagoDto.getBanner().getMensaje());
                banner.setUrlImagen(cuentaPostPagoDto.getBanner().getUrlImagen());
                banner.setCodigoPromocion(cuentaPostPagoDto.getBanner().getCodigoPromocion());
                // A banner without an action keeps its accion unset instead of receiving an empty
                // Action.
                if(cuentaPostPagoDto.getBanner().getAccion()!=null){
                    BannerMiClaro.Action action = new BannerMiClaro.Action();
                    action.setTipo(cuentaPostPagoDto.getBanner().getAccion().getTipo());
                    action.setValor(cuentaPostPagoDto.getBanner().getAccion().getValor());
                    banner.setAccion(action);
                }
                bannerMiClaro.setBanner(banner);
            }
            // The list is set before the loop because each mapped card is appended through
            // getCards(). As a result, a non-null DTO always yields a card list, which is empty
            // when the DTO has no cards.
            bannerMiClaro.setCards(new ArrayList<>());
            if(cuentaPostPagoDto.getCards()!=null){
                // Cards keep the DTO order: three DTO cards give three domain cards at the same
                // positions, and each gets its own new Action when the source card has one.
                for (BannerMiClaroDto.Card card: cuentaPostPagoDto.getCards()) {
                    BannerMiClaro.Card card1 = new BannerMiClaro.Card();
                    card1.setDescripcionBoton(card.getDescripcionBoton());
                    card1.setTitulo(card.getTitulo());
                    card1.setMensaje(card.getMensaje());
                    card1.setUrlIcono(card.getUrlIcono());
                    card1.setSeccion(card.getSeccion());
                    card1.setCodigoPromocion(card.getCodigoPromocion());
                    card1.setNombre(card.getNombre());
                    card1.setEstado(card.getEstado());
                    if(card.getAccion()!=null){
                        BannerMiClaro.Action action = new BannerMiClaro.Action();
                        action.setTipo(card.getAccion().getTipo());
                        action.setValor(card.getAccion().getValor());
                        card1.setAccion(action);
                    }
                    bannerMiClaro.getCards().add(card1);
                }
            }
            bannerMiClaro.setDescripcion(cuentaPostPagoDto.getDescripcion());
        }
        return bannerMiClaro;
    }
}
