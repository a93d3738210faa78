/*
 * Converts a prepaid-account response, CuentaPrepagoDto and its nested DTOs, into the Prepago
 * domain model through static transformer methods, one per nested type. toBusinessObject is the
 * entry point; it hands each section to its own transformer, and these recurse down the tree, for
 * example from ObtenerDatosPlan to SeccionTarifas to an Item list. Each single-object transformer
 * returns a new domain object even for null input, leaving its fields unset, and the list
 * transformers return a new list that is empty for null input. Some sections reuse
 * PostpagoResponseDtoMapper and AuditResponseDtoMapper, and campaigns are built as PostPago types.
 * The class holds no fields, so the methods can be called in any order.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.data.bean.CuentaPrepagoDto;
import com.quadevio.data.bean.DetalleTarifaLineaDto;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;
import com.quadevio.domain.bean.DetalleTarifaLinea;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and there are no fields; the implicit public constructor is the one
 * PrepagoResponseDtoMapper_Factory calls.
 */
public final class PrepagoResponseDtoMapper {

    /**
     * Maps one balance-detail section, its title and its cards; for a null DTO it returns a
     * section with no title and no cards set. transformSeccionDetalleSaldoList calls it once per
     * element.
     */
    public static Prepago.SeccionDetalleSaldo seccionDetalleSaldo(CuentaPrepagoDto.SeccionDetalleSaldoDTO dto) {
        Prepago.SeccionDetalleSaldo businessObject =  new Prepago.SeccionDetalleSaldo();
        if(dto != null){
            // Each card's own item list is mapped further down by transformSeccionDetalleSaldo and
            // transformListItemTarjetaSeccion.
            businessObject.setTarjetaSeccionDetalleSaldo(transformListTarjetaSeccion(dto.getTarjetaSeccionDetalleSaldo()));
            businessObject.setTitulo(dto.getTitulo());
        }
        return businessObject;
    }

