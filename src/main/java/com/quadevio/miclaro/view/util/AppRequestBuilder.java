/*
 * Narrows Glide's raw RequestBuilder so that every chained option call returns AppRequestBuilder,
 * and callers can keep chaining this type. Each override calls the superclass and casts the
 * result. The cast relies on the superclass returning this builder or a clone of it, and
 * Object.clone keeps the runtime class. AppRequestManager.as creates these builders, and the
 * manager's load, asBitmap and asDrawable hand them to callers. Only transitionWith and
 * asAppRequest map to a Glide call with a different name.
 */
package com.quadevio.miclaro.view.util;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Extends the raw RequestBuilder, so no resource type is tracked at compile time; the transcode
 * class given to the constructor decides it at run time.
 */
public class AppRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so outside code gets instances through AppRequestManager, which passes its
     * own Glide, itself and its context.
     */
    AppRequestBuilder(@NonNull Glide glide, RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder addListener(RequestListener requestListener) {
        // Adds to any listeners already set, unlike transitionWith.
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    /**
     * Calls listener(), which in Glide replaces any listeners set before with this one instead of
     * adding to them.
     */
    public AppRequestBuilder transitionWith(RequestListener requestListener) {
        return (AppRequestBuilder) super.listener(requestListener);
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    /**
     * Applies the required centerCrop rather than the optional variant, so the image is scaled to
     * fill the target and then cropped.
     */
    public AppRequestBuilder asAppRequest() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public AppRequestBuilder load(String url) {
        return (AppRequestBuilder) super.load(url);
    }

    @Override
    public AppRequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Copies the builder with its options, so a base request can be reused and changed without
     * touching the original.
     */
    @SuppressWarnings("unchecked")
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder decode(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder error(Drawable drawable) {
        return (AppRequestBuilder) super.error(drawable);
    }

    @Override
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    /**
     * Width and height are in pixels and are used instead of the target's measured size.
     */
    @Override
    public AppRequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder priority(@NonNull Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder set(@NonNull Option option, @NonNull Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder signature(@NonNull Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    /**
     * Scales the target size, so 0.5 on a 200 by 100 target loads at 100 by 50; Glide accepts
     * values from 0 to 1.
     */
    @Override
    public AppRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestBuilder transform(@NonNull Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestBuilder) super.useAnimationPool(isTransformationRequired);
    }
}
