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
}
