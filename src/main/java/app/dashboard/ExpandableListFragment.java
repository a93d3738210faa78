/*
 * Hosts an expandable list of contact preferences with a save button that is enabled only while
 * the adapter reports unsaved changes. The adapter calls back into this fragment for group taps,
 * which resize and toggle the list, and for change state, which hasUnsavedChanges records. Leaving
 * through the hardware back key or the on-screen back icon pops the back stack at once, or first
 * shows a confirmation dialog when changes are pending.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.ExpandableListBinding;
import app.callback.ExitAction;
import app.callbacks.GroupToggleListener;
import app.callbacks.LoadingListener;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.ui.adapter.ContactPreferenceExpandableAdapter;
import com.quadevio.miclaro.view.util.ExpandableListHeight;

public class ExpandableListFragment extends BaseFragment implements GroupToggleListener, LoadingListener {

    ExpandableListBinding binding;

    View rootView;

    /**
     * Pre-incremented before each height adjustment, so the first toggle passes 1; the count lasts
     * for the life of the fragment instance.
     */
    int changeCount = 0;

    @Inject
    FirebaseManager tracker;

    /**
     * Set by setLoading from the adapter and read by both back paths to decide whether to confirm
     * before leaving.
     */
    private boolean hasUnsavedChanges = false;

    private void setupList() {
        // The button starts disabled and dimmed: alpha 65 of 255 is roughly a quarter opaque.
        // setLoading restores 255 when changes appear.
        binding.actionButton.setEnabled(false);
        binding.actionButton.getBackground().setAlpha(65);

        ContactPreferenceExpandableAdapter adapter = new ContactPreferenceExpandableAdapter(getContext(), this);
        // The fragment is passed to the constructor and also registered as the selection listener,
        // so it receives both GroupToggleListener and LoadingListener calls.
        adapter.setSelectionListener(this);
        binding.expandableList.setAdapter(adapter);
    }
    private void setupBackKey() {
        // The root must be focusable in touch mode and must hold focus for its OnKeyListener to
        // receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key release, so one press is handled once. Returning true consumes
                // the key and skips the default back handling; any other key returns false and is
                // passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (hasUnsavedChanges) {
                        showActionDialog(new ExitAction() {
                            @Override
                            public void execute() {
                                getFragmentManager().popBackStack();
                            }
                        }, getContext(), "¿Quieres abandonar la página\n sin guardar los cambios?",
                                "Salir", "Guardar Cambios");
                        return true;
                    } else {
                        getFragmentManager().popBackStack();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
}

    public static ExpandableListFragment newInstance() {
        return new ExpandableListFragment();
    }

    public void setupBackButton() {
        binding.iconImage.setOnClickListener(view -> {
            tracker.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("regresar_click")
                    .setElement("atras")
                    .build()
            );
            // getFragmentManager returns null once the fragment is detached, and then the click
            // only logs the event.
            if (getFragmentManager() != null) {
                if (hasUnsavedChanges) {
                    showActionDialog(new ExitAction() {
                        @Override
                        public void execute() {
                            getFragmentManager().popBackStack();
                        }
                    }, getContext(), "¿Quieres abandonar la página\n sin guardar los cambios?",
                            "Salir", "Guardar Cambios");
                } else {
                    getFragmentManager().popBackStack();
                }
            }
                }
        );
    }

    @Override
    public void onGroupToggled(int groupPosition, boolean open) {
        // An open group is collapsed and a closed one expanded, after ExpandableListHeight has
        // adjusted the list height.
        ExpandableListHeight.adjustListHeight(binding.expandableList, open, ++changeCount);
        if (open) {
            binding.expandableList.collapseGroup(groupPosition);
        } else {
            binding.expandableList.expandGroup(groupPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExpandableListBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // All three setup steps use binding or rootView, so they must follow inflation.
        setupBackKey();
        setupList();
        setupBackButton();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
    @Override
    public void setLoading(boolean hasChanges) {
        // Records whether there are unsaved changes. When there are, it enables the save button at
        // full alpha; otherwise it disables it and dims it to 65.
        hasUnsavedChanges = hasChanges;

        if (hasChanges) {
            binding.actionButton.setEnabled(true);
            binding.actionButton.getBackground().setAlpha(255);
        } else {
            binding.actionButton.setEnabled(false);
            binding.actionButton.getBackground().setAlpha(65);
        }
    }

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
