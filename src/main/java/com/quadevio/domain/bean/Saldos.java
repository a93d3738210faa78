/*
 * Groups the consumed, available and total amounts of one balance as three PostPago types. Each
 * reference is null until its setter is called, and the getters return the stored objects without
 * copying.
 */
package com.quadevio.domain.bean;

import com.quadevio.domain.bean.PostPago.Consumido;
import com.quadevio.domain.bean.PostPago.Disponible;
import com.quadevio.domain.bean.PostPago.Total;

import java.io.Serializable;

public class Saldos implements Serializable {

    private Consumido consumido;
    private Disponible disponible;
    private Total total;

    public Consumido getConsumido() {
        return consumido;
    }

    public Disponible getDisponible() {
        return disponible;
    }

    public Total getTotal() {
        return total;
    }

    public void setConsumido(Consumido consumido) {
        this.consumido = consumido;
    }

    public void setDisponible(Disponible disponible) {
        this.disponible = disponible;
    }

    public void setTotal(Total total) {
        this.total = total;
    }
}
