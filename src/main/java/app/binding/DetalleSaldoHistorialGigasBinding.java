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

    public final RecyclerView consumosRecycler;

    public final TextView promedioText;

    public final LinearLayout consumosLayout;

    public final TextView planDatosText;

    public final LinearLayout contentLayout;

    public final LinearLayout errorPanel;

    public final LinearLayout planLayout;

    public final TextView planNombreText;

    public final Button backButton;

    public final TextView mesesText;

    public final TextView totalText;

    public final LinearLayout loadingLayout;

    public final LinearLayout sinConsumosLayout;

    public final LinearLayout containerLayout;

    public final TextView mensajeText;

    private DetalleSaldoHistorialGigasBinding(LinearLayout rootView, RecyclerView consumosRecycler, TextView promedioText, LinearLayout consumosLayout, TextView planDatosText, LinearLayout contentLayout, LinearLayout errorPanel, LinearLayout planLayout, TextView planNombreText, Button backButton, TextView mesesText, TextView totalText, LinearLayout loadingLayout, LinearLayout sinConsumosLayout, LinearLayout containerLayout, TextView mensajeText) {
        this.rootView = rootView;
        this.consumosRecycler = consumosRecycler;
        this.promedioText = promedioText;
        this.consumosLayout = consumosLayout;
        this.planDatosText = planDatosText;
        this.contentLayout = contentLayout;
        this.errorPanel = errorPanel;
        this.planLayout = planLayout;
        this.planNombreText = planNombreText;
        this.backButton = backButton;
        this.mesesText = mesesText;
        this.totalText = totalText;
        this.loadingLayout = loadingLayout;
        this.sinConsumosLayout = sinConsumosLayout;
        this.containerLayout = containerLayout;
        this.mensajeText = mensajeText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetalleSaldoHistorialGigasBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.consumosRecycler;
            RecyclerView consumosRecycler = ViewBindings.findChildViewById(rootView, id);
            if (consumosRecycler == null) {
                break missingId;
            }

            id = R.id.promedioText;
            TextView promedioText = ViewBindings.findChildViewById(rootView, id);
            if (promedioText == null) {
                break missingId;
            }

            id = R.id.consumosLayout;
            LinearLayout consumosLayout = ViewBindings.findChildViewById(rootView, id);
            if (consumosLayout == null) {
                break missingId;
            }

            id = R.id.planDatosText;
            TextView planDatosText = ViewBindings.findChildViewById(rootView, id);
            if (planDatosText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.errorPanel;
            LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
            if (errorPanel == null) {
                break missingId;
            }

            id = R.id.planLayout;
            LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.planNombreText;
            TextView planNombreText = ViewBindings.findChildViewById(rootView, id);
            if (planNombreText == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.mesesText;
            TextView mesesText = ViewBindings.findChildViewById(rootView, id);
            if (mesesText == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.sinConsumosLayout;
            LinearLayout sinConsumosLayout = ViewBindings.findChildViewById(rootView, id);
            if (sinConsumosLayout == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.mensajeText;
            TextView mensajeText = ViewBindings.findChildViewById(rootView, id);
            if (mensajeText == null) {
                break missingId;
            }

            return new DetalleSaldoHistorialGigasBinding((LinearLayout) rootView, consumosRecycler, promedioText, consumosLayout, planDatosText, contentLayout, errorPanel, planLayout, planNombreText, backButton, mesesText, totalText, loadingLayout, sinConsumosLayout, containerLayout, mensajeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
