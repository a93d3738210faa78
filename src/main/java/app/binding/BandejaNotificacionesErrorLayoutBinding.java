package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class BandejaNotificacionesErrorLayoutBinding {
    private final LinearLayout rootView;

    public final Button retryButton;

    public final LinearLayout errorContainer;

    public final TextView errorText;

    private BandejaNotificacionesErrorLayoutBinding(LinearLayout rootView, Button retryButton, LinearLayout errorContainer, TextView errorText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BandejaNotificacionesErrorLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new BandejaNotificacionesErrorLayoutBinding((LinearLayout) rootView, retryButton, errorContainer, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
