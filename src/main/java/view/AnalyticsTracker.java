package view;

public interface AnalyticsTracker {
    void identifyUser(String email, String documentType, String documentNumber);

    void trackUserName(String name);

    void showError(String message);
}
