/*
 * Binds a panel whose root is a LinearLayout to typed fields. bind looks up a button, an image and
 * two text views under the given root, in that order, and builds an immutable holder. The root is
 * stored twice: as the private rootView and as the public contentLayout. If any lookup returns
 * null, bind stops and throws a NullPointerException naming the resource of the first view it
 * could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


public final class ButtonImagePanelBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    private ButtonImagePanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @NonNull
    public static ButtonImagePanelBinding bind(@NonNull View root) {
        int id = 2131362017;
        // findChildViewById is generic, so the declared type acts as the cast. A view with this ID
        // but a different class throws ClassCastException here instead of being reported as
        // missing.
        Button action_button = ViewBindings.findChildViewById(root, id);
        if (action_button != null) {
            id = 2131362524;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                // The cast runs only after the button and image are found. A root that is not a
                // LinearLayout and also lacks the button therefore fails with the missing-view
                // exception, not a ClassCastException.
                LinearLayout linearLayout = (LinearLayout) root;
                id = 2131363648;
                TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = 2131363741;
                    TextView bodyText = ViewBindings.findChildViewById(root, id);
                    if (bodyText != null) {
                        return new ButtonImagePanelBinding(
                                linearLayout, action_button, imageView, linearLayout, titleText, bodyText);
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first view not found. For
        // example, with the button present and the image absent, id was reassigned once and names
        // the image.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
