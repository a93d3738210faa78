package view;

public interface ContentListener {
    void onContentLoaded();

    void onContentError();
}
