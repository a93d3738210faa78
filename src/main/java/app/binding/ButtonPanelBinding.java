/*
 * Holds typed references to the views of a panel rooted in a RelativeLayout: a header, a button,
 * an icon, a content area and three text views. inflate builds the view tree from a layout
 * resource and hands it to bind. bind can also be called alone on a tree that already exists. bind
 * resolves the seven children one ID at a time and either returns a holder with every final field
 * set or throws, so callers never receive a partly bound instance. getRootView exposes the root so
 * callers can place or show it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public final class ButtonPanelBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    private ButtonPanelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull Button actionButton,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @NonNull
    public static ButtonPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater build layout params from parent.
        // The attaching is done separately below, so the view is added only once.
        View view =
                inflater.inflate(2131558539, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous one's success, so the lookups run in a fixed order
     * and stop at the first miss.
     */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View root) {
        int id = 2131361972;
        // The declared type becomes the cast of the generic lookup. A view with this ID but
        // another class throws ClassCastException here rather than counting as missing.
        LinearLayout header_layout = ViewBindings.findChildViewById(root, id);
        if (header_layout != null) {
            id = 2131361996;
            Button action_button = ViewBindings.findChildViewById(root, id);
            if (action_button != null) {
                id = 2131362541;
                ImageView iconImage = ViewBindings.findChildViewById(root, id);
                if (iconImage != null) {
                    id = 2131362687;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
                    if (contentLayout != null) {
                        id = 2131363646;
                        TextView titleText = ViewBindings.findChildViewById(root, id);
                        if (titleText != null) {
                            id = 2131363667;
                            TextView bodyText = ViewBindings.findChildViewById(root, id);
                            if (bodyText != null) {
                                id = 2131363711;
                                TextView footerText = ViewBindings.findChildViewById(root, id);
                                if (footerText != null) {
                                    // The root is cast only after all seven lookups succeed, so a
                                    // missing child is reported before a wrong root type.
                                    return new ButtonPanelBinding(
                                            (RelativeLayout) root,
                                            header_layout,
                                            action_button,
                                            iconImage,
                                            contentLayout,
                                            titleText,
                                            bodyText,
                                            footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. id names the view that failed: for example, a found
        // header with a missing button leaves id at the button's value.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same RelativeLayout passed to bind or produced by inflate.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
