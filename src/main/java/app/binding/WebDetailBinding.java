/*
 * Gives typed access to the views of the activity_web_detail layout, whose root must be a
 * ConstraintLayout. inflate builds the tree from that resource and passes the root to bind. bind
 * resolves twenty-one children by id in a fixed order and then calls the private constructor. Four
 * of those children are included sections. Each is found as a plain view and then wrapped by the
 * bind method of ItemRowBinding, ImageTextPanelBinding, SpinnerPanelBinding or RadioPanelBinding,
 * so those fields hold nested bindings. The first child that is not found ends the search, and its
 * resource name goes into the thrown NullPointerException.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WebDetailBinding {
    /**
     * The view passed to bind, after its cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final WebView webView;

    /**
     * Bound from the id detail_first_layout, while secondLayout below uses second_layout.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Bound from detail_input_edit; inputLayout below comes from detail_input_layout.
     */
    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    /**
     * A nested ItemRowBinding built from the view with id included_one, not that view itself.
     */
    @NonNull
    public final ItemRowBinding includedOne;

    /**
     * A nested ImageTextPanelBinding built from the view with id included_two.
     */
    @NonNull
    public final ImageTextPanelBinding includedTwo;

    /**
     * A nested SpinnerPanelBinding built from the view with id included_three.
     */
    @NonNull
    public final SpinnerPanelBinding includedThree;

    /**
     * A nested RadioPanelBinding built from the view with id included_four.
     */
    @NonNull
    public final RadioPanelBinding includedFour;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound from the id detail_spinner.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    /**
     * Bound from the id detail_count_text.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, and only after all twenty-one lookups have succeeded, so every
     * argument is already non-null.
     */
    private WebDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull WebView webView,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
            @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
            @NonNull ItemRowBinding includedOne, @NonNull ImageTextPanelBinding includedTwo,
            @NonNull SpinnerPanelBinding includedThree, @NonNull RadioPanelBinding includedFour,
            @NonNull LinearLayout linearContainer, @NonNull ProgressBar progressBar,
            @NonNull Spinner spinner, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText, @NonNull TextView countText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.webView = webView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.includedOne = includedOne;
        this.includedTwo = includedTwo;
        this.includedThree = includedThree;
        this.includedFour = includedFour;
        this.linearContainer = linearContainer;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.countText = countText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is returned detached, with no LayoutParams from a
     * container.
     */
    @NonNull
    public static WebDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so parent only provides LayoutParams. The addView call
     * afterwards needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static WebDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in the order of the statements below and gives up at the first id that
     * has no matching view beneath rootView.
     */
    @NonNull
    public static WebDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the error path below, carrying the id of the failed
        // lookup. For example, if progress_bar is absent, id is R.id.progress_bar at the break.
        // detail_spinner and the five text views are then never searched, and the message names
        // progress_bar.
        missingId: {
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.detail_first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // detail_input_edit is checked before detail_input_layout, so when both are absent
            // only detail_input_edit is reported.
            id = R.id.detail_input_edit;
            TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.detail_input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.icon_start;
            ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.icon_end;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            // Each include is first found as a plain View and null-checked like any other child.
            // An absent include is therefore reported by its own id.
            id = R.id.included_one;
            View includedOne = ViewBindings.findChildViewById(rootView, id);
            if (includedOne == null) {
                break missingId;
            }
            // ItemRowBinding.bind resolves the include's inner views. If it throws, that exception
            // leaves this method directly instead of going through the missing-id message.
            ItemRowBinding binding_includedOne = ItemRowBinding.bind(includedOne);

            id = R.id.included_two;
            View includedTwo = ViewBindings.findChildViewById(rootView, id);
            if (includedTwo == null) {
                break missingId;
            }
            ImageTextPanelBinding binding_includedTwo = ImageTextPanelBinding.bind(includedTwo);

            id = R.id.included_three;
            View includedThree = ViewBindings.findChildViewById(rootView, id);
            if (includedThree == null) {
                break missingId;
            }
            // As with the other includes, only the outer view is checked here; its inner views are
            // left to SpinnerPanelBinding.bind.
            SpinnerPanelBinding binding_includedThree = SpinnerPanelBinding.bind(includedThree);

            id = R.id.included_four;
            View includedFour = ViewBindings.findChildViewById(rootView, id);
            if (includedFour == null) {
                break missingId;
            }
            RadioPanelBinding binding_includedFour = RadioPanelBinding.bind(includedFour);

            id = R.id.linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.detail_spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.detail_count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This is reached only when every lookup succeeded. The cast throws ClassCastException
            // if the bound root is not a ConstraintLayout.
            return new WebDetailBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    webView, firstLayout, secondLayout, inputEdit, inputLayout, iconStart, iconEnd,
                    binding_includedOne, binding_includedTwo, binding_includedThree,
                    binding_includedFour, linearContainer, progressBar, spinner, titleText,
                    subtitleText, statusText, countText, footerText);
        }
        // id still holds the last value assigned, which belongs to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
