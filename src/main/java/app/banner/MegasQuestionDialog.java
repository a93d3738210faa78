/*
 * Shows a two-button question whose title, description and button labels come from a ConsumoMegas
 * read from the arguments under the key "ConsumoMegas". onCreate applies the dialog style and
 * injects firebaseManager, onCreateView binds the texts, and onViewCreated wires the buttons. Each
 * button calls its QuestionListener method and then dismisses, so setListener must be called
 * before either button is tapped.
 */
package app.banner;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.analytics.FirebaseManager;
import app.binding.MegasQuestionBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

public class MegasQuestionDialog extends DialogFragment
{
	FirebaseManager firebaseManager;

	private AppComponent getAppComponent(){
		return ((AndroidApplication) requireActivity().getApplication()).getAppComponent() ;
	}

	MegasQuestionBinding binding;

	/**
	 * Placeholder until onCreateView replaces it from the arguments.
	 */
	ConsumoMegas consumoMegas = new ConsumoMegas();

	private void bindQuestion(){
		// The title is HTML; it is parsed and turned into a spannable before display.
		Spanned fromHtml = ViewUtils.fromHtml(consumoMegas.getTextosPregunta().getTitulo());

		SpannableStringBuilder spannable = ViewUtils.toSpannable(fromHtml);

		binding.titleText.setText(spannable);

		ViewUtils.bindDescription(binding.descriptionText,requireContext(),
				R.string.megasFacturacion_confirmation_lowDep,
				consumoMegas.getTextosPregunta().getDescripcion(),
				firebaseManager);

		binding.firstButton.setText(consumoMegas.getTextosPregunta().getBtn1());
		binding.secondButton.setText(consumoMegas.getTextosPregunta().getBtn2());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style must be set in onCreate, before the dialog is created.
		setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogWhenLarge);
		AppComponent appComponent = getAppComponent();
		appComponent.inject(this);

		AppComponent2.builder()
				.appComponent(appComponent)
				.activityHolder( new ActivityHolder(getActivity()))
				.repositoryBindings( new RepositoryBindings())
				.build()
				.inject(this);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = MegasQuestionBinding.inflate(inflater,container,false);
		View root = binding.getRoot();

		// Arguments are required: the bundle, its ConsumoMegas and getTextosPregunta are
		// dereferenced without null checks.
		Bundle args = getArguments();

		consumoMegas = (ConsumoMegas) args.getSerializable("ConsumoMegas");
		bindQuestion();

		return root;
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null ;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindFirstButton();
		bindSecondButton();
	}
    
	public void bindFirstButton(){
	    // The listener runs before dismiss, while the dialog is still shown; a null listener
	    // throws here.
	    binding.firstButton.setOnClickListener(view -> {
			listener.onFirstOption();
			dismiss();
		});
    }


    public void bindSecondButton(){
	    binding.secondButton.setOnClickListener(view -> {
	        listener.onSecondOption();
	        dismiss();
        });
    }

	private QuestionListener listener;

	/**
	 * Replaces any earlier listener; the buttons read this field at click time.
	 */
	public void setListener(QuestionListener listener) {
		this.listener = listener;
	}

	public interface QuestionListener
	{
		void onFirstOption();
		void onSecondOption();
	}
}
