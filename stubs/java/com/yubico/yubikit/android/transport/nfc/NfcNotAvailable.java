// Stand-in for yubikit-android's NfcNotAvailable (not served here): NFC is missing or switched off.
package com.yubico.yubikit.android.transport.nfc;

public class NfcNotAvailable extends Exception {

    public NfcNotAvailable(String message) {
        super(message);
    }
}
