/*
 * Handler that routes each message on the given looper by its what code. Two codes go to tracking
 * hooks whose bodies are empty. Two other codes ask ShieldManager to send events or device info,
 * depending on the SDK's blocked state.
 */
package app.shield;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import attestation.ShieldManager;

import diagnostics.DiagnosticUtils.Logger;

public class ShieldEventHandler extends Handler {

    public ShieldEventHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Any exception from dispatch is logged with the message and swallowed, so the looper
        // keeps running. Codes not listed here are ignored.
        try {
            if (msg.what == 458) {
                onTrackingStart(msg);
            } else if (msg.what == 459) {
                onTrackingStop(msg);
            } else if (msg.what == 752) {
                if (!ShieldSdk.getInstance().isNotBlocked()) {
                    ShieldManager.getInstance().sendEvents();
                }
            } else if (msg.what == 753) {
                if (!ShieldSdk.getInstance().isNotBlocked()) {
                    ShieldManager.getInstance().sendDeviceInfo();
                }
            }
        } catch (Exception e) {
            Logger.log("failed to send event: " + msg.toString(), 2);
        }
    }

    private void onTrackingStart(Message msg) {
    }

    private void onTrackingStop(Message msg) {
    }
}
