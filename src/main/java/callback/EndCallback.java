package callback;

public interface EndCallback {
    void onEnd();
}
