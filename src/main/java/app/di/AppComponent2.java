package app.di;

import android.app.Activity;

import com.quadevio.miclaro.view.activity.BiometriaErrorGenericoActivity;
import com.quadevio.miclaro.view.activity.CambiaContrasenaActivity;
import com.quadevio.miclaro.view.activity.CambiaContrasenaFieldInjector;
import com.quadevio.miclaro.view.activity.CambioContrasenaActivityInjector;
import com.quadevio.miclaro.view.activity.CoachmarkActivity;
import com.quadevio.miclaro.view.activity.CoachmarkActivityInjector;
import com.quadevio.miclaro.view.activity.ConectionErrorActivity;
import com.quadevio.miclaro.view.activity.ConectionErrorActivityInjector;
import com.quadevio.miclaro.view.activity.DetalleSaldoActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivityInjector;
import com.quadevio.miclaro.view.activity.DetalleSaldoIlimitadoActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoIlimitadoFieldInjector;
import com.quadevio.miclaro.view.activity.DetalleSaldoInjector;
import com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivity;
import com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivityInjector;
import com.quadevio.miclaro.view.activity.EncuestaActivity;
import com.quadevio.miclaro.view.activity.EncuestaActivityInjector;
import com.quadevio.miclaro.view.activity.ErrorGeneralAcitivity;
import com.quadevio.miclaro.view.activity.ErrorGeneralActivityInjector;
import com.quadevio.miclaro.view.activity.ErrorGenericoActivity;
import com.quadevio.miclaro.view.activity.ErrorProcesarPagoActivity;
import com.quadevio.miclaro.view.activity.ErrorProcesarPagoActivityInjector;
import com.quadevio.miclaro.view.activity.ErrorWithToolbarActivity;
import com.quadevio.miclaro.view.activity.ErrorWithToolbarActivityInjector;
import com.quadevio.miclaro.view.activity.EscaneoHuellaActivity;
import com.quadevio.miclaro.view.activity.EscaneoHuellaInjector;
import com.quadevio.miclaro.view.activity.EscaneoHuellaRecomendacionActivity;
import com.quadevio.miclaro.view.activity.GoogleUserDataActivity;
import com.quadevio.miclaro.view.activity.GoogleUserDataActivityInjector;
import com.quadevio.miclaro.view.activity.HistorialComprasActivity;
import com.quadevio.miclaro.view.activity.HistorialComprasActivityInjector;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginFieldInjector;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoFieldInjector;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.MainActivityInjector;
import com.quadevio.miclaro.view.activity.MaintenanceActivity;
import com.quadevio.miclaro.view.activity.MaintenanceActivityInjector;
import com.quadevio.miclaro.view.activity.MigracionActivity;
import com.quadevio.miclaro.view.activity.MigracionActivityInjector;
import com.quadevio.miclaro.view.activity.ModoConsumoActivity;
import com.quadevio.miclaro.view.activity.ModoConsumoActivityInjector;
import com.quadevio.miclaro.view.activity.NuevaContrasenaActivity;
import com.quadevio.miclaro.view.activity.NuevaContrasenaInjector;
import com.quadevio.miclaro.view.activity.PagoExitosoActivity;
import com.quadevio.miclaro.view.activity.PagoExitosoInjector;
import com.quadevio.miclaro.view.activity.PortabilidadActivity;
import com.quadevio.miclaro.view.activity.PortabilidadActivityInjector;
import com.quadevio.miclaro.view.activity.RecuperarClaveActivity;
import com.quadevio.miclaro.view.activity.RecuperarClaveFieldInjector;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivity;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivityInjector;
import com.quadevio.miclaro.view.activity.ServicioeSIMActivity;
import com.quadevio.miclaro.view.activity.ServicioeSIMActivityInjector;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivityInjector;
import com.quadevio.miclaro.view.activity.SuccessfulCambioContrasenaActivity;
import com.quadevio.miclaro.view.activity.UpdateActivity;
import com.quadevio.miclaro.view.activity.UpdateActivitySetters;
import com.quadevio.miclaro.view.activity.VerificarEmailActivity;
import com.quadevio.miclaro.view.activity.VerificarEmailActivityInjector;
import com.quadevio.miclaro.view.activity.VerificarPreviaSMSActivity;
import com.quadevio.miclaro.view.activity.VerificarPreviaSMSActivityInjector;
import com.quadevio.miclaro.view.activity.VerificarSMSActivity;
import com.quadevio.miclaro.view.activity.VerificarSmsActivityFieldInjector;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.activity.WebviewActivityFieldInjector;
import com.quadevio.miclaro.view.fragments.ConsumoSuccessActivity;
import com.quadevio.miclaro.view.fragments.ConsumoSuccessActivityInjector;
import com.quadevio.miclaro.view.fragments.PrePagoFragment;
import com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector;
import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragment;
import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragmentInjector;

import analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dialog.BannerDialog;
import dialog.BannerDialog_MembersInjector;
import dialog.InfoDialog;
import dialog.InfoDialog_MembersInjector;
import dialog.MessageDialog;
import dialog.MessageDialog_MembersInjector;
import dialog.NoticeDialog;
import dialog.NoticeDialog_MembersInjector;
import dialog.OfferDialog;
import dialog.OfferDialog_MembersInjector;
import dialog.PopupDialog;
import dialog.PopupDialog_MembersInjector;
import dialog.PromoDialog;
import dialog.PromoDialog_MembersInjector;
import dialog.QuestionDialog;
import dialog.QuestionDialog_MembersInjector;
import dialog.TextDialog;
import dialog.TextDialog_MembersInjector;
import dialog.TipsDialog;
import dialog.TipsDialog_MembersInjector;
import dialog.WarningDialog;
import dialog.WarningDialog_MembersInjector;

import app.scheduling.MainThread;
import executor.PostExecutionThread;
import executor.ThreadExecutor;

import fragment.AccountFragment;
import fragment.AccountFragment_MembersInjector;
import fragment.AliasFragment;
import fragment.AliasFragment_MembersInjector;
import fragment.BalanceFragment;
import fragment.BalanceFragment_MembersInjector;
import fragment.ConsumptionFragment;
import fragment.ConsumptionFragment_MembersInjector;
import fragment.DashboardFragment;
import fragment.DashboardFragment_MembersInjector;
import fragment.DetailFragment;
import fragment.DetailFragment_MembersInjector;
import app.dashboard.FeedbackFragment;
import fragment.FeedbackFragment_MembersInjector;
import fragment.ForYouFragment;
import fragment.ForYouFragment_MembersInjector;
import fragment.HelpFragment;
import fragment.HelpFragment_MembersInjector;
import fragment.HomeFragment;
import fragment.HomeFragment_MembersInjector;
import fragment.InfoFragment;
import fragment.InfoFragment_MembersInjector;
import app.dashboard.MenuFragment;
import fragment.MenuFragment_MembersInjector;
import fragment.NotificationsFragment;
import fragment.NotificationsFragment_MembersInjector;
import fragment.PaidReceiptsFragment;
import fragment.PaidReceiptsFragment_MembersInjector;
import app.dashboard.PaymentsFragment;
import fragment.PaymentsFragment_MembersInjector;
import app.dashboard.PendingPaymentsFragment;
import fragment.PendingPaymentsFragment_MembersInjector;
import fragment.PlanFragment;
import fragment.PlanFragment_MembersInjector;
import fragment.ProductsFragment;
import fragment.ProductsFragment_MembersInjector;
import app.dashboard.ProfileFragment;
import fragment.ProfileFragment_MembersInjector;
import fragment.ReceiptsFragment;
import fragment.ReceiptsFragment_MembersInjector;
import app.dashboard.RechargeFragment;
import fragment.RechargeFragment_MembersInjector;
import app.dashboard.ServiceDetailFragment;
import fragment.ServiceDetailFragment_MembersInjector;
import app.dashboard.SettingsFragment;
import fragment.SettingsFragment_MembersInjector;
import fragment.SupportFragment;
import fragment.SupportFragment_MembersInjector;
import fragment.TermsFragment;
import fragment.TermsFragment_MembersInjector;

