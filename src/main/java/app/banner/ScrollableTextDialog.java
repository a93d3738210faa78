/*
 * Shows a fixed string resource in a scrolling text view with a close button. onCreate applies the
 * dialog style and injects firebaseManager; onCreateView sets the text and wires the button, which
 * only dismisses. setCallback stores a DismissCallback, an interface that declares no methods.
 */
package app.banner;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;

import app.analytics.FirebaseManager;
import app.binding.ScrollableTextBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

public class ScrollableTextDialog extends DialogFragment {
    FirebaseManager firebaseManager;

    private AppComponent getAppComponent(){
        return ((AndroidApplication) requireActivity().getApplication()).getAppComponent() ;
    }

    ScrollableTextBinding binding;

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

    private DismissCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ScrollableTextBinding.inflate(inflater,container,false);
        View root = binding.getRoot();

        // getText keeps any styling spans in the resource, unlike getString.
        binding.contentText.setText(getResources().getText(R.string.facturacion_termsOfService_title));
        // ScrollingMovementMethod lets the text view scroll its own content without a surrounding
        // ScrollView.
        binding.contentText.setMovementMethod(new ScrollingMovementMethod());
        bindDismissButton();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling drops the view references the binding holds once the view is gone.
        binding = null ;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void bindDismissButton(){

        // Dismisses directly; the stored callback is not called here.
        binding.closeButton.setOnClickListener(view -> dismiss());
    }



    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    public interface DismissCallback{
    }
}
