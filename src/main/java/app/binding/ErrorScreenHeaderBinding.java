package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

/**
 * The header of the dashboard's error panels (greeting, alert icon, notifications button).
 */
public final class ErrorScreenHeaderBinding {
    private final LinearLayout rootView;

    public final TextView headerTitle;

    public final LinearLayout headerContent;

    public final LinearLayout headerExtra;

    public final View decorationView;

    public final ImageView alertIcon;

    public final Button notificationsButton;

    private ErrorScreenHeaderBinding(LinearLayout rootView, TextView headerTitle, LinearLayout headerContent, LinearLayout headerExtra, View decorationView, ImageView alertIcon, Button notificationsButton) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.headerContent = headerContent;
        this.headerExtra = headerExtra;
        this.decorationView = decorationView;
        this.alertIcon = alertIcon;
        this.notificationsButton = notificationsButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ErrorScreenHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.headerContent;
            LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
            if (headerContent == null) {
                break missingId;
            }
            id = R.id.headerExtra;
            LinearLayout headerExtra = ViewBindings.findChildViewById(rootView, id);
            if (headerExtra == null) {
                break missingId;
            }
            id = R.id.decorationView;
            View decorationView = ViewBindings.findChildViewById(rootView, id);
            if (decorationView == null) {
                break missingId;
            }
            id = R.id.alertIcon;
            ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }
            id = R.id.notificationsButton;
            Button notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }
            return new ErrorScreenHeaderBinding((LinearLayout) rootView, headerTitle, headerContent, headerExtra, decorationView, alertIcon, notificationsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
