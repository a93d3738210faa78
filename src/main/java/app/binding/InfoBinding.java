package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class InfoBinding {
    private final LinearLayout rootView;

    public final LinearLayout cardLayout;

    public final TextView buttonText;

    public final Button actionButton;

    private InfoBinding(LinearLayout rootView, LinearLayout cardLayout, TextView buttonText, Button actionButton) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.buttonText = buttonText;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardLayout;
            LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.buttonText;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new InfoBinding((LinearLayout) rootView, cardLayout, buttonText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
