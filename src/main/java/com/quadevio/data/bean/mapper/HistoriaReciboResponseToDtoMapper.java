/*
 * Converts a receipts-history DTO tree into the matching RecibosHistoria domain tree.
 * toBusinessObject is the entry point: it hands audit data to AuditResponseDtoMapper and walks
 * personal data, total debt, paid groups and pending groups, each branch going down through static
 * helpers to texts, display properties and services. Every helper creates its result before
 * checking its input, so a null DTO gives an empty domain object and a null or empty list gives an
 * empty list, never null. The helpers keep no state and can be called in any order.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.RecibosHistoriaDto;
import com.quadevio.data.bean.RecibosHistoriaDto.CamposDto;
import com.quadevio.data.bean.RecibosHistoriaDto.DatosPersonalesDto;
import com.quadevio.data.bean.RecibosHistoriaDto.DeudaTotalDto;
import com.quadevio.data.bean.RecibosHistoriaDto.DocumentoIdentidadDto;
import com.quadevio.data.bean.RecibosHistoriaDto.PagadoDto;
import com.quadevio.data.bean.RecibosHistoriaDto.PendientePagoDto;
import com.quadevio.data.bean.RecibosHistoriaDto.PropiedadesDto;
import com.quadevio.data.bean.RecibosHistoriaDto.ServiciosDto;
import com.quadevio.data.bean.RecibosHistoriaDto.TarjetaPagadoDto;
import com.quadevio.data.bean.RecibosHistoriaDto.TarjetaPendienteDto;
import com.quadevio.data.bean.RecibosHistoriaDto.TextoDto;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.RecibosHistoria.Campos;
import com.quadevio.domain.bean.RecibosHistoria.DatosPersonales;
import com.quadevio.domain.bean.RecibosHistoria.DeudaTotal;
import com.quadevio.domain.bean.RecibosHistoria.DocumentoIdentidad;
import com.quadevio.domain.bean.RecibosHistoria.Pagado;
import com.quadevio.domain.bean.RecibosHistoria.PendientePago;
import com.quadevio.domain.bean.RecibosHistoria.Propiedades;
import com.quadevio.domain.bean.RecibosHistoria.Servicios;
import com.quadevio.domain.bean.RecibosHistoria.TarjetaPagado;
import com.quadevio.domain.bean.RecibosHistoria.TarjetaPendiente;
import com.quadevio.domain.bean.RecibosHistoria.Texto;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only static methods, so an instance made by the injection factory carries no
 * state and calling through it behaves the same as calling the class.
 */
public final class HistoriaReciboResponseToDtoMapper {
    /**
     * Maps one paid group: its title, and its card list through transformListPagado; for a null
     * group neither setter is called.
     */
    public static Pagado transformPagado(PagadoDto pagadoDto) {

        Pagado pagado = new Pagado();

        if (pagadoDto != null) {
            pagado.setTitulo(pagadoDto.getTitulo());
            pagado.setTarjetas(transformListPagado(pagadoDto.getTarjetas()));

        }
        return pagado;
    }

    public static List<TarjetaPendiente> transformTarjetaPendienteList(List<TarjetaPendienteDto> tarjetaPendienteList) {

        List<TarjetaPendiente> listBoTarjetaPendiente = new ArrayList<>();

        // Clearing a list that is already empty changes nothing, so this branch just returns the
        // fresh empty list. Example: three DTOs with the middle one null give three
        // TarjetaPendiente objects, the middle one with no fields set.
        if(tarjetaPendienteList == null || tarjetaPendienteList.isEmpty()){
            listBoTarjetaPendiente.clear();
        }else{
            for (TarjetaPendienteDto tarjetaPendienteDto : tarjetaPendienteList) {
                listBoTarjetaPendiente.add(transformTarjetaPendiente(tarjetaPendienteDto));
            }
        }


        return listBoTarjetaPendiente;
    }

