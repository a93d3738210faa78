// Stand-in for yubikit-android's key discovery, which is not served here. This host has no USB
// or NFC security key, so discovery never finds one; without an enabled NFC adapter NFC discovery
// fails with NfcNotAvailable.
package com.yubico.yubikit.android;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;

import com.yubico.yubikit.android.transport.nfc.NfcConfiguration;
import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;
import com.yubico.yubikit.android.transport.usb.UsbConfiguration;
import com.yubico.yubikit.core.YubiKeyDevice;
import com.yubico.yubikit.core.util.Callback;

public class YubiKitManager {

    private final Context mContext;

    public YubiKitManager(Context context) {
        mContext = context;
    }

    public void startUsbDiscovery(UsbConfiguration configuration, Callback<? super YubiKeyDevice> listener) {
    }

    public void startNfcDiscovery(NfcConfiguration configuration, Activity activity,
                                  Callback<? super YubiKeyDevice> listener) throws NfcNotAvailable {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(mContext);
        if (adapter == null) {
            throw new NfcNotAvailable("NFC is not available on this device");
        }
        if (!adapter.isEnabled()) {
            throw new NfcNotAvailable("NFC is disabled");
        }
    }

    public void stopUsbDiscovery() {
    }

    public void stopNfcDiscovery(Activity activity) {
    }
}
