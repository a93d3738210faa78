package app.binding;

import android.view.View;
import android.widget.LinearLayout;


import com.quadevio.miclaro.R;

public final class ActionBarBinding {
    private final LinearLayout rootView;

    private ActionBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionBarBinding bind(View rootView) {
        return new ActionBarBinding((LinearLayout) rootView);
    }
}
