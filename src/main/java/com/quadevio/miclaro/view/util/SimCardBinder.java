/*
 * Fills the eSIM card header panel when connected and hides it otherwise. Texts go through
 * ViewUtils.setText, icons load through the app's Glide manager, and a tap on the panel calls
 * host.onSimCardClick.
 */
package com.quadevio.miclaro.view.util;

import android.content.Context;
import android.view.View;

import com.quadevio.domain.bean.features.DataeSIM;

import app.binding.HeaderBinding2;
import view.DashboardHost;

public abstract class SimCardBinder {
    public static void bindSimCard(
            Context context,
            boolean isConnected,
            HeaderBinding2 binding,
            DataeSIM simObject,
            DashboardHost host
    ) {
        if (isConnected) {

            binding.containerPanel.setVisibility(View.VISIBLE);

            // simObject and its card are read only on the connected path, so when not connected
            // they may be null.
            DataeSIM.Card card = simObject.getCard();

            ViewUtils.setText(binding.titleText, card.getTitle());
            GlideUtils.getRequestManager(context)
                    .load(card.getIcon())
                    .into(binding.secondImage);

            ViewUtils.setText(binding.subtitleText, card.getDescription());
            GlideUtils.getRequestManager(context)
                    .load(card.getDescriptionIcon())
                    .into(binding.firstImage);

            // A connected bind sets a new listener each time, replacing any earlier one.
            binding.containerPanel.setOnClickListener(view ->
                    host.onSimCardClick()
            );

        } else {
            binding.containerPanel.setVisibility(View.GONE);
        }
    }

}
