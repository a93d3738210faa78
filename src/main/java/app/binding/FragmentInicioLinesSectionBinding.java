package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentInicioLinesSectionBinding {
    private final LinearLayout rootView;

    public final TextView dateText;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final RecyclerView linesList;

    public final TextView errorMessage;

    public final Button retryButton;

    public final LinearLayout errorLayout;

    public final Button loginButton;

    public final ImageView errorImage;

    public final LinearLayout linesLayout;

    public final TextView errorTitle;

    private FragmentInicioLinesSectionBinding(LinearLayout rootView, TextView dateText, TextView titleText, LinearLayout contentLayout, RecyclerView linesList, TextView errorMessage, Button retryButton, LinearLayout errorLayout, Button loginButton, ImageView errorImage, LinearLayout linesLayout, TextView errorTitle) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.linesList = linesList;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.errorLayout = errorLayout;
        this.loginButton = loginButton;
        this.errorImage = errorImage;
        this.linesLayout = linesLayout;
        this.errorTitle = errorTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInicioLinesSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.linesList;
            RecyclerView linesList = ViewBindings.findChildViewById(rootView, id);
            if (linesList == null) {
                break missingId;
            }

            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.errorImage;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.linesLayout;
            LinearLayout linesLayout = ViewBindings.findChildViewById(rootView, id);
            if (linesLayout == null) {
                break missingId;
            }

            id = R.id.errorTitle;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            return new FragmentInicioLinesSectionBinding((LinearLayout) rootView, dateText, titleText, contentLayout, linesList, errorMessage, retryButton, errorLayout, loginButton, errorImage, linesLayout, errorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
