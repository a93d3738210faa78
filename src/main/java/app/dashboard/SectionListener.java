/*
 * A ScrollableTextDialog dismiss callback that keeps a final reference to the
 * PendingPaymentsFragment it was built with.
 */
package app.dashboard;

import app.banner.ScrollableTextDialog;

public final class SectionListener implements ScrollableTextDialog.DismissCallback {
    public final PendingPaymentsFragment owner;
    public SectionListener(PendingPaymentsFragment pendingPaymentsFragment) {
        owner = pendingPaymentsFragment;
    }
}
