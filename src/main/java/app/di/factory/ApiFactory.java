/*
 * Builds a HomePresenter by resolving twenty-four providers and handing the values to
 * AppModule.provideHomePresenter. The constructor and the static create only store the module and
 * the providers in final fields, so building a factory creates no dependencies. get() reads every
 * provider in a fixed order and passes the results to the static provideApi. provideApi forwards
 * them, in the same order, to the module and returns the value that
 * Preconditions2.checkProvidesResult gives back. Code that already holds the values can call
 * provideApi directly and skip the providers.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.BranchTask;
import app.presentation.ChipConsultaLoader;
import app.presentation.CompletableQueryUseCase;
import app.presentation.LoadTask;
import app.presentation.MapQuery;
import app.presentation.MapRequest;
import app.presentation.NavigationPresenter;
import app.presentation.NoArgQueryUseCase;
import app.presentation.PostPagoLoader;
import app.presentation.PrepagoLoader;
import app.presentation.PullNavQuery;
import app.presentation.PullNavRequest;
import app.presentation.ResumenAlertaTask;
import app.presentation.ServiceQuery;
import app.presentation.StringQueryTask;
import app.presentation.StringQueryUseCase;
import app.presentation.SucursalLoader;
import app.presentation.TripleQueryPresenter;
import app.presentation.UserFetcher;
import app.presentation.UserTask;
import app.presentation.VoidOperationTask;
import app.presenter.HomePresenter;
import app.usecase.SimUseCase;
import di.internal.Preconditions2;

/**
 * No HomePresenter instance is kept here, and every request goes back to the module. Whether
 * presenters are shared therefore depends only on provideHomePresenter and on the providers passed
 * in.
 */
public final class ApiFactory implements Provider<HomePresenter> {
    /**
     * Receives every provideHomePresenter call; the factory never constructs a presenter itself.
     */
    private final AppModule module;
    /**
     * Each provider field is read once per get() call and never reassigned. A provider that
     * returns a new object on every call gives each presenter its own copy.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserTask> userTaskProvider;
    private final Provider<AppSession> appSessionProvider;
    private final Provider<UserFetcher> userFetcherProvider;
    private final Provider<PrepagoLoader> prepagoLoaderProvider;
    private final Provider<PostPagoLoader> postPagoLoaderProvider;
    private final Provider<VoidOperationTask> voidOperationTaskProvider;
    private final Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider;
    private final Provider<NavigationPresenter> navigationPresenterProvider;
    private final Provider<PullNavRequest> pullNavRequestProvider;
    private final Provider<ChipConsultaLoader> chipConsultaLoaderProvider;
    private final Provider<StringQueryTask> stringQueryTaskProvider;
    private final Provider<ServiceQuery> serviceQueryProvider;
    private final Provider<ResumenAlertaTask> resumenAlertaTaskProvider;
    private final Provider<PullNavQuery> pullNavQueryProvider;
    private final Provider<CompletableQueryUseCase> completableQueryUseCaseProvider;
    private final Provider<SucursalLoader> sucursalLoaderProvider;
    private final Provider<BranchTask> branchTaskProvider;
    /**
     * SimUseCase is the only dependency here imported from app.usecase; the others come from
     * app.presentation.
     */
    private final Provider<SimUseCase> simUseCaseProvider;
    private final Provider<TripleQueryPresenter> tripleQueryPresenterProvider;
    private final Provider<MapQuery> mapQueryProvider;
    private final Provider<LoadTask> loadTaskProvider;
    private final Provider<MapRequest> mapRequestProvider;
    private final Provider<StringQueryUseCase> stringQueryUseCaseProvider;

