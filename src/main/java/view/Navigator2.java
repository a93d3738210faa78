package view;

/**
 * The activity that hosts the dashboard's error panel.
 */
public interface Navigator2 {
    void openNotifications();
}
