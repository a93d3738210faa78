/*
 * Binds a scrolling screen whose root is a ScrollView: an action button, a header icon, title and
 * subtitle, a content LinearLayout, and an included panel whose own binding is built by
 * DetailCardSection.bind. There is no inflate method, so callers inflate the layout themselves and
 * pass the root to bind, which checks each required ID in turn and throws on the first one absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quadevio.miclaro.R;


/**
 * View binding for a scrollable layout with an action button, an included
 * {@link DetailCardSection} panel, an icon, a content layout and header texts.
 */
public final class ScrollContentBinding {

    /**
     * The same ScrollView object as scrollView; bind passes it for both.
     */
    private final ScrollView rootView;

    public final Button actionButton;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final ScrollView scrollView;

    /**
     * Holds the view with ID textHeaderSubtitle.
     */
    public final TextView bodyText;

    /**
     * Produced by handing the included view, found under ID include_detail_panel, to
     * DetailCardSection.bind.
     */
    public final DetailCardSection includedPanel;


    private ScrollContentBinding(ScrollView rootView,
                                 Button buttonAction,
                                 DetailCardSection includeDetailPanel,
                                 ImageView imageHeaderIcon,
                                 LinearLayout layoutContent,
                                 ScrollView rootScrollView,
                                 TextView textHeaderTitle,
                                 TextView textHeaderSubtitle) {
        this.rootView = rootView;
        this.actionButton = buttonAction;
        this.includedPanel = includeDetailPanel;
        this.iconImage = imageHeaderIcon;
        this.contentLayout = layoutContent;
        this.scrollView = rootScrollView;
        this.titleText = textHeaderTitle;
        this.bodyText = textHeaderSubtitle;
    }

    /**
     * Binds the provided root {@link View} into a {@link ScrollContentBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated {@link ScrollContentBinding}
     * @throws NullPointerException if any required child view is missing
     */
    public static ScrollContentBinding bind(View rootView) {
        int id;

        missingId: {
            // Stored in id before the lookup so the failure path can report it by name.
            id = R.id.btnLandingAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) break missingId;

            id = R.id.include_detail_panel;
            View include_detail_panelView = ViewBindings.findChildViewById(rootView, id);
            if (include_detail_panelView == null) break missingId;

            // id is not changed around this call, so if DetailCardSection.bind throws, its
            // exception leaves this method directly instead of going through the missing-ID path
            // below.
            DetailCardSection includeDetailPanel = DetailCardSection.bind(include_detail_panelView);
            id = R.id.imageHeaderIcon;

            ImageView imageHeaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageHeaderIcon == null) break missingId;

            id = R.id.layoutLandingContent;

            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;

            // The cast happens mid-sequence, after four lookups; a non-ScrollView root fails here
            // with ClassCastException only once those earlier children were found.
            ScrollView rootScrollView = (ScrollView) rootView;

            id = R.id.textHeaderTitle;

            TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderTitle == null) break missingId;

            id =R.id.textHeaderSubtitle;

            TextView textHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderSubtitle == null) break missingId;

            // rootScrollView appears twice because the root serves as both rootView and
            // scrollView.
            return new ScrollContentBinding(
                    rootScrollView,
                    buttonAction,
                    includeDetailPanel,
                    imageHeaderIcon,
                    layoutContent,
                    rootScrollView,
                    textHeaderTitle,
                    textHeaderSubtitle);
        }
        // Names the first missing view, taken from the last value written to id.
        String missingId= rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
