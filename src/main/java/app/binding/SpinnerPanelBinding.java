/*
 * Binds a panel rooted in a ConstraintLayout that holds a spinner, an image, a constraint Group, a
 * divider and two text views. bind casts the root first, then resolves six children in a fixed
 * order. It passes them by position to the private constructor and stores the root as both
 * rootView and layout. The first lookup that returns null stops the chain and leads to a
 * NullPointerException naming that child's resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;


public final class SpinnerPanelBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters are matched by position only. Swapping the two TextViews still compiles and
     * silently exchanges titleText and subtitleText.
     */
    private SpinnerPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull Group group,
            @NonNull ImageView imageView,
            @NonNull View divider,
            @NonNull Spinner spinner,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.group = group;
        this.imageView = imageView;
        this.divider = divider;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static SpinnerPanelBinding bind(@NonNull View root) {
        // Casting before the lookups means a root that is not a ConstraintLayout fails at once
        // with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        int id = 2131362431;
        Group group = ViewBindings.findChildViewById(root, id);
        if (group != null) {
            id = 2131362583;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = 2131362724;
                // Typed as plain View, so any view class carrying this ID is accepted as the
                // divider.
                View line_separator = ViewBindings.findChildViewById(root, id);
                if (line_separator != null) {
                    id = 2131363394;
                    Spinner spinner = ViewBindings.findChildViewById(root, id);
                    if (spinner != null) {
                        id = 2131363867;
                        TextView tv_title = ViewBindings.findChildViewById(root, id);
                        if (tv_title != null) {
                            id = 2131363868;
                            TextView tv_top = ViewBindings.findChildViewById(root, id);
                            if (tv_top != null) {
                                // tv_title goes to titleText and tv_top goes to subtitleText. This
                                // call's argument order is the only link between each lookup and
                                // its field.
                                return new SpinnerPanelBinding(
                                        constraintLayout, constraintLayout, group, imageView, line_separator, spinner, tv_title, tv_top);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the group, image and divider are found but the spinner is missing, id
        // was last set before the spinner lookup, so the message names the spinner's resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
