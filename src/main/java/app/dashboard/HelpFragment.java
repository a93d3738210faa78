package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;

import java.util.List;

import javax.inject.Inject;

import app.analytics.FirebaseManager;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.CouponListView;
import app.presenter.SessionLoader;
import app.presenter.ShoppingPresenter;
import app.ui.adapter.CuponAdapter;

import com.quadevio.miclaro.view.util.ViewUtils;

/**
 * The club section of the menu: re-registers the device, then lists the club's coupons.
 */
public class HelpFragment extends BaseFragment implements CouponListView {

    @Inject
    SessionLoader sessionLoader;

    @Inject
    FirebaseManager firebaseManager;

    @Inject
    ShoppingPresenter shoppingPresenter;

    RecyclerView couponList;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        firebaseManager.logScreenView("claro club");
        couponList = new RecyclerView(requireContext());
        couponList.setBackgroundResource(R.color.white);
        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        sessionLoader.setView(this);
        sessionLoader.requestSession();
        return couponList;
    }

    @Override
    public void showCoupons(List coupons) {
        if (couponList == null) return;
        CuponAdapter adapter = new CuponAdapter(getContext(), coupons, ViewUtils.CardSize.MEDIUM);
        adapter.setAnalytics(firebaseManager);
        couponList.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message != null ? message : "No pudimos cargar tus cupones. Vuelve a intentarlo");
    }

    @Override
    public void showErrorMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sessionLoader.setView(null);
        couponList = null;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
