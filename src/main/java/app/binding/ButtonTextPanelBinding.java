/*
 * Binds a LinearLayout-rooted panel holding a button, an image and two text views. bind finds them
 * in a fixed order and returns a holder in which the root fills both rootView and contentLayout.
 * At the first missing child, bind throws a NullPointerException naming that child's resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


public final class ButtonTextPanelBinding {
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

    private ButtonTextPanelBinding(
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
    public static ButtonTextPanelBinding bind(@NonNull View root) {
        int id = 2131362017;
        // The generic lookup casts to Button. A non-Button view with this ID throws
        // ClassCastException rather than being reported as missing.
        Button action_button = ViewBindings.findChildViewById(root, id);
        if (action_button != null) {
            id = 2131362524;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                // Cast only once the button and image exist. A root of the wrong type that lacks
                // either one reports the missing view instead.
                LinearLayout linearLayout = (LinearLayout) root;
                id = 2131363648;
                TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = 2131363741;
                    TextView bodyText = ViewBindings.findChildViewById(root, id);
                    if (bodyText != null) {
                        return new ButtonTextPanelBinding(
                                linearLayout, action_button, imageView, linearLayout, titleText, bodyText);
                    }
                }
            }
        }
        // id keeps the value set just before the failing lookup. If only the body text is absent,
        // the message names the body text's resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
