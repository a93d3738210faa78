package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class AutomaticTextsBinding {
    private final LinearLayout rootView;

    public final RecyclerView popupList;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView dismissButton;

    private AutomaticTextsBinding(LinearLayout rootView, RecyclerView popupList, TextView titleText, TextView descriptionText, TextView dismissButton) {
        this.rootView = rootView;
        this.popupList = popupList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dismissButton = dismissButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AutomaticTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AutomaticTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.automatic_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutomaticTextsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.popupList;
            RecyclerView popupList = ViewBindings.findChildViewById(rootView, id);
            if (popupList == null) {
                break missingId;
            }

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

            return new AutomaticTextsBinding((LinearLayout) rootView, popupList, titleText, descriptionText, dismissButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
