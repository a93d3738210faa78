/*
 * Defines a tree of mutable data holders rooted at PostPago. Its fields point to nested objects
 * for plan details, plan sections, consumption balances, service state, an emergency state, an
 * audit response, club points, a banner and a list of package details. The nested classes only
 * store and return values, so a caller builds the tree top-down through setters and reads it back
 * through getters. Reference fields start as null, booleans false and numbers zero, except
 * flagPopUpWifi, which starts true. The ListaDetalleSaldos constructor casts Object arguments, and
 * three inner (non-static) classes need an enclosing PostPago instance to be created.
 */
package com.quadevio.domain.bean;

import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree: each field is independent, set and read through its own accessor, and no
 * method here checks one field against another or fills in a missing part.
 */
public class PostPago {

    /**
     * Element type is the nested PostPago.DetallePaquetes, not any top-level class of that name,
     * because the nested declaration is the one in scope inside this file.
     */
    private List<DetallePaquetes> detallePaquetes;
    /**
     * Plain text held as given; nothing here checks that it parses as a URL, and it stays null
     * until set.
     */
    private String urlCompraPaquete;
    /**
     * Entry point to the consumption data: balances, included and additional services, apps,
     * per-type balance detail and the throttling state all hang off this object.
     */
    private ConsumosPostpago consumosPostpago;
    private SeccionesDetallePlan seccionesDetallePlan;
    private DetallePlanPostpago detallePlanPostpago;
    /**
     * Typed by the nested EstadoServicio below, which carries a block code, texts, an image URL
     * and an extra button.
     */
    private EstadoServicio estadoServicio;

    /**
     * Kept apart from the boolean below; setting one never changes the other, so a caller that
     * needs them to agree must set both.
     */
    private EstadoEmergencia estadoEmergencia;
    /**
     * The field starts with "is", but its accessors are isStateEmergency and setStateEmergency, so
     * bean-style tools that go by the accessors see a property named stateEmergency.
     */
    private boolean isStateEmergency;

    private AuditResponse auditResponse;
    private Claroclub claroclub;
    private Banner banner;
    /**
     * Starts true, unlike every other boolean in the tree, so a PostPago that nobody configures
     * still reports the pop-up flag as set.
     */
    private boolean flagPopUpWifi = true;

    public DetallePlanPostpago getDetallePlanPostpago() {
        return detallePlanPostpago;
    }

    public EstadoEmergencia getEstadoEmergencia() {
        return estadoEmergencia;
    }

    public EstadoServicio getEstadoServicio() {
        return estadoServicio;
    }

    public void setEstadoEmergencia(EstadoEmergencia estadoEmergencia) {
        this.estadoEmergencia = estadoEmergencia;
    }

    public void setEstadoServicio(EstadoServicio estadoServicio) {
        this.estadoServicio = estadoServicio;
    }

    /**
     * Returns the primitive, so an unset value reads as false rather than null.
     */
    public boolean isStateEmergency() {
        return isStateEmergency;
    }

    public void setStateEmergency(boolean stateEmergency) {
        isStateEmergency = stateEmergency;
    }

    public void setDetallePlanPostpago(DetallePlanPostpago detallePlanPostpago) {
        this.detallePlanPostpago = detallePlanPostpago;
    }

    public SeccionesDetallePlan getSeccionesDetallePlan() {
        return seccionesDetallePlan;
    }

    public void setSeccionesDetallePlan(SeccionesDetallePlan seccionesDetallePlan) {
        this.seccionesDetallePlan = seccionesDetallePlan;
    }

    public String getUrlCompraPaquete() {
        return urlCompraPaquete;
    }

