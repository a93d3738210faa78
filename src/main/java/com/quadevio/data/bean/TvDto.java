/*
 * Describes a TV product: decoder count, contracted state, description, product id and channel
 * counts for audio, HD and SD. Every field is a boxed type, so each reads as null until set.
 */
package com.quadevio.data.bean;

public class TvDto {

    private Integer cantidadDecos;
    /**
     * getContratado returns a Boolean, so a direct test such as if (tv.getContratado()) throws
     * NullPointerException when the value was never set; Boolean.TRUE.equals(tv.getContratado())
     * treats null as false.
     */
    private Boolean contratado;
    private String descripcion;
    private Integer idProducto;
    /**
     * The three channel counts are independent, and no total is derived or checked. For example,
     * 10 HD, 40 SD and 5 audio channels add up to 55 only if the caller sums them, after checking
     * each for null.
     */
    private Integer numeroCanalesAudio;
    private Integer numeroCanalesHD;
    private Integer numeroCanalesSD;


    public Integer getCantidadDecos() {
        return cantidadDecos;
    }

    public Boolean getContratado() {
        return contratado;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Integer getIdProducto() {
        return idProducto;
    }

    public Integer getNumeroCanalesAudio() {
        return numeroCanalesAudio;
    }

    public Integer getNumeroCanalesHD() {
        return numeroCanalesHD;
    }

    public Integer getNumeroCanalesSD() {
        return numeroCanalesSD;
    }

    public void setCantidadDecos(Integer cantidadDecos) {
        this.cantidadDecos = cantidadDecos;
    }

    public void setContratado(Boolean contratado) {
        this.contratado = contratado;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setIdProducto(Integer idProducto) {
        this.idProducto = idProducto;
    }

    public void setNumeroCanalesAudio(Integer numeroCanalesAudio) {
        this.numeroCanalesAudio = numeroCanalesAudio;
    }

    public void setNumeroCanalesHD(Integer numeroCanalesHD) {
        this.numeroCanalesHD = numeroCanalesHD;
    }

    public void setNumeroCanalesSD(Integer numeroCanalesSD) {
        this.numeroCanalesSD = numeroCanalesSD;
    }

}
