package com.quadevio.domain.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A coupon's category; the coupon list shows its image.
 */
@Getter
@Setter
public class Categoria implements Serializable {
    private String urlImagen;
}
