/*
 * Converts the postpaid account response (CuentaPostpagoDto and its nested DTO types) into the
 * domain PostPago object tree, copying values field by field. toBusinessObject is the entry point:
 * it calls one mapper per top-level section, and each mapper delegates to smaller mappers for
 * nested objects and lists. List mappers always return a new, non-null list. Single-object mappers
 * differ on null input: some return an empty domain object and others return null, so each caller
 * must know which kind it is calling. The only cross-method state is the PostPago under
 * construction, which transformEstadoServicio receives and may flag as an emergency state in
 * addition to returning its own result.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.data.bean.obtenerdetalleservicios.EstadoEmergenciaDto;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;
import com.quadevio.domain.bean.EstadoEmergencia;
import com.quadevio.domain.bean.PostPago;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class declares no fields, so each call works only on its argument
 * and on the objects it creates.
 */
public final class PostpagoResponseDtoMapper {

    /**
     * Returns null for a null response; otherwise sets every top-level section. The banner, plan
     * detail and plan sections are always non-null objects. The consumption and service-state
     * sections stay null when their DTO parts are null.
     */
    public static PostPago toBusinessObject(CuentaPostpagoDto response) {
        PostPago result = null;
        if (response != null) {
            result = new PostPago();
            result.setAuditResponse(AuditResponseDtoMapper.transformAuditResponse(response.getAuditResponse()));
            result.setClaroclub(transformClaroClub(response.getClaroclub()));
            result.setConsumosPostpago(transformConsumo(response.getConsumosPostpago()));
            result.setFlagPopUpWifi(response.isFlagPopUpWifi());
            result.setUrlCompraPaquete(response.getUrlCompraPaquete());
            result.setDetallePlanPostpago(transformDetallePlan(response.getDetallePlanPostpagoDto()));
            result.setSeccionesDetallePlan(transformSeccionDetallePlan(response.getSeccionesDetallePlanDto()));
            // The PostPago being built is passed in so that an "EE" service state can set
            // estadoEmergencia and stateEmergency on it directly. This is the only place in this
            // method that sets those two fields, so they keep their constructor defaults for any
            // other state.
            result.setEstadoServicio(transformEstadoServicio(response.getEstadoServicio(), result));
            result.setDetallePaquetes(transformListDetallePaquetes(response.getDetallePaquetesDTO()));
            result.setBanner(transformBanner(response.getBanner()));
        }
        return result;
    }

    /**
     * Returns an empty Banner instead of null when the DTO has no banner, so a caller can read the
     * banner without a null check.
     */
    public static PostPago.Banner transformBanner(CuentaPostpagoDto.BannerDto banner) {
        PostPago.Banner result = new PostPago.Banner();
        if (banner != null) {
            result.setFlagMostrar(banner.isFlagMostrar());
            result.setUrlImagen(banner.getUrlImagen());
            result.setMensaje(banner.getMensaje());
            result.setContador(banner.getContador());
            result.setContadorMaximo(banner.getContadorMaximo());
        }
        return result;
    }

    /**
     * Always returns a new list. A null element still yields an entry, because
     * transformDetallePaquetes builds the object before its null check: for example, [null, dto]
     * maps to [empty DetallePaquetes, filled DetallePaquetes].
     */
    public static List<PostPago.DetallePaquetes> transformListDetallePaquetes(List<CuentaPostpagoDto.DetallePaquetesDTO> detallePaquetes) {
        List<PostPago.DetallePaquetes> result = new ArrayList<>();
        if (detallePaquetes != null && !detallePaquetes.isEmpty()) {
            for (CuentaPostpagoDto.DetallePaquetesDTO detalle : detallePaquetes) {
                result.add(transformDetallePaquetes(detalle));
            }
        }

        return result;
    }

    /**
     * When the input is non-null, whatsAppViajero and zonas are always set to non-null values,
     * because both nested mappers return an object or a list even for null parts. When the input
     * is null, every field is left as the constructor set it.
     */
    public static PostPago.DetallePaquetes transformDetallePaquetes(CuentaPostpagoDto.DetallePaquetesDTO detallePaquetes) {
        PostPago.DetallePaquetes result = new PostPago.DetallePaquetes();
        if (detallePaquetes != null) {
            result.setCodigo(detallePaquetes.getCodigoDTO());
            result.setNombre(detallePaquetes.getNombreDTO());
            result.setDescripcion(detallePaquetes.getDescripcionDTO());
            result.setWhatsAppViajero(transformWhatsAppViajero(detallePaquetes.getWhatsappViajeroDTO()));
            result.setZonas(transformListZonas(detallePaquetes.getZonasDTO()));
        }
        return result;
    }

    /**
     * Same shape as transformListDetallePaquetes: null or empty input gives an empty list, and
     * null elements become empty Zonas objects.
     */
    public static List<PostPago.Zonas> transformListZonas(List<CuentaPostpagoDto.ZonasDTO> zonas) {
        List<PostPago.Zonas> result = new ArrayList<>();
        if (zonas != null && !zonas.isEmpty()) {
            for (CuentaPostpagoDto.ZonasDTO zonasDTO : zonas) {
                result.add(transformZonas(zonasDTO));
            }
        }
        return result;
    }

