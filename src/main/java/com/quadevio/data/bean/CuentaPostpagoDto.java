/*
 * Models the parsed response for a postpaid account as one root object whose nested classes mirror
 * a tree of JSON objects: service status, audit data, consumption and balances, package details,
 * plan details, plan sections, a banner, a points block and an emergency state. Fields are matched
 * to JSON keys by their Java names under Gson's default naming, and @SerializedName supplies a
 * different key where the Java name differs, as with detallePaquetesDTO reading "detallePaquetes".
 * Data flows only downward: once the fields are filled, callers walk from the root getters to the
 * leaves, for example
 * getConsumosPostpago().getListaDetalleSaldosDTO().getDetalleMegasDTO().getSeccionDetalleSaldo().
 * No method computes or checks anything. Fields absent from the parsed data stay null for objects
 * and lists and keep Java defaults for primitives, except flagPopUpWifi, which starts as true.
 */
package com.quadevio.data.bean;

import com.google.gson.annotations.SerializedName;


import com.quadevio.data.bean.obtenerdetalleservicios.AuditResponseDto;
import com.quadevio.data.bean.obtenerdetalleservicios.EstadoEmergenciaDto;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro.Action;
import com.quadevio.domain.bean.WhatsAppViajero;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response tree, passing itself as the type argument of BaseResponseDto. Non-static
 * nested classes here, such as ClaroclubDto, can only be created from code with an existing root,
 * as account.new ClaroclubDto(). The static ones, such as DocumentoDto or BannerDto, can be
 * created with new CuentaPostpagoDto.DocumentoDto() and need no root.
 */
public class CuentaPostpagoDto extends BaseResponseDto<CuentaPostpagoDto> {
    /**
     * Points and segment block held in the root field claroclub; non-static, so building one by
     * hand needs an enclosing CuentaPostpagoDto.
     */
    public class ClaroclubDto {
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real
         * count of zero.
         */
        private int puntos;

        private String segmento;

        /**
         * The JSON key is "flag" even though the accessors are named isFlagError and setFlagError;
         * renaming this field changes the key read, while renaming the accessors does not.
         */
        private boolean flag;

        public int getPuntos() {
            return puntos;
        }

        public String getSegmento() {
            return segmento;
        }

        /**
         * Returns the field flag; no field named flagError exists.
         */
        public boolean isFlagError() {
            return flag;
        }

        public void setPuntos(int puntos) {
            this.puntos = puntos;
        }

        public void setSegmento(String segmento) {
            this.segmento = segmento;
        }

        public void setFlagError(boolean flag) {
            this.flag = flag;
        }

    }

    /**
     * Identity document with code, description and number, stored in
     * DetallePlanPostpagoDto.documento; static, so it can be built without a root instance.
     */
    public static class DocumentoDto {
        private String codigo;

        private String descripcion;

        /**
         * The number is kept as a String, so leading zeros or letters survive exactly as received.
         */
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
     * Renewal data for the plan, referenced from DetallePlanPostpagoDto.renovacion. Two accessor
     * pairs do not match their fields: isFlag and setFlag use flagRenovacionActiva, and
     * getFechaRenovacion and setFechaRenovacion use fecha, so the JSON keys are
     * "flagRenovacionActiva" and "fecha".
     */
    public class RenovacionDto {

        /**
         * Held as raw text under the key "fecha"; nothing here parses or checks its format.
         */
        private String fecha;

        /**
         * Defaults to false when the key is absent, the same value as an explicit false.
         */
        private boolean flagRenovacionActiva;

        private String tituloRenovacion;

        private String url;

        private String tituloRenovacionActiva;

        private String mensajeRenovacionActiva;

        /**
         * A separate boolean from flagRenovacionActiva; nothing in this class links the two, and
         * each defaults to false.
         */
        private boolean flagMostrar;


        public boolean isFlag() {
            return flagRenovacionActiva;
        }

        public String getFechaRenovacion() {
            return fecha;
        }

        public String getTituloRenovacion() {
            return tituloRenovacion;
        }

        public String getUrl() {
            return url;
        }

        public String getTituloRenovacionActiva() {
            return tituloRenovacionActiva;
        }

        public String getMensajeRenovacionActiva() {
            return mensajeRenovacionActiva;
        }

        public boolean isFlagMostrar() {
            return flagMostrar;
        }

        public void setFlag(boolean flagRenovacionActiva) {
            this.flagRenovacionActiva = flagRenovacionActiva;
        }

        public void setFechaRenovacion(String fecha) {
            this.fecha = fecha;
        }

        public void setTituloRenovacion(String tituloRenovacion) {
            this.tituloRenovacion = tituloRenovacion;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The parameter is named tituloRenovacion, but the assignment targets the field
         * tituloRenovacionActiva; the separate tituloRenovacion field is left unchanged.
         */
        public void setTituloRenovacionActiva(String tituloRenovacion) {
            this.tituloRenovacionActiva = tituloRenovacion;
        }

        public void setMensajeRenovacionActiva(String mensaje) {
            this.mensajeRenovacionActiva = mensaje;
        }

        public void setFlagMostrar(boolean flagMostrar) {
            this.flagMostrar = flagMostrar;
        }
    }

    /**
     * Prepaid balance, referenced from DetallePlanPostpagoDto.saldoPrepago. The balance and due
     * date are Strings, so any arithmetic or date handling must parse them first.
     */
    public class SaldoPrepagoDto {
        private String saldo;

        private String fechaVencimiento;

        /**
         * Boolean default false when absent.
         */
        private boolean flagSaldo;

