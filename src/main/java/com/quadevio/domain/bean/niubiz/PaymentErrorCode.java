package com.quadevio.domain.bean.niubiz;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The error screen shown for a group of the gateway's action codes.
 */
@Getter
@Setter
public class PaymentErrorCode implements Serializable {
    private List<Integer> codigos;
    private String titulo;
    private String descripcion;
    private String imagen;
}
