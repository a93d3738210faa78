// Stand-in for the U.are.U SDK's USB device handle, which is not served here: the open connection
// to the reader.
package com.digitalpersona.uareu.dpfpddusbhost;

import android.hardware.usb.UsbDeviceConnection;

public class DPFPDDUsbHandle {

    public UsbDeviceConnection hConn;
}
