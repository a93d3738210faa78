package core;

import io.reactivex.Observable;

import java.util.List;

/**
 * The sucursales kept in the local database (LocalStoreGateway over SucursalDao).
 */
public interface LocalStore {
    Observable loadSession();

    void saveUser(String detalle, String coId);

    void clearStore();

    void saveSucursales(List sucursales);

    void savePreference(String alias, String coId);
}
