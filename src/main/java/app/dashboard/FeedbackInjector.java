/*
 * Static setters that assign FeedbackFragment's package-visible injected fields directly, one each
 * for the report presenter, analytics and the suggestion presenter.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.ReporteFallaPresenter;
import app.presenter.SuggestionPresenter;

public abstract class FeedbackInjector {
    static public void setReportPresenter(FeedbackFragment fragment, ReporteFallaPresenter value) {
        fragment.reportPresenter = value;
    }
    static public void setAnalytics(FeedbackFragment fragment, FirebaseManager value) {
        fragment.analytics = value;
    }
    static public void setSuggestionPresenter(FeedbackFragment fragment, SuggestionPresenter value) {
        fragment.suggestionPresenter = value;
    }
}
