package library;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import callback.OnCompleteListener;
import com.sylatix.sonic.controller.Environment2;
import com.sylatix.sonic.controller.FeedbackMode;
import com.sylatix.sonic.controller.SonicController;
import com.sylatix.sonic.model.SonicMerchant;
import com.sylatix.sonic.widget.SonicView;

/**
 * The Mastercard success branding after a card payment: prepares the Sonic cue, plays it in a
 * SonicView and hands the controller's completion code to the payment screen's listener.
 */
public class SonicBrandingFragment extends Fragment {
    private static final String CUE_NAME = "mastercard";

    private final SonicController controller = new SonicController();
    private OnCompleteListener listener;
    private boolean playRequested;

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new SonicView(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Context context = requireContext();
        SonicMerchant merchant = new SonicMerchant.Builder()
                .setMerchantName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .setCountryCode("PE")
                .setMerchantCategoryCodes(new String[]{"4814"})
                .build();
        // the cue is played once, after prepare has returned
        controller.prepare(FeedbackMode.SOUND_AND_ANIMATION, CUE_NAME, Environment2.PRODUCTION, merchant, true, context,
                code -> {
                    if (playRequested) return;
                    playRequested = true;
                    view.post(() -> controller.playSonic((SonicView) view, this::complete));
                });
    }

    private void complete(int code) {
        if (listener != null) listener.onComplete(code);
    }
}
