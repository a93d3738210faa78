/*
 * Holds one reply as a tree of plain mutable beans. The outer object carries an int reply code and
 * links to an audit block, a prepaid consumption block and a plan block, and those reach further
 * nested beans through lists. Every nested type is a non-static inner class, so each instance is
 * bound to an enclosing SugerenciaDto and is created from outside as outer.new AuditResponseDto().
 * Nothing checks or derives values: setters store their argument as given and getters hand back
 * the stored reference, lists included, so changes made through a returned list show up here. No
 * call order is required, and any field never set stays null, 0 or false.
 */
package com.quadevio.data.bean;

import java.util.ArrayList;

/**
 * Extends BaseResponseDto parameterised with its own type; the fields and accessors below are
 * added on top of whatever that base declares.
 */
public class SugerenciaDto extends BaseResponseDto<SugerenciaDto> {
    /**
     * Refers to this class's own inner AuditResponseDto, whose codigoRespuesta is an int.
     * TipoClienteResponseDto declares a separate type with the same simple name and a String code,
     * so the two cannot be used in each other's place.
     */
    private AuditResponseDto auditResponse;
    /**
     * Null until setConsumosPrepago is called; the consumption lists are reached only through this
     * object.
     */
    private ConsumosPrepagoDto consumosPrepago;
    private ObtenerDatosPlanDto obtenerDatosPlan;
    /**
     * The feedback host's reply code to a suggestion.
     */
    private int code;

    /**
     * There is no setter for code, so callers can only read it. An instance whose code was never
     * assigned returns the int default 0, which looks the same as a real reply of 0.
     */
    public int getCode() {
        return code;
    }

    public AuditResponseDto getAuditResponse() {
        return auditResponse;
    }

    public ConsumosPrepagoDto getConsumosPrepago() {
        return consumosPrepago;
    }

    public ObtenerDatosPlanDto getObtenerDatosPlan() {
        return obtenerDatosPlan;
    }

