package app.binding;

import android.view.View;
import android.widget.LinearLayout;


import com.quadevio.miclaro.R;

public final class IncludedHeaderBinding {
    private final LinearLayout rootView;

    private IncludedHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedHeaderBinding bind(View rootView) {
        return new IncludedHeaderBinding((LinearLayout) rootView);
    }
}