    /**
     * Flags go through transformListBanderasCobertura, the List-typed variant, because Zonas takes
     * a List. CoberturaInternacional uses the ArrayList-typed transformListBanderas instead.
     */
    public static PostPago.Zonas transformZonas(CuentaPostpagoDto.ZonasDTO zonasDTO) {
        PostPago.Zonas result = new PostPago.Zonas();
        if (zonasDTO != null) {
            result.setZona(zonasDTO.getZonaDTO());
            result.setBanderas(transformListBanderasCobertura(zonasDTO.getBanderasDTO()));
        }
        return result;
    }


    /**
     * Returns an empty WhatsAppViajero on null. It is shared by package detail
     * (transformDetallePaquetes) and international coverage (transformCoberturaInternacional).
     */
    public static PostPago.WhatsAppViajero transformWhatsAppViajero(CuentaPostpagoDto.WhatsAppViajeroDto whatsappviajero) {
        PostPago.WhatsAppViajero result = new PostPago.WhatsAppViajero();
        if (whatsappviajero != null) {
            result.setTitulo(whatsappviajero.getTitulo());
            result.setDescripcion(whatsappviajero.getDescripcion());
            result.setUrl(whatsappviajero.getUrl());
            result.setEstado(whatsappviajero.getEstado());
        }
        return result;
    }

    /**
     * Returns null, and leaves postPago untouched, when the DTO is null. Otherwise it copies the
     * scalar fields, builds the optional extra button and may mark postPago as being in an
     * emergency state. postPago must be non-null whenever the estado is "EE".
     */
    public static PostPago.EstadoServicio transformEstadoServicio(CuentaPostpagoDto.EstadoServicioDto estadoServicioDto, PostPago postPago) {
        PostPago.EstadoServicio result = null;
        if (estadoServicioDto != null) {
            result = new PostPago.EstadoServicio();
            result.setEstado(estadoServicioDto.getEstado());
            result.setDetalle(estadoServicioDto.getDetalle());
            result.setFlagPagos(estadoServicioDto.getFlagPagos());
            result.setMensaje(estadoServicioDto.getMensaje());
            result.setImageUrl(estadoServicioDto.getImageUrl());
            result.setTitulo(estadoServicioDto.getTitulo());
            result.setCodBloqueo(estadoServicioDto.getCodBloqueo());
            // When the extra button is present, a text or url that AppUtils.isNullOrEmpty rejects
            // becomes "". For example, texto null and url "x" produce a button with texto "" and
            // url "x".
            if (estadoServicioDto.getBotonAdicional() != null) {
                PostPago.BotonAdicional botonAdicional = new PostPago.BotonAdicional();
                botonAdicional.setTexto(AppUtils.isNullOrEmpty(estadoServicioDto.getBotonAdicional().getTexto()) ? "" : estadoServicioDto.getBotonAdicional().getTexto());
                botonAdicional.setUrl(AppUtils.isNullOrEmpty(estadoServicioDto.getBotonAdicional().getUrl()) ? "" : estadoServicioDto.getBotonAdicional().getUrl());
                result.setBotonAdicional(botonAdicional);
            } else {
                // An absent DTO button produces no domain button. The button is not replaced by
                // one with empty text.
                result.setBotonAdicional(null);
            }
            // A null estado never triggers the emergency branch. The comparison ignores case:
            // "EE", "ee" and "Ee" all trigger it.
            if ("EE".equalsIgnoreCase(estadoServicioDto.getEstado())) {
                // Only mensaje is copied into the intermediate DTO, so the estado, tokenRef, monto
                // and recibos of the resulting EstadoEmergencia come from a freshly constructed
                // EstadoEmergenciaDto. This branch only ever sets stateEmergency to true; it never
                // resets it to false.
                EstadoEmergenciaDto ee = new EstadoEmergenciaDto();
                ee.setMensaje(estadoServicioDto.getMensaje());
                postPago.setEstadoEmergencia(transformEstadoEmergencia(ee));
                postPago.setStateEmergency(true);
            }
        }
        return result;
    }

    /**
     * Returns an empty EstadoEmergencia on null. In this class it is only reached from the
     * emergency branch of transformEstadoServicio, with a non-null argument.
     */
    public static EstadoEmergencia transformEstadoEmergencia(EstadoEmergenciaDto estadoEmergenciaDto) {
        EstadoEmergencia result = new EstadoEmergencia();
        if (estadoEmergenciaDto != null) {
            result.setMensaje(estadoEmergenciaDto.getMensaje());
            result.setEstado(estadoEmergenciaDto.getEstado());
            result.setTokenRef(estadoEmergenciaDto.getTokenRef());
            result.setMonto(estadoEmergenciaDto.getMonto());
            result.setRecibos(estadoEmergenciaDto.getRecibos());
        }
        return result;
    }

    /**
     * Returns an empty object on null. For a non-null DTO, caracteristicas, coberturaInternacional
     * and seccionTope are always non-null, since their mappers never return null.
     */
    public static PostPago.SeccionesDetallePlan transformSeccionDetallePlan(CuentaPostpagoDto.SeccionesDetallePlanDto seccionesDetallePlanDto) {
        PostPago.SeccionesDetallePlan result = new PostPago.SeccionesDetallePlan();
        if (seccionesDetallePlanDto != null) {
            result.setCaracteristicas(transformListCaracteristica(seccionesDetallePlanDto.getCaracteristicas()));
            result.setCoberturaInternacional(transformCoberturaInternacional(seccionesDetallePlanDto.getCoberturaInternacional()));
            result.setTitulo(seccionesDetallePlanDto.getTitulo());
            result.setSeccionTope(transformSeccionTope(seccionesDetallePlanDto.getSeccionTope()));
        }
        return result;
    }

