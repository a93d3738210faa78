package app.di;

import javax.inject.Provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.analytics.FirebaseManager;

import app.banner.BundleBannerDialog;
import app.banner.BundleBannerDialogInjector;
import app.banner.InternationalMinutesDialog;
import app.banner.InternationalMinutesDialogInjector;
import app.banner.LoginPromptDialog;
import app.banner.LoginPromptDialogInjector;
import app.banner.NetflixBannerDialog;
import app.banner.NetflixDialogAccessor;
import app.banner.ScrollableTextDialog;
import app.banner.ScrollableTextDialogInjector;

import app.di.factory.AppModule;
import app.di.module.ProvideAliasPresenterFactory;
import app.di.module.ProvideAlertaReciboPresenterFactory;
import app.di.module.ProvideApiServiceFactory;
import app.di.module.ProvideAuditDataSourceFactory;
import app.di.module.ProvideAuditReportDataSourceFactory;
import app.di.module.ProvideBranchLocatorPresenterFactory;
import app.di.module.ProvideBundlePresenterFactory;
import app.di.module.ProvideContextFactory;
import app.di.module.ProvideCoreDataSourceFactory;
import app.di.module.ProvideCoreRepositoryFactory;
import app.di.module.ProvideCouponPresenterFactory;
import app.di.module.ProvideCredentialsLoginPresenterFactory;
import app.di.module.ProvideDataUsagePresenterFactory;
import app.di.module.ProvideFingerprintPresenterFactory;
import app.di.module.ProvideFingerprintValidationPresenterFactory;
import app.di.module.ProvideFirebaseManagerFactory;
import app.di.module.ProvideHistorialPresenterFactory;
import app.di.module.ProvideHomeAliasPresenterFactory;
import app.di.module.ProvideHomePresenterFactory;
import app.di.module.ProvideHttpClientFactory;
import app.di.module.ProvideIdentityCheckPresenterFactory;
import app.di.module.ProvideJsonParserFactory;
import app.di.module.ProvideLoginFlowPresenterFactory;
import app.di.module.ProvideLoginPresenterFactory;
import app.di.module.ProvideMainPresenterFactory;
import app.di.module.ProvideMainThreadFactory;
import app.di.module.ProvideNotificationsPresenterFactory;
import app.di.module.ProvidePasswordPresenterFactory;
import app.di.module.ProvidePostExecutionThreadFactory;
import app.di.module.ProvidePreferencesDataSourceFactory;
import app.di.module.ProvideReceiptPresenterFactory;
import app.di.module.ProvideServiceDataSourceFactory;
import app.di.module.ProvideServiceRepositoryFactory;
import app.di.module.ProvideSessionLoaderFactory;
import app.di.module.ProvideSessionRepositoryFactory;
import app.di.module.ProvideSessionStartPresenterFactory;
import app.di.module.ProvideSmsValidationPresenterFactory;
import app.di.module.ProvideThreadExecutorFactory;
import app.di.module.ProvideTokenPresenterFactory;
import app.di.module.ProvideUserDataProviderFactory;
import app.di.module.ProvideUserSessionPresenterFactory;
import app.di.module.ProvideValidationPresenterFactory;

import app.scheduling.MainThread;
import app.domain.executor.PostExecutionThread;
import app.domain.executor.ThreadExecutor;

import app.domain.interactor.GetClaimsUseCaseFactory;
import app.domain.interactor.GetServicesUseCaseFactory;

import app.domain.repository.CoreRepository;
import app.domain.repository.ServiceRepository;
import app.domain.repository.SessionRepository;

import app.domain.usecase.ChangePasswordUseCase;
import app.domain.usecase.ChangePasswordUseCaseFactory;
import app.domain.usecase.CheckIdentityUseCaseFactory;
import app.domain.usecase.DeleteNotificationUseCaseFactory;
import app.domain.usecase.DownloadReceiptUseCaseFactory;
import app.domain.usecase.GetAccountsUseCaseFactory;
import app.domain.usecase.GetAddonsUseCaseFactory;
import app.domain.usecase.GetBalanceUseCaseFactory;
import app.domain.usecase.GetBannersUseCaseFactory;
import app.domain.usecase.GetBenefitsUseCaseFactory;
import app.domain.usecase.GetBillUseCaseFactory;
import app.domain.usecase.GetBundleUseCaseFactory;
import app.domain.usecase.GetClientTypeUseCaseFactory;
import app.domain.usecase.GetConsumptionUseCaseFactory;
import app.domain.usecase.GetContractUseCaseFactory;
import app.domain.usecase.GetCouponsUseCaseFactory;
import app.domain.usecase.GetDataPlanUseCase;
import app.domain.usecase.GetDataPlanUseCaseFactory;
import app.domain.usecase.GetDataUsageUseCase;
import app.domain.usecase.GetDataUsageUseCaseFactory;
import app.domain.usecase.GetDebtUseCaseFactory;
import app.domain.usecase.GetEquipmentUseCaseFactory;
import app.domain.usecase.GetHistoryUseCaseFactory;
import app.domain.usecase.GetHomeConfigUseCaseFactory;
import app.domain.usecase.GetHomeDataUseCaseFactory;
import app.domain.usecase.GetInvoicesUseCaseFactory;
import app.domain.usecase.GetLinesUseCaseFactory;
import app.domain.usecase.GetLoansUseCaseFactory;
import app.domain.usecase.GetLoginConfigUseCaseFactory;
import app.domain.usecase.GetMovementsUseCaseFactory;
import app.domain.usecase.GetNotificationsUseCaseFactory;
import app.domain.usecase.GetOffersUseCaseFactory;
import app.domain.usecase.GetPackagesUseCaseFactory;
import app.domain.usecase.GetPaymentsUseCaseFactory;
import app.domain.usecase.GetPlanUseCaseFactory;
import app.domain.usecase.GetProfileUseCaseFactory;
import app.domain.usecase.GetReceiptsUseCaseFactory;
import app.domain.usecase.GetRechargeHistoryUseCaseFactory;
import app.domain.usecase.GetRoamingUseCaseFactory;
import app.domain.usecase.GetServiceDetailUseCaseFactory;
import app.domain.usecase.GetServiceStatusUseCaseFactory;
import app.domain.usecase.GetSessionUseCase;
import app.domain.usecase.GetSessionUseCaseFactory;
import app.domain.usecase.GetSurveyUseCaseFactory;
import app.domain.usecase.GetTokenUseCaseFactory;
import app.domain.usecase.GetUserUseCaseFactory;
import app.domain.usecase.LoadSessionUseCaseFactory;
import app.domain.usecase.LoginUseCaseFactory;
import app.domain.usecase.LogoutUseCaseFactory;
import app.domain.usecase.MarkNotificationReadUseCaseFactory;
import app.domain.usecase.RedeemCouponUseCaseFactory;
import app.domain.usecase.RegisterFingerprintUseCaseFactory;
import app.domain.usecase.RequestCodeUseCaseFactory;
import app.domain.usecase.SaveUserUseCaseFactory;
import app.domain.usecase.SendCredentialsUseCaseFactory;
import app.domain.usecase.SendReceiptUseCaseFactory;
import app.domain.usecase.SubscribeReceiptUseCaseFactory;
import app.domain.usecase.UpdateAliasUseCaseFactory;
import app.domain.usecase.ValidateDocumentUseCaseFactory;
import app.domain.usecase.ValidateFingerprintUseCaseFactory;
import app.domain.usecase.ValidatePasswordUseCase;
import app.domain.usecase.VerifySmsCodeUseCaseFactory;

