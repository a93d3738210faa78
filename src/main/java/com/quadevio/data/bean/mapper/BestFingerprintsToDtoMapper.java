/*
 * Rebuilds the best-fingerprint lookup response as a domain tree that mirrors the DTO tree node by
 * node. toBusinessObject reads only messageResponse and hands it to transformMessageResponse. From
 * there the tree splits into a header path (Header, HeaderResponse, Status) and a body path (Body,
 * InnerHeader and InnerBody, then ResponseStatus and ResponseData, with ResponseData holding
 * HeaderReniecResponse and DatosMejorHuellaResponse). Every transform method is static, creates
 * its domain node first and fills it only when its DTO is not null, so none of them returns null.
 * Leaf values go from getter to setter unchanged.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.BestFingerprintsDto;
import com.quadevio.domain.bean.BestFingerprintsResponse;

public final class BestFingerprintsToDtoMapper {

    /**
     * A null DTO gives a BestFingerprintsResponse with no message response set.
     */
    public static BestFingerprintsResponse toBusinessObject(BestFingerprintsDto bestFingerprintsDto) {
        BestFingerprintsResponse bestFingerprintsResponse = new BestFingerprintsResponse();
        if(bestFingerprintsDto != null){
            // Any other content of BestFingerprintsDto is ignored; the whole result hangs under
            // messageResponse.
            bestFingerprintsResponse.setMessageResponse(transformMessageResponse(bestFingerprintsDto.getMessageResponse()));
        }
        return bestFingerprintsResponse;
    }

    /**
     * Reached from transformHeader; copies four scalar fields and delegates the status node to
     * transformStatus.
     */
    public static BestFingerprintsResponse.HeaderResponse tranformHeaderResponse(BestFingerprintsDto.HeaderResponseDto headerResponseDto){
        BestFingerprintsResponse.HeaderResponse response = new BestFingerprintsResponse.HeaderResponse();
        if(headerResponseDto != null){
            // Header values pass through without formatting; timestamp in particular is not
            // parsed.
            response.setConsumer(headerResponseDto.getConsumer());
            response.setPid(headerResponseDto.getPid());
            response.setTimestamp(headerResponseDto.getTimestamp());
            response.setVarArg(headerResponseDto.getVarArg());
            // Status sits under HeaderResponse, so the path from the top is messageResponse,
            // header, headerResponse, status. A null link anywhere leaves everything below it
            // unset, apart from the one empty node created for the missing link.
            response.setStatus(transformStatus(headerResponseDto.getStatus()));
        }
        return response;
    }

    /**
     * Null handling stops one level down: for a message whose body DTO is null, the result still
     * has a Body node, but its header and inner body are never set.
     */
    public static BestFingerprintsResponse.Body transformBody(BestFingerprintsDto.BodyDto bodyDto){
        BestFingerprintsResponse.Body body = new BestFingerprintsResponse.Body();
        if (bodyDto != null) {
            // Both children are converted independently, so a null inner header does not stop the
            // inner body from being filled.
            body.setHeader(transformInnerHeader(bodyDto.getHeader()));
            body.setBody(transformInnerBody(bodyDto.getBody()));
        }
        return body;
    }

    /**
     * Leaf of the response-data branch with four fields, two codigo and two descripcion, each
     * passed straight through; nothing below it is converted.
     */
    public static BestFingerprintsResponse.DatosMejorHuellaResponse transformDatosMejorHuellaResponse(BestFingerprintsDto.DatosMejorHuellaResponseDto datosMejorHuellaResponseDto){
        BestFingerprintsResponse.DatosMejorHuellaResponse mejorHuellaResponse = new BestFingerprintsResponse.DatosMejorHuellaResponse();
        if (datosMejorHuellaResponseDto != null) {
            mejorHuellaResponse.setCodigoHuellaDerecha(datosMejorHuellaResponseDto.getCodigoHuellaDerecha());
            mejorHuellaResponse.setCodigoHuellaIzquierda(datosMejorHuellaResponseDto.getCodigoHuellaIzquierda());
            mejorHuellaResponse.setDescripcionHuellaDerecha(datosMejorHuellaResponseDto.getDescripcionHuellaDerecha());
            mejorHuellaResponse.setDescripcionHuellaIzquierda(datosMejorHuellaResponseDto.getDescripcionHuellaIzquierda());
        }
        return mejorHuellaResponse;
    }

    /**
     * Holds only headerResponse, so a present header DTO with a null headerResponse still yields
     * an empty HeaderResponse rather than none.
     */
    public static BestFingerprintsResponse.Header transformHeader(BestFingerprintsDto.HeaderDto headerDto){
        BestFingerprintsResponse.Header header = new BestFingerprintsResponse.Header();
        if(headerDto != null){
            header.setHeaderResponse(tranformHeaderResponse(headerDto.getHeaderResponse()));
        }
        return header;
    }

    /**
     * Flat copy of every header field in the DTO, with no nested objects; adding a field to both
     * classes means adding a matching line here, or the field silently stays unset.
     */
    public static BestFingerprintsResponse.HeaderReniecResponse transformHeaderReniecResponse(BestFingerprintsDto.HeaderReniecResponseDto headerReniecResponseDto){
        BestFingerprintsResponse.HeaderReniecResponse headerReniecResponse = new BestFingerprintsResponse.HeaderReniecResponse();
        // Every field is copied without checks, so empty or null values in the DTO arrive
        // unchanged.
        if(headerReniecResponseDto != null){
            headerReniecResponse.setAgenteSolicitanteServicio(headerReniecResponseDto.getAgenteSolicitanteServicio());
            headerReniecResponse.setAutenticacionMensaje(headerReniecResponseDto.getAutenticacionMensaje());
            headerReniecResponse.setCodigoAdquirente(headerReniecResponseDto.getCodigoAdquirente());
            headerReniecResponse.setCodigoAplicativo(headerReniecResponseDto.getCodigoAplicativo());
            headerReniecResponse.setCodigoAutorizador(headerReniecResponseDto.getCodigoAutorizador());
            headerReniecResponse.setCodigoGrupo(headerReniecResponseDto.getCodigoGrupo());
            headerReniecResponse.setCodigoIdentificacionDispositivo(headerReniecResponseDto.getCodigoIdentificacionDispositivo());
            headerReniecResponse.setCodigoIdentificacionEstacion(headerReniecResponseDto.getCodigoIdentificacionEstacion());
            headerReniecResponse.setCodigoProcesadorAdquirente(headerReniecResponseDto.getCodigoProcesadorAdquirente());
            headerReniecResponse.setCodigoRespuesta(headerReniecResponseDto.getCodigoRespuesta());
            headerReniecResponse.setCodigoSistemaLocalizacion(headerReniecResponseDto.getCodigoSistemaLocalizacion());
            headerReniecResponse.setCodigoSubGrupo(headerReniecResponseDto.getCodigoSubGrupo());
            headerReniecResponse.setCodigoTransaccion(headerReniecResponseDto.getCodigoTransaccion());
            headerReniecResponse.setFechaProceso(headerReniecResponseDto.getFechaProceso());
            headerReniecResponse.setFechaTransaccion(headerReniecResponseDto.getFechaTransaccion());
            headerReniecResponse.setHoraProceso(headerReniecResponseDto.getHoraProceso());
            headerReniecResponse.setHoraTransaccion(headerReniecResponseDto.getHoraTransaccion());
            headerReniecResponse.setInstitucionCanalizaServicio(headerReniecResponseDto.getInstitucionCanalizaServicio());
            headerReniecResponse.setInstitucionProveedorServicio(headerReniecResponseDto.getInstitucionProveedorServicio());
            headerReniecResponse.setInstitucionSolicitanteServicio(headerReniecResponseDto.getInstitucionSolicitanteServicio());
            headerReniecResponse.setLatitudLocalizacion(headerReniecResponseDto.getLatitudLocalizacion());
            headerReniecResponse.setLongitudLocalizacion(headerReniecResponseDto.getLongitudLocalizacion());
            headerReniecResponse.setMarcaDispositivo(headerReniecResponseDto.getMarcaDispositivo());
            headerReniecResponse.setMensajeRespuesta(headerReniecResponseDto.getMensajeRespuesta());
            headerReniecResponse.setModeloDispositivo(headerReniecResponseDto.getModeloDispositivo());
            headerReniecResponse.setModeloEstacion(headerReniecResponseDto.getModeloEstacion());
            headerReniecResponse.setNumeroIdentificadorCliente(headerReniecResponseDto.getNumeroIdentificadorCliente());
            headerReniecResponse.setNumeroOrden(headerReniecResponseDto.getNumeroOrden());
            headerReniecResponse.setNumeroProceso(headerReniecResponseDto.getNumeroProceso());
            headerReniecResponse.setNumeroTransaccion(headerReniecResponseDto.getNumeroTransaccion());
            headerReniecResponse.setOrigenRespuesta(headerReniecResponseDto.getOrigenRespuesta());
            headerReniecResponse.setPuntoVentaSolicitanteServicio(headerReniecResponseDto.getPuntoVentaSolicitanteServicio());
            headerReniecResponse.setReservado(headerReniecResponseDto.getReservado());
            headerReniecResponse.setSistemaOperativoEstacion(headerReniecResponseDto.getSistemaOperativoEstacion());
            headerReniecResponse.setTipoDispositivo(headerReniecResponseDto.getTipoDispositivo());
            headerReniecResponse.setTipoEstacion(headerReniecResponseDto.getTipoEstacion());
            headerReniecResponse.setTipoFormato(headerReniecResponseDto.getTipoFormato());
            headerReniecResponse.setTipoIdentificacionDispositivo(headerReniecResponseDto.getTipoIdentificacionDispositivo());
            headerReniecResponse.setTipoIdentificacionEstacion(headerReniecResponseDto.getTipoIdentificacionEstacion());
            headerReniecResponse.setTipoIdentificadorCliente(headerReniecResponseDto.getTipoIdentificadorCliente());
            headerReniecResponse.setTipoMensaje(headerReniecResponseDto.getTipoMensaje());
            headerReniecResponse.setTipoRespuesta(headerReniecResponseDto.getTipoRespuesta());
            headerReniecResponse.setVersionAplicativo(headerReniecResponseDto.getVersionAplicativo());
        }
        return headerReniecResponse;
    }

    /**
     * Joins the status branch and the data branch of the inner body; each converter is called even
     * if the other one's DTO is null.
     */
    public static BestFingerprintsResponse.InnerBody transformInnerBody(BestFingerprintsDto.InnerBodyDto innerBodyDto){
        BestFingerprintsResponse.InnerBody body = new BestFingerprintsResponse.InnerBody();
        if(innerBodyDto != null){
            // ResponseStatus is converted first, but the order has no effect because each child is
            // built only from its own DTO.
            body.setResponseStatus(transformResponseStatus(innerBodyDto.getResponseStatus()));
            body.setResponseData(transformResponseData(innerBodyDto.getResponseData()));
        }
        return body;
    }

    /**
     * Copies transaction id, response code and response message; these sit inside the body and are
     * separate from the Status node on the header path.
     */
    public static BestFingerprintsResponse.InnerHeader transformInnerHeader(BestFingerprintsDto.InnerHeaderDto innerHeaderDto){
        BestFingerprintsResponse.InnerHeader innerHeader = new BestFingerprintsResponse.InnerHeader();
        if (innerHeaderDto != null) {
            innerHeader.setIdTransaccion(innerHeaderDto.getIdTransaccion());
            innerHeader.setCodigoRespuesta(innerHeaderDto.getCodigoRespuesta());
            innerHeader.setMensajeRespuesta(innerHeaderDto.getMensajeRespuesta());
        }
        return innerHeader;
    }

    /**
     * Entry point of the tree below the top-level DTO; header and body are converted in that
     * order, though neither depends on the other.
     */
    public static BestFingerprintsResponse.MessageResponse transformMessageResponse(BestFingerprintsDto.MessageResponseDto messageResponseDto){
        BestFingerprintsResponse.MessageResponse messageResponse = new BestFingerprintsResponse.MessageResponse();
        if(messageResponseDto != null){
            messageResponse.setHeader(transformHeader(messageResponseDto.getHeader()));
            messageResponse.setBody(transformBody(messageResponseDto.getBody()));
        }
        return messageResponse;
    }

    /**
     * For a response data DTO whose headerReniecResponse is null, the result still carries an
     * empty HeaderReniecResponse next to a filled DatosMejorHuellaResponse.
     */
    public static BestFingerprintsResponse.ResponseData transformResponseData(BestFingerprintsDto.ResponseDataDto responseDataDto){
        BestFingerprintsResponse.ResponseData data = new BestFingerprintsResponse.ResponseData();
        if(responseDataDto != null){
            data.setHeaderReniecResponse(transformHeaderReniecResponse(responseDataDto.getHeaderReniecResponse()));
            data.setDatosMejorHuellaResponse(transformDatosMejorHuellaResponse(responseDataDto.getDatosMejorHuellaResponse()));
        }
        return data;
    }

    /**
     * Copies six status fields (estado, codigoRespuesta, descripcionRespuesta, ubicacionError,
     * fecha, origen) without interpreting any of the codes.
     */
    public static BestFingerprintsResponse.ResponseStatus transformResponseStatus(BestFingerprintsDto.ResponseStatusDto responseStatusDto){
        BestFingerprintsResponse.ResponseStatus status = new BestFingerprintsResponse.ResponseStatus();
        if (responseStatusDto != null) {
            status.setEstado(responseStatusDto.getEstado());
            status.setCodigoRespuesta(responseStatusDto.getCodigoRespuesta());
            status.setDescripcionRespuesta(responseStatusDto.getDescripcionRespuesta());
            status.setUbicacionError(responseStatusDto.getUbicacionError());
            status.setFecha(responseStatusDto.getFecha());
            status.setOrigen(responseStatusDto.getOrigen());
        }
        return status;
    }

    /**
     * Deepest node of the header path; copies code, message, msgid and type, and a null status DTO
     * yields an empty Status.
     */
    public static BestFingerprintsResponse.Status transformStatus(BestFingerprintsDto.StatusDto statusDto){
        BestFingerprintsResponse.Status status = new BestFingerprintsResponse.Status();
        if (statusDto != null) {
            status.setCode(statusDto.getCode());
            status.setMessage(statusDto.getMessage());
            status.setMsgid(statusDto.getMsgid());
            status.setType(statusDto.getType());
        }
        return status;
    }
}
