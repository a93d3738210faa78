package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class ActivacionIfiBinding {
    private final LinearLayout rootView;

    public final TextView textTitle;

    public final TextView textDescription;

    public final TextView textLogin;

    public final Button buttonAction;

    private ActivacionIfiBinding(LinearLayout rootView, TextView textTitle, TextView textDescription, TextView textLogin, Button buttonAction) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
        this.textLogin = textLogin;
        this.buttonAction = buttonAction;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivacionIfiBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_activacion_ifi, null, false));
    }

    public static ActivacionIfiBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = R.id.textLogin;
            TextView textLogin = ViewBindings.findChildViewById(rootView, id);
            if (textLogin == null) {
                break missingId;
            }
            id = R.id.buttonAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            return new ActivacionIfiBinding((LinearLayout) rootView, textTitle, textDescription, textLogin, buttonAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
