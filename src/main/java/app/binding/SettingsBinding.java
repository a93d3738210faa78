package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class SettingsBinding {
    private final LinearLayout rootView;

    public final Button btnServiceMainSetting;

    public final Button btnSecurityNotificationsSettings;

    public final View ivRegresarSetting;

    private SettingsBinding(LinearLayout rootView, Button btnServiceMainSetting, Button btnSecurityNotificationsSettings, View ivRegresarSetting) {
        this.rootView = rootView;
        this.btnServiceMainSetting = btnServiceMainSetting;
        this.btnSecurityNotificationsSettings = btnSecurityNotificationsSettings;
        this.ivRegresarSetting = ivRegresarSetting;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnServiceMainSetting;
            Button btnServiceMainSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnServiceMainSetting == null) {
                break missingId;
            }

            id = R.id.btnSecurityNotificationsSettings;
            Button btnSecurityNotificationsSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSecurityNotificationsSettings == null) {
                break missingId;
            }

            id = R.id.ivRegresarSetting;
            View ivRegresarSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivRegresarSetting == null) {
                break missingId;
            }

            return new SettingsBinding((LinearLayout) rootView, btnServiceMainSetting, btnSecurityNotificationsSettings, ivRegresarSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