    /**
     * Stores the module and all twenty-four providers without checking them, so a null provider is
     * not detected here and only throws NullPointerException when get() reaches it. The parameter
     * order matches get() and provideHomePresenter. Every dependency has a distinct type, so
     * swapping two of them in a call fails to compile instead of silently mixing them up.
     */
    public ApiFactory(AppModule module, Provider<Context> contextProvider, Provider<UserTask> userTaskProvider, Provider<AppSession> appSessionProvider, Provider<UserFetcher> userFetcherProvider, Provider<PrepagoLoader> prepagoLoaderProvider, Provider<PostPagoLoader> postPagoLoaderProvider, Provider<VoidOperationTask> voidOperationTaskProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider, Provider<NavigationPresenter> navigationPresenterProvider, Provider<PullNavRequest> pullNavRequestProvider, Provider<ChipConsultaLoader> chipConsultaLoaderProvider, Provider<StringQueryTask> stringQueryTaskProvider, Provider<ServiceQuery> serviceQueryProvider, Provider<ResumenAlertaTask> resumenAlertaTaskProvider, Provider<PullNavQuery> pullNavQueryProvider, Provider<CompletableQueryUseCase> completableQueryUseCaseProvider, Provider<SucursalLoader> sucursalLoaderProvider, Provider<BranchTask> branchTaskProvider, Provider<SimUseCase> simUseCaseProvider, Provider<TripleQueryPresenter> tripleQueryPresenterProvider, Provider<MapQuery> mapQueryProvider, Provider<LoadTask> loadTaskProvider, Provider<MapRequest> mapRequestProvider, Provider<StringQueryUseCase> stringQueryUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userTaskProvider = userTaskProvider;
        this.appSessionProvider = appSessionProvider;
        this.userFetcherProvider = userFetcherProvider;
        this.prepagoLoaderProvider = prepagoLoaderProvider;
        this.postPagoLoaderProvider = postPagoLoaderProvider;
        this.voidOperationTaskProvider = voidOperationTaskProvider;
        this.noArgQueryUseCaseProvider = noArgQueryUseCaseProvider;
        this.navigationPresenterProvider = navigationPresenterProvider;
        this.pullNavRequestProvider = pullNavRequestProvider;
        this.chipConsultaLoaderProvider = chipConsultaLoaderProvider;
        this.stringQueryTaskProvider = stringQueryTaskProvider;
        this.serviceQueryProvider = serviceQueryProvider;
        this.resumenAlertaTaskProvider = resumenAlertaTaskProvider;
        this.pullNavQueryProvider = pullNavQueryProvider;
        this.completableQueryUseCaseProvider = completableQueryUseCaseProvider;
        this.sucursalLoaderProvider = sucursalLoaderProvider;
        this.branchTaskProvider = branchTaskProvider;
        this.simUseCaseProvider = simUseCaseProvider;
        this.tripleQueryPresenterProvider = tripleQueryPresenterProvider;
        this.mapQueryProvider = mapQueryProvider;
        this.loadTaskProvider = loadTaskProvider;
        this.mapRequestProvider = mapRequestProvider;
        // The constructor only assigns fields and never calls get() on a provider, so no
        // dependency is created until get() runs.
        this.stringQueryUseCaseProvider = stringQueryUseCaseProvider;
    }

    /**
     * Only calls the constructor with the same arguments in the same order; callers wiring the
     * graph can use either one.
     */
    public static ApiFactory create(AppModule module, Provider<Context> contextProvider, Provider<UserTask> userTaskProvider, Provider<AppSession> appSessionProvider, Provider<UserFetcher> userFetcherProvider, Provider<PrepagoLoader> prepagoLoaderProvider, Provider<PostPagoLoader> postPagoLoaderProvider, Provider<VoidOperationTask> voidOperationTaskProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider, Provider<NavigationPresenter> navigationPresenterProvider, Provider<PullNavRequest> pullNavRequestProvider, Provider<ChipConsultaLoader> chipConsultaLoaderProvider, Provider<StringQueryTask> stringQueryTaskProvider, Provider<ServiceQuery> serviceQueryProvider, Provider<ResumenAlertaTask> resumenAlertaTaskProvider, Provider<PullNavQuery> pullNavQueryProvider, Provider<CompletableQueryUseCase> completableQueryUseCaseProvider, Provider<SucursalLoader> sucursalLoaderProvider, Provider<BranchTask> branchTaskProvider, Provider<SimUseCase> simUseCaseProvider, Provider<TripleQueryPresenter> tripleQueryPresenterProvider, Provider<MapQuery> mapQueryProvider, Provider<LoadTask> loadTaskProvider, Provider<MapRequest> mapRequestProvider, Provider<StringQueryUseCase> stringQueryUseCaseProvider) {
        return new ApiFactory(module, contextProvider, userTaskProvider, appSessionProvider, userFetcherProvider, prepagoLoaderProvider, postPagoLoaderProvider, voidOperationTaskProvider, noArgQueryUseCaseProvider, navigationPresenterProvider, pullNavRequestProvider, chipConsultaLoaderProvider, stringQueryTaskProvider, serviceQueryProvider, resumenAlertaTaskProvider, pullNavQueryProvider, completableQueryUseCaseProvider, sucursalLoaderProvider, branchTaskProvider, simUseCaseProvider, tripleQueryPresenterProvider, mapQueryProvider, loadTaskProvider, mapRequestProvider, stringQueryUseCaseProvider);
    }

