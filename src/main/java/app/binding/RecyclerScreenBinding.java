package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;


/**
 * View binding for the {@code activity_list} layout resource, which shows a {@link RecyclerView}.
 */
public final class RecyclerScreenBinding {

    private final RelativeLayout rootView;

    public final Button actionButton;

    public final ImageView closeImage;

    public final RelativeLayout contentLayout;

    public final TextView footerText;

    public final ImageView iconImage;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView titleText;


    private RecyclerScreenBinding(RelativeLayout rootView,
                                  Button buttonAction,
                                  ImageView imageClose,
                                  ImageView imageIcon,
                                  RelativeLayout layoutContent,
                                  RecyclerView recyclerView1,
                                  TextView textSubtitleRecycler,
                                  TextView textFooterRecycler,
                                  TextView textHeaderRecycler) {
        this.rootView = rootView;
        this.actionButton = buttonAction;
        this.closeImage = imageClose;
        this.contentLayout = layoutContent;
        this.footerText = textFooterRecycler;
        this.iconImage = imageIcon;
        this.recyclerView = recyclerView1;
        this.subtitleText = textSubtitleRecycler;
        this.titleText = textHeaderRecycler;
    }

    /**
     * Returns the root view of this layout binding.
     *
     * @return the top-level {@link RelativeLayout}
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds all views into a {@link RecyclerScreenBinding} instance.
     *
     * @param inflater  layout inflater used to inflate the view
     * @return a generated {@link RecyclerScreenBinding}
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent container.
     *
     * @param inflater    layout inflater used to inflate the view
     * @param parent      optional parent container
     * @param attachToRoot whether the inflated view should be attached to the parent
     * @return a generated {@link RecyclerScreenBinding}
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false and added manually. Passing true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root {@link View} into a {@link RecyclerScreenBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated {@link RecyclerScreenBinding}
     * @throws NullPointerException if any required child view is missing
     */
    public static RecyclerScreenBinding bind(View rootView) {
        // id always holds the last id tried, so the message after a break names the missing child.
        int id;

        missingId: {
            id = R.id.btnListAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction== null) break missingId;

            id = R.id.imgClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose== null) break missingId;

            id = R.id.listIconImageView;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon== null) break missingId;

            // The root serves as the content layout, so rootView and contentLayout are the same
            // object. This cast runs after three lookups, so a non-RelativeLayout root can throw
            // ClassCastException instead of the missing-view exception.
            RelativeLayout layoutContent = (RelativeLayout) rootView;

            id = R.id.listRecyclerView;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) break missingId;

            // The subtitle, footer and title lookups are passed in that order and land in
            // subtitleText, footerText and titleText respectively. listTitleTv becomes titleText.
            id = R.id.listSubHeaderTv;
            TextView textSubtitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitleRecycler == null) break missingId;

            id = R.id.listFooterTv;
            TextView textFooterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (textFooterRecycler == null) break missingId;

            id = R.id.listTitleTv;
            TextView textHeaderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderRecycler== null) break missingId;

            // layoutContent is passed twice, once as the root and once as the content layout.
            return new RecyclerScreenBinding(
                    layoutContent,
                    buttonAction,
                    imageClose,
                    imageIcon,
                    layoutContent,
                    recyclerView1,
                    textSubtitleRecycler,
                    textFooterRecycler,
                    textHeaderRecycler);
        }
        String missingId= rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
