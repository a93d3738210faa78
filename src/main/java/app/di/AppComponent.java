package app.di;

import app.analytics.FirebaseManager;
import app.presenter.AlertaReciboPresenter;
import app.presenter.AliasPresenter;
import app.presenter.BranchLocatorPresenter;
import app.presenter.ClienteTipoPresenter;
import app.presenter.CouponPresenter;
import app.presenter.DataUsagePresenter;
import app.presenter.DetailPresenter;
import app.presenter.FingerprintPresenter;
import app.presenter.FingerprintPresenter2;
import app.presenter.FullClaroPresenter;
import app.presenter.HistorialPresenter;
import app.presenter.HomePresenter;
import app.presenter.IdentityCheckPresenter;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenter2;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.PasswordPresenter;
import app.presenter.ReceiptPresenter;
import app.presenter.SessionLoader;
import app.presenter.SessionStartPresenter;
import app.presenter.SmsPresenter2;
import app.presenter.SmsValidationPresenter;
import app.presenter.TokenPresenter;
import app.presenter.UserDataProvider;
import app.presenter.UserSessionPresenter;
import app.presenter.ValidationPresenter;
import app.presenter.contract.BranchService;
import app.presenter.contract.PaymentService;
import app.presenter.contract.SessionStorage;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import scheduling.Scheduler;

import androidx.fragment.app.Fragment;

import android.app.Activity;

/**
 * The app-wide object graph, built by DaggerAppComponent in AndroidApplication. Presenters and
 * repositories are one instance per component; the per-screen component (AppComponent2) reads
 * them from here.
 */
public interface AppComponent {

    /** Screens call this first; nothing app-wide is injected into a plain activity. */
    void inject(Activity activity);

    /** Fragments call this first too; nothing app-wide is injected into a plain fragment. */
    void inject(Fragment fragment);

    Executor2 executor();

    Scheduler scheduler();

    MainThread mainThread();

    PaymentService paymentService();

    BranchService branchService();

    SessionStorage sessionStorage();

    FirebaseManager firebaseManager();

    LoginPresenter loginPresenter();

    LoginPresenter2 loginPresenter2();

    SmsPresenter2 login();

    SmsValidationPresenter smsValidationPresenter();

    TokenPresenter tokenPresenter();

    FingerprintPresenter fingerprintPresenter();

    FingerprintPresenter2 fingerprintPresenter2();

    IdentityCheckPresenter identityCheckPresenter();

    SessionStartPresenter sessionStartPresenter();

    DetailPresenter homePresenter();

    HomePresenter homePresenterAlias();

    MainPresenter mainPresenter();

    NotificationsPresenter notificationsPresenter();

    UserDataProvider userDataProvider();

    UserSessionPresenter userSessionPresenter();

    SessionLoader sessionLoader();

    CouponPresenter couponPresenter();

    ValidationPresenter validationPresenter();

    AliasPresenter aliasPresenter();

    BranchLocatorPresenter branchLocatorPresenter();

    HistorialPresenter historialPresenter();

    FullClaroPresenter bundlePresenter();

    AlertaReciboPresenter alertaReciboPresenter();

    ReceiptPresenter receiptPresenter();

    PasswordPresenter passwordPresenter();

    DataUsagePresenter dataUsagePresenter();

    ClienteTipoPresenter clientTypePresenter();
}
