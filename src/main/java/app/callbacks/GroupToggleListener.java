package app.callbacks;

public interface GroupToggleListener {
    void onGroupToggled(int groupPosition, boolean expanded);
}
