/*
 * Builds a DataUsagePresenter from already-resolved values through the static createHelper.
 * createHelper forwards them to AppModule.provideDataUsagePresenter and returns the value after
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import javax.inject.Provider;

import app.presentation.AppSession;
import app.presentation.ConsultaPresenter;
import app.presentation.SearchTask;
import app.presenter.DataUsagePresenter;
import di.internal.Preconditions2;

public abstract class HelperFactory implements Provider<DataUsagePresenter> {

    public static DataUsagePresenter createHelper(AppModule module, ConsultaPresenter consultaPresenter, SearchTask searchTask, AppSession appSession) {
        return Preconditions2.checkProvidesResult(module.provideDataUsagePresenter(consultaPresenter, searchTask, appSession));
    }
}
