/*
 * Binds one inflated dialog layout to typed fields for its child views. inflate builds the view
 * tree from a layout resource, adds it to a parent if asked, and passes the root to bind. bind
 * looks up eight required child views in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first view it could not find. The root must be a
 * ConstraintLayout and is stored twice, as the private root and as the public contentLayout. Every
 * field is final and set once in the private constructor, which only bind calls.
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

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ConfirmDialogBinding {
    public final Button negativeButton;
    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both constructor
     * parameters.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ImageView closeIcon;
    public final LinearLayout buttonsLayout;
    public final TextView footerText;
    /**
     * Private, so callers reach the root through getRoot. It is the view that inflate created, or
     * the view handed to bind.
     */
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final Button positiveButton;

    /**
     * The parameters follow a different order from the field declarations. Several parameters
     * share a type, so a swapped argument in bind would still compile and would point a field at
     * the wrong view.
     */
    private ConfirmDialogBinding(ConstraintLayout rootLayout, ImageView iconView, Button positiveButton, Button negativeButton, LinearLayout buttonsLayout, ImageView closeIcon, ConstraintLayout contentLayout, TextView titleText, TextView messageText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonsLayout = buttonsLayout;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup assigns id first, so the exception names the view that was missing. A view of the
     * wrong type fails its cast with ClassCastException instead.
     */
    public static ConfirmDialogBinding bind(View view) {
        int id = 2131362039;
        ImageView iconView = ViewBindings.findChildViewById(view, 2131362039);
        if (iconView != null) {
            id = 2131361955;
            Button positiveButton = ViewBindings.findChildViewById(view, 2131361955);
            if (positiveButton != null) {
                id = 2131362019;
                Button negativeButton = ViewBindings.findChildViewById(view, 2131362019);
                if (negativeButton != null) {
                    id = 2131362444;
                    LinearLayout buttonsLayout = ViewBindings.findChildViewById(view, 2131362444);
                    if (buttonsLayout != null) {
                        id = 2131362609;
                        ImageView closeIcon = ViewBindings.findChildViewById(view, 2131362609);
                        if (closeIcon != null) {
                            // The root is cast here, after five lookups and before the three text
                            // lookups. A root that is not a ConstraintLayout therefore throws
                            // ClassCastException only when those first five views exist; otherwise
                            // the missing-view exception comes first.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            id = 2131363594;
                            TextView titleText = ViewBindings.findChildViewById(view, 2131363594);
                            if (titleText != null) {
                                id = 2131363735;
                                TextView messageText = ViewBindings.findChildViewById(view, 2131363735);
                                if (messageText != null) {
                                    id = 2131363755;
                                    TextView footerText = ViewBindings.findChildViewById(view, 2131363755);
                                    if (footerText != null) {
                                        // Lookup order decides which view is reported. If
                                        // titleText and footerText are both missing, the chain
                                        // stops at titleText, so only its ID is named.
                                        return new ConfirmDialogBinding(constraintLayout, iconView, positiveButton, negativeButton, buttonsLayout, closeIcon, constraintLayout, titleText, messageText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id has no resource name, and that exception would replace
        // this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ConfirmDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build layout parameters from, so the
        // layout attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes in with attachToRoot false, so the inflater creates layout parameters
        // suited to that parent without adding the view. Adding is done separately below.
        View root = layoutInflater.inflate(2131558443, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. The view is attached before bind, so it stays
        // attached if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
