/*
 * Shows a reorderable list of services loaded by the coupon presenter, together with a thank-you
 * dialog that opens on start and can be reopened from the badge icon. onCreate inflates the
 * binding and runs setupViews, which creates the progress dialog, registers this activity as the
 * presenter's view, builds the dialog and sets up the bottom menu. loadServicios then asks the
 * presenter for data, and the data comes back through showCoupons, which builds a drag helper and
 * the adapter. Dragging a row reorders the adapter, and releasing it sends the new order through
 * the presenter. onStop clears the presenter session and reports the adapter's order once more
 * through loadAudit.
 */
package com.quadevio.miclaro.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import app.ui.adapter.BranchListAdapter;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.ListBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.CouponListView;
import app.presenter.CouponPresenter;
import app.presenter.MainPresenter;
import touch.ItemTouchCallbackFactory;

public class EligeServicioPrincipalActivity extends BaseActivity
        implements CouponListView, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Not created in this class; setupViews and onCreate dereference it, so it must be assigned
     * before onCreate's body runs.
     */
    MainPresenter sessionManager;

    CouponPresenter presenter;

    FirebaseManager analyticsTracker;

    ListBinding binding;

    /**
     * The same instance is handed to ViewUtils.handleMenuSelection on every bottom-menu selection.
     */
    Intent resultIntent = new Intent();
    /**
     * Stays null until the presenter calls showCoupons, which is why stopTracking checks for null
     * before reading the order.
     */
    BranchListAdapter adapter;
    /**
     * Built once in setupViews and reused by the badge button, so it keeps its content and image
     * between showings.
     */
    Dialog serviceDialog;
    ProgressDialog progressDialog2;

    /**
     * Returned by ViewUtils.setupMenuContainer; setupViews indexes its children 0 and 4 and casts
     * both to RelativeLayout.
     */
    LinearLayout menuContainer;

    /**
     * Results return through showCoupons, showLoading, hideLoading and showError, which is why
     * setupViews must register this activity as the presenter's view first.
     */
    private void loadServicios() {
        presenter.loadCoupons();
    }

    private void setupViews() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Created before presenter.setView so that a showLoading or hideLoading callback never
        // finds it null.
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setTitle("Guardando orden...");
        presenter.setView(this);

        serviceDialog = new Dialog(this);
        serviceDialog.setCancelable(false);
        serviceDialog.setContentView(R.layout.dialog_principal_verde);
        serviceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is applied after show() here, and again each time the badge reopens the
        // dialog, so it spans the full screen width with its height wrapping the content.
        serviceDialog.show();
        serviceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Runs after setContentView so that findViewById can locate okImage inside the dialog's
        // layout.
        loadDialogImage();
        Button okBtn = serviceDialog.findViewById(R.id.okBtn);

        // The dialog is not cancelable, so this button is its only dismiss path in this code.
        okBtn.setOnClickListener(v -> serviceDialog.dismiss());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        Usuario usuario = sessionManager.refreshUser();

        // The current menuContainer is passed in and replaced by the returned one, so on this
        // first call the argument is still null.
        menuContainer = ViewUtils.setupMenuContainer(usuario, binding.bottomNavigation, binding.frameContainer, menuContainer, this);

        // Checks the More item, then hides child 0 and shows child 4 of the menu container; the
        // casts throw if those children are not RelativeLayouts.
        binding.bottomNavigation.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((RelativeLayout) menuContainer.getChildAt(0)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) menuContainer.getChildAt(4)).setVisibility(View.VISIBLE);
        setupBackButton();
        setupDialogButton();
    }

    private void loadDialogImage() {
        ImageView okImage = serviceDialog.findViewById(R.id.okImage);
        GlideUtils.getRequestManager(serviceDialog.getContext())
                .load(R.drawable.ic_icon_thanks)
                .into(okImage);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The user is refreshed from the session manager on every selection rather than cached.
        return ViewUtils.handleMenuSelection(menuItem, resultIntent, sessionManager.refreshUser(), this);
    }

    void setupBackButton() {
        binding.iconView.setOnClickListener(view -> {
            // The event is logged before finish, so it is recorded even though the screen closes
            // immediately.
            analyticsTracker.logEvent(new EventParams.EventParamsBuilder().setEventName("regresar_click").setElement("atras").build());
            finish();
        });
    }

    void setupDialogButton() {
        binding.badgeIcon.setOnClickListener(view -> {
            // Reopens the same dialog and reapplies the full-width layout after show, as
            // setupViews does.
            serviceDialog.show();
            serviceDialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        });
    }

    /**
     * Called from onStop. It clears the session first, then reports the current order only if the
     * list was ever shown, so the order is sent even when the user never dragged a row.
     */
    void stopTracking() {
        presenter.clearSession();
        if (adapter != null) presenter.loadAudit(adapter.updateOrder());
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showCoupons(List servicios) {
        ItemTouchHelper.Callback itemTouchCallback = new ItemTouchCallbackFactory(new ItemTouchCallbackFactory.ItemTouchListener() {
            @Override
            public void onItemSelected(int i) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out;
                // reading itemView then throws, and the catch only prints the stack trace.
                try {
                    binding.recyclerView.findViewHolderForAdapterPosition(i);

                    RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i);

                    View v = viewHolder.itemView;

                    ConstraintLayout constraintLayout = v.findViewById(R.id.parentLayout);
                    if (constraintLayout != null) {
                        // Shrinks the row vertically to 0.93 and tilts it 3 degrees while it is
                        // held; onItemReleased restores scale 1 and rotation 0.
                        constraintLayout.setScaleY(0.93f);
                        constraintLayout.setRotation(3.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemReleased(int i) {
                try {
                    binding.recyclerView.findViewHolderForAdapterPosition(i);

                    RecyclerView.ViewHolder viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(i);
                    View v = viewHolder.itemView;

                    ConstraintLayout constraintLayout = v.findViewById(R.id.parentLayout);
                    if (constraintLayout != null) {
                        constraintLayout.setScaleY(1);
                        constraintLayout.setRotation(0);

                        // The new order is sent only when the row's parentLayout is found, so a
                        // release on a row without it changes the list silently.
                        presenter.sendNotifications(adapter.updateOrder());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                // Only the adapter changes while dragging; nothing reaches the presenter until the
                // row is released.
                adapter.moveItem(fromPosition, toPosition);
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        // The adapter also receives the touch helper along with the list.
        adapter = new BranchListAdapter(this, itemTouchHelper, servicios);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // progressDialog2 comes from setupViews, which runs before loadServicios can trigger this
        // callback.
        progressDialog2.dismiss();
    }

    @Override
    public void showLoading() {
        progressDialog2.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reads bottomNavigation, recyclerView and
        // the icon views from it.
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        loadServicios();
        // Configures the bottom menu for "postpago" with the user's segment, then selects the tab
        // stored in the static ViewUtils.currentTab, which runs after setupViews checked the More
        // item.
        ViewUtils.configureBottomNav(true, "postpago", binding.bottomNavigation, this, sessionManager.refreshUser().getSegmentoCliente());
        ViewUtils.setNavigationTab(binding.bottomNavigation, ViewUtils.currentTab, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view references when the activity is destroyed.
        binding = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the app only goes to the background, so the session
        // is cleared and the order reported each time.
        stopTracking();
    }

    @Override
    protected void injectDependencies(AppComponent graph) {
        // Injects this activity twice: first from the application graph, then from an
        // AppComponent2 built on that graph with this activity and the repository bindings.
        graph.inject(this);
        AppComponent2.builder()
                .appComponent(graph)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
