/*
 * Settings screen whose three clickable views share one onClick switch keyed on view ID. The
 * main-service entry logs an event and opens EligeServicioPrincipalActivity for a result. The
 * security-notifications entry replaces the parent's R.id.fragment container with
 * ExpandableListFragment on the back stack, and the back arrow pops the back stack. Listeners are
 * attached in onCreateView after the screen view is logged, and the binding is dropped in
 * onDestroyView.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.SettingsBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivity;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    SettingsBinding binding;

    @Inject
    FirebaseManager analytics;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnServiceMainSetting:
                analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("ajustes_click")
                         .setElement("servicio principal").build());
                // Request code 5 identifies this launch when the activity result comes back to the
                // fragment.
                startActivityForResult(new Intent(getActivity(), EligeServicioPrincipalActivity.class), 5);
                break;
            case R.id.btnSecurityNotificationsSettings:
                // Uses the parent fragment manager, replacing the same container
                // MenuFragment.showFragment uses, and adds the change to the back stack so Back
                // returns to settings.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment, ExpandableListFragment.newInstance());
                transaction.addToBackStack(ExpandableListFragment.class.getSimpleName());
                transaction.commit();
                break;
            case R.id.ivRegresarSetting :
                analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("regresar_click")
                        .setElement("atras").build());
                // With back-stack entries, pops the top one. With none, calls popBackStack with a
                // null name and flag 1, the value of FragmentManager.POP_BACK_STACK_INCLUSIVE.
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                } else {
                    getFragmentManager().popBackStack(null, 1);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= SettingsBinding.inflate(inflater, container, false);
        View view= binding.getRoot();

        analytics.logScreenView("ajustes");

        binding.btnServiceMainSetting.setOnClickListener(this);
        binding.btnSecurityNotificationsSettings.setOnClickListener(this);
        binding.ivRegresarSetting.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment keeps no view references after its view is destroyed.
        binding=null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Same two-step injection as MenuFragment: the app component first, then AppComponent2 with
     * the current activity.
     */
    @Override
    protected void injectDependencies(AppComponent appComponent) {

        appComponent.inject(this);

        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build().inject(this);

    }
}