    /**
     * Returns an empty SeccionTope on null input, but one whose texto list is still set.
     */
    public static PostPago.SeccionTope transformSeccionTope(CuentaPostpagoDto.SeccionTope seccionTope) {
        PostPago.SeccionTope result = new PostPago.SeccionTope();
        if (seccionTope != null) {
            result.setSubtitulo(seccionTope.getSubtitulo());
            result.setTitulo(seccionTope.getTitulo());
        }
        // Set outside the null check on purpose: a null seccionTope passes null here, which yields
        // an empty list, so texto is never null on the result.
        result.setTexto(transformListTexto(seccionTope != null ? seccionTope.getTexto() : null));
        return result;
    }

    /**
     * Null or empty input yields the new, already empty list. clear() changes nothing in that
     * branch. Null elements become empty Texto objects, because transformTexto creates its result
     * before checking.
     */
    public static ArrayList<PostPago.Texto> transformListTexto(ArrayList<CuentaPostpagoDto.Texto> textos) {
        ArrayList<PostPago.Texto> result = new ArrayList<>();
        if (textos != null && !textos.isEmpty()) {
            for (CuentaPostpagoDto.Texto cuentaPostpagoDto : textos) {
                result.add(transformTexto(cuentaPostpagoDto));
            }
        } else {
            result.clear();
        }

        return result;
    }

    /**
     * propiedades is set to a non-null Propiedad whenever texto is non-null, even if the DTO has
     * no propiedades.
     */
    public static PostPago.Texto transformTexto(CuentaPostpagoDto.Texto texto) {
        PostPago.Texto result = new PostPago.Texto();
        if (texto != null) {
            result.setValor(texto.getValor());
            result.setPropiedades(transformPropiedad(texto.getPropiedades()));
        }
        return result;
    }

    public static PostPago.Propiedad transformPropiedad(CuentaPostpagoDto.Propiedad propiedad) {
        PostPago.Propiedad result = new PostPago.Propiedad();
        if (propiedad != null) {
            result.setColor(propiedad.getColor());
            result.setTipo(propiedad.getTipo());
        }
        return result;
    }

    /**
     * The DTO's texto1 is stored as texto and texto2 as texto2. All four list fields and
     * whatsappviajero are non-null after a non-null input.
     */
    public static PostPago.CoberturaInternacional transformCoberturaInternacional(CuentaPostpagoDto.CoberturaInternacional coberturaInternacional) {
        PostPago.CoberturaInternacional result = new PostPago.CoberturaInternacional();
        if (coberturaInternacional != null) {
            result.setBanderasAmerica(transformListBanderas(coberturaInternacional.getBanderasAmerica()));
            result.setBanderasEuropa(transformListBanderas(coberturaInternacional.getBanderasEuropa()));
            result.setTexto(transformListTexto(coberturaInternacional.getTexto1()));
            result.setTexto2(transformListTexto(coberturaInternacional.getTexto2()));
            result.setWhatsappviajero(transformWhatsAppViajero(coberturaInternacional.getWhatsappviajero()));
            result.setTitulo(coberturaInternacional.getTitulo());
            result.setTipoCobertura(coberturaInternacional.getTipoCobertura());
        }
        return result;
    }

    /**
     * ArrayList-typed variant used for the America and Europe flag lists. It maps elements exactly
     * like transformListBanderasCobertura, and null elements become empty Bandera objects.
     */
    public static ArrayList<PostPago.Bandera> transformListBanderas(ArrayList<CuentaPostpagoDto.Bandera> banderas) {
        ArrayList<PostPago.Bandera> result = new ArrayList<>();
        if (banderas != null && !banderas.isEmpty()) {
            for (CuentaPostpagoDto.Bandera b : banderas) {
                result.add(transformBanderas(b));
            }
        } else {
            result.clear();
        }
        return result;
    }
    /**
     * List-typed variant used by transformZonas. Unlike transformListBanderas it has no else
     * branch, but it also returns an empty list for null or empty input.
     */
    public static List<PostPago.Bandera> transformListBanderasCobertura(List<CuentaPostpagoDto.Bandera> banderas) {
        List<PostPago.Bandera> result = new ArrayList<>();
        if (banderas != null && !banderas.isEmpty()) {
            for (CuentaPostpagoDto.Bandera b : banderas) {
                result.add(transformBanderas(b));
            }
        }
        return result;
    }

    public static PostPago.Bandera transformBanderas(CuentaPostpagoDto.Bandera bandera) {
        PostPago.Bandera result = new PostPago.Bandera();
        if (bandera != null) {
            result.setNombre(bandera.getNombre());
            result.setUrl(bandera.getUrl());
        }
        return result;
    }

