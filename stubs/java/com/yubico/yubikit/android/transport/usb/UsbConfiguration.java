// Stand-in for yubikit-android's USB discovery settings (not served here); the defaults only.
package com.yubico.yubikit.android.transport.usb;

public class UsbConfiguration {
}
