/*
 * Maps presentation-layer implementations onto their contract interfaces: each method returns its
 * argument unchanged, so the binding only changes the static type. Each method here has a matching
 * factory in this package that calls it and checks the result with
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import app.contract.AlertSummaryTask;
import app.contract.CompletionTask;
import app.contract.FailureReportTask;
import app.contract.PostPagoTask;
import app.contract.PrepagoTask;
import app.contract.ReceiptHistoryTask;
import app.contract.SessionStore;
import app.contract.UserDataTask;
import app.presentation.AppSession;
import app.presentation.PostPagoLoader;
import app.presentation.PrepagoLoader;
import app.presentation.ReciboHistoriaTask;
import app.presentation.ReporteFallaTask;
import app.presentation.ResumenAlertaTask;
import app.presentation.UsuarioDataTask;
import app.presentation.VoidOperationTask;

/**
 * Holds no state, so one instance can serve every factory that takes it.
 */
public class RepositoryBindings {
  UserDataTask bindRepositoryPort(UsuarioDataTask impl) {
    return impl;
  }

  AlertSummaryTask bindSourcePort(ResumenAlertaTask impl) {
    return impl;
  }

  FailureReportTask bindStorePort(ReporteFallaTask impl) {
    return impl;
  }

  /**
   * VoidOperationTask fills the CompletionTask contract; the same object goes to presenters in
   * AppModule directly.
   */
  CompletionTask bindCachePort(VoidOperationTask impl) {
    return impl;
  }

  PostPagoTask bindQueryPort(PostPagoLoader impl) {
    return impl;
  }

  PrepagoTask bindCommandPort(PrepagoLoader impl) {
    return impl;
  }

  /**
   * AppSession is also handed out as SessionStore, so code using either type works with the same
   * session object whenever its provider returns the same instance.
   */
  SessionStore bindEventPort(AppSession impl) {
    return impl;
  }

  ReceiptHistoryTask bindNotifyPort(ReciboHistoriaTask impl) {
    return impl;
  }
}
