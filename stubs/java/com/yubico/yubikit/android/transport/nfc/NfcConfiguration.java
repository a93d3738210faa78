// Stand-in for yubikit-android's NFC discovery settings (not served here); the defaults only.
package com.yubico.yubikit.android.transport.nfc;

public class NfcConfiguration {
}
