package view;

/**
 * The balance screens that AlertaReciboPresenter serves.
 */
public interface AlertaReciboView {
}
