package app.callbacks;

public interface LoadingListener {
    void setLoading(boolean loading);
}
