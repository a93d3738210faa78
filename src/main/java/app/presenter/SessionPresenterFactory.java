/*
 * Static helper that builds a SessionPresenter by passing its twelve dependencies straight to the
 * constructor in the same order, adding no logic of its own.
 */
package app.presenter;

import javax.inject.Provider;

import android.app.Activity;

import app.contract.AlertSummaryTask;
import app.contract.CompletionTask;
import app.contract.PostPagoTask;
import app.contract.PrepagoTask;
import app.contract.SessionStore;
import app.presentation.ChipConsultaLoader;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.PairQueryUseCase;
import app.presentation.UserFetcher;
import app.presentation.UserTask;
import app.presentation.UsuarioTask;

public abstract class SessionPresenterFactory implements Provider {

  /**
   * The Activity passed here is kept by the presenter as its Context for device, connection and
   * notification access.
   */
  public static SessionPresenter create(UserTask authUseCase, UsuarioTask alertUseCase,
                                        UserFetcher userInteractor, ChipConsultaLoader chipInteractor, SessionStore sessionInteractor,
                                        PrepagoTask prepagoInteractor, PostPagoTask postpagoInteractor, AlertSummaryTask resumenInteractor, CompletionTask lineInteractor,
                                        PairQueryUseCase segmentInteractor, NoArgCompletableUseCase waitUseCase, Activity context) {
    return new SessionPresenter(authUseCase, alertUseCase, userInteractor, chipInteractor, sessionInteractor,
        prepagoInteractor, postpagoInteractor, resumenInteractor, lineInteractor, segmentInteractor, waitUseCase, context);
  }

}
