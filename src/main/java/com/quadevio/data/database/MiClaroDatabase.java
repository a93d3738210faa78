/*
 * Declares the Room database that holds only the SucursalEntity table at schema version 6, and
 * hands out one shared instance through which callers reach the SucursalDao.
 */
package com.quadevio.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.SucursalDao;
import com.quadevio.data.bean.tables.SucursalEntity;

@Database(entities = {SucursalEntity.class}, version = 6, exportSchema = false)
public abstract class MiClaroDatabase extends RoomDatabase {
    private static volatile MiClaroDatabase instance;
    public static MiClaroDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MiClaroDatabase.class) {
                if (instance == null) {
                    // Using the application context means the long-lived instance keeps no
                    // reference to the caller's context. fallbackToDestructiveMigration lets Room
                    // drop and recreate tables on a version change that has no migration, which
                    // loses the stored rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(),MiClaroDatabase.class,"MiClaro").fallbackToDestructiveMigration().build();

                }
            }
        }

        return instance;
    }
    public abstract SucursalDao getSucursalDao();
}
