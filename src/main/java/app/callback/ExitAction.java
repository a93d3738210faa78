package app.callback;

/**
 * Action run when the user confirms a dialog or a retry.
 */
public interface ExitAction {
    void execute();
}
