/*
 * Maps DetallePlanDto objects, singly or as a list, into domain DetallePlan objects. Items are
 * converted by ItemToDtoMapper, and an optional cycle-restart block is copied field by field.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.DetallePlanDto;
import com.quadevio.domain.bean.DetallePlan;

import java.util.ArrayList;
import java.util.List;

public class DetallePlanToDtoMapper {

	/**
	 * This is the no-argument constructor that DetallePlanToDtoMapper_Factory.newInstance() calls.
	 */
	public DetallePlanToDtoMapper() {
	}

	/**
	 * Metodo para transformar al objeto de negocio
	 */
	public static DetallePlan toBusinessObject(DetallePlanDto detallePlanDto) {
		DetallePlan detallePlan = new DetallePlan();
		if (detallePlanDto != null) {
			detallePlan.setTitulo(detallePlanDto.getTitulo());
			detallePlan.setItems(ItemToDtoMapper.transformItemList(detallePlanDto.getItems()));
			// Without a reinicioCiclo, the domain field stays unset. Otherwise descripcion, dia,
			// diasRestantes and mes are copied into a new ReinicioCiclo.
			if (detallePlanDto.getReinicioCiclo() != null) {
				DetallePlan.ReinicioCiclo reinicioCiclo = new DetallePlan.ReinicioCiclo();
				reinicioCiclo.setDescripcion(detallePlanDto.getReinicioCiclo().getDescripcion());
				reinicioCiclo.setDia(detallePlanDto.getReinicioCiclo().getDia());
				reinicioCiclo.setDiasRestantes(detallePlanDto.getReinicioCiclo().getDiasRestantes());
				reinicioCiclo.setMes(detallePlanDto.getReinicioCiclo().getMes());
				detallePlan.setReinicioCiclo(reinicioCiclo);
			}
		}
		return detallePlan;
	}

	/**
	 * A null or empty input gives an empty list. Otherwise each DTO maps in order, so three DTOs
	 * give three DetallePlan objects.
	 */
	public static List<DetallePlan> transformDetallePlanList(List<DetallePlanDto> detallePlanDto) {
		List<DetallePlan> detallePlanList = new ArrayList<>();
		if (detallePlanDto != null && !detallePlanDto.isEmpty()) {
			for (DetallePlanDto dto : detallePlanDto) {
				detallePlanList.add(DetallePlanToDtoMapper.toBusinessObject(dto));
			}
		} else {
			detallePlanList.clear();
		}
		return detallePlanList;
	}
}
