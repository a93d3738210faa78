package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Domain mirror of BestFingerprintsDto, filled by BestFingerprintsToDtoMapper. The field names
 * match the DTO's, since DatosMejorHuellaResponse also travels between screens as Gson JSON.
 */
@Getter
@Setter
public class BestFingerprintsResponse {

    private MessageResponse messageResponse;

    @Getter
    @Setter
    public static class HeaderResponse {
        private String consumer, pid, timestamp, varArg;
        private Status status;
    }

    @Getter
    @Setter
    public static class Status {
        private String code, message, msgid, type;
    }

    @Getter
    @Setter
    public static class Header {
        private HeaderResponse headerResponse;
    }

    @Getter
    @Setter
    public static class DatosMejorHuellaResponse {
        private String codigoHuellaDerecha, codigoHuellaIzquierda, descripcionHuellaDerecha,
                descripcionHuellaIzquierda;
    }

    @Getter
    @Setter
    public static class HeaderReniecResponse {
        private String agenteSolicitanteServicio, autenticacionMensaje, codigoAdquirente,
                codigoAplicativo, codigoAutorizador, codigoGrupo,
                codigoIdentificacionDispositivo, codigoIdentificacionEstacion,
                codigoProcesadorAdquirente, codigoRespuesta, codigoSistemaLocalizacion,
                codigoSubGrupo, codigoTransaccion, fechaProceso, fechaTransaccion,
                horaProceso, horaTransaccion, institucionCanalizaServicio,
                institucionProveedorServicio, institucionSolicitanteServicio,
                latitudLocalizacion, longitudLocalizacion, marcaDispositivo,
                mensajeRespuesta, modeloDispositivo, modeloEstacion,
                numeroIdentificadorCliente, numeroOrden, numeroProceso, numeroTransaccion,
                origenRespuesta, puntoVentaSolicitanteServicio, reservado,
                sistemaOperativoEstacion, tipoDispositivo, tipoEstacion, tipoFormato,
                tipoIdentificacionDispositivo, tipoIdentificacionEstacion,
                tipoIdentificadorCliente, tipoMensaje, tipoRespuesta, versionAplicativo;
    }

    @Getter
    @Setter
    public static class ResponseData {
        private DatosMejorHuellaResponse datosMejorHuellaResponse;
        private HeaderReniecResponse headerReniecResponse;
    }

    @Getter
    @Setter
    public static class ResponseStatus {
        private String codigoRespuesta, descripcionRespuesta, fecha, origen, ubicacionError;
        private int estado;
    }

    @Getter
    @Setter
    public static class InnerHeader {
        private String codigoRespuesta, idTransaccion, mensajeRespuesta;
    }

    @Getter
    @Setter
    public static class InnerBody {
        private ResponseData responseData;
        private ResponseStatus responseStatus;
    }

    @Getter
    @Setter
    public static class Body {
        private InnerBody body;
        private InnerHeader header;
    }

    @Getter
    @Setter
    public static class MessageResponse {
        private Header header;
        private Body body;
    }
}
