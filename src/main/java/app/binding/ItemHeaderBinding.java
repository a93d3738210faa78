package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class ItemHeaderBinding {
    private final LinearLayout rootView;

    public final TextView contentLayout;

    public final ImageView actionButton;

    public final ImageView imageView;

    private ItemHeaderBinding(LinearLayout rootView, TextView contentLayout, ImageView actionButton, ImageView imageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            TextView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemHeaderBinding((LinearLayout) rootView, contentLayout, actionButton, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
