// Stand-in for the Mastercard sonic branding fragment, which is not served here: called members
// only. It shows the brand name for a moment, without sound or animation, then reports completion.
package library;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SonicBrandingFragment extends Fragment {
    private static final long DURATION_MS = 1500;

    public interface OnCompleteListener {
        void onComplete();
    }

    private OnCompleteListener listener;

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("mastercard");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setTextSize(28);
        view.postDelayed(() -> {
            if (listener != null) listener.onComplete();
        }, DURATION_MS);
        return view;
    }
}
