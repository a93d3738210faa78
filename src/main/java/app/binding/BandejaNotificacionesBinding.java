package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class BandejaNotificacionesBinding {
    private final LinearLayout rootView;

    public final TextView emptyText;

    public final View laterEmptyView;

    public final RecyclerView earlierRecycler;

    public final RecyclerView laterRecycler;

    public final View laterHeader;

    public final View laterDivider;

    public final View earlierHeader;

    public final BandejaNotificacionesErrorLayoutBinding errorLayout;

    public final Button actionButton;

    public final View loadingView;

    private BandejaNotificacionesBinding(LinearLayout rootView, TextView emptyText, View laterEmptyView, RecyclerView earlierRecycler, RecyclerView laterRecycler, View laterHeader, View laterDivider, View earlierHeader, BandejaNotificacionesErrorLayoutBinding errorLayout, Button actionButton, View loadingView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.laterEmptyView = laterEmptyView;
        this.earlierRecycler = earlierRecycler;
        this.laterRecycler = laterRecycler;
        this.laterHeader = laterHeader;
        this.laterDivider = laterDivider;
        this.earlierHeader = earlierHeader;
        this.errorLayout = errorLayout;
        this.actionButton = actionButton;
        this.loadingView = loadingView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BandejaNotificacionesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BandejaNotificacionesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bandeja_notificaciones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BandejaNotificacionesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.laterEmptyView;
            View laterEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (laterEmptyView == null) {
                break missingId;
            }

            id = R.id.earlierRecycler;
            RecyclerView earlierRecycler = ViewBindings.findChildViewById(rootView, id);
            if (earlierRecycler == null) {
                break missingId;
            }

            id = R.id.laterRecycler;
            RecyclerView laterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (laterRecycler == null) {
                break missingId;
            }

            id = R.id.laterHeader;
            View laterHeader = ViewBindings.findChildViewById(rootView, id);
            if (laterHeader == null) {
                break missingId;
            }

            id = R.id.laterDivider;
            View laterDivider = ViewBindings.findChildViewById(rootView, id);
            if (laterDivider == null) {
                break missingId;
            }

            id = R.id.earlierHeader;
            View earlierHeader = ViewBindings.findChildViewById(rootView, id);
            if (earlierHeader == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (errorLayoutView == null) {
                break missingId;
            }
            BandejaNotificacionesErrorLayoutBinding errorLayout = BandejaNotificacionesErrorLayoutBinding.bind(errorLayoutView);

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new BandejaNotificacionesBinding((LinearLayout) rootView, emptyText, laterEmptyView, earlierRecycler, laterRecycler, laterHeader, laterDivider, earlierHeader, errorLayout, actionButton, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
