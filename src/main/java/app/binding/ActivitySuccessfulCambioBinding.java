package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.quadevio.miclaro.R;

public final class ActivitySuccessfulCambioBinding {
    private final LinearLayout rootView;

    public final BottomNavigationView bottomNavigation;

    public final FrameLayout menuContainer;

    public final Button closeButton;

    public final Button backButton;

    private ActivitySuccessfulCambioBinding(LinearLayout rootView, BottomNavigationView bottomNavigation, FrameLayout menuContainer, Button closeButton, Button backButton) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.menuContainer = menuContainer;
        this.closeButton = closeButton;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySuccessfulCambioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySuccessfulCambioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_successful_cambio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySuccessfulCambioBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.menuContainer;
            FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuContainer == null) {
                break missingId;
            }

            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            return new ActivitySuccessfulCambioBinding((LinearLayout) rootView, bottomNavigation, menuContainer, closeButton, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
