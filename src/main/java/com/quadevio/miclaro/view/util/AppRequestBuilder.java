package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override calls super and narrows the return type, so a chain started from AppRequestManager
 * stays typed as AppRequestBuilder. The constructor is package-private; AppRequestManager.as
 * builds instances.
 */
public class AppRequestBuilder extends RequestBuilder implements Cloneable {

    AppRequestBuilder(@NonNull Glide glide, RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder g0(K0.e_2 requestListener) {
        return (AppRequestBuilder) super.g0(requestListener);
    }

    /**
     * Not an override: a new name that delegates to super.u0 and narrows the result.
     */
    public AppRequestBuilder transitionWith(K0.e_2 requestListener) {
        return (AppRequestBuilder) super.u0(requestListener);
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder w0(Object model) {
        return (AppRequestBuilder) super.w0(model);
    }

    /**
     * Not an override: a new name that delegates to super.c and narrows the result.
     */
    public AppRequestBuilder asAppRequest() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public AppRequestBuilder load(String url) {
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    public AppRequestBuilder a(@NonNull K0.a_2 requestOptions) {
        return (AppRequestBuilder) super.a(requestOptions);
    }

    /**
     * Keeps clone typed as AppRequestBuilder, so a copied request needs no cast by callers.
     */
    @SuppressWarnings("unchecked")
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder e(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public AppRequestBuilder f(@NonNull v0.a_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public AppRequestBuilder g(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    public AppRequestBuilder h(Drawable drawable) {
        return (AppRequestBuilder) super.h(drawable);
    }

    @Override
    public AppRequestBuilder M() {
        return (AppRequestBuilder) super.M();
    }

    @Override
    public AppRequestBuilder N() {
        return (AppRequestBuilder) super.N();
    }

    @Override
    public AppRequestBuilder O() {
        return (AppRequestBuilder) super.O();
    }

    @Override
    public AppRequestBuilder R(int width, int height) {
        return (AppRequestBuilder) super.R(width, height);
    }

    @Override
    public AppRequestBuilder S(@NonNull Priority priority) {
        return (AppRequestBuilder) super.S(priority);
    }

    @Override
    public AppRequestBuilder W(@NonNull s0.f_2 option, @NonNull Object value) {
        return (AppRequestBuilder) super.W(option, value);
    }

    @Override
    public AppRequestBuilder Y(@NonNull s0.e_2 key) {
        return (AppRequestBuilder) super.Y(key);
    }

    @Override
    public AppRequestBuilder Z(float sizeMultiplier) {
        return (AppRequestBuilder) super.Z(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder a0(boolean skipMemoryCache) {
        return (AppRequestBuilder) super.a0(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder d0(@NonNull s0.k_2 transformation) {
        return (AppRequestBuilder) super.d0(transformation);
    }

    @Override
    public AppRequestBuilder f0(boolean isTransformationRequired) {
        return (AppRequestBuilder) super.f0(isTransformationRequired);
    }
}
