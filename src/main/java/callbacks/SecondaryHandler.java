package callbacks;

public interface SecondaryHandler {
    void onReturnToPlan();
}
