/*
 * Shows a full-screen help dialog with a transparent background that keeps the screen on. When its
 * continue button is pressed, it reports a NEXT action to the integration wrapper and closes.
 */
package com.drateria.sdk.fourf.ui;

import com.quadevio.miclaro.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.drateria.sdk.fourf.FourFUIIntegrationWrapper;
import com.drateria.sdk.fourf.FourFUIInterface;

public class HelpDialog extends Dialog {


    public HelpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setup() {
        // setup is what sets the content, so it should run before the dialog is shown;
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.drateria_fourf_dialog_help);
        Button next_btn = getWindow().getDecorView().findViewById(R.id.btn_continue);
        next_btn.setOnClickListener(v -> {
            FourFUIIntegrationWrapper.handledBlockingUIInstruction(FourFUIInterface.UserAction.NEXT);
            dismiss();
        });
    }
}
