/*
 * Concrete MiClaroDatabase that creates one SucursalDaoImpl per instance on first use, tracks the
 * single SucursalEntity table, and builds the open helper. Its RoomOpenHelper delegate uses
 * version 6, like the @Database annotation. The delegate carries the SQL that creates and drops
 * SucursalEntity, and a check that compares the table on disk with the expected seventeen-column
 * layout.
 */
package com.quadevio.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.dao.SucursalDao;
import app.dao.SucursalDaoImpl;

import c0.b_2;
import c0.d_2;

import e0.g_2;
import e0.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MiClaroDatabase_Impl extends MiClaroDatabase {
  /**
   * Volatile so that threads reading without the lock see a DAO that is fully built.
   */
  private volatile SucursalDao _sucursalDao;

  /**
   * Double-checked locking: the first call finds null, locks this database and stores a new DAO,
   * and later calls return the cached one without locking. The inner check stops two threads that
   * both saw null from each creating a DAO.
   */
  @Override
  public SucursalDao getSucursalDao() {
    if (_sucursalDao != null) {
      return _sucursalDao;
    } else {
      synchronized(this) {
        if(_sucursalDao == null) {
          _sucursalDao = new SucursalDaoImpl(this);
        }
        return _sucursalDao;
      }
    }
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow-table and view maps, so SucursalEntity is the only table named to the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SucursalEntity");
  }

  @Override
  protected h_2 h(DatabaseConfiguration configuration) {
    // Version 6 must equal the @Database version. The first string after the delegate is the same
    // value written as identity_hash into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void a(g_2 _db) {
        // The columns and types here must stay in step with the expected map in g: coId is the NOT
        // NULL primary key, and flagFullClaro and flagMigracion are NOT NULL integers.
        _db.D0("CREATE TABLE IF NOT EXISTS `SucursalEntity` (`alias` TEXT, `nombre` TEXT, `numero` TEXT, `detalle` TEXT, `tipo` TEXT, `coId` TEXT NOT NULL, `customerId` TEXT, `cargoFijo` TEXT, `cicloFacturacion` TEXT, `tecnologia` TEXT, `nombrePlan` TEXT, `flagFullClaro` INTEGER NOT NULL, `tipoCliente` TEXT, `tipoServicio` TEXT, `flagMigracion` INTEGER NOT NULL, `idCliente` TEXT, `codPlan` TEXT, PRIMARY KEY(`coId`))");
        _db.D0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row with id 42, so running this again overwrites the stored
        // hash instead of adding a row.
        _db.D0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '383bf99ebb37c602b26ab29627c5d7fb')");
      }

      @Override
      public void b(g_2 _db) {
        _db.D0("DROP TABLE IF EXISTS `SucursalEntity`");
        List _callbacks = MiClaroDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            _iterator.next();
            throw null;
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        List _callbacks = MiClaroDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            _iterator.next();
            throw null;
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        MiClaroDatabase_Impl.this.a = _db;
        MiClaroDatabase_Impl.this.u(_db);
        List _callbacks = MiClaroDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            _iterator.next();
            throw null;
          }
        }
      }

      @Override
      public void f(g_2 _db) {
        b_2.a(_db);
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult g(g_2 _db) {
        final HashMap<String, d_2.a_2> _columnsSucursalEntity = new HashMap<String, d_2.a_2>(17);
        _columnsSucursalEntity.put("alias", new d_2.a_2("alias", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("nombre", new d_2.a_2("nombre", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("numero", new d_2.a_2("numero", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("detalle", new d_2.a_2("detalle", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("tipo", new d_2.a_2("tipo", "TEXT", false, 0, null, 1));
        // Across these entries, the boolean is true only for coId, flagFullClaro and
        // flagMigracion, the NOT NULL columns. The number after it is 1 only for coId, the primary
        // key.
        _columnsSucursalEntity.put("coId", new d_2.a_2("coId", "TEXT", true, 1, null, 1));
        _columnsSucursalEntity.put("customerId", new d_2.a_2("customerId", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("cargoFijo", new d_2.a_2("cargoFijo", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("cicloFacturacion", new d_2.a_2("cicloFacturacion", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("tecnologia", new d_2.a_2("tecnologia", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("nombrePlan", new d_2.a_2("nombrePlan", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("flagFullClaro", new d_2.a_2("flagFullClaro", "INTEGER", true, 0, null, 1));
        _columnsSucursalEntity.put("tipoCliente", new d_2.a_2("tipoCliente", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("tipoServicio", new d_2.a_2("tipoServicio", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("flagMigracion", new d_2.a_2("flagMigracion", "INTEGER", true, 0, null, 1));
        _columnsSucursalEntity.put("idCliente", new d_2.a_2("idCliente", "TEXT", false, 0, null, 1));
        _columnsSucursalEntity.put("codPlan", new d_2.a_2("codPlan", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSucursalEntity = new HashSet(0);
        final HashSet _indicesSucursalEntity = new HashSet(0);
        final d_2 _infoSucursalEntity = new d_2("SucursalEntity", _columnsSucursalEntity, _foreignKeysSucursalEntity, _indicesSucursalEntity);
        final d_2 _existingSucursalEntity = d_2.a(_db, "SucursalEntity");
        // If the expected description differs from the one d_2.a reads for the table, the result
        // fails and its message prints both, Expected first and Found second; a match succeeds
        // with no message.
        if (! _infoSucursalEntity.equals(_existingSucursalEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SucursalEntity(com.quadevio.data.bean.tables.SucursalEntity).\n"
                  + " Expected:\n" + _infoSucursalEntity + "\n"
                  + " Found:\n" + _existingSucursalEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "383bf99ebb37c602b26ab29627c5d7fb", "6c4d16ebbe47a2703ca982a7a1b084d6");
    // Chains configuration.a, configuration.b and the open callback into one value, which
    // configuration.c.a turns into the returned helper.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    // The argument is never read, so every call returns a new empty list.
    return new ArrayList<>();
  }

  @Override
  public Set o() {
    return new HashSet<>();
  }

  @Override
  protected Map p() {
    // Keyed by DAO class; SucursalDao is the only DAO, so the map has one entry.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(SucursalDao.class, SucursalDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
