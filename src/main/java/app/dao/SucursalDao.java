package app.dao;

import io.reactivex.Observable;

import java.util.List;

import com.quadevio.data.bean.tables.SucursalEntity;


/**
 * Reads and writes SucursalEntity rows; updates select rows by coId.
 */
public interface SucursalDao {


    Observable getAll();

    void insertAll(List<SucursalEntity> list);
    
    void updateDetalle(String detalle, String coId);

    void updateAlias(String alias, String coId);

    void deleteAll();

}
