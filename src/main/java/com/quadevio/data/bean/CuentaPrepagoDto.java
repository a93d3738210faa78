/*
 * Holds an account-detail response as a tree of mutable beans. The outer class extends
 * BaseResponseDto and owns one object per topic: loyalty points, consumption and balances, plan
 * details, and recharge with expiry. Those objects in turn own lists of smaller cards, items,
 * texts and flags. The code does no computing, parsing or validation; each setter stores the given
 * reference and each getter returns it, so a list a caller gets back and edits is the same list
 * the bean holds. Every nested class is a non-static inner class, so an instance can only be
 * created through an enclosing CuentaPrepagoDto, as in cuenta.new Claroclub(), and it keeps a
 * hidden reference to that object.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;

/**
 * Passes its own type as the type argument of BaseResponseDto. Every object field below starts as
 * null and only the setters fill it, so code walking down, such as
 * getConsumosPrepago().getResumenPaqueteActivo(), must null-check each step.
 */
public class CuentaPrepagoDto extends BaseResponseDto<CuentaPrepagoDto> {



    private Claroclub claroclub;
    private ConsumosPrepagoDto consumosPrepago;
    /**
     * Read and written through getObtenerDatosPlan and setObtenerDatosPlan, not through accessors
     * named after the field. A mapper keyed by field names would use datosPlanPrepago, while one
     * keyed by bean accessors would use obtenerDatosPlan.
     */
    private ObtenerDatosPlanDto datosPlanPrepago;
    private DetalleTarifaLineaDto detalleTarifaLinea;
    private RecargaPrepagoDto recargaPrepago;
    /**
     * Kept as a plain String; nothing here checks that it is a well-formed address before callers
     * use it.
     */
    private String urlCompraPaquete;
    /**
     * This is the only boolean in the file with an initializer, so a fresh instance reports true
     * while every other boolean flag here reports false. A caller that wants false must call
     * setFlagPopUpWifi(false) explicitly.
     */
    private boolean flagPopUpWifi = true;
    /**
     * Typed with AuditResponseDto from the obtenerdetalleservicios subpackage, which is imported
     * above, rather than with a class from this package.
     */
    private AuditResponseDto auditResponse;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public Claroclub getClaroclub() {
        return claroclub;
    }

    public void setClaroclub(Claroclub claroclub) {
        this.claroclub = claroclub;
    }

    public ConsumosPrepagoDto getConsumosPrepago() {
        return consumosPrepago;
    }

    public void setConsumosPrepago(ConsumosPrepagoDto consumosPrepago) {
        this.consumosPrepago = consumosPrepago;
    }

    public DetalleTarifaLineaDto getDetalleTarifaLinea() {
        return detalleTarifaLinea;
    }

    public void setDetalleTarifaLinea(DetalleTarifaLineaDto detalleTarifaLinea) {
        this.detalleTarifaLinea = detalleTarifaLinea;
    }

    /**
     * Returns the datosPlanPrepago field. The accessor pair and the field carry different names,
     * so renaming either side changes which name outside mapping code sees.
     */
    public ObtenerDatosPlanDto getObtenerDatosPlan() {
        return datosPlanPrepago;
    }

    public void setObtenerDatosPlan(ObtenerDatosPlanDto datosPlanPrepago) {
        this.datosPlanPrepago = datosPlanPrepago;
    }

    public RecargaPrepagoDto getRecargaPrepago() {
        return recargaPrepago;
    }

    public void setRecargaPrepago(RecargaPrepagoDto recargaPrepago) {
        this.recargaPrepago = recargaPrepago;
    }

    public String getUrlCompraPaquete() {
        return urlCompraPaquete;
    }

    public void setUrlCompraPaquete(String urlCompraPaquete) {
        this.urlCompraPaquete = urlCompraPaquete;
    }

    public boolean isFlagPopUpWifi() {
        return flagPopUpWifi;
    }

