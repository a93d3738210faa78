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
    public void saveUser(String detalle, String coId) {
        // saveUser is routed to updateDetalle, with detalle and coId passed in that order.
        store.updateDetalle(detalle, coId);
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
    public void savePreference(String alias, String coId) {
        // savePreference is routed to updateAlias, with alias and coId passed in that order.
        store.updateAlias(alias, coId);
    }
}
