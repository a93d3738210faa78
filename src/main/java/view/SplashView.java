package view;

public interface SplashView {
    void onSplashFinished();
}
