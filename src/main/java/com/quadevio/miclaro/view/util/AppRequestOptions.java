package com.quadevio.miclaro.view.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override calls super and casts the result, so chained calls keep returning
 * AppRequestOptions. The casts hold only while the superclass returns this instance or a copy of
 * it.
 */
public final class AppRequestOptions extends K0.f_2 implements Cloneable {

    @Override
    public AppRequestOptions Z(float sizeMultiplier) {
        return (AppRequestOptions) super.Z(sizeMultiplier);
    }

    @Override
    public AppRequestOptions a0( boolean val) {
        return (AppRequestOptions) super.a0(val);
    }

    @Override
    public AppRequestOptions d0( s0.k_2 transformation) {
        return (AppRequestOptions) super.d0(transformation);
    }

    @Override
    public AppRequestOptions f0( boolean isTransformationRequired) {
        return (AppRequestOptions) super.f0(isTransformationRequired);
    }

    @Override
    public AppRequestOptions a( @NonNull K0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * Keeps clone typed as AppRequestOptions, so a copied chain needs no cast by callers.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions e( @NonNull Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public AppRequestOptions f( @NonNull v0.a_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public AppRequestOptions g( @NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public AppRequestOptions h( Drawable drawable) {
        return (AppRequestOptions) super.h(drawable);
    }

    @Override
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public AppRequestOptions R(int width, int height) {
        return (AppRequestOptions) super.R(width, height);
    }

    @Override
    public AppRequestOptions S( Priority priority) {
        return (AppRequestOptions) super.S(priority);
    }

    @Override
    public AppRequestOptions W( s0.f_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.W(option, value);
    }

    @Override
    public AppRequestOptions Y(s0.e_2 key) {
        return (AppRequestOptions) super.Y(key);
    }

}
