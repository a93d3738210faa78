/*
 * Bridges Android's USB host API to a native layer: DPFPDDUsbInit hands over a context,
 * DPFPDDUsbEnumDevices builds one semicolon-delimited key:value string per attached device, and
 * callers then check or request permission, open a device into a DPFPDDUsbHandle, read its file
 * descriptor and close it. Devices are matched by their system device name, which is the "file:"
 * value of each enumerated entry. DPFPDDUsbOpenDevice must succeed before DPFPDDUsbGetFD, because
 * the handle's connection is set there and cleared by DPFPDDUsbCloseDevice. Tracing goes to the
 * Android log only when the DPTRACE_ON system property parses to a non-zero integer.
 */
package com.digitalpersona.uareu.dpfpddusbhost;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DPFPDDUsbHost extends Application {
	/**
	 * Read once at class load, so later changes to the property have no effect.
	 */
	private final static boolean doLogs = IsLogEnabled();

	public static native int DPFPDDUsbInit(Object context);

	private static Map<String, Integer> m5xBcdInfo = new HashMap<String, Integer>();

	/**
	 * Returns true when permission is already held. Otherwise it sends an asynchronous permission
	 * request through the given PendingIntent and returns false, so the outcome arrives only via
	 * that intent. Throws when no device matches.
	 */
	public static boolean DPFPDDUsbCheckAndRequestPermissions(Object context, // Context
			Object pendingUsbPermissionIntent,
			String usbpath) throws DPFPDDUsbException {
		DTRACE("==> DPFPDDUsbCheckAndRequestPermissions(" + usbpath + ")");

		UsbManager hUsbManager = (UsbManager) (((Context) context)
				.getSystemService(Context.USB_SERVICE));
		for (UsbDevice device : hUsbManager.getDeviceList().values()) {
			// This is a suffix match, so a usbpath with extra leading text still matches;
			// DPFPDDUsbOpenDevice requires an exact match instead.
			if (usbpath.endsWith(device.getDeviceName())) {
				if (hUsbManager.hasPermission(device)) // has permission
				{
					DTRACE("<== DPFPDDUsbCheckAndRequestPermissions --> true");
					return true;
				} else // doesn't have permission, make request
				{
					hUsbManager.requestPermission(device,
							(PendingIntent) pendingUsbPermissionIntent);
					DTRACE("<== DPFPDDUsbCheckAndRequestPermissions --> false");
					return false;
				}
			}
		}

		DTRACE("DPFPDDUsbCheckAndRequestPermissions: Device " + usbpath
				+ " not found");
		throw new DPFPDDUsbException(96075807);
	}

	/**
	 * The connection is nulled after closing, so a second call does nothing.
	 */
	public static void DPFPDDUsbCloseDevice(DPFPDDUsbHandle hDPFP) {
		if (null != hDPFP.hConn) {
			hDPFP.hConn.close();
			hDPFP.hConn = null;
		}
	}

	/**
	 * Raw descriptors are read only when permission is already granted. Otherwise rawDescr stays
	 * empty, and the parsed tail reduces to "interface_cnt:0;".
	 */
	public static String[] DPFPDDUsbEnumDevices(Context context)
			throws DPFPDDUsbException {
		DTRACE("==> DPFPDDUsbEnumDevices(" + context.getPackageName() + ")");

		UsbManager hUsbManager = (UsbManager) context
				.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = hUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		List<String> listDevices = new ArrayList<String>();

		while (deviceIterator.hasNext()) {
			UsbDevice device = deviceIterator.next();
			UsbDeviceConnection hConn = null;
			StringBuilder sB = new StringBuilder();
			String filename = device.getDeviceName();
			String serial = device.getSerialNumber();
			String manufacturer = device.getManufacturerName();
			String product = device.getProductName();
			int vid, pid, rev;
			byte[] rawDescr = new byte[0];

			// No permission request is made here, so devices without permission take the fallback
			// branch.
			if (hUsbManager.hasPermission(device)) {
				hConn = hUsbManager.openDevice(device);
			}

			if (null != hConn) {
				rawDescr = hConn.getRawDescriptors();
				serial = hConn.getSerial();
				hConn.close();

				// Bytes 8 to 13 of the device descriptor hold the vendor, product and release
				// numbers in little-endian order. For example, 0x5A and 0x1B at offsets 8 and 9
				// give 90 + 27*256 = 7002; a shorter buffer yields 0.
				vid = (10 <= rawDescr.length ? ((int) rawDescr[8] & 0xff)
						+ (((int) rawDescr[9] & 0xff) * 256) : 0);
				pid = (12 <= rawDescr.length ? ((int) rawDescr[10] & 0xff)
						+ (((int) rawDescr[11] & 0xff) * 256) : 0);
				rev = (14 <= rawDescr.length ? ((int) rawDescr[12] & 0xff)
						+ (((int) rawDescr[13] & 0xff) * 256) : 0);
			} else
			{
				// Without a connection the release number cannot be read, so it is reported as 0.
				vid = device.getVendorId();
				pid = device.getProductId();
				rev = 0;

				// When the manufacturer string equals the fixed name, ignoring case, and vid is
				// not 2059, both ids are overwritten with 2059 and 265, whatever pid was reported.
				if ("CROSSMATCH".equalsIgnoreCase(manufacturer)) {
					if (2059 != vid) {
						pid = 265;
						vid = 2059;
					}
				}
			}

			sB.append("file:");
			sB.append(filename);
			sB.append(';');

			sB.append("vid:");
			sB.append(vid);
			sB.append(';');

			sB.append("pid:");
			sB.append(pid);
			sB.append(';');

			sB.append("rev:");
			sB.append(rev);
			sB.append(';');

			sB.append("serial:");
			// A null serial leaves an empty value, as in "serial:;".
			if (null != serial)
				sB.append(serial);
			sB.append(';');

			sB.append("manufacturer:");
			// A null manufacturer or product is appended as the text "null".
			sB.append(device.getManufacturerName());
			sB.append(';');

			sB.append("product:");
			sB.append(product);
			sB.append(';');

			boolean configWasAdded = false;
			// Any exception here is swallowed and configWasAdded stays false, so DescriptorParser2
			// takes configval from the raw configuration descriptor instead.
			try {
				int configId = device.getConfiguration(0).getId();
				sB.append("configval:");
				sB.append(configId);
				sB.append(';');
				configWasAdded = true;
			} catch (Exception exc)
			{
			}

			sB.append(DescriptorParser2(rawDescr, ';', configWasAdded));

			DTRACE("Device found: " + sB.toString());
			listDevices.add(sB.toString());
		}

		// An empty device list yields a zero-length array.
		String[] arrayDevices = new String[listDevices.size()];
		arrayDevices = listDevices.toArray(arrayDevices);
		DTRACE("<== DPFPDDUsbEnumDevices()");
		return arrayDevices;
	}

	/**
	 * After DPFPDDUsbCloseDevice, hConn is null and this call throws NullPointerException.
	 */
	public static int DPFPDDUsbGetFD(DPFPDDUsbHandle hDPFP) {
		return hDPFP.hConn.getFileDescriptor();
	}

	/**
	 * Three failures share one exception code: no permission, no matching device, or openDevice
	 * returning null.
	 */
	public static DPFPDDUsbHandle DPFPDDUsbOpenDevice(Context context,
			String usbpath) throws DPFPDDUsbException {
		DTRACE("==> DPFPDDUsbOpenDevice(" + usbpath + ")");
		DPFPDDUsbHandle hDPFP = new DPFPDDUsbHandle();

		boolean hasPermission = false;
		UsbManager hUsbManager = (UsbManager) context
				.getSystemService(Context.USB_SERVICE);
		UsbDevice device = null;

		for (Iterator<UsbDevice> dit = hUsbManager.getDeviceList().values()
				.iterator(); dit.hasNext();) {
			device = dit.next();

			if (usbpath.equals(device.getDeviceName())) {
				DTRACE("Device found");
				if (hUsbManager.hasPermission(device)) {
					hasPermission = true;
				} else {
					DTRACE("DPFPDDUsbOpenDevice: Device " + usbpath
							+ " - no access right");
					throw new DPFPDDUsbException(96075807);
				}

				// The break leaves device pointing at the match; without it, device would end up
				// holding the last device iterated.
				break;
			}
		}

		// hasPermission becomes true only for a matched device that has permission, so it also
		// records that the device was found.
		if (!hasPermission) {
			// Device not found
			DTRACE("DPFPDDUsbOpenDevice: Device " + usbpath + " - no device");
			throw new DPFPDDUsbException(96075807);
		}

		DTRACE("openDevice()");
		hDPFP.hConn = hUsbManager.openDevice(device);
		if (null == hDPFP.hConn) {
			// Device can't be open
			DTRACE("openDevice() --> null");
			throw new DPFPDDUsbException(96075807);
		}

		DTRACE("<== DPFPDDUsbOpenDevice() --> <handle>");
		return hDPFP;
	}

	private static void DTRACE(String msg) {
		if (doLogs)
			Log.w("USBHost", msg);
	}

	/**
	 * Emits the same keys as DescriptorParser2, but takes them from the platform's UsbInterface
	 * and UsbEndpoint objects. Interface numbers come from the loop index, so a null interface
	 * leaves a gap in the numbering, while interface_cnt counts only non-null interfaces.
	 */
	private static String DescriptorParser(UsbDevice device, char delimiter) {
		StringBuilder sB2 = new StringBuilder();
		int interfacesInfoCount = 0;

		for (int ii = 0; ii < device.getInterfaceCount(); ++ii) {
			UsbInterface usbInterface = device.getInterface(ii);

			if (null != usbInterface) {
				++interfacesInfoCount;

				sB2.append("interface:");
				sB2.append(ii);
				sB2.append(delimiter);

				sB2.append("id:");
				sB2.append(usbInterface.getId());
				sB2.append(delimiter);

				sB2.append("altsettings:");
				sB2.append(usbInterface.getAlternateSetting());
				sB2.append(delimiter);

				sB2.append("class:");
				sB2.append(usbInterface.getInterfaceClass());
				sB2.append(delimiter);

				sB2.append("subcl:");
				sB2.append(usbInterface.getInterfaceSubclass());
				sB2.append(delimiter);

				sB2.append("proto:");
				sB2.append(usbInterface.getInterfaceProtocol());
				sB2.append(delimiter);

				sB2.append("endp_cnt:");
				sB2.append(usbInterface.getEndpointCount());
				sB2.append(delimiter);

				for (int jj = 0; jj < usbInterface.getEndpointCount(); ++jj) {
					UsbEndpoint usbEndpoint = usbInterface.getEndpoint(jj);

					if (null != usbEndpoint) {
						sB2.append("endp:");
						sB2.append(jj);
						sB2.append(delimiter);

						sB2.append("addr:");
						sB2.append(usbEndpoint.getAddress());
						sB2.append(delimiter);

						sB2.append("attrs:");
						sB2.append(usbEndpoint.getAttributes());
						sB2.append(delimiter);

						sB2.append("interval:");
						sB2.append(usbEndpoint.getInterval());
						sB2.append(delimiter);

						sB2.append("maxpacksize:");
						sB2.append(usbEndpoint.getMaxPacketSize());
						sB2.append(delimiter);
					}
				}
			}
		}

		// The count is prepended afterwards because it is known only once every interface has been
		// walked.
		StringBuilder sB = new StringBuilder();
		sB.append("interface_cnt:");
		sB.append(interfacesInfoCount);
		sB.append(delimiter);
		sB.append(sB2.toString());
		return sB.toString();
	}

	// Walks raw USB descriptors: type 2 = configuration, 4 = interface, 5 = endpoint
	private static String DescriptorParser2(byte[] buff, char delimiter,
			boolean configWasAdded) {
		// Each descriptor starts with a length byte and a type byte, and the walk advances by that
		// length.
		StringBuilder sB = new StringBuilder();
		int listIndex = 0;
		int jj = 0;
		int interfacesCount = 0, endpointCount = 0;
		int tmp;

		while ((listIndex + 1) < buff.length) {
			int len = (int) buff[listIndex] & 0xff;
			int descType = (int) buff[listIndex + 1] & 0xff;

			// Byte 5 of the configuration descriptor is used only if configval was not already
			// written. The flag then suppresses any later configuration descriptors.
			if (2 == descType && false == configWasAdded) {
				sB.append("configval:");
				sB.append((int) buff[listIndex + 5] & 0xff);
				sB.append(delimiter);

				configWasAdded = true;
			} else if (4 == descType) {
				// Endpoint numbering restarts for each interface. For example, an interface with
				// two endpoints followed by one with a single endpoint gives endp:0, endp:1,
				// endp:0.
				jj = 0;
				
				// A truncated interface descriptor ends the walk, keeping the fields collected so
				// far.
				if (listIndex + 7 < buff.length) {
					sB.append("interface:");
					sB.append(interfacesCount++);
					sB.append(delimiter);

					sB.append("id:");
					sB.append((int) buff[listIndex + 2] & 0xff);
					sB.append(delimiter);

					sB.append("altsettings:");
					sB.append((int) buff[listIndex + 3] & 0xff);
					sB.append(delimiter);

					endpointCount = ((int) buff[listIndex + 4]) & 0xff;

					sB.append("class:");
					sB.append((int) buff[listIndex + 5] & 0xff);
					sB.append(delimiter);

					sB.append("subcl:");
					sB.append((int) buff[listIndex + 6] & 0xff);
					sB.append(delimiter);

					sB.append("proto:");
					sB.append((int) buff[listIndex + 7] & 0xff);
					sB.append(delimiter);

					sB.append("endp_cnt:");
					sB.append(endpointCount);
					sB.append(delimiter);
				} else
					break;
			} else if ((5 == descType)
					&& (0 < endpointCount)) {
				if (listIndex + 6 < buff.length) {
					sB.append("endp:");
					sB.append(jj++);
					sB.append(delimiter);

					sB.append("addr:");
					sB.append((int) buff[listIndex + 2] & 0xff);
					sB.append(delimiter);

					sB.append("attrs:");
					sB.append((int) buff[listIndex + 3] & 0xff);
					sB.append(delimiter);

					sB.append("interval:");
					sB.append((int) buff[listIndex + 6] & 0xff);
					sB.append(delimiter);

					// The max packet size is little-endian. For example, bytes 0x40,0x00 give 64
					// and bytes 0x00,0x02 give 512.
					tmp = ((int) buff[listIndex + 4] & 0xff)
							+ (((int) buff[listIndex + 5] & 0xff) << 8);

					sB.append("maxpacksize:");
					sB.append(tmp);
					sB.append(delimiter);
				} else
					break;
			}

			listIndex += len;
		}

		// The interface count is prefixed here for the same reason as in DescriptorParser: it is
		// only known after the walk.
		StringBuilder sB2 = new StringBuilder();
		sB2.append("interface_cnt:");
		sB2.append(interfacesCount);
		sB2.append(delimiter);
		sB2.append(sB.toString());
		return sB2.toString();
	}

	private static boolean IsLogEnabled() {
		try {
			// A missing property makes parseInt throw, and the catch then turns logging off; any
			// non-zero integer turns it on.
			return (0 == Integer.parseInt(System.getProperty("DPTRACE_ON")) ? false
					: true);
		} catch (Exception exc) {
			return false;
		}
	}
}
