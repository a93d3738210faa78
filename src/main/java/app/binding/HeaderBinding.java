package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class HeaderBinding {
    private final LinearLayout rootView;

    public final LinearLayout containerPanel;

    public final TextView titleText;

    public final ImageView secondImage;

    public final TextView subtitleText;

    public final ImageView firstImage;
    /** The bill alert of the fixed-line dashboard's header; absent (null) in the other headers. */
    public final Button payButton;
    public final TextView alertText;
    public final TextView descriptionLabel;
    public final TextView amountLabel;

    private HeaderBinding(LinearLayout rootView, LinearLayout containerPanel, TextView titleText, ImageView secondImage, TextView subtitleText, ImageView firstImage, Button payButton, TextView alertText, TextView descriptionLabel, TextView amountLabel) {
        this.rootView = rootView;
        this.containerPanel = containerPanel;
        this.titleText = titleText;
        this.secondImage = secondImage;
        this.subtitleText = subtitleText;
        this.firstImage = firstImage;
        this.payButton = payButton;
        this.alertText = alertText;
        this.descriptionLabel = descriptionLabel;
        this.amountLabel = amountLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.containerPanel;
            LinearLayout containerPanel = ViewBindings.findChildViewById(rootView, id);
            if (containerPanel == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            return new HeaderBinding((LinearLayout) rootView, containerPanel, titleText, secondImage, subtitleText, firstImage,
                    ViewBindings.findChildViewById(rootView, R.id.payButton), ViewBindings.findChildViewById(rootView, R.id.alertText),
                    ViewBindings.findChildViewById(rootView, R.id.descriptionLabel), ViewBindings.findChildViewById(rootView, R.id.amountLabel));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
