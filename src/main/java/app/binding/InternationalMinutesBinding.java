package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class InternationalMinutesBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;

    public final TextView tvDescription;

    public final TextView btnAccept;

    public final RecyclerView rvFlags;

    private InternationalMinutesBinding(LinearLayout rootView, TextView tvTitle, TextView tvDescription, TextView btnAccept, RecyclerView rvFlags) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnAccept = btnAccept;
        this.rvFlags = rvFlags;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InternationalMinutesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InternationalMinutesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.international_minutes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InternationalMinutesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnAccept;
            TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.rvFlags;
            RecyclerView rvFlags = ViewBindings.findChildViewById(rootView, id);
            if (rvFlags == null) {
                break missingId;
            }

            return new InternationalMinutesBinding((LinearLayout) rootView, tvTitle, tvDescription, btnAccept, rvFlags);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
