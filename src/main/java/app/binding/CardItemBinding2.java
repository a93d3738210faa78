/*
 * Holds typed references to the views of the item_card layout, so callers reach them without their
 * own lookups. Both inflate overloads create that layout and hand its root to bind, which finds
 * fourteen child views by id, wraps the header view in an ItemHeaderBinding and passes everything
 * to the private constructor. A root inflated elsewhere can go straight to bind. An instance
 * exists only once every lookup has succeeded; the first missing id stops the work with a
 * NullPointerException that names that id.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 {
    /**
     * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so
     * the layout's top element has to be one.
     */
    private final RelativeLayout root;

    /**
     * A nested binding built from the view with id header, so its own fields come from that
     * sub-tree rather than from this root.
     */
    public final ItemHeaderBinding header;

    public final RelativeLayout contentArea;

    public final RelativeLayout footerArea;

    public final ImageView thumbnail;

    public final ImageView badge;

    public final ImageView actionIcon;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final FrameLayout frame;

    public final LinearLayout bottomLeft;

    public final LinearLayout bottomRight;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    /**
     * Private, so bind is the one way to build an instance, and it calls this only after every
     * view lookup has returned non-null.
     */
    private CardItemBinding2(RelativeLayout root, ItemHeaderBinding header, RelativeLayout contentArea,
            RelativeLayout footerArea, ImageView thumbnail, ImageView badge, ImageView actionIcon,
            LinearLayout leftColumn, LinearLayout rightColumn, FrameLayout frame, LinearLayout bottomLeft,
            LinearLayout bottomRight, TextView titleText, TextView subtitleText, TextView detailText) {
        this.root = root;
        this.header = header;
        this.contentArea = contentArea;
        this.footerArea = footerArea;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.actionIcon = actionIcon;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.frame = frame;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere until the caller adds it.
     */
    public static CardItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the inflater can still size the
     * root's layout params from the parent. Attaching is then done by hand, which keeps the value
     * given to bind the layout root and not the parent. With attachToRoot true the parent must be
     * non-null, or addView throws a NullPointerException.
     */
    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding2 bind(View rootView) {
        // Each id is set before its lookup, so a missing view breaks out with that id.
        int id;
        // Every failed lookup leaves this labeled block without reaching the return, so control
        // falls through to the throw below with id still holding the missing view's id.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            // This check nests the rest instead of breaking out, but the outcome is the same: a
            // null header ends the block with id equal to R.id.header.
            if (header != null) {
                // The header sub-binding is built before the later lookups, so any failure inside
                // ItemHeaderBinding.bind surfaces before contentArea and the rest are checked.
                ItemHeaderBinding binding_header = ItemHeaderBinding.bind(header);
                id = R.id.contentArea;
                RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
                if (contentArea == null) {
                    break missingId;
                }

                id = R.id.footerArea;
                RelativeLayout footerArea = ViewBindings.findChildViewById(rootView, id);
                if (footerArea == null) {
                    break missingId;
                }

                id = R.id.thumbnail;
                ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail == null) {
                    break missingId;
                }

                id = R.id.badge;
                ImageView badge = ViewBindings.findChildViewById(rootView, id);
                if (badge == null) {
                    break missingId;
                }

                id = R.id.actionIcon;
                ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                if (actionIcon == null) {
                    break missingId;
                }

                id = R.id.leftColumn;
                LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
                if (leftColumn == null) {
                    break missingId;
                }

                id = R.id.rightColumn;
                LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
                if (rightColumn == null) {
                    break missingId;
                }

                id = R.id.frame;
                FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                if (frame == null) {
                    break missingId;
                }

                id = R.id.bottomLeft;
                LinearLayout bottomLeft = ViewBindings.findChildViewById(rootView, id);
                if (bottomLeft == null) {
                    break missingId;
                }

                id = R.id.bottomRight;
                LinearLayout bottomRight = ViewBindings.findChildViewById(rootView, id);
                if (bottomRight == null) {
                    break missingId;
                }

                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = R.id.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = R.id.detailText;
                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                if (detailText == null) {
                    break missingId;
                }

                // The cast runs only after all fourteen lookups pass, so a root of the wrong type
                // fails here with a ClassCastException, not with the missing-view error.
                return new CardItemBinding2((RelativeLayout) rootView, binding_header,
                    contentArea, footerArea, thumbnail, badge, actionIcon, leftColumn,
                    rightColumn, frame, bottomLeft, bottomRight, titleText, subtitleText,
                    detailText);
            }
        }
        // getResourceName turns the numeric id into its resource name, so a missing badge view
        // produces a message ending in id/badge rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