    /**
     * Entry point for a whole prepaid response; a null DTO yields an empty Prepago rather than
     * null, so callers do not need a null check on the result.
     */
    public static Prepago toBusinessObject(CuentaPrepagoDto dto) {
        Prepago businessObject =  new Prepago();
        if(dto != null){
            // The audit block goes through the shared AuditResponseDtoMapper, so changes there
            // also affect this result.
            businessObject.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(dto.getAuditResponse()));
            businessObject.setClaroclub(transformClaroClub(dto.getClaroclub()));
            businessObject.setConsumosPrepago(transformConsumosPrepago(dto.getConsumosPrepago()));
            businessObject.setFlagPopUpWifi(dto.isFlagPopUpWifi());
            businessObject.setUrlCompraPaquete(dto.getUrlCompraPaquete());
            businessObject.setRecargaPrepago(transformRecargaPrepago(dto.getRecargaPrepago()));
            // The tariff-line detail maps to the top-level DetalleTarifaLinea type, not to a type
            // nested in Prepago.
            businessObject.setDetalleTarifaLinea(transformToBusinessObjectDetalleTarifaLinea(dto.getDetalleTarifaLinea()));
            businessObject.setObtenerDatosPlan(transformObtenerDatosPlan(dto.getObtenerDatosPlan()));
        }
        return businessObject;
    }

    public static Prepago.Bandera transformBanderas(CuentaPrepagoDto.Bandera dto) {
        Prepago.Bandera businessObject = new Prepago.Bandera();
        if(dto != null){
            businessObject.setNombre(dto.getNombre());
            businessObject.setUrl(dto.getUrl());
        }
        return businessObject;
    }

    public static Prepago.Boton transformBoton(CuentaPrepagoDto.BotonDto dto) {
        Prepago.Boton businessObject = new Prepago.Boton();
        if(dto != null){
            businessObject.setMensaje(dto.getMensaje());
            businessObject.setUrlBoton(dto.getUrlBoton());
        }
        return businessObject;
    }

    public static Prepago.Claroclub transformClaroClub(CuentaPrepagoDto.Claroclub dto) {
        Prepago.Claroclub businessObject = new Prepago.Claroclub();
        if(dto != null){
            businessObject.setSegmento(dto.getSegmento());
            businessObject.setPuntos(dto.getPuntos());
            businessObject.setFlagError(dto.isFlagError());
        }
        return businessObject;
    }

    public static Prepago.CoberturaInternacional transformCoberturaInternacional(CuentaPrepagoDto.CoberturaInternacional dto){
        Prepago.CoberturaInternacional businessObject = new Prepago.CoberturaInternacional();
        if(dto != null){
            businessObject.setBanderasAmerica(transformListBanderas(dto.getBanderasAmerica()));
            businessObject.setBanderasEuropa(transformListBanderas(dto.getBanderasEuropa()));
            businessObject.setTexto1(transformListTexto(dto.getTexto1()));
            businessObject.setTexto2(transformListTexto(dto.getTexto2()));
            businessObject.setTitulo(dto.getTitulo());
        }
        return businessObject;
    }

    public static Prepago.CompraPaquete transformCompraPaquete(CuentaPrepagoDto.CompraPaqueteDto dto) {
        Prepago.CompraPaquete businessObject = new Prepago.CompraPaquete();
        if(dto != null){
            businessObject.setFlag(dto.isFlag());
            businessObject.setMensaje(dto.getMensaje());
        }
        return businessObject;
    }

    public static Prepago.Consumido transformConsumido(CuentaPrepagoDto.Consumido dto) {
        Prepago.Consumido businessObject = new Prepago.Consumido();
        if(dto != null){
            businessObject.setUnidad(dto.getUnidad());
            businessObject.setValor(dto.getValor());
        }
        return businessObject;
    }

    /**
     * Builds the consumption section: balances, services and apps are delegated to
     * PostpagoResponseDtoMapper, while packages are mapped here and campaigns are built inline
     * below.
     */
    public static Prepago.ConsumosPrepago transformConsumosPrepago(CuentaPrepagoDto.ConsumosPrepagoDto dto) {
        Prepago.ConsumosPrepago businessObject = new Prepago.ConsumosPrepago();
        if(dto != null){
            businessObject.setFechaActualizacion(dto.getFechaActualizacion());
            businessObject.setFlagSinSaldos(dto.getFlagSinSaldos());
            // These three delegated calls make the prepaid result depend on the postpaid mapper's
            // behaviour for the same lists.
            businessObject.setListaDetalleSaldos(PostpagoResponseDtoMapper.getListaDetalleSaldos(dto.getListaDetalleSaldos()));
            // Despite its list-like name, this field is a wrapper object; the actual list sits
            // inside it and is mapped by transformResumenOtroPaqueteActivoList.
            businessObject.setListaOtroPaquetesActivos(transformListaOtroPaqueteActivo(dto.getListaOtroPaquetesActivos()));
            businessObject.setListaServiciosIncluidos(PostpagoResponseDtoMapper.transformListServiciosIncluidos(dto.getListaServiciosIncluidos()));
            businessObject.setResumenPaqueteActivo(transformResumenPaqueteActivoList(dto.getResumenPaqueteActivo()));
            businessObject.setMisApps(PostpagoResponseDtoMapper.transformMisApps(dto.getMisApps()));

            // Campaigns use the postpaid DTO and domain types and are copied field by field, not
            // through a helper.
            List<PostPago.CampanaPrepago> pp = new ArrayList<>();
            if (dto.getListaCampanas() != null) {
                // Each element must be non-null, because getTituloCard is called on it directly.
                for (CuentaPostpagoDto.CampanaPrepagoDTO dtoCampanas : dto.getListaCampanas()) {
                    PostPago.CampanaPrepago campanaPrepago = new PostPago.CampanaPrepago();
                    campanaPrepago.setTituloCard(dtoCampanas.getTituloCard());
                    // When a campaign has no detail, setDetalle is never called, so the campaign
                    // keeps whatever default PostPago.CampanaPrepago gives that field.
                    if (dtoCampanas.getDetalle() !=null){
                        PostPago.ServicioAdicional detalle = new PostPago.ServicioAdicional();
                        detalle.setTitulo(dtoCampanas.getDetalle().getTitulo());
                        detalle.setDescripcion(dtoCampanas.getDetalle().getDescripcion());
                        // The button value is copied as it is, with no conversion.
                        detalle.setBoton(dtoCampanas.getDetalle().getBoton());
                        detalle.setUrl(dtoCampanas.getDetalle().getUrl());
                        detalle.setUrlImagen(dtoCampanas.getDetalle().getUrlImagen());
                        detalle.setImagenLink(dtoCampanas.getDetalle().getImagenLink());
                        // The action is copied only when present; otherwise setAccion is not
                        // called on the detail.
                        if (dtoCampanas.getDetalle().getAccion() != null){
                            Action accion=new Action();
                            accion.setTipo(dtoCampanas.getDetalle().getAccion().getTipo());
                            accion.setValor(dtoCampanas.getDetalle().getAccion().getValor());
                            detalle.setAccion(accion);
                        }
                        campanaPrepago.setDetalle(detalle);
                    }
                    pp.add(campanaPrepago);
                }
            }
            // The list is set even when the DTO has no campaigns. For example, two campaigns where
            // only the first has a detail give two entries, and only the first has its detail set.
            businessObject.setListaCampanas(pp);
        }
        return businessObject;
    }

    /**
     * Maps the expiry detail; its button and texts always come back as objects or lists, even when
     * the DTO lacks them.
     */
    public static Prepago.DetalleVencimiento transformDetalleVencimiento(CuentaPrepagoDto.DetalleVencimientoDto dto) {
        Prepago.DetalleVencimiento businessObject = new Prepago.DetalleVencimiento();
        if(dto != null){
            businessObject.setBoton(transformBoton(dto.getBoton()));
            businessObject.setTextos(transformListTexto(dto.getTextos()));
        }
        return businessObject;
    }

    public static Prepago.Disponible transformDisponible(CuentaPrepagoDto.Disponible dto) {
        Prepago.Disponible businessObject = new Prepago.Disponible();
        if(dto != null){
            businessObject.setUnidad(dto.getUnidad());
            businessObject.setValor(dto.getValor());
        }
        return businessObject;
    }

    public static Prepago.Documento transformDocumento(CuentaPrepagoDto.DocumentoDto dto) {
        Prepago.Documento businessObject = new Prepago.Documento();
        if(dto != null){
            businessObject.setCodigo(dto.getCodigo());
            businessObject.setDescripcion(dto.getDescripcion());
            businessObject.setNumero(dto.getNumero());
        }
        return businessObject;
    }

    public static Prepago.Item transformItem(CuentaPrepagoDto.ItemDto dto) {
        Prepago.Item businessObject = new Prepago.Item();
        if(dto != null){
            businessObject.setDescripcion(dto.getDescripcion());
            businessObject.setTitulo(dto.getTitulo());
            businessObject.setValor(dto.getValor());
        }
        return businessObject;
    }

    /**
     * Maps each element in order, so the output has the same size as the input. For example, [a,
     * null] gives [Item with a's fields, empty Item]; null or [] gives an empty list.
     */
    public static ArrayList<Prepago.Item> transformItemList(ArrayList<CuentaPrepagoDto.ItemDto> listDto){
        ArrayList<Prepago.Item> transaccionList = new ArrayList<>();
        if(listDto != null && !listDto.isEmpty()){
            for(CuentaPrepagoDto.ItemDto dto : listDto){
                Prepago.Item item = transformItem(dto);
                transaccionList.add(item);
            }
        }else{
            // The new list is already empty here, so this branch only makes sure an empty list is
            // returned.
            transaccionList.clear();
        }
        return transaccionList;
    }

    public static Prepago.ItemTarjetaSeccionDetalleSaldo transformItemTarjetaSeccionDetalle(
            CuentaPrepagoDto.ItemTarjetaSeccionDetalleSaldoDto dto) {
        Prepago.ItemTarjetaSeccionDetalleSaldo businessObject =  new Prepago.ItemTarjetaSeccionDetalleSaldo();
        if(dto != null){
            businessObject.setNombre(dto.getNombre());
            businessObject.setValor(dto.getValor());
            businessObject.setVence(dto.getVence());
        }
        return businessObject;
    }

    /**
     * Follows the same contract as transformItemList: a null element becomes an empty Bandera, and
     * null or empty input gives an empty list.
     */
    public static ArrayList<Prepago.Bandera> transformListBanderas(ArrayList<CuentaPrepagoDto.Bandera> listDto){
        ArrayList<Prepago.Bandera> transaccionList = new ArrayList<>();
        if(listDto != null && !listDto.isEmpty()){
            for(CuentaPrepagoDto.Bandera dto : listDto){
                Prepago.Bandera item = transformBanderas(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }

    /**
     * There is no isEmpty check here, but an empty input still gives an empty output because the
     * loop runs zero times.
     */
    public static ArrayList<Prepago.ItemTarjetaSeccionDetalleSaldo> transformListItemTarjetaSeccion(
            ArrayList<CuentaPrepagoDto.ItemTarjetaSeccionDetalleSaldoDto> listDto){
        ArrayList<Prepago.ItemTarjetaSeccionDetalleSaldo> transaccionList = new ArrayList<>();

        if(listDto != null){
            for(CuentaPrepagoDto.ItemTarjetaSeccionDetalleSaldoDto dto : listDto){
                Prepago.ItemTarjetaSeccionDetalleSaldo item = transformItemTarjetaSeccionDetalle(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }

    public static ArrayList<Prepago.SeccionesDetalle> transformListSeccionDetalle(
            ArrayList<CuentaPrepagoDto.SeccionesDetalleDto> listDto){
        ArrayList<Prepago.SeccionesDetalle> transaccionList = new ArrayList<>();

        if(        listDto != null && !listDto.isEmpty()){
            for(CuentaPrepagoDto.SeccionesDetalleDto dto : listDto){
                Prepago.SeccionesDetalle item = transformSeccionDetalle(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }

    /**
     * This method accepts any List, not only an ArrayList, because SeccionDetalleSaldoDTO exposes
     * its cards through that type.
     */
    public static ArrayList<Prepago.TarjetaSeccionDetalleSaldo> transformListTarjetaSeccion(
            List<CuentaPrepagoDto.TarjetaSeccionDetalleSaldoDto> listDto){
        ArrayList<Prepago.TarjetaSeccionDetalleSaldo> transaccionList = new ArrayList<>();

        if(listDto != null){
            for(CuentaPrepagoDto.TarjetaSeccionDetalleSaldoDto dto : listDto){
                Prepago.TarjetaSeccionDetalleSaldo item = transformSeccionDetalleSaldo(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }

    /**
     * There is no else branch, but the result for null or empty input is the same empty list as in
     * the other list transformers.
     */
    public static ArrayList<Prepago.Texto> transformListTexto(ArrayList<CuentaPrepagoDto.Texto> dtoList){
        ArrayList<Prepago.Texto> transaccionList = new ArrayList<>();
        if(dtoList != null && !dtoList.isEmpty()){
            for(CuentaPrepagoDto.Texto dto : dtoList){
                Prepago.Texto item = transformTexto(dto);
                transaccionList.add(item);
            }
        }
        return transaccionList;
    }

    /**
     * The wrapper's inner list is mapped element by element, so a null DTO gives a wrapper with
     * its list left unset, while a null inner list gives an empty list.
     */
    public static Prepago.ListaOtroPaqueteActivo transformListaOtroPaqueteActivo(CuentaPrepagoDto.ListaOtroPaqueteActivoDto dto) {
        Prepago.ListaOtroPaqueteActivo businessObject = new Prepago.ListaOtroPaqueteActivo();
        if(dto != null){
            businessObject.setOtroPaqueteActivo(transformResumenOtroPaqueteActivoList(dto.getOtroPaqueteActivo()));
        }
        return businessObject;
    }

    /**
     * Maps the plan data, the largest section; scalar fields are copied directly, and each nested
     * section goes to its own transformer, so none of those sections is null in the result.
     */
    public static Prepago.ObtenerDatosPlan transformObtenerDatosPlan(CuentaPrepagoDto.ObtenerDatosPlanDto dto) {
        Prepago.ObtenerDatosPlan businessObject = new Prepago.ObtenerDatosPlan();
        if(dto != null){
            businessObject.setAlias(dto.getAlias());
            businessObject.setCoberturaInternacional(transformCoberturaInternacional(dto.getCoberturaInternacional()));
            businessObject.setFlagCompraOportuna(dto.isFlagCompraOportuna());
            // The timely-purchase message is a list of styled texts, each mapped by
            // transformTexto.
            businessObject.setMensajeCompraOportuna(transformListTexto(dto.getMensajeCompraOportuna()));
            businessObject.setNombrePlan(dto.getNombrePlan());
            businessObject.setNombreTarifa(dto.getNombreTarifa());
            businessObject.setTipoPlan(dto.getTipoPlan());
            businessObject.setCustomerId(dto.getCustomerId());
            businessObject.setSeccionTarifas(transformSeccionTarifas(dto.getSeccionTarifas()));
            businessObject.setNombreUsuario(dto.getNombreUsuario());
            // Each detail section holds cards; a null or empty DTO list here gives an empty list.
            businessObject.setSeccionesDetalle(transformListSeccionDetalle(dto.getSeccionesDetalle()));
            businessObject.setSeccionTips(transformSeccionTips(dto.getSeccionTips()));
            // The document is always a Documento object; only its code, description and number can
            // be null.
            businessObject.setDocumento(transformDocumento(dto.getDocumento()));
            businessObject.setFlagPlanActivo(dto.isFlagPlanActivo());
            businessObject.setFlagActivarIFI(dto.isFlagActivarIFI());
        }
        return businessObject;
    }

    public static Prepago.OtroPaqueteActivo transformOtroPaqueteActivo(CuentaPrepagoDto.OtroPaqueteActivoDto dto) {
        Prepago.OtroPaqueteActivo businessObject = new Prepago.OtroPaqueteActivo();
        if(dto != null){
            businessObject.setDescripcion(dto.getDescripcion());
            businessObject.setSaldo(dto.getSaldo());
            businessObject.setVigencia(dto.getVigencia());
        }
        return businessObject;
    }

    public static Prepago.Propiedad transformPropiedad(CuentaPrepagoDto.Propiedad dto) {
        Prepago.Propiedad businessObject = new Prepago.Propiedad();
        if(dto != null){
            businessObject.setColor(dto.getColor());
            businessObject.setTipo(dto.getTipo());
        }
        return businessObject;
    }

    /**
     * Maps recharge data; the expiry detail is always an object, while the date, balance and
     * currency come through as the DTO holds them.
     */
    public static Prepago.RecargaPrepago transformRecargaPrepago(CuentaPrepagoDto.RecargaPrepagoDto dto) {
        Prepago.RecargaPrepago businessObject = new Prepago.RecargaPrepago();
        if(dto != null){
            businessObject.setDetalleVencimiento(transformDetalleVencimiento(dto.getDetalleVencimiento()));
            businessObject.setFechaVencimiento(dto.getFechaVencimiento());
            businessObject.setFlagRecarga(dto.isFlagRecarga());
            businessObject.setFlagVencimiento(dto.isFlagVencimiento());
            businessObject.setSaldoRecarga(dto.getSaldoRecarga());
            businessObject.setTipoMoneda(dto.getTipoMoneda());
        }
        return businessObject;
    }

    /**
     * Maps the list inside ListaOtroPaqueteActivo; a null element becomes an OtroPaqueteActivo
     * with no description, balance or validity.
     */
    public static ArrayList<Prepago.OtroPaqueteActivo> transformResumenOtroPaqueteActivoList(
            ArrayList<CuentaPrepagoDto.OtroPaqueteActivoDto> listDto){
        ArrayList<Prepago.OtroPaqueteActivo> transaccionList = new ArrayList<>();

        if(listDto != null && !listDto.isEmpty()){
            for(CuentaPrepagoDto.OtroPaqueteActivoDto dto : listDto){
                Prepago.OtroPaqueteActivo item = transformOtroPaqueteActivo(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }


    /**
     * Maps one active-package summary; the purchase block and the balances always come back as
     * objects, each built by its own transformer.
     */
    public static Prepago.ResumenPaqueteActivo transformResumenPaqueteActivo(CuentaPrepagoDto.ResumenPaqueteActivoDto dto) {
        Prepago.ResumenPaqueteActivo businessObject = new Prepago.ResumenPaqueteActivo();
        if(dto != null){
            businessObject.setCompraPaquete(transformCompraPaquete(dto.getCompraPaquete()));
            businessObject.setFlagIlimitado(dto.isFlagIlimitado());
            businessObject.setPorcentajeDisponible(dto.getPorcentajeDisponible());
            // Balances hold three nested amounts (consumed, available and total), each mapped
            // separately.
            businessObject.setSaldos(transformSaldos(dto.getSaldos()));
            businessObject.setServicio(dto.getServicio());
        }
        return businessObject;
    }

    /**
     * Keeps input order and size; null or empty input gives an empty list.
     */
    public static ArrayList<Prepago.ResumenPaqueteActivo> transformResumenPaqueteActivoList(
            ArrayList<CuentaPrepagoDto.ResumenPaqueteActivoDto> listDto){
        ArrayList<Prepago.ResumenPaqueteActivo> transaccionList = new ArrayList<>();

        if(listDto != null && !listDto.isEmpty()){
            for(CuentaPrepagoDto.ResumenPaqueteActivoDto dto : listDto){
                Prepago.ResumenPaqueteActivo item = transformResumenPaqueteActivo(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }

    /**
     * Each of the three amounts is always an object, so a null DTO part shows up only as an unset
     * unit and value.
     */
    public static Prepago.Saldos transformSaldos(CuentaPrepagoDto.Saldos dto) {
        Prepago.Saldos businessObject = new Prepago.Saldos();
        if(dto != null){
            businessObject.setConsumido(transformConsumido(dto.getConsumido()));
            businessObject.setDisponible(transformDisponible(dto.getDisponible()));
            businessObject.setTotal(transformTotal(dto.getTotal()));
        }
        return businessObject;
    }

    /**
     * Maps one detail section; its cards come from transformTarjetaList, so a section with no
     * cards gets an empty list.
     */
    public static Prepago.SeccionesDetalle transformSeccionDetalle(CuentaPrepagoDto.SeccionesDetalleDto dto) {
        Prepago.SeccionesDetalle businessObject = new Prepago.SeccionesDetalle();
        if(dto != null){
            businessObject.setTarjetas(transformTarjetaList(dto.getTarjetas()));
            businessObject.setTitulo(dto.getTitulo());
        }
        return businessObject;
    }

    /**
     * Maps one balance card; its item list goes through transformListItemTarjetaSeccion, so a null
     * list becomes empty.
     */
    public static Prepago.TarjetaSeccionDetalleSaldo transformSeccionDetalleSaldo(
            CuentaPrepagoDto.TarjetaSeccionDetalleSaldoDto dto) {
        Prepago.TarjetaSeccionDetalleSaldo businessObject = new Prepago.TarjetaSeccionDetalleSaldo();
        if(dto != null){
            businessObject.setFechaGlobal(dto.getFechaGlobal());
            businessObject.setFlagFechaGlobal(dto.isFlagFechaGlobal());
            businessObject.setItemTarjetaSeccionDetalleSaldo(
                    transformListItemTarjetaSeccion(dto.getItemTarjetaSeccionDetalleSaldoDto()));
        }
        return businessObject;
    }

    /**
     * Maps a list of balance-detail sections by calling seccionDetalleSaldo for each one; null
     * input gives an empty list, and a null element gives an empty section.
     */
    public static ArrayList<Prepago.SeccionDetalleSaldo> transformSeccionDetalleSaldoList(
            ArrayList<CuentaPrepagoDto.SeccionDetalleSaldoDTO> dto)
    {
        ArrayList<Prepago.SeccionDetalleSaldo> businessObject = new ArrayList<>();
        if (dto != null)
        {
            for (CuentaPrepagoDto.SeccionDetalleSaldoDTO e : dto)
            {
                businessObject.add(seccionDetalleSaldo(e));
            }
        }
        else
        {
            businessObject.clear();
        }

        return businessObject;

    }

    /**
     * Maps the tariffs section; its items go through transformItemList, so they are never null
     * even when the DTO has none.
     */
    public static Prepago.SeccionTarifas transformSeccionTarifas(CuentaPrepagoDto.SeccionTarifasDto dto) {
        Prepago.SeccionTarifas businessObject = new Prepago.SeccionTarifas();
        if(dto != null){
            businessObject.setItems(transformItemList(dto.getItems()));
            businessObject.setTitulo(dto.getTitulo());
        }
        return businessObject;
    }

    public static Prepago.SeccionTips transformSeccionTips(CuentaPrepagoDto.SeccionTipsDto dto) {
        Prepago.SeccionTips businessObject = new Prepago.SeccionTips();
        // The tips list is bound unconditionally (PrepagoFragment), so a reply without the section
        // still gets the empty list.
        businessObject.setItems(transformItemList(dto != null ? dto.getItems() : null));
        // The title, unlike the items, stays unset when the section is missing.
        if(dto != null){
            businessObject.setTitulo(dto.getTitulo());
        }
        return businessObject;
    }

    /**
     * The card's fields value is assigned as it is, with no per-element mapping; the setter name
     * is used exactly as the domain type declares it.
     */
    public static Prepago.Tarjeta transformTarjeta(CuentaPrepagoDto.TarjetaDto dto) {
        Prepago.Tarjeta businessObject = new Prepago.Tarjeta();
        if(dto != null){
            businessObject.setCampos(dto.getCampos());
            businessObject.setSubtitutlo(dto.getSubtitutlo());
        }
        return businessObject;
    }

    /**
     * Keeps input order and size; null or empty input gives an empty list.
     */
    public static ArrayList<Prepago.Tarjeta> transformTarjetaList(
            ArrayList<CuentaPrepagoDto.TarjetaDto> listDto){
        ArrayList<Prepago.Tarjeta> transaccionList = new ArrayList<>();

        if(listDto != null && !listDto.isEmpty()){
            for(CuentaPrepagoDto.TarjetaDto dto : listDto){
                Prepago.Tarjeta item = transformTarjeta(dto);
                transaccionList.add(item);
            }
        }else{
            transaccionList.clear();
        }
        return transaccionList;
    }

    /**
     * Maps one styled text; its properties are always a Propiedad object, even when the DTO has
     * none.
     */
    public static Prepago.Texto transformTexto(CuentaPrepagoDto.Texto dto) {
        Prepago.Texto businessObject = new Prepago.Texto();
        if(dto != null){
            businessObject.setPropiedades(transformPropiedad(dto.getPropiedades()));
            businessObject.setValor(dto.getValor());
        }
        return businessObject;
    }

    /**
     * Copies the tariff-line flags, offer, status and texts one to one; the texts are passed
     * through without any element mapping.
     */
    public static DetalleTarifaLinea transformToBusinessObjectDetalleTarifaLinea(
            DetalleTarifaLineaDto dto) {
        final DetalleTarifaLinea businessObject =  new DetalleTarifaLinea();
        if(dto != null){
            businessObject.setFlagError(dto.getFlagError());
            businessObject.setFlagTarifaAutomatica(dto.getFlagTarifaAutomatica());
            businessObject.setLocked(dto.getLocked());
            businessObject.setOfferId(dto.getOfferId());
            businessObject.setSubscriberStatus(dto.getSubscriberStatus());
            businessObject.setTextos(dto.getTextos());
        }
        return businessObject;
    }

    /**
     * Maps the total amount, unit and value, in the same shape as transformConsumido and
     * transformDisponible.
     */
    public static Prepago.Total transformTotal(CuentaPrepagoDto.Total dto) {
        Prepago.Total businessObject = new Prepago.Total();
        if(dto != null){
            businessObject.setUnidad(dto.getUnidad());
            businessObject.setValor(dto.getValor());
        }
        return businessObject;
    }
}
