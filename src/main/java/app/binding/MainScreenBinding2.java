/*
 * Binds the views of the fragment_liner layout to typed final fields, following the same
 * inflate-then-bind path as ListItemBinding. inflate builds the tree unattached, optionally adds
 * it to a parent, and passes the root to bind, which resolves forty-five required descendants in a
 * fixed order. One of them, the view with ID detail_view_layout, is not stored as a view but
 * wrapped by DetailBinding.bind, so this binding holds a nested binding for that subtree. If any
 * direct lookup returns null the method throws with the name of the first missing ID; otherwise
 * every directly looked-up view is non-null.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;


public final class MainScreenBinding2 {
    /**
     * Layout root, set only after bind's final cast to ConstraintLayout succeeds and exposed only
     * through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Bound from home_navigation_view; like every field here it is final and set once in the
     * constructor.
     */
    public final BottomNavigationView bottomNavigation;

    /**
     * retryButton and cancelButton come from restore_button and sign_in_button respectively; code
     * elsewhere sees only these field names, not the IDs.
     */
    public final Button retryButton;

    public final Button cancelButton;

    public final ImageView headerImage;

    public final LinearLayout tabsLayout;

    /**
     * cardOne and cardTwo come from the card_fullscreen_layout IDs (green, then orange); cardThree
     * and cardFour come from the card_reservation IDs (orange, then green).
     */
    public final ConstraintLayout cardOne;

    public final ConstraintLayout cardTwo;

    public final ConstraintLayout cardThree;

    public final ConstraintLayout cardFour;

    public final FrameLayout contentFrame;

    public final LinearLayout footerLayout;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    /**
     * Not a View but a nested binding built from the view with ID detail_view_layout; the widgets
     * inside that subtree are reached through DetailBinding.
     */
    public final DetailBinding toolbarPanel;

    /**
     * itemLayoutOne to itemLayoutFour come from left_item_layout, layout_destination,
     * merged_layout and layout_reservation_start_green, in that order.
     */
    public final LinearLayout itemLayoutOne;

    public final LinearLayout itemLayoutTwo;

    public final LinearLayout itemLayoutThree;

    public final LinearLayout itemLayoutFour;

    public final ProgressBar progressOne;

    public final ProgressBar progressTwo;

    public final RelativeLayout emptyStateLayout;

    /**
     * listOne to listFour are the RecyclerViews with IDs list_reservation_start_green,
     * list_reservation_start_orange, list_weekly_layout_start and list_weekly_layout_paused; bind
     * sets no adapter or layout manager on them.
     */
    public final RecyclerView listOne;

    public final RecyclerView listTwo;

    public final RecyclerView listThree;

    public final RecyclerView listFour;

    public final ScrollView scrollContainer;

    /**
     * The eighteen TextView fields from titleLabel to actionLabel are checked by bind in
     * declaration order, so when several are absent the earliest one in this list is the one
     * reported.
     */
    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final TextView summaryLabel;

    public final TextView statusLabel;

    public final TextView dateLabel;

    public final TextView timeLabel;

    public final TextView amountLabel;

    public final TextView balanceLabel;

    public final TextView nameLabel;

    public final TextView emailLabel;

    public final TextView phoneLabel;

    public final TextView addressLabel;

    public final TextView noteLabel;

    public final TextView countLabel;

    public final TextView totalLabel;

    public final TextView reviewLabel;

    public final TextView hintLabel;

    public final TextView actionLabel;

    /**
     * Private and called only from bind after all lookups succeed. Many parameters share a type,
     * so swapping two of the same type at the call site would still compile and silently bind a
     * field to the wrong view; keep the argument order in bind aligned with this list.
     */
    private MainScreenBinding2(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
            Button retryButton, Button cancelButton, ImageView headerImage, LinearLayout tabsLayout,
            ConstraintLayout cardOne, ConstraintLayout cardTwo, ConstraintLayout cardThree,
            ConstraintLayout cardFour, FrameLayout contentFrame, LinearLayout footerLayout,
            ImageView iconOne, ImageView iconTwo, ImageView iconThree, DetailBinding toolbarPanel,
            LinearLayout itemLayoutOne, LinearLayout itemLayoutTwo, LinearLayout itemLayoutThree,
            LinearLayout itemLayoutFour, ProgressBar progressOne, ProgressBar progressTwo,
            RelativeLayout emptyStateLayout, RecyclerView listOne, RecyclerView listTwo,
            RecyclerView listThree, RecyclerView listFour, ScrollView scrollContainer,
            TextView titleLabel, TextView subtitleLabel, TextView summaryLabel,
            TextView statusLabel, TextView dateLabel, TextView timeLabel, TextView amountLabel,
            TextView balanceLabel, TextView nameLabel, TextView emailLabel, TextView phoneLabel,
            TextView addressLabel, TextView noteLabel, TextView countLabel, TextView totalLabel,
            TextView reviewLabel, TextView hintLabel, TextView actionLabel) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.retryButton = retryButton;
        this.cancelButton = cancelButton;
        this.headerImage = headerImage;
        this.tabsLayout = tabsLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.toolbarPanel = toolbarPanel;
        this.itemLayoutOne = itemLayoutOne;
        this.itemLayoutTwo = itemLayoutTwo;
        this.itemLayoutThree = itemLayoutThree;
        this.itemLayoutFour = itemLayoutFour;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.emptyStateLayout = emptyStateLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.scrollContainer = scrollContainer;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.summaryLabel = summaryLabel;
        this.statusLabel = statusLabel;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.amountLabel = amountLabel;
        this.balanceLabel = balanceLabel;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.noteLabel = noteLabel;
        this.countLabel = countLabel;
        this.totalLabel = totalLabel;
        this.reviewLabel = reviewLabel;
        this.hintLabel = hintLabel;
        this.actionLabel = actionLabel;
    }

    /**
     * Returns the same object bind received; with attachToParent false, the caller is responsible
     * for putting it into a view hierarchy.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root's layout_ attributes have no
     * parent to be resolved against until the caller adds it somewhere.
     */
    public static MainScreenBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false so that the returned View is the layout root itself;
        // attaching is then done with addView. Passing true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_liner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of fragment_liner or an equivalent tree holding all forty-five IDs
     * below it; lookups do not match the root itself.
     */
    public static MainScreenBinding2 bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Breaking out of this labeled block skips the return and reaches the error path. Because
        // id is assigned before each lookup, it always names the view whose lookup just returned
        // null.
        missingId: {
            id = R.id.home_navigation_view;
            // The lookup is generic, so a view with this ID but of another type fails with
            // ClassCastException at this assignment instead of returning null; that exception
            // bypasses the missing-ID message.
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.restore_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.sign_in_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.image_reservation_background_sun;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.destination_chooser_container;
            LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.card_fullscreen_layout_start_green;
            ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_fullscreen_layout_start_orange;
            ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.card_reservation_start_orange;
            ConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.card_reservation_start_green;
            ConstraintLayout cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.amenity_view_layout;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.layout_scheduled_pause;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.icon_home;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.icon_place;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.icon_date_range;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.detail_view_layout;
            // Looked up as a plain View because it is only handed to DetailBinding.bind, which
            // binds that subtree's own children. An exception thrown by DetailBinding.bind passes
            // straight out of this method and does not go through the missing-ID message below.
            View toolbarPanelView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPanelView == null) {
                break missingId;
            }
            DetailBinding toolbarPanel = DetailBinding.bind(toolbarPanelView);

            // Lookups resume on this root after the nested bind; id is reassigned before each one,
            // so a later break still reports the right ID.
            id = R.id.left_item_layout;
            LinearLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutOne == null) {
                break missingId;
            }

            id = R.id.layout_destination;
            LinearLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTwo == null) {
                break missingId;
            }

            id = R.id.merged_layout;
            LinearLayout itemLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutThree == null) {
                break missingId;
            }

            id = R.id.layout_reservation_start_green;
            LinearLayout itemLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutFour == null) {
                break missingId;
            }

            id = R.id.progress_start_bounce_green;
            ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
            if (progressOne == null) {
                break missingId;
            }

            id = R.id.progress_start_blank_orange;
            ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
            if (progressTwo == null) {
                break missingId;
            }

            // Bound from form_verified_layout and typed as RelativeLayout; changing that view's
            // tag in the layout requires changing this type too, or the assignment fails with
            // ClassCastException.
            id = R.id.form_verified_layout;
            RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.list_reservation_start_green;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = R.id.list_reservation_start_orange;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = R.id.list_weekly_layout_start;
            RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            id = R.id.list_weekly_layout_paused;
            RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
            if (listFour == null) {
                break missingId;
            }

            // The view with ID preference_control_view_seekbar_view must be a ScrollView for this
            // assignment to succeed.
            id = R.id.preference_control_view_seekbar_view;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.layout_weekly_green;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.layout_weekly_orange;
            TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.layout_weekly_blue;
            TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (summaryLabel == null) {
                break missingId;
            }

            id = R.id.layout_weekly_red;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.text_view_reservation_start_green;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.text_view_reservation_end_green;
            TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.text_view_reservation_start_orange;
            TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }

            id = R.id.text_view_reservation_start_orange_detail;
            TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.location_view;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.text_body_opening_hours;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.text_body_parking_reminder;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.monitoring_setup_required;
            TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
            if (noteLabel == null) {
                break missingId;
            }

            id = R.id.layout_right_item;
            TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.card_layout_reservation_start_green;
            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.important_messages_count;
            TextView reviewLabel = ViewBindings.findChildViewById(rootView, id);
            if (reviewLabel == null) {
                break missingId;
            }

            id = R.id.other_messages_count;
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            id = R.id.linearlayout_text_layout_orange;
            TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
            if (actionLabel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. It runs only after all
            // forty-five lookups, so a wrong root type shows up as ClassCastException rather than
            // the missing-ID error.
            return new MainScreenBinding2((ConstraintLayout) rootView, bottomNavigation,
                    retryButton, cancelButton, headerImage, tabsLayout, cardOne, cardTwo,
                    cardThree, cardFour, contentFrame, footerLayout, iconOne, iconTwo, iconThree,
                    toolbarPanel, itemLayoutOne, itemLayoutTwo, itemLayoutThree, itemLayoutFour,
                    progressOne, progressTwo, emptyStateLayout, listOne, listTwo, listThree,
                    listFour, scrollContainer, titleLabel, subtitleLabel, summaryLabel, statusLabel,
                    dateLabel, timeLabel, amountLabel, balanceLabel, nameLabel, emailLabel,
                    phoneLabel, addressLabel, noteLabel, countLabel, totalLabel, reviewLabel,
                    hintLabel, actionLabel);
        }
        // Example: if home_navigation_view and restore_button are found but sign_in_button is not,
        // the break leaves id equal to R.id.sign_in_button, and the message carries that
        // resource's full name. No later ID is checked, so only the first missing view appears in
        // any one failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
