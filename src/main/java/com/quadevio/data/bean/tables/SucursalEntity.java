/*
 * Room entity stored in a table named after the class, with one row per coId. Its private fields
 * become columns named after them, and Room reads and writes them through the public getters and
 * setters and the implicit empty constructor. Most columns are nullable text; coId is the only one
 * that must be non-null. Adding, renaming or retyping a field changes the table schema, and Room
 * then requires a database version change with a matching migration.
 */
package com.quadevio.data.bean.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SucursalEntity {
    private String tipoServicio;

    private String tecnologia;

    private String nombre;

    private String alias;

    private String codPlan;

    private String nombrePlan;

    /**
     * Stored as text, so SQL sorting or comparison on this column follows string rules: "10" sorts
     * before "9".
     */
    private String cargoFijo;

    @PrimaryKey
    @NonNull
    private String coId;

    private String customerId;

    private String numero;

    private String tipo;

    private String cicloFacturacion;

    private String idCliente;

    /**
     * Room stores this boolean as an INTEGER column holding 0 or 1.
     */
    private boolean flagFullClaro; //Indica si el cliente es FullClaro

    private String tipoCliente;

    private String detalle;

    /**
     * Because this is a primitive int, the column is NOT NULL, and it holds 0 unless
     * setFlagMigracion is called before saving.
     */
    private int flagMigracion;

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

    public String getTecnologia() {
        return tecnologia;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public String getTipoServicio() {
        return tipoServicio;
    }

    public boolean isFlagFullClaro() {
        return flagFullClaro;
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

    public void setTecnologia(String tecnologia) {
        this.tecnologia = tecnologia;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public void setTipoServicio(String tipoServicio) {
        this.tipoServicio = tipoServicio;
    }
}
