/*
 * Wires screens, fragments and dialogs to their collaborators by hand: each overloaded inject
 * method fills the target's fields through a matching static injector class. Most values come
 * straight from AppComponent. The ones that need the current activity are built here by
 * package-private factory methods, which pair a new AppSession over the shared session storage
 * with new task objects on the app component's executor and main thread, or its scheduler. A
 * Builder must be given the app component and activity holder before build; repository bindings
 * are optional.
 */
package app.di;

import app.dashboard.AccountScreenInjector;
import app.dashboard.DebtFragment;
import app.dashboard.PaymentsFragment;
import app.dashboard.PendingPaymentsFragment;
import app.dashboard.RecibosFragmentInjector;
import app.dashboard.SupportInjector;
import android.app.Activity;

import javax.inject.Provider;

import app.di.factory.ActivityFactory;
import app.di.factory.ActivityHolder;
import app.di.factory.LocalDataSourceBindingFactory;
import app.di.factory.MapperBindingFactory;
import app.di.factory.RepositoryBindingFactory;
import app.di.factory.RepositoryBindings;
import app.di.factory.ServiceBindingFactory;
import app.di.factory.UseCaseBindingFactory;
import app.presentation.AppSession;
import app.presentation.ChipConsultaLoader;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.PairQueryUseCase;
import app.presentation.PostPagoLoader;
import app.presentation.PrepagoLoader;
import app.presentation.ResumenAlertaTaskFactory;
import app.presentation.UserFetcher;
import app.presentation.UserTask;
import app.presentation.UsuarioTask;
import app.presentation.VoidOperationTask;
import app.presenter.PresenterBinder;
import app.presenter.SessionPresenter;
import app.presenter.SessionPresenterFactory;

import com.quadevio.miclaro.view.activity.PagoExitosoActivity;
import com.quadevio.miclaro.view.activity.PagoExitosoInjector;
import com.quadevio.miclaro.view.activity.ErrorGeneralAcitivity;
import com.quadevio.miclaro.view.activity.ErrorGeneralActivityInjector;
import com.quadevio.miclaro.view.activity.ErrorProcesarPagoActivity;
import com.quadevio.miclaro.view.activity.ErrorProcesarPagoActivityInjector;
import com.quadevio.miclaro.view.activity.EscaneoHuellaActivity;
import com.quadevio.miclaro.view.activity.EscaneoHuellaInjector;
import com.quadevio.miclaro.view.activity.EscaneoHuellaRecomendacionActivity;
import com.quadevio.miclaro.view.activity.BiometriaErrorGenericoActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.MainActivityInjector;
import com.quadevio.miclaro.view.activity.SplashScreenActivityInjector;
import com.quadevio.miclaro.view.activity.UpdateActivity;
import com.quadevio.miclaro.view.activity.UpdateActivityInjector;
import com.quadevio.miclaro.view.activity.MaintenanceActivity;
import com.quadevio.miclaro.view.activity.MaintenanceActivityInjector;
import com.quadevio.miclaro.view.activity.ConectionErrorActivity;
import com.quadevio.miclaro.view.activity.ConectionErrorActivityInjector;
import com.quadevio.miclaro.view.activity.ErrorWithToolbarActivity;
import com.quadevio.miclaro.view.activity.ErrorWithToolbarActivityInjector;
import com.quadevio.miclaro.view.activity.ErrorGenericoActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.activity.WebviewActivityFieldInjector;
import com.quadevio.miclaro.view.activity.PortabilidadActivity;
import com.quadevio.miclaro.view.activity.PortabilidadActivityInjector;
import com.quadevio.miclaro.view.activity.MigracionActivity;
import com.quadevio.miclaro.view.activity.MigracionActivityInjector;
import app.presenter.SplashPresenter;
import app.presenter.AccountPresenter;
import app.dashboard.BalanceFragment;
import app.dashboard.ExpandableListFragment;
import app.dashboard.ExpandableListFragmentInjector;
import app.dashboard.OtherManagementFragment;
import app.dashboard.OtherManagementFragment2;
import app.dashboard.OtherManagementFragmentInjector;
import app.dashboard.OtherManagementInjector;
import app.dashboard.PostpaidFragmentInjector;
import app.dashboard.PostpaidPlanFragment;
import app.dashboard.PostpaidPlanFragmentInjector;
import app.dashboard.PrepagoFieldInjector;
import app.dashboard.PrepagoFragment;
import app.dashboard.RechargeFragment;
import app.dashboard.RechargeFragmentInjector;
import com.quadevio.miclaro.view.activity.DetalleSaldoActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoHogarActivityInjector;
import com.quadevio.miclaro.view.activity.DetalleSaldoIlimitadoActivity;
import com.quadevio.miclaro.view.activity.DetalleSaldoIlimitadoFieldInjector;
import com.quadevio.miclaro.view.activity.DetalleSaldoInjector;
import com.quadevio.miclaro.view.activity.HistorialComprasActivity;
import com.quadevio.miclaro.view.activity.HistorialComprasActivityInjector;
import com.quadevio.miclaro.view.activity.ModoConsumoActivity;
import com.quadevio.miclaro.view.activity.ModoConsumoActivityInjector;
import com.quadevio.miclaro.view.fragments.ConsumoSuccessActivity;
import com.quadevio.miclaro.view.fragments.ConsumoSuccessActivityInjector;
import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragment;
import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragmentInjector;

import app.login.LoginFragment;
import app.login.LoginFragment2;
import app.login.LoginFragmentInjector;
import app.login.LoginInjector;
import app.presentation.ReciboHistoriaTask;
import app.presentation.SmsFetcher;
import app.presentation.SmsLoader;
import app.presenter.LineValidationPresenter;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.SmsPresenter;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginFieldInjector;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoFieldInjector;

