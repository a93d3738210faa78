package app.plan;

public interface PlanActionsListener {
    void expandDetails();
}
