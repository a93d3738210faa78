/*
 * Binds a panel rooted in a RelativeLayout that holds a header and a WebView. inflate builds the
 * tree from a layout resource, adds it to parent only when asked, and binds it. bind finds the
 * header, then the WebView, and either returns the holder or throws naming the first view that is
 * missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public final class WebPanelBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final WebView webView;

    private WebPanelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.webView = webView;
    }

    @NonNull
    public static WebPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View view =
                inflater.inflate(2131558542, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WebPanelBinding bind(@NonNull View root) {
        int id = 2131362758;
        LinearLayout headerLayout = ViewBindings.findChildViewById(root, id);
        if (headerLayout != null) {
            id = 2131363968;
            WebView webView = ViewBindings.findChildViewById(root, id);
            if (webView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported ahead of a wrong root type.
                return new WebPanelBinding(
                        (RelativeLayout) root,
                        headerLayout,
                        webView);
            }
        }
        // id is the header's ID if the header is missing, otherwise the WebView's ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind, so callers can add or show the whole panel.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
