package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class VerificarPreviaSmsLoginLayoutBinding {
    private final LinearLayout rootView;

    public final Button loginButton;

    private VerificarPreviaSmsLoginLayoutBinding(LinearLayout rootView, Button loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VerificarPreviaSmsLoginLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            return new VerificarPreviaSmsLoginLayoutBinding((LinearLayout) rootView, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
