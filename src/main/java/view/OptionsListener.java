package view;

/**
 * The parent of the payment tips dialog, told when the dialog closes.
 */
public interface OptionsListener {
    void onClose();
}
