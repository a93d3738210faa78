/*
 * Describes one customer line: identifiers (numero, coId, customerId, idCliente), plan data
 * (codPlan, nombrePlan, tipoPlan, cargoFijo, cicloFacturacion) and display fields such as alias
 * and nombre. It can be built empty and filled through setters. It can also be built through a
 * constructor that fills only eight fields and leaves the rest at their defaults. The fixed charge
 * is kept as a string here, so any arithmetic on it needs parsing.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

public class Sucursal implements Serializable {
    private boolean showMegasForChange;
    private String alias;
    private String nombre;
    private String numero;
    private String detalle;
    private String tipo;
    private String coId;
    private String customerId;
    private String tipoCliente;
    private String idCliente;
    /**
     * An int, not a boolean. It reads 0 until set, and nothing in this class limits it to 0 and 1.
     */
    private int flagMigracion;
    private String codPlan;
    private String cargoFijo;
    private String nombrePlan;
    private String cicloFacturacion;
    private String tipoPlan;
    private String tecnologia;
    private String tipoServicio;
    /**
     * orden is a string, so sorting lines by it compares text: "10" sorts before "9".
     */
    private String orden;
    private boolean flagFullClaro;

    /**
     * Leaves every field at its default: null for the strings, 0 for flagMigracion and false for
     * both booleans.
     */
    public Sucursal(){

    }

    /**
     * Argument order differs from field order: showMegasForChange comes seventh, between coId and
     * tipoPlan. The other twelve fields stay at their defaults: tipoCliente, idCliente,
     * customerId, flagMigracion, codPlan, cargoFijo, nombrePlan, cicloFacturacion, tecnologia,
     * tipoServicio, orden and flagFullClaro. For example, getCodPlan() then returns null.
     */
    public Sucursal(String alias, String nombre, String numero, String detalle, String tipo, String coId, boolean showMegasForChange, String tipoPlan) {
        this.alias = alias;
        this.nombre = nombre;
        this.numero = numero;
        this.detalle = detalle;
        this.tipo = tipo;
        this.coId = coId;
        this.showMegasForChange = showMegasForChange;
        // tipoPlan goes through its public setter rather than a direct assignment. A subclass
        // overriding setTipoPlan would have its version run during construction, before the
        // subclass's own fields are initialized.
        this.setTipoPlan(tipoPlan);
    }

    public String getAlias() {
        return alias;
    }

    public String getCargoFijo() {
        return cargoFijo;
    }

    public String getCicloFacturacion() {
        return cicloFacturacion;
    }

    public String getCoId() {
        return coId;
    }

    public String getCodPlan() {
        return codPlan;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDetalle() {
        return detalle;
    }

    public int getFlagMigracion() {
        return flagMigracion;
    }

    public String getIdCliente() {
        return idCliente;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombrePlan() {
        return nombrePlan;
    }

    public String getNumero() {
        return numero;
    }

    public String getOrden() {
        return orden;
    }

    public String getTecnologia() {
        return tecnologia;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public String getTipoPlan() {
        return tipoPlan;
    }

    public String getTipoServicio() {
        return tipoServicio;
    }

    public boolean isFlagFullClaro() {
        return flagFullClaro;
    }

    public boolean isShowMegasForChange() {
        return showMegasForChange;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCargoFijo(String cargoFijo) {
        this.cargoFijo = cargoFijo;
    }

    public void setCicloFacturacion(String cicloFacturacion) {
        this.cicloFacturacion = cicloFacturacion;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public void setCodPlan(String codPlan) {
        this.codPlan = codPlan;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public void setFlagFullClaro(boolean flagFullClaro) {
        this.flagFullClaro = flagFullClaro;
    }

    public void setFlagMigracion(int flagMigracion) {
        this.flagMigracion = flagMigracion;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNombrePlan(String nombrePlan) {
        this.nombrePlan = nombrePlan;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public void setShowMegasForChange(boolean showMegasForChange) {
        this.showMegasForChange = showMegasForChange;
    }

    public void setTecnologia(String tecnologia) {
        this.tecnologia = tecnologia;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public void setTipoPlan(String tipoPlan) {
        this.tipoPlan = tipoPlan;
    }

    public void setTipoServicio(String tipoServicio) {
        this.tipoServicio = tipoServicio;
    }

}
