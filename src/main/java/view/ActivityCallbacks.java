package view;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadevio.miclaro.view.util.Section;
import com.quadevio.miclaro.view.util.UsageCategory;

import provider.MsisdnProvider;

/**
 * What the fragments, dialogs and ShoppingPresenter ask of the activity that hosts them
 * (MainActivity).
 */
public interface ActivityCallbacks {
    BottomNavigationView getBottomNavigation();

    void showLoading();

    void hideLoading();

    void showLoadingOverlay();

    void hideLoadingOverlay();

    void hideDialog();

    void showMessage(String message);

    void showServiceError();

    void showFragment(Fragment fragment);

    void navigateTo(Fragment fragment);

    void navigateTo(int position);

    void navigateToSection(int position);

    void openShop(int position);

    void openSection(Section section);

    void openWebUrl(String url);

    void openRechargePortal(String url);

    void openUsageDetail(UsageCategory category, String title, boolean unlimited, MsisdnProvider msisdnProvider);

    void openConsumptionDetail(UsageCategory category, String title, boolean unlimited, MsisdnProvider msisdnProvider);

    void openNotifications();

    void openPendingScreen();

    void prepareNavigation();

    void checkOnboarding();

    void onBalanceLoaded();

    void onRetryClick();

    void refresh();

    void refreshSelection();

    void updateBadge(int count);

    void onBadgeCountChanged(int count);
}
