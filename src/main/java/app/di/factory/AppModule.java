/*
 * Holds the application object and defines how each dependency is made. The provide methods
 * construct presenters and services from the collaborators passed in, and the bind methods return
 * their argument unchanged so an implementation is handed out under an interface type. The factory
 * classes in this package call these package-private methods and check each result with
 * Preconditions2.checkProvidesResult. The module keeps no state beyond the application, and
 * provideApiService is the one method that branches: it picks a pinned or a default HTTP client
 * from stored credentials and builds the Retrofit service on it.
 */
package app.di.factory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.analytics.FirebaseManager;
import app.config.ConfigProvider;
import app.executor.MainThreadExecutor;
import app.executor.ThreadExecutor;
import app.gateway.BillingGateway;
import app.gateway.PreferencesGateway;
import app.gateway.RemoteApiGateway;
import app.network.SessionInterceptor;
import app.port.AuditReporter;
import app.port.ChipConsultaApi;
import app.port.MiClaroDataSource;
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
import app.presentation.ZenroRenPresenter;
import app.presentation.ZenroRenTask;
import app.presentation.ZenroRenUseCase;
import app.presentation.VoidOperationTask;
import app.presenter.AlertaReciboPresenter;
import app.presenter.AliasPresenter;
import app.presenter.BranchLocatorPresenter;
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
import app.session.SessionManager;
import app.theme.SchedulerImpl;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import scheduling.Scheduler;
import app.usecase.SimUseCase;
import app.usecase.QrSimUseCase;

