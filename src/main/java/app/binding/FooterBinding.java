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

import com.quadevio.miclaro.R;


/**
 * View binding for the {@code activity_display} layout resource, which includes an {@link ItemRowBinding} row.
 */
public final class FooterBinding {

    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView iconImage;

    public final LinearLayout leftPanel;

    public final TextView leftText;

    public final TextView titleText;

    public final ItemRowBinding includedRow;

    public final LinearLayout rightPanel;

    public final TextView rightText;


    private FooterBinding(ConstraintLayout rootView,
                          Button buttonAction,
                          TextView textTitleBox,
                          ImageView imageWarningIcon,
                          ItemRowBinding includeActionRow,
                          LinearLayout layoutDetails,
                          LinearLayout layoutCallToAction,
                          TextView textDetailsLabel,
                          TextView textDetailsValue) {
        this.rootView = rootView;
        this.actionButton = buttonAction;
        this.titleText = textTitleBox;
        this.iconImage = imageWarningIcon;
        this.includedRow = includeActionRow;
        this.leftPanel = layoutDetails;
        this.rightPanel = layoutCallToAction;
        this.leftText = textDetailsLabel;
        this.rightText = textDetailsValue;
    }

    /**
     * Returns the root view of this layout binding.
     *
     * @return the top-level {@link ConstraintLayout}
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds all views into a {@link FooterBinding} instance.
     *
     * @param inflater  layout inflater used to inflate the view
     * @return a generated {@link FooterBinding}
     */
    public static FooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent container.
     *
     * @param inflater    layout inflater used to inflate the view
     * @param parent      optional parent container
     * @param attachToRoot whether the inflated view should be attached to the parent
     * @return a generated {@link FooterBinding}
     */
    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false and added manually. Passing true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_display, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root {@link View} into a {@link FooterBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated {@link FooterBinding}
     * @throws NullPointerException if any required child view is missing
     */
    public static FooterBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.btnDisplayAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) break missingId;

            // descriptionView is stored as titleText.
            id = R.id.descriptionView;
            TextView textTitleBox = ViewBindings.findChildViewById(rootView, id);
            if (textTitleBox == null) break missingId;

            id = R.id.displayIconImageView;
            ImageView imageWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageWarningIcon == null) break missingId;

            // Only the included row's root is checked here. Its own children are checked inside
            // ItemRowBinding.bind, which throws its own exception naming the missing child.
            id = R.id.include_action_row;
            View include_action_rowView = ViewBindings.findChildViewById(rootView, id);
            if (include_action_rowView == null) break missingId;

            ItemRowBinding includeActionRow = ItemRowBinding.bind(include_action_rowView);
            // id is updated only after the row is bound, so a failure inside the row is never
            // reported under layoutDetails.
            id = R.id.layoutDetails;

            LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) break missingId;

            // layoutDetails becomes leftPanel and layoutCallToAction becomes rightPanel. The label
            // and value texts map the same way, to leftText and rightText.
            id = R.id.layoutCallToAction;

            LinearLayout layoutCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutCallToAction == null) break missingId;

            id = R.id.textDetailsLabel;

            TextView textDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (textDetailsLabel == null) break missingId;

            id =R.id.textDetailsValue;

            TextView textDetailsValue = ViewBindings.findChildViewById(rootView, id);
            if (textDetailsValue == null) break missingId;

            // Argument order follows the constructor parameters, not the field order. Same-typed
            // arguments can be swapped without a compile error.
            return new FooterBinding(
                    (ConstraintLayout) rootView,
                    buttonAction,
                    textTitleBox,
                    imageWarningIcon,
                    includeActionRow,
                    layoutDetails,
                    layoutCallToAction,
                    textDetailsLabel,
                    textDetailsValue);
        }
        String missingId= rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
