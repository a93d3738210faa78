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

public final class RemotePopupBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView detailText;

    public final Button firstButtonView;

    public final Button secondButtonView;

    public final TextView firstButtonLabel;

    public final TextView secondButtonLabel;

    public final ImageView firstWebIcon;

    public final ImageView secondWebIcon;

    private RemotePopupBinding(LinearLayout rootView, TextView titleText, TextView detailText, Button firstButtonView, Button secondButtonView, TextView firstButtonLabel, TextView secondButtonLabel, ImageView firstWebIcon, ImageView secondWebIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.detailText = detailText;
        this.firstButtonView = firstButtonView;
        this.secondButtonView = secondButtonView;
        this.firstButtonLabel = firstButtonLabel;
        this.secondButtonLabel = secondButtonLabel;
        this.firstWebIcon = firstWebIcon;
        this.secondWebIcon = secondWebIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RemotePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemotePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.remote_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemotePopupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.firstButtonView;
            Button firstButtonView = ViewBindings.findChildViewById(rootView, id);
            if (firstButtonView == null) {
                break missingId;
            }

            id = R.id.secondButtonView;
            Button secondButtonView = ViewBindings.findChildViewById(rootView, id);
            if (secondButtonView == null) {
                break missingId;
            }

            id = R.id.firstButtonLabel;
            TextView firstButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstButtonLabel == null) {
                break missingId;
            }

            id = R.id.secondButtonLabel;
            TextView secondButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondButtonLabel == null) {
                break missingId;
            }

            id = R.id.firstWebIcon;
            ImageView firstWebIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstWebIcon == null) {
                break missingId;
            }

            id = R.id.secondWebIcon;
            ImageView secondWebIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondWebIcon == null) {
                break missingId;
            }

            return new RemotePopupBinding((LinearLayout) rootView, titleText, detailText, firstButtonView, secondButtonView, firstButtonLabel, secondButtonLabel, firstWebIcon, secondWebIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