import interactor.ChargeInteractor;
import interactor.ConfigInteractor_Factory;
import interactor.ContractInteractor_Factory;
import interactor.DeviceInteractor;
import interactor.LineInteractor_Factory;
import interactor.LocalDataInteractor_Factory;
import interactor.LocalUserInteractor;
import interactor.LogoutInteractor;
import interactor.OrderInteractor_Factory;
import interactor.PackageInteractor;
import interactor.PlanInteractor;
import interactor.ProductInteractor_Factory;
import interactor.ProfileInteractor_Factory;
import interactor.RoamingInteractor;
import interactor.ServiceListInteractor_Factory;
import interactor.SettingsInteractor;
import interactor.StartupInteractor;
import interactor.TokenInteractor;
import interactor.UserInteractor;
import interactor.ValidateLineInteractor;

import javax.inject.Provider;

import login.LoginFormFragment;
import login.LoginFormFragment_MembersInjector;
import login.LoginNumberFragment;
import login.LoginNumberFragment_MembersInjector;

import module.ActivityModule;
import module.ActivityModule_ProvideActivityFactory;
import module.UseCaseModule;
import module.UseCaseModule_ProvideConfigUseCaseFactory;
import module.UseCaseModule_ProvideContractUseCaseFactory;
import module.UseCaseModule_ProvideLineUseCaseFactory;
import module.UseCaseModule_ProvideLocalDataUseCaseFactory;
import module.UseCaseModule_ProvideOrderUseCaseFactory;
import module.UseCaseModule_ProvideProductUseCaseFactory;
import module.UseCaseModule_ProvideProfileUseCaseFactory;
import module.UseCaseModule_ProvideServiceListUseCaseFactory;

import offers.OffersFragment;
import offers.OffersFragment_MembersInjector;

import app.presenter.AccountPresenter;
import app.presenter.AliasPresenter;
import presenter.BalancePresenter;
import presenter.ChargePresenter;
import presenter.ConfigPresenter;
import presenter.ConfigPresenter_Factory;
import presenter.ConfigPresenter_MembersInjector;
import presenter.ConsumoPresenter;
import presenter.DashboardPresenter;
import app.presenter.DetailPresenter;
import presenter.EmailPresenter;
import presenter.EncuestaPresenter;
import app.presenter.HistorialPresenter;
import app.presenter.HomePresenter;
import presenter.HuellaPresenter;
import presenter.LinePresenter;
import app.presenter.LoginPresenter;
import presenter.LoginSessionPresenter;
import presenter.MigracionPresenter;
import app.presenter.NotificationsPresenter;
import presenter.OfferPresenter;
import presenter.OrderPresenter;
import app.presenter.PasswordPresenter;
import presenter.PaymentPresenter;
import presenter.PortabilidadPresenter;
import presenter.PreviaSmsPresenter;
import presenter.ProductPresenter;
import app.presenter.ReceiptPresenter;
import presenter.RecuperarClavePresenter;
import presenter.RegistroPresenter;
import presenter.ScreenNavigator;
import presenter.SegundoPasoPresenter;
import presenter.ServicioPrincipalPresenter;
import presenter.SessionManager;
import app.presenter.SmsPresenter;
import app.presenter.SplashPresenter;
import presenter.SplashPresenter_Factory;
import presenter.SplashPresenter_MembersInjector;
import app.presenter.UserInfoPresenter;
import app.presenter.ValidationPresenter;
import presenter.VerificationPresenter;

import repository.LocalRepository;
import repository.RemoteRepository;
import repository.ServiceRepository;

import usecase.ConfigUseCase;
import usecase.ContractUseCase;
import usecase.LineUseCase;
import usecase.LocalDataUseCase;
import usecase.OrderUseCase;
import usecase.ProductUseCase;
import usecase.ProfileUseCase;
import usecase.ServiceListUseCase;

public abstract class AppComponent2 {
    /**
     * This is the only way to obtain a Builder, because its constructor is private. Each call
     * starts from an empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private UseCaseModule useCaseModule;
        private AppComponent appComponent;

        public Builder activityModule(ActivityModule activityModule) {
            // Null is refused at set time with NullPointerException rather than deferred to
            // build(). Calling a setter twice keeps the last value.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The parent is required. Every binding not created in this class is looked up on it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The builder validates, fills the default and hands all three modules to a new component.
         * Each call returns a separate component with its own Activity and use case instances.
         * useCaseModule is defaulted and stored in the builder field, so a second build() on the
         * same builder reuses the UseCaseModule created by the first.
         */
        public ActivityComponent build() {
            // Throws IllegalStateException when activityModule(...) was never called; there is no
            // default for it.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // An omitted UseCaseModule is replaced with a new no-argument instance. A module
            // passed through useCaseModule(...) takes precedence because the field is then already
            // set.
            if (useCaseModule == null) {
                useCaseModule = new UseCaseModule();
            }
            // A missing parent fails here with IllegalStateException, after the default
            // UseCaseModule has already been written into the builder.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityComponentImpl(activityModule, useCaseModule, appComponent);
        }

        public Builder useCaseModule(UseCaseModule useCaseModule) {
            // Optional; when never called, build() supplies a default module.
            this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
            return this;
        }

