/*
 * Holds a nested tree of plain data holders with no logic of their own, built by calling setters
 * and read back through getters. The outer Prepago bundles plan data, recharge data, consumption
 * data, a Claroclub block, an audit response, a line tariff detail, a wifi pop-up flag and a
 * package-purchase URL. The nested types fill in the branches of that tree. Some are static, and
 * some are inner classes that need an enclosing Prepago. ConsumosPrepago also reaches into types
 * nested in PostPago. No setter validates or copies its argument, so every list and sub-object is
 * shared by reference between whoever set it and whoever reads it.
 */
package com.quadevio.domain.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description Clase Bean de Prepago
 */

public class Prepago {

    /**
     * The object fields below start as null and stay null until their setters run. No getter
     * substitutes a default, so callers must null-check each block before walking into it.
     */
    private AuditResponse auditResponse;
    private ObtenerDatosPlan datosPlanPrepago;
    private RecargaPrepago recargaPrepago;
    private ConsumosPrepago consumosPrepago;
    private Claroclub claroclub;
    private DetalleTarifaLinea detalleTarifaLinea;
    /**
     * This is the only outer field with an initial value. A new Prepago reports true from
     * isFlagPopUpWifi until setFlagPopUpWifi(false) is called, unlike the nested boolean fields,
     * which start false.
     */
    private boolean flagPopUpWifi = true;
    /**
     * A plain string stored as given, with no format check. It is null on a fresh instance.
     */
    private String  urlCompraPaquete;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public Claroclub getClaroclub() {
        return claroclub;
    }

    public ConsumosPrepago getConsumosPrepago() {
        return consumosPrepago;
    }

    public DetalleTarifaLinea getDetalleTarifaLinea() {
        return detalleTarifaLinea;
    }

    /**
     * The field is datosPlanPrepago, but this getter and setObtenerDatosPlan form the bean
     * property "obtenerDatosPlan". Any name-based mapping or introspection sees that name, not the
     * field's.
     */
    public ObtenerDatosPlan getObtenerDatosPlan() {
        return datosPlanPrepago;
    }

    public RecargaPrepago getRecargaPrepago() {
        return recargaPrepago;
    }

    public String getUrlCompraPaquete() {
        return urlCompraPaquete;
    }

