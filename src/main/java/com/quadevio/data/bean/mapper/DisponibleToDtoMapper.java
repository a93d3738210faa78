/*
 * Copies unidad and valor from a CuentaPostpagoDto.Disponible into a domain Disponible. A null
 * input produces a Disponible with both fields at their defaults, never null.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.CuentaPostpagoDto;
import com.quadevio.domain.bean.PostPago.Disponible;

public class DisponibleToDtoMapper {

	/**
	 * Metodo para transformar al objeto de negocio
	 */
	public static Disponible transformDisponible(CuentaPostpagoDto.Disponible disponibleDto) {
		Disponible disponible = new Disponible();
		if (disponibleDto != null) {
			disponible.setUnidad(disponibleDto.getUnidad());
			disponible.setValor(disponibleDto.getValor());
		}
		return disponible;
	}

}
