package com.drateria.sdk.licensing;

import android.content.Context;

import com.google.gson.Gson;
import com.drateria.sdk.internal.licensing.LicensingRepository;
import com.drateria.sdk.internal.licensing.domain.persistence.LicensingStorage;
import com.drateria.sdk.internal.licensing.ws.LicensingServiceApi;

public final class LicensingManager {

    private static LicensingService sInstance;

    private LicensingManager() {
    }

    /**
     * One service for the process. The parent licence id comes from a verified SDK licence, so it
     * stays unset here.
     */
    public static synchronized LicensingService getInstance(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            LicensingRepository repository = new LicensingRepository(appContext, new Gson(), null,
                    new LicensingServiceApi(), new LicensingStorage(appContext));
            sInstance = new LicensingService(appContext, repository);
        }
        return sInstance;
    }
}
