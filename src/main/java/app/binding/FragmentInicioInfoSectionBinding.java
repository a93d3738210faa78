package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentInicioInfoSectionBinding {
    private final LinearLayout rootView;

    public final Button notificationsButton;

    public final TextView badgeText;

    public final View tabs;

    public final View pager;

    public final ImageView operationsIcon;

    public final ImageView badgeIcon;

    public final LinearLayout layout;

    public final TextView title;

    private FragmentInicioInfoSectionBinding(LinearLayout rootView, Button notificationsButton, TextView badgeText, View tabs, View pager, ImageView operationsIcon, ImageView badgeIcon, LinearLayout layout, TextView title) {
        this.rootView = rootView;
        this.notificationsButton = notificationsButton;
        this.badgeText = badgeText;
        this.tabs = tabs;
        this.pager = pager;
        this.operationsIcon = operationsIcon;
        this.badgeIcon = badgeIcon;
        this.layout = layout;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInicioInfoSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.notificationsButton;
            Button notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.tabs;
            View tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.pager;
            View pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.operationsIcon;
            ImageView operationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (operationsIcon == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentInicioInfoSectionBinding((LinearLayout) rootView, notificationsButton, badgeText, tabs, pager, operationsIcon, badgeIcon, layout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
