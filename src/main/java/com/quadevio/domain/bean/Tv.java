package com.quadevio.domain.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The TV service of a fixed line: whether it is contracted, its decoders and channels.
 */
@Getter
@Setter
public class Tv {
    private Boolean contratado;
    private String descripcion;
    private Integer idProducto;
    private Integer cantidadDecos;
    private Integer numeroCanalesAudio;
    private Integer numeroCanalesHD;
    private Integer numeroCanalesSD;
}
