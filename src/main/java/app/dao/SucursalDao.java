/*
 * Declares the Room data access for the SucursalEntity table: read every row, insert a batch where
 * a conflicting row replaces the stored one, set detalle or alias for rows matching a coId, and
 * delete every row.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import com.quadevio.data.bean.tables.SucursalEntity;


@Dao
public interface SucursalDao {


    @Query("SELECT * FROM SucursalEntity")
    List<SucursalEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SucursalEntity> list);
    
    @Query("UPDATE SucursalEntity SET detalle = :detalle WHERE coId IN (:coId)")
    void updateDetalle(String detalle, String coId);

    @Query("UPDATE SucursalEntity SET alias = :alias  WHERE coId IN (:coId)")
    void updateAlias(String alias, String coId);

    @Query("DELETE FROM SucursalEntity")
    void deleteAll();

}
