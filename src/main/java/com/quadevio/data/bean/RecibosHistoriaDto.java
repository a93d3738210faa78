/*
 * Models a receipt history as a tree of plain mutable holders. The outer object carries an audit
 * response, personal data, a total debt, a list of paid groups, one pending group and a payment
 * URL string, and each group holds a list of cards. Pending cards (TarjetaPendienteDto) and paid
 * cards (TarjetaPagadoDto) each carry display fields, a CamposDto of styled TextoDto entries and a
 * list of ServiciosDto. Every nested type is a non-static inner class, so each instance keeps a
 * reference to an enclosing RecibosHistoriaDto and code outside must create it as outer.new X().
 * No method validates, copies or computes a value, except isFlagReciboDisponible, which supplies a
 * default when its flag is unset.
 */
package com.quadevio.data.bean;

import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;

import java.util.ArrayList;
import java.util.List;

public class RecibosHistoriaDto {
    /**
     * Typed by AuditResponseDto from the obtenerdetalleservicios package, the same audit type that
     * RecibosVencidosDto, ResponseAuditDto, SMSEnviaDto and SMSValidaDto hold.
     */
    private AuditResponseDto auditResponse;

    private DatosPersonalesDto datosPersonales;

    /**
     * DeudaTotalDto is an inner class, so a value for this field has to be created from an
     * existing RecibosHistoriaDto, as history.new DeudaTotalDto(). A value made from one history
     * object can still be stored in another, and it keeps its hidden link to the first.
     */
    private DeudaTotalDto deudaTotal;

    /**
     * The paid side is a list of PagadoDto groups, each with its own titulo and cards, whereas the
     * pending side below is a single PendientePagoDto.
     */
    private List<PagadoDto> pagados;

    private PendientePagoDto pendientesPago;

    /**
     * Kept as a plain String; nothing in this class checks its form or builds it from other
     * fields.
     */
    private String urlPago;

    /**
     * Leaves all six fields null, so every getter returns null until a setter or a deserializer
     * fills it in.
     */
    public RecibosHistoriaDto() {
    }

    /**
     * Keeps monto and moneda as strings, so a caller that adds or compares amounts must parse them
     * first; a value such as "150.00" stays text here.
     */
    public class DeudaTotalDto {
        private String moneda;

        private String monto;

        private String titulo;

        public DeudaTotalDto() {
        }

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
     * Pairs a tipo with a numero, both free text, and is reached through
     * DatosPersonalesDto.getDocumentoIdentidad().
     */
    public class DocumentoIdentidadDto {
        private String numero;

        private String tipo;

        public DocumentoIdentidadDto() {
        }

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

    /**
     * One pending card. Besides the display strings shared with TarjetaPagadoDto, it carries five
     * primitive flags, a nullable flagReciboDisponible, and the nroGrupo, tecnologia and tipo
     * strings.
     */
    public class TarjetaPendienteDto {
        private CamposDto campos;

        private String customerId;

        private String descripcion;

        private String fecha;

        private String fechaEmision;

        /**
         * The five primitive flags start false, so for them callers cannot tell a value set to
         * false from one never set; flagReciboDisponible below is a wrapper for that reason.
         */
        private boolean flagColumnas;

        private boolean flagDebitoAutomatico;

        private boolean flagEstadoPendiente;

        private boolean flagObligatorio;

        private boolean flagPagarObligatorio;

        /**
         * A Boolean wrapper whose null state means "never set"; the getter turns that state into
         * true.
         */
        private Boolean flagReciboDisponible;

        /**
         * Exposed through getIdRecibos and setIdRecibos, so bean-style names for this field end in
         * Recibos, not Recibo.
         */
        private String idRecibo;

        private String mes;

        private String moneda;

        private String monto;

        private String nombre;

        private String nroGrupo;

        private String numeroDocumento;

        /**
         * Declared as ArrayList rather than List, so the setters accept only ArrayList instances.
         * Two accessor pairs, getServicios/setServicios and getServiciosDtos/setServiciosDtos,
         * read and write this one field.
         */
        private ArrayList<ServiciosDto> servicios;

        private String subtitulo;

        private String tecnologia;

        private String tipo;

        public TarjetaPendienteDto() {
        }

        public CamposDto getCampos() {
            return this.campos;
        }

        public String getCustomerId() {
            return this.customerId;
        }

        public String getDescripcion() {
            return this.descripcion;
        }

        public String getFecha() {
            return this.fecha;
        }

        public String getFechaEmision() {
            return this.fechaEmision;
        }