    public void setUrlCompraPaquete(String urlCompraPaquete) {
        this.urlCompraPaquete = urlCompraPaquete;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or removing from the result changes
     * this PostPago, and the result is null until setDetallePaquetes is called.
     */
    public List<DetallePaquetes> getDetallePaquetes() {
        return detallePaquetes;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setDetallePaquetes(List<DetallePaquetes> detallePaquetes) {
        this.detallePaquetes = detallePaquetes;
    }

    public ConsumosPostpago getConsumosPostpago() {
        return consumosPostpago;
    }

    public void setConsumosPostpago(ConsumosPostpago consumosPostpago) {
        this.consumosPostpago = consumosPostpago;
    }

    /**
     * Returns whatever AuditResponse was last set, or null; no code in this class fills it in.
     */
    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public Claroclub getClaroclub() {
        return claroclub;
    }

    public void setClaroclub(Claroclub claroclub) {
        this.claroclub = claroclub;
    }

    /**
     * Card-like entry with texts, two image fields, a link, a button label and an Action taken
     * from BannerMiClaro; it is reused both in ConsumosPostpago's list of additional services and
     * as CampanaPrepago's detail.
     */
    public static class ServicioAdicional {

        /**
         * Separate from urlImagen below; the two image strings are stored and returned
         * independently.
         */
        private String imagenLink;
        private String titulo;
        private String descripcion;
        private String url;
        private String urlImagen;
        private String boton;
        /**
         * Type comes from com.quadevio.domain.bean.cambioplan.BannerMiClaro through the import, so
         * this holder shares that action shape with the banner code rather than defining its own.
         */
        private Action accion;

        public String getImagenLink() {
            return imagenLink;
        }

        public String getTitulo() {
            return titulo;
        }

        public Action getAccion() {
            return accion;
        }

        public String getBoton() {
            return boton;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setImagenLink(String imagenLink) {
            this.imagenLink = imagenLink;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setAccion(Action accion) {
            this.accion = accion;
        }

        public void setBoton(String boton) {
            this.boton = boton;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }

    /**
     * Wraps one ServicioAdicional under a card title; it holds a reference to the detail, so
     * changing the ServicioAdicional afterwards also changes what this card returns.
     */
    public static class CampanaPrepago {

        private String tituloCard;
        private ServicioAdicional detalle;

        public String getTituloCard() {
            return tituloCard;
        }

        public ServicioAdicional getDetalle() {
            return detalle;
        }

        public void setTituloCard(String tituloCard) {
            this.tituloCard = tituloCard;
        }

        public void setDetalle(ServicioAdicional detalle) {
            this.detalle = detalle;
        }
    }

    /**
     * Implements java.io.Serializable, unlike the Saldos and ResumenBolsaActiva objects that hold
     * these balance parts, so standard Java serialization of those outer objects would not follow
     * from this alone.
     */
    public static class CompraPaquete implements java.io.Serializable {

        /**
         * Primitive boolean, so an unset value reads as false; the message is stored separately
         * and may be null whatever the flag says.
         */
        private boolean flag;

        private String mensaje;

        public boolean isFlag() {
            return flag;
        }

        public String getMensaje() {
            return mensaje;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Available amount as a pair of strings, the unit apart from the value; nothing here converts
     * the value to a number, so formatting and parsing are left to the code that reads it.
     */
    public static class Disponible implements java.io.Serializable {

        /**
         * Free text, not an enum, so any unit spelling is accepted.
         */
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
     * Same unit/value pair as Disponible, for the consumed amount; a separate class so the three
     * amounts in Saldos cannot be swapped by type.
     */
    public static class Consumido implements java.io.Serializable {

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
     * Total amount as the same unit/value pair; no check ties it to Disponible plus Consumido, so
     * a total of "10" GB with "3" used and "5" left is stored as given.
     */
    public static class Total implements java.io.Serializable {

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
     * Groups the available, consumed and total amounts; each part is null until set, so readers
     * must handle a Saldos with only some of them.
     */
    public static class Saldos {

        private Disponible disponible;

        private Consumido consumido;

        private Total total;

        public Disponible getDisponible() {
            return disponible;
        }

        public Consumido getConsumido() {
            return consumido;
        }

        public Total getTotal() {
            return total;
        }

        public void setDisponible(Disponible disponible) {
            this.disponible = disponible;
        }

        public void setConsumido(Consumido consumido) {
            this.consumido = consumido;
        }

        public void setTotal(Total total) {
            this.total = total;
        }
    }

    /**
     * Summary of one active allowance, one element of ConsumosPostpago's resumenBolsaActiva list,
     * combining the service label, an unlimited flag, the balances, a percentage and a purchase
     * option.
     */
    public static class ResumenBolsaActiva {

        private String servicio;
        private boolean flagIlimitado;
        private Saldos saldos;
        /**
         * A double stored as given; it is not computed from saldos, so a value of 40.0 next to
         * Disponible "2" and Total "10" would not be corrected.
         */
        private double porcentajeDisponible;
        private CompraPaquete compraPaquete;
        /**
         * Primitive flag kept apart from the other data; setting it does not clear or change
         * saldos or the percentage.
         */
        private boolean flagErrorConfiguracion;

        public String getServicio() {
            return servicio;
        }

        /**
         * Same field as isFlagIlimitado below; both getters return identical values, so either
         * name can be used to read it.
         */
        public boolean getFlagIlimitado() {
            return flagIlimitado;
        }

        public Saldos getSaldos() {
            return saldos;
        }

        public double getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public boolean isFlagErrorConfiguracion() {
            return flagErrorConfiguracion;
        }

        public CompraPaquete getCompraPaquete() {
            return compraPaquete;
        }

        /**
         * Second reader of flagIlimitado, matching the is-prefix bean convention for the setter
         * setFlagIlimitado.
         */
        public boolean isFlagIlimitado() {
            return flagIlimitado;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }

        public void setFlagIlimitado(boolean flagIlimitado) {
            this.flagIlimitado = flagIlimitado;
        }

        public void setPorcentajeDisponible(double porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public void setFlagErrorConfiguracion(boolean flagErrorConfiguracion) {
            this.flagErrorConfiguracion = flagErrorConfiguracion;
        }

        public void setSaldos(Saldos saldos) {
            this.saldos = saldos;
        }

        public void setCompraPaquete(CompraPaquete compraPaquete) {
            this.compraPaquete = compraPaquete;
        }
    }

    /**
     * Title, link and expiry date of one service, used both inside DetalleApps and inside
     * ServiciosIncluidos lists.
     */
    public static class Servicio {

        private String titulo;
        private String url;
        /**
         * Date kept as a string, so no date parsing or range check happens here.
         */
        private String fechaVencimiento;

        public String getTitulo() {
            return titulo;
        }

        public String getUrl() {
            return url;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }
    }

    /**
     * A titled group of Servicio entries; MisApps holds a list of these, giving two levels of
     * grouping.
     */
    public static class DetalleApps {

        private String titulo;
        private List<Servicio> servicios;

        public List<Servicio> getServicios() {
            return servicios;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setServicios(List<Servicio> servicios) {
            this.servicios = servicios;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Top of the apps part of the consumption data: a title over a list of DetalleApps groups,
     * each with its own title and service list.
     */
    public static class MisApps {

        private String titulo;
        private List<DetalleApps> listadetalle;

        public List<DetalleApps> getListadetalle() {
            return listadetalle;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setListadetalle(List<DetalleApps> listadetalle) {
            this.listadetalle = listadetalle;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Renewal details with two separate flags: flagRenovacionActiva, exposed as isFlag/setFlag,
     * and flagMostrar; neither affects the other.
     */
    public static class Renovacion {

        private String tituloRenovacion;
        private String tituloRenovacionActiva;
        private String mensajeRenovacionActiva;
        private String url;
        /**
         * Read and written through isFlag and setFlag, not through accessors carrying this field's
         * name.
         */
        private boolean flagRenovacionActiva;
        /**
         * Read and written through getFechaRenovacion and setFechaRenovacion, so the bean property
         * name is fechaRenovacion while the field is fecha.
         */
        private String fecha;
        private boolean flagMostrar;

        public String getTituloRenovacion() {
            return tituloRenovacion;
        }

        public String getTituloRenovacionActiva() {
            return tituloRenovacionActiva;
        }

        public String getMensajeRenovacionActiva() {
            return mensajeRenovacionActiva;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns flagRenovacionActiva; the short name is the only getter for that field.
         */
        public boolean isFlag() {
            return flagRenovacionActiva;
        }

        public String getFechaRenovacion() {
            return fecha;
        }

        public boolean isFlagMostrar() {
            return flagMostrar;
        }

        public void setTituloRenovacion(String tituloRenovacion) {
            this.tituloRenovacion = tituloRenovacion;
        }

        public void setTituloRenovacionActiva(String tituloRenovacionActiva) {
            this.tituloRenovacionActiva = tituloRenovacionActiva;
        }

        public void setMensajeRenovacionActiva(String mensajeRenovacionActiva) {
            this.mensajeRenovacionActiva = mensajeRenovacionActiva;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Writes flagRenovacionActiva, pairing with isFlag above.
         */
        public void setFlag(boolean flagRenovacionActiva) {
            this.flagRenovacionActiva = flagRenovacionActiva;
        }

        public void setFechaRenovacion(String fecha) {
            this.fecha = fecha;
        }

        public void setFlagMostrar(boolean flagMostrar) {
            this.flagMostrar = flagMostrar;
        }
    }

    /**
     * Balance text with its expiry date and a flag; the balance is a string, so a value like "S/
     * 12.50" or "12.50" is kept exactly as given.
     */
    public static class SaldoPrepago {

        private boolean flagSaldo;
        private String saldo;
        private String fechaVencimiento;

        public boolean isFlagSaldo() {
            return flagSaldo;
        }

        public String getSaldo() {
            return saldo;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public void setFlagSaldo(boolean flagSaldo) {
            this.flagSaldo = flagSaldo;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }
    }

    /**
     * Cycle restart data: day and month as strings, remaining days as a string and the share of
     * remaining days as a double.
     */
    public static class ReinicioCiclo {

        private String dia;
        private String mes;
        private String diasRestantes;
        /**
         * Stored as given and not derived from diasRestantes; with 6 days left of a 30-day cycle a
         * caller would have to set 20.0 itself.
         */
        private double porcentajeDiasRestantes;

        public String getDia() {
            return dia;
        }

        public String getMes() {
            return mes;
        }

        public String getDiasRestantes() {
            return diasRestantes;
        }

        public double getPorcentajeDiasRestantes() {
            return porcentajeDiasRestantes;
        }

        public void setDia(String dia) {
            this.dia = dia;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public void setDiasRestantes(String diasRestantes) {
            this.diasRestantes = diasRestantes;
        }

        public void setPorcentajeDiasRestantes(double porcentajeDiasRestantes) {
            this.porcentajeDiasRestantes = porcentajeDiasRestantes;
        }
    }

    /**
     * Document code, description and number, all strings, so a number with leading zeros such as
     * "00123" keeps them.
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
     * Throttling state: usage, limit and remaining amounts in one unit, a percentage, a message, a
     * state string and two independent flags.
     */
    public static class Degradacion {

        private String unidad;
        /**
         * Amounts here are strings, as in Saldos, but all share the single unidad field above
         * instead of carrying their own unit.
         */
        private String consumido;
        private String limite;
        private String disponible;
        /**
         * Not derived from the string amounts; it keeps whatever the setter received.
         */
        private double porcentajeDisponible;
        private String mensaje;
        private String estadoDegrada;
        /**
         * Separate from flagExperiencia; each is read by its own getter and neither is set when
         * the other changes.
         */
        private boolean flag;
        private boolean flagExperiencia;

        public String getUnidad() {
            return unidad;
        }

        public String getConsumido() {
            return consumido;
        }

        public String getLimite() {
            return limite;
        }

        public String getDisponible() {
            return disponible;
        }

        public double getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getEstadoDegrada() {
            return estadoDegrada;
        }

        public boolean isFlag() {
            return flag;
        }

        public boolean isFlagExperiencia() {
            return flagExperiencia;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public void setConsumido(String consumido) {
            this.consumido = consumido;
        }

        public void setLimite(String limite) {
            this.limite = limite;
        }

        public void setDisponible(String disponible) {
            this.disponible = disponible;
        }

        public void setPorcentajeDisponible(double porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setEstadoDegrada(String estadoDegrada) {
            this.estadoDegrada = estadoDegrada;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setFlagExperiencia(boolean flagExperiencia) {
            this.flagExperiencia = flagExperiencia;
        }
    }

    /**
     * Name and URL of one flag image; listed in Zonas and, as ArrayList, in
     * CoberturaInternacional.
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
     * A zone name with its list of flags; DetallePaquetes holds a list of these.
     */
    public static class Zonas {

        private String zona;
        private List<Bandera> banderas;

        public String getZona() {
            return zona;
        }

        public List<Bandera> getBanderas() {
            return banderas;
        }

        public void setZona(String zona) {
            this.zona = zona;
        }

        public void setBanderas(List<Bandera> banderas) {
            this.banderas = banderas;
        }
    }

    /**
     * One package: code, name, description, its zones and a WhatsAppViajero; this is the element
     * type of PostPago's detallePaquetes list.
     */
    public static class DetallePaquetes {

        private String codigo;
        private String nombre;
        private String descripcion;
        private List<Zonas> zonas;
        /**
         * Typed by the nested PostPago.WhatsAppViajero subclass, so the setter accepts only that
         * subclass and not a plain instance of the top-level class.
         */
        private WhatsAppViajero whatsAppViajero;

        public String getCodigo() {
            return codigo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getNombre() {
            return nombre;
        }

        public WhatsAppViajero getWhatsAppViajero() {
            return whatsAppViajero;
        }

        public List<Zonas> getZonas() {
            return zonas;
        }

        public void setCodigo(String codigo) {
            this.codigo = codigo;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setWhatsAppViajero(WhatsAppViajero whatsAppViajero) {
            this.whatsAppViajero = whatsAppViajero;
        }

        public void setZonas(List<Zonas> zonas) {
            this.zonas = zonas;
        }
    }

    /**
     * A titled section of included services; ConsumosPostpago keeps an ArrayList of these.
     */
    public static class ServiciosIncluidos {

        private String seccion;
        /**
         * Field is plural, but its accessors are getServicio and setServicio, so the bean property
         * is named servicio.
         */
        private ArrayList<Servicio> servicios;

        public String getSeccion() {
            return seccion;
        }

        /**
         * Returns the stored ArrayList itself; edits to the result change this section.
         */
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
     * Label and link of an optional extra button; EstadoServicio holds one.
     */
    public static class BotonAdicional {

        private String texto;
        private String url;

        public String getTexto() {
            return texto;
        }

        public String getUrl() {
            return url;
        }

        public void setTexto(String texto) {
            this.texto = texto;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Consumption container reached through PostPago.getConsumosPostpago; it gathers allowance
     * summaries, included and additional services, apps, per-type balance detail, throttling, a
     * no-balance flag and an update time.
     */
    public static class ConsumosPostpago {

        /**
         * ArrayList in the signature of both accessors, so callers must pass an ArrayList rather
         * than any List.
         */
        private ArrayList<ResumenBolsaActiva> resumenBolsaActiva;
        /**
         * Exposed through getServiciosIncluidos and setServiciosIncluidos, so the property name
         * drops the "lista" prefix of the field.
         */
        private ArrayList<ServiciosIncluidos> listaServiciosIncluidos;
        /**
         * Declared as List, unlike its ArrayList neighbours, so any List implementation can be set
         * here.
         */
        private List<ServicioAdicional> listaServiciosAdicionales;
        private MisApps misApps;
        private ListaDetalleSaldos listaDetalleSaldos;
        private Degradacion degradacion;
        /**
         * Boxed Boolean, so it has three states: null when never set, true or false; unboxing a
         * null result into a boolean throws NullPointerException.
         */
        private Boolean flagSinSaldos;
        /**
         * Kept as text; no timestamp parsing happens here.
         */
        private String fechaActualizacion;

        public Degradacion getDegradacion() {
            return degradacion;
        }

        public String getFechaActualizacion() {
            return fechaActualizacion;
        }

        /**
         * May return null, unlike the primitive flags elsewhere; check for null before using it in
         * a condition.
         */
        public Boolean getFlagSinSaldos() {
            return flagSinSaldos;
        }

        public ListaDetalleSaldos getListaDetalleSaldos() {
            return listaDetalleSaldos;
        }

        public List<ServicioAdicional> getListaServiciosAdicionales() {
            return listaServiciosAdicionales;
        }

        public MisApps getMisApps() {
            return misApps;
        }

        public ArrayList<ResumenBolsaActiva> getResumenBolsaActiva() {
            return resumenBolsaActiva;
        }

        /**
         * Returns listaServiciosIncluidos, the field behind the shorter property name.
         */
        public ArrayList<ServiciosIncluidos> getServiciosIncluidos() {
            return listaServiciosIncluidos;
        }

        public void setDegradacion(Degradacion degradacion) {
            this.degradacion = degradacion;
        }

        public void setFechaActualizacion(String fechaActualizacion) {
            this.fechaActualizacion = fechaActualizacion;
        }

        public void setFlagSinSaldos(Boolean flagSinSaldos) {
            this.flagSinSaldos = flagSinSaldos;
        }

        public void setListaDetalleSaldos(ListaDetalleSaldos listaDetalleSaldos) {
            this.listaDetalleSaldos = listaDetalleSaldos;
        }

        public void setListaServiciosAdicionales(List<ServicioAdicional> listaServiciosAdicionales) {
            this.listaServiciosAdicionales = listaServiciosAdicionales;
        }

        public void setMisApps(MisApps misApps) {
            this.misApps = misApps;
        }

        public void setResumenBolsaActiva(ArrayList<ResumenBolsaActiva> resumenBolsaActiva) {
            this.resumenBolsaActiva = resumenBolsaActiva;
        }

        public void setServiciosIncluidos(ArrayList<ServiciosIncluidos> listaServiciosIncluidos) {
            this.listaServiciosIncluidos = listaServiciosIncluidos;
        }
    }

    /**
     * Color and type strings attached to a Texto; nothing here restricts them to any set of
     * values.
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
     * A text value with optional display properties; lists of these build SeccionTope,
     * CoberturaInternacional and Parrafo content.
     */
    public static class Texto {

        private String valor;
        /**
         * Single Propiedad despite the plural name; null means the text carries no properties.
         */
        private Propiedad propiedades;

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
     * Header block of the plan sections: title, subtitle and a list of styled Texto items.
     */
    public static class SeccionTope {

        private String titulo;
        private String subtitulo;
        private ArrayList<Texto> texto;

        public String getSubtitulo() {
            return subtitulo;
        }

        public ArrayList<Texto> getTexto() {
            return texto;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }

        public void setTexto(ArrayList<Texto> texto) {
            this.texto = texto;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * International coverage data: title, coverage type, two flag lists, two text lists and a
     * WhatsAppViajero.
     */
    public static class CoberturaInternacional {

        private String titulo;
        private String tipoCobertura;
        private ArrayList<Bandera> banderasEuropa;
        private ArrayList<Bandera> banderasAmerica;
        /**
         * Written by setTexto but read by getTexto1, so the setter and getter for this field have
         * different names.
         */
        private ArrayList<Texto> texto1;
        private ArrayList<Texto> texto2;
        /**
         * Holds the nested PostPago.WhatsAppViajero subclass, the same type DetallePaquetes uses.
         */
        private WhatsAppViajero whatsappviajero;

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

        public String getTipoCobertura() {
            return tipoCobertura;
        }

        public String getTitulo() {
            return titulo;
        }

        public WhatsAppViajero getWhatsappviajero() {
            return whatsappviajero;
        }

        public void setBanderasAmerica(ArrayList<Bandera> banderasAmerica) {
            this.banderasAmerica = banderasAmerica;
        }

        public void setBanderasEuropa(ArrayList<Bandera> banderasEuropa) {
            this.banderasEuropa = banderasEuropa;
        }

        /**
         * Stores into texto1; read it back with getTexto1, and texto2 is left unchanged.
         */
        public void setTexto(ArrayList<Texto> texto1) {
            this.texto1 = texto1;
        }

        public void setTexto2(ArrayList<Texto> texto2) {
            this.texto2 = texto2;
        }

        public void setTipoCobertura(String tipoCobertura) {
            this.tipoCobertura = tipoCobertura;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setWhatsappviajero(WhatsAppViajero whatsappviajero) {
            this.whatsappviajero = whatsappviajero;
        }
    }

    /**
     * Empty subclass of the top-level WhatsAppViajero; because it shares the simple name, every
     * unqualified WhatsAppViajero inside this file means this nested class, and it inherits
     * everything from its parent.
     */
    public static class WhatsAppViajero extends com.quadevio.domain.bean.WhatsAppViajero {}

    /**
     * One plan feature: title, value, description, title image and tooltip text, all strings.
     */
    public static class Caracteristica {

        private String titulo;
        private String valor;
        private String descripcion;
        private String imagenTitulo;
        private String tooltip;

        public String getDescripcion() {
            return descripcion;
        }

        public String getImagenTitulo() {
            return imagenTitulo;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getTooltip() {
            return tooltip;
        }

        public String getValor() {
            return valor;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setImagenTitulo(String imagenTitulo) {
            this.imagenTitulo = imagenTitulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Plan detail sections: a title, a SeccionTope header, international coverage and a list of
     * Caracteristica items.
     */
    public static class SeccionesDetallePlan {

        private String titulo;
        private SeccionTope seccionTope;
        private CoberturaInternacional coberturaInternacional;
        /**
         * Field is named items, but its accessors are getCaracteristicas and setCaracteristicas,
         * so the bean property is caracteristicas.
         */
        private ArrayList<Caracteristica> items;

        public ArrayList<Caracteristica> getCaracteristicas() {
            return items;
        }

        public CoberturaInternacional getCoberturaInternacional() {
            return coberturaInternacional;
        }

        public SeccionTope getSeccionTope() {
            return seccionTope;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setCaracteristicas(ArrayList<Caracteristica> items) {
            this.items = items;
        }

        public void setCoberturaInternacional(CoberturaInternacional coberturaInternacional) {
            this.coberturaInternacional = coberturaInternacional;
        }

        public void setSeccionTope(SeccionTope seccionTope) {
            this.seccionTope = seccionTope;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Plan and customer detail: plan name and code, user name, document, alias, client type,
     * several flags, renewal, cycle restart, prepaid balance, customer id and email.
     */
    public static class DetallePlanPostpago {

        private String nombrePlan;
        private String nombreUsuario;
        private String codigoPlan;
        private Documento documento;
        /**
         * Exposed as getAlias and setAlias, so the property is alias rather than aliasProducto.
         */
        private String aliasProducto;
        private String tipoCliente;
        private boolean flagFullClaro;
        private boolean flagNetflix;
        private boolean flagActivarIFI;
        private Renovacion renovacion;
        /**
         * An int, not a boolean like the neighbouring flags, so it can carry more than two values;
         * nothing here limits its range.
         */
        private int flagMigracion;
        private ReinicioCiclo reinicioCiclo;
        private SaldoPrepago saldoPrepago;
        private String customerId;
        /**
         * Backs two property names: correoUsuario and email read and write this same field.
         */
        private String email;

        public String getAlias() {
            return aliasProducto;
        }

        public String getCodigoPlan() {
            return codigoPlan;
        }

        /**
         * Returns email, the same value as getEmail.
         */
        public String getCorreoUsuario() {
            return email;
        }

        public String getCustomerId() {
            return customerId;
        }

        public Documento getDocumento() {
            return documento;
        }

        public String getEmail() {
            return email;
        }

        public int getFlagMigracion() {
            return flagMigracion;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public String getNombreUsuario() {
            return nombreUsuario;
        }

        public ReinicioCiclo getReinicioCiclo() {
            return reinicioCiclo;
        }

        public Renovacion getRenovacion() {
            return renovacion;
        }

        public SaldoPrepago getSaldoPrepago() {
            return saldoPrepago;
        }

        public String getTipoCliente() {
            return tipoCliente;
        }

        public boolean isFlagActivarIFI() {
            return flagActivarIFI;
        }

        public boolean isFlagFullClaro() {
            return flagFullClaro;
        }

        public boolean isFlagNetflix() {
            return flagNetflix;
        }

        public void setAlias(String aliasProducto) {
            this.aliasProducto = aliasProducto;
        }

        public void setCodigoPlan(String codigoPlan) {
            this.codigoPlan = codigoPlan;
        }

        /**
         * Writes the shared email field, so it overwrites a value set through setEmail and the
         * reverse.
         */
        public void setCorreoUsuario(String email) {
            this.email = email;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDocumento(Documento documento) {
            this.documento = documento;
        }

        /**
         * Second writer of email; whichever of setEmail and setCorreoUsuario runs last decides the
         * value.
         */
        public void setEmail(String email) {
            this.email = email;
        }

        public void setFlagActivarIFI(boolean flagActivarIFI) {
            this.flagActivarIFI = flagActivarIFI;
        }

        public void setFlagFullClaro(boolean flagFullClaro) {
            this.flagFullClaro = flagFullClaro;
        }

        public void setFlagMigracion(int flagMigracion) {
            this.flagMigracion = flagMigracion;
        }

        public void setFlagNetflix(boolean flagNetflix) {
            this.flagNetflix = flagNetflix;
        }

        public void setNombrePlan(String nombrePlan) {
            this.nombrePlan = nombrePlan;
        }

        public void setNombreUsuario(String nombreUsuario) {
            this.nombreUsuario = nombreUsuario;
        }

        public void setReinicioCiclo(ReinicioCiclo reinicioCiclo) {
            this.reinicioCiclo = reinicioCiclo;
        }

        public void setRenovacion(Renovacion renovacion) {
            this.renovacion = renovacion;
        }

        public void setSaldoPrepago(SaldoPrepago saldoPrepago) {
            this.saldoPrepago = saldoPrepago;
        }

        public void setTipoCliente(String tipoCliente) {
            this.tipoCliente = tipoCliente;
        }
    }

    /**
     * Service state: a block code, a state string, title, message, detail text, image URL, an
     * extra button and a payments flag.
     */
    public static class EstadoServicio {

        private String codBloqueo;
        private String estado;
        private String titulo;
        private String mensaje;
        private String detalle;
        private String imageUrl;
        private BotonAdicional botonAdicional;
        /**
         * A String, not a boolean, so any text is accepted and comparisons must be done on the
         * string.
         */
        private String flagPagos;

        public BotonAdicional getBotonAdicional() {
            return botonAdicional;
        }

        public String getCodBloqueo() {
            return codBloqueo;
        }

        public String getDetalle() {
            return detalle;
        }

        public String getEstado() {
            return estado;
        }

        public String getFlagPagos() {
            return flagPagos;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setBotonAdicional(BotonAdicional botonAdicional) {
            this.botonAdicional = botonAdicional;
        }

        public void setCodBloqueo(String codBloqueo) {
            this.codBloqueo = codBloqueo;
        }

        public void setDetalle(String detalle) {
            this.detalle = detalle;
        }

        public void setEstado(String estado) {
            this.estado = estado;
        }

        public void setFlagPagos(String flagPagos) {
            this.flagPagos = flagPagos;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Club data: an int point count, a segment string and an error flag.
     */
    public static class Claroclub {

        /**
         * Primitive int, so unset points read as 0 and cannot be told apart from a real zero.
         */
        private int puntos;
        private String segmento;
        /**
         * Exposed as isFlagError and setFlagError, so the property name is flagError while the
         * field is flag.
         */
        private boolean flag;

        public int getPuntos() {
            return puntos;
        }

        public String getSegmento() {
            return segmento;
        }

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
     * Banner content with a counter, a maximum and a show flag; the three are set independently
     * and no code here increments the counter or compares it with the maximum.
     */
    public static class Banner {

        private String urlImagen;
        private String mensaje;
        /**
         * Nothing ties this to contadorMaximo; for example a counter of 5 with a maximum of 3 is
         * stored without change.
         */
        private int contador;
        private int contadorMaximo;
        private boolean flagMostrar;

        public int getContador() {
            return contador;
        }

        public int getContadorMaximo() {
            return contadorMaximo;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public boolean isFlagMostrar() {
            return flagMostrar;
        }

        public void setContador(int contador) {
            this.contador = contador;
        }

        public void setContadorMaximo(int contadorMaximo) {
            this.contadorMaximo = contadorMaximo;
        }

        public void setFlagMostrar(boolean flagMostrar) {
            this.flagMostrar = flagMostrar;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }

    /**
     * One line of a balance-detail card: name, value, total, coverage tooltip, title image, expiry
     * and package code, all as strings.
     */
    public static class ItemTarjetaSeccionDetalleSaldo {

        private String nombre;
        private String valor;
        private String total;
        private String toolCobertura;
        private String imageTitle;
        private String vence;
        private String codigoPaquete;

        public String getCodigoPaquete() {
            return codigoPaquete;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public String getNombre() {
            return nombre;
        }

        public String getToolCobertura() {
            return toolCobertura;
        }

        public String getTotal() {
            return total;
        }

        public String getValor() {
            return valor;
        }

        public String getVence() {
            return vence;
        }

        public void setCodigoPaquete(String codigoPaquete) {
            this.codigoPaquete = codigoPaquete;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setToolCobertura(String toolCobertura) {
            this.toolCobertura = toolCobertura;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setVence(String vence) {
            this.vence = vence;
        }
    }

    /**
     * A titled section of balance-detail card items, with an optional global date and a flag
     * beside it.
     */
    public static class SeccionDetalleSaldo {

        /**
         * Stored apart from fechaGlobal; a true flag with a null date, or a date with a false
         * flag, are both accepted.
         */
        private boolean flagFechaGlobal;
        private String fechaGlobal;
        private String titulo;
        private ArrayList<ItemTarjetaSeccionDetalleSaldo> items;

        public String getFechaGlobal() {
            return fechaGlobal;
        }

        public ArrayList<ItemTarjetaSeccionDetalleSaldo> getItems() {
            return items;
        }

        public String getTitulo() {
            return titulo;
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

        public void setItems(ArrayList<ItemTarjetaSeccionDetalleSaldo> items) {
            this.items = items;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Wraps a single message string so that lists of messages share one element type.
     */
    public static class MensajeDetalleSaldo {

        private String mensaje;

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Data balance detail: messages, national sections and international sections; DetalleMinutos,
     * DetalleSms and DetalleMinYSMS have the same shape but are separate types.
     */
    public static class DetalleMegas {

        private ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo;
        /**
         * Exposed as getSeccionDetalleSaldo and setSeccionDetalleSaldo, so the property name
         * differs from the field name.
         */
        private ArrayList<SeccionDetalleSaldo> secciones;
        private ArrayList<SeccionDetalleSaldo> seccionInternacional;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        /**
         * Returns the secciones list itself; seccionInternacional is read through its own getter.
         */
        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionInternacional() {
            return seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldo> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }
    }

    /**
     * Minutes balance detail with the same three lists as DetalleMegas; being a separate class, it
     * cannot be passed where a DetalleMegas is expected.
     */
    public static class DetalleMinutos {

        private ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo;
        private ArrayList<SeccionDetalleSaldo> secciones;
        private ArrayList<SeccionDetalleSaldo> seccionInternacional;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionInternacional() {
            return seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldo> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }
    }

    /**
     * SMS balance detail with the same three lists as DetalleMegas.
     */
    public static class DetalleSms {

        private ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo;
        private ArrayList<SeccionDetalleSaldo> secciones;
        private ArrayList<SeccionDetalleSaldo> seccionInternacional;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionInternacional() {
            return seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldo> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }
    }

    /**
     * Per-type balance detail for data, minutes, SMS and combined minutes-and-SMS, reached from
     * ConsumosPostpago.
     */
    public static class ListaDetalleSaldos {

        private DetalleMegas detalleMegas;
        private DetalleMinutos detalleMinutos;
        /**
         * Field spelled detalleSMS, but its accessors are getDetalleSms and setDetalleSms.
         */
        private DetalleSms detalleSMS;

        /**
         * Takes Object and casts each argument to the matching detail type; a null passes the cast
         * and stays null, while an object of any other type throws ClassCastException here. The
         * combined minutes-and-SMS field is not among the arguments and stays null.
         */
        public ListaDetalleSaldos(Object detalleMegas, Object detalleMinutos, Object detalleSms) {
            this.detalleMegas = (DetalleMegas) detalleMegas;
            this.detalleMinutos = (DetalleMinutos) detalleMinutos;
            this.detalleSMS = (DetalleSms) detalleSms;
        }

        /**
         * Leaves all four detail fields null; fill them through the setters.
         */
        public ListaDetalleSaldos() {}

        public DetalleMegas getDetalleMegas() {
            return detalleMegas;
        }

        /**
         * Returns the combined minutes-and-SMS detail, which only setDetalleMinYSMS fills; neither
         * constructor sets it.
         */
        public DetalleMinYSMS getDetalleMinYSMS() {
            return detalleMinYSMS;
        }

        public DetalleMinutos getDetalleMinutos() {
            return detalleMinutos;
        }

        public DetalleSms getDetalleSms() {
            return detalleSMS;
        }

        public void setDetalleMegas(DetalleMegas detalleMegas) {
            this.detalleMegas = detalleMegas;
        }

        public void setDetalleMinYSMS(DetalleMinYSMS detalleMinYSMS) {
            this.detalleMinYSMS = detalleMinYSMS;
        }

        public void setDetalleMinutos(DetalleMinutos detalleMinutos) {
            this.detalleMinutos = detalleMinutos;
        }

        public void setDetalleSms(DetalleSms detalleSMS) {
            this.detalleSMS = detalleSMS;
        }

        /**
         * Declared last, though field order in the class has no effect on how it is read or
         * written.
         */
        private DetalleMinYSMS detalleMinYSMS;
    }

    /**
     * Combined minutes-and-SMS balance detail, with the same three lists as the separate minutes
     * and SMS types.
     */
    public static class DetalleMinYSMS {

        private ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo;
        private ArrayList<SeccionDetalleSaldo> secciones;
        private ArrayList<SeccionDetalleSaldo> seccionInternacional;

        public ArrayList<MensajeDetalleSaldo> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldo> getSeccionInternacional() {
            return seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldo> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldo> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldo> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }
    }

    /**
     * An inner class, not static, so each instance is tied to a PostPago and must be created as
     * outer.new TarjetaSeccionDetalleSaldo(); a bare new from a static context does not compile.
     */
    public class TarjetaSeccionDetalleSaldo {

        private ArrayList<ItemTarjetaSeccionDetalleSaldo> items;

        /**
         * Returns the items list itself; edits to it change this card.
         */
        public ArrayList<ItemTarjetaSeccionDetalleSaldo> getItemTarjetaSeccionDetalleSaldo() {
            return items;
        }

        public void setItemTarjetaSeccionDetalleSaldo(ArrayList<ItemTarjetaSeccionDetalleSaldo> items) {
            this.items = items;
        }
    }

    /**
     * Inner class like the one above, needing an enclosing PostPago to be created; it holds only a
     * message list.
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
     * Inner class holding a list of Texto entries; it too needs an enclosing PostPago instance to
     * be created.
     */
    public class Parrafo {

        private ArrayList<Texto> textos;

        public ArrayList<Texto> getTextos() {
            return textos;
        }

        public void setTextos(ArrayList<Texto> textos) {
            this.textos = textos;
        }
    }

    /**
     * Returns true unless setFlagPopUpWifi(false) has been called, because the field starts true.
     */
    public boolean isFlagPopUpWifi() {
        return flagPopUpWifi;
    }

    /**
     * Only way to change the pop-up flag; passing false overrides the true default.
     */
    public void setFlagPopUpWifi(boolean flagPopUpWifi) {
        this.flagPopUpWifi = flagPopUpWifi;
    }
}