    /**
     * Lets a caller that already holds resolved values build a HomePresenter without any Provider
     * objects. The arguments reach provideHomePresenter unchanged and in this order, so a change
     * to that module method's parameters must be repeated here, in get() and in the constructor.
     */
    public static HomePresenter provideApi(AppModule module, Context context, UserTask userTask, AppSession appSession, UserFetcher userFetcher, PrepagoLoader prepagoLoader, PostPagoLoader postPagoLoader, VoidOperationTask voidOperationTask, NoArgQueryUseCase noArgQueryUseCase, NavigationPresenter navigationPresenter, PullNavRequest pullNavRequest, ChipConsultaLoader chipConsultaLoader, StringQueryTask stringQueryTask, ServiceQuery serviceQuery, ResumenAlertaTask resumenAlertaTask, PullNavQuery pullNavQuery, CompletableQueryUseCase completableQueryUseCase, SucursalLoader sucursalLoader, BranchTask branchTask, SimUseCase simUseCase, TripleQueryPresenter tripleQueryPresenter, MapQuery mapQuery, LoadTask loadTask, MapRequest mapRequest, StringQueryUseCase stringQueryUseCase) {
        // The module's result goes through Preconditions2.checkProvidesResult and its return value
        // is returned; provideApi does no other processing.
        return Preconditions2.checkProvidesResult(module.provideHomePresenter(context, userTask, appSession, userFetcher, prepagoLoader, postPagoLoader, voidOperationTask, noArgQueryUseCase, navigationPresenter, pullNavRequest, chipConsultaLoader, stringQueryTask, serviceQuery, resumenAlertaTask, pullNavQuery, completableQueryUseCase, sucursalLoader, branchTask, simUseCase, tripleQueryPresenter, mapQuery, loadTask, mapRequest, stringQueryUseCase));
    }

    /**
     * Nothing is memoized in this class: two calls to get() invoke provideHomePresenter twice and
     * return whatever it produces each time.
     */
    @Override
    public HomePresenter get() {
        // Arguments are evaluated left to right, so contextProvider is resolved first and
        // stringQueryUseCaseProvider last. If any provider throws, the later providers are not asked and provideCore is never
        // called. Providers with side effects on get() run in this order.
        return provideApi(module, contextProvider.get(), userTaskProvider.get(), appSessionProvider.get(), userFetcherProvider.get(), prepagoLoaderProvider.get(), postPagoLoaderProvider.get(), voidOperationTaskProvider.get(), noArgQueryUseCaseProvider.get(), navigationPresenterProvider.get(), pullNavRequestProvider.get(), chipConsultaLoaderProvider.get(), stringQueryTaskProvider.get(), serviceQueryProvider.get(), resumenAlertaTaskProvider.get(), pullNavQueryProvider.get(), completableQueryUseCaseProvider.get(), sucursalLoaderProvider.get(), branchTaskProvider.get(), simUseCaseProvider.get(), tripleQueryPresenterProvider.get(), mapQueryProvider.get(), loadTaskProvider.get(), mapRequestProvider.get(), stringQueryUseCaseProvider.get());
    }
}