        public String getIdRecibos() {
            return this.idRecibo;
        }

        public String getMes() {
            return this.mes;
        }

        public String getMoneda() {
            return this.moneda;
        }

        public String getMonto() {
            return this.monto;
        }

        public String getNombre() {
            return this.nombre;
        }

        public String getNroGrupo() {
            return this.nroGrupo;
        }

        public String getNumeroDocumento() {
            return this.numeroDocumento;
        }

        public ArrayList<ServiciosDto> getServicios() {
            return this.servicios;
        }

        /**
         * Returns the same list object as getServicios, so a change made through either accessor
         * is seen by both.
         */
        public ArrayList<ServiciosDto> getServiciosDtos() {
            return this.servicios;
        }

        public String getSubtitulo() {
            return this.subtitulo;
        }

        public String getTecnologia() {
            return this.tecnologia;
        }

        public String getTipo() {
            return this.tipo;
        }

        public boolean isFlagColumnas() {
            return this.flagColumnas;
        }

        public boolean isFlagDebitoAutomatico() {
            return this.flagDebitoAutomatico;
        }

        public boolean isFlagEstadoPendiente() {
            return this.flagEstadoPendiente;
        }

        public boolean isFlagObligatorio() {
            return this.flagObligatorio;
        }

        public boolean isFlagPagarObligatorio() {
            return this.flagPagarObligatorio;
        }

        // Treated as available when the flag was never set
        public Boolean isFlagReciboDisponible() {
            // Unboxes a value that was set, so after setFlagReciboDisponible(false) this returns
            // false. With the field null it returns true, so the result is never null even though
            // the return type is Boolean.
            if(this.flagReciboDisponible != null) {
                return this.flagReciboDisponible.booleanValue();
            }
            return true;
        }

