/*
 * Gives typed access to the views of the activity_web_form layout, whose root must be a
 * ConstraintLayout. inflate builds the tree from that resource and passes the root to bind. bind
 * resolves twenty children by id, one after another, and hands them to the private constructor.
 * Four of those children are includes. Each is null-checked as a plain view and then wrapped by
 * its own binding class's bind, so those fields hold nested bindings instead of views. The first
 * child that is not found stops bind, and its resource name is reported in a NullPointerException.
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

public final class WebFormBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id button; it is the only Button this binding exposes.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final WebView webView;

    /**
     * Bound from first_layout; secondLayout below uses second_layout.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Bound from input_layout; inputEdit below comes from input_edit.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    /**
     * An ItemRowBinding built from the view with id included_one. Its inner views are reached
     * through that binding's fields.
     */
    @NonNull
    public final ItemRowBinding includedOne;

    /**
     * An ImageTextPanelBinding built from the view with id included_two.
     */
    @NonNull
    public final ImageTextPanelBinding includedTwo;

    /**
     * A SpinnerPanelBinding built from the view with id included_three.
     */
    @NonNull
    public final SpinnerPanelBinding includedThree;

    /**
     * A RadioPanelBinding built from the view with id included_four.
     */
    @NonNull
    public final RadioPanelBinding includedFour;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView footerText;

    /**
     * Reached only from bind, once all twenty lookups have returned non-null values.
     */
    private WebFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull WebView webView, @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout, @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText inputEdit, @NonNull ImageView iconStart,
            @NonNull ImageView iconEnd, @NonNull ItemRowBinding includedOne,
            @NonNull ImageTextPanelBinding includedTwo, @NonNull SpinnerPanelBinding includedThree,
            @NonNull RadioPanelBinding includedFour, @NonNull LinearLayout linearContainer,
            @NonNull ProgressBar progressBar, @NonNull Spinner spinner,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView statusText, @NonNull TextView countText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.webView = webView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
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
     * No parent is given, so the root is not attached and gets no LayoutParams from a container.
     */
    @NonNull
    public static WebFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself. The explicit addView runs only when
     * attachToParent is true, and in that case parent must be non-null.
     */
    @NonNull
    public static WebFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in the order written below. The first id with no match under rootView
     * ends the method with an exception, and later ids are not checked.
     */
    @NonNull
    public static WebFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // For example, if title_text is absent, the break runs with id equal to R.id.title_text.
        // subtitle_text through footer_text are skipped, and the message carries title_text's
        // resource name.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            // input_layout is looked up before input_edit, so when both are absent the message
            // names input_layout.
            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.input_edit;
            TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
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

            // An include is found and null-checked as an ordinary View first, so an absent include
            // is reported by its own id.
            id = R.id.included_one;
            View includedOne = ViewBindings.findChildViewById(rootView, id);
            if (includedOne == null) {
                break missingId;
            }
            // If ItemRowBinding.bind throws while resolving the include's inner views, that
            // exception leaves this method directly rather than through the missing-id report.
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
            SpinnerPanelBinding binding_includedThree = SpinnerPanelBinding.bind(includedThree);

            id = R.id.included_four;
            View includedFour = ViewBindings.findChildViewById(rootView, id);
            if (includedFour == null) {
                break missingId;
            }
            // The outer view was checked above; RadioPanelBinding.bind handles the views inside
            // the include.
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

            id = R.id.spinner;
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

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This is reached only if every lookup succeeded. The cast fails with
            // ClassCastException when the bound root is not a ConstraintLayout.
            return new WebFormBinding((ConstraintLayout) rootView, button, webView, firstLayout,
                    secondLayout, inputLayout, inputEdit, iconStart, iconEnd, binding_includedOne,
                    binding_includedTwo, binding_includedThree, binding_includedFour,
                    linearContainer, progressBar, spinner, titleText, subtitleText, statusText,
                    countText, footerText);
        }
        // id holds the value from the lookup that returned null, because every break happens right
        // after that assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
