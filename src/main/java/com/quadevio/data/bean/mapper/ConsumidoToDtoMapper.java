/*
 * Copies unidad and valor from a CuentaPostpagoDto.Consumido into a domain Consumido. A null input
 * produces a Consumido with both fields at their defaults, never null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.domain.bean.PostPago.Consumido;

public class ConsumidoToDtoMapper {

	/**
	 * Metodo para transformar al objeto de negocio
	 */
	public static Consumido transformConsumido(CuentaPostpagoDto.Consumido consumidoDto) {
		Consumido consumido = new Consumido();
		if (consumidoDto != null) {
			consumido.setUnidad(consumidoDto.getUnidad());
			consumido.setValor(consumidoDto.getValor());
		}
		return consumido;
	}
}
