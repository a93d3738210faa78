package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevio.miclaro.R;


/**
 * View binding for a row layout with nested layouts, an icon and a label.
 */
public final class ItemRowBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout innerLayout;

    public final ConstraintLayout outerLayout;

    public final ImageView iconImage;

    public final TextView labelText;


    private ItemRowBinding(ConstraintLayout rootView,
                           ConstraintLayout layoutNestedInner,
                           ConstraintLayout layoutNestedOuter,
                           ImageView imageRowIcon,
                           TextView textRowLabel) {
        this.rootView = rootView;
        this.innerLayout = layoutNestedInner;
        this.outerLayout = layoutNestedOuter;
        this.iconImage = imageRowIcon;
        this.labelText = textRowLabel;
    }

    /**
     * Binds the provided root {@link View} into a {@link ItemRowBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated {@link ItemRowBinding}
     * @throws NullPointerException if any required child view is missing
     */
    public static ItemRowBinding bind(View rootView) {
        // id names the last lookup attempted, which the exception below reports.
        int id;

        missingId: {
            id = R.id.layoutNestedInner;
            ConstraintLayout layoutNestedInner = ViewBindings.findChildViewById(rootView, id);
            if (layoutNestedInner == null) break missingId;

            // The outer layout is the root itself, cast without a null check. A root of another
            // type throws ClassCastException rather than the missing-view exception.
            ConstraintLayout layoutNestedOuter = (ConstraintLayout) rootView;

            id = R.id.imageRowIcon;
            ImageView imageRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageRowIcon == null) break missingId;

            id = R.id.textRowLabel;
            TextView textRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRowLabel == null) break missingId;

            // layoutNestedOuter is passed as both the root and the outer layout, so rootView and
            // outerLayout are the same object.
            return new ItemRowBinding(
                    layoutNestedOuter,
                    layoutNestedInner,
                    layoutNestedOuter,
                    imageRowIcon,
                    textRowLabel);
        }
        String missingId= rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
