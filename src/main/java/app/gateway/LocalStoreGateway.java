package app.gateway;

import io.reactivex.Observable;

import java.util.List;

import app.dao.SucursalDao;
import core.LocalStore;


/**
 * LocalStoreGateway - Capa Data (Gateway)
 *
 * Implementa LocalStore delegando cada operación en SucursalDao.
 */
public class LocalStoreGateway implements LocalStore {

    /**
     * Every operation goes straight to this DAO. The gateway keeps no state of its own.
     */
    private final SucursalDao store;

    public LocalStoreGateway(SucursalDao store) {
        this.store = store;
    }

    @Override
    public Observable loadSession() {
        return Observable.fromCallable(store::getAll);
    }

    @Override
    public void saveUser(String userId, String detalle) {
        // saveUser is routed to updateDetalle, with userId and detalle passed in that order.
        store.updateDetalle(userId, detalle);
    }

    @Override
    public void clearStore() {
        store.deleteAll();
    }

    @Override
    public void saveSucursales(List sucursales) {
        store.insertAll(sucursales);
    }

    @Override
    public void savePreference(String userId, String name) {
        // savePreference is routed to updateAlias, so name is the value written as alias.
        store.updateAlias(userId, name);
    }
}