import app.dashboard.BandejaNotificacionesFragment;
import app.dashboard.DeleteAccountFragment;
import app.dashboard.DeleteAccountFragmentInjector;
import app.dashboard.ErrorFragment;
import app.dashboard.ErrorFragment2;
import app.dashboard.ErrorFragmentInjector;
import app.dashboard.ErrorFragmentInjector2;
import app.dashboard.FeedbackFragment;
import app.dashboard.FeedbackInjector;
import app.dashboard.FieldInjector;
import app.dashboard.HelpCenterFragment;
import app.dashboard.HelpFragment;
import app.dashboard.HelpCenterInjector;
import app.dashboard.MenuFragment;
import app.dashboard.ProfileFragment;
import app.dashboard.ProfileFragmentInjector;
import app.dashboard.SettingsFragment;
import app.dashboard.SettingsFragmentInjector;
import app.dashboard.SupportFragmentInjector;
import app.dashboard.ViewModelInjector;
import app.presentation.ReporteFallaTask;
import app.presentation.SuggestionFetcher;
import app.presentation.UsuarioDataTask;
import app.presenter.ReporteFallaPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.SuggestionPresenter;
import app.presenter.UserInfoBinder;
import app.presenter.UserInfoFactory;
import app.presenter.UserInfoPresenter;
import com.quadevio.miclaro.view.activity.EncuestaActivity;
import com.quadevio.miclaro.view.activity.EncuestaActivityInjector;

import com.quadevio.miclaro.view.activity.VerificarSMSActivity;
import com.quadevio.miclaro.view.activity.VerificarSmsActivityFieldInjector;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivity;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivityInjector;
import com.quadevio.miclaro.view.activity.RecuperarClaveActivity;
import com.quadevio.miclaro.view.activity.RecuperarClaveFieldInjector;
import com.quadevio.miclaro.view.activity.NuevaContrasenaActivity;
import com.quadevio.miclaro.view.activity.NuevaContrasenaInjector;
import com.quadevio.miclaro.view.activity.CambiaContrasenaActivity;
import com.quadevio.miclaro.view.activity.CambiaContrasenaFieldInjector;
import com.quadevio.miclaro.view.activity.SuccessfulCambioContrasenaActivity;
import com.quadevio.miclaro.view.activity.CambioContrasenaActivityInjector;
import com.quadevio.miclaro.view.activity.GoogleUserDataActivity;
import com.quadevio.miclaro.view.activity.GoogleUserDataActivityInjector;
import com.quadevio.miclaro.view.activity.VerificarEmailActivity;
import com.quadevio.miclaro.view.activity.VerificarEmailActivityInjector;
import com.quadevio.miclaro.view.activity.VerificarPreviaSMSActivity;
import com.quadevio.miclaro.view.activity.SmsActivityInjector;

import app.banner.LoginPromptDialog;
import app.banner.LoginPromptDialogInjector;

import dagger.internal.Preconditions;

/**
 * The per-screen component: built by each screen from the app component, its activity
 * (ActivityHolder) and the repository bindings, then injects the screen. Screen-scoped presenters
 * (those that hold the activity) are made here; the rest come from the app component.
 */
public final class AppComponent2 {

    /**
     * Starts an empty Builder. Nothing is checked until build is called, so the two required
     * setters may be called in any order.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the three inputs of the component. Each setter stores its argument after a null
     * check and returns this for chaining; calling a setter twice keeps the later value.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent is called, and build refuses to proceed while it is null.
         */
        private AppComponent appComponent;
        /**
         * Required as well; build throws if it was never set.
         */
        private ActivityHolder activityHolder;
        /**
         * Optional: left null here, then replaced by a new RepositoryBindings inside build when no
         * value was supplied.
         */
        private RepositoryBindings repositoryBindings;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a bad
         * value fails at the setter call rather than later at build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The holder is not kept by the component itself; the constructor wraps it through
         * ActivityFactory into the provider that the presenter factories read from.
         */
        public Builder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * Passing bindings overrides the default that build would create. Null is still rejected
         * here, so a caller who wants the default must skip this call rather than pass null.
         */
        public Builder repositoryBindings(RepositoryBindings repositoryBindings) {
            this.repositoryBindings = Preconditions.checkNotNull(repositoryBindings);
            return this;
        }

