package app.di;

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
import app.presenter.SessionPresenter;
import app.presenter.SessionPresenterFactory;

import com.quadevio.miclaro.view.activity.SplashScreenActivity;
import com.quadevio.miclaro.view.activity.SplashScreenActivityInjector;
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

import dagger.internal.Preconditions;

/**
 * The per-screen component: built by each screen from the app component, its activity
 * (ActivityHolder) and the repository bindings, then injects the screen. Screen-scoped presenters
 * (those that hold the activity) are made here; the rest come from the app component.
 */
public final class AppComponent2 {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ActivityHolder activityHolder;
        private RepositoryBindings repositoryBindings;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityHolder(ActivityHolder activityHolder) {
            this.activityHolder = Preconditions.checkNotNull(activityHolder);
            return this;
        }

        public Builder repositoryBindings(RepositoryBindings repositoryBindings) {
            this.repositoryBindings = Preconditions.checkNotNull(repositoryBindings);
            return this;
        }

        public AppComponent2 build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityHolder, ActivityHolder.class);
            if (repositoryBindings == null) {
                repositoryBindings = new RepositoryBindings();
            }
            return new AppComponent2(appComponent, activityHolder, repositoryBindings);
        }
    }

    private final AppComponent appComponent;
    private final RepositoryBindings bindings;
    private final Provider<Activity> activityProvider;

    private AppComponent2(AppComponent appComponent, ActivityHolder activityHolder, RepositoryBindings bindings) {
        this.appComponent = appComponent;
        this.bindings = bindings;
        this.activityProvider = ActivityFactory.create(activityHolder);
    }

    /** A new session presenter bound to this screen's activity. */
    SessionPresenter sessionPresenter() {
        AppComponent app = appComponent;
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

    public void inject(SplashScreenActivity activity) {
        SplashScreenActivityInjector.setLogger(activity, sessionPresenter());
        SplashScreenActivityInjector.setRouter(activity, appComponent.firebaseManager());
        SplashScreenActivityInjector.setMapper(activity, appComponent.homePresenterAlias());
        SplashScreenActivityInjector.setPresenter(activity, appComponent.mainPresenter());
        SplashScreenActivityInjector.setInteractor(activity, appComponent.notificationsPresenter());
    }

    public void inject(HistorialComprasActivity activity) {
        HistorialComprasActivityInjector.setSessionController(activity, appComponent.mainPresenter());
        HistorialComprasActivityInjector.setAnalytics(activity, appComponent.firebaseManager());
        HistorialComprasActivityInjector.setPresenter(activity, appComponent.historialPresenter());
    }

    public void inject(DetalleSaldoActivity activity) {
        DetalleSaldoInjector.injectPresenter(activity, appComponent.firebaseManager());
        DetalleSaldoInjector.injectSession(activity, appComponent.mainPresenter());
        DetalleSaldoInjector.injectPreferences(activity, appComponent.mainPresenter());
    }

    public void inject(DetalleSaldoIlimitadoActivity activity) {
        DetalleSaldoIlimitadoFieldInjector.injectAnalytics(activity, appComponent.firebaseManager());
        DetalleSaldoIlimitadoFieldInjector.injectMainPresenter(activity, appComponent.mainPresenter());
        DetalleSaldoIlimitadoFieldInjector.injectSecondaryPresenter(activity, appComponent.mainPresenter());
    }

    public void inject(DetalleSaldoHogarActivity activity) {
        DetalleSaldoHogarActivityInjector.setSessionController(activity, appComponent.mainPresenter());
        DetalleSaldoHogarActivityInjector.setAnalytics(activity, appComponent.firebaseManager());
    }

    public void inject(ModoConsumoActivity activity) {
        ModoConsumoActivityInjector.injectInteractor(activity, appComponent.dataUsagePresenter());
        ModoConsumoActivityInjector.injectPresenter(activity, appComponent.firebaseManager());
        ModoConsumoActivityInjector.injectRouter(activity, appComponent.mainPresenter());
    }

    public void inject(ConsumoSuccessActivity activity) {
        ConsumoSuccessActivityInjector.setSessionComponent(activity, appComponent.firebaseManager());
        ConsumoSuccessActivityInjector.setPresenter(activity, appComponent.mainPresenter());
    }

    public void inject(SaldosPrePagoFragment fragment) {
        SaldosPrePagoFragmentInjector.setCache(fragment, appComponent.dataUsagePresenter());
        SaldosPrePagoFragmentInjector.setSessionComponent(fragment, appComponent.firebaseManager());
        SaldosPrePagoFragmentInjector.setPresenter(fragment, appComponent.mainPresenter());
        SaldosPrePagoFragmentInjector.setRepository(fragment, appComponent.alertaReciboPresenter());
    }

    public void inject(BalanceFragment fragment) {
        PostpaidFragmentInjector.setAnalyticsTracker(fragment, appComponent.firebaseManager());
        PostpaidFragmentInjector.setSessionManager(fragment, appComponent.mainPresenter());
        PostpaidFragmentInjector.setSettings(fragment, appComponent.alertaReciboPresenter());
    }

    public void inject(PrepagoFragment fragment) {
        PrepagoFieldInjector.setPlanRegistry(fragment, appComponent.mainPresenter());
        PrepagoFieldInjector.setSessionManager(fragment, appComponent.mainPresenter());
        PrepagoFieldInjector.setAnalytics(fragment, appComponent.firebaseManager());
    }

    public void inject(PostpaidPlanFragment fragment) {
        PostpaidPlanFragmentInjector.injectSessionStore(fragment, appComponent.alertaReciboPresenter());
        PostpaidPlanFragmentInjector.injectAnalytics(fragment, appComponent.firebaseManager());
        PostpaidPlanFragmentInjector.injectSessionManager(fragment, appComponent.mainPresenter());
    }

    public void inject(OtherManagementFragment fragment) {
        OtherManagementFragmentInjector.setTracker(fragment, appComponent.firebaseManager());
        OtherManagementFragmentInjector.setPresenter(fragment, appComponent.mainPresenter());
    }

    public void inject(OtherManagementFragment2 fragment) {
        OtherManagementInjector.setAnalytics(fragment, appComponent.firebaseManager());
        OtherManagementInjector.setPresenter(fragment, appComponent.mainPresenter());
    }

    public void inject(ExpandableListFragment fragment) {
        ExpandableListFragmentInjector.injectTracker(fragment, appComponent.firebaseManager());
    }

    public void inject(RechargeFragment fragment) {
        RechargeFragmentInjector.setSession(fragment, appComponent.mainPresenter());
        RechargeFragmentInjector.setConfig(fragment, appComponent.firebaseManager());
    }
}
