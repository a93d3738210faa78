/*
 * Shows a dialog whose title, HTML description, button text and a seven-column grid of flag images
 * come from a JSON string that repository returns, parsed with Gson. Dependencies are injected in
 * onCreate, so repository is already set when onCreateView reads it. The accept button only
 * dismisses the dialog.
 */
package app.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.analytics.FirebaseManager;
import app.binding.InternationalMinutesBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.ui.adapter.ImageUrlAdapter;

import com.quadevio.domain.bean.features.InternationalMinutesPreferences;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

public class InternationalMinutesDialog extends DialogFragment {
    /**
     * Null until onCreateView finds a non-empty config string.
     */
    InternationalMinutesPreferences preferences;

    /**
     * Set by injectDependencies during onCreate.
     */
    FirebaseManager repository;

    InternationalMinutesBinding binding;

    private AppComponent getAppComponent(){
        return ((AndroidApplication) getActivity().getApplication()).getAppComponent();
    }
    public InternationalMinutesDialog() {
        // Required empty public constructor
    }

    public static InternationalMinutesDialog newInstance() {
        InternationalMinutesDialog fragment = new InternationalMinutesDialog();
        // An empty Bundle, so getArguments() is non-null but holds no keys.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies(getAppComponent());
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InternationalMinutesBinding.inflate(inflater, container, false);
        // A transparent window background leaves only the layout's own shapes visible.
        // requireNonNull fails fast if the fragment is shown without a dialog.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With an empty string the texts keep their layout defaults and the grid gets no adapter,
        // but the accept button is still wired below.
        if (ViewUtils.isNotEmpty(repository.getString(FirebaseManager.RemoteConfigKey.INTERNATIONALMINUTESDIALOG))) {
            preferences = new Gson().fromJson(
                    repository.getString(FirebaseManager.RemoteConfigKey.INTERNATIONALMINUTESDIALOG),
                    InternationalMinutesPreferences.class);
            binding.tvTitle.setText(preferences.getTitle());
            // Html.FROM_HTML_MODE_COMPACT needs API 24 or later; it separates block-level elements
            // with single line breaks.
            binding.tvDescription.setText(Html.fromHtml(preferences.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            binding.btnAccept.setText(preferences.getButton());

            ArrayList<String> list = preferences.getFlags();
            ImageUrlAdapter adapter = new ImageUrlAdapter();
            adapter.setContext(getContext());
            adapter.setItems(list);
            GridLayoutManager mLayoutManager =
                    new GridLayoutManager(
                            getContext(), 7);
            binding.rvFlags.setAdapter(adapter);
            binding.rvFlags.setLayoutManager(mLayoutManager);
            // With nested scrolling off, the grid moves with its scrolling parent instead of
            // scrolling on its own.
            binding.rvFlags.setNestedScrollingEnabled(false);
        }

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Injects through the app component, then through an AppComponent2 built on it with the
     * current activity; needs an attached activity.
     */
    protected void injectDependencies( AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2
                .builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
