package view;

/**
 * The dashboard as the line cards report their pager changes.
 */
public interface PageCallback {
    void onCardsEmpty();

    void onCardsChanged();
}
