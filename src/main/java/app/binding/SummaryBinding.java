package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class SummaryBinding {
    private final LinearLayout rootView;

    public final TextView emergencyTitle;

    public final View emergencyDescription;

    public final ImageView emergencyIcon;

    public final View emergencyDivider;

    public final Button emergencyButton;

    private SummaryBinding(LinearLayout rootView, TextView emergencyTitle, View emergencyDescription, ImageView emergencyIcon, View emergencyDivider, Button emergencyButton) {
        this.rootView = rootView;
        this.emergencyTitle = emergencyTitle;
        this.emergencyDescription = emergencyDescription;
        this.emergencyIcon = emergencyIcon;
        this.emergencyDivider = emergencyDivider;
        this.emergencyButton = emergencyButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SummaryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emergencyTitle;
            TextView emergencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emergencyTitle == null) {
                break missingId;
            }

            id = R.id.emergencyDescription;
            View emergencyDescription = ViewBindings.findChildViewById(rootView, id);
            if (emergencyDescription == null) {
                break missingId;
            }

            id = R.id.emergencyIcon;
            ImageView emergencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emergencyIcon == null) {
                break missingId;
            }

            id = R.id.emergencyDivider;
            View emergencyDivider = ViewBindings.findChildViewById(rootView, id);
            if (emergencyDivider == null) {
                break missingId;
            }

            id = R.id.emergencyButton;
            Button emergencyButton = ViewBindings.findChildViewById(rootView, id);
            if (emergencyButton == null) {
                break missingId;
            }

            return new SummaryBinding((LinearLayout) rootView, emergencyTitle, emergencyDescription, emergencyIcon, emergencyDivider, emergencyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
