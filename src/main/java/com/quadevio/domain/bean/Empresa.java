package com.quadevio.domain.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The company that offers a coupon.
 */
@Getter
@Setter
public class Empresa implements Serializable {
    private String nombre;
}
