package view;

public interface GoogleUserDataView {
}