    /**
     * Maps one pending card field by field; its campos and services go through the same helpers
     * that paid cards use, so a change there affects both card types.
     */
    public static TarjetaPendiente transformTarjetaPendiente(TarjetaPendienteDto tarjetaPendienteDto) {
        TarjetaPendiente tarjetaPendiente = new TarjetaPendiente();

        if(tarjetaPendienteDto != null){
            tarjetaPendiente.setCampos(transformCampos(tarjetaPendienteDto.getCampos()));
            tarjetaPendiente.setFlagColumnas(tarjetaPendienteDto.isFlagColumnas());
            tarjetaPendiente.setFlagEstadoPendiente(tarjetaPendienteDto.isFlagEstadoPendiente());
            tarjetaPendiente.setFlagPagarObligatorio(tarjetaPendienteDto.isFlagPagarObligatorio());
            // Two flags change name in this step: flagDebitoAutomatico feeds debitAutomatic and
            // flagReciboDisponible feeds receiptAvailable, so renaming either side must keep these
            // pairs matched.
            tarjetaPendiente.setDebitAutomatic(tarjetaPendienteDto.isFlagDebitoAutomatico());
            tarjetaPendiente.setReceiptAvailable(tarjetaPendienteDto.isFlagReciboDisponible());
            tarjetaPendiente.setMoneda(tarjetaPendienteDto.getMoneda());
            tarjetaPendiente.setNumeroDocumento(tarjetaPendienteDto.getNumeroDocumento());
            tarjetaPendiente.setDescripcion(tarjetaPendienteDto.getDescripcion());
            tarjetaPendiente.setSubtitulo(tarjetaPendienteDto.getSubtitulo());
            tarjetaPendiente.setNombre(tarjetaPendienteDto.getNombre());
            tarjetaPendiente.setFecha(tarjetaPendienteDto.getFecha());
            tarjetaPendiente.setFechaEmision(tarjetaPendienteDto.getFechaEmision());
            tarjetaPendiente.setMes(tarjetaPendienteDto.getMes());
            tarjetaPendiente.setMonto(tarjetaPendienteDto.getMonto());
            tarjetaPendiente.setTipo(tarjetaPendienteDto.getTipo());
            tarjetaPendiente.setTecnologia(tarjetaPendienteDto.getTecnologia());
            tarjetaPendiente.setCustomerId(tarjetaPendienteDto.getCustomerId());
            tarjetaPendiente.setNroGrupo(tarjetaPendienteDto.getNroGrupo());
            tarjetaPendiente.setFlagObligatorio(tarjetaPendienteDto.isFlagObligatorio());
            tarjetaPendiente.setIdRecibos(tarjetaPendienteDto.getIdRecibos());
            // Pending cards read services from getServiciosDtos, while paid cards read
            // getServiciosDto; both lists go through transformListServicios.
            tarjetaPendiente.setServicios(transformListServicios(tarjetaPendienteDto.getServiciosDtos()));
        }


        return tarjetaPendiente;
    }

    /**
     * Only the card list is carried over from the pending-payment DTO.
     */
    public static PendientePago transformPendientePago(PendientePagoDto pendientePagoDto) {


        PendientePago pendientePago = new PendientePago();

        if(pendientePagoDto != null){
            pendientePago.setTarjetas(transformTarjetaPendienteList(pendientePagoDto.getTarjetas()));
        }

        return pendientePago;
    }

    /**
     * Same shape as the other list helpers: null or empty input gives an empty list, and a null
     * element becomes an empty Texto instead of being skipped.
     */
    public static List<Texto> transformListTexto(List<TextoDto> textosDto) {

        List<Texto> listTexto = new ArrayList<>();


        if(textosDto == null || textosDto.isEmpty()){
            listTexto.clear();
        }else{
            for (TextoDto textoDto : textosDto) {
                listTexto.add(transformTexto(textoDto));
            }
        }

        return listTexto;
    }

    public static Texto transformTexto(TextoDto textoDto) {

        Texto texto = new Texto();

        if(textoDto != null){
            texto.setValor(textoDto.getValor());
            // The properties object is always set, even when the DTO has none, because
            // transformPropiedad never returns null.
            texto.setPropiedades(transformPropiedad(textoDto.getPropiedades()));
        }

        return texto;
    }