        /**
         * The two required inputs are checked first: checkBuilderRequirement throws
         * IllegalStateException naming the missing type when appComponent or activityHolder was
         * never set. Only after both pass is the optional bindings default filled in and the
         * component constructed.
         */
        public AppComponent2 build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityHolder, ActivityHolder.class);
            // The default is written back into the builder field, so a second build on the same
            // builder reuses that same RepositoryBindings object instead of making another.
            if (repositoryBindings == null) {
                repositoryBindings = new RepositoryBindings();
            }
            return new AppComponent2(appComponent, activityHolder, repositoryBindings);
        }
    }

    /**
     * Source of every shared collaborator, such as the executor, main thread, services and
     * long-lived presenters. Inject methods call its accessors each time they run; nothing from it
     * is cached in this class.
     */
    private final AppComponent appComponent;
    /**
     * Handed to the five binding factories in sessionPresenter, each of which resolves what its
     * slot of the session presenter receives.
     */
    private final RepositoryBindings bindings;
    /**
     * Created once per component. Every activity-bound presenter calls get on it while being
     * constructed, so it receives whatever the provider yields at that moment.
     */
    private final Provider<Activity> activityProvider;

    /**
     * Private, so instances come only from Builder.build, which has already rejected null app
     * component and holder and defaulted the bindings.
     */
    private AppComponent2(AppComponent appComponent, ActivityHolder activityHolder, RepositoryBindings bindings) {
        this.appComponent = appComponent;
        this.bindings = bindings;
        // Only the provider made from the holder is stored; the holder reference is dropped after
        // this.
        this.activityProvider = ActivityFactory.create(activityHolder);
    }

    /** A new session presenter bound to this screen's activity. */
    SessionPresenter sessionPresenter() {
        // Local alias of the app component, captured by the supplier lambdas below. Each lambda
        // builds its default object only if the factory it is passed to invokes it.
        AppComponent app = appComponent;
        // Arguments are evaluated left to right: four plain tasks are built first, then each
        // binding factory is created from the shared bindings plus a supplier and resolved at once
        // with get. The last two use cases take the app scheduler instead of the main thread, and
        // the activity is read last.
        return SessionPresenterFactory.create(
                new UserTask(app.executor(), app.mainThread(), app.paymentService()),
                new UsuarioTask(app.executor(), app.mainThread(), app.paymentService()),
                new UserFetcher(app.executor(), app.mainThread(), app.paymentService()),
                new ChipConsultaLoader(app.executor(), app.mainThread(), app.branchService()),
                UseCaseBindingFactory.create(bindings, () -> new AppSession(app.sessionStorage())).get(),
                RepositoryBindingFactory.create(bindings,
                        () -> new PrepagoLoader(app.executor(), app.mainThread(), app.branchService())).get(),
                MapperBindingFactory.create(bindings,
                        () -> new PostPagoLoader(app.executor(), app.mainThread(), app.branchService())).get(),
                LocalDataSourceBindingFactory.create(bindings,
                        () -> ResumenAlertaTaskFactory.create(app.executor(), app.mainThread(), app.branchService())).get(),
                ServiceBindingFactory.create(bindings,
                        () -> new VoidOperationTask(app.executor(), app.mainThread(), app.paymentService())).get(),
                new PairQueryUseCase(app.executor(), app.scheduler(), app.paymentService()),
                new NoArgCompletableUseCase(app.executor(), app.scheduler(), app.paymentService()),
                activityProvider.get());
    }

    /**
     * Two HomeFragment classes exist, so which overload runs is chosen at compile time by the
     * argument's declared type. This one fills seven fields through PrePagoFragmentInjector; the
     * banner and dashboard slots get a shopping presenter and a user-info presenter built fresh
     * for this call, the rest come from the app component.
     */
    public void inject(com.quadevio.miclaro.view.fragments.HomeFragment fragment) {
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setAnalytics(fragment, appComponent.firebaseManager());
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setPreferencesPresenter(fragment, appComponent.mainPresenter());
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setBannerPresenter(fragment, shoppingPresenter());
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setPresenter(fragment, appComponent.notificationsPresenter());
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setHomePresenter(fragment, appComponent.homePresenterAlias());
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setDashboardPresenter(fragment, userInfoPresenter());
        com.quadevio.miclaro.view.fragments.PrePagoFragmentInjector.setAlertaReciboPresenter(fragment, appComponent.alertaReciboPresenter());
    }

    /**
     * The dashboard HomeFragment takes only app-component values. ErrorFragment further down is
     * filled from the same three sources.
     */
    public void inject(app.dashboard.HomeFragment fragment) {
        app.dashboard.HomeFragmentInjector.injectAppRepository(fragment, appComponent.homePresenterAlias());
        app.dashboard.HomeFragmentInjector.injectPresenter(fragment, appComponent.branchLocatorPresenter());
        app.dashboard.HomeFragmentInjector.injectTracker(fragment, appComponent.firebaseManager());
    }

    /**
     * Three app-component values under session, event and analytics names; nothing here depends on
     * this component's activity.
     */
    public void inject(app.dashboard.DashboardServiceFragment fragment) {
        app.dashboard.DashboardServiceFragmentInjector.injectSessionManager(fragment, appComponent.homePresenterAlias());
        app.dashboard.DashboardServiceFragmentInjector.injectEventTracker(fragment, appComponent.mainPresenter());
        app.dashboard.DashboardServiceFragmentInjector.injectAnalyticsTracker(fragment, appComponent.firebaseManager());
    }

    /**
     * Same three sources as DashboardServiceFragment, assigned to differently named slots and in a
     * different order.
     */
    public void inject(app.dashboard.ServiceDetailFragment fragment) {
        app.dashboard.ServiceDetailFragmentInjector.setServiceDetailPresenter(fragment, appComponent.homePresenterAlias());
        app.dashboard.ServiceDetailFragmentInjector.setAnalyticsTracker(fragment, appComponent.firebaseManager());
        app.dashboard.ServiceDetailFragmentInjector.setPresenter(fragment, appComponent.mainPresenter());
    }

    /**
     * The only injection in this class that uses bundlePresenter.
     */
    public void inject(app.dashboard.FullClaroFragment fragment) {
        app.dashboard.FullClaroFragmentInjector.setAnalyticsTracker(fragment, appComponent.firebaseManager());
        app.dashboard.FullClaroFragmentInjector.setPresenter(fragment, appComponent.mainPresenter());
        app.dashboard.FullClaroFragmentInjector.setFullClaroPresenter(fragment, appComponent.bundlePresenter());
    }

    public void inject(app.dashboard.ParaTiFragment fragment) {
        app.dashboard.ParaTiFragmentInjector.setTracker(fragment, appComponent.firebaseManager());
        app.dashboard.ParaTiFragmentInjector.setPresenter(fragment, appComponent.mainPresenter());
        // Both presenter slots are filled by separate mainPresenter calls; whether they end up as
        // one object depends on what AppComponent returns.
        app.dashboard.ParaTiFragmentInjector.setSecondaryPresenter(fragment, appComponent.mainPresenter());
    }

    public void inject(app.cards.CardFragment fragment) {
        // Gets its own user-info presenter, separate from the one the quadevio HomeFragment or
        // ProfileFragment receives.
        app.cards.CardInjector.setCardPresenter(fragment, userInfoPresenter());
        app.cards.CardInjector.setPresenter(fragment, appComponent.aliasPresenter());
        app.cards.CardInjector.setFirebaseManager(fragment, appComponent.firebaseManager());
        app.cards.CardInjector.setSession(fragment, appComponent.mainPresenter());
    }

    public void inject(app.banner.FullClaroBannerDialog dialog) {
        app.banner.FullClaroBannerDialogInjector.setFirebaseManager(dialog, appComponent.firebaseManager());
        app.banner.FullClaroBannerDialogInjector.setPreferencesManager(dialog, appComponent.mainPresenter());
    }

    public void inject(app.banner.IfiBannerDialog dialog) {
        app.banner.IfiBannerDialogInjector.injectFirebaseManager(dialog, appComponent.firebaseManager());
        app.banner.IfiBannerDialogInjector.injectMainPresenter(dialog, appComponent.mainPresenter());
    }

    public void inject(app.banner.MaratonPrepagoDialog dialog) {
        app.banner.MaratonPrepagoDialogInjector.injectFirebaseManager(dialog, appComponent.firebaseManager());
        app.banner.MaratonPrepagoDialogInjector.injectMainPresenter(dialog, appComponent.mainPresenter());
    }

    public void inject(app.banner.NetflixBannerDialog dialog) {
        app.banner.NetflixDialogAccessor.setAnalytics(dialog, appComponent.firebaseManager());
        app.banner.NetflixDialogAccessor.setMainPresenter(dialog, appComponent.mainPresenter());
    }

    public void inject(app.banner.PaymentTipsDialog dialog) {
        app.banner.PaymentTipsDialogInjector.setFirebaseManager(dialog, appComponent.firebaseManager());
        app.banner.PaymentTipsDialogInjector.setPreferencesManager(dialog, appComponent.mainPresenter());
    }

    /**
     * This dialog and the three after it take only the firebase manager and nothing else.
     */
    public void inject(app.banner.MegasQuestionDialog dialog) {
        app.banner.MegasQuestionDialogInjector.setFirebaseManager(dialog, appComponent.firebaseManager());
    }

    public void inject(app.banner.InternationalMinutesDialog dialog) {
        app.banner.InternationalMinutesDialogInjector.injectRepository(dialog, appComponent.firebaseManager());
    }

    public void inject(app.banner.RemotePopupDialog dialog) {
        app.banner.RemotePopupDialogInjector.setFirebaseManager(dialog, appComponent.firebaseManager());
    }

    public void inject(app.banner.ScrollableTextDialog dialog) {
        app.banner.ScrollableTextDialogInjector.setFirebaseManager(dialog, appComponent.firebaseManager());
    }

    public void inject(com.quadevio.miclaro.view.activity.CoachmarkActivity activity) {
        // Session and preferences slots are both filled by separate mainPresenter calls.
        com.quadevio.miclaro.view.activity.CoachmarkActivityInjector.setConfigStorage(activity, appComponent.firebaseManager());
        com.quadevio.miclaro.view.activity.CoachmarkActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
        com.quadevio.miclaro.view.activity.CoachmarkActivityInjector.setPreferencesManager(activity, appComponent.mainPresenter());
    }

    /**
     * The only injection in this class that uses couponPresenter.
     */
    public void inject(com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivity activity) {
        com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivityInjector.setPresenter(activity, appComponent.couponPresenter());
        com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivityInjector.setAnalyticsTracker(activity, appComponent.firebaseManager());
        com.quadevio.miclaro.view.activity.EligeServicioPrincipalActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    public void inject(com.quadevio.miclaro.view.activity.ServicioeSIMActivity activity) {
        com.quadevio.miclaro.view.activity.ServicioeSIMActivityInjector.setFirebaseManager(activity, appComponent.firebaseManager());
        com.quadevio.miclaro.view.activity.ServicioeSIMActivityInjector.setUserManager(activity, appComponent.mainPresenter());
    }

    /**
     * The main screen receives ten collaborators. Only the shopping presenter is built here and
     * tied to this component's activity; the other nine are taken from the app component.
     */
    public void inject(MainActivity activity) {
        MainActivityInjector.setClienteTipoPresenter(activity, appComponent.clientTypePresenter());
        MainActivityInjector.setHomePresenter(activity, appComponent.homePresenterAlias());
        MainActivityInjector.setUserSessionPresenter(activity, appComponent.userSessionPresenter());
        MainActivityInjector.setRemoteConfig(activity, appComponent.firebaseManager());
        MainActivityInjector.setPresenter(activity, appComponent.mainPresenter());
        MainActivityInjector.setShoppingPresenter(activity, shoppingPresenter());
        MainActivityInjector.setNotificationsPresenter(activity, appComponent.notificationsPresenter());
        MainActivityInjector.setReceiptPresenter(activity, appComponent.receiptPresenter());
        MainActivityInjector.setAlertaReciboPresenter(activity, appComponent.alertaReciboPresenter());
        MainActivityInjector.setPaymentService(activity, appComponent.paymentService());
    }

    public void inject(SplashScreenActivity activity) {
        // One session presenter is built and held in a local so that the observer hookup and the
        // navigator slot refer to the same object.
        SessionPresenter session = sessionPresenter();
        // The notifications presenter is attached as observer before the activity receives the
        // session presenter, so the activity is never handed one without its observer.
        PresenterBinder.setObserver(session, appComponent.notificationsPresenter());
        SplashScreenActivityInjector.setNavigator(activity, session);
        SplashScreenActivityInjector.setRemoteConfig(activity, appComponent.firebaseManager());
        SplashScreenActivityInjector.setAppInitializer(activity, appComponent.homePresenterAlias());
        SplashScreenActivityInjector.setUserSession(activity, appComponent.mainPresenter());
        SplashScreenActivityInjector.setPresenter(activity, appComponent.notificationsPresenter());
    }

    /**
     * The update screen takes only remote config and the main presenter, with no activity-bound
     * presenter.
     */
    public void inject(UpdateActivity activity) {
        UpdateActivityInjector.setRemoteConfig(activity, appComponent.firebaseManager());
        UpdateActivityInjector.setMainPresenter(activity, appComponent.mainPresenter());
    }

    public void inject(MaintenanceActivity activity) {
        MaintenanceActivityInjector.setMainPresenter(activity, appComponent.mainPresenter());
    }

    /**
     * The connection and toolbar error screens both get the same pair of sources: the firebase
     * manager and the main presenter.
     */
    public void inject(ConectionErrorActivity activity) {
        ConectionErrorActivityInjector.setFirebaseManager(activity, appComponent.firebaseManager());
        ConectionErrorActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    public void inject(ErrorWithToolbarActivity activity) {
        ErrorWithToolbarActivityInjector.setAnalyticsTracker(activity, appComponent.firebaseManager());
        ErrorWithToolbarActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    /** The generic error screen has no injected fields. */
    public void inject(ErrorGenericoActivity activity) {
    }

    public void inject(WebviewActivity activity) {
        WebviewActivityFieldInjector.injectTracker(activity, appComponent.firebaseManager());
        WebviewActivityFieldInjector.injectUserSession(activity, appComponent.mainPresenter());
    }

    /**
     * Builds a SplashPresenter inline from the current activity, a new AppSession and a new
     * VoidOperationTask; each injection yields a separate presenter.
     */
    public void inject(PortabilidadActivity activity) {
        AppComponent app = appComponent;
        PortabilidadActivityInjector.setPortabilityPresenter(activity, new SplashPresenter(activityProvider.get(),
                new AppSession(app.sessionStorage()),
                new VoidOperationTask(app.executor(), app.mainThread(), app.paymentService())));
    }

    public void inject(MigracionActivity activity) {
        AppComponent app = appComponent;
        MigracionActivityInjector.setMainPresenter(activity, app.mainPresenter());
        MigracionActivityInjector.setFlowPresenter(activity, app.notificationsPresenter());
        // The AccountPresenter gets six new collaborators: the two loaders run on the branch
        // service, the user task, fetcher and void task on the payment service. The activity is
        // read last.
        MigracionActivityInjector.setPresenter(activity, new AccountPresenter(
                new UserTask(app.executor(), app.mainThread(), app.paymentService()),
                new UserFetcher(app.executor(), app.mainThread(), app.paymentService()),
                new AppSession(app.sessionStorage()),
                new PrepagoLoader(app.executor(), app.mainThread(), app.branchService()),
                new PostPagoLoader(app.executor(), app.mainThread(), app.branchService()),
                new VoidOperationTask(app.executor(), app.mainThread(), app.paymentService()),
                activityProvider.get()));
    }

    public void inject(HistorialComprasActivity activity) {
        HistorialComprasActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
        HistorialComprasActivityInjector.setAnalytics(activity, appComponent.firebaseManager());
        HistorialComprasActivityInjector.setPresenter(activity, appComponent.historialPresenter());
    }

    public void inject(DetalleSaldoActivity activity) {
        DetalleSaldoInjector.injectAnalyticsTracker(activity, appComponent.firebaseManager());
        // The two session slots are filled by separate mainPresenter calls.
        DetalleSaldoInjector.injectServicioSesion(activity, appComponent.mainPresenter());
        DetalleSaldoInjector.injectSesionManager(activity, appComponent.mainPresenter());
    }

    public void inject(DetalleSaldoIlimitadoActivity activity) {
        DetalleSaldoIlimitadoFieldInjector.injectFirebaseManager(activity, appComponent.firebaseManager());
        DetalleSaldoIlimitadoFieldInjector.injectMainPresenter(activity, appComponent.mainPresenter());
        DetalleSaldoIlimitadoFieldInjector.injectPresenter(activity, appComponent.mainPresenter());
    }

    public void inject(DetalleSaldoHogarActivity activity) {
        DetalleSaldoHogarActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
        DetalleSaldoHogarActivityInjector.setTracker(activity, appComponent.firebaseManager());
    }

    /**
     * Shares dataUsagePresenter with SaldosPrePagoFragment; these two are its only users in this
     * class.
     */
    public void inject(ModoConsumoActivity activity) {
        ModoConsumoActivityInjector.injectPresenter(activity, appComponent.dataUsagePresenter());
        ModoConsumoActivityInjector.injectAnalytics(activity, appComponent.firebaseManager());
        ModoConsumoActivityInjector.injectSessionController(activity, appComponent.mainPresenter());
    }

    public void inject(ConsumoSuccessActivity activity) {
        ConsumoSuccessActivityInjector.setSessionComponent(activity, appComponent.firebaseManager());
        ConsumoSuccessActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    public void inject(SaldosPrePagoFragment fragment) {
        SaldosPrePagoFragmentInjector.setBalancePresenter(fragment, appComponent.dataUsagePresenter());
        SaldosPrePagoFragmentInjector.setFirebaseManager(fragment, appComponent.firebaseManager());
        SaldosPrePagoFragmentInjector.setMainPresenter(fragment, appComponent.mainPresenter());
        // The account repository slot takes alertaReciboPresenter, the same source BalanceFragment
        // and PostpaidPlanFragment use for their presenter slot.
        SaldosPrePagoFragmentInjector.setAccountRepository(fragment, appComponent.alertaReciboPresenter());
    }

    public void inject(BalanceFragment fragment) {
        // BalanceFragment is filled through PostpaidFragmentInjector.
        PostpaidFragmentInjector.setAnalytics(fragment, appComponent.firebaseManager());
        PostpaidFragmentInjector.setMainPresenter(fragment, appComponent.mainPresenter());
        PostpaidFragmentInjector.setPresenter(fragment, appComponent.alertaReciboPresenter());
    }

    public void inject(PrepagoFragment fragment) {
        PrepagoFieldInjector.setPlanRegistry(fragment, appComponent.mainPresenter());
        PrepagoFieldInjector.setSessionManager(fragment, appComponent.mainPresenter());
        PrepagoFieldInjector.setAnalytics(fragment, appComponent.firebaseManager());
    }

    public void inject(PostpaidPlanFragment fragment) {
        PostpaidPlanFragmentInjector.injectPresenter(fragment, appComponent.alertaReciboPresenter());
        PostpaidPlanFragmentInjector.injectAnalytics(fragment, appComponent.firebaseManager());
        PostpaidPlanFragmentInjector.injectAccount(fragment, appComponent.mainPresenter());
    }

    public void inject(OtherManagementFragment fragment) {
        OtherManagementFragmentInjector.setTracker(fragment, appComponent.firebaseManager());
        OtherManagementFragmentInjector.setPresenter(fragment, appComponent.mainPresenter());
    }

    /**
     * OtherManagementFragment2 goes through OtherManagementInjector, not
     * OtherManagementFragmentInjector, yet both receive the same two sources.
     */
    public void inject(OtherManagementFragment2 fragment) {
        OtherManagementInjector.setAnalytics(fragment, appComponent.firebaseManager());
        OtherManagementInjector.setPresenter(fragment, appComponent.mainPresenter());
    }

    /**
     * Needs only the tracker.
     */
    public void inject(ExpandableListFragment fragment) {
        ExpandableListFragmentInjector.injectTracker(fragment, appComponent.firebaseManager());
    }

    public void inject(RechargeFragment fragment) {
        RechargeFragmentInjector.setSession(fragment, appComponent.mainPresenter());
        RechargeFragmentInjector.setConfig(fragment, appComponent.firebaseManager());
    }

    /** The phone-number login presenter, bound to this screen's activity. */
    SmsPresenter smsPresenter() {
        AppComponent app = appComponent;
        // Each call makes a new UserTask, UserFetcher and AppSession, so LoginActivity and
        // LoginFragment2 hold separate SMS presenters even within one component.
        return new SmsPresenter(new UserTask(app.executor(), app.mainThread(), app.paymentService()),
                new UserFetcher(app.executor(), app.mainThread(), app.paymentService()),
                new AppSession(app.sessionStorage()), activityProvider.get());
    }

    /** The SMS-code step presenter, bound to this screen's activity. */
    LineValidationPresenter lineValidationPresenter() {
        AppComponent app = appComponent;
        // Eight collaborators are built per call: the user task, SMS fetcher and SMS loader use
        // the payment service, and the chip, alert, postpaid and prepaid loaders use the branch
        // service. The alert task comes from ResumenAlertaTaskFactory rather than a constructor.
        return new LineValidationPresenter(new UserTask(app.executor(), app.mainThread(), app.paymentService()),
                new SmsFetcher(app.executor(), app.mainThread(), app.paymentService()),
                new AppSession(app.sessionStorage()),
                new SmsLoader(app.executor(), app.mainThread(), app.paymentService()),
                new ChipConsultaLoader(app.executor(), app.mainThread(), app.branchService()),
                ResumenAlertaTaskFactory.create(app.executor(), app.mainThread(), app.branchService()),
                new PostPagoLoader(app.executor(), app.mainThread(), app.branchService()),
                new PrepagoLoader(app.executor(), app.mainThread(), app.branchService()),
                activityProvider.get());
    }

    /**
     * Receives both an SMS presenter built here and the app-wide login presenter; they come from
     * different sources and fill different slots.
     */
    public void inject(LoginActivity activity) {
        LoginFieldInjector.injectPresenter(activity, smsPresenter());
        LoginFieldInjector.injectNavigator(activity, appComponent.notificationsPresenter());
        LoginFieldInjector.injectLoginPresenter(activity, appComponent.loginPresenter());
        LoginFieldInjector.injectSessionManager(activity, appComponent.mainPresenter());
        LoginFieldInjector.injectAnalytics(activity, appComponent.firebaseManager());
    }

    /**
     * Mixes app-wide values with an activity-bound receipt-history presenter.
     */
    public void inject(LoginFragment fragment) {
        LoginInjector.injectAnalytics(fragment, appComponent.firebaseManager());
        LoginInjector.injectSession(fragment, appComponent.mainPresenter());
        LoginInjector.injectPresenter(fragment, appComponent.loginPresenter());
        AppComponent app = appComponent;
        // Assembles the same four arguments that receiptHistoryPresenter uses, but inline, so that
        // method is not called here.
        LoginInjector.injectCoordinator(fragment, new ReceiptHistoryPresenter(
                new UserTask(app.executor(), app.mainThread(), app.paymentService()),
                new AppSession(app.sessionStorage()),
                new ReciboHistoriaTask(app.executor(), app.mainThread(), app.paymentService()),
                activityProvider.get()));
    }

    /**
     * Its presenter slot gets a new SMS presenter, the same kind LoginActivity receives, while the
     * navigator slot gets the main presenter.
     */
    public void inject(LoginFragment2 fragment) {
        LoginFragmentInjector.injectTracker(fragment, appComponent.firebaseManager());
        LoginFragmentInjector.injectNavigator(fragment, appComponent.mainPresenter());
        LoginFragmentInjector.injectPresenter(fragment, smsPresenter());
    }

    public void inject(LoginNumeroSegundoPasoActivity activity) {
        LoginNumeroSegundoPasoFieldInjector.injectAnalytics(activity, appComponent.firebaseManager());
        LoginNumeroSegundoPasoFieldInjector.injectPresenter(activity, appComponent.notificationsPresenter());
        // A new line-validation presenter is built for each injection and tied to this component's
        // activity.
        LoginNumeroSegundoPasoFieldInjector.injectVerificationPresenter(activity, lineValidationPresenter());
    }

    /** A new receipt-history presenter bound to this screen's activity. */
    ReceiptHistoryPresenter receiptHistoryPresenter() {
        AppComponent app = appComponent;
        // Used by PaymentsFragment, PendingPaymentsFragment, DebtFragment and ErrorFragment2; each
        // injection gets its own instance with its own tasks and session.
        return new ReceiptHistoryPresenter(new UserTask(app.executor(), app.mainThread(), app.paymentService()),
                new AppSession(app.sessionStorage()),
                new ReciboHistoriaTask(app.executor(), app.mainThread(), app.paymentService()),
                activityProvider.get());
    }

    public void inject(PaymentsFragment fragment) {
        RecibosFragmentInjector.setConfig(fragment, appComponent.firebaseManager());
        RecibosFragmentInjector.setSession(fragment, appComponent.mainPresenter());
        RecibosFragmentInjector.setPresenter(fragment, receiptHistoryPresenter());
    }

    /**
     * The payment gateway slot takes the app-wide receiptPresenter, while the history slot takes a
     * new activity-bound presenter.
     */
    public void inject(PendingPaymentsFragment fragment) {
        AccountScreenInjector.injectRemoteConfig(fragment, appComponent.firebaseManager());
        AccountScreenInjector.injectMainPresenter(fragment, appComponent.mainPresenter());
        AccountScreenInjector.injectPaymentGateway(fragment, appComponent.receiptPresenter());
        AccountScreenInjector.injectReceiptHistoryPresenter(fragment, receiptHistoryPresenter());
    }

    /**
     * DebtFragment is filled through SupportInjector, and its view slot receives a receipt-history
     * presenter.
     */
    public void inject(DebtFragment fragment) {
        SupportInjector.setAnalytics(fragment, appComponent.firebaseManager());
        SupportInjector.setPresenter(fragment, appComponent.receiptPresenter());
        SupportInjector.setView(fragment, receiptHistoryPresenter());
    }

    /**
     * The app-wide receiptPresenter is also given to MainActivity, PendingPaymentsFragment and
     * DebtFragment.
     */
    public void inject(PagoExitosoActivity activity) {
        PagoExitosoInjector.setAnalytics(activity, appComponent.firebaseManager());
        PagoExitosoInjector.setPaymentPresenter(activity, appComponent.receiptPresenter());
    }

    public void inject(ErrorGeneralAcitivity activity) {
        ErrorGeneralActivityInjector.setAnalyticsTracker(activity, appComponent.firebaseManager());
        ErrorGeneralActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    /**
     * ErrorGeneralAcitivity and ErrorProcesarPagoActivity get the same two sources through their
     * own injectors.
     */
    public void inject(ErrorProcesarPagoActivity activity) {
        ErrorProcesarPagoActivityInjector.setAnalyticsTracker(activity, appComponent.firebaseManager());
        ErrorProcesarPagoActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    public void inject(EscaneoHuellaRecomendacionActivity activity) {
        EscaneoHuellaInjector.setAppStorage(activity, appComponent.firebaseManager());
        EscaneoHuellaInjector.setScreenPresenter(activity, appComponent.mainPresenter());
        // Uses fingerprintPresenter2, an accessor separate from the fingerprintPresenter given to
        // the verification screens below.
        EscaneoHuellaInjector.setFingerprintPresenter(activity, appComponent.fingerprintPresenter2());
    }

    /** The finger choice screen has no injected fields. */
    public void inject(EscaneoHuellaActivity activity) {
    }

    /** The biometric error screen has no injected fields. */
    public void inject(BiometriaErrorGenericoActivity activity) {
    }

    /** The shop-link presenter, bound to this screen's activity. */
    ShoppingPresenter shoppingPresenter() {
        AppComponent app = appComponent;
        // Unlike the other factories here, this one reads the activity first, and it passes the
        // firebase manager through from the app component. MainActivity, the quadevio
        // HomeFragment, BandejaNotificacionesFragment, MenuFragment, HelpCenterFragment,
        // HelpFragment and DeleteAccountFragment each receive their own instance.
        return new ShoppingPresenter(activityProvider.get(), new AppSession(app.sessionStorage()),
                new VoidOperationTask(app.executor(), app.mainThread(), app.paymentService()),
                new UserTask(app.executor(), app.mainThread(), app.paymentService()), app.firebaseManager());
    }

    public void inject(BandejaNotificacionesFragment fragment) {
        FieldInjector.setPresenter(fragment, appComponent.notificationsPresenter());
        // The session slot receives the shopping presenter built for this injection.
        FieldInjector.setSession(fragment, shoppingPresenter());
        FieldInjector.setAnalytics(fragment, appComponent.firebaseManager());
    }

    public void inject(MenuFragment fragment) {
        SupportFragmentInjector.injectNotificationsPresenter(fragment, appComponent.notificationsPresenter());
        // MenuFragment takes both homePresenter and homePresenterAlias, two separate app-component
        // accessors.
        SupportFragmentInjector.injectDetailPresenter(fragment, appComponent.homePresenter());
        SupportFragmentInjector.injectSessionCleaner(fragment, shoppingPresenter());
        SupportFragmentInjector.injectSessionManager(fragment, appComponent.mainPresenter());
        SupportFragmentInjector.injectAnalytics(fragment, appComponent.firebaseManager());
        SupportFragmentInjector.injectHomePresenter(fragment, appComponent.homePresenterAlias());
    }

    /** A new user-name presenter with its use case and session store set, as UserInfoBinder asks. */
    UserInfoPresenter userInfoPresenter() {
        AppComponent app = appComponent;
        // The presenter from UserInfoFactory.create is completed by the two binder calls below.
        // Both run before the return, so every caller of this method receives it with use case and
        // session store already set.
        UserInfoPresenter presenter = UserInfoFactory.create();
        UserInfoBinder.setUseCase(presenter, new UsuarioDataTask(app.executor(), app.mainThread(), app.paymentService()));
        UserInfoBinder.setSessionStore(presenter, new AppSession(app.sessionStorage()));
        return presenter;
    }

    public void inject(ProfileFragment fragment) {
        // Pairs a new user-info presenter with the app-wide userDataProvider.
        ProfileFragmentInjector.injectNamePresenter(fragment, userInfoPresenter());
        ProfileFragmentInjector.injectScreenConfig(fragment, appComponent.firebaseManager());
        ProfileFragmentInjector.injectProfilePresenter(fragment, appComponent.userDataProvider());
    }

    public void inject(SettingsFragment fragment) {
        SettingsFragmentInjector.injectAnalytics(fragment, appComponent.firebaseManager());
    }

    /**
     * Five sources, including userSessionPresenter, which is also given to MainActivity and
     * EncuestaActivity, and clientTypePresenter, which is also given to MainActivity.
     */
    public void inject(HelpCenterFragment fragment) {
        HelpCenterInjector.injectPresenter(fragment, shoppingPresenter());
        HelpCenterInjector.injectDataManager(fragment, appComponent.userSessionPresenter());
        HelpCenterInjector.injectEventTracker(fragment, appComponent.mainPresenter());
        HelpCenterInjector.injectAnalytics(fragment, appComponent.firebaseManager());
        HelpCenterInjector.injectSession(fragment, appComponent.clientTypePresenter());
    }

    public void inject(HelpFragment fragment) {
        // Takes the app's session loader rather than a session presenter.
        ViewModelInjector.injectSessionLoader(fragment, appComponent.sessionLoader());
        ViewModelInjector.injectFirebaseManager(fragment, appComponent.firebaseManager());
        ViewModelInjector.injectShoppingPresenter(fragment, shoppingPresenter());
    }

    public void inject(FeedbackFragment fragment) {
        AppComponent app = appComponent;
        // Two independent presenters are built, each around its own task on the payment service.
        // Neither needs the activity.
        FeedbackInjector.setReportPresenter(fragment, new ReporteFallaPresenter(
                new ReporteFallaTask(app.executor(), app.mainThread(), app.paymentService())));
        FeedbackInjector.setAnalytics(fragment, app.firebaseManager());
        FeedbackInjector.setSuggestionPresenter(fragment, new SuggestionPresenter(
                new SuggestionFetcher(app.executor(), app.mainThread(), app.paymentService())));
    }

    /**
     * Six sources; only the data cleaner slot is built here, and the rest come from the app
     * component.
     */
    public void inject(DeleteAccountFragment fragment) {
        DeleteAccountFragmentInjector.injectScreenConfig(fragment, appComponent.firebaseManager());
        DeleteAccountFragmentInjector.injectSession(fragment, appComponent.mainPresenter());
        DeleteAccountFragmentInjector.injectDataCleaner(fragment, shoppingPresenter());
        DeleteAccountFragmentInjector.injectDetailPresenter(fragment, appComponent.homePresenter());
        DeleteAccountFragmentInjector.injectLogoutManager(fragment, appComponent.notificationsPresenter());
        DeleteAccountFragmentInjector.injectPresenter(fragment, appComponent.validationPresenter());
    }

    /**
     * Same sources as the dashboard HomeFragment injection: homePresenterAlias,
     * branchLocatorPresenter and the firebase manager.
     */
    public void inject(ErrorFragment fragment) {
        ErrorFragmentInjector.injectAppRepository(fragment, appComponent.homePresenterAlias());
        ErrorFragmentInjector.injectPresenter(fragment, appComponent.branchLocatorPresenter());
        ErrorFragmentInjector.injectTracker(fragment, appComponent.firebaseManager());
    }

    public void inject(ErrorFragment2 fragment) {
        // Unlike ErrorFragment, this one gets an activity-bound receipt-history presenter.
        ErrorFragmentInjector2.injectPresenter(fragment, receiptHistoryPresenter());
        ErrorFragmentInjector2.injectSession(fragment, appComponent.mainPresenter());
        ErrorFragmentInjector2.injectAnalytics(fragment, appComponent.firebaseManager());
    }

    public void inject(EncuestaActivity activity) {
        EncuestaActivityInjector.setSurveyPresenter(activity, appComponent.userSessionPresenter());
        EncuestaActivityInjector.setAnalyticsTracker(activity, appComponent.firebaseManager());
        EncuestaActivityInjector.setSessionManager(activity, appComponent.mainPresenter());
    }

    /**
     * This screen and every one after it in this class take only app-component accessors; none
     * builds a presenter from this component's activity.
     */
    public void inject(VerificarSMSActivity activity) {
        VerificarSmsActivityFieldInjector.injectAnalytics(activity, appComponent.firebaseManager());
        VerificarSmsActivityFieldInjector.injectVerificationPresenter(activity, appComponent.login());
        VerificarSmsActivityFieldInjector.injectFingerprintPresenter(activity, appComponent.fingerprintPresenter());
        VerificarSmsActivityFieldInjector.injectTokenPresenter(activity, appComponent.tokenPresenter());
    }

    public void inject(RegistraUsuarioActivity activity) {
        RegistraUsuarioActivityInjector.setTracker(activity, appComponent.firebaseManager());
        // Both this screen and VerificarSMSActivity take appComponent.login() as one of their
        // presenters.
        RegistraUsuarioActivityInjector.setRegistroPresenter(activity, appComponent.login());
        RegistraUsuarioActivityInjector.setPresenter(activity, appComponent.identityCheckPresenter());
    }

    public void inject(RecuperarClaveActivity activity) {
        RecuperarClaveFieldInjector.injectAnalytics(activity, appComponent.firebaseManager());
        // sessionStartPresenter is used by no other injection in this class.
        RecuperarClaveFieldInjector.injectPresenter(activity, appComponent.sessionStartPresenter());
    }

    public void inject(NuevaContrasenaActivity activity) {
        // NuevaContrasenaActivity and CambiaContrasenaActivity both take passwordPresenter.
        NuevaContrasenaInjector.injectPresenter(activity, appComponent.passwordPresenter());
        NuevaContrasenaInjector.injectAnalytics(activity, appComponent.firebaseManager());
    }

    public void inject(CambiaContrasenaActivity activity) {
        CambiaContrasenaFieldInjector.injectFirebaseManager(activity, appComponent.firebaseManager());
        CambiaContrasenaFieldInjector.injectSessionManager(activity, appComponent.mainPresenter());
        CambiaContrasenaFieldInjector.injectPresenter(activity, appComponent.passwordPresenter());
    }

    public void inject(SuccessfulCambioContrasenaActivity activity) {
        CambioContrasenaActivityInjector.injectRemoteConfig(activity, appComponent.firebaseManager());
        CambioContrasenaActivityInjector.injectUserSession(activity, appComponent.mainPresenter());
    }

    public void inject(GoogleUserDataActivity activity) {
        GoogleUserDataActivityInjector.setAppStorage(activity, appComponent.firebaseManager());
        // The two presenter slots are filled by separate mainPresenter calls.
        GoogleUserDataActivityInjector.setUserDataPresenter(activity, appComponent.mainPresenter());
        GoogleUserDataActivityInjector.setOnboardingPresenter(activity, appComponent.mainPresenter());
    }

    public void inject(VerificarEmailActivity activity) {
        // Shares the fingerprintPresenter and tokenPresenter accessors with VerificarSMSActivity.
        VerificarEmailActivityInjector.injectFingerprintPresenter(activity, appComponent.fingerprintPresenter());
        VerificarEmailActivityInjector.injectSmsValidationPresenter(activity, appComponent.smsValidationPresenter());
        VerificarEmailActivityInjector.injectTokenPresenter(activity, appComponent.tokenPresenter());
    }

    public void inject(VerificarPreviaSMSActivity activity) {
        // Uses loginPresenter2, an accessor separate from the loginPresenter given to the login
        // screens.
        SmsActivityInjector.injectRegistrationPresenter(activity, appComponent.loginPresenter2());
        SmsActivityInjector.injectLegalTexts(activity, appComponent.firebaseManager());
    }

    public void inject(LoginPromptDialog dialog) {
        // The login prompt dialog needs only the firebase manager and the main presenter.
        LoginPromptDialogInjector.injectFirebaseManager(dialog, appComponent.firebaseManager());
        LoginPromptDialogInjector.injectMainPresenter(dialog, appComponent.mainPresenter());
    }
}
