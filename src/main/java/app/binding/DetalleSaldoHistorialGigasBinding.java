package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class DetalleSaldoHistorialGigasBinding {
    private final LinearLayout rootView;

    public final TextView planDatosText;

    public final LinearLayout loadingLayout;

    public final ButtonImagePanelBinding errorPanel;

    public final LinearLayout contentLayout;

    public final TextView totalText;

    public final RecyclerView consumosRecycler;

    public final LinearLayout containerLayout;

    public final LinearLayout planLayout;

    public final LinearLayout consumosLayout;

    public final TextView promedioText;

    public final TextView mesesText;

    public final Button backButton;

    public final TextView mensajeText;

    public final LinearLayout sinConsumosLayout;

    public final TextView planNombreText;

    /** Only the unlimited balance screen's panel has it; null in the other one. */
    public final View extraView;

    private DetalleSaldoHistorialGigasBinding(LinearLayout rootView, TextView planDatosText, LinearLayout loadingLayout, ButtonImagePanelBinding errorPanel, LinearLayout contentLayout, TextView totalText, RecyclerView consumosRecycler, LinearLayout containerLayout, LinearLayout planLayout, LinearLayout consumosLayout, TextView promedioText, TextView mesesText, Button backButton, TextView mensajeText, LinearLayout sinConsumosLayout, TextView planNombreText, View extraView) {
        this.rootView = rootView;
        this.planDatosText = planDatosText;
        this.loadingLayout = loadingLayout;
        this.errorPanel = errorPanel;
        this.contentLayout = contentLayout;
        this.totalText = totalText;
        this.consumosRecycler = consumosRecycler;
        this.containerLayout = containerLayout;
        this.planLayout = planLayout;
        this.consumosLayout = consumosLayout;
        this.promedioText = promedioText;
        this.mesesText = mesesText;
        this.backButton = backButton;
        this.mensajeText = mensajeText;
        this.sinConsumosLayout = sinConsumosLayout;
        this.planNombreText = planNombreText;
        this.extraView = extraView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetalleSaldoHistorialGigasBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.planDatosText;
            TextView planDatosText = ViewBindings.findChildViewById(rootView, id);
            if (planDatosText == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.errorPanel;
            View errorPanelView = ViewBindings.findChildViewById(rootView, id);
            if (errorPanelView == null) {
                break missingId;
            }
            ButtonImagePanelBinding errorPanel = ButtonImagePanelBinding.bind(errorPanelView);

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.consumosRecycler;
            RecyclerView consumosRecycler = ViewBindings.findChildViewById(rootView, id);
            if (consumosRecycler == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.planLayout;
            LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.consumosLayout;
            LinearLayout consumosLayout = ViewBindings.findChildViewById(rootView, id);
            if (consumosLayout == null) {
                break missingId;
            }

            id = R.id.promedioText;
            TextView promedioText = ViewBindings.findChildViewById(rootView, id);
            if (promedioText == null) {
                break missingId;
            }

            id = R.id.mesesText;
            TextView mesesText = ViewBindings.findChildViewById(rootView, id);
            if (mesesText == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.mensajeText;
            TextView mensajeText = ViewBindings.findChildViewById(rootView, id);
            if (mensajeText == null) {
                break missingId;
            }

            id = R.id.sinConsumosLayout;
            LinearLayout sinConsumosLayout = ViewBindings.findChildViewById(rootView, id);
            if (sinConsumosLayout == null) {
                break missingId;
            }

            id = R.id.planNombreText;
            TextView planNombreText = ViewBindings.findChildViewById(rootView, id);
            if (planNombreText == null) {
                break missingId;
            }

            return new DetalleSaldoHistorialGigasBinding((LinearLayout) rootView, planDatosText, loadingLayout, errorPanel, contentLayout, totalText, consumosRecycler, containerLayout, planLayout, consumosLayout, promedioText, mesesText, backButton, mensajeText, sinConsumosLayout, planNombreText,
                    ViewBindings.findChildViewById(rootView, R.id.extraView));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
