package com.quadevio.miclaro.view.activity;

import android.os.Handler;
import android.view.View;

import com.quadevio.miclaro.view.util.DebouncedClickListener;

class ScreenshotClickListener extends DebouncedClickListener {
    final PagoExitosoActivity activity;

    ScreenshotClickListener(PagoExitosoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // Si la lista de documentos no está visible, mostrarla antes de la captura
        if (activity.binding.recyclerView.getVisibility() != View.VISIBLE) {
            activity.binding.labelThirteen.performClick();
        }

        // Ocultar elementos antes de la captura
        activity.binding.actionButton.setVisibility(View.GONE);
        activity.binding.iconImage.setVisibility(View.GONE);
        activity.binding.labelSix.setVisibility(View.GONE);
        activity.binding.includedBinding.containerPanel.setVisibility(View.GONE);

        // Delay antes de capturar pantalla
        new Handler().postDelayed(() -> {
            activity.captureAndShareScreen(
                    activity.binding.scrollView,
                    activity.activity);
        }, 600);
    }
}