    /**
     * Each nested part (documento, reinicioCiclo, renovacion, saldoPrepago) is always set to a
     * non-null object, because those mappers return empty objects for null DTO parts.
     */
    public static PostPago.DetallePlanPostpago transformDetallePlan(CuentaPostpagoDto.DetallePlanPostpagoDto detallePlanPostpagoDto) {
        PostPago.DetallePlanPostpago result = new PostPago.DetallePlanPostpago();
        if (detallePlanPostpagoDto != null) {
            result.setAlias(detallePlanPostpagoDto.getAlias());
            result.setCorreoUsuario(detallePlanPostpagoDto.getCorreoUsuario());
            result.setNombrePlan(detallePlanPostpagoDto.getNombrePlan());
            result.setCustomerId(detallePlanPostpagoDto.getCustomerId());
            result.setDocumento(transformDocumento(detallePlanPostpagoDto.getDocumento()));
            result.setNombreUsuario(detallePlanPostpagoDto.getNombreUsuario());
            result.setReinicioCiclo(transformReinicioCiclo(detallePlanPostpagoDto.getReinicioCicloDto()));
            result.setRenovacion(transformRenovacion(detallePlanPostpagoDto.getRenovacion()));
            result.setSaldoPrepago(transformSaldoPrepago(detallePlanPostpagoDto.getSaldoPrepagoDto()));
            result.setCodigoPlan(detallePlanPostpagoDto.getCodigoPlan());
            result.setTipoCliente(detallePlanPostpagoDto.getTipoCliente());
            result.setFlagFullClaro(detallePlanPostpagoDto.isFlagFullClaro());
            result.setFlagNetflix(detallePlanPostpagoDto.isFlagNetflix());
            result.setFlagMigracion(detallePlanPostpagoDto.getFlagMigracion());
            result.setFlagActivarIFI(detallePlanPostpagoDto.isFlagActivarIFI());
        }
        return result;
    }


    /**
     * Returns an empty SaldoPrepago on null, so transformDetallePlan never stores null here.
     */
    public static PostPago.SaldoPrepago transformSaldoPrepago(CuentaPostpagoDto.SaldoPrepagoDto saldoPrepagoDto) {
        PostPago.SaldoPrepago result = new PostPago.SaldoPrepago();
        if (saldoPrepagoDto != null) {
            result.setFechaVencimiento(saldoPrepagoDto.getFechaVencimiento());
            result.setFlagSaldo(saldoPrepagoDto.isFlagSaldo());
            result.setSaldo(saldoPrepagoDto.getSaldo());
        }
        return result;
    }

    /**
     * Returns an empty Renovacion on null. Both flags are copied as they are.
     */
    public static PostPago.Renovacion transformRenovacion(CuentaPostpagoDto.RenovacionDto renovacion) {
        PostPago.Renovacion result = new PostPago.Renovacion();
        if (renovacion != null) {
            result.setFechaRenovacion(renovacion.getFechaRenovacion());
            result.setFlag(renovacion.isFlag());
            result.setFlagMostrar(renovacion.isFlagMostrar());
            result.setMensajeRenovacionActiva(renovacion.getMensajeRenovacionActiva());
            result.setTituloRenovacion(renovacion.getTituloRenovacion());
            result.setTituloRenovacionActiva(renovacion.getTituloRenovacionActiva());
            result.setUrl(renovacion.getUrl());
        }
        return result;
    }

    /**
     * Returns an empty ReinicioCiclo on null.
     */
    public static PostPago.ReinicioCiclo transformReinicioCiclo(CuentaPostpagoDto.ReinicioCicloDto reinicioCiclo) {
        PostPago.ReinicioCiclo result = new PostPago.ReinicioCiclo();
        if (reinicioCiclo != null) {
            result.setDia(reinicioCiclo.getDia());
            result.setDiasRestantes(reinicioCiclo.getDiasRestantes());
            result.setMes(reinicioCiclo.getMes());
            result.setPorcentajeDiasRestantes(reinicioCiclo.getPorcentajeDiasRestantes());
        }
        return result;
    }

    /**
     * Returns an empty Documento on null.
     */
    public static PostPago.Documento transformDocumento(CuentaPostpagoDto.DocumentoDto documento) {
        PostPago.Documento result = new PostPago.Documento();
        if (documento != null) {
            result.setCodigo(documento.getCodigo());
            result.setDescripcion(documento.getDescripcion());
            result.setNumero(documento.getNumero());
        }
        return result;
    }

    /**
     * Returns null for a null DTO, unlike most mappers here. Inside a non-null result, degradacion
     * and listaDetalleSaldos may still be null, while resumenBolsaActiva, serviciosIncluidos,
     * misApps and listaServiciosAdicionales are always non-null.
     */
    public static PostPago.ConsumosPostpago transformConsumo(CuentaPostpagoDto.ConsumosPostpagoDto dto) {
        PostPago.ConsumosPostpago result = null;
        if (dto != null) {
            result = new PostPago.ConsumosPostpago();
            result.setDegradacion(getDegradacion(dto.getDegradacion()));
            result.setFechaActualizacion(dto.getFechaActualizacion());
            result.setFlagSinSaldos(dto.getFlagSinSaldos());
            // getListaDetalleSaldos already returns null for null input, so this check and the
            // else branch give the same result as a direct call.
            if (dto.getListaDetalleSaldosDTO() != null) {

                PostPago.ListaDetalleSaldos item = getListaDetalleSaldos(dto.getListaDetalleSaldosDTO());

                result.setListaDetalleSaldos(item);
            } else {
                result.setListaDetalleSaldos(null);
            }
            result.setResumenBolsaActiva(transformListResumenBolsaActiva(dto.getResumenBolsaActiva()));
            result.setServiciosIncluidos(transformListServiciosIncluidos(dto.getServiciosIncluidos()));
            result.setMisApps(transformMisApps(dto.getMisApps()));
            // Always assigned, so a missing DTO list becomes an empty list rather than null.
            List<PostPago.ServicioAdicional> listServiciosAdicionales = new ArrayList<>();
            if (dto.getListaServiciosAdicionales() != null) {
                // Each element is read without a null check: a null entry in the DTO list throws
                // NullPointerException on getBoton().
                for (CuentaPostpagoDto.ServicioAdicionalDTO listaServiciosDto : dto.getListaServiciosAdicionales()) {
                    PostPago.ServicioAdicional servicioAdicional = new PostPago.ServicioAdicional();
                    servicioAdicional.setBoton(listaServiciosDto.getBoton());
                    servicioAdicional.setUrl(listaServiciosDto.getUrl());
                    servicioAdicional.setUrlImagen(listaServiciosDto.getUrlImagen());
                    servicioAdicional.setImagenLink(listaServiciosDto.getImagenLink());
                    // accion stays unset when the DTO has no action. The action is copied into the
                    // domain Action type only when one is present.
                    if (listaServiciosDto.getAccion() != null) {
                        Action action = new Action();
                        action.setTipo(listaServiciosDto.getAccion().getTipo());
                        action.setValor(listaServiciosDto.getAccion().getValor());
                        servicioAdicional.setAccion(action);
                    }
                    listServiciosAdicionales.add(servicioAdicional);
                }
            }


            result.setListaServiciosAdicionales(listServiciosAdicionales);
        }
        return result;
    }

