/*
 * Holds typed references to the views of one card layout: a title, an action button, a content
 * panel, an image, a caption and a footer. inflate creates the layout and hands its root to bind.
 * bind looks up each child by resource id in a fixed order. It either builds the binding from all
 * six views or throws, naming the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class ActionCardBinding {
    /**
     * Root of the layout as passed to bind, cast to LinearLayout; callers reach it only through
     * getRoot.
     */
    private final LinearLayout rootView;

    public final TextView titleText;

    public final Button actionButton;

    public final LinearLayout contentPanel;

    public final ImageView imageView;

    public final TextView captionText;

    public final TextView footerText;

    private ActionCardBinding(LinearLayout rootView, TextView titleText, Button actionButton,
            LinearLayout contentPanel, ImageView imageView, TextView captionText,
            TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentPanel = contentPanel;
        this.imageView = imageView;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate makes it return the layout's own root rather than the parent,
        // so bind receives the view it expects. The parent still supplies layout parameters, and
        // may be null only when attachToParent is false.
        View view = inflater.inflate(2131558754, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActionCardBinding bind(View view) {
        int id;
        // The labeled block acts as a forward jump: every step stores its id before the lookup, so
        // a break leaves id holding the view that was missing. findChildViewById searches below
        // the root, not the root itself.
        missingId: {
            id = 2131361915;
            TextView titleText = ViewBindings.findChildViewById(view, 2131361915);
            if (titleText == null) {
                break missingId;
            }
            id = 2131361988;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of another class under this id throws ClassCastException instead
            // of reaching the missing-view path.
            Button actionButton = ViewBindings.findChildViewById(view, 2131361988);
            if (actionButton == null) {
                break missingId;
            }
            id = 2131362443;
            LinearLayout contentPanel = ViewBindings.findChildViewById(view, 2131362443);
            if (contentPanel == null) {
                break missingId;
            }
            id = 2131362612;
            ImageView imageView = ViewBindings.findChildViewById(view, 2131362612);
            if (imageView == null) {
                break missingId;
            }
            id = 2131363594;
            TextView captionText = ViewBindings.findChildViewById(view, 2131363594);
            if (captionText == null) {
                break missingId;
            }
            id = 2131363735;
            TextView footerText = ViewBindings.findChildViewById(view, 2131363735);
            if (footerText == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast to LinearLayout fails with
            // ClassCastException if the layout root is another kind of view.
            return new ActionCardBinding((LinearLayout) view, titleText, actionButton, contentPanel, imageView, captionText, footerText);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // names the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
