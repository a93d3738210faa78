/*
 * Describes one coupon record. It holds display texts, start and end dates kept as Strings, two
 * int identifiers, a priority, three boolean flags and references to a Categoria and an Empresa,
 * all reached through plain getters and setters. Java serialization of an instance writes the
 * Categoria and Empresa objects with it, so it fails at runtime if either is non-null and its
 * class is not Serializable.
 */
package com.quadevio.domain.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a member makes previously serialized instances fail to deserialize.
 */
public class Cupon implements Serializable {
    private Categoria categoria;
    private String codigo;
    private String descripcion_corta;
    private String descripcion_larga;
    private String descuento;
    private Empresa empresa;
    private boolean favorito;
    /**
     * fecha_fin and fecha_inicio are raw Strings. Nothing here parses them or checks that the
     * start comes before the end, so format and order depend entirely on the caller.
     */
    private String fecha_fin;
    private String fecha_inicio;
    /**
     * id and idCupon are separate ints with no link enforced between them, and both read 0 when
     * never set. A stored 0 therefore cannot be told apart from an unset value.
     */
    private int id;
    private int idCupon;
    /**
     * porVencer, favorito and promocional are primitive booleans that default to false, so an
     * absent value reads the same as an explicit false.
     */
    private boolean porVencer;
    private int prioridad;
    private boolean promocional;
    private String titulo;
    private String urlImagen;

    public Categoria getCategoria() {
        return this.categoria;
    }

    public String getCodigo() {
        return this.codigo;
    }

    public String getDescripcion_corta() {
        return this.descripcion_corta;
    }

    public String getDescripcion_larga() {
        return this.descripcion_larga;
    }

    public String getDescuento() {
        return this.descuento;
    }

    public Empresa getEmpresa() {
        return this.empresa;
    }

    public boolean getFavorito() {
        return this.favorito;
    }

    public String getFecha_fin() {
        return this.fecha_fin;
    }

    public String getFecha_inicio() {
        return this.fecha_inicio;
    }

    public int getId() {
        return this.id;
    }

    public int getIdCupon() {
        return this.idCupon;
    }

    public boolean getPorVencer() {
        return this.porVencer;
    }

    public int getPrioridad() {
        return this.prioridad;
    }

    public boolean getPromocional() {
        return this.promocional;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public String getUrlImagen() {
        return this.urlImagen;
    }

    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * The underscore setters take camelCase parameters, but only the field names matter to a
     * field-based mapper such as Gson. For example, it keys descripcion_corta, not
     * descripcionCorta.
     */
    public void setDescripcion_corta(String descripcionCorta) {
        this.descripcion_corta = descripcionCorta;
    }

    public void setDescripcion_larga(String descripcionLarga) {
        this.descripcion_larga = descripcionLarga;
    }

    public void setDescuento(String descuento) {
        this.descuento = descuento;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    public void setFecha_fin(String fechaFin) {
        this.fecha_fin = fechaFin;
    }

    public void setFecha_inicio(String fechaInicio) {
        this.fecha_inicio = fechaInicio;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCupon(int idCupon) {
        this.idCupon = idCupon;
    }

    public void setPorVencer(boolean porVencer) {
        this.porVencer = porVencer;
    }

    public void setPrioridad(int prioridad) {
        this.prioridad = prioridad;
    }

    public void setPromocional(boolean promocional) {
        this.promocional = promocional;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }
}