    public boolean isFlagPopUpWifi() {
        return flagPopUpWifi;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setClaroclub(Claroclub claroclub) {
        this.claroclub = claroclub;
    }

    public void setConsumosPrepago(ConsumosPrepago consumosPrepago) {
        this.consumosPrepago = consumosPrepago;
    }

    public void setDetalleTarifaLinea(DetalleTarifaLinea detalleTarifaLinea) {
        this.detalleTarifaLinea = detalleTarifaLinea;
    }

    public void setFlagPopUpWifi(boolean flagPopUpWifi) {
        this.flagPopUpWifi = flagPopUpWifi;
    }

    /**
     * The parameter is stored by reference. Later changes made through the caller's
     * ObtenerDatosPlan object show up when read through this Prepago.
     */
    public void setObtenerDatosPlan(ObtenerDatosPlan datosPlanPrepago) {
        this.datosPlanPrepago = datosPlanPrepago;
    }

    public void setRecargaPrepago(RecargaPrepago recargaPrepago) {
        this.recargaPrepago = recargaPrepago;
    }

    public void setUrlCompraPaquete(String urlCompraPaquete) {
        this.urlCompraPaquete = urlCompraPaquete;
    }

    /**
     * A name and URL pair. CoberturaInternacional keeps two ArrayLists of these.
     */
    public static class Bandera {
        private String nombre;
        private String url;

        public String getNombre() {
            return nombre;
        }

        public String getUrl() {
            return url;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A message and a URL for a button. DetalleVencimiento holds one of these next to its Texto
     * list.
     */
    public static class Boton {
        private String mensaje;
        private String urlBoton;

        public String getMensaje() {
            return mensaje;
        }

        public String getUrlBoton() {
            return urlBoton;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setUrlBoton(String urlBoton) {
            this.urlBoton = urlBoton;
        }
    }

    /**
     * The boolean field is named flag, yet its only accessors are isFlagError and setFlagError.
     * Bean introspection therefore exposes it as "flagError". puntos is an int that defaults to 0,
     * so an unset value and a real zero look the same.
     */
    public static class Claroclub {
        private boolean flag;
        private int puntos;
        private String segmento;

        public int getPuntos() {
            return puntos;
        }

        public String getSegmento() {
            return segmento;
        }

        /**
         * Reads the field named flag. There is no isFlag or getFlag on this class.
         */
        public boolean isFlagError() {
            return flag;
        }

        public void setFlagError(boolean flag) {
            this.flag = flag;
        }

        public void setPuntos(int puntos) {
            this.puntos = puntos;
        }

        public void setSegmento(String segmento) {
            this.segmento = segmento;
        }
    }

    /**
     * A flag and a message pair. Each ResumenPaqueteActivo holds one, and nothing links the flag
     * to whether mensaje is set.
     */
    public static class CompraPaquete {
        private boolean flag;
        private String mensaje;

        public String getMensaje() {
            return mensaje;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Four of these fields use types nested in PostPago (CampanaPrepago, ListaDetalleSaldos,
     * ServiciosIncluidos, MisApps). They do not use the same-named types declared in this class.
     * Only ListaOtroPaqueteActivo and ResumenPaqueteActivo come from Prepago itself.
     */
    public static class ConsumosPrepago {
        private String fechaActualizacion;
        /**
         * This is the Boolean wrapper, so it can be null, unlike the primitive flags elsewhere.
         * Unboxing null into a boolean throws NullPointerException. Compare with
         * Boolean.TRUE.equals(...) when it may be unset.
         */
        private Boolean flagSinSaldos;
        private List<PostPago.CampanaPrepago> listaCampanas;
        /**
         * PostPago.ListaDetalleSaldos, not Prepago.ListaDetalleSaldos. The two are separate types,
         * and a Prepago.ListaDetalleSaldos cannot be passed to setListaDetalleSaldos.
         */
        private PostPago.ListaDetalleSaldos listaDetalleSaldos;
        private ListaOtroPaqueteActivo listaOtroPaquetesActivos;
        /**
         * Declared as ArrayList, not List. The setter accepts only ArrayList or its subclasses,
         * while listaCampanas above accepts any List.
         */
        private ArrayList<PostPago.ServiciosIncluidos> listaServiciosIncluidos;
        private PostPago.MisApps misApps;
        private ArrayList<ResumenPaqueteActivo> resumenPaqueteActivo;

        public String getFechaActualizacion() {
            return fechaActualizacion;
        }

        public Boolean getFlagSinSaldos() {
            return flagSinSaldos;
        }

        /**
         * Returns the stored list itself. Adding to or clearing the returned list changes this
         * bean's state and that of anything else holding the same reference.
         */
        public List<PostPago.CampanaPrepago> getListaCampanas() {
            return listaCampanas;
        }

        public PostPago.ListaDetalleSaldos getListaDetalleSaldos() {
            return listaDetalleSaldos;
        }

        public ListaOtroPaqueteActivo getListaOtroPaquetesActivos() {
            return listaOtroPaquetesActivos;
        }

        public ArrayList<PostPago.ServiciosIncluidos> getListaServiciosIncluidos() {
            return listaServiciosIncluidos;
        }

        public PostPago.MisApps getMisApps() {
            return misApps;
        }

        public ArrayList<ResumenPaqueteActivo> getResumenPaqueteActivo() {
            return resumenPaqueteActivo;
        }

        public void setFechaActualizacion(String fechaActualizacion) {
            this.fechaActualizacion = fechaActualizacion;
        }

        public void setFlagSinSaldos(Boolean flagSinSaldos) {
            this.flagSinSaldos = flagSinSaldos;
        }

        /**
         * Stores the caller's list without a copy. A later change to that list by the caller is
         * visible here.
         */
        public void setListaCampanas(List<PostPago.CampanaPrepago> listaCampanas) {
            this.listaCampanas = listaCampanas;
        }

        public void setListaDetalleSaldos(PostPago.ListaDetalleSaldos listaDetalleSaldos) {
            this.listaDetalleSaldos = listaDetalleSaldos;
        }

        public void setListaOtroPaquetesActivos(ListaOtroPaqueteActivo listaOtroPaquetesActivos) {
            this.listaOtroPaquetesActivos = listaOtroPaquetesActivos;
        }

        public void setListaServiciosIncluidos(ArrayList<PostPago.ServiciosIncluidos> listaServiciosIncluidos) {
            this.listaServiciosIncluidos = listaServiciosIncluidos;
        }

        public void setMisApps(PostPago.MisApps misApps) {
            this.misApps = misApps;
        }

        public void setResumenPaqueteActivo(ArrayList<ResumenPaqueteActivo> resumenPaqueteActivo) {
            this.resumenPaqueteActivo = resumenPaqueteActivo;
        }
    }

    /**
     * Has the same shape as Disponible and Total: a unidad and a valor, both strings. Saldos holds
     * one of each. Any arithmetic on valor needs the caller to parse it, and nothing here checks
     * that it is numeric.
     */
    public static class Consumido {
        private String unidad;
        private String valor;

        public String getUnidad() {
            return unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Identical fields to Consumido and Total. The separate types keep the three Saldos slots from
     * being swapped by type.
     */
    public static class Disponible {
        private String unidad;
        private String valor;

        public String getUnidad() {
            return unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Pairs one Boton with a list of Texto lines. RecargaPrepago holds one of these.
     */
    public static class DetalleVencimiento {
        private Boton boton;
        private ArrayList<Texto> textos;

        public Boton getBoton() {
            return boton;
        }

        public ArrayList<Texto> getTextos() {
            return textos;
        }

        public void setBoton(Boton boton) {
            this.boton = boton;
        }

        public void setTextos(ArrayList<Texto> textos) {
            this.textos = textos;
        }
    }

    /**
     * This is an inner class, not static. Each instance is tied to an enclosing Prepago and is
     * created as prepago.new DetalleMegas(). It cannot be created from a static context without an
     * outer instance.
     */
    public class DetalleMegas {
        private ArrayList<MensajeDetalleSaldo> mensajes;
        private ArrayList<SeccionDetalleSaldo> secciones;

        /**
         * The field is mensajes, but the accessors form the bean property "mensajeDetalleSaldo".
         * Likewise secciones is exposed as "seccionDetalleSaldo".
         */
        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajes) {
            this.mensajes = mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }
    }

    /**
     * Has the same fields, accessor names and inner-class rule as DetalleMegas. The two types are
     * not related by inheritance, so one cannot stand in for the other.
     */
    public class DetalleMinutos {
        private ArrayList<MensajeDetalleSaldo> mensajes;
        private ArrayList<SeccionDetalleSaldo> secciones;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajes) {
            this.mensajes = mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }
    }

    /**
     * A third copy of the DetalleMegas shape. It is also inner, so it needs an enclosing Prepago
     * instance to construct.
     */
    public class DetalleSms {
        private ArrayList<MensajeDetalleSaldo> mensajes;
        private ArrayList<SeccionDetalleSaldo> secciones;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajes) {
            this.mensajes = mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }
    }

    /**
     * Three strings stored as given. ObtenerDatosPlan holds one Documento, and nothing checks that
     * codigo and descripcion match.
     */
    public static class Documento {
        private String codigo;
        private String descripcion;
        private String numero;

        public String getCodigo() {
            return codigo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getNumero() {
            return numero;
        }

        public void setCodigo(String codigo) {
            this.codigo = codigo;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }
    }



    /**
     * Holds two Bandera lists, two Texto lists and a title. Each list starts null, so an absent
     * list and an empty one are different cases for readers.
     */
    public static class CoberturaInternacional {
        private ArrayList<Bandera> banderasAmerica;
        private ArrayList<Bandera> banderasEuropa;
        private ArrayList<Texto> texto1;
        private ArrayList<Texto> texto2;
        private String titulo;

        public ArrayList<Bandera> getBanderasAmerica() {
            return banderasAmerica;
        }

        public ArrayList<Bandera> getBanderasEuropa() {
            return banderasEuropa;
        }

        public ArrayList<Texto> getTexto1() {
            return texto1;
        }

        public ArrayList<Texto> getTexto2() {
            return texto2;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setBanderasAmerica(ArrayList<Bandera> banderasAmerica) {
            this.banderasAmerica = banderasAmerica;
        }

        public void setBanderasEuropa(ArrayList<Bandera> banderasEuropa) {
            this.banderasEuropa = banderasEuropa;
        }

        public void setTexto1(ArrayList<Texto> texto1) {
            this.texto1 = texto1;
        }

        public void setTexto2(ArrayList<Texto> texto2) {
            this.texto2 = texto2;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * The leaf of the chain SeccionDetalleSaldo, then TarjetaSeccionDetalleSaldo, then this item.
     * Its three values are strings with no date or number parsing.
     */
    public static class ItemTarjetaSeccionDetalleSaldo {
        private String nombre;
        private String valor;
        private String vence;

        public String getNombre() {
            return nombre;
        }

        public String getValor() {
            return valor;
        }

        public String getVence() {
            return vence;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setVence(String vence) {
            this.vence = vence;
        }
    }

    /**
     * This is an inner class, so instances need an enclosing Prepago. section is an int that
     * defaults to 0, so an unset section reads as 0.
     */
    public class Internet {
        private String description;
        private String descriptionLarge;
        private String fechaVencimiento;
        private int section;
        private String url;
        private String urlSection;

        public String getDescription() {
            return description;
        }

        public String getDescriptionLarge() {
            return descriptionLarge;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public int getSection() {
            return section;
        }

        public String getUrl() {
            return url;
        }

        /**
         * The field is urlSection, but this getter and setUrlSeccion form the property
         * "urlSeccion". getUrl and setUrl are a separate property.
         */
        public String getUrlSeccion() {
            return urlSection;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionLarge(String descriptionLarge) {
            this.descriptionLarge = descriptionLarge;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlSeccion(String urlSection) {
            this.urlSection = urlSection;
        }
    }

    /**
     * Wraps the list in its own object, so readers of ConsumosPrepago must check two levels for
     * null: the wrapper, then the list inside it.
     */
    public static class ListaOtroPaqueteActivo {
        private ArrayList<OtroPaqueteActivo> otroPaqueteActivo;

        public ArrayList<OtroPaqueteActivo> getOtroPaqueteActivo() {
            return otroPaqueteActivo;
        }

        public void setOtroPaqueteActivo(ArrayList<OtroPaqueteActivo> otroPaqueteActivo) {
            this.otroPaqueteActivo = otroPaqueteActivo;
        }
    }

    /**
     * An inner class whose fields use PostPago's detail types rather than the DetalleMegas,
     * DetalleMinutos and DetalleSms declared in this file. ConsumosPrepago points at
     * PostPago.ListaDetalleSaldos, not at this type.
     */
    public class ListaDetalleSaldos {
        private PostPago.DetalleMegas detalleMegas;
        private PostPago.DetalleMinutos detalleMinutos;
        private PostPago.DetalleSms detalleSMS;

        public PostPago.DetalleMegas getDetalleMegas() {
            return detalleMegas;
        }

        public PostPago.DetalleMinutos getDetalleMinutos() {
            return detalleMinutos;
        }

        /**
         * The field is detalleSMS, with capital letters. Bean introspection of getDetalleSMS
         * yields the property name "detalleSMS", because the second letter after "get" is
         * uppercase.
         */
        public PostPago.DetalleSms getDetalleSMS() {
            return detalleSMS;
        }

        public void setDetalleMegas(PostPago.DetalleMegas detalleMegas) {
            this.detalleMegas = detalleMegas;
        }

        public void setDetalleMinutos(PostPago.DetalleMinutos detalleMinutos) {
            this.detalleMinutos = detalleMinutos;
        }

        public void setDetalleSMS(PostPago.DetalleSms detalleSMS) {
            this.detalleSMS = detalleSMS;
        }
    }

    public static class ListaPaqueteActivo {
        private ArrayList<PaqueteActivo> paqueteActivo;
    }

    /**
     * This is an inner class holding one message string. The DetalleMegas-style types and
     * ListaMensajesDetalleSaldo keep lists of it, and creating one needs an enclosing Prepago.
     */
    public class MensajeDetalleSaldo {
        private String mensaje;

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Wraps a list of MensajeDetalleSaldo. This is also an inner class, so it needs an outer
     * Prepago instance.
     */
    public class ListaMensajesDetalleSaldo {
        private ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }
    }

    /**
     * The largest branch of the tree. Prepago stores it under datosPlanPrepago and exposes it as
     * obtenerDatosPlan. Its nested objects (CoberturaInternacional, Documento, SeccionTarifas,
     * SeccionTips) and its lists start null.
     */
    public static class ObtenerDatosPlan {
        private String alias;
        private CoberturaInternacional coberturaInternacional;
        private String customerId;
        private Documento documento;
        /**
         * The three primitive flags start false, so a fresh instance reports the IFI flag, the
         * CompraOportuna flag and the plan-active flag as all off until set.
         */
        private boolean flagActivarIFI;
        private boolean flagCompraOportuna;
        private boolean flagPlanActivo;
        /**
         * Independent of flagCompraOportuna. Setting the list does not set the flag, and the flag
         * can be true while this list is null.
         */
        private ArrayList<Texto> mensajeCompraOportuna;
        private String nombrePlan;
        private String nombreTarifa;
        private String nombreUsuario;
        private SeccionTarifas seccionTarifas;
        private SeccionTips seccionTips;
        /**
         * Each SeccionesDetalle entry carries its own title and Tarjeta list. The order of the
         * list is whatever the setter received.
         */
        private ArrayList<SeccionesDetalle> seccionesDetalle;
        private String tipoPlan;

        public String getAlias() {
            return alias;
        }

        public CoberturaInternacional getCoberturaInternacional() {
            return coberturaInternacional;
        }

        public String getCustomerId() {
            return customerId;
        }

        public Documento getDocumento() {
            return documento;
        }

        public ArrayList<Texto> getMensajeCompraOportuna() {
            return mensajeCompraOportuna;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public String getNombreTarifa() {
            return nombreTarifa;
        }

        public String getNombreUsuario() {
            return nombreUsuario;
        }

        public SeccionTarifas getSeccionTarifas() {
            return seccionTarifas;
        }

        public SeccionTips getSeccionTips() {
            return seccionTips;
        }

        public ArrayList<SeccionesDetalle> getSeccionesDetalle() {
            return seccionesDetalle;
        }

        public String getTipoPlan() {
            return tipoPlan;
        }

        public boolean isFlagActivarIFI() {
            return flagActivarIFI;
        }

        public boolean isFlagCompraOportuna() {
            return flagCompraOportuna;
        }

        public boolean isFlagPlanActivo() {
            return flagPlanActivo;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCoberturaInternacional(CoberturaInternacional coberturaInternacional) {
            this.coberturaInternacional = coberturaInternacional;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDocumento(Documento documento) {
            this.documento = documento;
        }

        public void setFlagActivarIFI(boolean flagActivarIFI) {
            this.flagActivarIFI = flagActivarIFI;
        }

        public void setFlagCompraOportuna(boolean flagCompraOportuna) {
            this.flagCompraOportuna = flagCompraOportuna;
        }

        public void setFlagPlanActivo(boolean flagPlanActivo) {
            this.flagPlanActivo = flagPlanActivo;
        }

        public void setMensajeCompraOportuna(ArrayList<Texto> mensajeCompraOportuna) {
            this.mensajeCompraOportuna = mensajeCompraOportuna;
        }

        public void setNombrePlan(String nombrePlan) {
            this.nombrePlan = nombrePlan;
        }

        public void setNombreTarifa(String nombreTarifa) {
            this.nombreTarifa = nombreTarifa;
        }

        public void setNombreUsuario(String nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
        }

        public void setSeccionTarifas(SeccionTarifas seccionTarifas) {
            this.seccionTarifas = seccionTarifas;
        }

        public void setSeccionTips(SeccionTips seccionTips) {
            this.seccionTips = seccionTips;
        }

        public void setSeccionesDetalle(ArrayList<SeccionesDetalle> seccionesDetalle) {
            this.seccionesDetalle = seccionesDetalle;
        }

        public void setTipoPlan(String tipoPlan) {
            this.tipoPlan = tipoPlan;
        }
    }

    /**
     * Three display strings. saldo is text, not a number, so comparisons or sums need parsing by
     * the caller.
     */
    public static class OtroPaqueteActivo {
        private String descripcion;
        private String saldo;
        private String vigencia;

        public String getDescripcion() {
            return descripcion;
        }

        public String getSaldo() {
            return saldo;
        }

        public String getVigencia() {
            return vigencia;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }

        public void setVigencia(String vigencia) {
            this.vigencia = vigencia;
        }
    }

    /**
     * This is an inner class that needs an enclosing Prepago instance. flagIlimitado defaults to
     * false and is not derived from saldo.
     */
    public class PaqueteActivo {
        private String descripcion;
        private boolean flagIlimitado;
        private String saldo;
        private String servicio;
        private String vigencia;

        public String getDescripcion() {
            return descripcion;
        }

        public String getSaldo() {
            return saldo;
        }

        public String getServicio() {
            return servicio;
        }

        public String getVigencia() {
            return vigencia;
        }

        public boolean isFlagIlimitado() {
            return flagIlimitado;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setFlagIlimitado(boolean flagIlimitado) {
            this.flagIlimitado = flagIlimitado;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }

        public void setVigencia(String vigencia) {
            this.vigencia = vigencia;
        }
    }

    /**
     * The color and tipo strings attached to a Texto through Texto.propiedades. No format is
     * checked for either.
     */
    public static class Propiedad {
        private String color;
        private String tipo;

        public String getColor() {
            return color;
        }

        public String getTipo() {
            return tipo;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    /**
     * Shared by SeccionTarifas and SeccionTips. Both keep an ArrayList of these, so a change to
     * one Item object is seen by every list that holds the same reference.
     */
    public static class Item {
        /**
         * titulo and valor are package-private, unlike descripcion. Code in com.quadevio.domain.bean
         * can read or change them directly, without going through the setters.
         */
        String titulo, valor;
        private String descripcion;
        public String getDescripcion() {
            return descripcion;
        }
        public String getTitulo() {
            return titulo;
        }
        public String getValor() {
            return valor;
        }
        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }
        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
        public void setValor(String valor) {
            this.valor = valor;
        }

    }

    /**
     * flagRecarga and flagVencimiento are primitives that start false. saldoRecarga and tipoMoneda
     * are separate strings, so showing an amount with its currency needs both.
     */
    public static class RecargaPrepago {
        private DetalleVencimiento detalleVencimiento;
        private String fechaVencimiento;
        private boolean flagRecarga;
        private boolean flagVencimiento;
        private String saldoRecarga;
        private String tipoMoneda;

        public DetalleVencimiento getDetalleVencimiento() {
            return detalleVencimiento;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public String getSaldoRecarga() {
            return saldoRecarga;
        }

        public String getTipoMoneda() {
            return tipoMoneda;
        }

        public boolean isFlagRecarga() {
            return flagRecarga;
        }

        public boolean isFlagVencimiento() {
            return flagVencimiento;
        }

        public void setDetalleVencimiento(DetalleVencimiento detalleVencimiento) {
            this.detalleVencimiento = detalleVencimiento;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public void setFlagRecarga(boolean flagRecarga) {
            this.flagRecarga = flagRecarga;
        }

        public void setFlagVencimiento(boolean flagVencimiento) {
            this.flagVencimiento = flagVencimiento;
        }

        public void setSaldoRecarga(String saldoRecarga) {
            this.saldoRecarga = saldoRecarga;
        }

        public void setTipoMoneda(String tipoMoneda) {
            this.tipoMoneda = tipoMoneda;
        }
    }

    /**
     * porcentajeDisponible is stored as given and never derived from saldos. For example, a Saldos
     * with total "10" and disponible "4" does not set it to 40. It stays 0.0 until
     * setPorcentajeDisponible is called.
     */
    public static class ResumenPaqueteActivo {
        private CompraPaquete compraPaquete;
        private boolean flagIlimitado;
        private double porcentajeDisponible;
        private Saldos saldos;
        private String servicio;

        public CompraPaquete getCompraPaquete() {
            return compraPaquete;
        }

        public double getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public Saldos getSaldos() {
            return saldos;
        }

        public String getServicio() {
            return servicio;
        }

        /**
         * flagIlimitado defaults to false and is independent of saldos and porcentajeDisponible.
         * Readers decide which one to trust.
         */
        public boolean isFlagIlimitado() {
            return flagIlimitado;
        }

        public void setCompraPaquete(CompraPaquete compraPaquete) {
            this.compraPaquete = compraPaquete;
        }

        public void setFlagIlimitado(boolean flagIlimitado) {
            this.flagIlimitado = flagIlimitado;
        }

        public void setPorcentajeDisponible(double porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public void setSaldos(Saldos saldos) {
            this.saldos = saldos;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }

    /**
     * The field is tarjetas, but the accessors form the property "tarjetaSeccionDetalleSaldo".
     * Both DetalleMegas-style lists and this class use static or inner nesting as declared.
     */
    public static class SeccionDetalleSaldo {
        private ArrayList<TarjetaSeccionDetalleSaldo> tarjetas;
        private String titulo;

        public ArrayList<TarjetaSeccionDetalleSaldo> getTarjetaSeccionDetalleSaldo() {
            return tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTarjetaSeccionDetalleSaldo(ArrayList<TarjetaSeccionDetalleSaldo> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * items and titulo have no access modifier, so other code in com.quadevio.domain.bean can read
     * or replace them directly, bypassing the setters.
     */
    public static class SeccionTarifas {
        ArrayList<Item> items;
        String titulo;

        public ArrayList<Item> getItems() {
            return items;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Has the same shape and package-private fields as SeccionTarifas. The two are distinct types,
     * so ObtenerDatosPlan cannot hold one in the other's slot.
     */
    public static class SeccionTips {
        ArrayList<Item> items;
        String titulo;

        public ArrayList<Item> getItems() {
            return items;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }


    /**
     * Groups Tarjeta entries under a title. ObtenerDatosPlan keeps a list of these, so each list
     * element is one titled group.
     */
    public static class SeccionesDetalle {
        private ArrayList<Tarjeta> tarjetas;
        private String titulo;

        public ArrayList<Tarjeta> getTarjetas() {
            return tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTarjetas(ArrayList<Tarjeta> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Groups the three amount holders. Nothing here checks that consumido plus disponible equals
     * total, and each holder may be null independently.
     */
    public static class Saldos {
        private Consumido consumido;
        private Disponible disponible;
        private Total total;

        public Consumido getConsumido() {
            return consumido;
        }

        public Disponible getDisponible() {
            return disponible;
        }

        public Total getTotal() {
            return total;
        }

        public void setConsumido(Consumido consumido) {
            this.consumido = consumido;
        }

        public void setDisponible(Disponible disponible) {
            this.disponible = disponible;
        }

        public void setTotal(Total total) {
            this.total = total;
        }
    }

    /**
     * An inner class. getServicio and setServicio read and write the whole servicios list despite
     * the singular name, so the bean property is "servicio" and holds an ArrayList.
     */
    public class ServiciosIncluidos {
        private String seccion;
        private ArrayList<Servicio> servicios;

        public String getSeccion() {
            return seccion;
        }

        public ArrayList<Servicio> getServicio() {
            return servicios;
        }

        public void setSeccion(String seccion) {
            this.seccion = seccion;
        }

        public void setServicio(ArrayList<Servicio> servicios) {
            this.servicios = servicios;
        }
    }

    /**
     * An inner class with three strings. fechaVencimiento is text and is not parsed into a date.
     */
    public class Servicio {
        private String fechaVencimiento;
        private String titulo;
        private String url;

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getUrl() {
            return url;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }



    /**
     * campos is a single String, not a list. The subtitulo field is reached only through
     * getSubtitutlo and setSubtitutlo, so bean introspection names the property "subtitutlo".
     */
    public static class Tarjeta {
        private String campos;
        private String subtitulo;

        public String getCampos() {
            return campos;
        }

        public String getSubtitutlo() {
            return subtitulo;
        }

        public void setCampos(String campos) {
            this.campos = campos;
        }

        public void setSubtitutlo(String subtitulo) {
            this.subtitulo = subtitulo;
        }
    }

    /**
     * The flag and fechaGlobal are set independently. flagFechaGlobal starts false, and setting
     * fechaGlobal does not change it.
     */
    public static class TarjetaSeccionDetalleSaldo {
        private String fechaGlobal;
        private boolean flagFechaGlobal;
        private ArrayList<ItemTarjetaSeccionDetalleSaldo> items;

        public String getFechaGlobal() {
            return fechaGlobal;
        }

        public ArrayList<ItemTarjetaSeccionDetalleSaldo> getItemTarjetaSeccionDetalleSaldo() {
            return items;
        }

        public boolean isFlagFechaGlobal() {
            return flagFechaGlobal;
        }

        public void setFechaGlobal(String fechaGlobal) {
            this.fechaGlobal = fechaGlobal;
        }

        public void setFlagFechaGlobal(boolean flagFechaGlobal) {
            this.flagFechaGlobal = flagFechaGlobal;
        }

        public void setItemTarjetaSeccionDetalleSaldo(ArrayList<ItemTarjetaSeccionDetalleSaldo> items) {
            this.items = items;
        }
    }

    /**
     * A display value with optional properties. propiedades starts null, so readers must check it
     * before reading color or tipo.
     */
    public static class Texto {
        private Propiedad propiedades;
        private String valor;

        public Propiedad getPropiedades() {
            return propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setPropiedades(Propiedad propiedades) {
            this.propiedades = propiedades;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Has the same unidad and valor string pair as Consumido and Disponible. It fills the total
     * slot of Saldos.
     */
    public static class Total {
        private String unidad;
        private String valor;

        public String getUnidad() {
            return unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

}
