/*
 * Callbacks a screen implements beyond BaseView: hiding loading, showing or hiding progress and
 * dialogs, reporting errors and warnings, filling in title, document data, document type, plans
 * and lists, and signalling login success or moving on.
 */
package com.quadevio.miclaro.view.activity;

import com.quadevio.domain.bean.TipoDocumento;

import java.util.List;

import view.BaseView;

public interface ActivityView extends BaseView {
    void hideLoading();

    void showError(String message);

    /** Shows the remote-config popup with this id. */
    void showPopup(String popupId);

    void onLoginSuccess();

    void showTitle(String title);

    void showUserData(String typeDoc, String numDocument, String birhDate, boolean isBirdDateClickable);

    void showProgress();

    void hideProgress();

    void showDocumentType(TipoDocumento typeDocument);

    /**
     * Both lists are raw types, so nothing checks what their elements are.
     */
    void showPlans(List mobileAccounts, List emailAccounts);

    void showList(List items, boolean enabled);

    void goToNextScreen();

    void hideDialog();

    void showWarning(String message);

}
