/*
 * Binds a small panel rooted in a ConstraintLayout that holds two images and a caption. bind casts
 * the root first, then looks up the three children in order. It returns a holder whose rootView
 * and layout are the same root object, or throws when a child is missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ImageTextPanelBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView captionText;

    private ImageTextPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.captionText = captionText;
    }

    @NonNull
    public static ImageTextPanelBinding bind(@NonNull View root) {
        // Casting before any lookup means a wrong root type fails with ClassCastException even
        // when all three children are present.
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        int id = 2131362471;
        ImageView dot_image = ViewBindings.findChildViewById(root, id);
        if (dot_image != null) {
            id = 2131362472;
            ImageView dot_image2 = ViewBindings.findChildViewById(root, id);
            if (dot_image2 != null) {
                id = 2131363590;
                TextView tv_dot = ViewBindings.findChildViewById(root, id);
                if (tv_dot != null) {
                    return new ImageTextPanelBinding(constraintLayout, constraintLayout, dot_image, dot_image2, tv_dot);
                }
            }
        }
        // id names the first child not found. If the first image exists but the second does not,
        // the message uses the second image's ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
