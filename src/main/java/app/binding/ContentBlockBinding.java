package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevio.miclaro.R;


/**
 * View binding for a layout with a content container, an icon, a title and a subtitle.
 */
public final class ContentBlockBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;


    private ContentBlockBinding(ConstraintLayout rootView,
                                ConstraintLayout layoutContent,
                                ImageView imageIcon,
                                TextView textTitle,
                                TextView textSubtitle) {
        this.rootView = rootView;
        this.contentLayout = layoutContent;
        this.iconImage = imageIcon;
        this.titleText = textTitle;
        this.subtitleText = textSubtitle;
    }

    /**
     * Binds the provided root {@link View} into a {@link ContentBlockBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated {@link ContentBlockBinding}
     * @throws NullPointerException if any required child view is missing
     */
    public static ContentBlockBinding bind(View rootView) {
        // id is set before each lookup, so after a break it still names the view that was missing.
        int id;

        // The labelled block lets every missing view go to the one exception path below. Keep each
        // id assignment directly before its lookup.
        missingId: {
            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;

            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) break missingId;

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) break missingId;

            id =R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) break missingId;

            return new ContentBlockBinding(
                    (ConstraintLayout) rootView,
                    layoutContent,
                    imageIcon,
                    textTitle,
                    textSubtitle);
        }
        // getResourceName can itself throw if id has no resource entry.
        String missingId= rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