    public void setAuditResponse(AuditResponseDto auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setConsumosPrepago(ConsumosPrepagoDto consumosPrepago) {
        this.consumosPrepago = consumosPrepago;
    }

    public void setObtenerDatosPlan(ObtenerDatosPlanDto obtenerDatosPlan) {
        this.obtenerDatosPlan = obtenerDatosPlan;
    }


    /**
     * Audit block of the reply. msisdn, fecha and the other descriptive values are kept as raw
     * Strings with no format check, and codigoRespuesta reads 0 when never set.
     */
    public class AuditResponseDto {
        private int codigoRespuesta;
        private String descripcionRespuesta;
        private String fecha;
        private String idTransaccion;
        private String metodo;
        private String msisdn;
        private String servicio;

        public int getCodigoRespuesta() {
            return codigoRespuesta;
        }

        public String getDescripcionRespuesta() {
            return descripcionRespuesta;
        }

        public String getFecha() {
            return fecha;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }

        public String getMetodo() {
            return metodo;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getServicio() {
            return servicio;
        }

        public void setCodigoRespuesta(int codigoRespuesta) {
            this.codigoRespuesta = codigoRespuesta;
        }

        public void setDescripcionRespuesta(String descripcionRespuesta) {
            this.descripcionRespuesta = descripcionRespuesta;
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public void setIdTransaccion(String idTransaccion) {
            this.idTransaccion = idTransaccion;
        }

        public void setMetodo(String metodo) {
            this.metodo = metodo;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }

    /**
     * Groups the four consumption lists plus a last-update string. It declares no getters or
     * setters, so its private fields can be read or written only from code inside SugerenciaDto,
     * which Java lets reach a nested class's private members, or by reflection.
     */
    public class ConsumosPrepagoDto {
        private String fechaActualizacion;
        /**
         * Each list field points to a wrapper object that holds the ArrayList, so reaching an
         * entry takes two steps, e.g. listaPaquetesActivos.paqueteActivo.get(0).
         */
        private ListaOtroPaqueteActivoDto listaOtroPaquetesActivos;
        private ListaPaqueteActivoDto listaPaquetesActivos;
        private ListaResumenPaqueteActivoDto listaResumenPaquetesActivos;
        private ListaServicioIncluidoDto listaServiciosIncluidos;
    }

    /**
     * Plan data. Balance, rate and expiry are held as Strings, so any arithmetic or date
     * comparison needs parsing by the caller, and the caller must handle a null or malformed
     * value.
     */
    public class ObtenerDatosPlanDto {
        private String dataPackage;
        private DetallePlanPrepagoDto detallePlanPrepago;
        /**
         * Kept apart from detallePlanPrepago.fechaVencimiento; setting one never updates the
         * other, so the two can disagree.
         */
        private String fechaVencimiento;
        private String flagRecargar;
        private String nombrePlan;
        private String rate;
        private String saldoPrepago;
        /**
         * Declared as ArrayList rather than List, so the setter needs an ArrayList or a subclass.
         * The getter returns this same list instance, not a copy.
         */
        private ArrayList<SeccionesDetalleDto> seccionesDetalle;
        private String tipoPlan;
        private String voicePackage;

        public String getDataPackage() {
            return dataPackage;
        }

        public DetallePlanPrepagoDto getDetallePlanPrepago() {
            return detallePlanPrepago;
        }

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public String getFlagRecargar() {
            return flagRecargar;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public String getRate() {
            return rate;
        }

        public String getSaldoPrepago() {
            return saldoPrepago;
        }

        public ArrayList<SeccionesDetalleDto> getSeccionesDetalle() {
            return seccionesDetalle;
        }

        public String getTipoPlan() {
            return tipoPlan;
        }

        public String getVoicePackage() {
            return voicePackage;
        }

        public void setDataPackage(String dataPackage) {
            this.dataPackage = dataPackage;
        }

        public void setDetallePlanPrepago(DetallePlanPrepagoDto detallePlanPrepago) {
            this.detallePlanPrepago = detallePlanPrepago;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public void setFlagRecargar(String flagRecargar) {
            this.flagRecargar = flagRecargar;
        }

        public void setNombrePlan(String nombrePlan) {
            this.nombrePlan = nombrePlan;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSaldoPrepago(String saldoPrepago) {
            this.saldoPrepago = saldoPrepago;
        }

        public void setSeccionesDetalle(ArrayList<SeccionesDetalleDto> seccionesDetalle) {
            this.seccionesDetalle = seccionesDetalle;
        }

        public void setTipoPlan(String tipoPlan) {
            this.tipoPlan = tipoPlan;
        }

        public void setVoicePackage(String voicePackage) {
            this.voicePackage = voicePackage;
        }
    }

    /**
     * Wraps the list of included internet services. It has no accessors, so the internet list is
     * reachable only from inside SugerenciaDto.
     */
    public class ListaServicioIncluidoDto {
        private ArrayList<InternetDto> internet;
    }

    /**
     * The only one of the four Lista wrappers with a getter and setter, so outside code can reach
     * the per-service summaries held in ResumenPaqueteActivoDto.
     */
    public class ListaResumenPaqueteActivoDto {
        private ArrayList<ResumenPaqueteActivoDto> resumenPaqueteActivo;

        public ArrayList<ResumenPaqueteActivoDto> getResumenPaqueteActivo() {
            return resumenPaqueteActivo;
        }

        public void setResumenPaqueteActivo(ArrayList<ResumenPaqueteActivoDto> resumenPaqueteActivo) {
            this.resumenPaqueteActivo = resumenPaqueteActivo;
        }
    }

    /**
     * Holds the active packages. It has no accessors, so the list is reachable only from inside
     * SugerenciaDto.
     */
    public class ListaPaqueteActivoDto {
        private ArrayList<PaqueteActivoDto> paqueteActivo;
    }

    /**
     * Holds the other active packages. Like the wrapper above, it has no accessors.
     */
    public class ListaOtroPaqueteActivoDto {
        private ArrayList<OtroPaqueteActivoDto> otroPaqueteActivo;
    }

    /**
     * One titled section of plan detail. Each card in tarjetas carries a single campos String
     * rather than a list of fields, so any structure inside campos is left to the reader.
     */
    public class SeccionesDetalleDto {
        private ArrayList<TarjetaDto> tarjetas;
        private String titulo;


        public ArrayList<TarjetaDto> getTarjetas() {
            return tarjetas;
        }

        public String getTitulo() {
            return titulo;
        }

        public void setTarjetas(ArrayList<TarjetaDto> tarjetas) {
            this.tarjetas = tarjetas;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }
    }

    /**
     * One included internet service. section is a plain int that reads 0 when unset, and url and
     * urlSeccion are stored as Strings without validation.
     */
    public class InternetDto {
        private String description;
        private String descriptionLarge;
        private String fechaVencimiento;
        private int section;
        private String url;
        private String urlSeccion;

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

        public String getUrlSeccion() {
            return urlSeccion;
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

        public void setUrlSeccion(String urlSeccion) {
            this.urlSeccion = urlSeccion;
        }
    }

    /**
     * Prepaid plan summary nested under ObtenerDatosPlanDto. flagVencimiento is a String, not a
     * boolean, so callers compare its text rather than test it directly.
     */
    public class DetallePlanPrepagoDto {
        private String fechaVencimiento;
        private String flagVencimiento;
        private String nombrePlan;
        private String saldoRecarga;

        public String getFechaVencimiento() {
            return fechaVencimiento;
        }

        public String getFlagVencimiento() {
            return flagVencimiento;
        }

        public String getNombrePlan() {
            return nombrePlan;
        }

        public String getSaldoRecarga() {
            return saldoRecarga;
        }

        public void setFechaVencimiento(String fechaVencimiento) {
            this.fechaVencimiento = fechaVencimiento;
        }

        public void setFlagVencimiento(String flagVencimiento) {
            this.flagVencimiento = flagVencimiento;
        }

        public void setNombrePlan(String nombrePlan) {
            this.nombrePlan = nombrePlan;
        }

        public void setSaldoRecarga(String saldoRecarga) {
            this.saldoRecarga = saldoRecarga;
        }
    }

    /**
     * The field and accessors use the spelling subtitutlo, so callers must call getSubtitutlo and
     * setSubtitutlo exactly.
     */
    public class TarjetaDto {
        private String campos;
        private String subtitutlo;

        public String getCampos() {
            return campos;
        }

        public String getSubtitutlo() {
            return subtitutlo;
        }


        public void setCampos(String campos) {
            this.campos = campos;
        }

        public void setSubtitutlo(String subtitutlo) {
            this.subtitutlo = subtitutlo;
        }
    }

    /**
     * Per-service balance summary with int amounts. The three saldo values are set independently,
     * and no code keeps saldoTotal equal to saldoConsumido plus saldoDisponible. For example, a
     * total of 1000 with 300 consumed and 500 available is stored as is, even though 300 + 500 =
     * 800.
     */
    public class ResumenPaqueteActivoDto {
        /**
         * Null unless set, so callers must check it before calling isFlag or getMensaje on it.
         */
        private CompraPaqueteDto compraPaquete;
        private boolean flagIlimitado;
        private int saldoConsumido;
        private int saldoDisponible;
        private int saldoTotal;
        private String servicio;

        public CompraPaqueteDto getCompraPaquete() {
            return compraPaquete;
        }

        public int getSaldoConsumido() {
            return saldoConsumido;
        }

        public int getSaldoDisponible() {
            return saldoDisponible;
        }

        public int getSaldoTotal() {
            return saldoTotal;
        }

        public String getServicio() {
            return servicio;
        }

        public boolean isFlagIlimitado() {
            return flagIlimitado;
        }

        public void setCompraPaquete(CompraPaqueteDto compraPaquete) {
            this.compraPaquete = compraPaquete;
        }

        public void setFlagIlimitado(boolean flagIlimitado) {
            this.flagIlimitado = flagIlimitado;
        }

        public void setSaldoConsumido(int saldoConsumido) {
            this.saldoConsumido = saldoConsumido;
        }

        public void setSaldoDisponible(int saldoDisponible) {
            this.saldoDisponible = saldoDisponible;
        }

        public void setSaldoTotal(int saldoTotal) {
            this.saldoTotal = saldoTotal;
        }

        public void setServicio(String servicio) {
            this.servicio = servicio;
        }
    }

    /**
     * Active package whose saldo and vigencia are Strings, unlike the int saldos in
     * ResumenPaqueteActivoDto. flagIlimitado reads false when unset.
     */
    public class PaqueteActivoDto  {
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
     * Has the same String fields as PaqueteActivoDto minus servicio and flagIlimitado. The two
     * types declare no common supertype, so code handling both needs separate paths.
     */
    public class OtroPaqueteActivoDto {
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
     * flag reads false and mensaje null until set; nothing here ties one value to the other.
     */
    public class CompraPaqueteDto {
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
}
