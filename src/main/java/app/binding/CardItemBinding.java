/*
 * Wraps an inflated card layout in an object whose public final fields hold its child views, so
 * they are looked up only once. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, then hands the root to bind. bind looks up each required child by ID
 * in a fixed order and either builds the binding or throws an exception naming the first ID it
 * could not find. The root view must be a CardView, and it serves as both rootView and cardView.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadevio.miclaro.R;


/**
 * View binding for the {@code activity_card} layout, whose root is a {@link CardView}.
 */
public final class CardItemBinding {

    /**
     * Kept private and exposed only through getRoot; holds the same object as cardView.
     */
    private final CardView rootView;

    public final CardView cardView;

    public final TextView captionText;

    public final ConstraintLayout badgeLayout;

    public final TextView footerText;

    public final Group group;

    public final ImageView iconImage;

    /**
     * Filled from the child whose ID is infoLayout; the constructor receives it through the
     * parameter named layoutBadgeContainer.
     */
    public final ConstraintLayout infoLayout;

    public final TextView labelText;

    public final TextView titleText;

    /**
     * Holds the child with ID separator.
     */
    public final View divider;

    public final ImageView thumbnailImage;

    public final TextView valueText;


    /**
     * Arguments are matched by position, not by name, and the parameter order differs from the
     * field order; several TextView and ConstraintLayout parameters share a type, so swapping two
     * of them in a call still compiles but binds the wrong views.
     */
    private CardItemBinding(CardView rootView,
                            CardView cardMain,
                            TextView textWarningCaption,
                            Group groupLayout,
                            ConstraintLayout layoutStatusBadge,
                            View viewDividerLine,
                            ConstraintLayout layoutBadgeContainer,
                            ImageView imageLeadingIcon,
                            ImageView imagePreview,
                            TextView textHelperFooter,
                            TextView textInfoLabel,
                            TextView textInfoValue,
                            TextView textTitleIncluded) {
        this.rootView = rootView;
        this.cardView = cardMain;
        this.captionText = textWarningCaption;
        this.group = groupLayout;
        this.badgeLayout = layoutStatusBadge;
        this.divider = viewDividerLine;
        this.infoLayout = layoutBadgeContainer;
        this.iconImage = imageLeadingIcon;
        this.thumbnailImage = imagePreview;
        this.footerText = textHelperFooter;
        this.labelText = textInfoLabel;
        this.valueText = textInfoValue;
        this.titleText = textTitleIncluded;
    }

    /**
     * Returns the root view of this layout binding.
     *
     * @return the top-level {@link CardView}
     */
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and optionally attaches it to a parent container.
     *
     * @param inflater     layout inflater used to inflate the view
     * @param parent       optional parent container
     * @param attachToParent whether the inflated view should be attached
     * @return a generated {@link CardItemBinding}
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so attaching happens once below and
        // bind always receives the layout's own root; with true, inflate would return the parent
        // instead.
        View root = inflater.inflate(R.layout.activity_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root {@link View} to a {@link CardItemBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated binding object
     * @throws NullPointerException if any required child view is missing
     */
    public static CardItemBinding bind(View rootView) {
        // Casts before any lookup, so a root that is not a CardView fails with ClassCastException
        // rather than with the missing-view error.
        CardView cardMain = (CardView) rootView;
        // Each step writes the ID it is about to look up here first, so after a break it still
        // names the view that was not found.
        int id;

        // Any null lookup breaks out of this labeled block to the error path below; reaching the
        // return means every required child exists.
        missingId: {
            id = R.id.textWarningCaption;
            TextView textWarningCaption = ViewBindings.findChildViewById(rootView, id);
            if (textWarningCaption == null) break missingId;

            id = R.id.groupLayout;

            Group groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) break missingId;

            id = R.id.layoutStatusBadge;

            ConstraintLayout layoutStatusBadge = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusBadge == null) break missingId;

            id = R.id.separator;

            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) break missingId;

            id = R.id.infoLayout;

            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) break missingId;

            id = R.id.imageLeadingIcon;

            ImageView imageLeadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageLeadingIcon == null) break missingId;

            id = R.id.imagePreview;

            ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) break missingId;

            id = R.id.textHelperFooter;
            TextView textHelperFooter = ViewBindings.findChildViewById(rootView, id);
            if (textHelperFooter == null) break missingId;

            id = R.id.textInfoLabel;

            TextView textInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (textInfoLabel == null) break missingId;

            id =R.id.textInfoValue;

            TextView textInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (textInfoValue == null) break missingId;

            id = R.id.textTitleIncluded;

            TextView textTitleIncluded = ViewBindings.findChildViewById(rootView, id);
            if (textTitleIncluded == null) break missingId;

            // The first two arguments are the same object, cast twice.
            return new CardItemBinding(
                    (CardView) rootView,
                    cardMain,
                    textWarningCaption,
                    groupLayout,
                    layoutStatusBadge,
                    separator,
                    infoLayout,
                    imageLeadingIcon,
                    imagePreview,
                    textHelperFooter,
                    textInfoLabel,
                    textInfoValue,
                    textTitleIncluded);
        }
        // Converts the numeric ID to its resource name so the exception message is readable; the
        // name comes from whichever lookup broke out first.
        String missingId= rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
