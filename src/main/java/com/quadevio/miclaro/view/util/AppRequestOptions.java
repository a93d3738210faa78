/*
 * Glide RequestOptions whose chained setters return AppRequestOptions, so a chain of options keeps
 * this type. Each override calls the superclass and casts the result. AppRequestManager turns
 * plain RequestOptions into this class through apply, and AppRequestBuilder.apply accepts it. The
 * class is final, so no subclass can change these return types again.
 */
package com.quadevio.miclaro.view.util;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache( boolean val) {
        return (AppRequestOptions) super.skipMemoryCache(val);
    }

    @Override
    public AppRequestOptions transform( Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool( boolean isTransformationRequired) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    /**
     * Merges the settings that are explicitly set in options into this object, and those settings
     * take over. AppRequestManager calls it on a fresh instance to copy plain options.
     */
    @Override
    public AppRequestOptions apply( @NonNull BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * After autoClone, a later change works on a copy instead of on this locked object, so shared
     * defaults stay as they were.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Copies every setting into a new, unlocked AppRequestOptions; Object.clone keeps the
     * subclass, so the cast holds.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode( @NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy( @NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions downsample( @NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions error( Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    /**
     * Locks the options so Glide refuses further changes to this instance. A shared default should
     * therefore be locked only after all setters have run.
     */
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Size in pixels, used instead of the target's measured size.
     */
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions priority( Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions set( Option option, @NonNull Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

}
