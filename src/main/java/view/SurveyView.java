package view;

/**
 * The survey screen handed to UserSessionPresenter.
 */
public interface SurveyView {
}
