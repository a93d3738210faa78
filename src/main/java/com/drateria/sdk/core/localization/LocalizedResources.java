/*
 * A Resources subclass that answers getString(int) from a LocalizedResourcesStorage keyed by
 * resource entry name. It falls back to the wrapped Resources when storage returns null. The other
 * string methods defer to super, which was built from the delegate's assets, display metrics and
 * configuration.
 */
package com.drateria.sdk.core.localization;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public class LocalizedResources extends Resources {

    private final Resources delegate;
    private final LocalizedResourcesStorage storage;

    public LocalizedResources(Resources delegate, LocalizedResourcesStorage storage) {
        super(delegate.getAssets(), delegate.getDisplayMetrics(), delegate.getConfiguration());

        this.delegate = delegate;
        this.storage = storage;
    }

    @Override
    public @NonNull
    String getQuantityString(int id, int quantity) throws NotFoundException {
        return super.getQuantityString(id, quantity);
    }

    @Override
    public @NonNull
    String getString(int id) throws NotFoundException {
        // For a string resource whose entry name is title, storage is asked for title. An unknown
        // id makes getResourceEntryName throw NotFoundException before storage is consulted.
        final String localizedString = storage.getString(delegate.getResourceEntryName(id));
        if (localizedString != null) return localizedString;

        return delegate.getString(id);
    }

    @Override
    public @NonNull
    String[] getStringArray(int id) throws NotFoundException {
        return super.getStringArray(id);
    }

    @Override
    public @NonNull
    String getString(int id, Object... formatArgs) throws NotFoundException {
        return super.getString(id, formatArgs);
    }
}
