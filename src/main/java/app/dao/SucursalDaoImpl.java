/*
 * Implements SucursalDao by hand against a RoomDatabase: the constructor builds one insertion
 * adapter and three shared statements, each holding fixed SQL, and the DAO methods bind values to
 * them by 1-based position. Every write method calls database.d() first, then e(), runs its work,
 * reaches z() only if that work returned normally, and calls i() in a finally block. The update
 * and delete methods also take a statement from b() and hand that same statement to h() in an
 * outer finally. Reads go through getAll, which wraps a cursor scan in an RxRoom single turned
 * into an Observable, so the table is read when something subscribes, not when getAll is called.
 */
package app.dao;

import io.reactivex.Observable;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.quadevio.data.bean.tables.SucursalEntity;

import app.db.SqlStatement;
import app.dbutil.CursorColumns;
import app.dbutil.QueryRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SucursalDaoImpl implements SucursalDao {

    /**
     * Shared by every method and passed to the adapter and to each shared statement in the
     * constructor.
     */
    private final RoomDatabase database;

    /**
     * Raw EntityInsertionAdapter; its i() override casts the object it receives to SucursalEntity,
     * so anything else fails there with ClassCastException.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Holds the detalle update with two positional parameters: 1 is the new detalle and 2 is the
     * coId.
     */
    private final SharedSQLiteStatement updateDetalleStatement;

    /**
     * Holds the parameterless delete of every row; deleteAll binds nothing to it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Same shape as updateDetalleStatement but writes alias; the extra space before WHERE in its
     * SQL has no effect on SQLite.
     */
    private final SharedSQLiteStatement updateAliasStatement;

    public SucursalDaoImpl(final RoomDatabase database) {

        this.database = database;

        // The column list returned by e() fixes the index each getter is bound to in bindEntity,
        // so adding or moving a column means changing both together.
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            protected String e() {

                // Seventeen columns and seventeen placeholders; INSERT OR REPLACE makes a row that
                // clashes on a unique or primary key replace the stored one, matching the REPLACE
                // strategy declared on insertAll.
                return "INSERT OR REPLACE INTO `SucursalEntity` (`alias`,`nombre`,`numero`,`detalle`,`tipo`,`coId`,`customerId`,`cargoFijo`,`cicloFacturacion`,`tecnologia`,`nombrePlan`,`flagFullClaro`,`tipoCliente`,`tipoServicio`,`flagMigracion`,`idCliente`,`codPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

            }

            // Per-entity hook: it only casts and delegates, so all binding rules live in
            // bindEntity.
            @Override
            protected void i(final SqlStatement statement,
                    final Object entityObject) {

                final SucursalEntity entity = (SucursalEntity) entityObject;

                bindEntity(statement, entity);

            }

            // Each text field binds SQL NULL when its getter returns null and the string
            // otherwise; the two numeric slots, 12 and 15, always bind a number and never NULL.
            protected void bindEntity(SqlStatement statement,
                    SucursalEntity entity) {

                if (entity.getAlias() == null)
                    statement.bindNull(1);

                else
                    statement.bindString(1, entity.getAlias());

                if (entity.getNombre() == null)
                    statement.bindNull(2);

                else
                    statement.bindString(2, entity.getNombre());

                if (entity.getNumero() == null)
                    statement.bindNull(3);

                else
                    statement.bindString(3, entity.getNumero());

                if (entity.getDetalle() == null)
                    statement.bindNull(4);

                else
                    statement.bindString(4, entity.getDetalle());

                if (entity.getTipo() == null)
                    statement.bindNull(5);

                else
                    statement.bindString(5, entity.getTipo());

                if (entity.getCoId() == null)
                    statement.bindNull(6);

                else
                    statement.bindString(6, entity.getCoId());

                if (entity.getCustomerId() == null)
                    statement.bindNull(7);

                else
                    statement.bindString(7, entity.getCustomerId());

                if (entity.getCargoFijo() == null)
                    statement.bindNull(8);

                else
                    statement.bindString(8, entity.getCargoFijo());

                if (entity.getCicloFacturacion() == null)
                    statement.bindNull(9);

                else
                    statement.bindString(9, entity.getCicloFacturacion());

                if (entity.getTecnologia() == null)
                    statement.bindNull(10);

                else
                    statement.bindString(10, entity.getTecnologia());

                if (entity.getNombrePlan() == null)
                    statement.bindNull(11);

                else
                    statement.bindString(11, entity.getNombrePlan());

                // Booleans are stored as integers: true binds 1 and false binds 0; getAll reads
                // any nonzero value back as true.
                statement.bindLong(12, (long) (entity.isFlagFullClaro() ? 1 : 0));

                if (entity.getTipoCliente() == null)
                    statement.bindNull(13);

                else
                    statement.bindString(13, entity.getTipoCliente());

                if (entity.getTipoServicio() == null)
                    statement.bindNull(14);

                else
                    statement.bindString(14, entity.getTipoServicio());

                // Bound as a long but read back in getAll with getInt into an int, so only values
                // within int range round-trip unchanged.
                statement.bindLong(15, entity.getFlagMigracion());

                if (entity.getIdCliente() == null)
                    statement.bindNull(16);

                else
                    statement.bindString(16, entity.getIdCliente());

                if (entity.getCodPlan() == null)
                    statement.bindNull(17);

                else
                    statement.bindString(17, entity.getCodPlan());

            }

        };

        // Same SQL as the @Query on updateDetalle; with only one value bound, IN (?) behaves like
        // coId = ?.
        this.updateDetalleStatement = new SharedSQLiteStatement(database) {

            @Override
            public String e() {

                String query = "UPDATE SucursalEntity SET detalle = ? WHERE coId IN (?)";

                return query;

            }

        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {

            @Override
            public String e() {

                String query = "DELETE FROM SucursalEntity";

                return query;

            }

        };

        this.updateAliasStatement = new SharedSQLiteStatement(database) {

            @Override
            public String e() {

                String query = "UPDATE SucursalEntity SET alias = ?  WHERE coId IN (?)";

                return query;

            }

        };

    }

    // Always an empty list.
    public static List emptyList() {

        // Collections.EMPTY_LIST is a single shared immutable instance, so callers cannot add to
        // the list this returns.
        return Collections.EMPTY_LIST;

    }

    @Override
    public Observable getAll() {

        // Takes zero arguments. The query is acquired once per getAll call and reused on every
        // subscription to the returned Observable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SucursalEntity", 0);

        // The single emits the whole list at once and toObservable turns it into an Observable
        // that emits that one list and completes.
        return RxRoom.createSingle(new Callable<List<SucursalEntity>>() {

            @Override
            public List call() {

                // Each subscription runs call() and opens its own cursor; the finally below closes
                // it even when reading a row throws.
                final Cursor _cursor = QueryRunner.query(database, _statement, false, null);

                try {

                    // Indexes are looked up once by column name before the loop, so row mapping
                    // does not depend on the column order SELECT * produces.
                    final int _cursorIndexOfAlias = CursorColumns.columnIndex(_cursor, "alias");

                    final int _cursorIndexOfNombre = CursorColumns.columnIndex(_cursor, "nombre");

                    final int _cursorIndexOfNumero = CursorColumns.columnIndex(_cursor, "numero");

                    final int _cursorIndexOfDetalle = CursorColumns.columnIndex(_cursor, "detalle");

                    final int _cursorIndexOfTipo = CursorColumns.columnIndex(_cursor, "tipo");

                    final int _cursorIndexOfCoId = CursorColumns.columnIndex(_cursor, "coId");

                    final int _cursorIndexOfCustomerId = CursorColumns.columnIndex(_cursor, "customerId");

                    final int _cursorIndexOfCargoFijo = CursorColumns.columnIndex(_cursor, "cargoFijo");

                    final int _cursorIndexOfCicloFacturacion = CursorColumns.columnIndex(_cursor, "cicloFacturacion");

                    final int _cursorIndexOfTecnologia = CursorColumns.columnIndex(_cursor, "tecnologia");

                    final int _cursorIndexOfNombrePlan = CursorColumns.columnIndex(_cursor, "nombrePlan");

                    final int _cursorIndexOfFlagFullClaro = CursorColumns.columnIndex(_cursor, "flagFullClaro");

                    final int _cursorIndexOfTipoCliente = CursorColumns.columnIndex(_cursor, "tipoCliente");

                    final int _cursorIndexOfTipoServicio = CursorColumns.columnIndex(_cursor, "tipoServicio");

                    final int _cursorIndexOfFlagMigracion = CursorColumns.columnIndex(_cursor, "flagMigracion");

                    final int _cursorIndexOfIdCliente = CursorColumns.columnIndex(_cursor, "idCliente");

                    final int _cursorIndexOfCodPlan = CursorColumns.columnIndex(_cursor, "codPlan");

                    // Presized to the row count; an empty table gives an empty list, never null.
                    final List<SucursalEntity> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {

                        final SucursalEntity _item = new SucursalEntity();

                        final String _tmpAlias;

                        // Text columns are checked with isNull first so SQL NULL becomes a null
                        // field instead of going through getString.
                        if (_cursor.isNull(_cursorIndexOfAlias))
                            _tmpAlias = null;

                        else
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);

                        _item.setAlias(_tmpAlias);

                        final String _tmpNombre;

                        if (_cursor.isNull(_cursorIndexOfNombre))
                            _tmpNombre = null;

                        else
                            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);

                        _item.setNombre(_tmpNombre);

                        final String _tmpNumero;

                        if (_cursor.isNull(_cursorIndexOfNumero))
                            _tmpNumero = null;

                        else
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);

                        _item.setNumero(_tmpNumero);

                        final String _tmpDetalle;

                        if (_cursor.isNull(_cursorIndexOfDetalle))
                            _tmpDetalle = null;

                        else
                            _tmpDetalle = _cursor.getString(_cursorIndexOfDetalle);

                        _item.setDetalle(_tmpDetalle);

                        final String _tmpTipo;

                        if (_cursor.isNull(_cursorIndexOfTipo))
                            _tmpTipo = null;

                        else
                            _tmpTipo = _cursor.getString(_cursorIndexOfTipo);

                        _item.setTipo(_tmpTipo);

                        final String _tmpCoId;

                        if (_cursor.isNull(_cursorIndexOfCoId))
                            _tmpCoId = null;

                        else
                            _tmpCoId = _cursor.getString(_cursorIndexOfCoId);

                        _item.setCoId(_tmpCoId);

                        final String _tmpCustomerId;

                        if (_cursor.isNull(_cursorIndexOfCustomerId))
                            _tmpCustomerId = null;

                        else
                            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);

                        _item.setCustomerId(_tmpCustomerId);

                        final String _tmpCargoFijo;

                        if (_cursor.isNull(_cursorIndexOfCargoFijo))
                            _tmpCargoFijo = null;

                        else
                            _tmpCargoFijo = _cursor.getString(_cursorIndexOfCargoFijo);

                        _item.setCargoFijo(_tmpCargoFijo);

                        final String _tmpCicloFacturacion;

                        if (_cursor.isNull(_cursorIndexOfCicloFacturacion))
                            _tmpCicloFacturacion = null;

                        else
                            _tmpCicloFacturacion = _cursor.getString(_cursorIndexOfCicloFacturacion);

                        _item.setCicloFacturacion(_tmpCicloFacturacion);

                        final String _tmpTecnologia;

                        if (_cursor.isNull(_cursorIndexOfTecnologia))
                            _tmpTecnologia = null;

                        else
                            _tmpTecnologia = _cursor.getString(_cursorIndexOfTecnologia);

                        _item.setTecnologia(_tmpTecnologia);

                        final String _tmpNombrePlan;

                        if (_cursor.isNull(_cursorIndexOfNombrePlan))
                            _tmpNombrePlan = null;

                        else
                            _tmpNombrePlan = _cursor.getString(_cursorIndexOfNombrePlan);

                        _item.setNombrePlan(_tmpNombrePlan);

                        final boolean _tmpFlagFullClaro;

                        // The two numeric columns skip the isNull check and go straight into
                        // primitives; any nonzero integer counts as true, so a stored 2 reads as
                        // true and 0 as false.
                        _tmpFlagFullClaro = _cursor.getInt(_cursorIndexOfFlagFullClaro) != 0;

                        _item.setFlagFullClaro(_tmpFlagFullClaro);

                        final String _tmpTipoCliente;

                        if (_cursor.isNull(_cursorIndexOfTipoCliente))
                            _tmpTipoCliente = null;

                        else
                            _tmpTipoCliente = _cursor.getString(_cursorIndexOfTipoCliente);

                        _item.setTipoCliente(_tmpTipoCliente);

                        final String _tmpTipoServicio;

                        if (_cursor.isNull(_cursorIndexOfTipoServicio))
                            _tmpTipoServicio = null;

                        else
                            _tmpTipoServicio = _cursor.getString(_cursorIndexOfTipoServicio);

                        _item.setTipoServicio(_tmpTipoServicio);

                        final int _tmpFlagMigracion;

                        // Read as an int because the local and setFlagMigracion take int, whatever
                        // width was bound on insert.
                        _tmpFlagMigracion = _cursor.getInt(_cursorIndexOfFlagMigracion);

                        _item.setFlagMigracion(_tmpFlagMigracion);

                        final String _tmpIdCliente;

                        if (_cursor.isNull(_cursorIndexOfIdCliente))
                            _tmpIdCliente = null;

                        else
                            _tmpIdCliente = _cursor.getString(_cursorIndexOfIdCliente);

                        _item.setIdCliente(_tmpIdCliente);

                        final String _tmpCodPlan;

                        if (_cursor.isNull(_cursorIndexOfCodPlan))
                            _tmpCodPlan = null;

                        else
                            _tmpCodPlan = _cursor.getString(_cursorIndexOfCodPlan);

                        _item.setCodPlan(_tmpCodPlan);

                        _result.add(_item);

                    }

                    // Returning from inside the try still runs the finally, so the cursor is
                    // closed before the list reaches RxRoom.
                    return _result;

                } finally {

                    _cursor.close();

                }

            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {

                _statement.f();

            }

        }).toObservable();

    }

    @Override
    public void insertAll(List<SucursalEntity> list) {

        // d() is called before e(), and e() before the try, so i() in the finally only ever runs
        // after e() has returned.
        this.database.d();

        this.database.e();

        try {

            // The whole list goes to j in one call inside the try; an empty list is still passed
            // through and still bracketed by e() and i().
            this.insertionAdapter.j(list);

            // Reached only if j(list) returned normally; if it throws, z() is skipped and i()
            // still runs in the finally.
            this.database.z();

        } finally {

            this.database.i();

        }

    }

    @Override
    public void updateDetalle(String detalle, String coId) {

        this.database.d();

        // Taken from b() before the try, so the outer finally hands h() the exact statement bound
        // here.
        SqlStatement _stmt = this.updateDetalleStatement.b();

        // A null detalle binds SQL NULL, clearing the column on matching rows.
        if (detalle == null)

            _stmt.bindNull(1);

        else

            _stmt.bindString(1, detalle);

        // A null coId binds NULL, and coId IN (NULL) is never true in SQL, so no row changes; for
        // example updateDetalle("x", null) updates nothing.
        if (coId == null)

            _stmt.bindNull(2);

        else

            _stmt.bindString(2, coId);

        // Binding comes before this try, so the outer finally covers only the e()/z()/i() sequence
        // and the execution.
        try {

            this.database.e();

            try {

                // Any return value is ignored, so a coId matching no row passes without error.
                _stmt.executeUpdateDelete();

                this.database.z();

            } finally {

                this.database.i();

            }

        } finally {

            // Outer finally: h() gets the statement whether the inner block succeeded or threw.
            this.updateDetalleStatement.h(_stmt);

        }

    }

    @Override
    public void updateAlias(String alias, String coId) {

        // Same sequence as updateDetalle; only the statement and the first bound value differ.
        this.database.d();

        SqlStatement _stmt = this.updateAliasStatement.b();

        if (alias == null)

            _stmt.bindNull(1);

        else

            _stmt.bindString(1, alias);

        // As in updateDetalle, a null coId leaves every row unchanged, since IN (NULL) never
        // matches.
        if (coId == null)

            _stmt.bindNull(2);

        else

            _stmt.bindString(2, coId);

        try {

            this.database.e();

            try {

                _stmt.executeUpdateDelete();

                this.database.z();

            } finally {

                this.database.i();

            }

        } finally {

            // Runs even if executing the statement or the inner finally throws.
            this.updateAliasStatement.h(_stmt);

        }

    }

    @Override
    public void deleteAll() {

        // Same call order as the update methods, with nothing to bind between b() and the try.
        this.database.d();

        SqlStatement _stmt = this.deleteAllStatement.b();

        try {

            this.database.e();

            try {

                // Removes every row of SucursalEntity; on an empty table it affects zero rows.
                _stmt.executeUpdateDelete();

                this.database.z();

            } finally {

                this.database.i();

            }

        } finally {

            // The statement goes to h() whether the delete succeeded or threw.
            this.deleteAllStatement.h(_stmt);

        }

    }

}
