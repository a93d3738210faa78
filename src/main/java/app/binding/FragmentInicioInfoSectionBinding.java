package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.quadevio.miclaro.R;

public final class FragmentInicioInfoSectionBinding {
    private final LinearLayout rootView;

    public final Button notificationsButton;

    public final LinearLayout layout;

    public final TextView badgeText;

    public final TabLayout tabs;

    public final TextView title;

    public final ImageView badgeIcon;

    public final ImageView operationsIcon;

    public final ViewPager pager;

    private FragmentInicioInfoSectionBinding(LinearLayout rootView, Button notificationsButton, LinearLayout layout, TextView badgeText, TabLayout tabs, TextView title, ImageView badgeIcon, ImageView operationsIcon, ViewPager pager) {
        this.rootView = rootView;
        this.notificationsButton = notificationsButton;
        this.layout = layout;
        this.badgeText = badgeText;
        this.tabs = tabs;
        this.title = title;
        this.badgeIcon = badgeIcon;
        this.operationsIcon = operationsIcon;
        this.pager = pager;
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

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.operationsIcon;
            ImageView operationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (operationsIcon == null) {
                break missingId;
            }

            id = R.id.cardsPager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new FragmentInicioInfoSectionBinding((LinearLayout) rootView, notificationsButton, layout, badgeText, tabs, title, badgeIcon, operationsIcon, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
