/*
 * Shows a full-screen, title-less dialog with the automatic-texts pop-up held in the
 * "ConsumoMegas" argument. onCreateView inflates the binding, reads the argument, prepares the
 * list, fills the title, description, list and button text, and makes the button dismiss the
 * dialog. The binding is shared by these steps and is cleared in onDestroyView, so the bind
 * methods only work while the view exists.
 */
package app.banner;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.domain.bean.TextosPopUp;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.AutomaticTextsBinding;

import app.ui.adapter.TextListAdapter;

public class AutomaticTextsDialog extends DialogFragment {
    AutomaticTextsBinding binding;
    /**
     * Replaced in onCreateView by the argument. The arguments must be set and hold this key, or
     * the getSerializable call fails with a NullPointerException.
     */
    ConsumoMegas consumoMegas = new ConsumoMegas();
    TextListAdapter popupAdapter;

    private void bindPopup() {
        TextosPopUp textosPopUp = this.consumoMegas.getDetalleTextosAutomatica().getTextosPopUp();
        // An adapter is attached only when the list is non-null and has at least one entry. With a
        // null or empty list, the RecyclerView has no adapter and shows no rows, while the title,
        // description and button are still filled.
        if (!(textosPopUp.getListaPopup() == null || textosPopUp.getListaPopup().size() <= 0)) {
            TextListAdapter textListAdapter = new TextListAdapter(this.consumoMegas.getDetalleTextosAutomatica().getTextosPopUp().getListaPopup(), getContext());
            this.popupAdapter = textListAdapter;
            this.binding.popupList.setAdapter(textListAdapter);
        }
        SpannableStringBuilder titleSpannableBuilder = ViewUtils.toSpannableBuilder(ViewUtils.formatTitle(this.consumoMegas.getDetalleTextosAutomatica().getTextosPopUp().getTitulo()));
        this.binding.titleText.setText(titleSpannableBuilder);
        this.binding.descriptionText.setText(textosPopUp.getDescripcion());
        this.binding.dismissButton.setText(textosPopUp.getBtn1());
    }

    private void setupRecycler() {
        this.binding.popupList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.popupList.setHasFixedSize(true);
    }

    public void bindCloseButton() {
        this.binding.dismissButton.setOnClickListener(view -> AutomaticTextsDialog.this.dismiss());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = AutomaticTextsBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout rootView = this.binding.getRoot();
        this.consumoMegas = (ConsumoMegas) getArguments().getSerializable("ConsumoMegas");
        // The layout manager is set before bindPopup attaches the adapter.
        setupRecycler();
        bindPopup();
        bindCloseButton();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped so that its views are not
        // kept.
        this.binding = null;
    }
}
