package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.quadevio.miclaro.view.util.AppRequestManager;
import com.quadevio.miclaro.view.util.UnsafeOkHttpClient;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module (UnsafeOkHttpClient): Glide
 * finds it by name, runs the module's registrations and hands out AppRequestManager, as
 * GlideUtils expects.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final UnsafeOkHttpClient appGlideModule = new UnsafeOkHttpClient();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
