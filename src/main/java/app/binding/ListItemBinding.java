/*
 * Binds the views of the fragment_main_content_b layout to typed final fields so callers can reach
 * them without their own ID lookups. inflate builds the layout unattached, optionally adds it to a
 * parent by hand, and passes the root to bind. bind looks up thirteen required descendants by
 * resource ID in a fixed order and builds the instance only when every lookup succeeds. Otherwise
 * it throws with the resource name of the first ID it could not find.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ListItemBinding {
    /**
     * Root of the bound tree, set only after bind's final cast to ConstraintLayout succeeds; other
     * code reaches it only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView iconImage;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final TextView labelOne;

    public final TextView labelTwo;

    /**
     * Private so that instances come only from bind, which calls it after all thirteen lookups
     * have returned non-null views; the arguments are positional and several share a type, so
     * their order must match the call in bind.
     */
    private ListItemBinding(ConstraintLayout rootView, LinearLayout headerLayout, TextView titleText,
            TextView subtitleText, TextView detailText, Button primaryButton, Button secondaryButton,
            ImageView iconImage, ImageView avatarImage, ImageView badgeImage, LinearLayout leftPanel,
            LinearLayout rightPanel, TextView labelOne, TextView labelTwo) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Returns the same object bind received; when inflate ran with attachToParent false, the
     * caller still has to place this view in a hierarchy.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the layout root's own layout_ attributes get no parent to be
     * resolved against and the view is left unattached.
     */
    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false so that the returned View is the layout root rather than
        // the parent; attaching is then done by hand. Passing attachToParent true with a null
        // parent makes the addView call throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_content_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. Lookups search below rootView, and a root that is
     * not a ConstraintLayout fails with ClassCastException only at the final cast, after every
     * lookup has succeeded.
     */
    public static ListItemBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // The labeled block lets any failed lookup skip the return by breaking out. id is assigned
        // before each lookup, so after a break it still holds the ID that was not found.
        missingId: {
            id = R.id.text_service_status;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_icon_scan;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.header_icon_location;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_total_passes;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            // findChildViewById is generic, so if the view with this ID is not a Button the
            // assignment throws ClassCastException rather than yielding null; the same holds for
            // every typed lookup here.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.main_button_sign_out;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.scan_access_layout;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.item_start_green;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.weekly_pass_layout;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.start_progress_green;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.main_button_refresh;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.main_create_new_list;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.main_layout_view_boards;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            return new ListItemBinding((ConstraintLayout) rootView, headerLayout, titleText,
                    subtitleText, detailText, primaryButton, secondaryButton, iconImage,
                    avatarImage, badgeImage, leftPanel, rightPanel, labelOne, labelTwo);
        }
        // Example: if the first three lookups succeed and text_total_passes is absent, the break
        // leaves id equal to R.id.text_total_passes, and its full resource name ends up in the
        // exception message. Later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