    public void setFlagPopUpWifi(boolean flagPopUpWifi) {
        this.flagPopUpWifi = flagPopUpWifi;
    }


    /**
     * Inner class, so it is created through an outer instance. puntos is a primitive int that
     * defaults to 0, which makes a response with zero points indistinguishable from one where the
     * points were never set.
     */
    public class Claroclub  {

        private int puntos;
        private String segmento;
        private boolean flag;

        public int getPuntos() {
            return puntos;
        }

        public void setPuntos(int puntos) {
            this.puntos = puntos;
        }

        public String getSegmento() {
            return segmento;
        }

        public void setSegmento(String segmento) {
            this.segmento = segmento;
        }

        /**
         * Reads the field named flag, but the accessors present it as the property flagError.
         * Field-based and accessor-based mapping would therefore use different keys for the same
         * value.
         */
        public boolean isFlagError() {
            return flag;
        }

        public void setFlagError(boolean flagError) {
            this.flag = flagError;
        }
    }


    /**
     * Groups consumption data. Several of its fields are typed with classes nested in
     * CuentaPostpagoDto. ServiciosIncluidosDTO and ListaDetalleSaldosDTO are also declared further
     * down in this file, but they are distinct types, so editing those local classes does not
     * change what this object holds.
     */
    public class ConsumosPrepagoDto  {

        private ArrayList<CuentaPostpagoDto.CampanaPrepagoDTO> listaCampanas;
        /**
         * A String kept as received; no date parsing or format check happens here, so comparisons
         * on it are textual only.
         */
        private String fechaActualizacion;
        private ArrayList<CuentaPostpagoDto.ServiciosIncluidosDTO> listaServiciosIncluidos;
        /**
         * Unlike its neighbours this field uses the local wrapper ListaOtroPaqueteActivoDto, which
         * holds the actual list one level deeper.
         */
        private ListaOtroPaqueteActivoDto listaOtroPaquetesActivos;
        /**
         * Uses the local ResumenPaqueteActivoDto, whose balance figures are nested Saldos objects
         * rather than flat numbers.
         */
        private ArrayList<ResumenPaqueteActivoDto> resumenPaqueteActivo;

        private CuentaPostpagoDto.ListaDetalleSaldosDTO listaDetalleSaldos;
        private CuentaPostpagoDto.MisAppsDto misApps;
        /**
         * Boxed Boolean, so it has three states: true, false and null when never set. Using
         * getFlagSinSaldos() directly in an if unboxes it and throws NullPointerException when the
         * value is null.
         */
        private Boolean flagSinSaldos;

        public ArrayList<CuentaPostpagoDto.CampanaPrepagoDTO> getListaCampanas() {
            return listaCampanas;
        }

        public void setListaCampanas(ArrayList<CuentaPostpagoDto.CampanaPrepagoDTO> listaCampanas) {
            this.listaCampanas = listaCampanas;
        }

        public ListaOtroPaqueteActivoDto getListaOtroPaquetesActivos() {
            return listaOtroPaquetesActivos;
        }

        public void setListaOtroPaquetesActivos(ListaOtroPaqueteActivoDto listaOtroPaquetesActivos) {
            this.listaOtroPaquetesActivos = listaOtroPaquetesActivos;
        }

        public CuentaPostpagoDto.MisAppsDto getMisApps() {
            return misApps;
        }

        public void setMisApps(CuentaPostpagoDto.MisAppsDto misApps) {
            this.misApps = misApps;
        }

        public ArrayList<ResumenPaqueteActivoDto> getResumenPaqueteActivo() {
            return resumenPaqueteActivo;
        }

        public void setResumenPaqueteActivo(ArrayList<ResumenPaqueteActivoDto> resumenPaqueteActivo) {
            this.resumenPaqueteActivo = resumenPaqueteActivo;
        }

        public Boolean getFlagSinSaldos() {
            return flagSinSaldos;
        }

