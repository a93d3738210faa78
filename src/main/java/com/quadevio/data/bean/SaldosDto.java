package com.quadevio.data.bean;

/**
 * Balance split into consumed, available and total parts. Nothing here checks that the three
 * agree; each one is null until set.
 */
public class SaldosDto {

    private ConsumidoDto consumido;

    private DisponibleDto disponible;

    private TotalDto total;

    public ConsumidoDto getConsumido() {
        return consumido;
    }

    public DisponibleDto getDisponible() {
        return disponible;
    }

    public TotalDto getTotal() {
        return total;
    }

    public void setConsumido(ConsumidoDto consumido) {
        this.consumido = consumido;
    }

    public void setDisponible(DisponibleDto disponible) {
        this.disponible = disponible;
    }

    public void setTotal(TotalDto total) {
        this.total = total;
    }
}
