/*
 * Debounced click handler that opens the shop with argument 1 through the fragment's navigator.
 * showBalanceProgress attaches it to the combined SMS alert button.
 */
package com.quadevio.miclaro.view.fragments;

import android.view.View;

import com.quadevio.miclaro.view.util.DebouncedClickListener;

class PurchaseClickListener extends DebouncedClickListener {
    final SaldosPrePagoFragment fragment;

    PurchaseClickListener(SaldosPrePagoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View v) {
        fragment.navigator.openShop(1);
    }
}
