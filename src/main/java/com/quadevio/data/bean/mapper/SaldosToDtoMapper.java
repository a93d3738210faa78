package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.SaldosDto;
import com.quadevio.domain.bean.Saldos;

/**
 * Convierte un objeto SaldosDto en Saldos.
 */
public class SaldosToDtoMapper {

    /**
     * Devuelve el objeto Saldos.
     *
     * @param mSaldosDto Acceso a la información de la línea y saldo.
     * @return información de la línea y saldo.
     */
    public static Saldos toBusinessObject(SaldosDto mSaldosDto) {

        // A null DTO gives an empty Saldos; otherwise consumed, available and total amounts are
        // each converted by their own mapper.
        Saldos SaldoBean = new Saldos();
        if (mSaldosDto != null) {

            SaldoBean.setConsumido(ConsumidoToDtoMapper.transformConsumido(mSaldosDto.getConsumido()));
            SaldoBean.setDisponible(DisponibleToDtoMapper.transformDisponible(mSaldosDto.getDisponible()));
            SaldoBean.setTotal(TotalToDtoMapper.transformTotal(mSaldosDto.getTotal()));
        }
        return SaldoBean;
    }
}