    /**
     * Copies color, type and size unchanged; no defaults are filled in for missing values.
     */
    public static Propiedades transformPropiedad(PropiedadesDto propiedadesDto) {


        Propiedades propiedades = new Propiedades();

        if(propiedadesDto != null){
            propiedades.setColor(propiedadesDto.getColor());
            propiedades.setTipo(propiedadesDto.getTipo());
            propiedades.setTamano(propiedadesDto.getTamano());
        }

        return propiedades;
    }

    /**
     * Copies the document number and type; called only from transformDatosPersonales.
     */
    public static DocumentoIdentidad transformDocumentoIdentidad(DocumentoIdentidadDto documentoIdentidadDto) {


        DocumentoIdentidad documentoIdentidad = new DocumentoIdentidad();

        if(documentoIdentidadDto != null){
            documentoIdentidad.setNumero(documentoIdentidadDto.getNumero());
            documentoIdentidad.setTipo(documentoIdentidadDto.getTipo());
        }

        return documentoIdentidad;
    }

    /**
     * Currency, amount and title are copied as they arrive, with no conversion or rounding of the
     * amount.
     */
    public static DeudaTotal transformDeudaTotal(DeudaTotalDto deudaTotalDto) {


        DeudaTotal deudaTotal = new DeudaTotal();

        if(deudaTotalDto != null){
            deudaTotal.setMoneda(deudaTotalDto.getMoneda());
            deudaTotal.setMonto(deudaTotalDto.getMonto());
            deudaTotal.setTitulo(deudaTotalDto.getTitulo());
        }

        return deudaTotal;
    }

    /**
     * Wraps only the text list; paid and pending cards both use this helper.
     */
    public static Campos transformCampos(CamposDto camposDto) {

        Campos campos = new Campos();

        if(camposDto != null){
            campos.setTextos(transformListTexto(camposDto.getTextos()));
        }

        return campos;
    }


    /**
     * Each setter reads a separate branch of the DTO, so the order of these steps does not matter.
     */
    public static RecibosHistoria toBusinessObject(RecibosHistoriaDto recibosHistoriaDto) {

        RecibosHistoria recibosHistoria = new RecibosHistoria();

        if(recibosHistoriaDto != null){
            // Audit data goes through the shared AuditResponseDtoMapper, the same helper the other
            // response mappers in this package use.
            recibosHistoria.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(recibosHistoriaDto.getAuditResponse()));
            recibosHistoria.setDatosPersonales(transformDatosPersonales(recibosHistoriaDto.getDatosPersonales()));
            recibosHistoria.setDeudaTotal(transformDeudaTotal(recibosHistoriaDto.getDeudaTotal()));
            // pagados is a list of groups, each with a title and its own cards, whereas
            // pendientesPago below is a single object holding one card list.
            recibosHistoria.setPagados(transformListrecibosPagado(recibosHistoriaDto.getPagados()));
            recibosHistoria.setUrlPago(recibosHistoriaDto.getUrlPago());
            recibosHistoria.setPendientesPago(transformPendientePago(recibosHistoriaDto.getPendientesPago()));
        }

