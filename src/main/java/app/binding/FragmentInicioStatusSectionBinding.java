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

public final class FragmentInicioStatusSectionBinding {
    private final LinearLayout rootView;

    public final ViewPager viewPagerContent;

    public final Button notificationsButton;

    public final LinearLayout contentLayout;

    public final TextView badgeText;

    public final Button inAppMessageButton;

    public final ImageView fullClaroIcon;

    public final ImageView badgeIcon;

    public final TextView titleLabel;

    public final ImageView operationsIcon;

    public final TabLayout tabLayout;

    private FragmentInicioStatusSectionBinding(LinearLayout rootView, ViewPager viewPagerContent, Button notificationsButton, LinearLayout contentLayout, TextView badgeText, Button inAppMessageButton, ImageView fullClaroIcon, ImageView badgeIcon, TextView titleLabel, ImageView operationsIcon, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPagerContent = viewPagerContent;
        this.notificationsButton = notificationsButton;
        this.contentLayout = contentLayout;
        this.badgeText = badgeText;
        this.inAppMessageButton = inAppMessageButton;
        this.fullClaroIcon = fullClaroIcon;
        this.badgeIcon = badgeIcon;
        this.titleLabel = titleLabel;
        this.operationsIcon = operationsIcon;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInicioStatusSectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.viewPagerContent;
            ViewPager viewPagerContent = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerContent == null) {
                break missingId;
            }

            id = R.id.notificationsButton;
            Button notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.inAppMessageButton;
            Button inAppMessageButton = ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageButton == null) {
                break missingId;
            }

            id = R.id.fullClaroIcon;
            ImageView fullClaroIcon = ViewBindings.findChildViewById(rootView, id);
            if (fullClaroIcon == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.operationsIcon;
            ImageView operationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (operationsIcon == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new FragmentInicioStatusSectionBinding((LinearLayout) rootView, viewPagerContent, notificationsButton, contentLayout, badgeText, inAppMessageButton, fullClaroIcon, badgeIcon, titleLabel, operationsIcon, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