    /**
     * Returns an empty MisApps on null. A non-null DTO must supply a non-null listadetalle, and
     * each detail must supply a non-null servicios list: the for-each loops throw
     * NullPointerException on a null list or element. Servicio fields are copied inline, the same
     * three that transformServicio copies.
     */
    public static PostPago.MisApps transformMisApps(CuentaPostpagoDto.MisAppsDto misAppsDto) {
        PostPago.MisApps misApps = new PostPago.MisApps();
        if (misAppsDto != null) {
            misApps.setTitulo(misAppsDto.getTitulo());
            List<PostPago.DetalleApps> listdetalleMisApps = new ArrayList<>();
            for (CuentaPostpagoDto.DetalleAppsDto detalleAppsDto : misAppsDto.getListadetalle()) {
                PostPago.DetalleApps detalleApps = new PostPago.DetalleApps();
                detalleApps.setTitulo(detalleAppsDto.getTitulo());
                List<PostPago.Servicio> listServicios = new ArrayList<>();
                for (CuentaPostpagoDto.ServicioDto servicioDto : detalleAppsDto.getServicios()) {
                    PostPago.Servicio servicio = new PostPago.Servicio();
                    servicio.setFechaVencimiento(servicioDto.getFechaVencimiento());
                    servicio.setTitulo(servicioDto.getTitulo());
                    servicio.setUrl(servicioDto.getUrl());
                    listServicios.add(servicio);
                }
                detalleApps.setServicios(listServicios);
                listdetalleMisApps.add(detalleApps);
            }
            misApps.setListadetalle(listdetalleMisApps);
        }
        return misApps;
    }

    /**
     * One of two getResumenBolsaActiva overloads. Java picks between them by the static argument
     * type, and this one maps the package-purchase part: flag and mensaje, or null for a null
     * input.
     */
    public static PostPago.CompraPaquete getResumenBolsaActiva(CuentaPostpagoDto.CompraPaqueteDto compraPaquete) {
        PostPago.CompraPaquete result = null;
        if (compraPaquete != null) {
            result = new PostPago.CompraPaquete();
            result.setFlag(compraPaquete.isFlag());
            result.setMensaje(compraPaquete.getMensaje());
        }
        return result;
    }

    /**
     * Returns null on null. Both section lists go through transformListSeccionDetalleSaldo, so
     * they are non-null but may contain null entries.
     */
    public static PostPago.DetalleMinutos getDetalleMinutos(CuentaPostpagoDto.DetalleMinutosDTO detalleMinutos) {
        PostPago.DetalleMinutos result = null;
        if (detalleMinutos != null) {
            result = new PostPago.DetalleMinutos();
            result.setMensajeDetalleSaldo(transformListMensajeDetalle(detalleMinutos.getMensajeDetalleSaldo()));
            result.setSeccionDetalleSaldo(transformListSeccionDetalleSaldo(detalleMinutos.getSeccionDetalleSaldo()));
            result.setSeccionInternacional(transformListSeccionDetalleSaldo(detalleMinutos.getSeccionInternacional()));
        }
        return result;
    }

    /**
     * Returns null on null input. Each of consumido, disponible and total is independently null
     * when its DTO part is null.
     */
    public static PostPago.Saldos getSaldos(CuentaPostpagoDto.Saldos saldos) {
        PostPago.Saldos result = null;
        if (saldos != null) {
            result = new PostPago.Saldos();
            result.setConsumido(getConsumido(saldos.getConsumido()));
            result.setDisponible(getDisponible(saldos.getDisponible()));
            result.setTotal(getTotal(saldos.getTotal()));
        }
        return result;
    }

    /**
     * Copies unidad and valor unchanged, with no unit conversion. getDisponible and getTotal
     * follow the same null-in, null-out pattern.
     */
    public static PostPago.Consumido getConsumido(CuentaPostpagoDto.Consumido consumido) {
        PostPago.Consumido result = null;
        if (consumido != null) {
            result = new PostPago.Consumido();
            result.setUnidad(consumido.getUnidad());
            result.setValor(consumido.getValor());
        }
        return result;
    }

