package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.SaldoSucursalesDto;
import com.quadevio.domain.bean.SaldoSucursales;

import java.util.ArrayList;
import java.util.List;

/**
 * Transforma el objeto SaldoSucursalesDto en SaldoSucursales.
 */
public class SaldoSucursalesToDtoMapper {

    /**
     * Devuelve el objeto SaldoSucursales.
     *
     * @param saldoDto información de los servicios de consumo.
     * @return información de los servicios de consumo.
     */
    public static SaldoSucursales toBusinessObject(SaldoSucursalesDto saldoDto){

        // A null DTO yields an empty SaldoSucursales, so the list mapper below turns null entries
        // into empty items rather than nulls.
        SaldoSucursales saldo=new SaldoSucursales();

        if(saldoDto!=null){
            // Package and balance parts are delegated to their own mappers, which receive the DTO
            // values even when those are null.
            saldo.setCompraPaquete(CompraPaqueteToDtoMapper.toBusinessObject(saldoDto.getCompraPaquete()));
            saldo.setContratado(saldoDto.getContratado());
            saldo.setFlagErrorConfiguracion(saldoDto.getFlagErrorConfiguracion());
            saldo.setFlagIlimitado(saldoDto.getFlagIlimitado());
            saldo.setPorcentajeDisponible(saldoDto.getPorcentajeDisponible());
            saldo.setSaldos(SaldosToDtoMapper.toBusinessObject(saldoDto.getSaldos()));
            saldo.setServicio(saldoDto.getServicio());
            saldo.setSubtitulo(saldoDto.getSubtitulo());
            saldo.setTitulo(saldoDto.getTitulo());

            // Degradacion is only copied when present; with none in the DTO the target's stays
            // unset.
            if(saldoDto.getDegradacion()!=null){
                SaldoSucursales.Degradacion degradacion=new SaldoSucursales.Degradacion();
                degradacion.setConsumido(saldoDto.getDegradacion().getConsumido());
                degradacion.setDisponible(saldoDto.getDegradacion().getDisponible());
                degradacion.setEstadoDegrada(saldoDto.getDegradacion().getEstadoDegrada());
                degradacion.setLimite(saldoDto.getDegradacion().getLimite());
                degradacion.setMensaje(saldoDto.getDegradacion().getMensaje());
                degradacion.setPorcentajeDisponible(saldoDto.getDegradacion().getPorcentajeDisponible());
                degradacion.setUnidad(saldoDto.getDegradacion().getUnidad());
                saldo.setDegradacion(degradacion);
            }

        }
        return saldo;
    }

    /**
     * Convierte una lista de SaldoSucursalesDto en una lista de SaldoSucursales.
     *
     * @param listaSaldosDtoList lista de SaldoSucursalesDto.
     * @return lista de saldos transformada, vacía si la lista recibida es nula.
     */
    public static List<SaldoSucursales> transformListSecciones(List<SaldoSucursalesDto> listaSaldosDtoList) {
        // Keeps input order and size; a null list gives a new empty list, so callers never receive
        // null.
        List<SaldoSucursales> listaSaldos = new ArrayList<>();

        if (listaSaldosDtoList != null) {
            for (SaldoSucursalesDto mSaldoDto : listaSaldosDtoList) {
                listaSaldos.add(toBusinessObject(mSaldoDto));
            }
        }else {
            listaSaldos.clear();
        }

        return listaSaldos;
    }
}
