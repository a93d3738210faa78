package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class ActivityVerificarSmsToolbarBinding {
    private final LinearLayout rootView;

    public final Button backButton;

    private ActivityVerificarSmsToolbarBinding(LinearLayout rootView, Button backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVerificarSmsToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            return new ActivityVerificarSmsToolbarBinding((LinearLayout) rootView, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