    public static PostPago.Disponible getDisponible(CuentaPostpagoDto.Disponible disponible) {
        PostPago.Disponible result = null;
        if (disponible != null) {
            result = new PostPago.Disponible();
            result.setUnidad(disponible.getUnidad());
            result.setValor(disponible.getValor());
        }
        return result;
    }

    public static PostPago.Total getTotal(CuentaPostpagoDto.Total total) {
        PostPago.Total result = null;
        if (total != null) {
            result = new PostPago.Total();
            result.setUnidad(total.getUnidad());
            result.setValor(total.getValor());
        }
        return result;
    }

    /**
     * A non-empty input is mapped into a second new list, which is returned instead of result.
     * Either way the caller gets a fresh list, empty for null or empty input.
     */
    public static ArrayList<PostPago.ServiciosIncluidos> transformListServiciosIncluidos(ArrayList<CuentaPostpagoDto.ServiciosIncluidosDTO> serviciosIncluidosDTO) {
        ArrayList<PostPago.ServiciosIncluidos> result = new ArrayList<>();
        if (serviciosIncluidosDTO != null && !serviciosIncluidosDTO.isEmpty()) {
            ArrayList<PostPago.ServiciosIncluidos> list = new ArrayList<>();
            for (CuentaPostpagoDto.ServiciosIncluidosDTO si : serviciosIncluidosDTO) {
                list.add(transformServiciosIncluidos(si));
            }
            return list;
        } else {
            result.clear();
        }
        return result;
    }

    /**
     * Returns an empty ServiciosIncluidos on null. servicio is always a non-null list after a
     * non-null input.
     */
    public static PostPago.ServiciosIncluidos transformServiciosIncluidos(CuentaPostpagoDto.ServiciosIncluidosDTO serviciosIncluidos) {
        PostPago.ServiciosIncluidos result = new PostPago.ServiciosIncluidos();
        if (serviciosIncluidos != null) {
            result.setSeccion(serviciosIncluidos.getSeccion());
            result.setServicio(transformListServicio(serviciosIncluidos.getServicioDto()));
        }
        return result;
    }

    /**
     * Null elements stay null in the output, because transformServicio returns null for them:
     * [null, dto] maps to [null, Servicio].
     */
    public static ArrayList<PostPago.Servicio> transformListServicio(ArrayList<CuentaPostpagoDto.ServicioDto> listDtoServicios) {
        ArrayList<PostPago.Servicio> result = new ArrayList<>();
        if (listDtoServicios != null && !listDtoServicios.isEmpty()) {
            ArrayList<PostPago.Servicio> list = new ArrayList<>();
            for (CuentaPostpagoDto.ServicioDto si : listDtoServicios) {
                list.add(transformServicio(si));
            }
            return list;
        } else {
            result.clear();
        }
        return result;
    }

    /**
     * Returns null on null input, unlike the empty-object mappers used elsewhere in this class.
     */
    public static PostPago.Servicio transformServicio(CuentaPostpagoDto.ServicioDto servicio) {
        PostPago.Servicio result = null;
        if (servicio != null) {
            result = new PostPago.Servicio();
            result.setFechaVencimiento(servicio.getFechaVencimiento());
            result.setTitulo(servicio.getTitulo());
            result.setUrl(servicio.getUrl());
        }
        return result;
    }

