/*
 * Sends a support suggestion through a SuggestionTask and reports the response code or the error
 * message to a SupportView. destroy clears the view, destroys the task and drops the reference to
 * it.
 */
package app.presenter;

import com.quadevio.domain.bean.Sugerencia;

import app.contract.SuggestionTask;
import app.presentation.SuggestionFetcher;
import model.ServiceError;
import view.SupportView;

public class SuggestionPresenter {
    private SuggestionTask suggestionTask;
    private SupportView view;

    public SuggestionPresenter(SuggestionFetcher fetcher) {
        this.suggestionTask = fetcher;
    }

    /**
     * After destroy the task field is null, so loadSuggestion can't be used again on this
     * instance.
     */
    public void destroy() {
        this.view = null;
        suggestionTask.destroy();
        suggestionTask = null;
    }

    public void loadSuggestion(String query) {
        suggestionTask.sendSuggestion(query, new SuggestionTask.SuggestionListener() {
            @Override
            public void onError(ServiceError error) {
                view.onError(error.getErrorMessage());
            }

            @Override
            public void onSuccess(Sugerencia result) {
                view.onSuccess(result.getResponseCode());
            }
        });
    }

    public void setView(SupportView view) {
        this.view = view;
    }
}
