package view;

public interface DialogCallbacks {
    void onLoginDialogClosed();
}
