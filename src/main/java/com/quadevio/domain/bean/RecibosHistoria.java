/*
 * Models a receipt history as a tree of serializable beans: the root carries personal data, a
 * total debt, a list of paid groups, one pending group and a payment URL string. Each paid group
 * (Pagado) and the pending group (PendientePago) pair a title with a list of cards, TarjetaPagado
 * or TarjetaPendiente. Each card points to Campos, a list of Texto items whose Propiedades hold
 * color, tamano and tipo, plus a list of Servicios with product strings. Apart from
 * getMontoInNumber, which parses a pending card's amount, every method only stores or returns a
 * field, so no call order is required. All nested types implement Serializable, so the tree can be
 * written with Java serialization provided each referenced object, AuditResponse and the list
 * instances included, is serializable too.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecibosHistoria implements Serializable {

    /**
     * Unqualified AuditResponse here resolves within this package, not to the nested classes of
     * that name in Response or ResponseMicroservicioPagos.
     */
    private AuditResponse auditResponse;
    private DatosPersonales datosPersonales;
    private DeudaTotal deudaTotal;
    /**
     * Paid receipts are a list of groups, each with its own title and cards, whereas pending
     * receipts are a single group; code walking both must iterate one level deeper for the paid
     * ones.
     */
    private List<Pagado> pagados;
    private PendientePago pendientesPago;
    /**
     * Stored as a plain string; nothing here checks that it is a well-formed URL.
     */
    private String urlPago;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    public DatosPersonales getDatosPersonales() {
        return datosPersonales;
    }

    public DeudaTotal getDeudaTotal() {
        return deudaTotal;
    }

    /**
     * Returns the stored list itself, which is null until setPagados runs; callers need a null
     * check before iterating, and an empty list means no paid groups.
     */
    public List<Pagado> getPagados() {
        return pagados;
    }

    public PendientePago getPendientesPago() {
        return pendientesPago;
    }

    public String getUrlPago() {
        return urlPago;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setDatosPersonales(DatosPersonales datosPersonales) {
        this.datosPersonales = datosPersonales;
    }

    public void setDeudaTotal(DeudaTotal deudaTotal) {
        this.deudaTotal = deudaTotal;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * up here.
     */
    public void setPagados(List<Pagado> pagados) {
        this.pagados = pagados;
    }

    public void setPendientesPago(PendientePago pendientesPago) {
        this.pendientesPago = pendientesPago;
    }

    public void setUrlPago(String urlPago) {
        this.urlPago = urlPago;
    }

    /**
     * Personal data block; the identity document is nested as its own object rather than flattened
     * into strings.
     */
    public static class DatosPersonales implements Serializable {
        private String apellidos;
        private String ciudad;
        private String direccion;
        private DocumentoIdentidad documentoIdentidad;
        private String nombres;

        public String getApellidos() {
            return apellidos;
        }

        public String getCiudad() {
            return ciudad;
        }

        public String getDireccion() {
            return direccion;
        }

        public DocumentoIdentidad getDocumentoIdentidad() {
            return documentoIdentidad;
        }

        public String getNombres() {
            return nombres;
        }

        public void setApellidos(String apellidos) {
            this.apellidos = apellidos;
        }

        public void setCiudad(String ciudad) {
            this.ciudad = ciudad;
        }

        public void setDireccion(String direccion) {
            this.direccion = direccion;
        }

        public void setDocumentoIdentidad(DocumentoIdentidad documentoIdentidad) {
            this.documentoIdentidad = documentoIdentidad;
        }

        public void setNombres(String nombres) {
            this.nombres = nombres;
        }
    }

    /**
     * Keeps the amount as a String with no parsing here, unlike TarjetaPendiente, so conversion to
     * a number is left to callers.
     */
    public static class DeudaTotal implements Serializable {
        private String moneda;
        private String monto;
        private String titulo;

        public String getMoneda() {
            return moneda;
        }

        public String getMonto() {
            return monto;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setMoneda(String moneda) {
            this.moneda = moneda;
        }

        public void setMonto(String monto) {
            this.monto = monto;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * One pending group: a title plus its cards; getTarjetas returns null until set.
     */
    public static class PendientePago implements Serializable {

        private List<TarjetaPendiente> tarjetas;
        private String titulo;

        public List<TarjetaPendiente> getTarjetas() {
            return tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTarjetas(List<TarjetaPendiente> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

    }

    /**
     * Display properties attached to a Texto; tamano is a primitive int, so an unset value reads
     * as 0 rather than null and cannot be told apart from an explicit zero.
     */
    public static class Propiedades implements Serializable {
        private String color;
        private int tamano;
        private String tipo;

        public String getColor() {
            return color;
        }

        public int getTamano() {
            return tamano;
        }

        public String getTipo() {
            return tipo;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTamano(int tamano) {
            this.tamano = tamano;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    /**
     * Pairs a string value with its Propiedades; propiedades is null when never set.
     */
    public static class Texto implements Serializable {
        private Propiedades propiedades;
        private String valor;

        public Propiedades getPropiedades() {
            return propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setPropiedades(Propiedades propiedades) {
            this.propiedades = propiedades;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Wraps only a list of Texto entries, so a card's fields are read by position in the list, not
     * by key.
     */
    public static class Campos implements Serializable {
        private List<Texto> textos;

        public List<Texto> getTextos() {
            return textos;
        }

        public void setTextos(List<Texto> textos) {
            this.textos = textos;
        }
    }

    /**
     * A paid card; it shares most fields with TarjetaPendiente but has no amount parser, no
     * pending flags, and only the getIdRecibos/setIdRecibos pair for the idRecibo field.
     */
    public static class TarjetaPagado implements Serializable {
        private Campos campos;
        private String customerId;
        private String descripcion;
        private String fecha;
        private String fechaEmision;
        private boolean flagColumnas;
        private String idRecibo;
        private String mes;
        private String moneda;
        private String monto;
        private String nombre;
        private String numeroDocumento;
        /**
         * Declared as ArrayList rather than List, so callers of the setter must pass an ArrayList
         * instance; other List implementations will not compile here.
         */
        private ArrayList<Servicios> servicios;
        private String subtitulo;

        public Campos getCampos() {
            return campos;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getFecha() {
            return fecha;
        }

        public String getFechaEmision() {
            return fechaEmision;
        }

        /**
         * The accessor name ends in Recibos while the field is idRecibo; bean-style tools that
         * derive property names from accessors see a property idRecibos.
         */
        public String getIdRecibos() {
            return idRecibo;
        }

        public String getMes() {
            return mes;
        }

        public String getMoneda() {
            return moneda;
        }

        public String getMonto() {
            return monto;
        }

        public String getNombre() {
            return nombre;
        }

        public String getNumeroDocumento() {
            return numeroDocumento;
        }

        public ArrayList<Servicios> getServicios() {
            return servicios;
        }

        public String getSubtitulo() {
            return subtitulo;
        }

        public boolean isFlagColumnas() {
            return flagColumnas;
        }

        public void setCampos(Campos campos) {
            this.campos = campos;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setFechaEmision(String fechaEmision) {
            this.fechaEmision = fechaEmision;
        }

        public void setFlagColumnas(boolean flagColumnas) {
            this.flagColumnas = flagColumnas;
        }

        public void setIdRecibos(String idRecibos) {
            this.idRecibo = idRecibos;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public void setMoneda(String moneda) {
            this.moneda = moneda;
        }

        public void setMonto(String monto) {
            this.monto = monto;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setNumeroDocumento(String numeroDocumento) {
            this.numeroDocumento = numeroDocumento;
        }

        public void setServicios(ArrayList<Servicios> servicios) {
            this.servicios = servicios;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }
    }

    /**
     * A service group: a tipo string plus a list of product strings; productos is null until set.
     */
    public static class Servicios implements Serializable {
        private ArrayList<String> productos;
        private String tipo;

        public ArrayList<String> getProductos() {
            return productos;
        }

        public String getTipo() {
            return tipo;
        }

        public void setProductos(ArrayList<String> productos) {
            this.productos = productos;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    /**
     * A pending card; beyond the paid card's fields it adds nroGrupo, tecnologia and tipo strings,
     * three flags that are only stored and returned, and three flags with start values.
     */
    public static class TarjetaPendiente implements Serializable {
        private Campos campos;
        private String customerId;
        private String descripcion;
        private String fecha;
        private String fechaEmision;
        private boolean flagColumnas;
        private boolean flagEstadoPendiente;
        private boolean flagObligatorio;
        private boolean flagPagarObligatorio;
        private String idRecibo;
        private String mes;
        private String moneda;
        private String monto;
        private String nombre;
        private String nroGrupo;
        private String numeroDocumento;
        private ArrayList<Servicios> servicios;
        private String subtitulo;
        private String tecnologia;
        private String tipo;

        /**
         * These three get their values on construction: flagChecked and isReceiptAvailable read
         * true and isDebitAutomatic reads false until a setter changes them, whereas the fields
         * above take Java defaults (null or false).
         */
        private boolean flagChecked = true;
        private boolean isDebitAutomatic = false;
        private boolean isReceiptAvailable = true;

        public Campos getCampos() {
            return campos;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getFecha() {
            return fecha;
        }

        public String getFechaEmision() {
            return fechaEmision;
        }

        /**
         * getIdRecibo and getIdRecibos return the same field, as do setIdRecibo and setIdRecibos
         * write it, so a write through either name is visible through both.
         */
        public String getIdRecibo() {
            return idRecibo;
        }

        public String getIdRecibos() {
            return idRecibo;
        }

        public String getMes() {
            return mes;
        }

        public String getMoneda() {
            return moneda;
        }

        public String getMonto() {
            return monto;
        }

        /**
         * Converts monto to a double: null or empty gives 0.0, so a missing amount and a zero
         * amount look alike; otherwise Double.parseDouble is applied. For example "125.50" gives
         * 125.5 and " 12 " gives 12.0 because surrounding whitespace is trimmed, while "1,250.00"
         * or a currency prefix throws NumberFormatException, which propagates to the caller.
         */
        public double getMontoInNumber() {
            if (getMonto() != null && !getMonto().isEmpty()) {
                return Double.parseDouble(getMonto());
            }
            return 0.0;
        }

        public String getNombre() {
            return nombre;
        }

        public String getNroGrupo() {
            return nroGrupo;
        }

        public String getNumeroDocumento() {
            return numeroDocumento;
        }

        public ArrayList<Servicios> getServicios() {
            return servicios;
        }

        public String getSubtitulo() {
            return subtitulo;
        }

        public String getTecnologia() {
            return tecnologia;
        }

        public String getTipo() {
            return tipo;
        }

        /**
         * The field is named isDebitAutomatic but the accessors are
         * isDebitAutomatic/setDebitAutomatic, so bean tools see a property debitAutomatic while a
         * mapper reading fields directly, as Gson does by default, sees isDebitAutomatic.
         */
        public boolean isDebitAutomatic() {
            return isDebitAutomatic;
        }

        public boolean isFlagChecked() {
            return flagChecked;
        }

        public boolean isFlagColumnas() {
            return flagColumnas;
        }

        public boolean isFlagEstadoPendiente() {
            return flagEstadoPendiente;
        }

        public boolean isFlagObligatorio() {
            return flagObligatorio;
        }

        public boolean isFlagPagarObligatorio() {
            return flagPagarObligatorio;
        }

        /**
         * Same split as above: the field isReceiptAvailable backs the bean property
         * receiptAvailable.
         */
        public boolean isReceiptAvailable() {
            return isReceiptAvailable;
        }

        public void setCampos(Campos campos) {
            this.campos = campos;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDebitAutomatic(boolean debitAutomatic) {
            isDebitAutomatic = debitAutomatic;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setFechaEmision(String fechaEmision) {
            this.fechaEmision = fechaEmision;
        }

        public void setFlagChecked(boolean flagChecked) {
            this.flagChecked = flagChecked;
        }

        public void setFlagColumnas(boolean flagColumnas) {
            this.flagColumnas = flagColumnas;
        }

        public void setFlagEstadoPendiente(boolean flagEstadoPendiente) {
            this.flagEstadoPendiente = flagEstadoPendiente;
        }

        public void setFlagObligatorio(boolean flagObligatorio) {
            this.flagObligatorio = flagObligatorio;
        }

        public void setFlagPagarObligatorio(boolean flagPagarObligatorio) {
            this.flagPagarObligatorio = flagPagarObligatorio;
        }

        public void setIdRecibo(String idRecibo) {
            this.idRecibo = idRecibo;
        }

        public void setIdRecibos(String idRecibo) {
            this.idRecibo = idRecibo;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public void setMoneda(String moneda) {
            this.moneda = moneda;
        }

        public void setMonto(String monto) {
            this.monto = monto;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public void setNroGrupo(String nroGrupo) {
            this.nroGrupo = nroGrupo;
        }

        public void setNumeroDocumento(String numeroDocumento) {
            this.numeroDocumento = numeroDocumento;
        }

        public void setReceiptAvailable(boolean receiptAvailable) {
            isReceiptAvailable = receiptAvailable;
        }

        public void setServicios(ArrayList<Servicios> servicios) {
            this.servicios = servicios;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }

        public void setTecnologia(String tecnologia) {
            this.tecnologia = tecnologia;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    /**
     * One paid group: a title plus its paid cards; the root holds a list of these.
     */
    public static class Pagado implements Serializable {

        private List<TarjetaPagado> tarjetas;
        private String titulo;

        public List<TarjetaPagado> getTarjetas() {
            return tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTarjetas(List<TarjetaPagado> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

    }

    /**
     * Holds the document number and its type as plain strings, with no format checks.
     */
    public static class DocumentoIdentidad implements Serializable {
        private String numero;
        private String tipo;

        public String getNumero() {
            return numero;
        }

        public String getTipo() {
            return tipo;
        }

        public void setNumero(String numero) {
            this.numero = numero;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }
}
