/*
 * Gives typed access to the views of the activity_relative_web layout, whose root must be a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind finds five children by
 * id and takes contentLayout from the root itself, so the rootView and contentLayout fields refer
 * to the same object. The first id that is not found stops bind and is reported by resource name
 * in a NullPointerException.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class RelativeWebBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * The same object as rootView and as getRoot's result; no id lookup is involved in setting it.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    private RelativeWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout linearContainer, @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is then called on it.
     * Otherwise parent only supplies LayoutParams.
     */
    @NonNull
    public static RelativeWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_relative_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeWebBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress, so the code after the block can name the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.relative_linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            // The root view itself also serves as the content layout.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // The root cast above runs between lookups. A root that is not a RelativeLayout
            // therefore fails with ClassCastException, even if header_layout or a later view is
            // also absent.
            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.relative_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.relative_web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // contentLayout fills two constructor slots: the private root and the public
            // contentLayout field.
            return new RelativeWebBinding(contentLayout, imageView, linearContainer,
                    contentLayout, headerLayout, titleText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
