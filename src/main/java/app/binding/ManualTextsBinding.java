package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class ManualTextsBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView dismissButton;

    private ManualTextsBinding(LinearLayout rootView, TextView titleText, TextView descriptionText, TextView dismissButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dismissButton = dismissButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ManualTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ManualTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manual_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ManualTextsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            return new ManualTextsBinding((LinearLayout) rootView, titleText, descriptionText, dismissButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