    /**
     * Same fresh-list pattern as transformListServiciosIncluidos. Null DTO entries become null
     * entries.
     */
    public static ArrayList<PostPago.ResumenBolsaActiva> transformListResumenBolsaActiva(ArrayList<CuentaPostpagoDto.ResumenBolsaActivaDto> list) {
        ArrayList<PostPago.ResumenBolsaActiva> result = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            ArrayList<PostPago.ResumenBolsaActiva> listTemp = new ArrayList<>();
            for (CuentaPostpagoDto.ResumenBolsaActivaDto resumenBolsaActiva : list) {
                listTemp.add(getResumenBolsaActiva(resumenBolsaActiva));
            }
            return listTemp;
        } else {
            result.clear();
        }
        return result;
    }

    /**
     * Returns null on null input. saldos and compraPaquete may both be null inside a non-null
     * result.
     */
    public static PostPago.ResumenBolsaActiva getResumenBolsaActiva(CuentaPostpagoDto.ResumenBolsaActivaDto resumenBolsaActiva) {
        PostPago.ResumenBolsaActiva result = null;
        if (resumenBolsaActiva != null) {
            result = new PostPago.ResumenBolsaActiva();
            // The argument has the type returned by getCompraPaquete, so overload resolution picks
            // the CompraPaquete mapper rather than calling this method recursively.
            result.setCompraPaquete(getResumenBolsaActiva(resumenBolsaActiva.getCompraPaquete()));
            result.setFlagErrorConfiguracion(resumenBolsaActiva.isFlagErrorConfiguracion());
            result.setFlagIlimitado(resumenBolsaActiva.getFlagIlimitado());
            result.setPorcentajeDisponible(resumenBolsaActiva.getPorcentajeDisponible());
            result.setSaldos(getSaldos(resumenBolsaActiva.getSaldos()));
            result.setServicio(resumenBolsaActiva.getServicio());
        }
        return result;
    }

    /**
     * Returns null on null input. Each of the four detail blocks (megas, minutes, SMS, minutes
     * plus SMS) is independently null when absent in the DTO.
     */
    public static PostPago.ListaDetalleSaldos getListaDetalleSaldos(CuentaPostpagoDto.ListaDetalleSaldosDTO listaDetalleSaldos) {
        PostPago.ListaDetalleSaldos result = null;
        if (listaDetalleSaldos != null) {
            result = new PostPago.ListaDetalleSaldos();
            result.setDetalleMegas(getDetalleMegas(listaDetalleSaldos.getDetalleMegasDTO()));
            result.setDetalleMinutos(getDetalleMinutos(listaDetalleSaldos.getDetalleMinutosDTO()));
            result.setDetalleSms(getDetalleSMS(listaDetalleSaldos.getDetalleSmsDTO()));
            result.setDetalleMinYSMS(getDetalleMinYSMS(listaDetalleSaldos.getDetalleMinYSMSDTO()));
        }
        return result;
    }

    /**
     * Same three-list shape as getDetalleMinutos, getDetalleSMS and getDetalleMinYSMS: message
     * list, balance sections and international sections. Both section lists use the same mapper.
     */
    public static PostPago.DetalleMegas getDetalleMegas(CuentaPostpagoDto.DetalleMegasDTO detalleMegas) {

        PostPago.DetalleMegas result = null;
        if (detalleMegas != null) {
            result = new PostPago.DetalleMegas();
            result.setMensajeDetalleSaldo(transformListMensajeDetalle(detalleMegas.getMensajeDetalleSaldo()));
            result.setSeccionDetalleSaldo(transformListSeccionDetalleSaldo(detalleMegas.getSeccionDetalleSaldo()));
            result.setSeccionInternacional(transformListSeccionDetalleSaldo(detalleMegas.getSeccionInternacional()));
        }
        return result;
    }

    /**
     * Returns null on null input. Otherwise all three lists are non-null.
     */
    public static PostPago.DetalleMinYSMS getDetalleMinYSMS(CuentaPostpagoDto.DetalleMinYSMSDTO detalle) {
        PostPago.DetalleMinYSMS result = null;
        if (detalle != null) {
            result = new PostPago.DetalleMinYSMS();
            result.setMensajeDetalleSaldo(transformListMensajeDetalle(detalle.getMensajeDetalleSaldo()));
            result.setSeccionDetalleSaldo(transformListSeccionDetalleSaldo(detalle.getSeccionDetalleSaldo()));
            result.setSeccionInternacional(transformListSeccionDetalleSaldo(detalle.getSeccionInternacional()));
        }
        return result;
    }

    /**
     * Returns null on null input. Otherwise all three lists are non-null.
     */
    public static PostPago.DetalleSms getDetalleSMS(CuentaPostpagoDto.DetalleSmsDTO detalle) {
        PostPago.DetalleSms result = null;
        if (detalle != null) {
            result = new PostPago.DetalleSms();
            result.setMensajeDetalleSaldo(transformListMensajeDetalle(detalle.getMensajeDetalleSaldo()));
            result.setSeccionDetalleSaldo(transformListSeccionDetalleSaldo(detalle.getSeccionDetalleSaldo()));
            result.setSeccionInternacional(transformListSeccionDetalleSaldo(detalle.getSeccionInternacional()));
        }
        return result;
    }

    /**
     * Elements are added directly to result. Null elements stay null, because
     * transformDetalleSaldo returns null for them.
     */
    public static ArrayList<PostPago.SeccionDetalleSaldo> transformListSeccionDetalleSaldo(ArrayList<CuentaPostpagoDto.SeccionDetalleSaldoDTO> seccionDetalleSaldo) {

        ArrayList<PostPago.SeccionDetalleSaldo> result = new ArrayList<>();
        if (seccionDetalleSaldo != null && !seccionDetalleSaldo.isEmpty()) {

            for (CuentaPostpagoDto.SeccionDetalleSaldoDTO s : seccionDetalleSaldo) {
                result.add(transformDetalleSaldo(s));
            }
        } else {
            result.clear();
        }
        return result;
    }


    /**
     * Returns null on null input. items is always a non-null list inside a non-null result.
     */
    public static PostPago.SeccionDetalleSaldo transformDetalleSaldo(CuentaPostpagoDto.SeccionDetalleSaldoDTO seccionDetalleSaldo) {
        PostPago.SeccionDetalleSaldo result = null;
        if (seccionDetalleSaldo != null) {
            result = new PostPago.SeccionDetalleSaldo();
            result.setFechaGlobal(seccionDetalleSaldo.getFechaGlobal());
            result.setFlagFechaGlobal(seccionDetalleSaldo.isFlagFechaGlobal());
            result.setItems(transformListItemTarjetaSeccion(seccionDetalleSaldo.getItems()));
            result.setTitulo(seccionDetalleSaldo.getTitulo());
        }
        return result;
    }

    /**
     * Null DTO items become null entries, because transformtemTarjetaSeccion returns null for
     * them.
     */
    public static ArrayList<PostPago.ItemTarjetaSeccionDetalleSaldo> transformListItemTarjetaSeccion(ArrayList<CuentaPostpagoDto.ItemTarjetaSeccionDetalleSaldoDto> items) {
        ArrayList<PostPago.ItemTarjetaSeccionDetalleSaldo> result = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (CuentaPostpagoDto.ItemTarjetaSeccionDetalleSaldoDto i : items) {
                result.add(transformtemTarjetaSeccion(i));
            }
        } else {
            result.clear();
        }
        return result;
    }

    /**
     * The DTO field names differ from the domain ones: imagenTitulo goes to imageTitle,
     * toolCoberturaDTO to toolCobertura and codigoPaqueteDTO to codigoPaquete. Returns null on
     * null input.
     */
    public static PostPago.ItemTarjetaSeccionDetalleSaldo transformtemTarjetaSeccion(CuentaPostpagoDto.ItemTarjetaSeccionDetalleSaldoDto itemTarjetaSeccionDetalleSaldoDto) {
        PostPago.ItemTarjetaSeccionDetalleSaldo item = null;
        if (itemTarjetaSeccionDetalleSaldoDto != null) {
            item = new PostPago.ItemTarjetaSeccionDetalleSaldo();
            item.setNombre(itemTarjetaSeccionDetalleSaldoDto.getNombre());
            item.setTotal(itemTarjetaSeccionDetalleSaldoDto.getTotal());
            item.setValor(itemTarjetaSeccionDetalleSaldoDto.getValor());
            item.setVence(itemTarjetaSeccionDetalleSaldoDto.getVence());
            item.setImageTitle(itemTarjetaSeccionDetalleSaldoDto.getImagenTitulo());
            item.setToolCobertura(itemTarjetaSeccionDetalleSaldoDto.getToolCoberturaDTO());
            item.setCodigoPaquete(itemTarjetaSeccionDetalleSaldoDto.getCodigoPaqueteDTO());
        }
        return item;
    }

    /**
     * Same fresh-list pattern as the other list mappers. A null message DTO becomes a null entry.
     */
    public static ArrayList<PostPago.MensajeDetalleSaldo> transformListMensajeDetalle(ArrayList<CuentaPostpagoDto.MensajeDetalleSaldoDto> mensajeDetalleSaldo) {
        ArrayList<PostPago.MensajeDetalleSaldo> result = new ArrayList<>();
        if (mensajeDetalleSaldo != null && !mensajeDetalleSaldo.isEmpty()) {
            ArrayList<PostPago.MensajeDetalleSaldo> listMensaje = new ArrayList<>();
            for (CuentaPostpagoDto.MensajeDetalleSaldoDto mensaje : mensajeDetalleSaldo) {
                listMensaje.add(transformMensajeDetalle(mensaje));
            }
            return listMensaje;
        } else {
            result.clear();
        }

        return result;
    }


    /**
     * Copies only mensaje. Returns null on null input.
     */
    public static PostPago.MensajeDetalleSaldo transformMensajeDetalle(CuentaPostpagoDto.MensajeDetalleSaldoDto mensajeDetalleSaldo) {
        PostPago.MensajeDetalleSaldo result = null;
        if (mensajeDetalleSaldo != null) {
            result = new PostPago.MensajeDetalleSaldo();
            result.setMensaje(mensajeDetalleSaldo.getMensaje());
        }
        return result;
    }

    /**
     * The elements returned here are never null, because transfromCaracteristica returns an empty
     * object for a null DTO.
     */
    public static ArrayList<PostPago.Caracteristica> transformListCaracteristica(ArrayList<CuentaPostpagoDto.CaracteristicaDto> list) {
        ArrayList<PostPago.Caracteristica> result = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            ArrayList<PostPago.Caracteristica> listCaracteristica = new ArrayList<>();
            for (CuentaPostpagoDto.CaracteristicaDto c : list) {
                listCaracteristica.add(transfromCaracteristica(c));
            }
            return listCaracteristica;
        } else {
            result.clear();
        }

        return result;
    }

    public static PostPago.Caracteristica transfromCaracteristica(CuentaPostpagoDto.CaracteristicaDto caracteristicaDto) {
        PostPago.Caracteristica result = new PostPago.Caracteristica();
        if (caracteristicaDto != null) {
            result.setDescripcion(caracteristicaDto.getDescripcion());
            result.setTitulo(caracteristicaDto.getTitulo());
            result.setValor(caracteristicaDto.getValor());
            result.setImagenTitulo(caracteristicaDto.getImagenTitulo());
            result.setTooltip(caracteristicaDto.getTooltip());
        }
        return result;
    }

    /**
     * Returns null on null input, so ConsumosPostpago.degradacion can be null. Values are copied
     * without recomputing porcentajeDisponible from disponible and consumido.
     */
    public static PostPago.Degradacion getDegradacion(CuentaPostpagoDto.Degradacion degradacion) {
        PostPago.Degradacion result = null;
        if (degradacion != null) {
            result = new PostPago.Degradacion();
            result.setFlag(degradacion.isFlag());
            result.setLimite(degradacion.getLimite());
            result.setUnidad(degradacion.getUnidad());
            result.setEstadoDegrada(degradacion.getEstadoDegrada());
            result.setMensaje(degradacion.getMensaje());
            result.setDisponible(degradacion.getDisponible());
            result.setConsumido(degradacion.getConsumido());
            result.setFlagExperiencia(degradacion.isFlagExperiencia());
            result.setPorcentajeDisponible(degradacion.getPorcentajeDisponible());
        }
        return result;
    }

    /**
     * Returns an empty Claroclub on null, so toBusinessObject never stores null here.
     */
    public static PostPago.Claroclub transformClaroClub(CuentaPostpagoDto.ClaroclubDto claroclubDto) {
        PostPago.Claroclub result = new PostPago.Claroclub();
        if (claroclubDto != null) {
            result.setFlagError(claroclubDto.isFlagError());
            result.setPuntos(claroclubDto.getPuntos());
            result.setSegmento(claroclubDto.getSegmento());
        }
        return result;
    }

}
