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
 * Supplies a HomePresenter through the module's provideCore, which takes twenty-four values. The
 * module is held separately and is not one of them, so the dependencyN numbering starts at 2.
 * Every get() resolves all twenty-four providers and calls provideCore again; this class caches
 * nothing.
 */
public final class ApiFactory implements Provider<HomePresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<UserTask> dependency3;
    private final Provider<AppSession> dependency4;
    private final Provider<UserFetcher> dependency5;
    private final Provider<PrepagoLoader> dependency6;
    private final Provider<PostPagoLoader> dependency7;
    private final Provider<VoidOperationTask> dependency8;
    private final Provider<NoArgQueryUseCase> dependency9;
    private final Provider<NavigationPresenter> dependency10;
    private final Provider<PullNavRequest> dependency11;
    private final Provider<ChipConsultaLoader> dependency12;
    private final Provider<StringQueryTask> dependency13;
    private final Provider<ServiceQuery> dependency14;
    private final Provider<ResumenAlertaTask> dependency15;
    private final Provider<PullNavQuery> dependency16;
    private final Provider<CompletableQueryUseCase> dependency17;
    private final Provider<SucursalLoader> dependency18;
    private final Provider<BranchTask> dependency19;
    private final Provider<SimUseCase> dependency20;
    private final Provider<TripleQueryPresenter> dependency21;
    private final Provider<MapQuery> dependency22;
    private final Provider<LoadTask> dependency23;
    private final Provider<MapRequest> dependency24;
    private final Provider<StringQueryUseCase> dependency25;

    /**
     * Each provider is stored as given, with no null check, so a missing one surfaces only as a
     * NullPointerException at get(). Adding or removing a dependency means changing the field,
     * this constructor, create, provideApi and get() together, keeping the same position in each.
     */
    public ApiFactory(AppModule module, Provider<Context> dependency2, Provider<UserTask> dependency3, Provider<AppSession> dependency4, Provider<UserFetcher> dependency5, Provider<PrepagoLoader> dependency6, Provider<PostPagoLoader> dependency7, Provider<VoidOperationTask> dependency8, Provider<NoArgQueryUseCase> dependency9, Provider<NavigationPresenter> dependency10, Provider<PullNavRequest> dependency11, Provider<ChipConsultaLoader> dependency12, Provider<StringQueryTask> dependency13, Provider<ServiceQuery> dependency14, Provider<ResumenAlertaTask> dependency15, Provider<PullNavQuery> dependency16, Provider<CompletableQueryUseCase> dependency17, Provider<SucursalLoader> dependency18, Provider<BranchTask> dependency19, Provider<SimUseCase> dependency20, Provider<TripleQueryPresenter> dependency21, Provider<MapQuery> dependency22, Provider<LoadTask> dependency23, Provider<MapRequest> dependency24, Provider<StringQueryUseCase> dependency25) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
        this.dependency10 = dependency10;
        this.dependency11 = dependency11;
        this.dependency12 = dependency12;
        this.dependency13 = dependency13;
        this.dependency14 = dependency14;
        this.dependency15 = dependency15;
        this.dependency16 = dependency16;
        this.dependency17 = dependency17;
        this.dependency18 = dependency18;
        this.dependency19 = dependency19;
        this.dependency20 = dependency20;
        this.dependency21 = dependency21;
        this.dependency22 = dependency22;
        this.dependency23 = dependency23;
        this.dependency24 = dependency24;
        this.dependency25 = dependency25;
    }

    /**
     * Static entry point that builds the same factory as the constructor.
     */
    public static ApiFactory create(AppModule module, Provider<Context> dependency2, Provider<UserTask> dependency3, Provider<AppSession> dependency4, Provider<UserFetcher> dependency5, Provider<PrepagoLoader> dependency6, Provider<PostPagoLoader> dependency7, Provider<VoidOperationTask> dependency8, Provider<NoArgQueryUseCase> dependency9, Provider<NavigationPresenter> dependency10, Provider<PullNavRequest> dependency11, Provider<ChipConsultaLoader> dependency12, Provider<StringQueryTask> dependency13, Provider<ServiceQuery> dependency14, Provider<ResumenAlertaTask> dependency15, Provider<PullNavQuery> dependency16, Provider<CompletableQueryUseCase> dependency17, Provider<SucursalLoader> dependency18, Provider<BranchTask> dependency19, Provider<SimUseCase> dependency20, Provider<TripleQueryPresenter> dependency21, Provider<MapQuery> dependency22, Provider<LoadTask> dependency23, Provider<MapRequest> dependency24, Provider<StringQueryUseCase> dependency25) {
        return new ApiFactory(module, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25);
    }

    public static HomePresenter provideApi(AppModule module, Context dependency2, UserTask dependency3, AppSession dependency4, UserFetcher dependency5, PrepagoLoader dependency6, PostPagoLoader dependency7, VoidOperationTask dependency8, NoArgQueryUseCase dependency9, NavigationPresenter dependency10, PullNavRequest dependency11, ChipConsultaLoader dependency12, StringQueryTask dependency13, ServiceQuery dependency14, ResumenAlertaTask dependency15, PullNavQuery dependency16, CompletableQueryUseCase dependency17, SucursalLoader dependency18, BranchTask dependency19, SimUseCase dependency20, TripleQueryPresenter dependency21, MapQuery dependency22, LoadTask dependency23, MapRequest dependency24, StringQueryUseCase dependency25) {
        // The result passes through Preconditions2.checkProvidesResult and is then cast. A
        // provideCore result that is not a HomePresenter throws ClassCastException.
        return Preconditions2.checkProvidesResult(module.provideHome(dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25));
    }

    @Override
    public HomePresenter get() {
        // Arguments are evaluated left to right, so dependency2 is resolved first and dependency25
        // last. If any provider throws, the later providers are not asked and provideCore is never
        // called. Providers with side effects on get() run in this order.
        return provideApi(module, dependency2.get(), dependency3.get(), dependency4.get(), dependency5.get(), dependency6.get(), dependency7.get(), dependency8.get(), dependency9.get(), dependency10.get(), dependency11.get(), dependency12.get(), dependency13.get(), dependency14.get(), dependency15.get(), dependency16.get(), dependency17.get(), dependency18.get(), dependency19.get(), dependency20.get(), dependency21.get(), dependency22.get(), dependency23.get(), dependency24.get(), dependency25.get());
    }
}
