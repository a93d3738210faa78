/*
 * Gives typed access to nine child views of one layout and to its root. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind. bind
 * searches that tree by resource id in a fixed order and passes every view it finds to the private
 * constructor. Code that already has an inflated tree can skip inflate and call bind on it
 * directly. After construction the fields are final, so the object never re-reads the tree if it
 * changes later.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the activity_consumo_success layout (the data-usage mode confirmation). bind either fills every field or throws, so
 * no field is ever null.
 */
public final class BottomNavBinding2 {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; it is kept private and exposed
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Bound from the view with id bottom_nav_container, so the field name does not match the id.
     */
    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Bound from the id bottom_nav_title_text, and subtitleText below is bound from
     * bottom_nav_subtitle_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no argument is checked
     * again here.
     */
    private BottomNavBinding2(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearContainer,
            @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearContainer = linearContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root comes back detached, and any layout attributes that
     * need a parent's LayoutParams are not applied.
     */
    @NonNull
    public static BottomNavBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is passed false, so parent, when given, only supplies LayoutParams for the
     * root. Attaching is left to the addView call below, which runs only when attachToParent is
     * true and then needs a non-null parent.
     */
    @NonNull
    public static BottomNavBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_consumo_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is not found the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static BottomNavBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block, skips the return, and falls through to the error path with id
        // still set to the lookup that failed. For example, if secondary_button is absent, id
        // holds R.id.secondary_button at the break, the six later lookups never run, and the
        // message names that resource.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.bottom_nav_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.bottom_nav_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bottom_nav_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This is reached only when all nine views were found. The cast throws
            // ClassCastException if the view passed to bind is not a ConstraintLayout.
            return new BottomNavBinding2((ConstraintLayout) rootView, bottomNavigation,
                    primaryButton, secondaryButton, imageView, frameLayout, linearContainer,
                    scrollView, titleText, subtitleText);
        }
        // Converts the numeric id into its resource name, in package:type/entry form, so the
        // message identifies the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
