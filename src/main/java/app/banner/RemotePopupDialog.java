/*
 * Shows a popup whose title, detail and two labelled buttons come from a remote-config JSON map
 * keyed by popup id. newInstance stores the id in the arguments under "IDF", and onCreate applies
 * the style and injects firebaseManager. onCreateView reads the id, loadPopup copies the matching
 * entry into fields, and populateViews shows only the non-empty parts. Each button passes its
 * action string to handleAction, which dismisses and may open the splash screen or a Custom Tab.
 */
package app.banner;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.quadevio.domain.bean.features.RemotePopup;
import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.quadevio.miclaro.view.util.WindowInsetsUtils;
import com.google.gson.Gson;

import app.analytics.FirebaseManager;
import app.binding.RemotePopupBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

public class RemotePopupDialog extends DialogFragment
{
    FirebaseManager firebaseManager;

    RemotePopupBinding binding;

    /**
     * Stays empty when no arguments are set; an id missing from the map leaves every text field
     * null, so populateViews hides all four views.
     */
    String popupId = "";
    String title;
    String detail;
    String firstButton;
    String secondButton;
    String firstAction;
    String secondAction;

    private void openSplash(){
        if(getActivity()!=null) {
            Intent intent = new Intent(getActivity(), SplashScreenActivity.class);
            // After the splash screen starts, finishAffinity closes the current activity and those
            // below it that share its affinity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            getActivity().finishAffinity();
        }
    }

    private void openWebsite(){
        CustomTabsIntent.Builder sheetBuilder = new CustomTabsIntent.Builder();
        // The start and exit animations give the tab slide and fade transitions; it then opens a
        // fixed login URL.
        sheetBuilder.setStartAnimations(requireActivity(), R.anim.slide_in_up,R.anim.fade_in);

        sheetBuilder.setExitAnimations(requireActivity(),R.anim.slide_out_down,R.anim.fade_out);
        CustomTabsIntent sheet = sheetBuilder.build();
        sheet.launchUrl(requireContext(), Uri.parse("https://portal.example/login"));
    }

    /**
     * Dismisses before acting in every known case. Unknown actions do nothing, and a null action
     * throws NullPointerException, as a switch on a null String does.
     */
    void handleAction(String action){
        switch (action){
            case "close":
                dismiss();
                break;
            case "lite":
                dismiss();
                openSplash();
                break;
            case "miclaroweb":
                dismiss();
                openWebsite();
                break;
        }
    }

    void loadPopup() {
        RemotePopup config = new Gson().fromJson(firebaseManager.getString(FirebaseManager.RemoteConfigKey.MICLARO_VAR_LOGIN_POPUP), RemotePopup.class);
        // Requires the remote string to parse into a config with a non-null popup map; a missing
        // id leaves the fields unchanged.
        RemotePopup.Popup remotePopup = config.getPopupMap().get(popupId);
        if(remotePopup!=null) {
            title = remotePopup.getTitle();
            detail = remotePopup.getDetail();
            firstButton = remotePopup.getFirstButton();
            firstAction = remotePopup.getFirstAction();
            secondButton = remotePopup.getSecondButton();
            secondAction = remotePopup.getSecondAction();
        }
    }

    public static RemotePopupDialog newInstance(String popupId) {
        RemotePopupDialog dialog = new RemotePopupDialog();
        Bundle args = new Bundle();
        // Stored in the arguments so the id is restored when the fragment is recreated.
        args.putString("IDF",popupId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
        AppComponent appComponent = ((AndroidApplication) requireActivity().getApplication()).getAppComponent();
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
        binding = RemotePopupBinding.inflate(inflater,container,false);
        View root = binding.getRoot();
        WindowInsetsUtils.applyWindowInsetsPadding(root);
        if(getArguments()!=null)
        popupId = getArguments().getString("IDF","");

        // loadPopup must fill the fields before populateViews reads them.
        loadPopup();
        populateViews();


        return root;
    }

    /**
     * Hides the view when the text is null or empty.
     */
    void setVisibleIfNotEmpty(View view, String text) {
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    void populateViews(){
        setVisibleIfNotEmpty(binding.titleText,title);
        setVisibleIfNotEmpty(binding.detailText,detail);
        setVisibleIfNotEmpty(binding.firstButtonView,firstButton);
        setVisibleIfNotEmpty(binding.secondButtonView,secondButton);

        ViewUtils.setText(binding.titleText,title);
        ViewUtils.setText(binding.detailText,detail);
        binding.firstButtonLabel.setText(firstButton);
        binding.secondButtonLabel.setText(secondButton);
        // The web icon shows when the label contains "web" in any case; for example, "Open Web"
        // lowercases to "open web" and shows it.
        binding.firstWebIcon.setVisibility(firstButton != null && firstButton.toLowerCase().contains("web")?View.VISIBLE:View.GONE);
        binding.secondWebIcon.setVisibility(secondButton != null && secondButton.toLowerCase().contains("web")?View.VISIBLE:View.GONE);
        // The lambdas read the action fields at click time, so a button with no configured action
        // passes null to handleAction.
        binding.firstButtonView.setOnClickListener(view->handleAction(firstAction));
        binding.secondButtonView.setOnClickListener(view->handleAction(secondAction));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null ;
    }


}
