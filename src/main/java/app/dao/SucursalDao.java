package app.dao;

import java.util.List;

import com.quadevio.data.bean.tables.SucursalEntity;

import app.async.AsyncSupplier;

/**
 * Reads and writes SucursalEntity rows; updates select rows by coId.
 */
public interface SucursalDao {


    AsyncSupplier getAll();

    void insertAll(List<SucursalEntity> list);
    
    void updateDetalle(String detalle, String coId);

    void updateAlias(String alias, String coId);

    void deleteAll();

}
