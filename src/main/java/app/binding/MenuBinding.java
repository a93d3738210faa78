package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class MenuBinding {
    private final LinearLayout rootView;

    public final Button btnLogin;

    public final TextView tvAppVersion;

    public final LinearLayout layoutLogin;

    public final Button btnLogout;

    public final RecyclerView rvMenu;

    public final LinearLayout layoutChatbot;

    public final ImageView ivChatbotIcon;

    public final TextView tvChatbotSubtitle;

    public final RecyclerView rvChatbotLanguages;

    public final TextView btnChatbot;

    private MenuBinding(LinearLayout rootView, Button btnLogin, TextView tvAppVersion, LinearLayout layoutLogin, Button btnLogout, RecyclerView rvMenu, LinearLayout layoutChatbot, ImageView ivChatbotIcon, TextView tvChatbotSubtitle, RecyclerView rvChatbotLanguages, TextView btnChatbot) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.tvAppVersion = tvAppVersion;
        this.layoutLogin = layoutLogin;
        this.btnLogout = btnLogout;
        this.rvMenu = rvMenu;
        this.layoutChatbot = layoutChatbot;
        this.ivChatbotIcon = ivChatbotIcon;
        this.tvChatbotSubtitle = tvChatbotSubtitle;
        this.rvChatbotLanguages = rvChatbotLanguages;
        this.btnChatbot = btnChatbot;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.layoutLogin;
            LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogin == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.rvMenu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.layoutChatbot;
            LinearLayout layoutChatbot = ViewBindings.findChildViewById(rootView, id);
            if (layoutChatbot == null) {
                break missingId;
            }

            id = R.id.ivChatbotIcon;
            ImageView ivChatbotIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChatbotIcon == null) {
                break missingId;
            }

            id = R.id.tvChatbotSubtitle;
            TextView tvChatbotSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChatbotSubtitle == null) {
                break missingId;
            }

            id = R.id.rvChatbotLanguages;
            RecyclerView rvChatbotLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvChatbotLanguages == null) {
                break missingId;
            }

            id = R.id.btnChatbot;
            TextView btnChatbot = ViewBindings.findChildViewById(rootView, id);
            if (btnChatbot == null) {
                break missingId;
            }

            return new MenuBinding((LinearLayout) rootView, btnLogin, tvAppVersion, layoutLogin, btnLogout, rvMenu, layoutChatbot, ivChatbotIcon, tvChatbotSubtitle, rvChatbotLanguages, btnChatbot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