        return recibosHistoria;
    }

    /**
     * A null or empty list gives an empty list; each element, even a null one, becomes one Pagado.
     */
    public static List<Pagado> transformListrecibosPagado(List<PagadoDto> pagadoDtos) {

        List<Pagado> pagadoList = new ArrayList<>();

        if(pagadoDtos == null || pagadoDtos.isEmpty()){
            pagadoList.clear();
        }else{
            for (PagadoDto pagadoDto : pagadoDtos) {
                pagadoList.add(transformPagado(pagadoDto));
            }
        }

        return pagadoList;

    }

    /**
     * Copies names, surnames, city and address and maps the nested identity document; for a null
     * DTO none of these setters run.
     */
    public static DatosPersonales transformDatosPersonales(DatosPersonalesDto datosPersonalesDto) {

        DatosPersonales datosPersonales = new DatosPersonales();

        if(datosPersonalesDto != null){
            datosPersonales.setApellidos(datosPersonalesDto.getApellidos());
            datosPersonales.setCiudad(datosPersonalesDto.getCiudad());
            datosPersonales.setDireccion(datosPersonalesDto.getDireccion());
            datosPersonales.setDocumentoIdentidad(transformDocumentoIdentidad(datosPersonalesDto.getDocumentoIdentidad()));
            datosPersonales.setNombres(datosPersonalesDto.getNombres());
        }

        return datosPersonales;
    }



    /**
     * Maps paid cards in order, one TarjetaPagado per element, and returns an empty list for null
     * or empty input.
     */
    public static List<TarjetaPagado> transformListPagado(List<TarjetaPagadoDto> tarjetas) {


        List<TarjetaPagado> listPagados = new ArrayList<>();

        if(tarjetas == null || tarjetas.isEmpty()){
            listPagados.clear();
        }else {
            for (TarjetaPagadoDto tarjetaPagadoDto : tarjetas) {
                listPagados.add(transformTarjetaPagado(tarjetaPagadoDto));
            }
        }

        return listPagados;
    }

    /**
     * Paid cards map fewer fields than pending ones: of the flags only flagColumnas is read, and
     * tipo, tecnologia and nroGrupo are not set.
     */
    public static TarjetaPagado transformTarjetaPagado(TarjetaPagadoDto tarjetaPagado) {

        TarjetaPagado tarjetaPagadoBO = new TarjetaPagado();


        if(tarjetaPagado != null){
            tarjetaPagadoBO.setCampos(transformCampos(tarjetaPagado.getCampos()));
            tarjetaPagadoBO.setDescripcion(tarjetaPagado.getDescripcion());
            tarjetaPagadoBO.setFecha(tarjetaPagado.getFecha());
            tarjetaPagadoBO.setFechaEmision(tarjetaPagado.getFechaEmision());
            tarjetaPagadoBO.setFlagColumnas(tarjetaPagado.isFlagColumnas());
            tarjetaPagadoBO.setIdRecibos(tarjetaPagado.getIdRecibos());
            tarjetaPagadoBO.setMes(tarjetaPagado.getMes());
            tarjetaPagadoBO.setCustomerId(tarjetaPagado.getCustomerId());
            tarjetaPagadoBO.setSubtitulo(tarjetaPagado.getSubtitulo());
            tarjetaPagadoBO.setMoneda(tarjetaPagado.getMoneda());
            tarjetaPagadoBO.setMonto(tarjetaPagado.getMonto());
            tarjetaPagadoBO.setNombre(tarjetaPagado.getNombre());
            tarjetaPagadoBO.setNumeroDocumento(tarjetaPagado.getNumeroDocumento());
            tarjetaPagadoBO.setServicios(transformListServicios(tarjetaPagado.getServiciosDto()));
        }
        return tarjetaPagadoBO;
    }

    /**
     * Declared to return ArrayList rather than List, so callers can depend on the concrete type.
     */
    public static ArrayList<Servicios> transformListServicios(List<ServiciosDto> serviciosDtos) {


        ArrayList<Servicios> servicios = new ArrayList<>();

        if(serviciosDtos == null || serviciosDtos.isEmpty()){
            servicios.clear();
        }else{
            for (ServiciosDto serviciosDto : serviciosDtos) {
                servicios.add(transformRecibos(serviciosDto));
            }
        }


        return servicios;
    }

    /**
     * Maps a single service, copying its products and type; it is the per-element step of
     * transformListServicios.
     */
    public static Servicios transformRecibos(ServiciosDto serviciosDto) {


        Servicios servicios = new Servicios();


        if(serviciosDto != null){
            servicios.setProductos(serviciosDto.getProductos());
            servicios.setTipo(serviciosDto.getTipo());
        }

        return servicios;
    }

}
