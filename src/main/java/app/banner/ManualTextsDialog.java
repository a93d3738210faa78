/*
 * Shows a full-screen, title-less dialog with the manual-texts pop-up held in the "ConsumoMegas"
 * argument: its title, its description and its button label. The button closes the dialog. Unlike
 * the automatic dialog, it shows no list, and its description is passed through formatDescription
 * before display. onCreateView reads the argument first and then binds, so bindTexts always sees
 * the passed data rather than the default instance.
 */
package app.banner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.ManualTextsBinding;

public class ManualTextsDialog extends DialogFragment {
    ManualTextsBinding binding;
    ConsumoMegas consumoMegas = new ConsumoMegas();

    /**
     * Each value is reached through getDetalleTextosManual().getTextosPopUp(), so a null at any
     * step of that chain throws here, during onCreateView.
     */
    private void bindTexts() {
        String titulo = this.consumoMegas.getDetalleTextosManual().getTextosPopUp().getTitulo();
        String descripcion = this.consumoMegas.getDetalleTextosManual().getTextosPopUp().getDescripcion();
        SpannableStringBuilder titleSpannableBuilder = ViewUtils.toSpannableBuilder(ViewUtils.formatTitle(titulo));
        CharSequence formatDescription = ViewUtils.formatDescription(descripcion);
        this.binding.titleText.setText(titleSpannableBuilder);
        this.binding.descriptionText.setText(formatDescription);
        this.binding.dismissButton.setText(this.consumoMegas.getDetalleTextosManual().getTextosPopUp().getBtn1());
    }

    public void bindCloseButton() {
        this.binding.dismissButton.setOnClickListener(view -> ManualTextsDialog.this.dismiss());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together with the full-screen theme, the dialog shows no title bar.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ManualTextsBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout rootView = this.binding.getRoot();
        // Precondition: the arguments must carry a ConsumoMegas under this key. Without arguments
        // the call throws, and without the key the cast yields null and bindTexts throws.
        this.consumoMegas = (ConsumoMegas) getArguments().getSerializable("ConsumoMegas");
        bindTexts();
        bindCloseButton();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone after this point, so no bind method may run until onCreateView inflates
        // a new binding.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Joins three string resources in order. Each span covers its whole piece, from 0 to its
        // length, so the style stays with that text after append; only the second piece is bold.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(getString(R.string.info_consumo_text_1));
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
        spannableStringBuilder.append(spannableString);
        SpannableString spannableString2 = new SpannableString(getString(R.string.info_consumo_text_2));
        spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString2.length(), 0);
        spannableStringBuilder.append(spannableString2);
        SpannableString spannableString3 = new SpannableString(getString(R.string.info_consumo_text_3));
        spannableString3.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString3.length(), 0);
        spannableStringBuilder.append(spannableString3);
    }
}