        public void setFlagSinSaldos(Boolean flagSinSaldos) {
            this.flagSinSaldos = flagSinSaldos;
        }

        public String getFechaActualizacion() {
            return fechaActualizacion;
        }

        public void setFechaActualizacion(String fechaActualizacion) {
            this.fechaActualizacion = fechaActualizacion;
        }

        public ArrayList<CuentaPostpagoDto.ServiciosIncluidosDTO> getListaServiciosIncluidos() {
            return listaServiciosIncluidos;
        }

        public void setListaServiciosIncluidos(ArrayList<CuentaPostpagoDto.ServiciosIncluidosDTO> listaServiciosIncluidos) {
            this.listaServiciosIncluidos = listaServiciosIncluidos;
        }

        public CuentaPostpagoDto.ListaDetalleSaldosDTO getListaDetalleSaldos() {
            return listaDetalleSaldos;
        }

        public void setListaDetalleSaldos(CuentaPostpagoDto.ListaDetalleSaldosDTO listaDetalleSaldos) {
            this.listaDetalleSaldos = listaDetalleSaldos;
        }
    }

    /**
     * Plan data for the account. Its three primitive flags default to false, while every reference
     * field, including the nested sections and lists, stays null until it is assigned.
     */
    public class ObtenerDatosPlanDto  {

        private String customerId;
        private String nombreUsuario;
        private String tipoPlan;
        private String nombrePlan;
        private String nombreTarifa;
        /**
         * Points to the inner DocumentoDto declared below. Its codigo, descripcion and numero all
         * stay as Strings.
         */
        private DocumentoDto documento;
        private boolean flagActivarIFI;
        private boolean flagCompraOportuna;
        private boolean flagPlanActivo;

        /**
         * Exposed through getAlias and setAlias instead of accessors matching the field name
         * aliasProducto.
         */
        private String aliasProducto;
        private SeccionTarifasDto seccionTarifas;
        private SeccionTipsDto seccionTips;
        private ArrayList<SeccionesDetalleDto> seccionesDetalle;
        private CoberturaInternacional coberturaInternacional;
        /**
         * Holds Texto items, each of which can carry a Propiedad. Nothing links this list to
         * flagCompraOportuna, so the flag can be true while the list is null or empty, and the
         * reverse is also possible.
         */
        private ArrayList<Texto> mensajeCompraOportuna;

        public ArrayList<SeccionesDetalleDto> getSeccionesDetalle() {
            return seccionesDetalle;
        }

        public void setSeccionesDetalle(ArrayList<SeccionesDetalleDto> seccionesDetalle) {
            this.seccionesDetalle = seccionesDetalle;
        }

        public SeccionTipsDto getSeccionTips() {
            return seccionTips;
        }

        public void setSeccionTips(SeccionTipsDto seccionTips) {
            this.seccionTips = seccionTips;
        }

        public SeccionTarifasDto getSeccionTarifas() {
            return seccionTarifas;
        }

        public void setSeccionTarifas(SeccionTarifasDto seccionTarifas) {
            this.seccionTarifas = seccionTarifas;
        }

        public String getNombreUsuario() {
            return nombreUsuario;
        }

        public void setNombreUsuario(String nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
        }

        public boolean isFlagActivarIFI() {
            return flagActivarIFI;
        }

        public void setFlagActivarIFI(boolean flagActivarIFI) {
            this.flagActivarIFI = flagActivarIFI;
        }

        public boolean isFlagPlanActivo() {
            return flagPlanActivo;
        }

