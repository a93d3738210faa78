/*
 * Gives typed access to the views of a screen built on a ConstraintLayout root: four guidelines,
 * header, title, body and footer texts, close and action buttons, two images, a scroll container
 * and an inner content layout. The one-argument inflate forwards to the three-argument form with
 * no parent, which inflates detached, optionally attaches, and calls bind. bind resolves all
 * fourteen children by ID in sequence; the first one absent stops the search and produces an
 * exception carrying its resource name.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.quadevio.miclaro.R;


/**
 * View binding for the {@code activity_box} layout resource.
 */
public final class MainScreenBinding {

    /**
     * Private and returned by getRoot; unlike the other fields it is not found by ID but is the
     * view bind was given.
     */
    private final ConstraintLayout rootView;

    public final Button actionButton;

    /**
     * Filled from the child with ID layoutBoxContent.
     */
    public final ConstraintLayout contentLayout;

    public final ImageButton closeButton;

    /**
     * The four Guideline fields are required by bind like any other child, so a layout variant
     * that drops one of them fails to bind.
     */
    public final Guideline endGuide;

    public final TextView footerText;

    public final TextView headerText;

    public final Guideline bottomGuide;

    public final ImageView iconImage;

    public final ImageView logoImage;

    /**
     * Filled from the child with ID scrollContainer, not from the root.
     */
    public final NestedScrollView scrollView;

    public final Guideline startGuide;

    /**
     * Filled from the child with ID subHeaderTv.
     */
    public final TextView bodyText;

    public final TextView titleText;

    public final Guideline topGuide;


    /**
     * Parameters are positional; four Guidelines, four TextViews and two ImageViews share types,
     * so an argument swap between them compiles and silently binds the wrong view.
     */
    private MainScreenBinding(ConstraintLayout rootView,
                              TextView footerTv,
                              Guideline guideBottom,
                              Guideline guideEnd,
                              Guideline guideStart,
                              Guideline guideTop,
                              ImageButton btnClose,
                              ImageView iconImageView,
                              Button buttonAction,
                              ImageView logoImageView,
                              ConstraintLayout layoutContent,
                              NestedScrollView scrollView1,
                              TextView headerTv,
                              TextView bodyTextView,
                              TextView titleTextView) {
        this.rootView = rootView;
        this.footerText = footerTv;
        this.bottomGuide = guideBottom;
        this.endGuide = guideEnd;
        this.startGuide = guideStart;
        this.topGuide = guideTop;
        this.closeButton = btnClose;
        this.iconImage = iconImageView;
        this.actionButton = buttonAction;
        this.logoImage = logoImageView;
        this.contentLayout = layoutContent;
        this.scrollView = scrollView1;
        this.headerText = headerTv;
        this.bodyText = bodyTextView;
        this.titleText = titleTextView;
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
     * Inflates the layout and binds all views into a {@link MainScreenBinding} instance.
     *
     * @param inflater  layout inflater used to inflate the view
     * @return a generated {@link MainScreenBinding}
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the result has no parent and the caller must add
        // getRoot to a hierarchy, for example with setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent container.
     *
     * @param inflater    layout inflater used to inflate the view
     * @param parent      optional parent container
     * @param attachToRoot whether the inflated view should be attached to the parent
     * @return a generated {@link MainScreenBinding}
     */
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflates unattached so that bind receives this layout's root; with true here,
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_box, parent, false);
        if (attachToRoot) {
            // parent must be non-null whenever attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root {@link View} into a {@link MainScreenBinding}.
     *
     * @param rootView the root view of the layout
     * @return the generated {@link MainScreenBinding}
     * @throws NullPointerException if any required child view is missing
     */
    public static MainScreenBinding bind(View rootView) {
        // Updated before each lookup so that, on a break, it identifies the child that was
        // missing.
        int id;

        // Lookups run in the order below, so when several children are missing only the first in
        // this order is reported, footerTv before guideBottom and so on.
        missingId: {
            id = R.id.footerTv;
            TextView footerTv = ViewBindings.findChildViewById(rootView, id);
            if (footerTv == null) break missingId;

            id = R.id.guideBottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) break missingId;

            id = R.id.guideEnd;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) break missingId;

            id = R.id.guideStart;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) break missingId;

            id = R.id.guideTop;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) break missingId;

            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) break missingId;

            id = R.id.btnAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) break missingId;

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) break missingId;

            id = R.id.layoutBoxContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) break missingId;

            id = R.id.scrollContainer;
            NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) break missingId;

            id = R.id.headerTv;
            TextView headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) break missingId;

            id = R.id.subHeaderTv;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) break missingId;

            id = R.id.titleTv;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missingId;

            // The root is cast only here, after all lookups succeed, so a root of the wrong type
            // surfaces as ClassCastException only when every child was found.
            return new MainScreenBinding(
                    (ConstraintLayout) rootView,
                    footerTv,
                    guideBottom,
                    guideEnd,
                    guideStart,
                    guideTop,
                    btnClose,
                    iconImageView,
                    buttonAction,
                    logoImageView,
                    layoutContent,
                    scrollView1,
                    headerTv,
                    bodyTextView,
                    titleTextView);
        }
        // getResourceName maps the stored numeric ID back to its name for the message.
        String missingId = rootView.getResources ().getResourceName (id);
        throw new NullPointerException ("Missing required view with ID: ".concat (missingId));
    }
}
