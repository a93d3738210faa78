/*
 * Returns Glide's request manager for a fragment, an activity or a context, cast to
 * AppRequestManager so callers get AppRequestBuilder chains. Each cast throws ClassCastException
 * if Glide returns a plain RequestManager.
 */
package com.quadevio.miclaro.view.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public abstract class GlideUtils {
    public static AppRequestManager getRequestManager(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    public static AppRequestManager getRequestManager(FragmentActivity fragmentActivity) {
        return (AppRequestManager) Glide.with(fragmentActivity);
    }

    public static AppRequestManager getRequestManager(Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