        public void setFlagPlanActivo(boolean flagPlanActivo) {
            this.flagPlanActivo = flagPlanActivo;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getTipoPlan() {
            return tipoPlan;
        }

        public void setTipoPlan(String tipoPlan) {
            this.tipoPlan = tipoPlan;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public void setNombrePlan(String nombrePlan) {
            this.nombrePlan = nombrePlan;
        }

        public String getNombreTarifa() {
            return nombreTarifa;
        }

        public void setNombreTarifa(String nombreTarifa) {
            this.nombreTarifa = nombreTarifa;
        }

        public DocumentoDto getDocumento() {
            return documento;
        }

        public void setDocumento(DocumentoDto documento) {
            this.documento = documento;
        }

        public String getAlias() {
            return aliasProducto;
        }

        public void setAlias(String alias) {
            this.aliasProducto = alias;
        }

        public CoberturaInternacional getCoberturaInternacional() {
            return coberturaInternacional;
        }

        public void setCoberturaInternacional(CoberturaInternacional coberturaInternacional) {
            this.coberturaInternacional = coberturaInternacional;
        }

        public ArrayList<Texto> getMensajeCompraOportuna() {
            return mensajeCompraOportuna;
        }

        public void setMensajeCompraOportuna(ArrayList<Texto> mensajeCompraOportuna) {
            this.mensajeCompraOportuna = mensajeCompraOportuna;
        }

        public boolean isFlagCompraOportuna() {
            return flagCompraOportuna;
        }

        public void setFlagCompraOportuna(boolean flagCompraOportuna) {
            this.flagCompraOportuna = flagCompraOportuna;
        }
    }

    /**
     * Document data as three Strings. Because numero is text, leading zeros and non-digit
     * characters survive unchanged; for example "00123" stays "00123" instead of becoming 123.
     */
    public class DocumentoDto  {

        private String codigo;
        private String descripcion;
        private String numero;

        public String getCodigo() {
            return codigo;
        }

        public void setCodigo(String codigo) {
            this.codigo = codigo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getNumero() {
            return numero;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }
    }

    /**
     * One titled section holding a list of TarjetaDto cards. The list is stored by reference, so
     * adding a card to the returned list changes this section directly.
     */
    public class SeccionesDetalleDto  {

        private ArrayList<TarjetaDto> tarjetas;
        private String titulo;

        public ArrayList<TarjetaDto> getTarjetas() {
            return tarjetas;
        }

        public void setTarjetas(ArrayList<TarjetaDto> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Card with campos as a single String rather than a collection, so any splitting into several
     * fields is left to the caller.
     */
    public class TarjetaDto  {

        private String campos;
        private String subtitulo;

        public String getCampos() {
            return campos;
        }

        public void setCampos(String campos) {
            this.campos = campos;
        }

        /**
         * The accessor pair is spelled getSubtitutlo and setSubtitutlo while the field is
         * subtitulo. Code calling these must use that exact spelling.
         */
        public String getSubtitutlo() {
            return subtitulo;
        }

        public void setSubtitutlo(String subtitutlo) {
            this.subtitulo = subtitutlo;
        }
    }

    public class SeccionTarifasDto  {

        /**
         * These fields are package-private, so any class in com.quadevio.data.bean can read or
         * replace them directly without going through the setters.
         */
        ArrayList<ItemDto> items;
        String titulo;

        public ArrayList<ItemDto> getItems() {
            return items;
        }

        public void setItems(ArrayList<ItemDto> items) {
            this.items = items;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

    }

    /**
     * Has the same shape as SeccionTarifasDto, including package-private fields, but is a separate
     * type. An instance of one cannot be assigned where the other is expected, even though the
     * members match.
     */
    public class SeccionTipsDto  {

        ArrayList<ItemDto> items;
        String titulo;

        public ArrayList<ItemDto> getItems() {
            return items;
        }

        public void setItems(ArrayList<ItemDto> items) {
            this.items = items;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

    }

    /**
     * Mixes access levels: descripcion is private, while titulo and valor are package-private.
     * That means other classes in this package can change the latter two without the setters.
     */
    public class ItemDto  {

        private String descripcion;
        String titulo;
        String valor;

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Recharge data. The expiry appears in three independent places: fechaVencimiento as text,
     * flagVencimiento as a boolean, and detalleVencimiento as an object. Setting one never updates
     * the others.
     */
    public class RecargaPrepagoDto  {

        private String tipoMoneda;
        private DetalleVencimientoDto detalleVencimiento;
        private String fechaVencimiento;
        /**
         * The balance is a String, and tipoMoneda is held separately. No arithmetic or numeric
         * formatting happens here, so a value such as "10.50" keeps whatever decimal separator and
         * precision it was given.
         */
        private String saldoRecarga;
        /**
         * Primitive flags that default to false, so an unset value reads the same as an explicit
         * false.
         */
        private boolean flagRecarga;
        private boolean flagVencimiento;

        public String getTipoMoneda() {
            return tipoMoneda;
        }

        public void setTipoMoneda(String tipoMoneda) {
            this.tipoMoneda = tipoMoneda;
        }

        public DetalleVencimientoDto getDetalleVencimiento() {
            return detalleVencimiento;
        }

        public void setDetalleVencimiento(DetalleVencimientoDto detalleVencimiento) {
            this.detalleVencimiento = detalleVencimiento;
        }

        public String getSaldoRecarga() {
            return saldoRecarga;
        }

        public void setSaldoRecarga(String saldoRecarga) {
            this.saldoRecarga = saldoRecarga;
        }

        public boolean isFlagRecarga() {
            return flagRecarga;
        }

        public void setFlagRecarga(boolean flagRecarga) {
            this.flagRecarga = flagRecarga;
        }

        public boolean isFlagVencimiento() {
            return flagVencimiento;
        }

        public void setFlagVencimiento(boolean flagVencimiento) {
            this.flagVencimiento = flagVencimiento;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }
    }

    /**
     * Pairs an optional button with a list of Texto lines. Either may be null.
     */
    public class DetalleVencimientoDto  {

        private BotonDto boton;
        private ArrayList<Texto> textos;

        public BotonDto getBoton() {
            return boton;
        }

        public void setBoton(BotonDto boton) {
            this.boton = boton;
        }

        public ArrayList<Texto> getTextos() {
            return textos;
        }

        public void setTextos(ArrayList<Texto> textos) {
            this.textos = textos;
        }
    }

    /**
     * Holds only a single valor with no Propiedad. The text lists in this file, such as textos,
     * texto1 and mensajeCompraOportuna, are typed with Texto, not with this class.
     */
    public class TextoDto  {

        private String valor;

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

    }

    /**
     * Button data: a label in mensaje and a target in urlBoton, both kept as unchecked Strings.
     */
    public class BotonDto  {

        private String mensaje;
        private String urlBoton;

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public String getUrlBoton() {
            return urlBoton;
        }

        public void setUrlBoton(String urlBoton) {
            this.urlBoton = urlBoton;
        }
    }

    /**
     * section is a primitive int defaulting to 0, so 0 cannot be told apart from an unset value.
     * The remaining fields are Strings that stay null until set.
     */
    public class InternetDto  {

        private String description;
        private String descriptionLarge;
        private String fechaVencimiento;
        private int section;
        private String url;
        private String urlSection;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescriptionLarge() {
            return descriptionLarge;
        }

        public void setDescriptionLarge(String descriptionLarge) {
            this.descriptionLarge = descriptionLarge;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads and writes urlSection, but the accessors use the Spanish-style name urlSeccion.
         * Mapping by accessor and mapping by field would therefore give different keys.
         */
        public String getUrlSeccion() {
            return urlSection;
        }

        public void setUrlSeccion(String urlSection) {
            this.urlSection = urlSection;
        }
    }

    /**
     * One service entry with an expiry, a title and a link, all as Strings with no parsing.
     */
    public class ServicioDto  {

        private String fechaVencimiento;
        private String titulo;
        private String url;

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The local version of this type. ConsumosPrepagoDto holds
     * CuentaPostpagoDto.ServiciosIncluidosDTO instead, and the accessors expose the servicios list
     * under the name servicioDto.
     */
    public class ServiciosIncluidosDTO  {

        private String seccion;
        private ArrayList<ServicioDto> servicios;

        public String getSeccion() {
            return seccion;
        }

        public void setSeccion(String seccion) {
            this.seccion = seccion;
        }

        public ArrayList<ServicioDto> getServicioDto() {
            return servicios;
        }

        public void setServicioDto(ArrayList<ServicioDto> servicios) {
            this.servicios = servicios;
        }
    }

    public class ListaPaqueteActivoDto  {

        private ArrayList<PaqueteActivoDto> paqueteActivo;
    }

    /**
     * Shape of one active package. OtroPaqueteActivoDto below has the same descripcion, vigencia
     * and saldo, but it lacks servicio and flagIlimitado.
     */
    public class PaqueteActivoDto  {

        private String servicio;
        private String descripcion;
        private String vigencia;
        private String saldo;
        private boolean flagIlimitado;

        public String getServicio() {
            return servicio;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getVigencia() {
            return vigencia;
        }

        public void setVigencia(String vigencia) {
            this.vigencia = vigencia;
        }

        public String getSaldo() {
            return saldo;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }

        /**
         * Defaults to false. Nothing here clears or ignores saldo when this flag is true, so
         * callers decide how the two interact.
         */
        public boolean isFlagIlimitado() {
            return flagIlimitado;
        }

        public void setFlagIlimitado(boolean flagIlimitado) {
            this.flagIlimitado = flagIlimitado;
        }

    }

    /**
     * Wrapper whose only content is the list of other active packages. Reaching an entry takes two
     * null-checks: the wrapper, then the list.
     */
    public class ListaOtroPaqueteActivoDto  {

        private ArrayList<OtroPaqueteActivoDto> otroPaqueteActivo;

        public ArrayList<OtroPaqueteActivoDto> getOtroPaqueteActivo() {
            return otroPaqueteActivo;
        }

        public void setOtroPaqueteActivo(ArrayList<OtroPaqueteActivoDto> otroPaqueteActivo) {
            this.otroPaqueteActivo = otroPaqueteActivo;
        }
    }

    /**
     * Other active package with description, validity and balance, all kept as Strings exactly as
     * set.
     */
    public class OtroPaqueteActivoDto  {

        private String descripcion;
        private String vigencia;
        private String saldo;

        public String getDescripcion() {
            return descripcion;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public String getVigencia() {
            return vigencia;
        }

        public void setVigencia(String vigencia) {
            this.vigencia = vigencia;
        }

        public String getSaldo() {
            return saldo;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }
    }

    /**
     * Summary of one active package. Availability is held twice: porcentajeDisponible as a number
     * and saldos as textual amounts. The class keeps no rule tying them together.
     */
    public class ResumenPaqueteActivoDto  {

        private CompraPaqueteDto compraPaquete;
        private boolean flagIlimitado;
        /**
         * Stored as given, not computed from saldos. For example, setting 25.0 keeps 25.0 even if
         * saldos later says 3 of 4 units are available. A fresh instance reads 0.0.
         */
        private double porcentajeDisponible;
        private Saldos saldos;
        private String servicio;

        public CompraPaqueteDto getCompraPaquete() {
            return compraPaquete;
        }

        public void setCompraPaquete(CompraPaqueteDto compraPaquete) {
            this.compraPaquete = compraPaquete;
        }

        public boolean isFlagIlimitado() {
            return flagIlimitado;
        }

        public void setFlagIlimitado(boolean flagIlimitado) {
            this.flagIlimitado = flagIlimitado;
        }

        public double getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public void setPorcentajeDisponible(double porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public Saldos getSaldos() {
            return saldos;
        }

        public void setSaldos(Saldos saldos) {
            this.saldos = saldos;
        }

        public String getServicio() {
            return servicio;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }

    /**
     * A message paired with a boolean flag. Both are independent, so the message may be present
     * when the flag is false.
     */
    public class CompraPaqueteDto  {

        private String mensaje;
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Three balance figures, each a separate class with unidad and valor Strings. Nothing checks
     * that consumed plus available equals the total, or that the three share one unit.
     */
    public class Saldos  {

        private Consumido consumido;
        private Disponible disponible;
        private Total total;

        public Consumido getConsumido() {
            return consumido;
        }

        public void setConsumido(Consumido consumido) {
            this.consumido = consumido;
        }

        public Disponible getDisponible() {
            return disponible;
        }

        public void setDisponible(Disponible disponible) {
            this.disponible = disponible;
        }

        public Total getTotal() {
            return total;
        }

        public void setTotal(Total total) {
            this.total = total;
        }
    }

    /**
     * Consumed amount. valor is text, so a caller needs to parse it before any arithmetic and must
     * handle a null or non-numeric value.
     */
    public class Consumido {

        private String unidad;

        private String valor;

        public String getUnidad() {
            return unidad;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

    }

    /**
     * Available amount, with the same shape as Consumido but a distinct type. The two are not
     * interchangeable in Saldos.
     */
    public class Disponible {

        private String unidad;

        private String valor;

        public String getUnidad() {
            return unidad;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

    }

    /**
     * Total amount, held as unidad and valor Strings like the other two balance classes.
     */
    public class Total {

        private String unidad;

        private String valor;

        public String getUnidad() {
            return unidad;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

    }

    /**
     * Holds a title plus two text-list and flag-list pairs: texto1 with banderasAmerica and texto2
     * with banderasEuropa, by declaration order. The lists are independent, so any pairing or
     * ordering between them is up to the caller.
     */
    public class CoberturaInternacional  {

        private String titulo;
        private ArrayList<Texto> texto1;
        private ArrayList<Bandera> banderasAmerica;
        private ArrayList<Texto> texto2;
        private ArrayList<Bandera> banderasEuropa;

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public ArrayList<Texto> getTexto1() {
            return texto1;
        }

        public void setTexto1(ArrayList<Texto> texto1) {
            this.texto1 = texto1;
        }

        public ArrayList<Bandera> getBanderasAmerica() {
            return banderasAmerica;
        }

        public void setBanderasAmerica(ArrayList<Bandera> banderasAmerica) {
            this.banderasAmerica = banderasAmerica;
        }

        public ArrayList<Texto> getTexto2() {
            return texto2;
        }

        public void setTexto2(ArrayList<Texto> texto2) {
            this.texto2 = texto2;
        }

        public ArrayList<Bandera> getBanderasEuropa() {
            return banderasEuropa;
        }

        public void setBanderasEuropa(ArrayList<Bandera> banderasEuropa) {
            this.banderasEuropa = banderasEuropa;
        }
    }

    /**
     * One flag entry: a name and an image or link address, both as Strings.
     */
    public class Bandera  {

        private String nombre;

        private String url;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Text with optional styling. propiedades may be null, and then valor carries no color or
     * tipo.
     */
    public class Texto  {

        private Propiedad propiedades;
        private String valor;

        public Propiedad getPropiedades() {
            return propiedades;
        }

        public void setPropiedades(Propiedad propiedades) {
            this.propiedades = propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Style attributes kept as free Strings. No color format or set of allowed tipo values is
     * enforced here.
     */
    public class Propiedad  {

        private String color;
        private String tipo;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getTipo() {
            return tipo;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    /**
     * The local detail-balance container. Its accessor names, such as getDetalleSmsDTO, differ
     * from its field names, such as detalleSMS, and ConsumosPrepagoDto references
     * CuentaPostpagoDto's type of the same name, not this one.
     */
    public class ListaDetalleSaldosDTO  {

        private DetalleSmsDTO detalleSMS;
        private DetalleMegasDTO detalleMegas;
        private DetalleMinutosDTO detalleMinutos;

        public DetalleSmsDTO getDetalleSmsDTO() {
            return detalleSMS;
        }

        public void setDetalleSmsDTO(DetalleSmsDTO detalleSMS) {
            this.detalleSMS = detalleSMS;
        }

        public DetalleMegasDTO getDetalleMegasDTO() {
            return detalleMegas;
        }

        public void setDetalleMegasDTO(DetalleMegasDTO detalleMegas) {
            this.detalleMegas = detalleMegas;
        }

        public DetalleMinutosDTO getDetalleMinutosDTO() {
            return detalleMinutos;
        }

        public void setDetalleMinutosDTO(DetalleMinutosDTO detalleMinutos) {
            this.detalleMinutos = detalleMinutos;
        }

    }

    /**
     * Message list plus sections. The mensajes and secciones fields are exposed as
     * mensajeDetalleSaldo and seccionDetalleSaldo.
     */
    public class DetalleSmsDTO  {
        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }
    }

    /**
     * Same members and accessor names as DetalleSmsDTO. It is still a separate type, so values
     * cannot be moved between the two without copying field by field.
     */
    public class DetalleMegasDTO  {

        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }
    }

    /**
     * Third class with the same shape as the SMS and megas details, again a separate type with the
     * same accessor names.
     */
    public class DetalleMinutosDTO  {

        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }
    }

    /**
     * Wraps a MensajeDetalleSaldoDto list under the same accessor names the three detail classes
     * use for their mensajes field.
     */
    public class ListaMensajesDetalleSaldoDto  {

        private ArrayList<MensajeDetalleSaldoDto> mensajeDetalleSaldo;

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }

    }

    /**
     * One balance message held as a single String.
     */
    public class MensajeDetalleSaldoDto  {

        private String mensaje;

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Titled section whose card list field tarjetas is exposed as tarjetaSeccionDetalleSaldo.
     */
    public class SeccionDetalleSaldoDTO  {

        private ArrayList<TarjetaSeccionDetalleSaldoDto> tarjetas;

        private String titulo;

        public ArrayList<TarjetaSeccionDetalleSaldoDto> getTarjetaSeccionDetalleSaldo() {
            return tarjetas;
        }

        public void setTarjetaSeccionDetalleSaldo(ArrayList<TarjetaSeccionDetalleSaldoDto> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

    }

    /**
     * fechaGlobal and flagFechaGlobal are set independently. The flag defaults to false even when
     * a date is present, so a caller relying on the flag must set it alongside the date.
     */
    public class TarjetaSeccionDetalleSaldoDto  {

        private String fechaGlobal;

        private ArrayList<ItemTarjetaSeccionDetalleSaldoDto> items;

        private boolean flagFechaGlobal;

        public String getFechaGlobal() {
            return fechaGlobal;
        }

        public void setFechaGlobal(String fechaGlobal) {
            this.fechaGlobal = fechaGlobal;
        }

        public  ArrayList<ItemTarjetaSeccionDetalleSaldoDto> getItemTarjetaSeccionDetalleSaldoDto() {
            return items;
        }

        public void setItemTarjetaSeccionDetalleSaldoDto( ArrayList<ItemTarjetaSeccionDetalleSaldoDto> items) {
            this.items = items;
        }

        public boolean isFlagFechaGlobal() {
            return flagFechaGlobal;
        }

        public void setFlagFechaGlobal(boolean flagFechaGlobal) {
            this.flagFechaGlobal = flagFechaGlobal;
        }
    }

    /**
     * One item in a balance card, with its own expiry in vence alongside the card-level
     * fechaGlobal. Both are Strings and no precedence between them is coded here.
     */
    public class ItemTarjetaSeccionDetalleSaldoDto  {

        private String nombre;
        private String valor;
        private String vence;

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getValor() {
            return valor;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public String getVence() {
            return vence;
        }

        public void setVence(String vence) {
            this.vence = vence;
        }
    }


}