        public String getSaldo() {
            return saldo;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public boolean isFlagSaldo() {
            return flagSaldo;
        }

        public void setSaldo(String saldo) {
            this.saldo = saldo;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public void setFlagSaldo(boolean flagSaldo) {
            this.flagSaldo = flagSaldo;
        }
    }

    /**
     * Billing cycle restart data, stored in DetallePlanPostpagoDto.reinicioCiclo. Month, day and
     * remaining days arrive as Strings, while the remaining share is a double.
     */
    public class ReinicioCicloDto {

        private String mes;

        private String dia;

        /**
         * Kept as text, so callers must parse it before comparing or computing with it.
         */
        private String diasRestantes;

        /**
         * A primitive double that reads 0.0 when absent; this class sets no range or scale for it.
         */
        private double porcentajeDiasRestantes;

        public String getMes() {
            return mes;
        }

        public String getDia() {
            return dia;
        }

        public String getDiasRestantes() {
            return diasRestantes;
        }

        public double getPorcentajeDiasRestantes() {
            return porcentajeDiasRestantes;
        }

        public void setMes(String mes) {
            this.mes = mes;
        }

        public void setDia(String dia) {
            this.dia = dia;
        }

        public void setDiasRestantes(String diasRestantes) {
            this.diasRestantes = diasRestantes;
        }

        public void setPorcentajeDiasRestantes(double porcentajeDiasRestantes) {
            this.porcentajeDiasRestantes = porcentajeDiasRestantes;
        }
    }

    /**
     * Central plan record held in the root field detallePlanPostpago. It nests DocumentoDto,
     * ReinicioCicloDto, SaldoPrepagoDto and RenovacionDto, and any of them may be null when its
     * key is missing, so callers should check before reading into them.
     */
    public class DetallePlanPostpagoDto {
        /**
         * Read and written through getAlias and setAlias, but the JSON key is "aliasProducto".
         */
        private String aliasProducto;

        private String codigoPlan;

        private String customerId;

        private boolean flagActivarIFI;

        private boolean flagFullClaro;

        /**
         * An int rather than a boolean, so it can carry more than two states; an absent key yields
         * 0.
         */
        private int flagMigracion;

        private boolean flagNetflix;

        private String nombrePlan;

        private String nombreUsuario;

        /**
         * Exposed as getCorreoUsuario and setCorreoUsuario, but the JSON key is "email".
         */
        private String email;

        private String tipoCliente;

        /**
         * A static nested type, so a value for this field can be made without an enclosing root.
         */
        private DocumentoDto documento;

        /**
         * The key is "reinicioCiclo", while the accessors add a Dto suffix: getReinicioCicloDto
         * and setReinicioCicloDto.
         */
        private ReinicioCicloDto reinicioCiclo;

        /**
         * Key "saldoPrepago", accessed through getSaldoPrepagoDto and setSaldoPrepagoDto.
         */
        private SaldoPrepagoDto saldoPrepago;

        /**
         * Key "renovacion"; the getter and setter use the same name without a suffix.
         */
        private RenovacionDto renovacion;

        public String getAlias() {
            return aliasProducto;
        }

        public String getCodigoPlan() {
            return codigoPlan;
        }

        public String getCustomerId() {
            return customerId;
        }

        public boolean isFlagActivarIFI() {
            return flagActivarIFI;
        }

        public boolean isFlagFullClaro() {
            return flagFullClaro;
        }

        public int getFlagMigracion() {
            return flagMigracion;
        }

        public boolean isFlagNetflix() {
            return flagNetflix;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public String getNombreUsuario() {
            return nombreUsuario;
        }

        public String getCorreoUsuario() {
            return email;
        }

        public String getTipoCliente() {
            return tipoCliente;
        }

        public DocumentoDto getDocumento() {
            return documento;
        }

        public ReinicioCicloDto getReinicioCicloDto() {
            return reinicioCiclo;
        }

        public SaldoPrepagoDto getSaldoPrepagoDto() {
            return saldoPrepago;
        }

        public RenovacionDto getRenovacion() {
            return renovacion;
        }


        public void setAlias(String alias) {
            this.aliasProducto = alias;
        }

        public void setCodigoPlan(String codigoPlan) {
            this.codigoPlan = codigoPlan;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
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

        public void setCorreoUsuario(String email) {
            this.email = email;
        }

        public void setTipoCliente(String tipoCliente) {
            this.tipoCliente = tipoCliente;
        }

        public void setDocumento(DocumentoDto documento) {
            this.documento = documento;
        }

        public void setReinicioCicloDto(ReinicioCicloDto reinicioCicloDto) {
            this.reinicioCiclo = reinicioCicloDto;
        }

        public void setSaldoPrepagoDto(SaldoPrepagoDto saldoPrepagoDto) {
            this.saldoPrepago = saldoPrepagoDto;
        }

        public void setRenovacion(RenovacionDto renovacionDto) {
            this.renovacion = renovacionDto;
        }
    }

    /**
     * Display properties of a Texto, a color and a type, both kept as plain strings without
     * checks.
     */
    public class Propiedad {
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
     * Static and empty, it adds no members, so whatever it reads or exposes comes from the fields
     * of WhatsAppViajero. It is the field type in both CoberturaInternacional and
     * DetallePaquetesDTO.
     */
    public static class WhatsAppViajeroDto extends WhatsAppViajero {
    }

    /**
     * A piece of text with a value, a description and an optional Propiedad; lists of it appear in
     * Parrafo, SeccionTope and CoberturaInternacional.
     */
    public class Texto {
        private String valor;

        /**
         * Singular type in a plural-named field: it holds one Propiedad object, not a list, under
         * the key "propiedades".
         */
        private Propiedad propiedades;

        private String descripcion;

        public String getValor() {
            return valor;
        }

        public Propiedad getPropiedades() {
            return propiedades;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setPropiedades(Propiedad propiedades) {
            this.propiedades = propiedades;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }
    }

    public class Parrafo {
        /**
         * Null, not empty, when the key is absent. The getter hands back this same list, so
         * changes made by a caller are visible through every other holder of the reference.
         */
        private ArrayList<Texto> textos;

        public ArrayList<Texto> getTextos() {
            return textos;
        }

        public void setTextos(ArrayList<Texto> textos) {
            this.textos = textos;
        }
    }

    /**
     * Top section of the plan detail, with a title, a subtitle and a list of Texto; stored in
     * SeccionesDetallePlanDto.seccionTope.
     */
    public class SeccionTope {
        private String titulo;

        private String subtitulo;

        /**
         * A list despite the singular name; the key is "texto", and it is null when missing.
         */
        private ArrayList<Texto> texto;

        public String getTitulo() {
            return titulo;
        }

        public String getSubtitulo() {
            return subtitulo;
        }

        public ArrayList<Texto> getTexto() {
            return texto;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setSubtitulo(String subtitulo) {
            this.subtitulo = subtitulo;
        }

        public void setTexto(ArrayList<Texto> texto) {
            this.texto = texto;
        }

    }

    /**
     * A flag entry with a name and a URL, reused by CoberturaInternacional's two lists and by
     * ZonasDTO.
     */
    public class Bandera {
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
     * International coverage section. The flags are split into two separate lists, and two
     * independent Texto lists hold the texts. All four lists and the whatsappviajero object stay
     * null when their keys are missing.
     */
    public class CoberturaInternacional {

        private String tipoCobertura;

        private String titulo;

        /**
         * Key "banderasEuropa"; kept apart from banderasAmerica, and nothing merges the two lists.
         */
        private ArrayList<Bandera> banderasEuropa;

        private ArrayList<Bandera> banderasAmerica;

        /**
         * Key "texto1", written by setTexto and read by getTexto1.
         */
        private ArrayList<Texto> texto1;

        private ArrayList<Texto> texto2;

        /**
         * The key is the all-lowercase "whatsappviajero", unlike "whatsappViajero" used in
         * DetallePaquetesDTO.
         */
        private WhatsAppViajeroDto whatsappviajero;


        public String getTipoCobertura() {
            return tipoCobertura;
        }

        public String getTitulo() {
            return titulo;
        }

        public ArrayList<Bandera> getBanderasEuropa() {
            return banderasEuropa;
        }

        public ArrayList<Bandera> getBanderasAmerica() {
            return banderasAmerica;
        }

        public ArrayList<Texto> getTexto1() {
            return texto1;
        }

        public ArrayList<Texto> getTexto2() {
            return texto2;
        }

        public WhatsAppViajeroDto getWhatsappviajero() {
            return whatsappviajero;
        }


        public void setTipoCobertura(String tipoCobertura) {
            this.tipoCobertura = tipoCobertura;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setBanderasEuropa(ArrayList<Bandera> banderasEuropa) {
            this.banderasEuropa = banderasEuropa;
        }

        public void setBanderasAmerica(ArrayList<Bandera> banderasAmerica) {
            this.banderasAmerica = banderasAmerica;
        }

        /**
         * Writes texto1; there is no setTexto1, and setTexto2 writes texto2.
         */
        public void setTexto(ArrayList<Texto> texto) {
            this.texto1 = texto;
        }

        public void setTexto2(ArrayList<Texto> texto2) {
            this.texto2 = texto2;
        }

    }

    /**
     * One plan feature: icon, title, description, value and tooltip text, all held as strings and
     * listed in SeccionesDetallePlanDto.
     */
    public class CaracteristicaDto {
        private String imagenTitulo;

        private String titulo;

        private String descripcion;

        private String valor;

        private String tooltip;

        public String getImagenTitulo() {
            return imagenTitulo;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getValor() {
            return valor;
        }

        public String getTooltip() {
            return tooltip;
        }

        public void setImagenTitulo(String imagenTitulo) {
            this.imagenTitulo = imagenTitulo;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }

    }

    /**
     * Plan detail sections held in the root field seccionesDetallePlan. They combine a title, the
     * feature list, international coverage and the top section, each of which may be null
     * independently.
     */
    public class SeccionesDetallePlanDto {
        private String titulo;

        /**
         * The JSON key is "items", even though the accessors are named getCaracteristicas and
         * setCaracteristicas.
         */
        private ArrayList<CaracteristicaDto> items;

        private CoberturaInternacional coberturaInternacional;

        private SeccionTope seccionTope;

        public String getTitulo() {
            return titulo;
        }

        public ArrayList<CaracteristicaDto> getCaracteristicas() {
            return items;
        }

        public CoberturaInternacional getCoberturaInternacional() {
            return coberturaInternacional;
        }

        public SeccionTope getSeccionTope() {
            return seccionTope;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setCaracteristicas(ArrayList<CaracteristicaDto> items) {
            this.items = items;
        }

        public void setCoberturaInternacional(CoberturaInternacional coberturaInternacional) {
            this.coberturaInternacional = coberturaInternacional;
        }

        public void setSeccionTope(SeccionTope seccionTope) {
            this.seccionTope = seccionTope;
        }
    }

    /**
     * Banner content with a message, an image URL, a show flag and two counters; static, so it can
     * be built without a root.
     */
    public static class BannerDto {
        private String mensaje;

        private String urlImagen;

        private boolean flagMostrar;

        /**
         * Both counters are primitive ints defaulting to 0; this class never compares them or
         * keeps one below the other.
         */
        private int contador;

        private int contadorMaximo;

        public String getMensaje() {
            return mensaje;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public boolean isFlagMostrar() {
            return flagMostrar;
        }

        public int getContador() {
            return contador;
        }

        public int getContadorMaximo() {
            return contadorMaximo;
        }


        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }

        public void setFlagMostrar(boolean flag) {
            this.flagMostrar = flag;
        }

        public void setContador(int contador) {
            this.contador = contador;
        }

        public void setContadorMaximo(int contadorMaximo) {
            this.contadorMaximo = contadorMaximo;
        }
    }

    public class DetallePaquetesDTO {

        @SerializedName("codigo")
        private String codigoDTO;

        @SerializedName("descripcion")
        private String descripcionDTO;

        @SerializedName("nombre")
        private String nombreDTO;

        @SerializedName("whatsappViajero")
        private WhatsAppViajeroDto whatsappViajeroDTO;

        /**
         * Each zone pairs a name with its own list of Bandera; the list is null when "zonas" is
         * missing.
         */
        @SerializedName("zonas")
        private List<ZonasDTO> zonasDTO;

        /**
         * Because this is an inner class, this constructor still needs an enclosing
         * CuentaPostpagoDto when called from code, as account.new DetallePaquetesDTO().
         */
        public DetallePaquetesDTO() {
        }

        public String getCodigoDTO() {
            return codigoDTO;
        }

        public void setCodigoDTO(String codigoDTO) {
            this.codigoDTO = codigoDTO;
        }

        public String getDescripcionDTO() {
            return descripcionDTO;
        }

        public void setDescripcionDTO(String descripcionDTO) {
            this.descripcionDTO = descripcionDTO;
        }

        public String getNombreDTO() {
            return nombreDTO;
        }

        public void setNombreDTO(String nombreDTO) {
            this.nombreDTO = nombreDTO;
        }

        public WhatsAppViajeroDto getWhatsappViajeroDTO() {
            return whatsappViajeroDTO;
        }

        public void setWhatsappViajeroDTO(WhatsAppViajeroDto whatsappViajeroDTO) {
            this.whatsappViajeroDTO = whatsappViajeroDTO;
        }

        public List<ZonasDTO> getZonasDTO() {
            return zonasDTO;
        }

        public void setZonasDTO(List<ZonasDTO> zonasDTO) {
            this.zonasDTO = zonasDTO;
        }
    }

    public class ZonasDTO {

        @SerializedName("banderas")
        private List<Bandera> banderasDTO;

        @SerializedName("zona")
        private String zonaDTO;

        /**
         * Like the constructor of DetallePaquetesDTO, it takes an implicit enclosing root when
         * invoked from code.
         */
        public ZonasDTO() {
        }

        public List<Bandera> getBanderasDTO() {
            return banderasDTO;
        }

        public void setBanderasDTO(List<Bandera> banderasDTO) {
            this.banderasDTO = banderasDTO;
        }

        public String getZonaDTO() {
            return zonaDTO;
        }

        public void setZonaDTO(String zonaDTO) {
            this.zonaDTO = zonaDTO;
        }
    }

    /**
     * Button label and target URL, static so EstadoServicioDto can hold one that was built without
     * a root.
     */
    public static class BotonAdicionalDto {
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
     * Service status shown for the line, held in the root field estadoServicio, with titles,
     * messages, an image and an optional extra button.
     */
    public class EstadoServicioDto {
        private String titulo;

        private String detalle;

        private String estado;

        private String imageUrl;

        private String mensaje;

        /**
         * The block code stays text; this class gives no list of valid codes.
         */
        private String codBloqueo;

        /**
         * A String rather than a boolean, so callers must compare its text instead of testing it
         * as true or false.
         */
        private String flagPagos;

        /**
         * Null when the key is missing, meaning no extra button data came back.
         */
        private BotonAdicionalDto botonAdicional;

        public String getTitulo() {
            return titulo;
        }

        public String getDetalle() {
            return detalle;
        }

        public String getEstado() {
            return estado;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMensaje() {
            return mensaje;
        }

        public String getCodBloqueo() {
            return codBloqueo;
        }

        public String getFlagPagos() {
            return flagPagos;
        }

        public BotonAdicionalDto getBotonAdicional() {
            return botonAdicional;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setDetalle(String detalle) {
            this.detalle = detalle;
        }

        public void setEstado(String estado) {
            this.estado = estado;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setCodBloqueo(String codBloqueo) {
            this.codBloqueo = codBloqueo;
        }

        public void setFlagPagos(String flagPagos) {
            this.flagPagos = flagPagos;
        }

        public void setBotonAdicional(BotonAdicionalDto botonAdicional) {
            this.botonAdicional = botonAdicional;
        }
    }

    /**
     * A card that pairs a title with one ServicioAdicionalDTO as its detail; static, so it needs
     * no root to construct.
     */
    public static class CampanaPrepagoDTO {
        private ServicioAdicionalDTO detalle;

        private String tituloCard;

        public ServicioAdicionalDTO getDetalle() {
            return detalle;
        }

        public String getTituloCard() {
            return tituloCard;
        }

        public void setDetalle(ServicioAdicionalDTO detalle) {
            this.detalle = detalle;
        }

        public void setTituloCard(String tituloCard) {
            this.tituloCard = tituloCard;
        }
    }

    /**
     * An additional service item with an action, a button text, a description, images, a title and
     * a URL. It serves both as the detail of CampanaPrepagoDTO and as an element of
     * ConsumosPostpagoDto.listaServiciosAdicionales.
     */
    public static class ServicioAdicionalDTO {

        /**
         * Typed as the imported Action; the setter's parameter is named action, but the JSON key
         * is "accion".
         */
        private Action accion;

        private String boton;

        private String descripcion;

        /**
         * Kept separate from urlImagen; both are plain strings, and nothing here chooses between
         * them.
         */
        private String imagenLink;

        private String titulo;

        private String url;

        private String urlImagen;

        public Action getAccion() {
            return accion;
        }

        public String getBoton() {
            return boton;
        }

        public String getDescripcion() {
            return descripcion;
        }

        public String getImagenLink() {
            return imagenLink;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public void setAccion(Action action) {
            this.accion = action;
        }

        public void setBoton(String boton) {
            this.boton = boton;
        }

        public void setDescripcion(String descripcion) {
            this.descripcion = descripcion;
        }

        public void setImagenLink(String imagenLink) {
            this.imagenLink = imagenLink;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }
    }

    /**
     * Total, Consumido and Disponible have the same value and unit shape but are distinct types,
     * so an instance of one cannot be assigned to a field of another, and a change to one shape
     * must be repeated in the others.
     */
    public class Total {
        /**
         * The amount is a String paired with unidad, so callers parse the number and read the unit
         * from separate fields.
         */
        private String valor;

        private String unidad;

        public String getValor() {
            return valor;
        }

        public String getUnidad() {
            return unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }
    }

    public class Consumido {
        private String valor;

        private String unidad;

        public String getValor() {
            return valor;
        }

        public String getUnidad() {
            return unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }
    }

    public class Disponible {
        private String valor;

        private String unidad;

        public String getValor() {
            return valor;
        }

        public String getUnidad() {
            return unidad;
        }

        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }
    }

    /**
     * Groups the total, consumed and available amounts of one bundle inside ResumenBolsaActivaDto;
     * each part may be null on its own.
     */
    public class Saldos {
        private Total total;

        private Consumido consumido;

        private Disponible disponible;

        public Total getTotal() {
            return total;
        }

        public Consumido getConsumido() {
            return consumido;
        }

        public Disponible getDisponible() {
            return disponible;
        }

        public void setTotal(Total total) {
            this.total = total;
        }

        public void setConsumido(Consumido consumido) {
            this.consumido = consumido;
        }

        public void setDisponible(Disponible disponible) {
            this.disponible = disponible;
        }
    }

    /**
     * Whether buying a package is offered, with its message; the flag defaults to false when
     * absent.
     */
    public class CompraPaqueteDto {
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
     * Summary of one active bundle in ConsumosPostpagoDto.resumenBolsaActiva: service name, an
     * unlimited flag, the available share, a configuration error flag, purchase data and the three
     * balances.
     */
    public class ResumenBolsaActivaDto {
        private String servicio;

        /**
         * Read by two getters, getFlagIlimitado and isFlagIlimitado, which return this same value.
         */
        private boolean flagIlimitado;

        /**
         * A primitive double reading 0.0 when absent, so a missing value looks the same as nothing
         * available.
         */
        private double porcentajeDisponible;

        /**
         * Independent of flagIlimitado; both are primitives that default to false.
         */
        private boolean flagErrorConfiguracion;

        private CompraPaqueteDto compraPaquete;

        private Saldos saldos;

        public String getServicio() {
            return servicio;
        }

        public boolean getFlagIlimitado() {
            return flagIlimitado;
        }

        public double getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public boolean isFlagErrorConfiguracion() {
            return flagErrorConfiguracion;
        }

        public CompraPaqueteDto getCompraPaquete() {
            return compraPaquete;
        }

        public Saldos getSaldos() {
            return saldos;
        }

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

        public void setCompraPaquete(CompraPaqueteDto compraPaquete) {
            this.compraPaquete = compraPaquete;
        }

        public void setSaldos(Saldos saldos) {
            this.saldos = saldos;
        }
    }

    /**
     * A service link with a title, a URL and an expiry text; shared as the element type of
     * ServiciosIncluidosDTO and DetalleAppsDto.
     */
    public class ServicioDto {
        private String titulo;

        private String url;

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
     * A named section of included services; the list's JSON key is "servicios", accessed through
     * getServicioDto and setServicioDto.
     */
    public class ServiciosIncluidosDTO {
        private String seccion;

        private ArrayList<ServicioDto> servicios;

        public String getSeccion() {
            return seccion;
        }

        public ArrayList<ServicioDto> getServicioDto() {
            return servicios;
        }

        public void setSeccion(String seccion) {
            this.seccion = seccion;
        }

        public void setServicioDto(ArrayList<ServicioDto> servicios) {
            this.servicios = servicios;
        }
    }

    /**
     * Speed degradation data in ConsumosPostpagoDto. The amounts, unit and limit are Strings,
     * while the available share is a double, so any comparison needs parsing first.
     */
    public class Degradacion {
        /**
         * Key "flag"; a separate boolean from flagExperiencia, and both default to false.
         */
        private boolean flag;

        private boolean flagExperiencia;

        private String estadoDegrada;

        private String mensaje;

        /**
         * Reads 0.0 when absent, the same value as a real zero.
         */
        private double porcentajeDisponible;

        private String consumido;

        private String disponible;

        private String unidad;

        private String limite;

        public boolean isFlag() {
            return flag;
        }

        public boolean isFlagExperiencia() {
            return flagExperiencia;
        }

        public String getEstadoDegrada() {
            return estadoDegrada;
        }

        public String getMensaje() {
            return mensaje;
        }

        public double getPorcentajeDisponible() {
            return porcentajeDisponible;
        }

        public String getConsumido() {
            return consumido;
        }

        public String getDisponible() {
            return disponible;
        }

        public String getUnidad() {
            return unidad;
        }

        public String getLimite() {
            return limite;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setFlagExperiencia(boolean flagExperiencia) {
            this.flagExperiencia = flagExperiencia;
        }

        public void setEstadoDegrada(String estadoDegrada) {
            this.estadoDegrada = estadoDegrada;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }

        public void setPorcentajeDisponible(double porcentajeDisponible) {
            this.porcentajeDisponible = porcentajeDisponible;
        }

        public void setConsumido(String consumido) {
            this.consumido = consumido;
        }

        public void setDisponible(String disponible) {
            this.disponible = disponible;
        }

        public void setUnidad(String unidad) {
            this.unidad = unidad;
        }

        public void setLimite(String limite) {
            this.limite = limite;
        }
    }

    /**
     * A single message line inside balance detail lists.
     */
    public class MensajeDetalleSaldoDto {
        private String mensaje;

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String mensaje) {
            this.mensaje = mensaje;
        }
    }

    /**
     * Wraps a list of MensajeDetalleSaldoDto under the key "mensajeDetalleSaldo"; the list is null
     * when the key is missing.
     */
    public class ListaMensajesDetalleSaldoDto {
        private ArrayList<MensajeDetalleSaldoDto> mensajeDetalleSaldo;

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajeDetalleSaldo;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajeDetalleSaldo) {
            this.mensajeDetalleSaldo = mensajeDetalleSaldo;
        }
    }

    public class ItemTarjetaSeccionDetalleSaldoDto {

        private String imagenTitulo;

        private String nombre;

        @SerializedName("codigoPaquete")
        private String codigoPaqueteDTO;

        /**
         * total, valor and vence are all kept as text; this class does not check their format or
         * relate total to valor.
         */
        private String total;

        private String valor;

        private String vence;

        @SerializedName("toolCobertura")
        private String toolCoberturaDTO;

        /**
         * An explicit no-argument constructor; as with the other inner classes, code must call it
         * through an enclosing root.
         */
        public ItemTarjetaSeccionDetalleSaldoDto() {
        }

        public String getImagenTitulo() {
            return imagenTitulo;
        }

        public void setImagenTitulo(String imagenTitulo) {
            this.imagenTitulo = imagenTitulo;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

        public String getCodigoPaqueteDTO() {
            return codigoPaqueteDTO;
        }

        public void setCodigoPaqueteDTO(String codigoPaqueteDTO) {
            this.codigoPaqueteDTO = codigoPaqueteDTO;
        }

        public String getToolCoberturaDTO() {
            return toolCoberturaDTO;
        }

        public void setToolCoberturaDTO(String toolCoberturaDTO) {
            this.toolCoberturaDTO = toolCoberturaDTO;
        }
    }

    /**
     * Wraps a list of rows under the key "items"; the accessors are named
     * getItemTarjetaSeccionDetalleSaldoDto and setItemTarjetaSeccionDetalleSaldoDto.
     */
    public class TarjetaSeccionDetalleSaldoDto {
        private ArrayList<ItemTarjetaSeccionDetalleSaldoDto> items;

        public ArrayList<ItemTarjetaSeccionDetalleSaldoDto> getItemTarjetaSeccionDetalleSaldoDto() {
            return items;
        }

        public void setItemTarjetaSeccionDetalleSaldoDto(ArrayList<ItemTarjetaSeccionDetalleSaldoDto> items) {
            this.items = items;
        }
    }

    /**
     * One titled section of balance rows, plus a global date with its own flag.
     */
    public class SeccionDetalleSaldoDTO {
        private String titulo;

        /**
         * Rows of this section under the key "items"; null when missing, and returned by reference
         * through getItems.
         */
        private ArrayList<ItemTarjetaSeccionDetalleSaldoDto> items;

        /**
         * A boolean defaulting to false, stored apart from fechaGlobal; nothing in this class
         * requires one to be set when the other is.
         */
        private boolean flagFechaGlobal;

        private String fechaGlobal;

        public String getTitulo() {
            return titulo;
        }

        public ArrayList<ItemTarjetaSeccionDetalleSaldoDto> getItems() {
            return items;
        }

        public boolean isFlagFechaGlobal() {
            return flagFechaGlobal;
        }

        public String getFechaGlobal() {
            return fechaGlobal;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setItems(ArrayList<ItemTarjetaSeccionDetalleSaldoDto> items) {
            this.items = items;
        }


        public void setFlagFechaGlobal(boolean flagFechaGlobal) {
            this.flagFechaGlobal = flagFechaGlobal;
        }

        public void setFechaGlobal(String fechaGlobal) {
            this.fechaGlobal = fechaGlobal;
        }
    }

    /**
     * Data balance detail. DetalleMinutosDTO, DetalleSmsDTO and DetalleMinYSMSDTO have this same
     * shape but are separate types, so a change here must be repeated in each of them. The keys
     * are "secciones", "seccionInternacional" and "mensajes", with "secciones" read through
     * getSeccionDetalleSaldo and "mensajes" through getMensajeDetalleSaldo.
     */
    public class DetalleMegasDTO {
        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        /**
         * A list of sections, not a single one, despite the singular name; null when absent.
         */
        private ArrayList<SeccionDetalleSaldoDTO> seccionInternacional;

        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionInternacional() {
            return seccionInternacional;
        }

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldoDTO> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }
    }

    /**
     * Minutes balance detail, laid out exactly like DetalleMegasDTO, including the key-to-accessor
     * naming.
     */
    public class DetalleMinutosDTO {
        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        private ArrayList<SeccionDetalleSaldoDTO> seccionInternacional;

        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionInternacional() {
            return seccionInternacional;
        }

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldoDTO> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }
    }

    /**
     * SMS balance detail, laid out exactly like DetalleMegasDTO.
     */
    public class DetalleSmsDTO {
        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        private ArrayList<SeccionDetalleSaldoDTO> seccionInternacional;

        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionInternacional() {
            return seccionInternacional;
        }

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldoDTO> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }
    }

    /**
     * Combined minutes and SMS balance detail, laid out exactly like DetalleMegasDTO.
     */
    public class DetalleMinYSMSDTO {
        private ArrayList<SeccionDetalleSaldoDTO> secciones;

        private ArrayList<SeccionDetalleSaldoDTO> seccionInternacional;

        private ArrayList<MensajeDetalleSaldoDto> mensajes;

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionDetalleSaldo() {
            return secciones;
        }

        public ArrayList<SeccionDetalleSaldoDTO> getSeccionInternacional() {
            return seccionInternacional;
        }

        public ArrayList<MensajeDetalleSaldoDto> getMensajeDetalleSaldo() {
            return mensajes;
        }

        public void setSeccionDetalleSaldo(ArrayList<SeccionDetalleSaldoDTO> secciones) {
            this.secciones = secciones;
        }

        public void setSeccionInternacional(ArrayList<SeccionDetalleSaldoDTO> seccionInternacional) {
            this.seccionInternacional = seccionInternacional;
        }

        public void setMensajeDetalleSaldo(ArrayList<MensajeDetalleSaldoDto> mensajes) {
            this.mensajes = mensajes;
        }
    }

    /**
     * Holds the four balance detail blocks; each is null when its key is missing, so callers check
     * each one before reading into it.
     */
    public class ListaDetalleSaldosDTO {
        private DetalleMegasDTO detalleMegas;

        private DetalleMinutosDTO detalleMinutos;

        /**
         * The key is "detalleSMS" with uppercase SMS, while the accessors are getDetalleSmsDTO and
         * setDetalleSmsDTO.
         */
        private DetalleSmsDTO detalleSMS;

        /**
         * Key "detalleMinYSMS"; the accessors add a DTO suffix.
         */
        private DetalleMinYSMSDTO detalleMinYSMS;

        public DetalleMegasDTO getDetalleMegasDTO() {
            return detalleMegas;
        }

        public DetalleMinutosDTO getDetalleMinutosDTO() {
            return detalleMinutos;
        }

        public DetalleSmsDTO getDetalleSmsDTO() {
            return detalleSMS;
        }

        public DetalleMinYSMSDTO getDetalleMinYSMSDTO() {
            return detalleMinYSMS;
        }

        public void setDetalleMegasDTO(DetalleMegasDTO detalleMegas) {
            this.detalleMegas = detalleMegas;
        }

        public void setDetalleMinutosDTO(DetalleMinutosDTO detalleMinutos) {
            this.detalleMinutos = detalleMinutos;
        }

        public void setDetalleSmsDTO(DetalleSmsDTO detalleSms) {
            this.detalleSMS = detalleSms;
        }

        public void setDetalleMinYSMSDTO(DetalleMinYSMSDTO detalleMinYSMS) {
            this.detalleMinYSMS = detalleMinYSMS;
        }
    }

    /**
     * A titled list of ServicioDto. It is static, but ServicioDto is non-static, so the list's
     * elements still need a root to be constructed by hand.
     */
    public static class DetalleAppsDto {
        private String titulo;

        /**
         * Declared as List rather than ArrayList, unlike most lists here, so any List
         * implementation can be set.
         */
        private List<ServicioDto> servicios;

        public String getTitulo() {
            return titulo;
        }

        public List<ServicioDto> getServicios() {
            return servicios;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setServicios(List<ServicioDto> servicios) {
            this.servicios = servicios;
        }
    }

    /**
     * A titled list of DetalleAppsDto, stored in ConsumosPostpagoDto.misApps.
     */
    public static class MisAppsDto {
        private String titulo;

        /**
         * The key is the all-lowercase "listadetalle", matching the field name.
         */
        private List<DetalleAppsDto> listadetalle;

        public String getTitulo() {
            return titulo;
        }

        public List<DetalleAppsDto> getListadetalle() {
            return listadetalle;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setListadetalle(List<DetalleAppsDto> listadetalle) {
            this.listadetalle = listadetalle;
        }
    }

    /**
     * Consumption data in the root field consumosPostpago: balance details, degradation, extra
     * services, active bundle summaries, apps and included services, each null when its key is
     * missing.
     */
    public class ConsumosPostpagoDto {
        /**
         * Key "listaDetalleSaldos"; the accessors are getListaDetalleSaldosDTO and
         * setListaDetalleSaldosDTO.
         */
        private ListaDetalleSaldosDTO listaDetalleSaldos;

        private Degradacion degradacion;

        private ArrayList<ServicioAdicionalDTO> listaServiciosAdicionales;

        /**
         * The wrapper Boolean stays null when absent, unlike the primitive flags, and unboxing a
         * null, as in if (getFlagSinSaldos()), throws a NullPointerException.
         */
        private Boolean flagSinSaldos;

        /**
         * Held as raw text with no date parsing.
         */
        private String fechaActualizacion;

        private ArrayList<ResumenBolsaActivaDto> resumenBolsaActiva;

        private MisAppsDto misApps;

        /**
         * Key "listaServiciosIncluidos", while the accessors are getServiciosIncluidos and
         * setServiciosIncluidos.
         */
        private ArrayList<ServiciosIncluidosDTO> listaServiciosIncluidos;

        public ListaDetalleSaldosDTO getListaDetalleSaldosDTO() {
            return listaDetalleSaldos;
        }

        public Degradacion getDegradacion() {
            return degradacion;
        }

        public ArrayList<ServicioAdicionalDTO> getListaServiciosAdicionales() {
            return listaServiciosAdicionales;
        }

        public Boolean getFlagSinSaldos() {
            return flagSinSaldos;
        }

        public String getFechaActualizacion() {
            return fechaActualizacion;
        }

        public ArrayList<ResumenBolsaActivaDto> getResumenBolsaActiva() {
            return resumenBolsaActiva;
        }

        public MisAppsDto getMisApps() {
            return misApps;
        }

        public ArrayList<ServiciosIncluidosDTO> getServiciosIncluidos() {
            return listaServiciosIncluidos;
        }

        public void setListaDetalleSaldosDTO(ListaDetalleSaldosDTO listaDetalleSaldos) {
            this.listaDetalleSaldos = listaDetalleSaldos;
        }

        public void setDegradacion(Degradacion degradacion) {
            this.degradacion = degradacion;
        }

        public void setListaServiciosAdicionales(ArrayList<ServicioAdicionalDTO> listaServiciosAdicionales) {
            this.listaServiciosAdicionales = listaServiciosAdicionales;
        }

        public void setFlagSinSaldos(Boolean flagSinSaldos) {
            this.flagSinSaldos = flagSinSaldos;
        }

        public void setFechaActualizacion(String fechaActualizacion) {
            this.fechaActualizacion = fechaActualizacion;
        }

        public void setResumenBolsaActiva(ArrayList<ResumenBolsaActivaDto> resumenBolsaActiva) {
            this.resumenBolsaActiva = resumenBolsaActiva;
        }

        public void setMisApps(MisAppsDto misApps) {
            this.misApps = misApps;
        }

        public void setServiciosIncluidos(ArrayList<ServiciosIncluidosDTO> listaServiciosIncluidos) {
            this.listaServiciosIncluidos = listaServiciosIncluidos;
        }
    }

    /**
     * Root-level blocks follow, each a separate object that stays null when its key is absent from
     * the parsed data.
     */
    private EstadoServicioDto estadoServicio;

    /**
     * Public, so it can be read or replaced directly as well as through getAuditResponse and
     * setAuditResponse, and all of these act on the same field.
     */
    public AuditResponseDto auditResponse;

    private ConsumosPostpagoDto consumosPostpago;

    /**
     * The only root field renamed by annotation: the Java name ends in DTO, while the key is
     * "detallePaquetes".
     */
    @SerializedName("detallePaquetes")
    private List<DetallePaquetesDTO> detallePaquetesDTO;

    /**
     * Key "detallePlanPostpago"; the accessors add a Dto suffix.
     */
    private DetallePlanPostpagoDto detallePlanPostpago;

    /**
     * Key "seccionesDetallePlan", accessed through getSeccionesDetallePlanDto and
     * setSeccionesDetallePlanDto.
     */
    private SeccionesDetallePlanDto seccionesDetallePlan;

    private BannerDto banner;

    private ClaroclubDto claroclub;

    /**
     * Typed by the imported EstadoEmergenciaDto, so its keys come from that class.
     */
    private EstadoEmergenciaDto estadoEmergencia;

    /**
     * A plain URL string for package purchase; nothing here checks its form.
     */
    private String urlCompraPaquete;

    /**
     * The only field with an initializer. It starts as true when an instance is built through a
     * constructor and stays true unless a setter or the parsed data assigns false.
     */
    private boolean flagPopUpWifi = true;

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public ConsumosPostpagoDto getConsumosPostpago() {
        return consumosPostpago;
    }

    public DetallePlanPostpagoDto getDetallePlanPostpagoDto() {
        return detallePlanPostpago;
    }

    public SeccionesDetallePlanDto getSeccionesDetallePlanDto() {
        return seccionesDetallePlan;
    }

    public BannerDto getBanner() {
        return banner;
    }

    public ClaroclubDto getClaroclub() {
        return claroclub;
    }

    public EstadoEmergenciaDto getEstadoEmergencia() {
        return estadoEmergencia;
    }

    public EstadoServicioDto getEstadoServicio() {
        return estadoServicio;
    }

    public String getUrlCompraPaquete() {
        return urlCompraPaquete;
    }

    /**
     * Returns true for a freshly constructed instance until set otherwise.
     */
    public boolean isFlagPopUpWifi() {
        return flagPopUpWifi;
    }

    /**
     * Returns the stored list itself, or null when no packages were received; callers modifying it
     * change this object's data.
     */
    public List<DetallePaquetesDTO> getDetallePaquetesDTO() {
        return detallePaquetesDTO;
    }

    public void setUrlCompraPaquete(String urlCompraPaquete) {
        this.urlCompraPaquete = urlCompraPaquete;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setConsumosPostpago(ConsumosPostpagoDto consumosPostpago) {
        this.consumosPostpago = consumosPostpago;
    }

    public void setDetallePlanPostpagoDto(DetallePlanPostpagoDto detallePlanPostpagoDto) {
        this.detallePlanPostpago = detallePlanPostpagoDto;
    }

    public void setSeccionesDetallePlanDto(SeccionesDetallePlanDto seccionesDetallePlanDto) {
        this.seccionesDetallePlan = seccionesDetallePlanDto;
    }

    public void setBanner(BannerDto banner) {
        this.banner = banner;
    }

    public void setClaroclub(ClaroclubDto claroclub) {
        this.claroclub = claroclub;
    }

    public void setEstadoEmergencia(EstadoEmergenciaDto estadoEmergencia) {
        this.estadoEmergencia = estadoEmergencia;
    }

    public void setEstadoServicio(EstadoServicioDto estadoServicio) {
        this.estadoServicio = estadoServicio;
    }

    public void setFlagPopUpWifi(boolean flagPopUpWifi) {
        this.flagPopUpWifi = flagPopUpWifi;
    }

    /**
     * Stores the given list reference without copying, so later changes made by the caller show
     * through getDetallePaquetesDTO.
     */
    public void setDetallePaquetesDTO(List<DetallePaquetesDTO> detallePaquetesDTO) {
        this.detallePaquetesDTO = detallePaquetesDTO;
    }
}
