package callback;

public interface OnPrepareListener {
    void onPrepare(int code);
}
