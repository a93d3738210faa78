package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.tables.SucursalEntity;
import com.quadevio.domain.bean.Sucursal;

import java.util.ArrayList;
import java.util.List;

public final class SucursalToDtoMapper {

    public SucursalToDtoMapper() {
    }

    /**
     * Convierte un objeto tipo {@link SucursalEntity} a uno del tipo {@link Sucursal}
     *
     * @param sucursalEntity La data original
     * @return El objeto tipo {@link Sucursal} resultante
     */
    public static Sucursal getSucursal(SucursalEntity sucursalEntity) {
        Sucursal sucursal = new Sucursal();

        if (sucursalEntity != null) {
            sucursal.setAlias(sucursalEntity.getAlias());
            sucursal.setTipo(sucursalEntity.getTipo());
            if (sucursalEntity.getTipo().equals("movil")) {
                sucursal.setNumero(sucursalEntity.getNumero().startsWith("51") ? sucursalEntity.getNumero().substring(2, sucursalEntity.getNumero().length()) : sucursalEntity.getNumero());
            } else {
                sucursal.setNumero(sucursalEntity.getNumero());
            }
            sucursal.setCargoFijo(sucursalEntity.getCargoFijo());
            sucursal.setCicloFacturacion(sucursalEntity.getCicloFacturacion());
            sucursal.setCoId(sucursalEntity.getCoId());
            sucursal.setCustomerId(sucursalEntity.getCustomerId());
            sucursal.setDetalle(sucursalEntity.getDetalle());
            sucursal.setNombre(sucursalEntity.getNombre());
            sucursal.setTecnologia(sucursalEntity.getTecnologia());
            sucursal.setNombrePlan(sucursalEntity.getNombrePlan());
            sucursal.setFlagFullClaro(sucursalEntity.isFlagFullClaro());
            sucursal.setTipoCliente(sucursalEntity.getTipoCliente());
            sucursal.setTipoServicio(sucursalEntity.getTipoServicio());
            sucursal.setFlagMigracion(sucursalEntity.getFlagMigracion());
            sucursal.setIdCliente(sucursalEntity.getIdCliente());
            sucursal.setCodPlan(sucursalEntity.getCodPlan());
        }

        return sucursal;
    }


    /**
     * Convierte un objeto tipo {@link Sucursal} a uno del tipo {@link SucursalEntity}
     *
     * @param sucursal La data original
     * @return El objeto tipo {@link SucursalEntity} resultante
     */
    public static SucursalEntity getSucursalEntity(Sucursal sucursal) {
        SucursalEntity sucursalEntity = new SucursalEntity();
        if (sucursal != null) {
            sucursalEntity.setAlias(sucursal.getAlias());
            sucursalEntity.setNumero(sucursal.getNumero());
            sucursalEntity.setCargoFijo(sucursal.getCargoFijo());
            sucursalEntity.setCicloFacturacion(sucursal.getCicloFacturacion());
            sucursalEntity.setCoId(sucursal.getCoId());
            sucursalEntity.setCustomerId(sucursal.getCustomerId());
            sucursalEntity.setDetalle(sucursal.getDetalle());
            sucursalEntity.setNombre(sucursal.getNombre());
            sucursalEntity.setTipo(sucursal.getTipo());
            sucursalEntity.setTecnologia(sucursal.getTecnologia());
            sucursalEntity.setNombrePlan(sucursal.getNombrePlan());
            sucursalEntity.setFlagFullClaro(sucursal.isFlagFullClaro());
            sucursalEntity.setTipoCliente(sucursal.getTipoCliente());
            sucursalEntity.setTipoServicio(sucursal.getTipoServicio());
            sucursalEntity.setFlagMigracion(sucursal.getFlagMigracion());
            sucursalEntity.setIdCliente(sucursal.getIdCliente());
            sucursalEntity.setCodPlan(sucursal.getCodPlan());
        }
        return sucursalEntity;
    }

    /**
     * Convierte un objeto lista tipo {@link SucursalEntity} a uno del tipo {@link Sucursal}
     *
     * @param sucursalEntities La data original
     * @return El objeto tipo {@link Sucursal} resultante
     */
    public static List<Sucursal> transformListSucursal(List<SucursalEntity> sucursalEntities) {
        List<Sucursal> sucursalList = new ArrayList<>();
        if (sucursalEntities != null) {
            for (SucursalEntity sucursal : sucursalEntities) {
                sucursalList.add(getSucursal(sucursal));
            }
        }else{
            sucursalList.clear();
        }
        return sucursalList;
    }

    /**
     * Convierte un objeto lista tipo {@link Sucursal} a uno del tipo {@link SucursalEntity}
     *
     * @param sucursales La data original
     * @return El objeto tipo {@link SucursalEntity} resultante
     */
    public static List<SucursalEntity> transformListSucursalToEntity(List<Sucursal> sucursales) {
        List<SucursalEntity> sucursalEntityList = new ArrayList<>();
        if (sucursales != null) {
            for (Sucursal sucursal : sucursales) {
                sucursalEntityList.add(getSucursalEntity(sucursal));
            }
        }else{
            sucursalEntityList.clear();
        }
        return sucursalEntityList;
    }
}
