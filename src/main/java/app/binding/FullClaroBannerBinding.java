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

public final class FullClaroBannerBinding {
    private final LinearLayout rootView;

    public final TextView actionButton;

    public final ImageView bannerImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Button closeButton;

    public final LinearLayout contentLayout;

    private FullClaroBannerBinding(LinearLayout rootView, TextView actionButton, ImageView bannerImage, TextView titleText, TextView subtitleText, Button closeButton, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FullClaroBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullClaroBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.full_claro_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullClaroBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new FullClaroBannerBinding((LinearLayout) rootView, actionButton, bannerImage, titleText, subtitleText, closeButton, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
