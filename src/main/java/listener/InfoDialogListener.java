package listener;

public interface InfoDialogListener {
    void showInfoDialog(String code);
}
