/*
 * Runs the SDK's biometrics flow with its stock UI fragment, choosing the key-value storage by
 * Android version.
 */
package com.quadevio.miclaro.view.activity;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.drateria.sdk.defaultdata.DataStorage;
import com.drateria.sdk.fourf.FourFBiometricsActivity;
import com.drateria.sdk.fourf.ui.FourFUIFragment;
import com.drateria.sdk.model.data.persistence.IKVStore;
import com.drateria.sdk.model.data.persistence.impl.InMemoryKVStore;

public class CustomFourFActivity extends FourFBiometricsActivity {

    @Override
    protected Fragment fragmentToShow() {
        return new FourFUIFragment();
    }

    @Override
    protected IKVStore openStorage() {
        // Up to Android 10 (API 29, Q) the SDK's default storage is used; newer versions get a new
        // InMemoryKVStore instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return DataStorage.getDefaultStorage();
        } else {
            return new InMemoryKVStore();
        }
    }

}
