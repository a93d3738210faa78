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

    public final TextView errorText;

    public final LinearLayout errorContainer;

    private BandejaNotificacionesErrorLayoutBinding(LinearLayout rootView, Button retryButton, TextView errorText, LinearLayout errorContainer) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorText = errorText;
        this.errorContainer = errorContainer;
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

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            return new BandejaNotificacionesErrorLayoutBinding((LinearLayout) rootView, retryButton, errorText, errorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