        public void setCampos(CamposDto campos) {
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

        public void setFlagDebitoAutomatico(boolean flagDebitoAutomatico) {
            this.flagDebitoAutomatico = flagDebitoAutomatico;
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

        /**
         * Passing null restores the unset state, after which isFlagReciboDisponible returns true
         * again.
         */
        public void setFlagReciboDisponible(Boolean flagReciboDisponible) {
            this.flagReciboDisponible = flagReciboDisponible;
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

        /**
         * Writes nroGrupo, the field getNroGrupo returns; the setter's name ends in Group while
         * the getter's ends in Grupo.
         */
        public void setNroGroup(String nroGrupo) {
            this.nroGrupo = nroGrupo;
        }

        public void setNumeroDocumento(String numeroDocumento) {
            this.numeroDocumento = numeroDocumento;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getServicios and getServiciosDtos.
         */
        public void setServicios(ArrayList<ServiciosDto> servicios) {
            this.servicios = servicios;
        }

        public void setServiciosDtos(ArrayList<ServiciosDto> servicios) {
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
     * A paid card. It has the same display fields as TarjetaPendienteDto but lacks the five
     * payment flags other than flagColumnas, flagReciboDisponible, nroGrupo, tecnologia and tipo.
     * The two card types share no base type, so code handling both must treat them separately.
     */
    public class TarjetaPagadoDto {
        private CamposDto campos;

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

        private ArrayList<ServiciosDto> servicios;

        private String subtitulo;

        public TarjetaPagadoDto() {
        }

        public CamposDto getCampos() {
            return this.campos;
        }

        public String getCustomerId() {
            return this.customerId;
        }

        public String getDescripcion() {
            return this.descripcion;
        }

        public String getFecha() {
            return this.fecha;
        }

        public String getFechaEmision() {
            return this.fechaEmision;
        }

        public String getIdRecibos() {
            return this.idRecibo;
        }

        public String getMes() {
            return this.mes;
        }

        public String getMoneda() {
            return this.moneda;
        }

        public String getMonto() {
            return this.monto;
        }

        public String getNombre() {
            return this.nombre;
        }

        public String getNumeroDocumento() {
            return this.numeroDocumento;
        }

        /**
         * Only one accessor pair, getServiciosDto/setServiciosDto, reaches this list, unlike the
         * two pairs on the pending card.
         */
        public ArrayList<ServiciosDto> getServiciosDto() {
            return this.servicios;
        }

        public String getSubtitulo() {
            return this.subtitulo;
        }

        public boolean isFlagColumnas() {
            return this.flagColumnas;
        }

        public void setCampos(CamposDto campos) {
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

        public void setNumeroDocumento(String numeroDocumento) {
            this.numeroDocumento = numeroDocumento;
        }

        public void setServiciosDto(ArrayList<ServiciosDto> servicios) {
            this.servicios = servicios;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }
    }

    /**
     * Couples a text valor with a PropiedadesDto holding its color, tamano and tipo; CamposDto
     * keeps these in a list.
     */
    public class TextoDto {
        private PropiedadesDto propiedades;

        private String valor;

        public TextoDto() {
        }

        public PropiedadesDto getPropiedades() {
            return propiedades;
        }

        public String getValor() {
            return valor;
        }

        public void setPropiedades(PropiedadesDto propiedades) {
            this.propiedades = propiedades;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }
    }

    /**
     * Wraps a card's list of TextoDto. The list is null until set, so callers that iterate textos
     * need a null check.
     */
    public class CamposDto {
        private List<TextoDto> textos;

        public CamposDto() {
        }

        public List<TextoDto> getTextos() {
            return textos;
        }

        public void setTextos(List<TextoDto> textos) {
            this.textos = textos;
        }
    }

    /**
     * Holds person data as separate free-text fields, with the identity document nested as its own
     * DocumentoIdentidadDto, which is null until set.
     */
    public class DatosPersonalesDto {
        private String apellidos;

        private String ciudad;

        private String direccion;

        private DocumentoIdentidadDto documentoIdentidad;

        private String nombres;

        public DatosPersonalesDto() {
        }

        public String getApellidos() {
            return apellidos;
        }

        public String getCiudad() {
            return ciudad;
        }

        public String getDireccion() {
            return direccion;
        }

        public DocumentoIdentidadDto getDocumentoIdentidad() {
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

        public void setDocumentoIdentidad(DocumentoIdentidadDto documentoIdentidad) {
            this.documentoIdentidad = documentoIdentidad;
        }

        public void setNombres(String nombres) {
            this.nombres = nombres;
        }
    }

    /**
     * Holds a titulo and the pending cards. The outer object keeps just one of these, in contrast
     * to its list of PagadoDto.
     */
    public class PendientePagoDto {
        private List<TarjetaPendienteDto> tarjetas;

        private String titulo;

        public PendientePagoDto() {
        }

        public List<TarjetaPendienteDto> getTarjetas() {
            return this.tarjetas;
        }

        public String getTitulo() {
            return this.titulo;
        }

        public void setTarjetas(List<TarjetaPendienteDto> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * tamano is a primitive int and reads 0 when never set, while color and tipo read null.
     */
    public class PropiedadesDto {
        private String color;

        private int tamano;

        private String tipo;

        public PropiedadesDto() {
        }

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

    public class PagadoDto {
        private List<TarjetaPagadoDto> tarjetas;

        private String titulo;

        public PagadoDto() {
        }

        public List<TarjetaPagadoDto> getTarjetas() {
            return this.tarjetas;
        }

        public String getTitulo() {
            return this.titulo;
        }

        public void setTarjetas(List<TarjetaPagadoDto> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * Holds a tipo label with its productos as an ArrayList of strings; both card types keep lists
     * of these.
     */
    public class ServiciosDto {
        private ArrayList<String> productos;

        private String tipo;

        public ServiciosDto() {
        }

        public ArrayList<String> getProductos() {
            return this.productos;
        }

        public String getTipo() {
            return this.tipo;
        }

        public void setProductos(ArrayList<String> productos) {
            this.productos = productos;
        }

        public void setTipo(String tipo) {
            this.tipo = tipo;
        }
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public DatosPersonalesDto getDatosPersonales() {
        return datosPersonales;
    }

    public DeudaTotalDto getDeudaTotal() {
        return deudaTotal;
    }

    /**
     * Returns the stored list reference without copying it, or null when none was set.
     */
    public List<PagadoDto> getPagados() {
        return pagados;
    }

    public PendientePagoDto getPendientesPago() {
        return pendientesPago;
    }

    public String getUrlPago() {
        return urlPago;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setDatosPersonales(DatosPersonalesDto datosPersonales) {
        this.datosPersonales = datosPersonales;
    }

    public void setDeudaTotal(DeudaTotalDto deudaTotal) {
        this.deudaTotal = deudaTotal;
    }

    public void setPagados(List<PagadoDto> pagados) {
        this.pagados = pagados;
    }

    public void setPendientesPago(PendientePagoDto pendientesPago) {
        this.pendientesPago = pendientesPago;
    }

    public void setUrlPago(String urlPago) {
        this.urlPago = urlPago;
    }
}
