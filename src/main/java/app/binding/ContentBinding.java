package app.binding;

import android.view.View;
import android.widget.LinearLayout;


import com.quadevio.miclaro.R;

public final class ContentBinding {
    private final LinearLayout rootView;

    private ContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentBinding bind(View rootView) {
        return new ContentBinding((LinearLayout) rootView);
    }
}
