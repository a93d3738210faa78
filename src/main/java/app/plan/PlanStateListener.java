package app.plan;

public interface PlanStateListener {
    void setupListeners();
}
