package app.callbacks;

import com.quadevio.domain.bean.Sucursal;

/**
 * Host of the balance pages: reloads a line (null for the current one) and takes a mode result.
 */
public interface BalanceCallback {
    void reload(Sucursal sucursal);

    void onModeResult(String mode);
}
