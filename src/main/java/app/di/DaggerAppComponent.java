/*
 * Builds the app's object graph from one AppModule and hands out its services and presenters
 * through the AppComponent accessors. The constructor wires providers in layers: context and
 * stored session, then the HTTP API service, the data sources and the two gateways behind
 * paymentService() and branchService(), then the three thread objects, then each presenter. Every
 * presenter, gateway and thread object is computed on its first get() and reused after that. Use
 * cases and tasks come from suppliers that build a new object on each call over those shared
 * executor, scheduler and gateways. Three presenters at the end are not cached here.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.analytics.FirebaseManager;
import app.config.ConfigProvider;
import app.di.factory.AdapterFactory;
import app.di.factory.ApiClientFactory;
import app.di.factory.ApiFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.AppModule;
import app.di.factory.CacheHolderFactory;
import app.di.factory.ClientFactory;
import app.di.factory.ConfigBindingFactory;
import app.di.factory.ConfigFactory;
import app.di.factory.ContextBoundFactory;
import app.di.factory.ContextFactory;
import app.di.factory.ControllerFactory;
import app.di.factory.DataRepositoryFactory;
import app.di.factory.DatabaseFactory;
import app.di.factory.HelperFactory;
import app.di.factory.ListenerFactory;
import app.di.factory.LoaderFactory;
import app.di.factory.LocalDataSourceFactory;
import app.di.factory.ManagerFactory;
import app.di.factory.ManagerFactory2;
import app.di.factory.MapperFactory;
import app.di.factory.ModelFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.NetworkClientFactory;
import app.di.factory.ObserverFactory;
import app.di.factory.PreferencesFactory;
import app.di.factory.ProcessorFactory;
import app.di.factory.ProviderFactory;
import app.di.factory.ReceiverFactory;
import app.di.factory.RepositoryFactory2;
import app.di.factory.ServiceFactory;
import app.di.factory.ServiceProviderFactory;
import app.di.factory.SessionDataSourceFactory;
import app.di.factory.SessionFactory;
import app.di.factory.SessionFactory2;
import app.di.factory.StorageFactory;
import app.di.factory.UseCaseFactory;
import app.di.factory.UseCaseFactory2;
import app.di.factory.ViewModelFactory;
import app.di.factory.ViewModelFactory2;
import app.executor.MainThreadExecutor;
import app.executor.ThreadExecutor;
import app.gateway.BillingGateway;
import app.gateway.LocalStoreGateway;
import app.gateway.PreferencesGateway;
import app.gateway.RemoteApiGateway;
import app.network.SessionInterceptor;
import app.port.AuditReporter;
import app.port.ChipConsultaApi;
import app.port.SessionWriter;
import app.presentation.AccountRequest;
import app.presentation.AppSession;
import app.presentation.ArrayRequest;
import app.presentation.AuthUseCase;
import app.presentation.BranchTask;
import app.presentation.ChipConsultaLoader;
import app.presentation.CompletableQueryUseCase;
import app.presentation.ConfigPresenter;
import app.presentation.ConsultaPresenter;
import app.presentation.CouponListFetcher;
import app.presentation.DefaultPresenter;
import app.presentation.ExtendedRequest;
import app.presentation.FiveStringQuery;
import app.presentation.FiveStringRequest;
import app.presentation.FlaggedRequestUseCase;
import app.presentation.KeyedQueryUseCase;
import app.presentation.ListPresenter;
import app.presentation.ListQueryUseCase;
import app.presentation.LoadTask;
import app.presentation.LoginTask;
import app.presentation.MapQuery;
import app.presentation.MapRequest;
import app.presentation.NavigationPresenter;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.NoArgQueryUseCase;
import app.presentation.NotificationInboxTask;
import app.presentation.PairQueryUseCase;
import app.presentation.PasswordTask;
import app.presentation.PostPagoLoader;
import app.presentation.PrepagoLoader;
import app.presentation.ProductQueryUseCase;
import app.presentation.PullNavQuery;
import app.presentation.PullNavRequest;
import app.presentation.QuadQueryUseCase;
import app.presentation.QuintQueryUseCase;
import app.presentation.ReportTask;
import app.presentation.ResumenAlertaTask;
import app.presentation.SearchTask;
import app.presentation.ServiceQuery;
import app.presentation.SimpleQueryUseCase;
import app.presentation.SixQueryPresenter;
import app.presentation.StringQueryTask;
import app.presentation.StringQueryUseCase;
import app.presentation.SubmitListTask;
import app.presentation.SucursalLoader;
import app.presentation.SucursalPresenter;
import app.presentation.TripleQueryPresenter;
import app.presentation.TripleQueryUseCase;
import app.presentation.UpdateInboxTask;
import app.presentation.UserFetcher;
import app.presentation.UserTask;
import app.presentation.UsuarioTask;
import app.presentation.ValidateInboxTask;
import app.presentation.VoidOperationTask;
import app.presentation.ZenroRenPresenter;
import app.presentation.ZenroRenTask;
import app.presentation.ZenroRenUseCase;
import app.presentation.AccountRequestProvider;
import app.presentation.ArrayRequestProvider;
import app.presentation.ConfigPresenterFactory;
import app.presentation.ConsultaPresenterFactory;
import app.presentation.DefaultPresenterFactory;
import app.presentation.ExtendedRequestProvider;
import app.presentation.FiveStringQueryProvider;
import app.presentation.FiveStringRequestProvider;
import app.presentation.LoadTaskFactory;
import app.presentation.MapQueryProvider;
import app.presentation.MapRequestProvider;
import app.presentation.PasswordTaskFactory;
import app.presentation.ReportTaskFactory;
import app.presentation.ResumenAlertaTaskFactory;
import app.presentation.SearchTaskFactory;
import app.presentation.SucursalPresenterFactory;
import app.presentation.TripleQueryPresenterFactory;
import app.di.factory.ValidatorFactory;
import app.presentation.ZenroRenPresenterFactory;
import app.presentation.ZenroRenTaskFactory;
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
import app.session.SessionManager;
import app.theme.SchedulerImpl;
import app.usecase.SimUseCase;
import app.usecase.QrSimUseCase;
import core.AnalyticsTracker;
import core.ApiProvider;
import core.ServiceProvider;
import scheduling.Scheduler;

import com.quadevio.data.bean.mapper.HomeSucursalesToDtoMapper;
import com.quadevio.data.database.MiClaroDatabase;
import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.repository.datasource.AuditReportDataSource;
import com.quadevio.data.repository.datasource.MiClaroRemoteDataSource;
import com.quadevio.data.repository.datasource.RemoteDataSource;
import com.quadevio.data.repository.datasource.UserPreferencesDataSource;
import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The app component, written by hand in the shape Dagger generates: the module's provide and bind
 * methods are reached through the factories in app.di.factory, and each presenter, repository and
 * thread binding is cached once per component (DoubleCheck). Use cases are built new for each
 * presenter that receives them.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Entry point; the returned Builder must be given a module through setModule before build()
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the single required input, the AppModule, until build() hands it to the private
     * constructor.
     */
    public static final class Builder {
        /**
         * Stays null until setModule is called, and build() refuses to proceed while it is null.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException, so a bad module fails here rather than
         * at the first provider call; calling it again replaces the earlier module.
         */
        public Builder setModule(AppModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each call makes a separate component with its own caches, so two built components share
         * no presenter, gateway or executor instances.
         */
        public AppComponent build() {
            // Throws IllegalStateException if setModule was never called, before any provider is
            // created.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }

    /**
     * Kept for the three accessors at the end that call module factories on each request instead
     * of through a cached provider.
     */
    private final AppModule appModule;
    /**
     * Cached like every provider field below except appSessionProvider; a failed first get()
     * caches nothing and the next get() tries again.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SessionWriter> sessionWriterProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SessionStorage> sessionStorageProvider;
    private final Provider<ConfigProvider> configProvider;
    private final Provider<SessionInterceptor> sessionInterceptorProvider;
    private final Provider<MiClaroApiService> apiServiceProvider;
    private final Provider<AuditReporter> auditReporterProvider;
    private final Provider<AnalyticsTracker> trackerProvider;
    /**
     * Backs paymentService(); its first get() builds the RemoteApiGateway chain, which in turn
     * forces the API service, analytics tracker and session manager if they do not exist yet.
     */
    private final Provider<PaymentService> paymentServiceProvider;
    private final Provider<ChipConsultaApi> chipConsultaApiProvider;
    /**
     * Backs branchService(); it reaches the remote API through MiClaroRemoteDataSource and the
     * chip-query binding rather than through the payment gateway.
     */
    private final Provider<BranchService> branchServiceProvider;
    private final Provider<Executor2> executorProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<FirebaseManager> firebaseManagerProvider;
    /**
     * Not wrapped in DoubleCheck, so every get() yields a new AppSession.
     */
    private final Provider<AppSession> appSessionProvider;
    /**
     * The presenter providers from here on are each cached, so repeated accessor calls return one
     * presenter per component along with the use cases it received on creation.
     */
    private final Provider<LoginPresenter> loginPresenterProvider;
    private final Provider<LoginPresenter2> loginPresenter2Provider;
    private final Provider<SmsPresenter2> smsPresenter2Provider;
    private final Provider<SmsValidationPresenter> smsValidationPresenterProvider;
    private final Provider<TokenPresenter> tokenPresenterProvider;
    private final Provider<FingerprintPresenter> fingerprintPresenterProvider;
    private final Provider<FingerprintPresenter2> fingerprintPresenter2Provider;
    private final Provider<IdentityCheckPresenter> identityCheckPresenterProvider;
    private final Provider<SessionStartPresenter> sessionStartPresenterProvider;
    private final Provider<DetailPresenter> detailPresenterProvider;
    private final Provider<HomePresenter> homePresenterProvider;
    private final Provider<MainPresenter> mainPresenterProvider;
    private final Provider<NotificationsPresenter> notificationsPresenterProvider;
    private final Provider<UserDataProvider> userDataProviderProvider;
    private final Provider<UserSessionPresenter> userSessionPresenterProvider;
    private final Provider<SessionLoader> sessionLoaderProvider;
    private final Provider<CouponPresenter> couponPresenterProvider;
    private final Provider<ValidationPresenter> validationPresenterProvider;
    private final Provider<AliasPresenter> aliasPresenterProvider;
    private final Provider<BranchLocatorPresenter> branchLocatorPresenterProvider;
    private final Provider<HistorialPresenter> historialPresenterProvider;
    private final Provider<FullClaroPresenter> fullClaroPresenterProvider;
    private final Provider<AlertaReciboPresenter> alertaReciboPresenterProvider;
    private final Provider<ReceiptPresenter> receiptPresenterProvider;

    @SuppressWarnings("unchecked")
    private DaggerAppComponent(AppModule module) {
        // Assignment order matters: each lambda below reads only fields assigned above it, since
        // Java rejects a lambda that names a blank final field before that field is definitely
        // assigned. Moving a line above its dependencies breaks compilation.
        appModule = module;
        // Data layer: preferences, HTTP client and API service, data sources, repositories.
        contextProvider = DoubleCheck.provider(ContextFactory.create(module));
        // Session writes go to a UserPreferencesDataSource built on the cached context; the
        // module's DataRepositoryFactory decides how that data source becomes a SessionWriter.
        sessionWriterProvider = DoubleCheck.provider(DataRepositoryFactory.create(module,
                () -> new UserPreferencesDataSource(contextProvider.get())));
        // The SessionManager is made once over the one cached SessionWriter, so every holder of
        // the manager writes through the same preferences store.
        sessionManagerProvider = DoubleCheck.provider(() -> new SessionManager(sessionWriterProvider.get()));
        // SessionStorage is a PreferencesGateway over the shared SessionManager; every AppSession
        // built later wraps this one storage instance.
        sessionStorageProvider = DoubleCheck.provider(MapperFactory.create(module,
                () -> new PreferencesGateway(sessionManagerProvider.get())));
        configProvider = DoubleCheck.provider(CacheHolderFactory.create(module));
        // Receives the config and session-writer providers rather than their values, so those
        // values are taken only when the factory calls get().
        sessionInterceptorProvider = DoubleCheck.provider(UseCaseFactory2.create(module, configProvider, sessionWriterProvider));
        // The single API service shares the interceptor, config and session writer with the rest
        // of the graph; both the audit data source and the remote data sources below reuse this
        // one instance.
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(module, sessionInterceptorProvider,
                configProvider, sessionWriterProvider));
        // The audit reporter needs the API service, context, session manager and config, so its
        // first get() forces any of those that are not yet built.
        auditReporterProvider = DoubleCheck.provider(SessionDataSourceFactory.create(module,
                () -> new AuditReportDataSource(apiServiceProvider.get(), contextProvider.get(),
                        sessionManagerProvider.get(), configProvider.get())));
        // One tracker per component, fed by the audit reporter; the payment and chip-query data
        // sources below both get this same tracker.
        trackerProvider = DoubleCheck.provider(() -> new AnalyticsTracker(auditReporterProvider.get()));
        // Example of the chain: the first paymentService() call runs this lambda, which gets the
        // API service, the tracker (which first builds the audit reporter), the session manager,
        // config and context, then opens the database to take its Sucursal DAO for the local
        // store. Later calls return the cached gateway without repeating any of this.
        paymentServiceProvider = DoubleCheck.provider(ConfigBindingFactory.create(module,
                () -> new RemoteApiGateway(new ApiProvider(
                        new RemoteDataSource(apiServiceProvider.get(), trackerProvider.get(),
                                sessionManagerProvider.get(), configProvider.get(), contextProvider.get()),
                        new LocalStoreGateway(MiClaroDatabase.getInstance(contextProvider.get()).getSucursalDao())),
                        new HomeSucursalesToDtoMapper())));
        // Shares the API service, session manager, tracker and context with the payment chain
        // above, so both gateways talk to the server through the same client.
        chipConsultaApiProvider = DoubleCheck.provider(LocalDataSourceFactory.create(module,
                () -> new MiClaroRemoteDataSource(apiServiceProvider.get(), sessionManagerProvider.get(),
                        trackerProvider.get(), contextProvider.get())));
        // Wraps the cached chip-query binding in a ServiceProvider and adds the shared tracker;
        // its first get() forces chipConsultaApiProvider if needed.
        branchServiceProvider = DoubleCheck.provider(DatabaseFactory.create(module,
                () -> new BillingGateway(new ServiceProvider(chipConsultaApiProvider.get()), trackerProvider.get())));

        // Threads: one background executor, the main-thread scheduler and the main-thread poster.
        executorProvider = DoubleCheck.provider(ProviderFactory.create(module, ThreadExecutor::new));
        // The scheduler goes to use cases, while the main-thread object from the next line goes to
        // tasks and loaders; both come from the same per-component caches.
        schedulerProvider = DoubleCheck.provider(ValidatorFactory.create(module, SchedulerImpl::new));
        mainThreadProvider = DoubleCheck.provider(ApiClientFactory.create(module, MainThreadExecutor::new));
        // Gets the context provider itself, so the context is read only when the factory asks for
        // it.
        firebaseManagerProvider = DoubleCheck.provider(ContextBoundFactory.create(module, contextProvider));
        // No caching here: a presenter factory that calls get() more than once gets separate
        // AppSession objects, though all share the one SessionStorage.
        appSessionProvider = () -> new AppSession(sessionStorageProvider.get());

        // Presenters, each with new use cases over the shared repositories.
        loginPresenterProvider = DoubleCheck.provider(ViewModelFactory.create(module, contextProvider,
                this::userTask, this::loginTask, () -> new UsuarioTask(executor(), mainThread(), paymentService()),
                appSessionProvider, () -> new SimpleQueryUseCase(executor(), scheduler(), paymentService()),
                this::pairQueryUseCase));
        // Receives one-call suppliers such as this::userTask; each supplier call builds a fresh
        // use case, but executor, scheduler and gateway behind it are the shared cached ones.
        loginPresenter2Provider = DoubleCheck.provider(ClientFactory.create(module,
                () -> new AuthUseCase(executor(), scheduler(), paymentService()), appSessionProvider,
                this::userTask, this::loginTask, this::pairQueryUseCase, contextProvider));
        smsPresenter2Provider = DoubleCheck.provider(NavigatorFactory.create(module, this::accountRequest,
                () -> new FlaggedRequestUseCase(executor(), scheduler(), paymentService()), contextProvider));
        // This presenter and the others given a generated *Factory or *Provider over
        // executorProvider, schedulerProvider and paymentServiceProvider end up with the same
        // thread objects and gateway as those given lambdas that call executor(), scheduler() and
        // paymentService().
        smsValidationPresenterProvider = DoubleCheck.provider(ControllerFactory.create(module, this::accountRequest,
                ReportTaskFactory.create(executorProvider, schedulerProvider, paymentServiceProvider), contextProvider));
        tokenPresenterProvider = DoubleCheck.provider(ManagerFactory.create(module,
                () -> new QuadQueryUseCase(executor(), scheduler(), paymentService()), contextProvider));
        // FiveStringRequestProvider gets the provider fields, not their values, so the thread
        // objects and gateway are read only when it is asked for a request.
        fingerprintPresenterProvider = DoubleCheck.provider(NetworkClientFactory.create(module,
                FiveStringRequestProvider.create(executorProvider, schedulerProvider, paymentServiceProvider), contextProvider));
        fingerprintPresenter2Provider = DoubleCheck.provider(StorageFactory.create(module,
                ArrayRequestProvider.create(executorProvider, schedulerProvider, paymentServiceProvider), contextProvider));
        // Takes the same five inputs as the session-start presenter on the next assignment, yet
        // the two presenters receive separate use-case suppliers and are cached apart.
        identityCheckPresenterProvider = DoubleCheck.provider(ServiceProviderFactory.create(module,
                this::tripleQueryUseCase, this::simpleQueryUseCase, contextProvider, appSessionProvider, this::userTask));
        sessionStartPresenterProvider = DoubleCheck.provider(LoaderFactory.create(module,
                this::tripleQueryUseCase, this::simpleQueryUseCase, contextProvider, appSessionProvider, this::userTask));
        // Also gets paymentServiceProvider directly, besides use cases built on it, so the
        // presenter can reach the gateway itself.
        detailPresenterProvider = DoubleCheck.provider(ConfigFactory.create(module, contextProvider, appSessionProvider,
                this::voidOperationTask, paymentServiceProvider,
                () -> new NoArgCompletableUseCase(executor(), scheduler(), paymentService()), this::userTask));
        // Each supplier here makes its own use case or task; those over branchService() reach data
        // through BillingGateway and the chip-query source, those over paymentService() through
        // RemoteApiGateway. ResumenAlertaTaskFactory is called inside a lambda, so it runs anew on
        // every supplier call.
        homePresenterProvider = DoubleCheck.provider(ApiFactory.create(module, contextProvider, this::userTask,
                appSessionProvider, () -> new UserFetcher(executor(), mainThread(), paymentService()),
                () -> new PrepagoLoader(executor(), mainThread(), branchService()),
                () -> new PostPagoLoader(executor(), mainThread(), branchService()),
                this::voidOperationTask, this::noArgQueryUseCase,
                () -> new NavigationPresenter(executor(), scheduler(), paymentService()),
                () -> new PullNavRequest(executor(), scheduler(), branchService()),
                () -> new ChipConsultaLoader(executor(), mainThread(), branchService()),
                () -> new StringQueryTask(executor(), scheduler(), branchService()),
                () -> new ServiceQuery(executor(), scheduler(), branchService()),
                () -> ResumenAlertaTaskFactory.create(executor(), mainThread(), branchService()),
                () -> new PullNavQuery(executor(), scheduler(), branchService()),
                () -> new CompletableQueryUseCase(executor(), scheduler(), paymentService()),
                () -> new SucursalLoader(executor(), mainThread(), paymentService()),
                () -> new BranchTask(executor(), scheduler(), branchService()),
                () -> new SimUseCase(executor(), scheduler(), branchService()),
                this::tripleQueryPresenter, MapQueryProvider.create(executorProvider, schedulerProvider, paymentServiceProvider),
                LoadTaskFactory.create(executorProvider, schedulerProvider, paymentServiceProvider), this::mapRequest,
                () -> new StringQueryUseCase(executor(), scheduler(), branchService())));
        // The only presenter here given sessionManagerProvider directly, next to suppliers for
        // list queries, QR SIM checks and several presenter-style objects built from module
        // factories.
        mainPresenterProvider = DoubleCheck.provider(ModelFactory.create(module, contextProvider, appSessionProvider,
                () -> new ListQueryUseCase(executor(), scheduler(), paymentService()),
                () -> SucursalPresenterFactory.create(executor(), scheduler(), paymentService()),
                () -> ConfigPresenterFactory.create(executor(), scheduler(), paymentService()),
                () -> DefaultPresenterFactory.create(executor(), scheduler(), paymentService()),
                this::extendedRequest, this::mapRequest,
                () -> new QrSimUseCase(executor(), scheduler(), branchService()),
                this::noArgQueryUseCase, sessionManagerProvider));
        // The three inbox tasks use mainThread() rather than scheduler(), like the other *Task
        // types in this constructor.
        notificationsPresenterProvider = DoubleCheck.provider(ObserverFactory.create(module, contextProvider,
                appSessionProvider, () -> new NotificationInboxTask(executor(), mainThread(), paymentService()),
                () -> new UpdateInboxTask(executor(), mainThread(), paymentService()),
                () -> new ValidateInboxTask(executor(), mainThread(), paymentService()),
                this::userTask, this::noArgQueryUseCase));
        // Needs only the context and the session provider, with no use cases; the user-session and
        // receipt-alert presenters below are wired the same way.
        userDataProviderProvider = DoubleCheck.provider(PreferencesFactory.create(module, contextProvider, appSessionProvider));
        userSessionPresenterProvider = DoubleCheck.provider(ServiceFactory.create(module, contextProvider, appSessionProvider));
        // CouponListFetcher is built per supplier call over the payment gateway and main-thread
        // executor.
        sessionLoaderProvider = DoubleCheck.provider(ViewModelFactory2.create(module, contextProvider, this::userTask,
                appSessionProvider, () -> new CouponListFetcher(executor(), mainThread(), paymentService())));
        // Gets both a list presenter and a submit task, each new per supplier call but sharing one
        // gateway.
        couponPresenterProvider = DoubleCheck.provider(RepositoryFactory2.create(module, contextProvider,
                this::noArgQueryUseCase, () -> new ListPresenter(executor(), scheduler(), paymentService()),
                () -> new SubmitListTask(executor(), scheduler(), paymentService())));
        validationPresenterProvider = DoubleCheck.provider(ManagerFactory2.create(module, contextProvider,
                () -> new KeyedQueryUseCase(executor(), scheduler(), paymentService())));
        aliasPresenterProvider = DoubleCheck.provider(ProcessorFactory.create(module, contextProvider,
                () -> new QuintQueryUseCase(executor(), scheduler(), paymentService()), appSessionProvider));
        branchLocatorPresenterProvider = DoubleCheck.provider(ReceiverFactory.create(module, appSessionProvider,
                contextProvider, this::pairQueryUseCase));
        // The only input besides the module is a product-query supplier; no context or session
        // provider is passed.
        historialPresenterProvider = DoubleCheck.provider(ListenerFactory.create(module,
                () -> new ProductQueryUseCase(executor(), scheduler(), paymentService())));
        // PasswordTaskFactory gets provider fields, while extendedRequest builds a new provider
        // over the same fields on every call.
        fullClaroPresenterProvider = DoubleCheck.provider(SessionFactory2.create(module, contextProvider, appSessionProvider,
                PasswordTaskFactory.create(executorProvider, schedulerProvider, paymentServiceProvider), this::extendedRequest));
        alertaReciboPresenterProvider = DoubleCheck.provider(SessionFactory.create(module, contextProvider, appSessionProvider));
        // Combines a TripleQueryPresenter supplier, ExtendedRequest, several ZenroRen use cases
        // and tasks, the session provider and UserTask; all of them resolve to the same cached
        // executor, scheduler and payment gateway.
        receiptPresenterProvider = DoubleCheck.provider(UseCaseFactory.create(module, this::tripleQueryPresenter,
                this::extendedRequest, contextProvider, () -> new ZenroRenUseCase(executor(), scheduler(), paymentService()),
                () -> new SixQueryPresenter(executor(), scheduler(), paymentService()),
                ZenroRenTaskFactory.create(executorProvider, schedulerProvider, paymentServiceProvider),
                appSessionProvider, this::userTask,
                () -> ZenroRenPresenterFactory.create(executor(), scheduler(), paymentService())));
    }

    /**
     * Used as a supplier by nine presenters; each call builds a new UserTask, so no two presenters
     * share task state, only the executor, main-thread object and gateway.
     */
    private UserTask userTask() {
        return new UserTask(executor(), mainThread(), paymentService());
    }

    private LoginTask loginTask() {
        return new LoginTask(executor(), mainThread(), paymentService());
    }

    /**
     * Scheduler-based rather than main-thread-based; shared as a supplier by the two login
     * presenters and the branch locator.
     */
    private PairQueryUseCase pairQueryUseCase() {
        return new PairQueryUseCase(executor(), scheduler(), paymentService());
    }

    private SimpleQueryUseCase simpleQueryUseCase() {
        return new SimpleQueryUseCase(executor(), scheduler(), paymentService());
    }

    private TripleQueryUseCase tripleQueryUseCase() {
        return new TripleQueryUseCase(executor(), scheduler(), paymentService());
    }

    /**
     * Delegates to a module factory instead of a constructor, but still reads the three cached
     * dependencies first, so any of them not yet built is built here.
     */
    private TripleQueryPresenter tripleQueryPresenter() {
        return TripleQueryPresenterFactory.create(executor(), scheduler(), paymentService());
    }

    /**
     * Creates a provider over the three provider fields and takes one value from it at once;
     * nothing in this class keeps the provider or the value between calls.
     */
    private AccountRequest accountRequest() {
        return AccountRequestProvider.create(executorProvider, schedulerProvider, paymentServiceProvider).get();
    }

    /**
     * Same pattern as accountRequest; used by the main, full-bundle and receipt presenters.
     */
    private ExtendedRequest extendedRequest() {
        return ExtendedRequestProvider.create(executorProvider, schedulerProvider, paymentServiceProvider).get();
    }

    private MapRequest mapRequest() {
        return MapRequestProvider.create(executorProvider, schedulerProvider, paymentServiceProvider).get();
    }

    /**
     * Shared as a supplier by the home, main, notification and coupon presenters, each call giving
     * a new query object.
     */
    private NoArgQueryUseCase noArgQueryUseCase() {
        return new NoArgQueryUseCase(executor(), scheduler(), paymentService());
    }

    /**
     * Main-thread-based; handed to the detail and home presenters only.
     */
    private VoidOperationTask voidOperationTask() {
        return new VoidOperationTask(executor(), mainThread(), paymentService());
    }

    /**
     * Gives a new AppSession per call, for the uncached presenters at the end of the class.
     */
    private AppSession appSession() {
        return appSessionProvider.get();
    }

    @Override
    public void inject(Activity activity) {
    }

    @Override
    public void inject(androidx.fragment.app.Fragment fragment) {
    }

    /**
     * Also called from the use-case suppliers in the constructor, so every use case in the
     * component runs on this one cached executor.
     */
    @Override
    public Executor2 executor() {
        return executorProvider.get();
    }

    @Override
    public Scheduler scheduler() {
        return schedulerProvider.get();
    }

    @Override
    public MainThread mainThread() {
        return mainThreadProvider.get();
    }

    /**
     * The first call from anywhere, here or inside a supplier, triggers the whole payment-gateway
     * chain built in the constructor.
     */
    @Override
    public PaymentService paymentService() {
        return paymentServiceProvider.get();
    }

    /**
     * First call builds the chip-query data source and BillingGateway, along with the API service
     * and tracker if they do not exist yet.
     */
    @Override
    public BranchService branchService() {
        return branchServiceProvider.get();
    }

    /**
     * Returns the same instance wrapped by every AppSession this component creates.
     */
    @Override
    public SessionStorage sessionStorage() {
        return sessionStorageProvider.get();
    }

    @Override
    public FirebaseManager firebaseManager() {
        return firebaseManagerProvider.get();
    }

    @Override
    public LoginPresenter loginPresenter() {
        return loginPresenterProvider.get();
    }

    @Override
    public LoginPresenter2 loginPresenter2() {
        return loginPresenter2Provider.get();
    }

    /**
     * Returns the SmsPresenter2; callers reach it under this method name.
     */
    @Override
    public SmsPresenter2 login() {
        return smsPresenter2Provider.get();
    }

    @Override
    public SmsValidationPresenter smsValidationPresenter() {
        return smsValidationPresenterProvider.get();
    }

    @Override
    public TokenPresenter tokenPresenter() {
        return tokenPresenterProvider.get();
    }

    @Override
    public FingerprintPresenter fingerprintPresenter() {
        return fingerprintPresenterProvider.get();
    }

    @Override
    public FingerprintPresenter2 fingerprintPresenter2() {
        return fingerprintPresenter2Provider.get();
    }

    @Override
    public IdentityCheckPresenter identityCheckPresenter() {
        return identityCheckPresenterProvider.get();
    }

    @Override
    public SessionStartPresenter sessionStartPresenter() {
        return sessionStartPresenterProvider.get();
    }

    /**
     * Gives the cached DetailPresenter; the HomePresenter is reached through homePresenterAlias.
     */
    @Override
    public DetailPresenter homePresenter() {
        return detailPresenterProvider.get();
    }

    /**
     * First call builds a HomePresenter that holds a long list of suppliers; each use case is
     * created only when the presenter calls its supplier.
     */
    @Override
    public HomePresenter homePresenterAlias() {
        return homePresenterProvider.get();
    }

    @Override
    public MainPresenter mainPresenter() {
        return mainPresenterProvider.get();
    }

    @Override
    public NotificationsPresenter notificationsPresenter() {
        return notificationsPresenterProvider.get();
    }

    @Override
    public UserDataProvider userDataProvider() {
        return userDataProviderProvider.get();
    }

    @Override
    public UserSessionPresenter userSessionPresenter() {
        return userSessionPresenterProvider.get();
    }

    @Override
    public SessionLoader sessionLoader() {
        return sessionLoaderProvider.get();
    }

    @Override
    public CouponPresenter couponPresenter() {
        return couponPresenterProvider.get();
    }

    @Override
    public ValidationPresenter validationPresenter() {
        return validationPresenterProvider.get();
    }

    @Override
    public AliasPresenter aliasPresenter() {
        return aliasPresenterProvider.get();
    }

    @Override
    public BranchLocatorPresenter branchLocatorPresenter() {
        return branchLocatorPresenterProvider.get();
    }

    @Override
    public HistorialPresenter historialPresenter() {
        return historialPresenterProvider.get();
    }

    /**
     * Returns the cached FullClaroPresenter under this accessor name.
     */
    @Override
    public FullClaroPresenter bundlePresenter() {
        return fullClaroPresenterProvider.get();
    }

    @Override
    public AlertaReciboPresenter alertaReciboPresenter() {
        return alertaReciboPresenterProvider.get();
    }

    @Override
    public ReceiptPresenter receiptPresenter() {
        return receiptPresenterProvider.get();
    }

    /** A new presenter with new use cases on every call, like the module's stateless factory. */
    @Override
    public PasswordPresenter passwordPresenter() {
        // Not cached: each call runs the module factory with a new five-string query, a new
        // AppSession and a new LoginTask, so two calls give presenters that share only the cached
        // thread objects and gateway.
        return AdapterFactory.createAdapter(appModule,
                FiveStringQueryProvider.create(executor(), scheduler(), paymentService()), appSession(), loginTask());
    }

    /** A new presenter on every call. */
    @Override
    public DataUsagePresenter dataUsagePresenter() {
        // Each call builds a new query presenter and search task from module factories and passes
        // them with a new AppSession; no field holds the result.
        return HelperFactory.createHelper(appModule,
                ConsultaPresenterFactory.create(executor(), scheduler(), paymentService()),
                SearchTaskFactory.create(executor(), scheduler(), paymentService()), appSession());
    }

    /** A new presenter on every call; only the context and the session store are shared. */
    @Override
    public ClienteTipoPresenter clientTypePresenter() {
        // Built directly, without the module, from the cached context and a new AppSession.
        return new ClienteTipoPresenter(contextProvider.get(), appSession());
    }
}