import com.quadevio.data.net.dto.MiClaroApiService;
import com.quadevio.data.repository.datasource.AuditDataSourceStub;
import com.quadevio.data.repository.datasource.AuditReportDataSource;
import com.quadevio.data.repository.datasource.DataSource;
import com.quadevio.data.repository.datasource.MiClaroRemoteDataSource;
import com.quadevio.data.repository.datasource.UserPreferencesDataSource;
import com.quadevio.miclaro.AndroidApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {
  /**
   * Returned as every Context by provideContext and used for the main-thread callback executor in
   * provideApiService; the constructor does not check it, so a null value would surface only in
   * those calls.
   */
  private final AndroidApplication application;

  public AppModule(AndroidApplication application) {
    this.application = application;
  }

  /**
   * The call's argument order differs from the parameter list: context goes sixth, after
   * simpleQueryUseCase, and pairQueryUseCase last; the call's order is what LoginPresenter
   * receives.
   */
  LoginPresenter provideLoginPresenter(Context context, UserTask userTask,
      LoginTask loginTask, UsuarioTask usuarioTask, AppSession appSession,
      SimpleQueryUseCase simpleQueryUseCase, PairQueryUseCase pairQueryUseCase) {
    return new LoginPresenter(userTask, loginTask, usuarioTask, appSession,
      simpleQueryUseCase, context, pairQueryUseCase);
  }

  /**
   * Passes its six collaborators in the order they arrive and keeps no reference to the result, so
   * each call yields a new presenter.
   */
  DetailPresenter provideDetailPresenter(Context context, AppSession appSession,
      VoidOperationTask voidOperationTask, RemoteApiGateway remoteApiGateway,
      NoArgCompletableUseCase noArgCompletableUseCase, UserTask userTask) {
    return new DetailPresenter(context, appSession, voidOperationTask,
      remoteApiGateway, noArgCompletableUseCase, userTask);
  }

  /**
   * Built only from the shared Context and session; a new instance on every call.
   */
  UserDataProvider provideUserDataProvider(Context context, AppSession appSession) {
    return new UserDataProvider(context, appSession);
  }

  /**
   * Returns the executor unchanged, so a request for MainThread gets the MainThreadExecutor
   * instance itself, with no wrapper around it.
   */
  MainThread bindValidatorImpl(MainThreadExecutor impl) {
    return impl;
  }

  /**
   * BillingGateway is handed out as BranchService by returning the same object.
   */
  BranchService bindGateway(BillingGateway impl) {
    return impl;
  }

  /**
   * The remote data source serves as the ChipConsultaApi port without any adapter.
   */
  ChipConsultaApi bindRemoteSource(MiClaroRemoteDataSource impl) {
    return impl;
  }

  /**
   * PreferencesGateway is exposed as SessionStorage by returning it unchanged.
   */
  SessionStorage bindMapper(PreferencesGateway impl) {
    return impl;
  }

  /**
   * The parameter is the data-layer MiClaroDataSource, written fully qualified because the
   * imported app.port.MiClaroDataSource shares its simple name; the port type is the return type.
   */
  MiClaroDataSource bindCacheSource(com.quadevio.data.repository.datasource.MiClaroDataSource impl) {
    return impl;
  }

  /**
   * Context is the last argument here, matching this method's own parameter order.
   */
  SmsPresenter2 provideSmsPresenter2(AccountRequest accountRequest,
      FlaggedRequestUseCase flaggedRequestUseCase, Context context) {
    return new SmsPresenter2(accountRequest, flaggedRequestUseCase, context);
  }

  /**
   * Needs only the Context and session; a new presenter per call.
   */
  AlertaReciboPresenter provideAlertaReciboPresenter(Context context, AppSession appSession) {
    return new AlertaReciboPresenter(context, appSession);
  }

  /**
   * ThreadExecutor is exposed as Executor2 by returning it unchanged.
   */
  Executor2 bindAnalytics(ThreadExecutor impl) {
    return impl;
  }

  /**
   * Passes the four-argument use case and the context in the order received.
   */
  TokenPresenter provideTokenPresenter(QuadQueryUseCase quadQueryUseCase,
      Context context) {
    return new TokenPresenter(quadQueryUseCase, context);
  }

  /**
   * Takes no inputs, so each call creates a separate ConfigProvider; the interceptor and the API
   * service receive whichever instances their providers hand out.
   */
  ConfigProvider provideConfigProvider() {
    return new ConfigProvider();
  }

  /**
   * The same RemoteApiGateway type that provideDetailPresenter takes directly is handed out here
   * as PaymentService.
   */
  PaymentService bindConfig(RemoteApiGateway impl) {
    return impl;
  }

  /**
   * Builds the second fingerprint presenter from the array request, unlike
   * provideFingerprintPresenter, which uses the five-string request.
   */
  FingerprintPresenter2 provideFingerprintPresenter2(ArrayRequest arrayRequest,
      Context context) {
    return new FingerprintPresenter2(arrayRequest, context);
  }

  /**
   * Each call constructs a new FirebaseManager around the given Context.
   */
  FirebaseManager provideFirebaseManager(Context context) {
    return new FirebaseManager(context);
  }

  /**
   * Built from the same two types that provideApiService takes alongside the interceptor, so the
   * client and its interceptor both work with what the ConfigProvider and SessionWriter providers
   * supply.
   */
  SessionInterceptor provideSessionInterceptor(ConfigProvider cache,
      SessionWriter sessionWriter) {
    return new SessionInterceptor(cache, sessionWriter);
  }

  /**
   * SchedulerImpl is the Scheduler implementation; returned as is.
   */
  Scheduler bindValidator(SchedulerImpl schedulerImpl) {
    return schedulerImpl;
  }

  /**
   * AuditReportDataSource fills the AuditReporter port; no wrapping.
   */
  AuditReporter bindSessionDataSource(AuditReportDataSource impl) {
    return impl;
  }

  /**
   * Context is last in both the parameters and the call.
   */
  FingerprintPresenter provideFingerprintPresenter(
      FiveStringRequest fiveStringRequest, Context context) {
    return new FingerprintPresenter(fiveStringRequest, context);
  }

  /**
   * The coupon list fetcher is the only collaborator here beyond context, user task and session.
   */
  SessionLoader provideSessionLoader(Context context, UserTask userTask,
      AppSession appSession, CouponListFetcher couponListFetcher) {
    return new SessionLoader(context, userTask, appSession, couponListFetcher);
  }

  /**
   * Builds the HTTP client first, then the Retrofit service on it. Logging is set to BASIC, which
   * records request and response lines but not headers or bodies. The pinned client is tried only
   * when both certificate strings from the stored credentials are non-null and non-empty: for
   * example, crt set but interCrt empty goes straight to the default client. Both branches pass
   * the same logging and session interceptors.
   */
  MiClaroApiService provideApiService(
      SessionInterceptor sessionInterceptor, ConfigProvider config,
      SessionWriter sessionWriter) {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

    // getCredentials() is called once per string; both values are checked before use, so a null or
    // empty certificate never reaches buildPinnedClient.
    String crt = sessionWriter.getCredentials().getCrtImiclaroapp();
    String interCrt = sessionWriter.getCredentials().getInterCrt();

    OkHttpClient okHttpClient;

    // Use the certificate-pinned client when both certificates are present; fall back to the default client otherwise
    if (crt != null && !crt.isEmpty() && interCrt != null && !interCrt.isEmpty()) {
      try {
        okHttpClient = config.buildPinnedClient(crt, interCrt, loggingInterceptor, sessionInterceptor);
      } catch (Exception e) {
        okHttpClient = config.buildDefaultClient(loggingInterceptor, sessionInterceptor);
      }
    } else {
      okHttpClient = config.buildDefaultClient(loggingInterceptor, sessionInterceptor);
    }

    // A Gson with default settings: no type adapters or naming policy are registered, so JSON keys
    // must match the DTO field names as written unless the fields carry their own annotations.
    Gson gson = new GsonBuilder().create();

    // RxJava2CallAdapterFactory.create() lets service methods return RxJava 2 types that execute
    // the call synchronously on the subscribing thread, so threading for those comes from the
    // subscriber's schedulers rather than from the callback executor.
    return new Retrofit.Builder()
      .baseUrl("https://api.example/")
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      // Enqueued calls answer on the main thread, as Retrofit does by itself only on Dalvik.
      .callbackExecutor(ContextCompat.getMainExecutor(application))
      .build()
      .create(MiClaroApiService.class);
  }

  /**
   * Every Context handed out by this module is the application itself, so presenters built here
   * hold the application context rather than an Activity.
   */
  Context provideContext() {
    return this.application;
  }

  /**
   * AuditDataSourceStub is returned as the DataSource binding unchanged.
   */
  DataSource bindRepository(AuditDataSourceStub impl) {
    return impl;
  }

  /**
   * The call swaps appSession and userTask relative to the parameters and keeps context last.
   */
  LoginPresenter2 provideLoginPresenter2(AuthUseCase authUseCase, AppSession appSession,
      UserTask userTask, LoginTask loginTask, PairQueryUseCase pairQueryUseCase,
      Context context) {
    return new LoginPresenter2(authUseCase, userTask, appSession, loginTask,
      pairQueryUseCase, context);
  }

  /**
   * Takes 24 collaborators; the call moves appSession from third to sixth place, after
   * postPagoLoader, and keeps every other argument in parameter order.
   */
  HomePresenter provideHomePresenter(Context context, UserTask userTask,
      AppSession appSession, UserFetcher userFetcher, PrepagoLoader prepagoLoader,
      PostPagoLoader postPagoLoader, VoidOperationTask voidOperationTask,
      NoArgQueryUseCase noArgQueryUseCase, NavigationPresenter navigationPresenter,
      PullNavRequest pullNavRequest, ChipConsultaLoader chipConsultaLoader,
      StringQueryTask stringQueryTask, ServiceQuery serviceQuery,
      ResumenAlertaTask resumenAlertaTask, PullNavQuery pullNavQuery,
      CompletableQueryUseCase completableQueryUseCase, SucursalLoader sucursalLoader,
      BranchTask branchTask, SimUseCase alertUseCase,
      TripleQueryPresenter tripleQueryPresenter, MapQuery mapQuery, LoadTask loadTask,
      MapRequest mapRequest, StringQueryUseCase stringQueryUseCase) {
    return new HomePresenter(context, userTask, userFetcher, prepagoLoader,
      postPagoLoader, appSession, voidOperationTask, noArgQueryUseCase,
      navigationPresenter, pullNavRequest, chipConsultaLoader, stringQueryTask,
      serviceQuery, resumenAlertaTask, pullNavQuery, completableQueryUseCase,
      sucursalLoader, branchTask, alertUseCase, tripleQueryPresenter, mapQuery,
      loadTask, mapRequest, stringQueryUseCase);
  }

  /**
   * Four collaborators, passed in the order received.
   */
  CouponPresenter provideCouponPresenter(Context context,
      NoArgQueryUseCase noArgQueryUseCase, ListPresenter listPresenter,
      SubmitListTask submitListTask) {
    return new CouponPresenter(context, noArgQueryUseCase, listPresenter,
      submitListTask);
  }

  /**
   * Only context and the keyed query use case are needed.
   */
  ValidationPresenter provideValidationPresenter(Context context,
      KeyedQueryUseCase keyedQueryUseCase) {
    return new ValidationPresenter(context, keyedQueryUseCase);
  }

  /**
   * Same account request type as provideSmsPresenter2, but paired with a ReportTask instead of the
   * flagged request use case.
   */
  SmsValidationPresenter provideSmsValidationPresenter(AccountRequest accountRequest,
      ReportTask reportTask, Context context) {
    return new SmsValidationPresenter(accountRequest, reportTask, context);
  }

  /**
   * Same two inputs as provideUserDataProvider and provideAlertaReciboPresenter.
   */
  UserSessionPresenter provideUserSessionPresenter(Context context, AppSession appSession) {
    return new UserSessionPresenter(context, appSession);
  }

  /**
   * Session comes first and context second, as in the parameter list.
   */
  BranchLocatorPresenter provideBranchLocatorPresenter(AppSession appSession, Context context,
      PairQueryUseCase pairQueryUseCase) {
    return new BranchLocatorPresenter(appSession, context, pairQueryUseCase);
  }

  /**
   * The extended request is shared in type with provideMainPresenter and provideReceiptPresenter.
   */
  FullClaroPresenter provideFullClaroPresenter(Context context, AppSession appSession,
      PasswordTask passwordTask, ExtendedRequest extendedRequest) {
    return new FullClaroPresenter(context, appSession, passwordTask,
      extendedRequest);
  }

  /**
   * The call moves context from first place to last; the other ten arguments keep their parameter
   * order.
   */
  MainPresenter provideMainPresenter(Context context, AppSession appSession,
      ListQueryUseCase listQueryUseCase, SucursalPresenter sucursalPresenter,
      ConfigPresenter configPresenter, DefaultPresenter defaultPresenter,
      ExtendedRequest extendedRequest, MapRequest mapRequest,
      QrSimUseCase qrSimUseCase, NoArgQueryUseCase noArgQueryUseCase,
      SessionManager sessionManager) {
    return new MainPresenter(appSession, listQueryUseCase, sucursalPresenter,
      configPresenter, defaultPresenter, extendedRequest, mapRequest,
      qrSimUseCase, noArgQueryUseCase, sessionManager, context);
  }

  /**
   * The only presenter here built without any Context.
   */
  DataUsagePresenter provideDataUsagePresenter(ConsultaPresenter consultaPresenter,
      SearchTask searchTask, AppSession appSession) {
    return new DataUsagePresenter(consultaPresenter, searchTask, appSession);
  }

  /**
   * Passed through in parameter order.
   */
  AliasPresenter provideAliasPresenter(Context context,
      QuintQueryUseCase quintQueryUseCase, AppSession appSession) {
    return new AliasPresenter(context, quintQueryUseCase, appSession);
  }

  /**
   * The single-dependency presenter in this module.
   */
  HistorialPresenter provideHistorialPresenter(
      ProductQueryUseCase productQueryUseCase) {
    return new HistorialPresenter(productQueryUseCase);
  }

  /**
   * No Context; the login task is the same type LoginPresenter and LoginPresenter2 receive.
   */
  PasswordPresenter providePasswordPresenter(FiveStringQuery fiveStringQuery,
      AppSession appSession, LoginTask loginTask) {
    return new PasswordPresenter(fiveStringQuery, appSession, loginTask);
  }

  /**
   * Seven collaborators, passed in parameter order.
   */
  NotificationsPresenter provideNotificationsPresenter(Context context,
      AppSession appSession, NotificationInboxTask notificationInboxTask,
      UpdateInboxTask updateInboxTask, ValidateInboxTask validateInboxTask,
      UserTask userTask, NoArgQueryUseCase noArgQueryUseCase) {
    return new NotificationsPresenter(context, appSession,
      notificationInboxTask, updateInboxTask, validateInboxTask, userTask,
      noArgQueryUseCase);
  }

  /**
   * Uses exactly the same five collaborators and order as provideIdentityCheckPresenter; a change
   * to one does not carry over to the other.
   */
  SessionStartPresenter provideSessionStartPresenter(TripleQueryUseCase tripleQueryUseCase,
      SimpleQueryUseCase simpleQueryUseCase, Context context,
      AppSession appSession, UserTask userTask) {
    return new SessionStartPresenter(tripleQueryUseCase, simpleQueryUseCase,
      context, appSession, userTask);
  }

  /**
   * Mirrors provideSessionStartPresenter argument for argument.
   */
  IdentityCheckPresenter provideIdentityCheckPresenter(
      TripleQueryUseCase tripleQueryUseCase,
      SimpleQueryUseCase simpleQueryUseCase, Context context,
      AppSession appSession, UserTask userTask) {
    return new IdentityCheckPresenter(tripleQueryUseCase, simpleQueryUseCase,
      context, appSession, userTask);
  }

  /**
   * The call moves context from third place to last and puts zenroRenPresenter before appSession
   * and userTask.
   */
  ReceiptPresenter provideReceiptPresenter(
      TripleQueryPresenter tripleQueryPresenter, ExtendedRequest extendedRequest,
      Context context, ZenroRenUseCase zenroRenUseCase,
      SixQueryPresenter sixQueryPresenter, ZenroRenTask zenroRenTask,
      AppSession appSession, UserTask userTask,
      ZenroRenPresenter zenroRenPresenter) {
    return new ReceiptPresenter(tripleQueryPresenter, extendedRequest,
      zenroRenUseCase, sixQueryPresenter, zenroRenTask, zenroRenPresenter,
      appSession, userTask, context);
  }

  /**
   * UserPreferencesDataSource is the SessionWriter from which provideApiService reads the
   * certificate strings.
   */
  SessionWriter bindLocalSource(UserPreferencesDataSource impl) {
    return impl;
  }
}
