/*
 * Groups three values typed by nested types of CuentaPostpagoDto (Consumido, Disponible and
 * Total); each is stored and returned as given.
 */
package com.quadevio.data.bean;

public class SaldosDto {

    /**
     * All three fields start null, and each setter replaces only its own field.
     */
    private CuentaPostpagoDto.Consumido consumido;

    private CuentaPostpagoDto.Disponible disponible;

    private CuentaPostpagoDto.Total total;

    public CuentaPostpagoDto.Consumido getConsumido() {
        return consumido;
    }

    public CuentaPostpagoDto.Disponible getDisponible() {
        return disponible;
    }

    /**
     * Returns the stored reference, not a value computed from consumido and disponible.
     */
    public CuentaPostpagoDto.Total getTotal() {
        return total;
    }

    public void setConsumido(CuentaPostpagoDto.Consumido consumido) {
        this.consumido = consumido;
    }

    public void setDisponible(CuentaPostpagoDto.Disponible disponible) {
        this.disponible = disponible;
    }

    public void setTotal(CuentaPostpagoDto.Total total) {
        this.total = total;
    }
}