        /**
         * Private so construction goes through builder().
         */
        private Builder() {}
    }

    /**
     * The per-screen graph uses three kinds of binding. Parent bindings are fetched from
     * appComponent on every use. The Activity and the eight use cases are held once per instance.
     * Interactors, presenters and ScreenNavigator built by the private methods are new objects on
     * every call. A presenter obtained through appComponent is whatever the parent returns, but
     * one built here is never shared between two injections.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Every Provider field is declared with the raw type, so each get() result is cast at the
         * call site. The casts rely on the factory wired in initialize returning that type.
         */
        private Provider activityProvider;
        private Provider threadExecutorProvider;
        private Provider postExecutionThreadProvider;
        private Provider remoteRepositoryProvider;
        private Provider profileInteractorProvider;
        private Provider profileUseCaseProvider;
        private Provider localRepositoryProvider;
        private Provider localDataInteractorProvider;
        private Provider localDataUseCaseProvider;
        private Provider serviceRepositoryProvider;
        private Provider serviceListInteractorProvider;
        private Provider serviceListUseCaseProvider;
        private Provider lineInteractorProvider;
        private Provider lineUseCaseProvider;
        private Provider contractInteractorProvider;
        private Provider contractUseCaseProvider;
        private Provider productInteractorProvider;
        private Provider productUseCaseProvider;
        private Provider configInteractorProvider;
        private Provider configUseCaseProvider;
        private Provider orderInteractorProvider;
        private Provider orderUseCaseProvider;
        private final ActivityComponentImpl activityComponentImpl = this;
        /**
         * The private factory and inject methods read the parent through this field on each call.
         * The field is final and is set in the constructor before initialize runs.
         */
        private final AppComponent appComponent;

        /**
         * Unlike most interactors here, StartupInteractor and TokenInteractor receive mainThread()
         * as their second argument instead of postExecutionThread(). Keep that argument when
         * editing these two. A null from any of the three parent getters throws
         * NullPointerException before construction.
         */
        private StartupInteractor startupInteractor() {
            return new StartupInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.mainThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        /**
         * Members are set in the listed order. If a parent getter returns null,
         * checkNotNullFromComponent throws NullPointerException and the fields set before it stay
         * set. The fragment passed in is returned unchanged in identity.
         */
        private LoginFormFragment injectLoginFormFragment(LoginFormFragment fragment) {
            LoginFormFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            LoginFormFragment_MembersInjector.injectLoginPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.loginPresenter()));
            LoginFormFragment_MembersInjector.injectProductPresenter(fragment, productPresenter());
            LoginFormFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        /**
         * The presenter is constructed with no arguments, and its use cases are set afterwards by
         * injectConfigPresenter. They are therefore not available inside its constructor.
         * NotificationsFragment, OffersFragment and PrePagoFragment each get a separate
         * ConfigPresenter, but all three share this component's ConfigUseCase and
         * LocalDataUseCase.
         */
        private ConfigPresenter configPresenter() {
            return injectConfigPresenter(ConfigPresenter_Factory.newInstance());
        }

        /**
         * A new LoginSessionPresenter is built for this fragment, separate from the one given to
         * LoginActivity.
         */
        private LoginNumberFragment injectLoginNumberFragment(LoginNumberFragment fragment) {
            LoginNumberFragment_MembersInjector.injectLoginSessionPresenter(fragment, loginSessionPresenter());
            LoginNumberFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            LoginNumberFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        /**
         * PlanInteractor, PackageInteractor and RoamingInteractor take serviceRepository(). The
         * other executor-based interactors here take remoteRepository(). Each call builds a new
         * interactor and makes three parent lookups.
         */
        private PlanInteractor planInteractor() {
            return new PlanInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.serviceRepository()));
        }

        /**
         * The SegundoPasoPresenter is built fresh for this activity. The UserInfoPresenter comes
         * from the parent.
         */
        private LoginNumeroSegundoPasoActivity injectLoginNumeroSegundoPasoActivity(LoginNumeroSegundoPasoActivity activity) {
            LoginNumeroSegundoPasoFieldInjector.injectUserInfoPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            LoginNumeroSegundoPasoFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            LoginNumeroSegundoPasoFieldInjector.injectSegundoPasoPresenter(activity, segundoPasoPresenter());
            return activity;
        }

        private PackageInteractor packageInteractor() {
            return new PackageInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.serviceRepository()));
        }

        /**
         * Ten members are set. ScreenNavigator is the only one built here; the other nine come
         * from the parent. A null from any parent getter stops the injection at that line.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            MainActivityInjector.injectUserInfoPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            MainActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            MainActivityInjector.injectScreenNavigator(activity, screenNavigator());
            MainActivityInjector.injectHomePresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            MainActivityInjector.injectBalancePresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.balancePresenter()));
            MainActivityInjector.injectAccountPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.accountPresenter()));
            MainActivityInjector.injectEncuestaPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.encuestaPresenter()));
            MainActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            MainActivityInjector.injectPaymentPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.paymentPresenter()));
            MainActivityInjector.injectRemoteRepository(activity, Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
            return activity;
        }

        private ChargeInteractor chargeInteractor() {
            return new ChargeInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        /**
         * Only the session manager is set; this activity takes no presenter from this component.
         */
        private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity activity) {
            MaintenanceActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private RoamingInteractor roamingInteractor() {
            return new RoamingInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.serviceRepository()));
        }

        private PromoDialog injectPromoDialog(PromoDialog dialog) {
            PromoDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            PromoDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        /**
         * The only interactor here built without an executor or thread; it needs just the local
         * repository. Each call returns a new instance.
         */
        private LocalUserInteractor localUserInteractor() {
            return new LocalUserInteractor(Preconditions.checkNotNullFromComponent(appComponent.localRepository()));
        }

        /**
         * The ScreenNavigator here is a new instance, distinct from the one given to MainActivity
         * by the same component.
         */
        private HomeFragment injectHomeFragment(HomeFragment fragment) {
            HomeFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            HomeFragment_MembersInjector.injectHomePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            HomeFragment_MembersInjector.injectScreenNavigator(fragment, screenNavigator());
            HomeFragment_MembersInjector.injectUserInfoPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            HomeFragment_MembersInjector.injectLinePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.linePresenter()));
            HomeFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        private SettingsInteractor settingsInteractor() {
            return new SettingsInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        /**
         * The MigracionPresenter is built new and shares this component's Activity and use cases.
         */
        private MigracionActivity injectMigracionActivity(MigracionActivity activity) {
            MigracionActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            MigracionActivityInjector.injectMigracionPresenter(activity, migracionPresenter());
            MigracionActivityInjector.injectUserInfoPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            return activity;
        }

        private ValidateLineInteractor validateLineInteractor() {
            return new ValidateLineInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        private ModoConsumoActivity injectModoConsumoActivity(ModoConsumoActivity activity) {
            ModoConsumoActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            ModoConsumoActivityInjector.injectConsumoPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.consumoPresenter()));
            ModoConsumoActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * Like startupInteractor, this one is built with mainThread(), not postExecutionThread().
         * A new instance is made on each call.
         */
        private TokenInteractor tokenInteractor() {
            return new TokenInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.mainThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        private InfoDialog injectInfoDialog(InfoDialog dialog) {
            InfoDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            InfoDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        private LogoutInteractor logoutInteractor() {
            return new LogoutInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        private NuevaContrasenaActivity injectNuevaContrasenaActivity(NuevaContrasenaActivity activity) {
            NuevaContrasenaInjector.injectPasswordPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.passwordPresenter()));
            NuevaContrasenaInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        private UserInteractor userInteractor() {
            return new UserInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        private NoticeDialog injectNoticeDialog(NoticeDialog dialog) {
            NoticeDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            NoticeDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        private DeviceInteractor deviceInteractor() {
            return new DeviceInteractor(Preconditions.checkNotNullFromComponent(appComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread()),
                    Preconditions.checkNotNullFromComponent(appComponent.remoteRepository()));
        }

        private PagoExitosoActivity injectPagoExitosoActivity(PagoExitosoActivity activity) {
            PagoExitosoInjector.injectPaymentPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.paymentPresenter()));
            PagoExitosoInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * Each call builds a new presenter with three new interactors, while the Activity is the
         * component-wide one. LoginActivity and LoginNumberFragment injected by one component
         * therefore hold different LoginSessionPresenter objects.
         */
        private LoginSessionPresenter loginSessionPresenter() {
            return new LoginSessionPresenter(userInteractor(), logoutInteractor(), localUserInteractor(), (Activity) activityProvider.get());
        }

        private ProductsFragment injectProductsFragment(ProductsFragment fragment) {
            ProductsFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            ProductsFragment_MembersInjector.injectProductPresenter(fragment, productPresenter());
            ProductsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        /**
         * The assignments must stay in this order. Each create(...) call keeps the provider
         * objects it is handed at that moment. If a line moved above the line that assigns one of
         * its inputs, it would keep a null and fail only at the first get(). None of these lines
         * calls get(), so building the component reads nothing from the parent. The first parent
         * lookup happens during the first injection that needs one.
         */
        private void initialize(ActivityModule activityModule, UseCaseModule useCaseModule, AppComponent appComponent) {
            // DoubleCheck makes the module's provide method run at most once per component, even
            // with concurrent callers. Every ScreenNavigator and presenter this component builds
            // therefore receives the same Activity. A second component gets its own provider and
            // its own Activity.
            activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
            // These adapters cache nothing. Every get() asks the parent again, so scoping of
            // executors and repositories is decided by AppComponent, not here.
            threadExecutorProvider = new ThreadExecutorProvider(appComponent);
            postExecutionThreadProvider = new PostExecutionThreadProvider(appComponent);
            remoteRepositoryProvider = new RemoteRepositoryProvider(appComponent);
            profileInteractorProvider = ProfileInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, remoteRepositoryProvider);
            // Each use case is held by its own DoubleCheck, so there is one instance per
            // component. The interactor provider feeding it is unscoped but is read only by this
            // DoubleCheck, so in practice one ProfileInteractor is built per component. With eight
            // scoped use cases, one component creates at most eight use case instances, however
            // many screens it injects.
            profileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideProfileUseCaseFactory.create(useCaseModule, profileInteractorProvider));
            localRepositoryProvider = new LocalRepositoryProvider(appComponent);
            // LocalDataInteractor takes only the local repository and no executor or
            // post-execution thread.
            localDataInteractorProvider = LocalDataInteractor_Factory.create(localRepositoryProvider);
            localDataUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLocalDataUseCaseFactory.create(useCaseModule, localDataInteractorProvider));
            serviceRepositoryProvider = new ServiceRepositoryProvider(appComponent);
            // The service list, line and contract use cases are wired to
            // serviceRepositoryProvider. The profile, product, config and order use cases are
            // wired to remoteRepositoryProvider. Swapping the repository argument changes which
            // data source a use case reads.
            serviceListInteractorProvider = ServiceListInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, serviceRepositoryProvider);
            serviceListUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideServiceListUseCaseFactory.create(useCaseModule, serviceListInteractorProvider));
            lineInteractorProvider = LineInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, serviceRepositoryProvider);
            lineUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLineUseCaseFactory.create(useCaseModule, lineInteractorProvider));
            contractInteractorProvider = ContractInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, serviceRepositoryProvider);
            contractUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideContractUseCaseFactory.create(useCaseModule, contractInteractorProvider));
            productInteractorProvider = ProductInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, remoteRepositoryProvider);
            productUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideProductUseCaseFactory.create(useCaseModule, productInteractorProvider));
            configInteractorProvider = ConfigInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, remoteRepositoryProvider);
            configUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideConfigUseCaseFactory.create(useCaseModule, configInteractorProvider));
            orderInteractorProvider = OrderInteractor_Factory.create(threadExecutorProvider, postExecutionThreadProvider, remoteRepositoryProvider);
            orderUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideOrderUseCaseFactory.create(useCaseModule, orderInteractorProvider));
        }

        /**
         * The session manager and the user session manager are both filled from the parent's
         * sessionManager(), fetched twice. They refer to one object only if the parent returns
         * one.
         */
        private ServiceDetailFragment injectServiceDetailFragment(ServiceDetailFragment fragment) {
            ServiceDetailFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ServiceDetailFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            ServiceDetailFragment_MembersInjector.injectUserSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        private InfoFragment injectInfoFragment(InfoFragment fragment) {
            InfoFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private OfferDialog injectOfferDialog(OfferDialog dialog) {
            OfferDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            OfferDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        private AccountFragment injectAccountFragment(AccountFragment fragment) {
            AccountFragment_MembersInjector.injectAccountPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.accountPresenter()));
            AccountFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            AccountFragment_MembersInjector.injectScreenNavigator(fragment, screenNavigator());
            AccountFragment_MembersInjector.injectEncuestaPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.encuestaPresenter()));
            AccountFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
            NotificationsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            NotificationsFragment_MembersInjector.injectNotificationsPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.notificationsPresenter()));
            NotificationsFragment_MembersInjector.injectConfigPresenter(fragment, configPresenter());
            return fragment;
        }

        private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            ProfileFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ProfileFragment_MembersInjector.injectUserInfoPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            ProfileFragment_MembersInjector.injectScreenNavigator(fragment, screenNavigator());
            return fragment;
        }

        private HelpFragment injectHelpFragment(HelpFragment fragment) {
            HelpFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private CambiaContrasenaActivity injectCambiaContrasenaActivity(CambiaContrasenaActivity activity) {
            CambiaContrasenaFieldInjector.injectPasswordPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.passwordPresenter()));
            CambiaContrasenaFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            CambiaContrasenaFieldInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private MenuFragment injectMenuFragment(MenuFragment fragment) {
            MenuFragment_MembersInjector.injectHomePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            MenuFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            MenuFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private OffersFragment injectOffersFragment(OffersFragment fragment) {
            OffersFragment_MembersInjector.injectOfferPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.offerPresenter()));
            OffersFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            OffersFragment_MembersInjector.injectConfigPresenter(fragment, configPresenter());
            OffersFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        /**
         * All three members are parent bindings. No per-component state is handed to this
         * fragment.
         */
        private BalanceFragment injectBalanceFragment(BalanceFragment fragment) {
            BalanceFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            BalanceFragment_MembersInjector.injectBalancePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.balancePresenter()));
            BalanceFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        /**
         * Both presenters are built here and are not shared with any other injection. The
         * OrderPresenter still reaches the component-wide OrderUseCase.
         */
        private RechargeFragment injectRechargeFragment(RechargeFragment fragment) {
            RechargeFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            RechargeFragment_MembersInjector.injectOrderPresenter(fragment, orderPresenter());
            RechargeFragment_MembersInjector.injectChargePresenter(fragment, chargePresenter());
            return fragment;
        }

        /**
         * As in ServiceDetailFragment, both session manager fields are fed by sessionManager()
         * with two separate parent calls.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            SettingsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            SettingsFragment_MembersInjector.injectUserSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            SettingsFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        private SupportFragment injectSupportFragment(SupportFragment fragment) {
            SupportFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            SupportFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        /**
         * Sets only the presenter. No AnalyticsManager or session manager is injected into this
         * activity.
         */
        private PortabilidadActivity injectPortabilidadActivity(PortabilidadActivity activity) {
            PortabilidadActivityInjector.injectPortabilidadPresenter(activity, portabilidadPresenter());
            return activity;
        }

        private AliasFragment injectAliasFragment(AliasFragment fragment) {
            AliasFragment_MembersInjector.injectAliasPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.aliasPresenter()));
            AliasFragment_MembersInjector.injectScreenNavigator(fragment, screenNavigator());
            AliasFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private TermsFragment injectTermsFragment(TermsFragment fragment) {
            TermsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            TermsFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        /**
         * Both session manager fields come from the parent's sessionManager() binding, read once
         * per field.
         */
        private CoachmarkActivity injectCoachmarkActivity(CoachmarkActivity activity) {
            CoachmarkActivityInjector.injectUserSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            CoachmarkActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            CoachmarkActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private PaymentsFragment injectPaymentsFragment(PaymentsFragment fragment) {
            PaymentsFragment_MembersInjector.injectProductPresenter(fragment, productPresenter());
            PaymentsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            PaymentsFragment_MembersInjector.injectPaymentPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.paymentPresenter()));
            return fragment;
        }

        private ConectionErrorActivity injectConectionErrorActivity(ConectionErrorActivity activity) {
            ConectionErrorActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ConectionErrorActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private PendingPaymentsFragment injectPendingPaymentsFragment(PendingPaymentsFragment fragment) {
            PendingPaymentsFragment_MembersInjector.injectProductPresenter(fragment, productPresenter());
            PendingPaymentsFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            PendingPaymentsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            PendingPaymentsFragment_MembersInjector.injectPaymentPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.paymentPresenter()));
            return fragment;
        }

        private TipsDialog injectTipsDialog(TipsDialog dialog) {
            TipsDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        private RecuperarClaveActivity injectRecuperarClaveActivity(RecuperarClaveActivity activity) {
            RecuperarClaveFieldInjector.injectRecuperarClavePresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.recuperarClavePresenter()));
            RecuperarClaveFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * Seven members are set. ScreenNavigator and ConfigPresenter are new objects for this
         * fragment; the rest come from the parent.
         */
        private PrePagoFragment injectPrePagoFragment(PrePagoFragment fragment) {
            PrePagoFragmentInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            PrePagoFragmentInjector.injectUserInfoPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            PrePagoFragmentInjector.injectScreenNavigator(fragment, screenNavigator());
            PrePagoFragmentInjector.injectHomePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            PrePagoFragmentInjector.injectConfigPresenter(fragment, configPresenter());
            PrePagoFragmentInjector.injectBalancePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.balancePresenter()));
            PrePagoFragmentInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        private RegistraUsuarioActivity injectRegistraUsuarioActivity(RegistraUsuarioActivity activity) {
            RegistraUsuarioActivityInjector.injectRegistroPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.registroPresenter()));
            RegistraUsuarioActivityInjector.injectSmsPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.smsPresenter()));
            RegistraUsuarioActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        private PlanFragment injectPlanFragment(PlanFragment fragment) {
            PlanFragment_MembersInjector.injectProductPresenter(fragment, productPresenter());
            PlanFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            PlanFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        private ConsumptionFragment injectConsumptionFragment(ConsumptionFragment fragment) {
            ConsumptionFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ConsumptionFragment_MembersInjector.injectBalancePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.balancePresenter()));
            ConsumptionFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        private ConsumoSuccessActivity injectConsumoSuccessActivity(ConsumoSuccessActivity activity) {
            ConsumoSuccessActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ConsumoSuccessActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private ForYouFragment injectForYouFragment(ForYouFragment fragment) {
            ForYouFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            ForYouFragment_MembersInjector.injectHomePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            ForYouFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private MessageDialog injectMessageDialog(MessageDialog dialog) {
            MessageDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        /**
         * Four members, all from the parent; nothing component-scoped is injected.
         */
        private SaldosPrePagoFragment injectSaldosPrePagoFragment(SaldosPrePagoFragment fragment) {
            SaldosPrePagoFragmentInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            SaldosPrePagoFragmentInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            SaldosPrePagoFragmentInjector.injectBalancePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.balancePresenter()));
            SaldosPrePagoFragmentInjector.injectConsumoPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.consumoPresenter()));
            return fragment;
        }

        /**
         * The user session manager is filled from the same parent binding as the session manager.
         */
        private DetalleSaldoActivity injectDetalleSaldoActivity(DetalleSaldoActivity activity) {
            DetalleSaldoInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DetalleSaldoInjector.injectUserSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DetalleSaldoInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        private ServicioeSIMActivity injectServicioeSIMActivity(ServicioeSIMActivity activity) {
            ServicioeSIMActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ServicioeSIMActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private DetalleSaldoHogarActivity injectDetalleSaldoHogarActivity(DetalleSaldoHogarActivity activity) {
            DetalleSaldoHogarActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DetalleSaldoHogarActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * userInfoPresenter() is fetched from the parent twice during this injection: once for the
         * activity field and once inside splashPresenter() for the presenter. Whether both receive
         * one object depends on the parent binding.
         */
        private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
            SplashScreenActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            SplashScreenActivityInjector.injectUserInfoPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            SplashScreenActivityInjector.injectSplashPresenter(activity, splashPresenter());
            SplashScreenActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            SplashScreenActivityInjector.injectHomePresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            return activity;
        }

        /**
         * Same pattern as DetalleSaldoActivity: two fields, one parent binding, two lookups.
         */
        private DetalleSaldoIlimitadoActivity injectDetalleSaldoIlimitadoActivity(DetalleSaldoIlimitadoActivity activity) {
            DetalleSaldoIlimitadoFieldInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DetalleSaldoIlimitadoFieldInjector.injectUserSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DetalleSaldoIlimitadoFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * Runs after the SplashPresenter constructor returns, so the presenter's constructor
         * cannot rely on the UserInfoPresenter member.
         */
        private SplashPresenter injectSplashPresenter(SplashPresenter presenter) {
            SplashPresenter_MembersInjector.injectUserInfoPresenter(presenter, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            return presenter;
        }

        /**
         * Sets the two use case members from the per-component providers. Every ConfigPresenter of
         * this component receives the same ConfigUseCase and LocalDataUseCase instances.
         */
        private ConfigPresenter injectConfigPresenter(ConfigPresenter presenter) {
            ConfigPresenter_MembersInjector.injectConfigUseCase(presenter, (ConfigUseCase) configUseCaseProvider.get());
            ConfigPresenter_MembersInjector.injectLocalDataUseCase(presenter, (LocalDataUseCase) localDataUseCaseProvider.get());
            return presenter;
        }

        private SuccessfulCambioContrasenaActivity injectSuccessfulCambioContrasenaActivity(SuccessfulCambioContrasenaActivity activity) {
            CambioContrasenaActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            CambioContrasenaActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private EligeServicioPrincipalActivity injectEligeServicioPrincipalActivity(EligeServicioPrincipalActivity activity) {
            EligeServicioPrincipalActivityInjector.injectServicioPrincipalPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.servicioPrincipalPresenter()));
            EligeServicioPrincipalActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            EligeServicioPrincipalActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        private TextDialog injectTextDialog(TextDialog dialog) {
            TextDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        /**
         * Only the ScreenNavigator is built locally; the other five members are parent bindings.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
            DashboardFragment_MembersInjector.injectDashboardPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.dashboardPresenter()));
            DashboardFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DashboardFragment_MembersInjector.injectUserInfoPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            DashboardFragment_MembersInjector.injectScreenNavigator(fragment, screenNavigator());
            DashboardFragment_MembersInjector.injectLinePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.linePresenter()));
            DashboardFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        private UpdateActivity injectUpdateActivity(UpdateActivity activity) {
            UpdateActivitySetters.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            UpdateActivitySetters.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        private EncuestaActivity injectEncuestaActivity(EncuestaActivity activity) {
            EncuestaActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            EncuestaActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            EncuestaActivityInjector.injectEncuestaPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.encuestaPresenter()));
            return activity;
        }

        /**
         * Sets three presenters from the parent and no AnalyticsManager.
         */
        private VerificarEmailActivity injectVerificarEmailActivity(VerificarEmailActivity activity) {
            VerificarEmailActivityInjector.injectEmailPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.emailPresenter()));
            VerificarEmailActivityInjector.injectVerificationPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.verificationPresenter()));
            VerificarEmailActivityInjector.injectValidationPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.validationPresenter()));
            return activity;
        }

        private ErrorGeneralAcitivity injectErrorGeneralAcitivity(ErrorGeneralAcitivity acitivity) {
            ErrorGeneralActivityInjector.injectAnalyticsManager(acitivity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ErrorGeneralActivityInjector.injectSessionManager(acitivity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return acitivity;
        }

        private VerificarPreviaSMSActivity injectVerificarPreviaSMSActivity(VerificarPreviaSMSActivity activity) {
            VerificarPreviaSMSActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            VerificarPreviaSMSActivityInjector.injectPreviaSmsPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.previaSmsPresenter()));
            return activity;
        }

        private ErrorProcesarPagoActivity injectErrorProcesarPagoActivity(ErrorProcesarPagoActivity activity) {
            ErrorProcesarPagoActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ErrorProcesarPagoActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        /**
         * Four members, all parent bindings; nothing is built locally for this activity.
         */
        private VerificarSMSActivity injectVerificarSMSActivity(VerificarSMSActivity activity) {
            VerificarSmsActivityFieldInjector.injectSmsPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.smsPresenter()));
            VerificarSmsActivityFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            VerificarSmsActivityFieldInjector.injectVerificationPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.verificationPresenter()));
            VerificarSmsActivityFieldInjector.injectValidationPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.validationPresenter()));
            return activity;
        }

        private ReceiptsFragment injectReceiptsFragment(ReceiptsFragment fragment) {
            ReceiptsFragment_MembersInjector.injectHomePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            ReceiptsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            ReceiptsFragment_MembersInjector.injectReceiptPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.receiptPresenter()));
            return fragment;
        }

        private WebviewActivity injectWebviewActivity(WebviewActivity activity) {
            WebviewActivityFieldInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            WebviewActivityFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        private PaidReceiptsFragment injectPaidReceiptsFragment(PaidReceiptsFragment fragment) {
            PaidReceiptsFragment_MembersInjector.injectHomePresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.homePresenter()));
            PaidReceiptsFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            PaidReceiptsFragment_MembersInjector.injectReceiptPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.receiptPresenter()));
            return fragment;
        }

        /**
         * Each call returns a new navigator. MainActivity and every fragment that asks for one get
         * distinct instances, all holding the same Activity and ProfileUseCase of this component.
         * The UserInteractor and LocalUserInteractor inside are new per navigator.
         */
        private ScreenNavigator screenNavigator() {
            return new ScreenNavigator((Activity) activityProvider.get(), localUserInteractor(), (ProfileUseCase) profileUseCaseProvider.get(),
                    userInteractor(), Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
        }

        private ErrorWithToolbarActivity injectErrorWithToolbarActivity(ErrorWithToolbarActivity activity) {
            ErrorWithToolbarActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            ErrorWithToolbarActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * Combines two new interactors with four per-component use cases and the shared Activity.
         * State kept in a use case is visible to other presenters of this component; state kept in
         * the interactors is not.
         */
        private MigracionPresenter migracionPresenter() {
            return new MigracionPresenter(userInteractor(), logoutInteractor(), (LocalDataUseCase) localDataUseCaseProvider.get(),
                    (ServiceListUseCase) serviceListUseCaseProvider.get(), (LineUseCase) lineUseCaseProvider.get(),
                    (ProfileUseCase) profileUseCaseProvider.get(), (Activity) activityProvider.get());
        }

        private EscaneoHuellaRecomendacionActivity injectEscaneoHuellaRecomendacionActivity(EscaneoHuellaRecomendacionActivity activity) {
            EscaneoHuellaInjector.injectHuellaPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.huellaPresenter()));
            EscaneoHuellaInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            EscaneoHuellaInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * New per call. It shares ProfileUseCase and the Activity with ScreenNavigator and the
         * other presenters of this component.
         */
        private PortabilidadPresenter portabilidadPresenter() {
            return new PortabilidadPresenter((Activity) activityProvider.get(), localUserInteractor(), (ProfileUseCase) profileUseCaseProvider.get());
        }

        private BannerDialog injectBannerDialog(BannerDialog dialog) {
            BannerDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            BannerDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        /**
         * Each call builds seven new interactors before the presenter exists. That costs nineteen
         * parent lookups: six interactors at three each and LocalUserInteractor at one. Only
         * ServiceListUseCase and the Activity are shared with the rest of the component.
         */
        private SegundoPasoPresenter segundoPasoPresenter() {
            return new SegundoPasoPresenter(userInteractor(), validateLineInteractor(), localUserInteractor(), deviceInteractor(),
                    planInteractor(), packageInteractor(), roamingInteractor(), (ServiceListUseCase) serviceListUseCaseProvider.get(),
                    (Activity) activityProvider.get());
        }

        private DetailFragment injectDetailFragment(DetailFragment fragment) {
            DetailFragment_MembersInjector.injectDetailPresenter(fragment, Preconditions.checkNotNullFromComponent(appComponent.detailPresenter()));
            DetailFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            DetailFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return fragment;
        }

        /**
         * New per call. LoginFormFragment, ProductsFragment, PaymentsFragment,
         * PendingPaymentsFragment and PlanFragment each get their own ProductPresenter, while
         * sharing one ProductUseCase and one Activity.
         */
        private ProductPresenter productPresenter() {
            return new ProductPresenter(userInteractor(), localUserInteractor(), (ProductUseCase) productUseCaseProvider.get(),
                    (Activity) activityProvider.get());
        }

        private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
            FeedbackFragment_MembersInjector.injectAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            FeedbackFragment_MembersInjector.injectSessionManager(fragment, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return fragment;
        }

        /**
         * Depends only on the per-component OrderUseCase. Two OrderPresenter objects built by one
         * component act on the same use case instance.
         */
        private OrderPresenter orderPresenter() {
            return new OrderPresenter((OrderUseCase) orderUseCaseProvider.get());
        }

        /**
         * Both session manager fields come from the sessionManager() binding, fetched separately.
         */
        private GoogleUserDataActivity injectGoogleUserDataActivity(GoogleUserDataActivity activity) {
            GoogleUserDataActivityInjector.injectUserSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            GoogleUserDataActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            GoogleUserDataActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        /**
         * Twelve constructor arguments: six new interactors, five per-component use cases and the
         * shared Activity. The UserInfoPresenter member is set only after construction by
         * injectSplashPresenter. ContractUseCase is consumed only by this presenter in this class.
         */
        private SplashPresenter splashPresenter() {
            return injectSplashPresenter(SplashPresenter_Factory.newInstance(userInteractor(), settingsInteractor(), logoutInteractor(),
                    planInteractor(), (LocalDataUseCase) localDataUseCaseProvider.get(), (ServiceListUseCase) serviceListUseCaseProvider.get(),
                    (LineUseCase) lineUseCaseProvider.get(), (ContractUseCase) contractUseCaseProvider.get(),
                    (ProfileUseCase) profileUseCaseProvider.get(), tokenInteractor(), startupInteractor(), (Activity) activityProvider.get()));
        }

        private HistorialComprasActivity injectHistorialComprasActivity(HistorialComprasActivity activity) {
            HistorialComprasActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            HistorialComprasActivityInjector.injectHistorialPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.historialPresenter()));
            HistorialComprasActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return activity;
        }

        /**
         * Each presenter gets its own new ChargeInteractor, which reads the remote repository on
         * construction.
         */
        private ChargePresenter chargePresenter() {
            return new ChargePresenter(chargeInteractor());
        }

        private PopupDialog injectPopupDialog(PopupDialog dialog) {
            PopupDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            PopupDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        private QuestionDialog injectQuestionDialog(QuestionDialog dialog) {
            QuestionDialog_MembersInjector.injectSessionManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            QuestionDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        private WarningDialog injectWarningDialog(WarningDialog dialog) {
            WarningDialog_MembersInjector.injectAnalyticsManager(dialog, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            return dialog;
        }

        /**
         * The LoginSessionPresenter is built new for this activity. A LoginNumberFragment injected
         * by the same component receives a different instance.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            LoginFieldInjector.injectLoginSessionPresenter(activity, loginSessionPresenter());
            LoginFieldInjector.injectLoginPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.loginPresenter()));
            LoginFieldInjector.injectUserInfoPresenter(activity, Preconditions.checkNotNullFromComponent(appComponent.userInfoPresenter()));
            LoginFieldInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.analyticsManager()));
            LoginFieldInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
            return activity;
        }

        /**
         * Each inject override delegates to its private inject method and discards the returned
         * instance. Injection happens on the object the caller passed in.
         */
        @Override
        public void inject(ModoConsumoActivity activity) {
            injectModoConsumoActivity(activity);
        }

        @Override
        public void inject(LoginNumberFragment fragment) {
            injectLoginNumberFragment(fragment);
        }

        @Override
        public void inject(ForYouFragment fragment) {
            injectForYouFragment(fragment);
        }

        @Override
        public void inject(MenuFragment fragment) {
            injectMenuFragment(fragment);
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            injectFeedbackFragment(fragment);
        }

        @Override
        public void inject(OfferDialog dialog) {
            injectOfferDialog(dialog);
        }

        @Override
        public void inject(ErrorWithToolbarActivity activity) {
            injectErrorWithToolbarActivity(activity);
        }

        @Override
        public void inject(PaidReceiptsFragment fragment) {
            injectPaidReceiptsFragment(fragment);
        }

        @Override
        public void inject(NoticeDialog dialog) {
            injectNoticeDialog(dialog);
        }

        @Override
        public void inject(LoginFormFragment fragment) {
            injectLoginFormFragment(fragment);
        }

        @Override
        public void inject(LoginNumeroSegundoPasoActivity activity) {
            injectLoginNumeroSegundoPasoActivity(activity);
        }

        @Override
        public void inject(AccountFragment fragment) {
            injectAccountFragment(fragment);
        }

        @Override
        public void inject(ServiceDetailFragment fragment) {
            injectServiceDetailFragment(fragment);
        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        @Override
        public void inject(PopupDialog dialog) {
            injectPopupDialog(dialog);
        }

        @Override
        public void inject(ErrorGeneralAcitivity acitivity) {
            injectErrorGeneralAcitivity(acitivity);
        }

        /**
         * This activity has no members set. The call returns without touching it or reading the
         * parent.
         */
        @Override
        public void inject(ErrorGenericoActivity activity) {}

        @Override
        public void inject(ProductsFragment fragment) {
            injectProductsFragment(fragment);
        }

        @Override
        public void inject(PortabilidadActivity activity) {
            injectPortabilidadActivity(activity);
        }

        @Override
        public void inject(DashboardFragment fragment) {
            injectDashboardFragment(fragment);
        }

        @Override
        public void inject(PendingPaymentsFragment fragment) {
            injectPendingPaymentsFragment(fragment);
        }

        @Override
        public void inject(PrePagoFragment fragment) {
            injectPrePagoFragment(fragment);
        }

        @Override
        public void inject(RechargeFragment fragment) {
            injectRechargeFragment(fragment);
        }

        @Override
        public void inject(PagoExitosoActivity activity) {
            injectPagoExitosoActivity(activity);
        }

        @Override
        public void inject(UpdateActivity activity) {
            injectUpdateActivity(activity);
        }

        @Override
        public void inject(PromoDialog dialog) {
            injectPromoDialog(dialog);
        }

        @Override
        public void inject(EncuestaActivity activity) {
            injectEncuestaActivity(activity);
        }

        @Override
        public void inject(TermsFragment fragment) {
            injectTermsFragment(fragment);
        }

        @Override
        public void inject(InfoDialog dialog) {
            injectInfoDialog(dialog);
        }

        @Override
        public void inject(HelpFragment fragment) {
            injectHelpFragment(fragment);
        }

        @Override
        public void inject(GoogleUserDataActivity activity) {
            injectGoogleUserDataActivity(activity);
        }

        @Override
        public void inject(PlanFragment fragment) {
            injectPlanFragment(fragment);
        }

        @Override
        public void inject(QuestionDialog dialog) {
            injectQuestionDialog(dialog);
        }

        @Override
        public void inject(EscaneoHuellaRecomendacionActivity activity) {
            injectEscaneoHuellaRecomendacionActivity(activity);
        }

        @Override
        public void inject(BannerDialog dialog) {
            injectBannerDialog(dialog);
        }

        @Override
        public void inject(DetalleSaldoActivity activity) {
            injectDetalleSaldoActivity(activity);
        }

        @Override
        public void inject(TextDialog dialog) {
            injectTextDialog(dialog);
        }

        @Override
        public void inject(MessageDialog dialog) {
            injectMessageDialog(dialog);
        }

        @Override
        public void inject(CoachmarkActivity activity) {
            injectCoachmarkActivity(activity);
        }

        @Override
        public void inject(DetalleSaldoIlimitadoActivity activity) {
            injectDetalleSaldoIlimitadoActivity(activity);
        }

        @Override
        public void inject(WarningDialog dialog) {
            injectWarningDialog(dialog);
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @Override
        public void inject(OffersFragment fragment) {
            injectOffersFragment(fragment);
        }

        @Override
        public void inject(CambiaContrasenaActivity activity) {
            injectCambiaContrasenaActivity(activity);
        }

        @Override
        public void inject(ReceiptsFragment fragment) {
            injectReceiptsFragment(fragment);
        }

        @Override
        public void inject(RecuperarClaveActivity activity) {
            injectRecuperarClaveActivity(activity);
        }

        @Override
        public void inject(ConsumoSuccessActivity activity) {
            injectConsumoSuccessActivity(activity);
        }

        @Override
        public void inject(WebviewActivity activity) {
            injectWebviewActivity(activity);
        }

        @Override
        public void inject(BalanceFragment fragment) {
            injectBalanceFragment(fragment);
        }

        @Override
        public void inject(VerificarSMSActivity activity) {
            injectVerificarSMSActivity(activity);
        }

        @Override
        public void inject(NotificationsFragment fragment) {
            injectNotificationsFragment(fragment);
        }

        @Override
        public void inject(ServicioeSIMActivity activity) {
            injectServicioeSIMActivity(activity);
        }

        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        @Override
        public void inject(TipsDialog dialog) {
            injectTipsDialog(dialog);
        }

        @Override
        public void inject(VerificarPreviaSMSActivity activity) {
            injectVerificarPreviaSMSActivity(activity);
        }

        @Override
        public void inject(InfoFragment fragment) {
            injectInfoFragment(fragment);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(EligeServicioPrincipalActivity activity) {
            injectEligeServicioPrincipalActivity(activity);
        }

        @Override
        public void inject(MigracionActivity activity) {
            injectMigracionActivity(activity);
        }

        @Override
        public void inject(RegistraUsuarioActivity activity) {
            injectRegistraUsuarioActivity(activity);
        }

        @Override
        public void inject(NuevaContrasenaActivity activity) {
            injectNuevaContrasenaActivity(activity);
        }

        @Override
        public void inject(PaymentsFragment fragment) {
            injectPaymentsFragment(fragment);
        }

        @Override
        public void inject(VerificarEmailActivity activity) {
            injectVerificarEmailActivity(activity);
        }

        @Override
        public void inject(SuccessfulCambioContrasenaActivity activity) {
            injectSuccessfulCambioContrasenaActivity(activity);
        }

        @Override
        public void inject(SaldosPrePagoFragment fragment) {
            injectSaldosPrePagoFragment(fragment);
        }

        @Override
        public void inject(ErrorProcesarPagoActivity activity) {
            injectErrorProcesarPagoActivity(activity);
        }

        @Override
        public void inject(DetailFragment fragment) {
            injectDetailFragment(fragment);
        }

        @Override
        public void inject(AliasFragment fragment) {
            injectAliasFragment(fragment);
        }

        @Override
        public void inject(MaintenanceActivity activity) {
            injectMaintenanceActivity(activity);
        }

        @Override
        public void inject(HomeFragment fragment) {
            injectHomeFragment(fragment);
        }

        @Override
        public void inject(SupportFragment fragment) {
            injectSupportFragment(fragment);
        }

        @Override
        public void inject(ConectionErrorActivity activity) {
            injectConectionErrorActivity(activity);
        }

        @Override
        public void inject(ConsumptionFragment fragment) {
            injectConsumptionFragment(fragment);
        }

        @Override
        public void inject(DetalleSaldoHogarActivity activity) {
            injectDetalleSaldoHogarActivity(activity);
        }

        /**
         * No members are set on this activity, and nothing is fetched from the parent.
         */
        @Override
        public void inject(BiometriaErrorGenericoActivity activity) {}

        @Override
        public void inject(HistorialComprasActivity activity) {
            injectHistorialComprasActivity(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * No members are set; the call leaves the activity as it was.
         */
        @Override
        public void inject(EscaneoHuellaActivity activity) {}

        /**
         * The field is assigned before initialize, so any method called while wiring already sees
         * the parent. initialize receives the same object as a parameter and does not read the
         * field.
         */
        private ActivityComponentImpl(ActivityModule activityModule, UseCaseModule useCaseModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(activityModule, useCaseModule, appComponent);
        }

        // Providers that read bindings from the parent application component.
        private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
            private final AppComponent appComponent;

            ThreadExecutorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Each get() asks the parent again and keeps nothing. A null from the parent surfaces
             * as NullPointerException at the first interactor creation that needs it, not at
             * component build time.
             */
            @Override
            public ThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.threadExecutor());
            }
        }

        private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
            private final AppComponent appComponent;

            PostExecutionThreadProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Same lookup-per-call rule as ThreadExecutorProvider. Scoping is decided by the
             * parent binding.
             */
            @Override
            public PostExecutionThread get() {
                return Preconditions.checkNotNullFromComponent(appComponent.postExecutionThread());
            }
        }

        private static final class RemoteRepositoryProvider implements Provider<RemoteRepository> {
            private final AppComponent appComponent;

            RemoteRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Read on every get(); interactors created through the unscoped factories each receive
             * whatever the parent returns at that moment.
             */
            @Override
            public RemoteRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.remoteRepository());
            }
        }

        private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
            private final AppComponent appComponent;

            LocalRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Feeds LocalDataInteractor only. LocalUserInteractor reads appComponent directly
             * instead of this provider.
             */
            @Override
            public LocalRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
            }
        }

        private static final class ServiceRepositoryProvider implements Provider<ServiceRepository> {
            private final AppComponent appComponent;

            ServiceRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            /**
             * Feeds the service list, line and contract interactors. Plan, package and roaming
             * interactors call appComponent directly.
             */
            @Override
            public ServiceRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.serviceRepository());
            }
        }
    }
}
