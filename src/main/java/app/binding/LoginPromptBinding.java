package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class LoginPromptBinding {
    private final LinearLayout rootView;

    public final TextView tvMessage;

    public final LinearLayout container;

    public final Button btnLogin;

    public final Button btnClose;

    private LoginPromptBinding(LinearLayout rootView, TextView tvMessage, LinearLayout container, Button btnLogin, Button btnClose) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.container = container;
        this.btnLogin = btnLogin;
        this.btnClose = btnClose;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginPromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginPromptBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            return new LoginPromptBinding((LinearLayout) rootView, tvMessage, container, btnLogin, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
