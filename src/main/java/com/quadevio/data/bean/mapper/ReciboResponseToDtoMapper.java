/*
 * Converts a ReciboDto response tree into the matching Recibo domain tree, with one static
 * transform per nested type. toBusinessObject starts at the message response, which splits into a
 * body and a header. The body fans out into a configuration, holding two message lists, and into
 * sections; sections hold cards, cards hold fields, and fields hold texts, while every message and
 * text carries properties. Each object transform returns a fresh empty object for null input, and
 * each list transform returns a new empty list for null or empty input. Property conversion is the
 * exception and needs non-null input.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ReciboDto;
import com.quadevio.data.bean.ReciboDto.BodyDto;
import com.quadevio.data.bean.ReciboDto.CamposDto;
import com.quadevio.data.bean.ReciboDto.ConfiguracionRecibo;
import com.quadevio.data.bean.ReciboDto.HeaderDto;
import com.quadevio.data.bean.ReciboDto.HeaderResponseDto;
import com.quadevio.data.bean.ReciboDto.Mensaje1;
import com.quadevio.data.bean.ReciboDto.Mensaje2;
import com.quadevio.data.bean.ReciboDto.MessageResponseDto;
import com.quadevio.data.bean.ReciboDto.PropiedadesDto;
import com.quadevio.data.bean.ReciboDto.SeccionesReciboDto;
import com.quadevio.data.bean.ReciboDto.StatusDto;
import com.quadevio.data.bean.ReciboDto.TarjetaDto;
import com.quadevio.data.bean.ReciboDto.TextoDto;
import com.quadevio.domain.bean.Recibo;

import java.util.ArrayList;
import java.util.List;

public final class ReciboResponseToDtoMapper {
    /**
     * Entry point. A null DTO gives an empty Recibo whose message response is never set; a
     * non-null DTO always gets a MessageResponse object, even when its own message response is
     * null.
     */
    public static Recibo toBusinessObject(ReciboDto recibo) {
        Recibo reciboResponse = new Recibo();
        if (recibo != null) {
            reciboResponse.setMessageResponse(transformMessageResponse(recibo.getMessageResponse()));
        }
        return reciboResponse;
    }

    /**
     * Status passes through transformStatus, so a null status becomes an empty Status object,
     * while timestamp and varArg are copied as they are.
     */
    public static Recibo.HeaderResponse tranformHeaderResponse(HeaderResponseDto headerResponseDto) {
        Recibo.HeaderResponse headerResponse = new Recibo.HeaderResponse();
        if (headerResponseDto != null) {
            headerResponse.setStatus(transformStatus(headerResponseDto.getStatus()));
            headerResponse.setTimestamp(headerResponseDto.getTimestamp());
            headerResponse.setVarArg(headerResponseDto.getVarArg());
        }
        return headerResponse;
    }

    /**
     * Scalar fields are copied directly. The configuration and sections are converted recursively,
     * so a null configuration becomes an empty ConfiguracionRecibo and null sections become an
     * empty list.
     */
    public static Recibo.Body transformBody(BodyDto body) {
        Recibo.Body bodyResponse = new Recibo.Body();
        if (body != null) {
            bodyResponse.setCodigoRespuesta(body.getCodigoRespuesta());
            bodyResponse.setConfiguracionRecibo(transformConfiguracionRecibo(body.getConfiguracionRecibo()));
            bodyResponse.setFlagRecibosPagados(body.getFlagRecibosPagados());
            bodyResponse.setIdTransaccion(body.getIdTransaccion());
            bodyResponse.setMensajeError(body.getMensajeError());
            bodyResponse.setMensajeRespuesta(body.getMensajeRespuesta());
            bodyResponse.setSeccionesRecibos(transformListSeccionRecibo(body.getSeccionesRecibos()));
        }
        return bodyResponse;
    }

    /**
     * Color is copied, and the texts go through transformListTexto, so a missing text list becomes
     * an empty list.
     */
    public static Recibo.Campos transformCampos(CamposDto camposDto) {
        Recibo.Campos camposResponse = new Recibo.Campos();
        if (camposDto != null) {
            camposResponse.setColor(camposDto.getColor());
            camposResponse.setTextos(transformListTexto(camposDto.getTextos()));
        }
        return camposResponse;
    }

    /**
     * Both message lists become empty lists when missing. Each message element still needs
     * non-null properties, because transformMensaje1 and transformMensaje2 pass those properties
     * straight to transformPropiedades.
     */
    public static Recibo.ConfiguracionRecibo transformConfiguracionRecibo(ConfiguracionRecibo configuracionRecibo) {
        Recibo.ConfiguracionRecibo configuracionReciboResponse = new Recibo.ConfiguracionRecibo();
        if (configuracionRecibo != null) {
            configuracionReciboResponse.setMensaje1(transformListMensaje1(configuracionRecibo.getMensaje1()));
            configuracionReciboResponse.setMensaje2(transformListMensaje2(configuracionRecibo.getMensaje2()));
            configuracionReciboResponse.setTextoBoton(configuracionRecibo.getTextoBoton());
            configuracionReciboResponse.setUrl(configuracionRecibo.getUrl());
        }
        return configuracionReciboResponse;
    }

    /**
     * Only the nested header response is carried over; a null one becomes an empty HeaderResponse.
     */
    public static Recibo.Header transformHeader(HeaderDto header) {
        Recibo.Header headerResponse = new Recibo.Header();
        if (header != null) {
            headerResponse.setHeaderResponse(tranformHeaderResponse(header.getHeaderResponse()));
        }
        return headerResponse;
    }

    /**
     * Maps elements in order, so for example three input messages give three outputs. A null
     * element becomes an empty Mensaje1 instead of being skipped. Null or empty input returns a
     * new empty list.
     */
    public static List<Recibo.Mensaje1> transformListMensaje1(List<Mensaje1> listMen1) {
        List<Recibo.Mensaje1> listResponse = new ArrayList<>();
        if (listMen1 != null && !listMen1.isEmpty()) {
            for (Mensaje1 item : listMen1) {
                listResponse.add(transformMensaje1(item));
            }
            return listResponse;
        }
        listResponse.clear();
        return listResponse;
    }

    /**
     * Same contract as transformListMensaje1: output keeps input order and size, and null or empty
     * input gives a new empty list.
     */
    public static List<Recibo.Mensaje2> transformListMensaje2(List<Mensaje2> listMen2) {
        List<Recibo.Mensaje2> listResponse = new ArrayList<>();
        if (listMen2 != null && !listMen2.isEmpty()) {
            for (Mensaje2 item : listMen2) {
                listResponse.add(transformMensaje2(item));
            }
            return listResponse;
        }
        listResponse.clear();
        return listResponse;
    }

    /**
     * Each section is converted in order; a null section element becomes an empty SeccionesRecibo
     * that keeps its slot in the list.
     */
    public static List<Recibo.SeccionesRecibo> transformListSeccionRecibo(List<SeccionesReciboDto> listSeccioners) {
        List<Recibo.SeccionesRecibo> listResponse = new ArrayList<>();
        if (listSeccioners != null && !listSeccioners.isEmpty()) {
            for (SeccionesReciboDto item : listSeccioners) {
                listResponse.add(transformSeccionRecibo(item));
            }
            return listResponse;
        }
        listResponse.clear();
        return listResponse;
    }

    /**
     * Preserves order and count of cards; null or empty input yields a new empty list rather than
     * null.
     */
    public static List<Recibo.Tarjeta> transformListTarjeta(List<TarjetaDto> listTarjetas) {
        List<Recibo.Tarjeta> listResponse = new ArrayList<>();
        if (listTarjetas != null && !listTarjetas.isEmpty()) {
            for (TarjetaDto item : listTarjetas) {
                listResponse.add(transformTarjeta(item));
            }
            return listResponse;
        }
        listResponse.clear();
        return listResponse;
    }

    /**
     * One output text per input text, in order; null or empty input yields an empty list.
     */
    public static List<Recibo.Texto> transformListTexto(List<TextoDto> listTextos) {
        List<Recibo.Texto> listResponse = new ArrayList<>();
        if (listTextos != null && !listTextos.isEmpty()) {
            for (TextoDto item : listTextos) {
                listResponse.add(transformTexto(item));
            }
            return listResponse;
        }
        listResponse.clear();
        return listResponse;
    }

    /**
     * A null Mensaje1 gives an empty result. Otherwise its properties are dereferenced by
     * transformPropiedades, so null properties throw NullPointerException.
     */
    public static Recibo.Mensaje1 transformMensaje1(Mensaje1 mensaje1) {
        Recibo.Mensaje1 mensaje1Response = new Recibo.Mensaje1();
        if (mensaje1 != null) {
            mensaje1Response.setPropiedades(transformPropiedades(mensaje1.getPropiedades()));
            mensaje1Response.setValor(mensaje1.getValor());
        }
        return mensaje1Response;
    }

    /**
     * Mirrors transformMensaje1: null input gives an empty Mensaje2, and non-null input needs
     * non-null properties.
     */
    public static Recibo.Mensaje2 transformMensaje2(Mensaje2 mensaje2) {
        Recibo.Mensaje2 mensaje2Response = new Recibo.Mensaje2();
        if (mensaje2 != null) {
            mensaje2Response.setPropiedades(transformPropiedades(mensaje2.getPropiedades()));
            mensaje2Response.setValor(mensaje2.getValor());
        }
        return mensaje2Response;
    }

    /**
     * Body and header are converted independently; a null part becomes an empty Body or Header
     * object, not null.
     */
    public static Recibo.MessageResponse transformMessageResponse(MessageResponseDto response) {
        Recibo.MessageResponse messageResponse = new Recibo.MessageResponse();
        if (response != null) {
            messageResponse.setBody(transformBody(response.getBody()));
            messageResponse.setHeader(transformHeader(response.getHeader()));
        }
        return messageResponse;
    }

    /**
     * Unlike the other transforms, this one reads from its argument at once, so propiedades must
     * be non-null or NullPointerException is thrown. Color, tamano and tipo are copied directly.
     */
    public static Recibo.Propiedades transformPropiedades(PropiedadesDto propiedades) {
        Recibo.Propiedades propiedadesResponse = new Recibo.Propiedades();
        propiedadesResponse.setColor(propiedades.getColor());
        propiedadesResponse.setTamano(propiedades.getTamano());
        propiedadesResponse.setTipo(propiedades.getTipo());
        return propiedadesResponse;
    }

    /**
     * Copies the title and converts the cards through transformListTarjeta, so missing cards
     * become an empty list.
     */
    public static Recibo.SeccionesRecibo transformSeccionRecibo(SeccionesReciboDto seccionesReciboDto) {
        Recibo.SeccionesRecibo SeccionReciboResponse = new Recibo.SeccionesRecibo();
        if (seccionesReciboDto != null) {
            SeccionReciboResponse.setTitulo(seccionesReciboDto.getTitulo());
            SeccionReciboResponse.setTarjetas(transformListTarjeta(seccionesReciboDto.getTarjetas()));
        }
        return SeccionReciboResponse;
    }

    /**
     * Copies code, message, msgid and type directly; a null status gives an empty Status.
     */
    public static Recibo.Status transformStatus(StatusDto status) {
        Recibo.Status statusResponse = new Recibo.Status();
        if (status != null) {
            statusResponse.setCode(status.getCode());
            statusResponse.setMessage(status.getMessage());
            statusResponse.setMsgid(status.getMsgid());
            statusResponse.setType(status.getType());
        }
        return statusResponse;
    }

    /**
     * Fields are converted through transformCampos, so null fields become an empty Campos;
     * flagColumnas and monto are copied as they are.
     */
    public static Recibo.Tarjeta transformTarjeta(TarjetaDto tarjeta) {
        Recibo.Tarjeta tarjetaResponse = new Recibo.Tarjeta();
        if (tarjeta != null) {
            tarjetaResponse.setCampos(transformCampos(tarjeta.getCampos()));
            tarjetaResponse.setFlagColumnas(tarjeta.getFlagColumnas());
            tarjetaResponse.setMonto(tarjeta.getMonto());
        }
        return tarjetaResponse;
    }

    /**
     * A null text gives an empty Texto. Non-null texts need non-null properties, because
     * transformPropiedades has no null guard.
     */
    public static Recibo.Texto transformTexto(TextoDto textoDto) {
        Recibo.Texto texto = new Recibo.Texto();
        if (textoDto != null) {
            texto.setPropiedades(transformPropiedades(textoDto.getPropiedades()));
            texto.setValor(textoDto.getValor());
        }
        return texto;
    }
}
