package view;

/**
 * Receives the outcome of a suggestion sent by SuggestionPresenter.
 */
public interface SupportView {
    void onSuccess(String responseCode);

    void onError(String message);
}
