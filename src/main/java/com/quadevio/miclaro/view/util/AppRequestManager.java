/*
 * Glide request manager whose builders are AppRequestBuilder and whose stored default options are
 * always AppRequestOptions. Every builder here comes from as(), and the superclass's asBitmap,
 * asDrawable and load build through as(), which is why their casts hold.
 */
package com.quadevio.miclaro.view.util;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class AppRequestManager extends RequestManager {

    public AppRequestManager( Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    public AppRequestBuilder loadResource(Integer resourceResId) {
        return (AppRequestBuilder) super.load(resourceResId);
    }

    @NonNull
    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    public AppRequestBuilder load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    /**
     * Any other options are applied onto a fresh AppRequestOptions, so the stored defaults keep
     * this subclass and its covariant setters.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    @NonNull
    @Override
    public <ResourceType> AppRequestBuilder as(@NonNull Class<ResourceType> resourceClass) {
        // Passes this manager as the owner, so requests built here follow its lifecycle.
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }
}
