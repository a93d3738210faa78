package callback;

public interface OnCompleteListener {
    void onComplete(int code);
}
