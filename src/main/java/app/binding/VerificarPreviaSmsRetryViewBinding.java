package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class VerificarPreviaSmsRetryViewBinding {
    private final LinearLayout rootView;

    public final TextView retryMessage;

    public final Button retryButton;

    private VerificarPreviaSmsRetryViewBinding(LinearLayout rootView, TextView retryMessage, Button retryButton) {
        this.rootView = rootView;
        this.retryMessage = retryMessage;
        this.retryButton = retryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerificarPreviaSmsRetryViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.retryMessage;
            TextView retryMessage = ViewBindings.findChildViewById(rootView, id);
            if (retryMessage == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new VerificarPreviaSmsRetryViewBinding((LinearLayout) rootView, retryMessage, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
