/*
 * A dismiss callback for ScrollableTextDialog that declares no members of its own.
 */
package com.quadevio.miclaro.view.activity;

import app.banner.ScrollableTextDialog;

public final class EmptyDialogListener implements ScrollableTextDialog.DismissCallback {
}