import app.factory.CoreDataRepositoryFactory;
import app.factory.ServiceDataRepositoryFactory;
import app.factory.SessionDataRepositoryFactory;

import app.gateway.AuditGatewayFactory;
import app.gateway.AuditReportGatewayFactory;
import app.gateway.CoreGatewayFactory;
import app.gateway.PreferencesGatewayFactory;
import app.gateway.ServiceGatewayFactory;

import app.job.JobExecutorFactory;

import app.local.LocalModule;
import app.local.LocalModuleDaoFactory;
import app.local.LocalModuleDataSourceFactory;
import app.local.LocalModuleDatabaseFactory;

import app.presenter.AlertaReciboPresenter;
import app.presenter.AliasPresenter;
import app.presenter.BranchLocatorPresenter;
import app.presenter.BundlePresenter;
import app.presenter.ClientTypePresenter;
import app.presenter.CouponPresenter;
import app.presenter.CredentialsLoginPresenter;
import app.presenter.DataUsagePresenter;
import app.presenter.FingerprintPresenter;
import app.presenter.FingerprintValidationPresenter;
import app.presenter.HistorialPresenter;
import app.presenter.HomeAliasPresenter;
import app.presenter.HomePresenter;
import app.presenter.IdentityCheckPresenter;
import app.presenter.LoginFlowPresenter;
import app.presenter.LoginPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.PasswordPresenter;
import app.presenter.ReceiptPresenter;
import app.presenter.SessionLoader;
import app.presenter.SessionStartPresenter;
import app.presenter.SmsValidationPresenter;
import app.presenter.TokenPresenter;
import app.presenter.UserDataProvider;
import app.presenter.UserSessionPresenter;
import app.presenter.ValidationPresenter;

import app.thread.MainThreadImplFactory;
import app.thread.UiThreadFactory;

import com.quadevio.data.bean.mapper.HomeSucursalesToDtoMapper_Factory;
import com.quadevio.data.repository.datasource.AuditDataSourceStubFactory;
import com.quadevio.data.repository.datasource.AuditReportDataSourceFactory;
import com.quadevio.data.repository.datasource.CoreDataSourceFactory;
import com.quadevio.data.repository.datasource.ServiceDataSourceFactory;
import com.quadevio.data.repository.datasource.UserPreferencesDataSourceFactory;
import com.quadevio.miclaro.firebase.MessagingService;
import com.quadevio.miclaro.firebase.MessagingServiceInjector;
import com.quadevio.miclaro.view.activity.BaseActivity;
import com.quadevio.miclaro.view.activity.CoachmarkActivity;
import com.quadevio.miclaro.view.activity.CoachmarkActivityInjector;
import com.quadevio.miclaro.view.activity.EncuestaActivity;
import com.quadevio.miclaro.view.activity.EncuestaActivityInjector;
import com.quadevio.miclaro.view.activity.GoogleUserDataActivity;
import com.quadevio.miclaro.view.activity.GoogleUserDataActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

