package app.binding;

import android.view.View;
import android.widget.LinearLayout;


import com.quadevio.miclaro.R;

public final class SearchBarBinding {
    private final LinearLayout rootView;

    private SearchBarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(View rootView) {
        return new SearchBarBinding((LinearLayout) rootView);
    }
}
