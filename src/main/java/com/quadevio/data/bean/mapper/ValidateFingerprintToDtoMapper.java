/*
 * Converts a fingerprint-validation DTO tree into the matching tree of domain response objects,
 * with one static method per nested type. Entry starts at toBusinessObject and goes down
 * messageResponse to a header branch (headerResponse, then status) and a body branch
 * (validarIdentidadResponse, then responseStatus, the inner header and responseData). responseData
 * in turn holds audit data, biometric data with its listas, and an optional list of campo/valor
 * pairs. Every method builds its target before checking the source for null, so a null at any
 * level yields an empty domain object, and a null or empty list yields a new empty ArrayList. No
 * state is shared, so the methods can be called in any order or on their own.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.ValidateFingerprintDto;
import com.quadevio.domain.bean.ValidateFingerprintResponse;

import java.util.ArrayList;
import java.util.List;

public final class ValidateFingerprintToDtoMapper {
    /**
     * Reads only messageResponse from the top-level DTO; a null DTO returns a fresh response on
     * which no setter has been called.
     */
    public static ValidateFingerprintResponse toBusinessObject(ValidateFingerprintDto validateFingerprintDto) {
        ValidateFingerprintResponse bo = new ValidateFingerprintResponse();

        if (validateFingerprintDto != null) {

            // data 1er nivel
            bo.setMessageResponse(transformMessageResponse(validateFingerprintDto.getMessageResponse()));

        }

        return bo;
    }

    /**
     * The body carries a single child, so a null body DTO still gives a Body object, just one
     * whose validarIdentidadResponse was never set.
     */
    public static ValidateFingerprintResponse.Body transformBody(ValidateFingerprintDto.BodyDto dto) {
        ValidateFingerprintResponse.Body bo = new ValidateFingerprintResponse.Body();

        if (dto != null) {
            bo.setValidarIdentidadResponse(transformValidarIdentidadResponse(dto.getValidarIdentidadResponse()));
        }

        return bo;
    }

    /**
     * Copies the eighteen audit fields one to one, passing each getter result straight to the
     * setter with no conversion, so values and formats stay as they arrived.
     */
    public static ValidateFingerprintResponse.DatosAuditReniecResponse transformDatosAuditReniecResponse(ValidateFingerprintDto.DatosAuditReniecResponseDto dto) {
        ValidateFingerprintResponse.DatosAuditReniecResponse bo = new ValidateFingerprintResponse.DatosAuditReniecResponse();

        if (dto != null) {
            bo.setAutenticacionMensaje(dto.getAutenticacionMensaje());
            bo.setCodigoAutorizador(dto.getCodigoAutorizador());
            bo.setCodigoIdentificacionDispositivo(dto.getCodigoIdentificacionDispositivo());
            bo.setCodigoRespuesta(dto.getCodigoRespuesta());
            bo.setFechaProceso(dto.getFechaProceso());
            bo.setHoraProceso(dto.getHoraProceso());
            bo.setLatitudLocalizacion(dto.getLatitudLocalizacion());
            bo.setLongitudLocalizacion(dto.getLongitudLocalizacion());
            bo.setMarcaDispositivo(dto.getMarcaDispositivo());
            bo.setMensajeRespuesta(dto.getMensajeRespuesta());
            bo.setModeloDispositivo(dto.getModeloDispositivo());
            bo.setNumeroIdentificadorCliente(dto.getNumeroIdentificadorCliente());
            bo.setNumeroProceso(dto.getNumeroProceso());
            bo.setNumeroTransaccion(dto.getNumeroTransaccion());
            bo.setOrigenRespuesta(dto.getOrigenRespuesta());
            bo.setTipoIdentificacionDispositivo(dto.getTipoIdentificacionDispositivo());
            bo.setTipoIdentificadorCliente(dto.getTipoIdentificadorCliente());
            bo.setTipoRespuesta(dto.getTipoRespuesta());

        }

        return bo;
    }

    /**
     * Copies sixteen scalar fields unchanged, foto and firma included, and hands listas to the
     * list mapper, so even a null listas becomes an empty list on the domain side.
     */
    public static ValidateFingerprintResponse.DatosBiometriaResponse transformDatosBiometriaResponse(ValidateFingerprintDto.DatosBiometriaResponseDto dto) {
        ValidateFingerprintResponse.DatosBiometriaResponse bo = new ValidateFingerprintResponse.DatosBiometriaResponse();

        if (dto != null) {
            bo.setApellidoMaterno(dto.getApellidoMaterno());
            bo.setApellidoPaterno(dto.getApellidoPaterno());
            bo.setCodigoGrupoRestriccion(dto.getCodigoGrupoRestriccion());
            bo.setCodigoRestriccion(dto.getCodigoRestriccion());
            bo.setDescripcionGrupoRestriccion(dto.getDescripcionGrupoRestriccion());
            bo.setDescripcionRestriccion(dto.getDescripcionRestriccion());
            bo.setFechaCaducidad(dto.getFechaCaducidad());
            bo.setFechaEmision(dto.getFechaEmision());
            bo.setFechaNacimiento(dto.getFechaNacimiento());
            bo.setFirma(dto.getFirma());
            bo.setFoto(dto.getFoto());
            bo.setIdSesion(dto.getIdSesion());
            bo.setListas(transformListaBiometriaResponseDto(dto.getListas()));
            bo.setNombres(dto.getNombres());
            bo.setNumeroDocumento(dto.getNumeroDocumento());
            bo.setSexo(dto.getSexo());
            bo.setTipoDocumento(dto.getTipoDocumento());

        }

        return bo;
    }

    /**
     * Header is only a wrapper around headerResponse; mapping a null header returns an empty
     * Header with no headerResponse.
     */
    public static ValidateFingerprintResponse.Header transformHeader(ValidateFingerprintDto.HeaderDto dto) {
        ValidateFingerprintResponse.Header bo = new ValidateFingerprintResponse.Header();

        if (dto != null) {
            bo.setHeaderResponse(transformHeaderResponse(dto.getHeaderResponse()));
        }

        return bo;
    }

    /**
     * Four scalar fields are copied as-is and status is mapped by its own method, which returns an
     * empty Status if the DTO has none.
     */
    public static ValidateFingerprintResponse.HeaderResponse transformHeaderResponse(ValidateFingerprintDto.HeaderResponseDto dto) {
        ValidateFingerprintResponse.HeaderResponse bo = new ValidateFingerprintResponse.HeaderResponse();

        if (dto != null) {
            bo.setConsumer(dto.getConsumer());
            bo.setPid(dto.getPid());
            bo.setTimestamp(dto.getTimestamp());
            bo.setVarArg(dto.getVarArg());

            bo.setStatus(transformStatus(dto.getStatus()));

        }

        return bo;
    }

    /**
     * This is the header nested under validarIdentidadResponse, not the outer HeaderResponse, even
     * though the DTO getter that feeds it is also named getHeaderResponse.
     */
    public static ValidateFingerprintResponse.InnerHeaderResponse transformInnerHeaderResponse(ValidateFingerprintDto.InnerHeaderResponseDto dto) {
        ValidateFingerprintResponse.InnerHeaderResponse bo = new ValidateFingerprintResponse.InnerHeaderResponse();

        if (dto != null) {
            bo.setIdTransaccionESB(dto.getIdTransaccionESB());
            bo.setIdTransaccionNegocio(dto.getIdTransaccionNegocio());
            bo.setFechaInicio(dto.getFechaInicio());
            bo.setFechaFin(dto.getFechaFin());
            bo.setNodoAdicional(dto.getNodoAdicional());
        }

        return bo;
    }

    /**
     * Each fingerprint entry carries idHuella and porcentajeConfiabilidad, and both are passed
     * through unchanged.
     */
    public static ValidateFingerprintResponse.ListaBiometriaResponse transformListaBiometriaResponse(ValidateFingerprintDto.ListaBiometriaResponseDto dto) {
        ValidateFingerprintResponse.ListaBiometriaResponse bo = new ValidateFingerprintResponse.ListaBiometriaResponse();

        if (dto != null) {
            bo.setIdHuella(dto.getIdHuella());
            bo.setPorcentajeConfiabilidad(dto.getPorcentajeConfiabilidad());
        }

        return bo;
    }

    /// campos tipo lista
    public static List<ValidateFingerprintResponse.ListaBiometriaResponse> transformListaBiometriaResponseDto(List<ValidateFingerprintDto.ListaBiometriaResponseDto> listaDto) {
        // Keeps size and order of the input. For example, a list of three DTOs whose second
        // element is null gives three domain items, and the second one is empty, because the
        // element mapper builds its object before the null check.
        List<ValidateFingerprintResponse.ListaBiometriaResponse> listaBO = new ArrayList<>();

        // Null and empty input both fall to the else branch, so the caller always receives a
        // non-null list it can add to.
        if (listaDto != null && !listaDto.isEmpty()) {
            for (ValidateFingerprintDto.ListaBiometriaResponseDto e : listaDto) {
                listaBO.add(transformListaBiometriaResponse(e));
            }
        } else {
            listaBO.clear();
        }

        return listaBO;
    }

    /**
     * This overloads the single-element transformListaResponseOpcional further down. Java picks
     * the overload by argument type, so the call inside the loop resolves to the element version
     * and does not recurse.
     */
    public static List<ValidateFingerprintResponse.ListaResponseOpcional> transformListaResponseOpcional(List<ValidateFingerprintDto.ListaResponseOpcionalDto> listaDto) {
        List<ValidateFingerprintResponse.ListaResponseOpcional> listaBO = new ArrayList<>();

        if (listaDto != null && !listaDto.isEmpty()) {
            for (ValidateFingerprintDto.ListaResponseOpcionalDto e : listaDto) {
                listaBO.add(transformListaResponseOpcional(e));
            }
        } else {
            listaBO.clear();
        }

        return listaBO;
    }

    /**
     * Header and body are mapped separately and neither reads the other, so their order here does
     * not matter.
     */
    public static ValidateFingerprintResponse.MessageResponse transformMessageResponse(ValidateFingerprintDto.MessageResponseDto dto) {
        ValidateFingerprintResponse.MessageResponse bo = new ValidateFingerprintResponse.MessageResponse();

        if (dto != null) {
            bo.setHeader(transformHeader(dto.getHeader()));
            bo.setBody(transformBody(dto.getBody()));
        }

        return bo;
    }

    /**
     * Each of the three parts goes through its own mapper, so a missing part becomes an empty
     * object or an empty list, never a null.
     */
    public static ValidateFingerprintResponse.ResponseData transformResponseData(ValidateFingerprintDto.ResponseDataDto dto) {
        ValidateFingerprintResponse.ResponseData bo = new ValidateFingerprintResponse.ResponseData();

        if (dto != null) {
            bo.setDatosAuditReniecResponse(transformDatosAuditReniecResponse(dto.getDatosAuditReniecResponse()));
            bo.setDatosBiometriaResponse(transformDatosBiometriaResponse(dto.getDatosBiometriaResponse()));
            bo.setListaResponseOpcional(transformListaResponseOpcional(dto.getListaResponseOpcional()));
        }

        return bo;
    }

    /**
     * Copies the six status fields with no checks; estado and codigoRespuesta are passed on
     * unread.
     */
    public static ValidateFingerprintResponse.ResponseStatus transformResponseStatus(ValidateFingerprintDto.ResponseStatusDto dto) {
        ValidateFingerprintResponse.ResponseStatus bo = new ValidateFingerprintResponse.ResponseStatus();

        if (dto != null) {
            bo.setEstado(dto.getEstado());
            bo.setCodigoRespuesta(dto.getCodigoRespuesta());
            bo.setDescripcionRespuesta(dto.getDescripcionRespuesta());
            bo.setUbicacionError(dto.getUbicacionError());
            bo.setFecha(dto.getFecha());
            bo.setOrigen(dto.getOrigen());
        }

        return bo;
    }

    /**
     * Copies type, code, message and msgid from the outer header status as-is.
     */
    public static ValidateFingerprintResponse.Status transformStatus(ValidateFingerprintDto.StatusDto dto) {
        ValidateFingerprintResponse.Status bo = new ValidateFingerprintResponse.Status();

        if (dto != null) {
            bo.setType(dto.getType());
            bo.setCode(dto.getCode());
            bo.setMessage(dto.getMessage());
            bo.setMsgid(dto.getMsgid());
        }

        return bo;
    }

    /**
     * Maps the three parts of the identity-validation result. Its responseData is where the audit
     * and biometric data come from.
     */
    public static ValidateFingerprintResponse.ValidarIdentidadResponse transformValidarIdentidadResponse(ValidateFingerprintDto.ValidarIdentidadResponseDto dto) {
        ValidateFingerprintResponse.ValidarIdentidadResponse bo = new ValidateFingerprintResponse.ValidarIdentidadResponse();

        if (dto != null) {
            bo.setResponseStatus(transformResponseStatus(dto.getResponseStatus()));
            bo.setHeaderResponse(transformInnerHeaderResponse(dto.getHeaderResponse()));
            bo.setResponseData(transformResponseData(dto.getResponseData()));

        }

        return bo;
    }

    /**
     * Element form of the overload used by the list version above; maps a single campo/valor pair.
     */
    public static ValidateFingerprintResponse.ListaResponseOpcional transformListaResponseOpcional(ValidateFingerprintDto.ListaResponseOpcionalDto dto) {
        ValidateFingerprintResponse.ListaResponseOpcional bo = new ValidateFingerprintResponse.ListaResponseOpcional();

        if (dto != null) {
            bo.setCampo(dto.getCampo());
            bo.setValor(dto.getValor());
        }

        return bo;
    }

}
