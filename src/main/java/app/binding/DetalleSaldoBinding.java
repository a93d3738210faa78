package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class DetalleSaldoBinding {
    private final LinearLayout rootView;

    public final DetalleSaldoHistorialGigasBinding historialGigas;

    public final View registroLlamadasCard;

    public final TextView registroLlamadasTitle;

    public final LinearLayout opcionesLlamadasLayout;

    public final LinearLayout contenidoLayout;

    public final TextView opcionUnoTitle;

    public final View opcionUnoCard;

    public final TextView opcionDosTitle;

    public final View opcionDosCard;

    public final Button opcionesBackButton;

    public final LinearLayout historialConsumoLayout;

    public final TextView historialConsumoTitle;

    public final View historialComprasCard;

    public final TextView historialComprasTitle;

    public final TextView historialComprasDescription;

    public final View consumoGigasCard;

    public final TextView consumoGigasTitle;

    public final TextView consumoGigasDescription;

    public final Button backButton;

    public final LinearLayout campaniaLayout;

    public final View campaniaDivider;

    public final TextView campaniaTitle;

    public final TextView campaniaMessage;

    public final LinearLayout internacionalLayout;

    public final LinearLayout adicionalLayout;

    public final LinearLayout serviciosIncluidosLayout;

    public final Button coberturaButton;

    public final LinearLayout overlayLayout;

    public final Button modoConsumoButton;

    public final TextView saludoText;

    private DetalleSaldoBinding(LinearLayout rootView, DetalleSaldoHistorialGigasBinding historialGigas, View registroLlamadasCard, TextView registroLlamadasTitle, LinearLayout opcionesLlamadasLayout, LinearLayout contenidoLayout, TextView opcionUnoTitle, View opcionUnoCard, TextView opcionDosTitle, View opcionDosCard, Button opcionesBackButton, LinearLayout historialConsumoLayout, TextView historialConsumoTitle, View historialComprasCard, TextView historialComprasTitle, TextView historialComprasDescription, View consumoGigasCard, TextView consumoGigasTitle, TextView consumoGigasDescription, Button backButton, LinearLayout campaniaLayout, View campaniaDivider, TextView campaniaTitle, TextView campaniaMessage, LinearLayout internacionalLayout, LinearLayout adicionalLayout, LinearLayout serviciosIncluidosLayout, Button coberturaButton, LinearLayout overlayLayout, Button modoConsumoButton, TextView saludoText) {
        this.rootView = rootView;
        this.historialGigas = historialGigas;
        this.registroLlamadasCard = registroLlamadasCard;
        this.registroLlamadasTitle = registroLlamadasTitle;
        this.opcionesLlamadasLayout = opcionesLlamadasLayout;
        this.contenidoLayout = contenidoLayout;
        this.opcionUnoTitle = opcionUnoTitle;
        this.opcionUnoCard = opcionUnoCard;
        this.opcionDosTitle = opcionDosTitle;
        this.opcionDosCard = opcionDosCard;
        this.opcionesBackButton = opcionesBackButton;
        this.historialConsumoLayout = historialConsumoLayout;
        this.historialConsumoTitle = historialConsumoTitle;
        this.historialComprasCard = historialComprasCard;
        this.historialComprasTitle = historialComprasTitle;
        this.historialComprasDescription = historialComprasDescription;
        this.consumoGigasCard = consumoGigasCard;
        this.consumoGigasTitle = consumoGigasTitle;
        this.consumoGigasDescription = consumoGigasDescription;
        this.backButton = backButton;
        this.campaniaLayout = campaniaLayout;
        this.campaniaDivider = campaniaDivider;
        this.campaniaTitle = campaniaTitle;
        this.campaniaMessage = campaniaMessage;
        this.internacionalLayout = internacionalLayout;
        this.adicionalLayout = adicionalLayout;
        this.serviciosIncluidosLayout = serviciosIncluidosLayout;
        this.coberturaButton = coberturaButton;
        this.overlayLayout = overlayLayout;
        this.modoConsumoButton = modoConsumoButton;
        this.saludoText = saludoText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetalleSaldoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetalleSaldoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detalle_saldo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetalleSaldoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.historialGigas;
            View historialGigasView = ViewBindings.findChildViewById(rootView, id);
            if (historialGigasView == null) {
                break missingId;
            }
            DetalleSaldoHistorialGigasBinding historialGigas = DetalleSaldoHistorialGigasBinding.bind(historialGigasView);

            id = R.id.registroLlamadasCard;
            View registroLlamadasCard = ViewBindings.findChildViewById(rootView, id);
            if (registroLlamadasCard == null) {
                break missingId;
            }

            id = R.id.registroLlamadasTitle;
            TextView registroLlamadasTitle = ViewBindings.findChildViewById(rootView, id);
            if (registroLlamadasTitle == null) {
                break missingId;
            }

            id = R.id.opcionesLlamadasLayout;
            LinearLayout opcionesLlamadasLayout = ViewBindings.findChildViewById(rootView, id);
            if (opcionesLlamadasLayout == null) {
                break missingId;
            }

            id = R.id.contenidoLayout;
            LinearLayout contenidoLayout = ViewBindings.findChildViewById(rootView, id);
            if (contenidoLayout == null) {
                break missingId;
            }

            id = R.id.opcionUnoTitle;
            TextView opcionUnoTitle = ViewBindings.findChildViewById(rootView, id);
            if (opcionUnoTitle == null) {
                break missingId;
            }

            id = R.id.opcionUnoCard;
            View opcionUnoCard = ViewBindings.findChildViewById(rootView, id);
            if (opcionUnoCard == null) {
                break missingId;
            }

            id = R.id.opcionDosTitle;
            TextView opcionDosTitle = ViewBindings.findChildViewById(rootView, id);
            if (opcionDosTitle == null) {
                break missingId;
            }

            id = R.id.opcionDosCard;
            View opcionDosCard = ViewBindings.findChildViewById(rootView, id);
            if (opcionDosCard == null) {
                break missingId;
            }

            id = R.id.opcionesBackButton;
            Button opcionesBackButton = ViewBindings.findChildViewById(rootView, id);
            if (opcionesBackButton == null) {
                break missingId;
            }

            id = R.id.historialConsumoLayout;
            LinearLayout historialConsumoLayout = ViewBindings.findChildViewById(rootView, id);
            if (historialConsumoLayout == null) {
                break missingId;
            }

            id = R.id.historialConsumoTitle;
            TextView historialConsumoTitle = ViewBindings.findChildViewById(rootView, id);
            if (historialConsumoTitle == null) {
                break missingId;
            }

            id = R.id.historialComprasCard;
            View historialComprasCard = ViewBindings.findChildViewById(rootView, id);
            if (historialComprasCard == null) {
                break missingId;
            }

            id = R.id.historialComprasTitle;
            TextView historialComprasTitle = ViewBindings.findChildViewById(rootView, id);
            if (historialComprasTitle == null) {
                break missingId;
            }

            id = R.id.historialComprasDescription;
            TextView historialComprasDescription = ViewBindings.findChildViewById(rootView, id);
            if (historialComprasDescription == null) {
                break missingId;
            }

            id = R.id.consumoGigasCard;
            View consumoGigasCard = ViewBindings.findChildViewById(rootView, id);
            if (consumoGigasCard == null) {
                break missingId;
            }

            id = R.id.consumoGigasTitle;
            TextView consumoGigasTitle = ViewBindings.findChildViewById(rootView, id);
            if (consumoGigasTitle == null) {
                break missingId;
            }

            id = R.id.consumoGigasDescription;
            TextView consumoGigasDescription = ViewBindings.findChildViewById(rootView, id);
            if (consumoGigasDescription == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.campaniaLayout;
            LinearLayout campaniaLayout = ViewBindings.findChildViewById(rootView, id);
            if (campaniaLayout == null) {
                break missingId;
            }

            id = R.id.campaniaDivider;
            View campaniaDivider = ViewBindings.findChildViewById(rootView, id);
            if (campaniaDivider == null) {
                break missingId;
            }

            id = R.id.campaniaTitle;
            TextView campaniaTitle = ViewBindings.findChildViewById(rootView, id);
            if (campaniaTitle == null) {
                break missingId;
            }

            id = R.id.campaniaMessage;
            TextView campaniaMessage = ViewBindings.findChildViewById(rootView, id);
            if (campaniaMessage == null) {
                break missingId;
            }

            id = R.id.internacionalLayout;
            LinearLayout internacionalLayout = ViewBindings.findChildViewById(rootView, id);
            if (internacionalLayout == null) {
                break missingId;
            }

            id = R.id.adicionalLayout;
            LinearLayout adicionalLayout = ViewBindings.findChildViewById(rootView, id);
            if (adicionalLayout == null) {
                break missingId;
            }

            id = R.id.serviciosIncluidosLayout;
            LinearLayout serviciosIncluidosLayout = ViewBindings.findChildViewById(rootView, id);
            if (serviciosIncluidosLayout == null) {
                break missingId;
            }

            id = R.id.coberturaButton;
            Button coberturaButton = ViewBindings.findChildViewById(rootView, id);
            if (coberturaButton == null) {
                break missingId;
            }

            id = R.id.overlayLayout;
            LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.modoConsumoButton;
            Button modoConsumoButton = ViewBindings.findChildViewById(rootView, id);
            if (modoConsumoButton == null) {
                break missingId;
            }

            id = R.id.saludoText;
            TextView saludoText = ViewBindings.findChildViewById(rootView, id);
            if (saludoText == null) {
                break missingId;
            }

            return new DetalleSaldoBinding((LinearLayout) rootView, historialGigas, registroLlamadasCard, registroLlamadasTitle, opcionesLlamadasLayout, contenidoLayout, opcionUnoTitle, opcionUnoCard, opcionDosTitle, opcionDosCard, opcionesBackButton, historialConsumoLayout, historialConsumoTitle, historialComprasCard, historialComprasTitle, historialComprasDescription, consumoGigasCard, consumoGigasTitle, consumoGigasDescription, backButton, campaniaLayout, campaniaDivider, campaniaTitle, campaniaMessage, internacionalLayout, adicionalLayout, serviciosIncluidosLayout, coberturaButton, overlayLayout, modoConsumoButton, saludoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
