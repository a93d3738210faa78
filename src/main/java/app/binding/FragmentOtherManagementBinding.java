package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentOtherManagementBinding {
    private final LinearLayout rootView;

    public final View cardChangeNumber;

    public final View cardTransferService;

    public final View cardTemporarySuspension;

    public final View cardStatusRequests;

    public final TextView changeNumberTitle;

    public final TextView changeNumberDescription;

    public final TextView transferServiceTitle;

    public final TextView transferServiceDescription;

    public final TextView suspensionTitle;

    public final TextView suspensionDescription;

    public final View cardTransferIfi;

    public final TextView transferIfiTitle;

    public final TextView transferIfiDescription;

    public final TextView statusRequestsTitle;

    public final TextView statusRequestsDescription;

    public final View cardTransactionHistory;

    public final TextView transactionHistoryTitle;

    public final TextView transactionHistoryDescription;

    public final TextView titleText;

    public final View backHome;

    private FragmentOtherManagementBinding(LinearLayout rootView, View cardChangeNumber, View cardTransferService, View cardTemporarySuspension, View cardStatusRequests, TextView changeNumberTitle, TextView changeNumberDescription, TextView transferServiceTitle, TextView transferServiceDescription, TextView suspensionTitle, TextView suspensionDescription, View cardTransferIfi, TextView transferIfiTitle, TextView transferIfiDescription, TextView statusRequestsTitle, TextView statusRequestsDescription, View cardTransactionHistory, TextView transactionHistoryTitle, TextView transactionHistoryDescription, TextView titleText, View backHome) {
        this.rootView = rootView;
        this.cardChangeNumber = cardChangeNumber;
        this.cardTransferService = cardTransferService;
        this.cardTemporarySuspension = cardTemporarySuspension;
        this.cardStatusRequests = cardStatusRequests;
        this.changeNumberTitle = changeNumberTitle;
        this.changeNumberDescription = changeNumberDescription;
        this.transferServiceTitle = transferServiceTitle;
        this.transferServiceDescription = transferServiceDescription;
        this.suspensionTitle = suspensionTitle;
        this.suspensionDescription = suspensionDescription;
        this.cardTransferIfi = cardTransferIfi;
        this.transferIfiTitle = transferIfiTitle;
        this.transferIfiDescription = transferIfiDescription;
        this.statusRequestsTitle = statusRequestsTitle;
        this.statusRequestsDescription = statusRequestsDescription;
        this.cardTransactionHistory = cardTransactionHistory;
        this.transactionHistoryTitle = transactionHistoryTitle;
        this.transactionHistoryDescription = transactionHistoryDescription;
        this.titleText = titleText;
        this.backHome = backHome;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOtherManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtherManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_other_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOtherManagementBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardChangeNumber;
            View cardChangeNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardChangeNumber == null) {
                break missingId;
            }

            id = R.id.cardTransferService;
            View cardTransferService = ViewBindings.findChildViewById(rootView, id);
            if (cardTransferService == null) {
                break missingId;
            }

            id = R.id.cardTemporarySuspension;
            View cardTemporarySuspension = ViewBindings.findChildViewById(rootView, id);
            if (cardTemporarySuspension == null) {
                break missingId;
            }

            id = R.id.cardStatusRequests;
            View cardStatusRequests = ViewBindings.findChildViewById(rootView, id);
            if (cardStatusRequests == null) {
                break missingId;
            }

            id = R.id.changeNumberTitle;
            TextView changeNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (changeNumberTitle == null) {
                break missingId;
            }

            id = R.id.changeNumberDescription;
            TextView changeNumberDescription = ViewBindings.findChildViewById(rootView, id);
            if (changeNumberDescription == null) {
                break missingId;
            }

            id = R.id.transferServiceTitle;
            TextView transferServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferServiceTitle == null) {
                break missingId;
            }

            id = R.id.transferServiceDescription;
            TextView transferServiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (transferServiceDescription == null) {
                break missingId;
            }

            id = R.id.suspensionTitle;
            TextView suspensionTitle = ViewBindings.findChildViewById(rootView, id);
            if (suspensionTitle == null) {
                break missingId;
            }

            id = R.id.suspensionDescription;
            TextView suspensionDescription = ViewBindings.findChildViewById(rootView, id);
            if (suspensionDescription == null) {
                break missingId;
            }

            id = R.id.cardTransferIfi;
            View cardTransferIfi = ViewBindings.findChildViewById(rootView, id);
            if (cardTransferIfi == null) {
                break missingId;
            }

            id = R.id.transferIfiTitle;
            TextView transferIfiTitle = ViewBindings.findChildViewById(rootView, id);
            if (transferIfiTitle == null) {
                break missingId;
            }

            id = R.id.transferIfiDescription;
            TextView transferIfiDescription = ViewBindings.findChildViewById(rootView, id);
            if (transferIfiDescription == null) {
                break missingId;
            }

            id = R.id.statusRequestsTitle;
            TextView statusRequestsTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusRequestsTitle == null) {
                break missingId;
            }

            id = R.id.statusRequestsDescription;
            TextView statusRequestsDescription = ViewBindings.findChildViewById(rootView, id);
            if (statusRequestsDescription == null) {
                break missingId;
            }

            id = R.id.cardTransactionHistory;
            View cardTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardTransactionHistory == null) {
                break missingId;
            }

            id = R.id.transactionHistoryTitle;
            TextView transactionHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionHistoryTitle == null) {
                break missingId;
            }

            id = R.id.transactionHistoryDescription;
            TextView transactionHistoryDescription = ViewBindings.findChildViewById(rootView, id);
            if (transactionHistoryDescription == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.backHome;
            View backHome = ViewBindings.findChildViewById(rootView, id);
            if (backHome == null) {
                break missingId;
            }

            return new FragmentOtherManagementBinding((LinearLayout) rootView, cardChangeNumber, cardTransferService, cardTemporarySuspension, cardStatusRequests, changeNumberTitle, changeNumberDescription, transferServiceTitle, transferServiceDescription, suspensionTitle, suspensionDescription, cardTransferIfi, transferIfiTitle, transferIfiDescription, statusRequestsTitle, statusRequestsDescription, cardTransactionHistory, transactionHistoryTitle, transactionHistoryDescription, titleText, backHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