// Dagger-style dependency injection component
public abstract class DaggerAppComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppModule appModule;
        private LocalModule localModule;

        public Builder setModule(AppModule module) {
            // A null module is rejected here with a NullPointerException. That leaves a missing
            // setModule call as the only way for appModule to be null at build time.
            this.appModule = (AppModule) Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException when setModule was never called. A module set once
            // stays set, so a second build() on the same builder needs no new call.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The builder has no setter for LocalModule, so this is always a new LocalModule made
            // on the first build(). A second build() on the same builder reuses that LocalModule.
            if (localModule == null) {
                localModule = new LocalModule();
            }
            // Each component owns its cached instances. Two components, even from the same
            // builder, share no HTTP client, repositories, database or presenters.
            return new AppComponentImpl(appModule, localModule);
        }

        private Builder() {}
    }

    /**
     * Cached bindings live exactly as long as this object, so the lifetime of the component
     * decides the lifetime of every singleton it hands out.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppModule appModule;
        private final AppComponentImpl appComponentImpl;
        /**
         * Every provider field has the same declared type, so the compiler cannot tell one
         * provider from another when they are passed as arguments. A provider put in the wrong
         * position of a create call still compiles. The mistake only shows at runtime, as a
         * ClassCastException where a get() result is cast, or as a different object being injected
         * when the types happen to match.
         */
        private Provider localDataSourceProvider;
        private Provider provideAlertaReciboPresenterProvider;
        private Provider coreGatewayProvider;
        private Provider requestCodeUseCaseProvider;
        private Provider coreDataRepositoryProvider;
        private Provider loginUseCaseProvider;
        private Provider provideCoreRepositoryProvider;
        private Provider provideLoginFlowPresenterProvider;
        private Provider getProfileUseCaseProvider;
        private Provider verifySmsCodeUseCaseProvider;
        private Provider getLinesUseCaseProvider;
        private Provider provideSmsValidationPresenterProvider;
        private Provider getBalanceUseCaseProvider;
        private Provider getTokenUseCaseProvider;
        private Provider getPlanUseCaseProvider;
        private Provider provideTokenPresenterProvider;
        private Provider getBillUseCaseProvider;
        private Provider registerFingerprintUseCaseProvider;
        private Provider getConsumptionUseCaseProvider;
        private Provider provideFingerprintPresenterProvider;
        private Provider serviceDataSourceProvider;
        private Provider validateFingerprintUseCaseProvider;
        private Provider provideServiceDataSourceProvider;
        private Provider provideFingerprintValidationPresenterProvider;
        private Provider serviceGatewayProvider;
        private Provider loadSessionUseCaseProvider;
        private Provider serviceDataRepositoryProvider;
        private Provider provideSessionLoaderProvider;
        private Provider provideServiceRepositoryProvider;
        private Provider provideUserDataProviderProvider;
        private Provider getServicesUseCaseProvider;
        private Provider validateDocumentUseCaseProvider;
        private Provider getBannersUseCaseProvider;
        private Provider provideValidationPresenterProvider;
        private Provider provideMainPresenterProvider;
        private Provider getHomeConfigUseCaseProvider;
        private Provider provideFirebaseManagerProvider;
        private Provider provideHomePresenterProvider;
        private Provider provideUserSessionPresenterProvider;
        private Provider saveUserUseCaseProvider;
        private Provider mainThreadImplProvider;
        private Provider logoutUseCaseProvider;
        private Provider provideMainThreadProvider;
        private Provider getClientTypeUseCaseProvider;
        private Provider getNotificationsUseCaseProvider;
        private Provider getLoginConfigUseCaseProvider;
        private Provider markNotificationReadUseCaseProvider;
        private Provider provideLoginPresenterProvider;
        private Provider deleteNotificationUseCaseProvider;
        private Provider provideBranchLocatorPresenterProvider;
        private Provider getUserUseCaseProvider;
        private Provider checkIdentityUseCaseProvider;
        private Provider provideNotificationsPresenterProvider;
        private Provider provideIdentityCheckPresenterProvider;
        private Provider getAccountsUseCaseProvider;
        private Provider sendCredentialsUseCaseProvider;
        private Provider contextProvider;
        private Provider getServiceStatusUseCaseProvider;
        private Provider provideCredentialsLoginPresenterProvider;
        private Provider userPreferencesDataSourceProvider;
        private Provider getServiceDetailUseCaseProvider;
        private Provider provideSessionStartPresenterProvider;
        private Provider providePreferencesDataSourceProvider;
        private Provider getHomeDataUseCaseProvider;
        private Provider getCouponsUseCaseProvider;
        private Provider preferencesGatewayProvider;
        private Provider getRechargeHistoryUseCaseProvider;
        private Provider redeemCouponUseCaseProvider;
        private Provider sessionDataRepositoryProvider;
        private Provider getPackagesUseCaseProvider;
        private Provider provideCouponPresenterProvider;
        private Provider provideSessionRepositoryProvider;
        private Provider getRoamingUseCaseProvider;
        private Provider updateAliasUseCaseProvider;
        private Provider getSessionUseCaseProvider;
        private Provider getInvoicesUseCaseProvider;
        private Provider provideAliasPresenterProvider;
        private Provider jobExecutorProvider;
        private Provider getPaymentsUseCaseProvider;
        private Provider getHistoryUseCaseProvider;
        private Provider provideThreadExecutorProvider;
        private Provider getOffersUseCaseProvider;
        private Provider provideHistorialPresenterProvider;
        private Provider uiThreadProvider;
        private Provider getAddonsUseCaseProvider;
        private Provider getBundleUseCaseProvider;
        private Provider providePostExecutionThreadProvider;
        private Provider getEquipmentUseCaseProvider;
        private Provider provideBundlePresenterProvider;
        private Provider provideJsonParserProvider;
        private Provider getContractUseCaseProvider;
        private Provider provideHttpClientProvider;
        private Provider getBenefitsUseCaseProvider;
        private Provider provideApiServiceProvider;
        private Provider getClaimsUseCaseProvider;
        private Provider auditReportDataSourceProvider;
        private Provider getDebtUseCaseProvider;
        private Provider provideAuditReportDataSourceProvider;
        private Provider getMovementsUseCaseProvider;
        private Provider auditReportGatewayProvider;
        private Provider getLoansUseCaseProvider;
        private Provider auditDataSourceStubProvider;
        private Provider getSurveyUseCaseProvider;
        private Provider provideAuditDataSourceProvider;
        private Provider provideHomeAliasPresenterProvider;
        private Provider auditGatewayProvider;
        private Provider getReceiptsUseCaseProvider;
        private Provider coreDataSourceProvider;
        private Provider downloadReceiptUseCaseProvider;
        private Provider provideCoreDataSourceProvider;
        private Provider sendReceiptUseCaseProvider;
        private Provider localDatabaseProvider;
        private Provider subscribeReceiptUseCaseProvider;
        private Provider localDaoProvider;
        private Provider provideReceiptPresenterProvider;

        /**
         * Built anew on every call and never cached. Only the executor, post-execution thread and
         * CoreRepository passed in are shared singletons. Used by dataUsagePresenter.
         */
        private GetDataUsageUseCase getDataUsageUseCase() {
            return GetDataUsageUseCaseFactory.newInstance((ThreadExecutor) provideThreadExecutorProvider.get(), (PostExecutionThread) providePostExecutionThreadProvider.get(), (CoreRepository) provideCoreRepositoryProvider.get());
        }

        /**
         * Fresh on each call, like the other helpers; used only by passwordPresenter.
         */
        private ChangePasswordUseCase changePasswordUseCase() {
            return ChangePasswordUseCaseFactory.newInstance((ThreadExecutor) provideThreadExecutorProvider.get(), (PostExecutionThread) providePostExecutionThreadProvider.get(), (CoreRepository) provideCoreRepositoryProvider.get());
        }

        private GetDataPlanUseCase getDataPlanUseCase() {
            return GetDataPlanUseCaseFactory.newInstance((ThreadExecutor) provideThreadExecutorProvider.get(), (PostExecutionThread) providePostExecutionThreadProvider.get(), (CoreRepository) provideCoreRepositoryProvider.get());
        }

        /**
         * Unlike the other helpers, this one receives MainThread instead of PostExecutionThread
         * and is built with new rather than a factory.
         */
        private ValidatePasswordUseCase validatePasswordUseCase() {
            return new ValidatePasswordUseCase((ThreadExecutor) provideThreadExecutorProvider.get(), (MainThread) provideMainThreadProvider.get(), (CoreRepository) provideCoreRepositoryProvider.get());
        }

        /**
         * Each call makes a new GetSessionUseCase around the one cached SessionRepository. Used by
         * passwordPresenter, dataUsagePresenter and clientTypePresenter.
         */
        private GetSessionUseCase getSessionUseCase() {
            return new GetSessionUseCase((SessionRepository) provideSessionRepositoryProvider.get());
        }

        /**
         * Each create call receives the current value of the fields passed to it, not a live link
         * to the field. A field must be assigned before any later line passes it on. Moving a line
         * above the assignment of one of its arguments hands that factory a null.
         */
        private void initializeDependencies(AppModule appModuleArg, LocalModule localModuleArg) {
            contextProvider = DoubleCheck.provider(ProvideContextFactory.create(appModuleArg));
            // Not cached here; it is only reached through the cached provider on the next line,
            // which gives one preferences data source per component.
            userPreferencesDataSourceProvider = UserPreferencesDataSourceFactory.create(contextProvider);
            providePreferencesDataSourceProvider = DoubleCheck.provider(ProvidePreferencesDataSourceFactory.create(appModuleArg, userPreferencesDataSourceProvider));
            preferencesGatewayProvider = DoubleCheck.provider(PreferencesGatewayFactory.create(providePreferencesDataSourceProvider));
            sessionDataRepositoryProvider = SessionDataRepositoryFactory.create(preferencesGatewayProvider);
            provideSessionRepositoryProvider = DoubleCheck.provider(ProvideSessionRepositoryFactory.create(appModuleArg, sessionDataRepositoryProvider));
            getSessionUseCaseProvider = GetSessionUseCaseFactory.create(provideSessionRepositoryProvider);
            // The background executor and the UI-thread handle are cached once per component.
            // Every use case built below receives these same instances through the module's
            // provide methods.
            jobExecutorProvider = DoubleCheck.provider(JobExecutorFactory.create());
            provideThreadExecutorProvider = DoubleCheck.provider(ProvideThreadExecutorFactory.create(appModuleArg, jobExecutorProvider));
            uiThreadProvider = DoubleCheck.provider(UiThreadFactory.create());
            providePostExecutionThreadProvider = DoubleCheck.provider(ProvidePostExecutionThreadFactory.create(appModuleArg, uiThreadProvider));
            provideJsonParserProvider = DoubleCheck.provider(ProvideJsonParserFactory.create(appModuleArg));
            // The HTTP client and the API service receive the same cached JSON parser and
            // preferences data source, so both work with one parser instance and one preferences
            // source.
            provideHttpClientProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(appModuleArg, provideJsonParserProvider, providePreferencesDataSourceProvider));
            provideApiServiceProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(appModuleArg, provideHttpClientProvider, provideJsonParserProvider, providePreferencesDataSourceProvider));
            // On its own this data source is not cached. The DoubleCheck around the module's
            // provide method on the next line is what limits it to one instance per component. The
            // audit data source two lines down follows the same pattern.
            auditReportDataSourceProvider = AuditReportDataSourceFactory.create(provideApiServiceProvider, contextProvider, preferencesGatewayProvider, provideJsonParserProvider);
            provideAuditReportDataSourceProvider = DoubleCheck.provider(ProvideAuditReportDataSourceFactory.create(appModuleArg, auditReportDataSourceProvider));
            auditReportGatewayProvider = DoubleCheck.provider(AuditReportGatewayFactory.create(provideAuditReportDataSourceProvider));
            auditDataSourceStubProvider = AuditDataSourceStubFactory.create(provideApiServiceProvider, contextProvider, preferencesGatewayProvider, provideJsonParserProvider);
            provideAuditDataSourceProvider = DoubleCheck.provider(ProvideAuditDataSourceFactory.create(appModuleArg, auditDataSourceStubProvider));
            auditGatewayProvider = DoubleCheck.provider(AuditGatewayFactory.create(provideAuditDataSourceProvider));
            // The core data source needs both audit gateways, the preferences gateway and the API
            // service, so those chains above must be assigned first.
            coreDataSourceProvider = CoreDataSourceFactory.create(provideApiServiceProvider, auditReportGatewayProvider, preferencesGatewayProvider, auditGatewayProvider, contextProvider);
            provideCoreDataSourceProvider = DoubleCheck.provider(ProvideCoreDataSourceFactory.create(appModuleArg, coreDataSourceProvider));
            // Database, DAO and local data source are each cached, so one database instance serves
            // the whole component. Nothing here calls get(), so the database is only created on
            // the first get() that reaches it through coreGatewayProvider.
            localDatabaseProvider = DoubleCheck.provider(LocalModuleDatabaseFactory.create(localModuleArg, contextProvider));
            localDaoProvider = DoubleCheck.provider(LocalModuleDaoFactory.create(localModuleArg, localDatabaseProvider));
            localDataSourceProvider = DoubleCheck.provider(LocalModuleDataSourceFactory.create(localModuleArg, localDaoProvider));
            coreGatewayProvider = DoubleCheck.provider(CoreGatewayFactory.create(provideCoreDataSourceProvider, localDataSourceProvider));
            // The mapper factory is created inline and is not wrapped in DoubleCheck, so no
            // caching is added for it here.
            coreDataRepositoryProvider = CoreDataRepositoryFactory.create(coreGatewayProvider, HomeSucursalesToDtoMapper_Factory.create());
            provideCoreRepositoryProvider = DoubleCheck.provider(ProvideCoreRepositoryFactory.create(appModuleArg, coreDataRepositoryProvider));
            getProfileUseCaseProvider = GetProfileUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getLinesUseCaseProvider = GetLinesUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getBalanceUseCaseProvider = GetBalanceUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getPlanUseCaseProvider = GetPlanUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getBillUseCaseProvider = GetBillUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getConsumptionUseCaseProvider = GetConsumptionUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            // The service data source shares the API service, preferences gateway and audit report
            // gateway with the core chain, so these must stay assigned before this line.
            serviceDataSourceProvider = ServiceDataSourceFactory.create(provideApiServiceProvider, preferencesGatewayProvider, auditReportGatewayProvider, contextProvider);
            provideServiceDataSourceProvider = DoubleCheck.provider(ProvideServiceDataSourceFactory.create(appModuleArg, serviceDataSourceProvider));
            serviceGatewayProvider = DoubleCheck.provider(ServiceGatewayFactory.create(provideServiceDataSourceProvider));
            // The service repository gets the same audit report gateway as the core data source,
            // so both chains report through one instance.
            serviceDataRepositoryProvider = ServiceDataRepositoryFactory.create(serviceGatewayProvider, auditReportGatewayProvider);
            provideServiceRepositoryProvider = DoubleCheck.provider(ProvideServiceRepositoryFactory.create(appModuleArg, serviceDataRepositoryProvider));
            getServicesUseCaseProvider = GetServicesUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            // The factory returned by create is stored in the field and also kept in a typed
            // local. The local is what the next presenter receives, so the field and that argument
            // are one and the same object. The cast throws ClassCastException if create returns
            // any other type. The same pattern recurs below for the user, survey, receipt, login,
            // SMS, session, document, home config, login config, coupon, alias and bundle use
            // cases.
            GetBannersUseCaseFactory getBannersUseCaseFactory = (GetBannersUseCaseFactory) (getBannersUseCaseProvider = GetBannersUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            // Arguments match ProvideMainPresenterFactory.create by position only. The banners use
            // case comes in through the local above; every other dependency comes through its
            // field. The presenter is cached, so every activity and dialog below that injects
            // MainPresenter, and mainPresenter(), share this one instance.
            provideMainPresenterProvider = DoubleCheck.provider(ProvideMainPresenterFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider, getProfileUseCaseProvider, getLinesUseCaseProvider, getBalanceUseCaseProvider, getPlanUseCaseProvider, getBillUseCaseProvider, getConsumptionUseCaseProvider, getServicesUseCaseProvider, getBannersUseCaseFactory, preferencesGatewayProvider));
            provideFirebaseManagerProvider = DoubleCheck.provider(ProvideFirebaseManagerFactory.create(appModuleArg, contextProvider));
            provideUserSessionPresenterProvider = DoubleCheck.provider(ProvideUserSessionPresenterFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider));
            mainThreadImplProvider = DoubleCheck.provider(MainThreadImplFactory.create());
            provideMainThreadProvider = DoubleCheck.provider(ProvideMainThreadFactory.create(appModuleArg, mainThreadImplProvider));
            // From here several use cases take provideMainThreadProvider instead of
            // providePostExecutionThreadProvider. Both are component-wide singletons over
            // different implementations, MainThreadImpl and UiThread. When adding a use case, keep
            // it on the one its factory already receives.
            getNotificationsUseCaseProvider = GetNotificationsUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            markNotificationReadUseCaseProvider = MarkNotificationReadUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            deleteNotificationUseCaseProvider = DeleteNotificationUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            GetUserUseCaseFactory getUserUseCaseFactory = (GetUserUseCaseFactory) (getUserUseCaseProvider = GetUserUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider));
            // This cached presenter is the same instance handed to MessagingService and returned
            // by notificationsPresenter(), so any state it holds is shared between them.
            provideNotificationsPresenterProvider = DoubleCheck.provider(ProvideNotificationsPresenterFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider, getNotificationsUseCaseProvider, markNotificationReadUseCaseProvider, deleteNotificationUseCaseProvider, getUserUseCaseFactory, getBannersUseCaseProvider));
            getAccountsUseCaseProvider = GetAccountsUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            getServiceStatusUseCaseProvider = GetServiceStatusUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideServiceRepositoryProvider);
            getServiceDetailUseCaseProvider = GetServiceDetailUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideServiceRepositoryProvider);
            getHomeDataUseCaseProvider = GetHomeDataUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            getRechargeHistoryUseCaseProvider = GetRechargeHistoryUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getPackagesUseCaseProvider = GetPackagesUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            getRoamingUseCaseProvider = GetRoamingUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideServiceRepositoryProvider);
            getInvoicesUseCaseProvider = GetInvoicesUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            getPaymentsUseCaseProvider = GetPaymentsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            getOffersUseCaseProvider = GetOffersUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideServiceRepositoryProvider);
            getAddonsUseCaseProvider = GetAddonsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            getEquipmentUseCaseProvider = GetEquipmentUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getContractUseCaseProvider = GetContractUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            getBenefitsUseCaseProvider = GetBenefitsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            getClaimsUseCaseProvider = GetClaimsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider);
            getDebtUseCaseProvider = GetDebtUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getMovementsUseCaseProvider = GetMovementsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            getLoansUseCaseProvider = GetLoansUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            GetSurveyUseCaseFactory getSurveyUseCaseFactory = (GetSurveyUseCaseFactory) (getSurveyUseCaseProvider = GetSurveyUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideServiceRepositoryProvider));
            // Only position ties each argument to its parameter, because all fields share one
            // declared type. Inserting or dropping an argument shifts every later one and still
            // compiles. The last argument is the typed local from the line above, the same object
            // as getSurveyUseCaseProvider.
            provideHomeAliasPresenterProvider = DoubleCheck.provider(ProvideHomeAliasPresenterFactory.create(appModuleArg, contextProvider, getUserUseCaseProvider, getSessionUseCaseProvider, getAccountsUseCaseProvider, getServiceStatusUseCaseProvider, getServiceDetailUseCaseProvider, getHomeDataUseCaseProvider, getBannersUseCaseProvider, getRechargeHistoryUseCaseProvider, getPackagesUseCaseProvider, getRoamingUseCaseProvider, getInvoicesUseCaseProvider, getPaymentsUseCaseProvider, getOffersUseCaseProvider, getAddonsUseCaseProvider, getEquipmentUseCaseProvider, getContractUseCaseProvider, getBenefitsUseCaseProvider, getClaimsUseCaseProvider, getDebtUseCaseProvider, getMovementsUseCaseProvider, getLoansUseCaseProvider,
                    getConsumptionUseCaseProvider, getSurveyUseCaseFactory));
            getReceiptsUseCaseProvider = GetReceiptsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            downloadReceiptUseCaseProvider = DownloadReceiptUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            sendReceiptUseCaseProvider = SendReceiptUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            SubscribeReceiptUseCaseFactory subscribeReceiptUseCaseFactory = (SubscribeReceiptUseCaseFactory) (subscribeReceiptUseCaseProvider = SubscribeReceiptUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            // Unlike the neighbouring presenters, context is the third argument here, after the
            // debt and bill use cases. Keep it there when adding parameters, since a shift still
            // compiles.
            provideReceiptPresenterProvider = DoubleCheck.provider(ProvideReceiptPresenterFactory.create(appModuleArg, getDebtUseCaseProvider, getBillUseCaseProvider, contextProvider, getReceiptsUseCaseProvider, downloadReceiptUseCaseProvider, sendReceiptUseCaseProvider, getSessionUseCaseProvider, getUserUseCaseProvider, subscribeReceiptUseCaseFactory));
            provideAlertaReciboPresenterProvider = DoubleCheck.provider(ProvideAlertaReciboPresenterFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider));
            requestCodeUseCaseProvider = RequestCodeUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            LoginUseCaseFactory loginUseCaseFactory = (LoginUseCaseFactory) (loginUseCaseProvider = LoginUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideLoginFlowPresenterProvider = DoubleCheck.provider(ProvideLoginFlowPresenterFactory.create(appModuleArg, requestCodeUseCaseProvider, loginUseCaseFactory, contextProvider));
            VerifySmsCodeUseCaseFactory verifySmsCodeUseCaseFactory = (VerifySmsCodeUseCaseFactory) (verifySmsCodeUseCaseProvider = VerifySmsCodeUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideSmsValidationPresenterProvider = DoubleCheck.provider(ProvideSmsValidationPresenterFactory.create(appModuleArg, requestCodeUseCaseProvider, verifySmsCodeUseCaseFactory, contextProvider));
            getTokenUseCaseProvider = GetTokenUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            provideTokenPresenterProvider = DoubleCheck.provider(ProvideTokenPresenterFactory.create(appModuleArg, getTokenUseCaseProvider, contextProvider));
            registerFingerprintUseCaseProvider = RegisterFingerprintUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            provideFingerprintPresenterProvider = DoubleCheck.provider(ProvideFingerprintPresenterFactory.create(appModuleArg, registerFingerprintUseCaseProvider, contextProvider));
            validateFingerprintUseCaseProvider = ValidateFingerprintUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            provideFingerprintValidationPresenterProvider = DoubleCheck.provider(ProvideFingerprintValidationPresenterFactory.create(appModuleArg, validateFingerprintUseCaseProvider, contextProvider));
            LoadSessionUseCaseFactory loadSessionUseCaseFactory = (LoadSessionUseCaseFactory) (loadSessionUseCaseProvider = LoadSessionUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider));
            provideSessionLoaderProvider = DoubleCheck.provider(ProvideSessionLoaderFactory.create(appModuleArg, contextProvider, getUserUseCaseProvider, getSessionUseCaseProvider, loadSessionUseCaseFactory));
            provideUserDataProviderProvider = DoubleCheck.provider(ProvideUserDataProviderFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider));
            ValidateDocumentUseCaseFactory validateDocumentUseCaseFactory = (ValidateDocumentUseCaseFactory) (validateDocumentUseCaseProvider = ValidateDocumentUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideValidationPresenterProvider = DoubleCheck.provider(ProvideValidationPresenterFactory.create(appModuleArg, contextProvider, validateDocumentUseCaseFactory));
            GetHomeConfigUseCaseFactory getHomeConfigUseCaseFactory = (GetHomeConfigUseCaseFactory) (getHomeConfigUseCaseProvider = GetHomeConfigUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            // HomePresenter takes coreDataRepositoryProvider directly, not
            // provideCoreRepositoryProvider. That argument does not go through the module's
            // provide method or its DoubleCheck cache.
            provideHomePresenterProvider = DoubleCheck.provider(ProvideHomePresenterFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider, getHomeDataUseCaseProvider, coreDataRepositoryProvider, getHomeConfigUseCaseFactory, getUserUseCaseProvider));
            saveUserUseCaseProvider = SaveUserUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            logoutUseCaseProvider = LogoutUseCaseFactory.create(provideThreadExecutorProvider, provideMainThreadProvider, provideCoreRepositoryProvider);
            getClientTypeUseCaseProvider = GetClientTypeUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            GetLoginConfigUseCaseFactory getLoginConfigUseCaseFactory = (GetLoginConfigUseCaseFactory) (getLoginConfigUseCaseProvider = GetLoginConfigUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideLoginPresenterProvider = DoubleCheck.provider(ProvideLoginPresenterFactory.create(appModuleArg, contextProvider, getUserUseCaseProvider, saveUserUseCaseProvider, logoutUseCaseProvider, getSessionUseCaseProvider, getClientTypeUseCaseProvider, getLoginConfigUseCaseFactory));
        }

        // Second part of the provider graph setup
        private void initializeRemainingDependencies(AppModule appModuleArg, LocalModule localModuleArg) {
            // Depends on getSessionUseCaseProvider and getLoginConfigUseCaseProvider, both
            // assigned in initializeDependencies.
            provideBranchLocatorPresenterProvider = DoubleCheck.provider(ProvideBranchLocatorPresenterFactory.create(appModuleArg, getSessionUseCaseProvider, contextProvider, getLoginConfigUseCaseProvider));
            checkIdentityUseCaseProvider = CheckIdentityUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            // The identity check and session start presenters take identical arguments in
            // identical order, but each has its own cached instance.
            provideIdentityCheckPresenterProvider = DoubleCheck.provider(ProvideIdentityCheckPresenterFactory.create(appModuleArg, checkIdentityUseCaseProvider, getClientTypeUseCaseProvider, contextProvider, getSessionUseCaseProvider, getUserUseCaseProvider));
            sendCredentialsUseCaseProvider = SendCredentialsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            // Shares the saveUser, getUser and getLoginConfig use case providers with
            // LoginPresenter, so any change to those bindings affects both login paths.
            provideCredentialsLoginPresenterProvider = DoubleCheck.provider(ProvideCredentialsLoginPresenterFactory.create(appModuleArg, sendCredentialsUseCaseProvider, getSessionUseCaseProvider, getUserUseCaseProvider, saveUserUseCaseProvider, getLoginConfigUseCaseProvider, contextProvider));
            provideSessionStartPresenterProvider = DoubleCheck.provider(ProvideSessionStartPresenterFactory.create(appModuleArg, checkIdentityUseCaseProvider, getClientTypeUseCaseProvider, contextProvider, getSessionUseCaseProvider, getUserUseCaseProvider));
            getCouponsUseCaseProvider = GetCouponsUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            RedeemCouponUseCaseFactory redeemCouponUseCaseFactory = (RedeemCouponUseCaseFactory) (redeemCouponUseCaseProvider = RedeemCouponUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideCouponPresenterProvider = DoubleCheck.provider(ProvideCouponPresenterFactory.create(appModuleArg, contextProvider, getBannersUseCaseProvider, getCouponsUseCaseProvider, redeemCouponUseCaseFactory));
            UpdateAliasUseCaseFactory updateAliasUseCaseFactory = (UpdateAliasUseCaseFactory) (updateAliasUseCaseProvider = UpdateAliasUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideAliasPresenterProvider = DoubleCheck.provider(ProvideAliasPresenterFactory.create(appModuleArg, contextProvider, updateAliasUseCaseFactory, getSessionUseCaseProvider));
            getHistoryUseCaseProvider = GetHistoryUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider);
            provideHistorialPresenterProvider = DoubleCheck.provider(ProvideHistorialPresenterFactory.create(appModuleArg, getHistoryUseCaseProvider));
            GetBundleUseCaseFactory getBundleUseCaseFactory = (GetBundleUseCaseFactory) (getBundleUseCaseProvider = GetBundleUseCaseFactory.create(provideThreadExecutorProvider, providePostExecutionThreadProvider, provideCoreRepositoryProvider));
            provideBundlePresenterProvider = DoubleCheck.provider(ProvideBundlePresenterFactory.create(appModuleArg, contextProvider, getSessionUseCaseProvider, getBundleUseCaseFactory, getBillUseCaseProvider));
        }

        /**
         * initializeDependencies must run first. initializeRemainingDependencies passes on
         * getSessionUseCaseProvider, getLoginConfigUseCaseProvider, getClientTypeUseCaseProvider,
         * getUserUseCaseProvider, saveUserUseCaseProvider, getBannersUseCaseProvider and
         * getBillUseCaseProvider, which are only assigned there. Neither method calls get(), so
         * every cached binding is built on its first use, not here.
         */
        private AppComponentImpl(AppModule appModuleArg, LocalModule localModuleArg) {
            appComponentImpl = this;
            // The module is kept because passwordPresenter and dataUsagePresenter call its provide
            // methods directly on each request instead of going through a stored provider.
            appModule = appModuleArg;
            initializeDependencies(appModuleArg, localModuleArg);
            initializeRemainingDependencies(appModuleArg, localModuleArg);
        }

        @Override
        public void inject(MessagingService service) {
            injectMessagingService(service);
        }

        private MessagingService injectMessagingService(MessagingService service) {
            // The first get() on a cached binding creates it on the calling thread. Later calls,
            // here and in every other inject method, return that same instance.
            MessagingServiceInjector.injectNotificationsPresenter(service, (NotificationsPresenter) provideNotificationsPresenterProvider.get());
            MessagingServiceInjector.injectCoreRepository(service, (CoreRepository) provideCoreRepositoryProvider.get());
            MessagingServiceInjector.injectFirebaseManager(service, (FirebaseManager) provideFirebaseManagerProvider.get());
            return service;
        }

        // Injection helpers
        private CoachmarkActivity injectCoachmarkActivity(CoachmarkActivity activity) {
            // MainPresenter is injected through two injector methods. Both get() calls return the
            // same cached instance, so the two members point at one presenter.
            CoachmarkActivityInjector.injectMainPresenter(activity, (MainPresenter) provideMainPresenterProvider.get());
            CoachmarkActivityInjector.injectFirebaseManager(activity, (FirebaseManager) provideFirebaseManagerProvider.get());
            CoachmarkActivityInjector.injectPresenter(activity, (MainPresenter) provideMainPresenterProvider.get());
            return activity;
        }

        private EncuestaActivity injectEncuestaActivity(EncuestaActivity activity) {
            EncuestaActivityInjector.injectMainPresenter(activity, (MainPresenter) provideMainPresenterProvider.get());
            EncuestaActivityInjector.injectFirebaseManager(activity, (FirebaseManager) provideFirebaseManagerProvider.get());
            // This is the same cached UserSessionPresenter returned by userSessionPresenter().
            EncuestaActivityInjector.injectUserSessionPresenter(activity, (UserSessionPresenter) provideUserSessionPresenterProvider.get());
            return activity;
        }

        private GoogleUserDataActivity injectGoogleUserDataActivity(GoogleUserDataActivity activity) {
            // As in the coachmark activity, both MainPresenter injections receive the one cached
            // presenter.
            GoogleUserDataActivityInjector.injectMainPresenter(activity, (MainPresenter) provideMainPresenterProvider.get());
            GoogleUserDataActivityInjector.injectFirebaseManager(activity, (FirebaseManager) provideFirebaseManagerProvider.get());
            GoogleUserDataActivityInjector.injectPresenter(activity, (MainPresenter) provideMainPresenterProvider.get());
            return activity;
        }

        private BundleBannerDialog injectBundleBannerDialog(BundleBannerDialog dialog) {
            BundleBannerDialogInjector.injectMainPresenter(dialog, (MainPresenter) provideMainPresenterProvider.get());
            BundleBannerDialogInjector.injectFirebaseManager(dialog, (FirebaseManager) provideFirebaseManagerProvider.get());
            return dialog;
        }

        private LoginPromptDialog injectLoginPromptDialog(LoginPromptDialog dialog) {
            LoginPromptDialogInjector.injectMainPresenter(dialog, (MainPresenter) provideMainPresenterProvider.get());
            LoginPromptDialogInjector.injectFirebaseManager(dialog, (FirebaseManager) provideFirebaseManagerProvider.get());
            return dialog;
        }

        private NetflixBannerDialog injectNetflixBannerDialog(NetflixBannerDialog dialog) {
            NetflixDialogAccessor.injectMainPresenter(dialog, (MainPresenter) provideMainPresenterProvider.get());
            NetflixDialogAccessor.injectFirebaseManager(dialog, (FirebaseManager) provideFirebaseManagerProvider.get());
            return dialog;
        }

        private ScrollableTextDialog injectScrollableTextDialog(ScrollableTextDialog dialog) {
            // Only FirebaseManager is injected here, and it is the one cached instance shared with
            // every other screen and the messaging service.
            ScrollableTextDialogInjector.injectFirebaseManager(dialog, (FirebaseManager) provideFirebaseManagerProvider.get());
            return dialog;
        }

        private InternationalMinutesDialog injectInternationalMinutesDialog(InternationalMinutesDialog dialog) {
            InternationalMinutesDialogInjector.injectFirebaseManager(dialog, (FirebaseManager) provideFirebaseManagerProvider.get());
            return dialog;
        }

        @Override
        public void inject(BaseActivity activity) {
        }

        @Override
        public void inject(EncuestaActivity activity) {
            injectEncuestaActivity(activity);
        }

        @Override
        public void inject(LoginPromptDialog dialog) {
            injectLoginPromptDialog(dialog);
        }

        @Override
        public void inject(NetflixBannerDialog dialog) {
            injectNetflixBannerDialog(dialog);
        }

        @Override
        public void inject(GoogleUserDataActivity activity) {
            injectGoogleUserDataActivity(activity);
        }

        @Override
        public void inject(BundleBannerDialog dialog) {
            injectBundleBannerDialog(dialog);
        }

        @Override
        public void inject(ScrollableTextDialog dialog) {
            injectScrollableTextDialog(dialog);
        }

        @Override
        public void inject(CoachmarkActivity activity) {
            injectCoachmarkActivity(activity);
        }

        @Override
        public void inject(InternationalMinutesDialog dialog) {
            injectInternationalMinutesDialog(dialog);
        }

        @Override
        public void inject(Fragment fragment) {
        }

        // Presenter accessor methods for providing dependencies
        @Override
        public CredentialsLoginPresenter loginPresenter2() {
            // Accessors that read a provider field return the component-wide cached object, so
            // repeated calls give the same instance. Only passwordPresenter, clientTypePresenter
            // and dataUsagePresenter build new objects.
            return (CredentialsLoginPresenter) provideCredentialsLoginPresenterProvider.get();
        }

        @Override
        public ServiceRepository branchService() {
            // The same cached ServiceRepository that every service use case in the graph holds.
            return (ServiceRepository) provideServiceRepositoryProvider.get();
        }

        @Override
        public BundlePresenter bundlePresenter() {
            return (BundlePresenter) provideBundlePresenterProvider.get();
        }

        @Override
        public FingerprintPresenter fingerprintPresenter() {
            return (FingerprintPresenter) provideFingerprintPresenterProvider.get();
        }

        @Override
        public UserSessionPresenter userSessionPresenter() {
            return (UserSessionPresenter) provideUserSessionPresenterProvider.get();
        }

        @Override
        public CoreRepository paymentService() {
            // The same cached CoreRepository that the core use cases and MessagingService hold.
            return (CoreRepository) provideCoreRepositoryProvider.get();
        }

        @Override
        public SmsValidationPresenter smsValidationPresenter() {
            return (SmsValidationPresenter) provideSmsValidationPresenterProvider.get();
        }

        @Override
        public AlertaReciboPresenter alertaReciboPresenter() {
            return (AlertaReciboPresenter) provideAlertaReciboPresenterProvider.get();
        }

        @Override
        public HistorialPresenter historialPresenter() {
            return (HistorialPresenter) provideHistorialPresenterProvider.get();
        }

        @Override
        public LoginPresenter loginPresenter() {
            return (LoginPresenter) provideLoginPresenterProvider.get();
        }

        @Override
        public CouponPresenter couponPresenter() {
            return (CouponPresenter) provideCouponPresenterProvider.get();
        }

        @Override
        public PostExecutionThread scheduler() {
            // The same PostExecutionThread passed to every use case built with
            // providePostExecutionThreadProvider.
            return (PostExecutionThread) providePostExecutionThreadProvider.get();
        }

        @Override
        public ValidationPresenter validationPresenter() {
            return (ValidationPresenter) provideValidationPresenterProvider.get();
        }

        @Override
        public UserDataProvider userDataProvider() {
            return (UserDataProvider) provideUserDataProviderProvider.get();
        }

        @Override
        public MainThread mainThread() {
            // The same MainThread passed to every use case built with provideMainThreadProvider,
            // including validatePasswordUseCase.
            return (MainThread) provideMainThreadProvider.get();
        }

        @Override
        public PasswordPresenter passwordPresenter() {
            // Returns a new PasswordPresenter with new use cases on every call. Callers that need
            // one presenter for a whole screen must keep the returned object.
            return ProvidePasswordPresenterFactory.providePasswordPresenter(appModule, changePasswordUseCase(), getSessionUseCase(), validatePasswordUseCase());
        }

        @Override
        public ThreadExecutor executor() {
            // The same executor every use case runs on; it wraps the single cached JobExecutor.
            return (ThreadExecutor) provideThreadExecutorProvider.get();
        }

        @Override
        public HomePresenter homePresenter() {
            return (HomePresenter) provideHomePresenterProvider.get();
        }

        @Override
        public IdentityCheckPresenter identityCheckPresenter() {
            return (IdentityCheckPresenter) provideIdentityCheckPresenterProvider.get();
        }

        @Override
        public LoginFlowPresenter login() {
            return (LoginFlowPresenter) provideLoginFlowPresenterProvider.get();
        }

        @Override
        public SessionLoader sessionLoader() {
            return (SessionLoader) provideSessionLoaderProvider.get();
        }

        @Override
        public HomeAliasPresenter homePresenterAlias() {
            return (HomeAliasPresenter) provideHomeAliasPresenterProvider.get();
        }

        @Override
        public AliasPresenter aliasPresenter() {
            return (AliasPresenter) provideAliasPresenterProvider.get();
        }

        @Override
        public ClientTypePresenter clientTypePresenter() {
            // A new ClientTypePresenter on every call. Only the Context and the SessionRepository
            // inside its use case are shared.
            return new ClientTypePresenter((Context) contextProvider.get(), getSessionUseCase());
        }

        @Override
        public MainPresenter mainPresenter() {
            return (MainPresenter) provideMainPresenterProvider.get();
        }

        @Override
        public BranchLocatorPresenter branchLocatorPresenter() {
            return (BranchLocatorPresenter) provideBranchLocatorPresenterProvider.get();
        }

        @Override
        public DataUsagePresenter dataUsagePresenter() {
            // A new DataUsagePresenter on every call, built from fresh plan, usage and session use
            // cases.
            return ProvideDataUsagePresenterFactory.provideDataUsagePresenter(appModule, getDataPlanUseCase(), getDataUsageUseCase(), getSessionUseCase());
        }

        @Override
        public TokenPresenter tokenPresenter() {
            return (TokenPresenter) provideTokenPresenterProvider.get();
        }

        @Override
        public FingerprintValidationPresenter fingerprintPresenter2() {
            return (FingerprintValidationPresenter) provideFingerprintValidationPresenterProvider.get();
        }

        @Override
        public SessionStartPresenter sessionStartPresenter() {
            return (SessionStartPresenter) provideSessionStartPresenterProvider.get();
        }

        @Override
        public ReceiptPresenter receiptPresenter() {
            return (ReceiptPresenter) provideReceiptPresenterProvider.get();
        }

        @Override
        public NotificationsPresenter notificationsPresenter() {
            return (NotificationsPresenter) provideNotificationsPresenterProvider.get();
        }

        @Override
        public SessionRepository sessionStorage() {
            // The same SessionRepository that every GetSessionUseCase in this component wraps.
            return (SessionRepository) provideSessionRepositoryProvider.get();
        }

        @Override
        public FirebaseManager firebaseManager() {
            // The one FirebaseManager also injected into the activities, dialogs and
            // MessagingService.
            return (FirebaseManager) provideFirebaseManagerProvider.get();
        }
    }
}
